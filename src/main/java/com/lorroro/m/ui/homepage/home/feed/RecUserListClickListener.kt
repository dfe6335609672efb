package com.lorroro.m.ui.homepage.home.feed

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.utils.aop.aop.ViewOnClickListenerAspectj
import com.lorroro.m.router.RouteNavigator

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Shared view click listener that opens the recommended-users page from the feed, with AspectJ
 * click tracking. The static join point is made once when the object initialises. Each click
 * builds a join point, reports to VdsAgent, navigates, and passes the join point to the view-click
 * aspect in finally, even if navigation throws.
 */
internal object RecUserListClickListener: View.OnClickListener {

    private lateinit var clickJoinPoint: JoinPoint.StaticPart

    init {
        initJoinPoints()
    }

    private fun initJoinPoints() {
        Factory("NewFeedFragment1.kt", RecUserListClickListener::class.java).let { factory ->
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.lorroro.m.ui.homepage.home.feed.NewFeedFragment1\$openRecUserListener\$1", "android.view.View", "it", "", "void"), 0)
        }
    }

    @Instrumented
    override fun onClick(view: View?) {
        // The view is only passed into the join point and VdsAgent; navigation does not depend on
        // it.
        val joinPoint = Factory.makeJP(clickJoinPoint, this, this, view)
        try {
            VdsAgent.onClick(this, view)
            RouteNavigator.toRecommendUsers("feed", true, null, null)
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint)
        }
    }

}
