/*
 * Supplies a new two-column vertical staggered grid layout manager on every call, for the store
 * home list.
 */
package com.lorroro.m.ui.trade.store.ui

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.jvm.functions.Function0

object StoreHomeStaggeredLayoutFactory:Function0<StaggeredGridLayoutManager> {
    override fun invoke(): StaggeredGridLayoutManager {
        return StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
    }
}
