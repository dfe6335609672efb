package com.lorroro.mobile.utils

import android.view.View

/**
 * Pairs a set of view ids with the one click handler they all share.
 */
class ViewClickBinder(var ids:Array<Int>, var onClick: (View) -> Unit)
