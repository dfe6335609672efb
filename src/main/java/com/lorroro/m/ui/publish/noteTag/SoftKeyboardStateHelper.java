/*
 * Detects the soft keyboard opening and closing by comparing the root view's height with the
 * visible window frame on each global layout pass. It notifies listeners only when that state
 * changes. The constructor registers the helper with the view tree. isKeyboardOpened is the state
 * it compares against; setKeyboardOpened overwrites it without notifying anyone.
 */
package com.lorroro.m.ui.publish.noteTag;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Listeners are called in the order they were added; null entries are skipped when notifying.
     */
    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private final View rootView;

    /**
     * Last height reported on open; it is not reset when the keyboard closes.
     */
    private int keyboardHeight;
    private boolean isKeyboardOpened;

    /**
     * 默认软键盘关闭
     */
    public SoftKeyboardStateHelper(View activityRootView) {
        this(activityRootView, false);
    }

    public SoftKeyboardStateHelper(View activityRootView, boolean isSoftKeyboardOpened) {
        this.rootView = activityRootView;
        this.isKeyboardOpened = isSoftKeyboardOpened;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void notifyKeyboardClosed() {
        for (SoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    private void notifyKeyboardOpened(int keyboardHeightInPx) {
        // The height is stored before listeners run so they can read it through getKeyboardHeight.
        this.keyboardHeight = keyboardHeightInPx;

        for (SoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardOpened(keyboardHeightInPx);
            }
        }
    }

    public void addListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public boolean isKeyboardOpened() {
        return isKeyboardOpened;
    }

    public void removeListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
    }

    public void setKeyboardOpened(boolean isSoftKeyboardOpened) {
        this.isKeyboardOpened = isSoftKeyboardOpened;
    }

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardClosed();
        void onSoftKeyboardOpened(int keyboardHeightInPx);
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        //r will be populated with the coordinates of your view that area still visible.
        rootView.getWindowVisibleDisplayFrame(r);

        final int screenHeight = rootView.getRootView().getHeight();
        // The covered height equals the root height minus the visible frame height, for example
        // 2400 − 1500 = 900, which is then reported as the keyboard height.
        final int heightDifference = screenHeight - (r.bottom - r.top);
        Log.e("TAG", "onGlobalLayout: "+isKeyboardOpened);

        Log.e("TAG", "onGlobalLayout: "+heightDifference);
        // 200 px is the threshold, and a difference of exactly 200 changes neither state. The
        // state flag ensures each transition notifies listeners once, not on every layout pass.
        if (!isKeyboardOpened && heightDifference > 200) {
            isKeyboardOpened = true;
            notifyKeyboardOpened(heightDifference);
        } else if (isKeyboardOpened && heightDifference < 200) {
            isKeyboardOpened = false;
            notifyKeyboardClosed();
        }
    }
}
