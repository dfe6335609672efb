/*
 * Stand-in for QuickSideBar's touch listener (com.bigkoo:quicksidebar, published on jcenter only; no registry
 * that this build reaches serves it): the letter under the finger and whether the bar is being touched.
 */
package com.bigkoo.quicksidebar.listener;

public interface OnQuickSideBarTouchListener {
    void onLetterChanged(String letter, int position, float y);

    void onLetterTouching(boolean touching);
}
