/*
 * Callbacks from a cover overlay: jump to a page, toggle tags, close.
 */
package com.lorroro.piclooker.entity;

public interface BaseCoverListener {
    void scrollToPosition(int position);

    void onTagBtnClick(boolean isChecked);

    void onClose();

}
