/*
 * ButterKnife binder that finds one required view in source by resource id and routes its
 * debounced clicks to the fragment's onClick. It returns a FeedUnbinder that holds that view.
 */
package com.lorroro.m.ui.homepage.home.feed

import android.view.View

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Finder
import butterknife.internal.ViewBinder

class `NewFeedFragment1$$ViewBinder`<T : NewFeedFragment1> : ViewBinder<T> {
    override fun bind(finder: Finder, target: T, source: Any): Unbinder {
        val unbinder = FeedUnbinder(target)
        (finder.findRequiredView(source, 2131362745, "method 'onClick'") as View).let {
            // Must be assigned before returning, since unbind reads this lateinit view.
            unbinder.view = it
            it.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    target.onClick(v)
                }
            })
        }
        return unbinder
    }
}
