/*
 * Dialog button listener for the survey-help dialog that just dismisses it. The AspectJ static
 * join point is built once at object init. Each click reports to VdsAgent, dismisses the dialog if
 * present, and gives its join point to the dialog-click aspect in finally.
 */
package com.lorroro.m.ui.homepage.home.feed

import android.content.DialogInterface

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.utils.aop.aop.ViewOnClickListenerAspectj

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal object SurveyHelpCancelListener: DialogInterface.OnClickListener {

    /**
     * Set once by initJoinPoints; onClick reads it on every click.
     */
    private lateinit var clickJoinPoint: JoinPoint.StaticPart

    init {
        initJoinPoints()
    }

    private fun initJoinPoints() {
        Factory("NewFeedFragment1.kt", SurveyHelpCancelListener::class.java).let { factory ->
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.lorroro.m.ui.homepage.home.feed.NewFeedFragment1\$openSurveyHelpClickListener\$1\$dialog\$2", "android.content.DialogInterface:int", "dialog12:which", "", "void"), 0)
        }
    }

    @Instrumented
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Created before the try so finally can report it whatever happens to dismiss.
        val joinPoint = Factory.makeJP(clickJoinPoint, this, this, dialog, org.aspectj.runtime.internal.Conversions.intObject(which))
        try {
            VdsAgent.onClick(this, dialog, which)
            // A null dialog is skipped, not treated as an error.
            dialog?.dismiss()
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onDialogClickAOP(joinPoint)
        }
    }

}
