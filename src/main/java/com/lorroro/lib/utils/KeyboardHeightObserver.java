package com.lorroro.lib.utils;

/**
 * Receives the keyboard height in pixels together with the current orientation.
 */
public interface KeyboardHeightObserver {

    /**
     * Called when the keyboard height has changed.
     *
     * @param height      The current height of the keyboard in pixels.
     * @param orientation The current orientation.
     */
    void onKeyboardHeightChanged(int height, int orientation);
}
