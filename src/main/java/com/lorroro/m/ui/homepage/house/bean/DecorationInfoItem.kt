/*
 * One decoration info entry: a drawable resource plus a title and a description.
 */
package com.lorroro.m.ui.homepage.house.bean

import androidx.annotation.DrawableRes

class DecorationInfoItem(
    @DrawableRes val resId: Int,
    val title: String,
    val desc: String
)
