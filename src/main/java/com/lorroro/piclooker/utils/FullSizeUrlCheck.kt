/*
 * Shortcut that builds a new FullSizeUrlChecker for each call and delegates to it.
 */
package com.lorroro.piclooker.utils

fun String.isFullSizeUrl():Boolean{
    return FullSizeUrlChecker().isFullSizeUrl(this)
}
