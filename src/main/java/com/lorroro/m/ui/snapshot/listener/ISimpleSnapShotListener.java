/*
 * Callbacks SimpleSnapShotView fires as its page loads, is touched, shows controls, captures and
 * saves.
 */
package com.lorroro.m.ui.snapshot.listener;

public interface ISimpleSnapShotListener {

    void onPageStart();

    void onTouchDown();

    void onShare();

    void onDownload();

    void onSaveFinished(boolean success);

    void onViewShown(boolean isToShow);

    void onCaptureResult(boolean succeed);
}
