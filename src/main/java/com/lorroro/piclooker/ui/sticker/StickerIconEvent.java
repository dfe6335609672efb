/*
 * Touch callbacks StickerView forwards to the corner icon pressed at the start of a gesture.
 */
package com.lorroro.piclooker.ui.sticker;

import android.view.MotionEvent;

/**
 * 贴纸角上按钮的触摸回调
 */
public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
