package com.lorroro.m.ui.homepage.home.feed

import android.content.DialogInterface

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.aop.AopTracer

import l.b.a.a
import l.b.b.b.b

internal object DismissDialogOnClickListener: DialogInterface.OnClickListener {

    private lateinit var clickJoinPoint: a.a_2

    init {
        initJoinPoints()
    }

    private fun initJoinPoints() {
        b("NewFeedFragment1.kt", DismissDialogOnClickListener::class.java).let { factory ->
            clickJoinPoint = factory.a("method-execution", factory.a("11", "onClick", "com.lorroro.m.ui.homepage.home.feed.NewFeedFragment1\$onBackPublishClickListener\$1\$onClose\$2\$alertDialog\$1", "android.content.DialogInterface:int", "dialogInterface:\$noName_1", "", "void"), 0)
        }
    }

    @Instrumented
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Captured first so the finally block reports the click whether or not the body completes.
        val joinPoint = b.a(clickJoinPoint, this, this, dialog, l.b.b.a.a.a(which))
        try {
            VdsAgent.onClick(this, dialog, which)
            // Only closes the dialog; a null dialog leaves nothing to do.
            dialog?.dismiss()
        } finally {
            AopTracer.getInstance().afterDialogClick(joinPoint)
        }
    }

}
