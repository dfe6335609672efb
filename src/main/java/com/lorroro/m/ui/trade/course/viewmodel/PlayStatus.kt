/*
 * Describes which chapter to play and how the player screen should react.
 */
package com.lorroro.m.ui.trade.course.viewmodel

data class PlayStatus(val index: Int, val playNow: Boolean, val isLandScape: Boolean, val
hideBottom: Boolean = false, val refreshListUi: Boolean = true)
