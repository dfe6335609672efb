/*
 * Holds a tab index, defaulting to DEFAULT_ID, and a nullable selection flag.
 */
package com.lorroro.m.ui.decoration.tab2

class DesignerTabState(var tabIndex: Int? = DEFAULT_ID, var selected: Boolean?) {
    companion object {
        const val DEFAULT_ID = 101
        const val OTHER_ID= 102

    }
}
