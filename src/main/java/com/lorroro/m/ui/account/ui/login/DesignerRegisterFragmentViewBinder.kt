/*
 * Binds the seven clickable views of DesignerRegisterFragment to its onClick, each through
 * ButterKnife's debouncing listener, and returns an unbinder that keeps those views. Every id here
 * must match a case in the fragment's onClick for the tap to do anything. unbind removes all seven
 * listeners and may run only once.
 */
package com.lorroro.m.ui.account.ui.login

import android.view.View

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Finder
import butterknife.internal.ViewBinder

class `DesignerRegisterFragment$$ViewBinder`<T : DesignerRegisterFragment> : ViewBinder<T> {

    override fun bind(finder: Finder, target: T, source: Any): Unbinder {
        // The unbinder is built first so that each view found below is kept for unbind to clear.
        val unbinder = RegisterUnbinder<T>(target)
        // findRequiredView fails at bind time if the layout lacks the id, and the string only
        // labels that failure.
        unbinder.getCodeButton = finder.findRequiredView(source, 2131364495, "method 'onClick'")
        // Each listener hands the clicked view to onClick, which dispatches on view.id, while
        // DebouncingOnClickListener filters rapid repeat taps.
        unbinder.getCodeButton!!.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onClick(view)
            }
        })
        unbinder.problemButton = finder.findRequiredView(source, 2131364666, "method 'onClick'")
        unbinder.problemButton!!.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onClick(view)
            }
        })
        unbinder.areaNumButton = finder.findRequiredView(source, 2131364281, "method 'onClick'")
        unbinder.areaNumButton!!.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onClick(view)
            }
        })

        unbinder.nextButton = finder.findRequiredView(source, 2131364607, "method 'onClick'")
        unbinder.nextButton!!.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onClick(view)
            }
        })

        unbinder.nextDesignerButton = finder.findRequiredView(source, 2131364608, "method 'onClick'")
        unbinder.nextDesignerButton!!.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onClick(view)
            }
        })

        unbinder.backButton = finder.findRequiredView(source, 2131362650, "method 'onClick'")
        unbinder.backButton!!.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onClick(view)
            }
        })

        // helpButton holds the view that the fragment's onClick sends to the service agreement
        // page, and problemButton holds the one it sends to the problems page.
        unbinder.helpButton = finder.findRequiredView(source, 2131364670, "method 'onClick'")
        unbinder.helpButton!!.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onClick(view)
            }
        })
        return unbinder

    }


    /**
     * Holds the fragment and the seven views only so that unbind can remove their listeners.
     */
    protected class RegisterUnbinder<T : DesignerRegisterFragment>(target: T) : Unbinder {
        private var fragment: T? = null
        var getCodeButton: View? = null

        var problemButton: View? = null

        var areaNumButton: View? = null

        var nextButton: View? = null

        var nextDesignerButton: View? = null

        var backButton: View? = null

        var helpButton: View? = null


        override fun unbind() {
            if (this.fragment == null) {
                throw IllegalStateException("Bindings already cleared.")
            }
            this.getCodeButton!!.setOnClickListener(null)
            this.problemButton!!.setOnClickListener(null)
            this.areaNumButton!!.setOnClickListener(null)
            this.nextButton!!.setOnClickListener(null)
            this.nextDesignerButton!!.setOnClickListener(null)
            this.backButton!!.setOnClickListener(null)
            this.helpButton!!.setOnClickListener(null)
            // Nulling fragment makes any later unbind throw instead of clearing again.
            this.fragment = null
        }

        init {
            this.fragment = target
        }
    }
}
