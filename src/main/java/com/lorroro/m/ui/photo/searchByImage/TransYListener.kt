/*
 * Callback that reports a vertical translation change as a float delta.
 */
package com.lorroro.m.ui.photo.searchByImage

interface TransYListener {
    fun onTransYChanged(deltaY: Float)
}
