package com.lorroro.lib.widget.guide

/**
 * Told when the guide tip is clicked.
 */
interface OnGuideListener {
    fun onClick()
}
