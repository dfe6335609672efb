/*
 * Adapts BaseDoubleClickListener to two lambdas: double clicks run doubleAction, and single clicks
 * pass the clicked view to singleAction.
 */
package com.lorroro.m.ui.homepage

import android.view.View
import com.lorroro.base.utils.BaseDoubleClickListener

class SingleDoubleClickListener(
    private val singleAction: (View) -> Unit,
    private val doubleAction: () -> Unit,
) : BaseDoubleClickListener() {

    override fun onDoubleClick(v: View?) {
        doubleAction()
    }

    override fun onSingleClick(v: View?) {
        // A null view skips singleAction, since that lambda needs a non-null View.
        v?.let {
            singleAction(it)
        }
    }
}
