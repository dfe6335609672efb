package com.lorroro.mobile.utils

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * The inflater of the parent's context, for inflating a list item into it.
 */
val ViewGroup.inflater: LayoutInflater
    get() = LayoutInflater.from(context)
