/*
 * Handles touches on the delete icon. Only lifting the finger does anything: it hands the current
 * sticker to the view's operation listener, if one is set. Down and move events are ignored.
 */
package com.lorroro.piclooker.ui.sticker;

import android.view.MotionEvent;

public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // 点击删除按钮回调
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerDeleted(stickerView.getCurrentSticker());
        }
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {

    }
}
