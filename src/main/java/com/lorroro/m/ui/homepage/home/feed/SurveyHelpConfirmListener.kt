package com.lorroro.m.ui.homepage.home.feed

import android.content.DialogInterface

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.aop.AopTracer
import com.lorroro.m.analysis.ActionTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.app.JApplication
import com.lorroro.m.router.RouterHelper

import l.b.a.a
import l.b.b.b.b

internal object SurveyHelpConfirmListener: DialogInterface.OnClickListener {

    private lateinit var clickJoinPoint: a.a_2

    init {
        initJoinPoints()
    }

    /**
     * Built once when the object is first used; every click reuses this join point to describe
     * onClick to the tracer.
     */
    private fun initJoinPoints() {
        b("NewFeedFragment1.kt", SurveyHelpConfirmListener::class.java).let { factory ->
            clickJoinPoint = factory.a("method-execution", factory.a("11", "onClick", "com.lorroro.m.ui.homepage.home.feed.NewFeedFragment1\$openSurveyHelpClickListener\$1\$dialog\$1", "android.content.DialogInterface:int", "dialog1:\$noName_1", "", "void"), 0)
        }
    }

    @Instrumented
    override fun onClick(dialog1: DialogInterface?, which: Int) {
        // Created before any work so the finally block can always report it, even when tracking or
        // routing throws.
        val point = b.a(clickJoinPoint, this, this, dialog1, l.b.b.a.a.a(which))
        try {
            VdsAgent.onClick(this, dialog1, which)
            ServiceLocator.get(ActionTracker::class.java).surveyHelpClick()
            // Opens the current user's manager page; the dialog is dismissed only after routing
            // returns.
            RouterHelper.openUserManager("feed", null, JApplication.getInstance().currentUserCache.getUid(), null, "user_manager")
            dialog1?.dismiss()
        } finally {
            AopTracer.getInstance().afterDialogClick(point)
        }
    }

}
