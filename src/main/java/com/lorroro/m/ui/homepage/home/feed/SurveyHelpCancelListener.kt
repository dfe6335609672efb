package com.lorroro.m.ui.homepage.home.feed

import android.content.DialogInterface

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.aop.AopTracer

import l.b.a.a
import l.b.b.b.b

internal object SurveyHelpCancelListener: DialogInterface.OnClickListener {

    private lateinit var clickJoinPoint: a.a_2

    init {
        initJoinPoints()
    }

    private fun initJoinPoints() {
        b("NewFeedFragment1.kt", SurveyHelpCancelListener::class.java).let { factory ->
            clickJoinPoint = factory.a("method-execution", factory.a("11", "onClick", "com.lorroro.m.ui.homepage.home.feed.NewFeedFragment1\$openSurveyHelpClickListener\$1\$dialog\$2", "android.content.DialogInterface:int", "dialog12:which", "", "void"), 0)
        }
    }

    @Instrumented
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Created first so the finally block always reports the click, even if dismissing throws.
        val joinPoint = b.a(clickJoinPoint, this, this, dialog, l.b.b.a.a.a(which))
        try {
            VdsAgent.onClick(this, dialog, which)
            // Cancelling only closes the dialog; nothing is tracked beyond the click
            // instrumentation.
            dialog?.dismiss()
        } finally {
            AopTracer.getInstance().afterDialogClick(joinPoint)
        }
    }

}
