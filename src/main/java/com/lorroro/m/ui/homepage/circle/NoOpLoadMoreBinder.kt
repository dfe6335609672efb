package com.lorroro.m.ui.homepage.circle

import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.EmptyAdapterMarker

// The footer item needs no extra binding
object NoOpLoadMoreBinder : (ViewBinding, EmptyAdapterMarker, Int) -> Unit {
    /**
     * Leaves the footer exactly as its creator inflated it.
     */
    override fun invoke(binding: ViewBinding, footer: EmptyAdapterMarker, position: Int) {
    }
}
