package com.lorroro.m.ui.homepage.home.feed

import android.app.Dialog
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.aop.AopTracer

import l.b.a.a
import l.b.b.b.b

internal class CancelDialogClickListener(private val dialog: Dialog): View.OnClickListener {

    /**
     * Kept in the companion so all instances share one join point, built the first time the class
     * is used.
     */
    companion object {
        private lateinit var clickJoinPoint: a.a_2

        init {
            initJoinPoints()
        }

        private fun initJoinPoints() {
            b("NewFeedFragment1.kt", CancelDialogClickListener::class.java).let { factory ->
                clickJoinPoint = factory.a("method-execution", factory.a("11", "onClick", "com.lorroro.m.ui.homepage.home.feed.NewFeedFragment1\$addAttentionClickListener\$1\$2", "android.view.View", "it", "", "void"), 0)
            }
        }
    }

    @Instrumented
    override fun onClick(view: View?) {
        val joinPoint = b.a(clickJoinPoint, this, this, view)
        try {
            VdsAgent.onClick(this, view)
            // cancel rather than dismiss, so the dialog's cancel listener also runs before it
            // closes.
            dialog.cancel()
        } finally {
            AopTracer.getInstance().afterViewClick(joinPoint)
        }
    }

}
