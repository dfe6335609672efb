/*
 * Creates a new two-column vertical staggered grid manager on each call; ItemBinder decides which
 * rows span both columns.
 */
package com.lorroro.m.ui.store.ui

import androidx.recyclerview.widget.StaggeredGridLayoutManager

internal object StaggeredLayoutManagerFactory : () -> StaggeredGridLayoutManager {
    override fun invoke(): StaggeredGridLayoutManager {
        return  StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

    }
}
