/*
 * Callback with one method for confirming a share and one for cancelling it.
 */
package com.lorroro.m.logicwidget.shareWidget;

public interface OnConfirmShareListener {
    void onConfirm();

    void onCancel();
}
