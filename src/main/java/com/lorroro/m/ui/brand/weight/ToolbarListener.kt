package com.lorroro.m.ui.brand.weight

/**
 * The older brand toolbar's button callbacks, one a button, as its click listeners call them.
 */
interface ToolbarListener {

    fun onBackClick()

    fun onShareClick()

    fun onFollowClick()

    fun onMsgClick()
}
