/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's chat screen (cn.xiaoneng; no registry that this build reaches serves it):
 * a plain androidx activity with no conversation, which the app's service chat extends.
 */
package cn.xiaoneng.activity;

import androidx.appcompat.app.AppCompatActivity;

public class ChatActivity extends AppCompatActivity {
}
