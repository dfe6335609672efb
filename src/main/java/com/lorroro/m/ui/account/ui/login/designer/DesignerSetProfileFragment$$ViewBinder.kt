/*
 * Wires the profile fragment's back, save and action views to its onClick handler for ButterKnife.
 * bind finds each view as required, gives it a debounced listener that forwards the clicked view,
 * and records it in a ProfileUnbinder. unbind removes the three listeners and releases the
 * fragment.
 */
package com.lorroro.m.ui.account.ui.login.designer

import android.view.View

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Finder
import butterknife.internal.ViewBinder

import com.lorroro.m.R

class `DesignerSetProfileFragment$$ViewBinder`<T : DesignerSetProfileFragment> : ViewBinder<T> {

    override fun bind(finder: Finder, target: T, source: Any): Unbinder {

        val unbinder = ProfileUnbinder(target)

        // findRequiredView fails with the given description if the id is absent from the source,
        // so all three views must exist.
        val backView: View = finder.findRequiredView(source, R.id.backView, "method 'onClick'")
        unbinder.backView = backView
        backView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View?) {
                target.onClick(view!!)
            }
        })

        val saveView: View = finder.findRequiredView(source, R.id.saveView, "method 'onClick'")
        unbinder.saveView = saveView
        saveView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View?) {
                target.onClick(view!!)
            }
        })

        val actionView: View = finder.findRequiredView(source, R.id.actionView, "method 'onClick'")
        unbinder.actionView = actionView
        actionView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View?) {
                target.onClick(view!!)
            }
        })

        return unbinder
    }

    /**
     * Holds the fragment only until unbind sets target to null. A second unbind then fails the
     * check and throws.
     */
    protected class ProfileUnbinder<T : DesignerSetProfileFragment>(private var target: T?) : Unbinder {

        override fun unbind() {
            if (target == null) throw IllegalStateException("Bindings already cleared.")
            backView.setOnClickListener(null)
            saveView.setOnClickListener(null)
            actionView.setOnClickListener(null)

            target = null
        }

        lateinit var       backView: View
        lateinit var       saveView: View
        lateinit var       actionView: View
    }
}
