/*
 * Dialog button listener with the same flow as the other dismiss listeners here. Its static join
 * point describes a different click site. It builds that join point once at object init. Each
 * click reports to VdsAgent, dismisses the dialog if present, and hands the join point to the
 * dialog-click aspect in finally.
 */
package com.lorroro.m.ui.homepage.home.feed

import android.content.DialogInterface

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.utils.aop.aop.ViewOnClickListenerAspectj

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal object DismissDialogOnClickListener: DialogInterface.OnClickListener {

    /**
     * Filled once by initJoinPoints; onClick relies on it being ready before any click.
     */
    private lateinit var clickJoinPoint: JoinPoint.StaticPart

    init {
        initJoinPoints()
    }

    private fun initJoinPoints() {
        Factory("NewFeedFragment1.kt", DismissDialogOnClickListener::class.java).let { factory ->
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.lorroro.m.ui.homepage.home.feed.NewFeedFragment1\$onBackPublishClickListener\$1\$onClose\$2\$alertDialog\$1", "android.content.DialogInterface:int", "dialogInterface:\$noName_1", "", "void"), 0)
        }
    }

    @Instrumented
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Built before the try so the finally block can always pass it on; which is boxed to fit
        // the object argument list.
        val joinPoint = Factory.makeJP(clickJoinPoint, this, this, dialog, org.aspectj.runtime.internal.Conversions.intObject(which))
        try {
            VdsAgent.onClick(this, dialog, which)
            // The safe call skips dismissal when no dialog is passed.
            dialog?.dismiss()
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onDialogClickAOP(joinPoint)
        }
    }

}
