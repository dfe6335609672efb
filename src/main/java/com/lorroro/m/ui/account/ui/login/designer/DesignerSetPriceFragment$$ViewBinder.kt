/*
 * Wires the price fragment's back and next views to its onClick handler through ButterKnife's
 * ViewBinder contract. bind looks up both views and gives each a debounced listener that forwards
 * the clicked view. It stores both views in a PriceUnbinder, whose unbind later removes those
 * listeners and drops the fragment reference.
 */
package com.lorroro.m.ui.account.ui.login.designer

import android.view.View

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Finder
import butterknife.internal.ViewBinder

import com.lorroro.m.R

class `DesignerSetPriceFragment$$ViewBinder`<T : DesignerSetPriceFragment> : ViewBinder<T> {


    override fun bind(finder: Finder, target: T, source: Any): Unbinder {


        // Created first so each view can be recorded on it as soon as it is found. Both lateinit
        // fields are set before it is returned.
        val unbinder = PriceUnbinder(target)

        val backView: View = finder.findRequiredView(source, R.id.backView, "method 'onClick'")
        unbinder.backView = backView
        backView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View?) {
                target.onClick(view!!)
            }
        })

        val nextView: View = finder.findRequiredView(source, R.id.nextView, "method 'onClick'")
        unbinder.nextView = nextView
        nextView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View?) {
                target.onClick(view!!)
            }
        })


        return unbinder
    }

    /**
     * unbind can run once. It nulls target, so a second call fails the check and throws.
     */
    protected class PriceUnbinder<T : DesignerSetPriceFragment>(private var target: T?) : Unbinder {

        override fun unbind() {
            if (target == null) throw IllegalStateException("Bindings already cleared.")
            backView.setOnClickListener(null)
            nextView.setOnClickListener(null)
            target = null
        }

        lateinit var       backView: View
        lateinit var       nextView: View
    }
}
