/*
 * Icon handler that removes the view's current sticker on finger lift; down and move are ignored,
 * so removal happens only at release.
 */
package com.lorroro.piclooker.ui.sticker;

import android.view.MotionEvent;

/**
 * 关闭按钮: 去掉当前贴纸
 */
public class CloseIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
