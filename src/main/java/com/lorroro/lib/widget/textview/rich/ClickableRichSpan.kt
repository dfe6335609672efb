/*
 * Open base clickable span whose click only reports to VdsAgent and whose highlighting does
 * nothing; subclasses override these.
 */
package com.lorroro.lib.widget.textview.rich

import android.text.style.ClickableSpan
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

open class ClickableRichSpan : ClickableSpan(), IClickableSpan {
    override fun setHighlighted(highlighted: Boolean) {}

    @Instrumented
    override fun onClick(widget: View) {
        VdsAgent.onClick(this, widget)
    }
}
