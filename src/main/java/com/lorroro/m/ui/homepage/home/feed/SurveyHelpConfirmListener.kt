/*
 * Confirm-button listener for the survey-help dialog. It records a survey-help click, opens the
 * decoration-info page with source feed, and then dismisses the dialog. As in the other listeners,
 * the static join point is built once at object init, and every click passes its join point to the
 * dialog-click aspect in finally.
 */
package com.lorroro.m.ui.homepage.home.feed

import android.content.DialogInterface

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.utils.aop.aop.ViewOnClickListenerAspectj
import com.lorroro.m.analysis.ActionTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.app.JApplication
import com.lorroro.m.router.RouteNavigator

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal object SurveyHelpConfirmListener: DialogInterface.OnClickListener {

    private lateinit var clickJoinPoint: JoinPoint.StaticPart

    init {
        initJoinPoints()
    }

    private fun initJoinPoints() {
        Factory("NewFeedFragment1.kt", SurveyHelpConfirmListener::class.java).let { factory ->
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.lorroro.m.ui.homepage.home.feed.NewFeedFragment1\$openSurveyHelpClickListener\$1\$dialog\$1", "android.content.DialogInterface:int", "dialog1:\$noName_1", "", "void"), 0)
        }
    }

    @Instrumented
    override fun onClick(dialog1: DialogInterface?, which: Int) {
        // Built outside the try so the aspect gets it even if tracking or navigation throws.
        val point = Factory.makeJP(clickJoinPoint, this, this, dialog1, org.aspectj.runtime.internal.Conversions.intObject(which))
        try {
            VdsAgent.onClick(this, dialog1, which)
            ServiceLocator.get(ActionTracker::class.java).surveyHelpClick()
            RouteNavigator.toDecorationInfo("feed", null, null, null, "user_manager")
            // Runs after tracking and navigation; if either throws, the dialog stays open, but
            // finally still reports the click.
            dialog1?.dismiss()
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onDialogClickAOP(point)
        }
    }

}
