/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's send-goods listener (cn.xiaoneng; no registry that this build reaches serves it).
 */
package cn.xiaoneng.uiapi;

import android.view.View;

public interface XNSendGoodsBtnListener {
    void setSendGoodsBtnListener(View view, String title, String price, String pic);
}
