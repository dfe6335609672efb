/*
 * Connects the backButton and nextButton views of a RegisterSetPasswordFragment to its onClick
 * method and returns an Unbinder that detaches them. The Unbinder holds the target and both views,
 * so it can clear the two listeners exactly once. A second unbind throws.
 */
package com.lorroro.m.ui.account.ui.setting

import android.view.View
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Finder
import butterknife.internal.ViewBinder
import com.lorroro.m.R

class `RegisterSetPasswordFragment$$ViewBinder`<T : RegisterSetPasswordFragment> : ViewBinder<T> {

    override fun bind(finder: Finder, target: T, source: Any): Unbinder {
        val unbinder = ClickUnbinder(target)
        unbinder.backButton = finder.findRequiredView(source, R.id.backButton, "method 'onClick'")
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has
        // re-enabled it, so a quick double tap reaches onClick once.
        unbinder.backButton.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View?) {
                target.onClick(view!!)
            }
        })

        unbinder.nextButton = finder.findRequiredView(source, R.id.nextButton, "method 'onClick'")
        unbinder.nextButton.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View?) {
                target.onClick(view!!)
            }
        })

        return unbinder
    }

    protected class ClickUnbinder<T : RegisterSetPasswordFragment>(private var target: T?) : Unbinder {
        lateinit var backButton: View
        lateinit var nextButton: View

        override fun unbind() {
            // target doubles as the bound flag: null means unbind already ran, so a repeat call
            // fails here instead of touching the views again.
            if (target == null) throw IllegalStateException("Bindings already cleared.")
            backButton.setOnClickListener(null)
            nextButton.setOnClickListener(null)
            target = null
        }
    }
}
