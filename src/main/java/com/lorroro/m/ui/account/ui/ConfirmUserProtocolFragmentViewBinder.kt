/*
 * Connects the disagree and confirm views of ConfirmUserProtocolFragment to its onClick through
 * ButterKnife's debouncing listener, and returns an unbinder that removes both listeners. The ids
 * looked up here are the ones the fragment's onClick switches on, so a change to one side needs
 * the same change on the other.
 */
package com.lorroro.m.ui.account.ui

import android.view.View

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Finder
import butterknife.internal.ViewBinder

class `ConfirmUserProtocolFragment$$ViewBinder`<T : ConfirmUserProtocolFragment> : ViewBinder<T> {

    override fun bind(finder: Finder, target: T, source: Any): Unbinder {
        val unbinder = ProtocolUnbinder<T>(target)
        // findRequiredView fails at bind time if the layout lacks this id, and the string only
        // labels that failure.
        unbinder.disagreeButton = finder.findRequiredView(source, 2131364445, "method 'onClick'")
        unbinder.disagreeButton!!.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onClick(view)
            }
        })
        unbinder.agreeButton = finder.findRequiredView(source, 2131364255, "method 'onClick'")
        unbinder.agreeButton!!.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onClick(view)
            }
        })
        return unbinder
    }


    protected class ProtocolUnbinder<T : ConfirmUserProtocolFragment>(target: T) : Unbinder {
        private var fragment: T? = null
        var disagreeButton: View? = null
        var agreeButton: View? = null

        override fun unbind() {
            // A second unbind throws, because the first one nulls fragment.
            if (this.fragment == null) {
                throw IllegalStateException("Bindings already cleared.")
            }
            this.disagreeButton!!.setOnClickListener(null)
            this.agreeButton!!.setOnClickListener(null)
            this.fragment = null
        }

        init {
            this.fragment = target
        }
    }
}
