/*
 * Holds a mutable title string paired with an integer resource id.
 */
package com.lorroro.m.logicwidget.shareWidget

data class ItemInfo(
    var title: String,
    var resId: Int,
    )
