/*
 * Shared dialog button listener that dismisses whichever dialog it is clicked in, wrapped in
 * AspectJ click tracking. The static join-point part is built once, in the init block. Each click
 * then builds a join point, reports to VdsAgent, dismisses the dialog, and hands the join point to
 * the aspect in finally.
 */
package com.lorroro.m.ui.homepage.home.feed

import android.content.DialogInterface

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.utils.aop.aop.ViewOnClickListenerAspectj

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal object AlertDismissListener: DialogInterface.OnClickListener {

    /**
     * Assigned only by initJoinPoints during object initialisation, so every onClick sees it set.
     */
    private lateinit var clickJoinPoint: JoinPoint.StaticPart

    init {
        initJoinPoints()
    }

    private fun initJoinPoints() {
        Factory("NewFeedFragment1.kt", AlertDismissListener::class.java).let { factory ->
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.lorroro.m.ui.homepage.home.feed.NewFeedFragment1\$bindViewModel\$50\$alertDialog\$1", "android.content.DialogInterface:int", "dialogInterface:i", "", "void"), 0)
        }
    }

    @Instrumented
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        // Made before the try so the finally block always has it; the int button index is boxed
        // because join-point arguments are objects.
        val joinPoint = Factory.makeJP(clickJoinPoint, this, this, dialogInterface, org.aspectj.runtime.internal.Conversions.intObject(i))
        try {
            VdsAgent.onClick(this, dialogInterface, i)
            // A null dialog is skipped by the safe call rather than failing the click.
            dialogInterface?.dismiss()
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onDialogClickAOP(joinPoint)
        }
    }

}
