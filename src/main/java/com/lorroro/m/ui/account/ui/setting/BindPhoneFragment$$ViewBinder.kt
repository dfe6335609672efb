/*
 * Wires six views of a BindPhoneFragment to its single onClick handler and returns an object that
 * later detaches them. bind looks up each view by id in the source and attaches a debouncing
 * listener that forwards the clicked view to target.onClick. It stores each view in a
 * ButtonsUnbinder, whose unbind clears all six listeners and drops the target. bind must therefore
 * run before unbind, and unbind may run only once.
 */
package com.lorroro.m.ui.account.ui.setting

import android.view.View

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Finder
import butterknife.internal.ViewBinder

import com.lorroro.m.R

class `BindPhoneFragment$$ViewBinder`<T : BindPhoneFragment> : ViewBinder<T> {
    override fun bind(finder: Finder, target: T, source: Any): Unbinder {
        val unbinder = ButtonsUnbinder(target)
        // findRequiredView throws when the id is missing from source, and the quoted text names
        // the binding in that error message; the same pattern repeats for the five views below.
        unbinder.backButton = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'")
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap reaches
        // onClick once.
        unbinder.backButton.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onClick(view)
            }
        })
        unbinder.jumpButton = finder.findRequiredView(source, R.id.tvJump, "method 'onClick'")
        unbinder.jumpButton.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onClick(view)
            }
        })
        unbinder.areaNumView = finder.findRequiredView(source, R.id.tvAreaNum, "method 'onClick'")
        unbinder.areaNumView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onClick(view)
            }
        })
        unbinder.getCodeButton = finder.findRequiredView(source, R.id.tvGetCode, "method 'onClick'")
        unbinder.getCodeButton.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onClick(view)
            }
        })
        unbinder.nextButton = finder.findRequiredView(source, R.id.tvNext, "method 'onClick'")
        unbinder.nextButton.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onClick(view)
            }
        })
        unbinder.problemButton = finder.findRequiredView(source, R.id.rlProblem, "method 'onClick'")
        unbinder.problemButton.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onClick(view)
            }
        })
        return unbinder
    }

    /**
     * Holds the bound views so unbind can reach them; bind assigns every lateinit field before it
     * returns.
     */
    protected class ButtonsUnbinder<T : BindPhoneFragment>(private var target: T?) : Unbinder {
        lateinit var backButton: View
        lateinit var jumpButton: View
        lateinit var areaNumView: View
        lateinit var getCodeButton: View
        lateinit var nextButton: View
        lateinit var problemButton: View

        override fun unbind() {
            // A null target marks a finished unbind, so a second call throws instead of clearing
            // the listeners again.
            if (this.target == null) throw IllegalStateException("Bindings already cleared.")
            backButton.setOnClickListener(null)
            jumpButton.setOnClickListener(null)
            areaNumView.setOnClickListener(null)
            getCodeButton.setOnClickListener(null)
            nextButton.setOnClickListener(null)
            problemButton.setOnClickListener(null)
            target = null
        }
    }
}
