/*
 * Connects the back view and a second view of DesignerApplicationFormActivity to its onClick
 * method and returns an unbinder that removes both listeners. bind must run before unbind, because
 * unbind reads the views that bind stores.
 */
package com.lorroro.m.ui.account.ui.login.designer

import android.view.View
import com.lorroro.m.R

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Finder
import butterknife.internal.ViewBinder

class `DesignerApplicationFormActivity$$ViewBinder`<T : DesignerApplicationFormActivity> : ViewBinder<T> {

    override fun bind(finder: Finder, target: T, source: Any): Unbinder {
        val viewHolderUnbinder =
            ViewHolderUnbinder<T>(target)
        // findRequiredView throws with the given description when the view is absent, so bind
        // never returns with an unset view.
        val view1 = finder.findRequiredView(source, R.id.flBack, "method 'onClick'") as View
        viewHolderUnbinder.firstClickView = view1
        // The debouncing wrapper ignores rapid repeat clicks, so a double tap does not run onClick
        // twice.
        view1.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onClick(v)
            }
        })
        // The activity's onClick dispatches on view id, so a click here only acts if this id
        // matches one of the ids handled there.
        val view2 = finder.findRequiredView(source, 2131364403, "method 'onClick'") as View
        viewHolderUnbinder.secondClickView = view2
        view2.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onClick(v)
            }
        })
        return viewHolderUnbinder
    }

    protected class ViewHolderUnbinder<T : DesignerApplicationFormActivity>(target: T) : Unbinder {

        private var target: T? = target
        internal var firstClickView: View? = null
        internal var secondClickView: View? = null

        override fun unbind() {
            // A second unbind throws, because target is cleared at the end of the first.
            target
                ?: throw IllegalStateException("Bindings already cleared.")

            firstClickView!!.setOnClickListener(null as View.OnClickListener?)
            secondClickView!!.setOnClickListener(null as View.OnClickListener?)

            target = null
        }
    }

}
