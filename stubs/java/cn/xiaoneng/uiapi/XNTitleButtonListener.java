/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's title-bar listener (cn.xiaoneng; no registry that this build reaches serves it).
 */
package cn.xiaoneng.uiapi;

import android.view.View;

public interface XNTitleButtonListener {
    void setTitleViewListener(View titleView);
}
