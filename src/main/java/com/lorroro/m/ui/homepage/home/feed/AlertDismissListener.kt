package com.lorroro.m.ui.homepage.home.feed

import android.content.DialogInterface

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.aop.AopTracer

import l.b.a.a
import l.b.b.b.b

internal object AlertDismissListener: DialogInterface.OnClickListener {

    private lateinit var clickJoinPoint: a.a_2

    init {
        initJoinPoints()
    }

    private fun initJoinPoints() {
        b("NewFeedFragment1.kt", AlertDismissListener::class.java).let { factory ->
            clickJoinPoint = factory.a("method-execution", factory.a("11", "onClick", "com.lorroro.m.ui.homepage.home.feed.NewFeedFragment1\$bindViewModel\$50\$alertDialog\$1", "android.content.DialogInterface:int", "dialogInterface:i", "", "void"), 0)
        }
    }

    @Instrumented
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        // Made before the body so the finally block always hands it to the tracer, even on
        // failure.
        val joinPoint = b.a(clickJoinPoint, this, this, dialogInterface, l.b.b.a.a.a(i))
        try {
            VdsAgent.onClick(this, dialogInterface, i)
            // A null dialog is skipped; nothing besides closing happens here.
            dialogInterface?.dismiss()
        } finally {
            AopTracer.getInstance().afterDialogClick(joinPoint)
        }
    }

}
