/*
 * Shared dialog button listener that ignores which button was pressed and dismisses the dialog.
 * The AspectJ static join point is prepared once when the object is first used. Every click then
 * reports to VdsAgent, dismisses, and in finally passes its join point to the dialog-click aspect.
 */
package com.lorroro.m.ui.homepage.home.feed

import android.content.DialogInterface

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.utils.aop.aop.ViewOnClickListenerAspectj

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal object DismissDialogListener: DialogInterface.OnClickListener {

    /**
     * Set by initJoinPoints in the init block before any onClick can read it.
     */
    private lateinit var clickJoinPoint: JoinPoint.StaticPart

    init {
        initJoinPoints()
    }

    private fun initJoinPoints() {
        Factory("NewFeedFragment1.kt", DismissDialogListener::class.java).let { factory ->
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.lorroro.m.ui.homepage.home.feed.NewFeedFragment1\$onBackPublishClickListener\$1\$onClose\$1\$alertDialog\$1", "android.content.DialogInterface:int", "dialogInterface:\$noName_1", "", "void"), 0)
        }
    }

    @Instrumented
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Created outside the try so that finally can report it even when dismiss throws.
        val joinPoint = Factory.makeJP(clickJoinPoint, this, this, dialog, org.aspectj.runtime.internal.Conversions.intObject(which))
        try {
            VdsAgent.onClick(this, dialog, which)
            // A null dialog is tolerated; only a real dialog is dismissed.
            dialog?.dismiss()
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onDialogClickAOP(joinPoint)
        }
    }

}
