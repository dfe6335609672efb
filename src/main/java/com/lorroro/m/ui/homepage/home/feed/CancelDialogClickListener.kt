/*
 * View click listener that cancels the one dialog passed to its constructor. The AspectJ static
 * join-point part sits in the companion, so it is built once and shared by all instances. Each
 * click creates a join point, reports to VdsAgent, cancels the dialog, and passes the join point
 * to the view-click aspect in finally, even if cancelling throws.
 */
package com.lorroro.m.ui.homepage.home.feed

import android.app.Dialog
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.utils.aop.aop.ViewOnClickListenerAspectj

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class CancelDialogClickListener(private val dialog: Dialog): View.OnClickListener {

    companion object {
        private lateinit var clickJoinPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        private fun initJoinPoints() {
            Factory("NewFeedFragment1.kt", CancelDialogClickListener::class.java).let { factory ->
                clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.lorroro.m.ui.homepage.home.feed.NewFeedFragment1\$addAttentionClickListener\$1\$2", "android.view.View", "it", "", "void"), 0)
            }
        }
    }

    @Instrumented
    override fun onClick(view: View?) {
        val joinPoint = Factory.makeJP(clickJoinPoint, this, this, view)
        try {
            VdsAgent.onClick(this, view)
            // Cancel rather than dismiss, so a cancel listener set on the dialog also runs.
            dialog.cancel()
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint)
        }
    }

}
