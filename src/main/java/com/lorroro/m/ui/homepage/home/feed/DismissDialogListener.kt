package com.lorroro.m.ui.homepage.home.feed

import android.content.DialogInterface

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.aop.AopTracer

import l.b.a.a
import l.b.b.b.b

internal object DismissDialogListener: DialogInterface.OnClickListener {

    private lateinit var clickJoinPoint: a.a_2

    init {
        initJoinPoints()
    }

    private fun initJoinPoints() {
        b("NewFeedFragment1.kt", DismissDialogListener::class.java).let { factory ->
            clickJoinPoint = factory.a("method-execution", factory.a("11", "onClick", "com.lorroro.m.ui.homepage.home.feed.NewFeedFragment1\$onBackPublishClickListener\$1\$onClose\$1\$alertDialog\$1", "android.content.DialogInterface:int", "dialogInterface:\$noName_1", "", "void"), 0)
        }
    }

    @Instrumented
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Created before the body so the tracer in finally gets it even if dismissing throws.
        val joinPoint = b.a(clickJoinPoint, this, this, dialog, l.b.b.a.a.a(which))
        try {
            VdsAgent.onClick(this, dialog, which)
            // A null dialog is skipped; this button does nothing besides closing the dialog.
            dialog?.dismiss()
        } finally {
            AopTracer.getInstance().afterDialogClick(joinPoint)
        }
    }

}
