/*
 * Callback that reports a filter item's position and whether it is now selected.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner;

public interface CheckFilterListener {
    void onCheckChanged(int position, boolean isSelect);
}
