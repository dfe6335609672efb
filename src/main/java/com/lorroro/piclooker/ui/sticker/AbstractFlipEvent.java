/*
 * Icon action that does nothing on down and move and, on release, asks the StickerView to flip its
 * current sticker in the direction the subclass returns.
 */
package com.lorroro.piclooker.ui.sticker;

import android.view.MotionEvent;

/**
 * 翻转当前贴纸: 1 水平, 2 竖直, 3 两个方向
 */
public abstract class AbstractFlipEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(getFlipDirection());
    }

    protected abstract int getFlipDirection();
}
