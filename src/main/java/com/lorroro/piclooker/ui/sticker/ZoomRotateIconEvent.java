/*
 * Drives the zoom-and-rotate icon. Each move event goes to the view, which zooms and rotates the
 * current sticker. Lifting the finger tells the operation listener, if one is set, that zooming
 * finished.
 */
package com.lorroro.piclooker.ui.sticker;

import android.view.MotionEvent;

public class ZoomRotateIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);

    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {

        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerZoomFinished(stickerView.getCurrentSticker());
        }
    }
}
