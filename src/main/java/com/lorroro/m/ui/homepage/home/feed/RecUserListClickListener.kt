package com.lorroro.m.ui.homepage.home.feed

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.aop.AopTracer
import com.lorroro.m.router.RouterHelper

import l.b.a.a
import l.b.b.b.b

internal object RecUserListClickListener: View.OnClickListener {

    private lateinit var clickJoinPoint: a.a_2

    init {
        initJoinPoints()
    }

    private fun initJoinPoints() {
        b("NewFeedFragment1.kt", RecUserListClickListener::class.java).let { factory ->
            clickJoinPoint = factory.a("method-execution", factory.a("11", "onClick", "com.lorroro.m.ui.homepage.home.feed.NewFeedFragment1\$openRecUserListener\$1", "android.view.View", "it", "", "void"), 0)
        }
    }

    @Instrumented
    override fun onClick(view: View?) {
        // Captured first so the tracer in finally always receives the click.
        val joinPoint = b.a(clickJoinPoint, this, this, view)
        try {
            VdsAgent.onClick(this, view)
            // The clicked view is not used; every click opens the same recommended user list.
            RouterHelper.openRecommendUserList("feed", true, null)
        } finally {
            AopTracer.getInstance().afterViewClick(joinPoint)
        }
    }

}
