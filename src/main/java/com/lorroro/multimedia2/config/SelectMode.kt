package com.lorroro.multimedia2.config

/**
 * How many items each way of opening the picker lets the user choose: the default mode takes the
 * picker's default limit, the second a single item, the third a long list.
 */
object SelectMode {
    @JvmStatic
    fun defaultMode(): Int = PictureDefaults.getMaxSelectCount()

    @JvmStatic
    fun secondMode(): Int = 1

    @JvmStatic
    fun thirdMode(): Int = 20
}
