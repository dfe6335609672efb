/*
 * Small View, RecyclerView and Fragment extensions for inflating layouts, routing clicks to list
 * rows, hit-testing a corner and attaching arguments.
 */
package com.lorroro.mobile.utils

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.lib.utils.DisplayUtils

public fun ViewGroup.getInflater(): LayoutInflater {
    return LayoutInflater.from(context)
}

public fun View.OnClickListener.performClickOnItem(v: View, rv: RecyclerView) {
    var tmp: View? = v
    // Walks up from v to the direct child of rv, so a click on a nested view is reported as a
    // click on its row; a non-View parent ends the walk with no click.
    while (tmp != null  && tmp.parent != null && tmp.parent != rv) {
        if (tmp.parent !is View) {
            tmp = null
        } else {
            tmp = tmp.parent as View
        }
    }
    tmp?.let {
        onClick(tmp)
    }
}

public fun View.setCornerClickListener(block: () -> Unit) {
    setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Fires only on ACTION_UP inside the top-right 40dp square; for example, if 40dp is
            // 120px and the width is 300px, x must be 180 to 300 and y 0 to 120.
            if (event.action == MotionEvent.ACTION_UP && event.x >= v.getWidth() - DisplayUtils.dipToPx(v.context, 40f) && event.x <= v.getWidth() && event.y >= 0 && event.y <= DisplayUtils.dipToPx(v.context, 40f)) {
                block()
            }
            // Returning true consumes every touch, so the view's own click and long-click handling
            // never receive these events.
            return true
        }
    })
}

/**
 * Replaces any existing arguments with a new Bundle and returns the same fragment for chaining;
 * the overload below does the same for AndroidX fragments.
 */
public inline fun<T: Fragment> T.withArguments(func: Bundle.() -> Unit) : T {
    val bundle = Bundle()
    bundle.func()
    arguments = bundle
    return this
}

public inline fun<T: androidx.fragment.app.Fragment> T.withArguments(func: Bundle.() -> Unit) : T {
    val bundle = Bundle()
    bundle.func()
    arguments = bundle
    return this
}
