/*
 * ButterKnife unbinder that clears the bound view's click listener and drops the fragment
 * reference.
 */
package com.lorroro.m.ui.homepage.home.feed

import android.view.View

import butterknife.Unbinder

class FeedUnbinder<out T: NewFeedFragment1>(
        target: T?): Unbinder {

    private var target: T? = target
    /**
     * Set by the view binder before it returns this unbinder; unbind needs it.
     */
    lateinit var view: View

    override fun unbind() {
        // A second unbind finds target null and throws.
        if (target == null) {
            throw IllegalStateException("Bindings already cleared.")
        }
        view.setOnClickListener(null)
        target = null
    }
}
