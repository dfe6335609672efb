/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's custom-message listener (cn.xiaoneng; no registry that this build reaches serves it).
 */
package cn.xiaoneng.uiapi;

import android.view.View;

public interface OnCustomMsgListener {
    void setCustomViewFromDB(View view, int type, String[] values);
}
