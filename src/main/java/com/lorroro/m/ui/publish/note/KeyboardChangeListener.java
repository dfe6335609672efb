/*
 * Detects the soft keyboard from height changes of the activity's content view. The constructor
 * registers the object as a global layout listener on android.R.id.content. Each layout pass
 * compares the view's height with the first non-zero height seen and reports show or hide, with
 * the height difference, to the KeyBoardListener set through setKeyBoardListener.
 * unregisterListener removes the registration.
 */
package com.lorroro.m.ui.publish.note;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final static String TAG = "ListenerHandler";
    private View contentView;
    private int originHeight;
    private int lastHeight;
    private KeyBoardListener keyBoardListener;


    /**
     * With a null activity or no content view, nothing is registered and no callbacks ever arrive.
     */
    public KeyboardChangeListener(Activity contextObj) {
        if (null == contextObj) return;
        contentView = findContentView(contextObj);
        if (null != contentView) {
            registerListener();
        }
    }

    private void registerListener() {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private View findContentView(Activity contextObj) {
        return contextObj.findViewById(android.R.id.content);
    }


    public void unregisterListener() {
        if (null != contentView)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
    }

    @Override
    public void onGlobalLayout() {
        int currentHeight = contentView.getHeight();
        // A zero height means the view is not laid out yet, so it is neither taken as the baseline
        // nor reported.
        if (currentHeight == 0) return;

        boolean hasChange = false;
        if (lastHeight == 0) {
            hasChange = true;
            lastHeight = currentHeight;
            originHeight = currentHeight;

        } else {
            if (lastHeight != currentHeight) {
                hasChange = true;
                lastHeight = currentHeight;
            } else {
                hasChange = false;
            }
        }
        if (hasChange) {
            boolean isShow = true;
            int keyboardHeight = 0;
            // Example: with a baseline of 2000 and a current height of 1200, this reports shown
            // with a keyboard height of 800; returning to 2000 reports hidden with 0. The first
            // measured pass reports hidden with 0 to any listener already set, because the
            // baseline equals the current height then.
            if (originHeight == currentHeight) {
                isShow = false;
            } else {
                keyboardHeight = originHeight - currentHeight;
            }
            if (null != keyBoardListener) {
                keyBoardListener.onKeyboardChange(isShow, keyboardHeight);

            }
        }
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isKeyboardShow, int keyboardHeight);
    }
}
