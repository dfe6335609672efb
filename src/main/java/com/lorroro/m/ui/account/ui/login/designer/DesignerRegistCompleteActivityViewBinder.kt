/*
 * Wires two views of DesignerRegistCompleteActivity to its onClick method through debouncing
 * listeners and returns an unbinder that detaches them and may be used only once.
 */
package com.lorroro.m.ui.account.ui.login.designer

import android.view.View

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Finder
import butterknife.internal.ViewBinder

class `DesignerRegistCompleteActivity$$ViewBinder`<T : DesignerRegistCompleteActivity> : ViewBinder<T> {

    override fun bind(finder: Finder, target: T, source: Any): Unbinder {
        val viewHolderUnbinder =
            ViewHolderUnbinder<T>(target)
        // Throws if the view is absent from the layout; because onClick dispatches by id, these
        // numeric ids must equal the ids in the activity's when for a click to act.
        val view1 = finder.findRequiredView(source, 2131364279, "method 'onClick'") as View
        viewHolderUnbinder.firstClickView = view1
        // Debounced so that a fast double tap runs onClick only once.
        view1.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onClick(v)
            }
        })
        val view2 = finder.findRequiredView(source, 2131364809, "method 'onClick'") as View
        viewHolderUnbinder.secondClickView = view2
        view2.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onClick(v)
            }
        })
        return viewHolderUnbinder
    }

    protected class ViewHolderUnbinder<T : DesignerRegistCompleteActivity>(target: T) : Unbinder {

        private var target: T? = target
        internal var firstClickView: View? = null
        internal var secondClickView: View? = null

        /**
         * bind sets both views before returning, so the non-null assertions hold after a
         * successful bind; calling unbind again throws because target is then null.
         */
        override fun unbind() {
            target
                ?: throw IllegalStateException("Bindings already cleared.")

            firstClickView!!.setOnClickListener(null as View.OnClickListener?)
            secondClickView!!.setOnClickListener(null as View.OnClickListener?)

            target = null
        }
    }

}
