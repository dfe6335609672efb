/*
 * Callback reporting a checked filter by parent position, with sort-or-filter and detail flags.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner;

public interface DeviseCheckFilterListener {
    void onFilterChecked(int parentPosition, boolean sortOrFilter, boolean detail);

}
