/*
 * Attaches views to and removes them from the content container of whichever Activity a Context
 * wraps. A null context, or a wrapper chain with no Activity, makes each call do nothing.
 */
package com.lorroro.m.ui.live.floatView.normal

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup

/**
 * 将view加入activity
 */
fun addViewToActivity(v: View, context: Context?) {
    findActivity(context)?.findViewById<ViewGroup>(android.R.id.content)?.let { de ->
        val child = de.findViewById<View>(v.id)
        // Any view already found under v's id is removed before v is added, so repeated calls keep
        // one copy instead of stacking duplicates.
        child?.also {
            de.removeView(it)
        }
        de.addView(v)
    }
}

/**
 * 获取activity的内容布局(android.R.id.content)
 */
fun getActivityContentView(context: Context?): ViewGroup? {
    return findActivity(context)?.findViewById<ViewGroup>(android.R.id.content)
}

/**
 * 将view从activity中删除
 */
fun removeViewFromActivity(v: View, context: Context?) {
    findActivity(context)?.findViewById<ViewGroup>(android.R.id.content)?.let { de ->
        val child = de.findViewById<View>(v.id)
        child?.also {
            de.removeView(it)
        }
    }
}


/**
 * Follows baseContext through nested ContextWrapper layers until an Activity turns up; returns
 * null on a null context or on any context that is neither type.
 */
private fun findActivity(context: Context?): Activity? {
    if (context == null) {
        return null
    }
    return if (context is Activity) {
        context
    } else if (context is ContextWrapper) {
        findActivity(context.baseContext)
    } else {
        null
    }
}
