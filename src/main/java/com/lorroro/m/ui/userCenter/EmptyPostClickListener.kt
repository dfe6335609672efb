/*
 * Handles the empty state's post action. It records a "homepage_empty_post" event through the
 * AnalyticsTracker from ServiceLocator. It then opens info.link through LinkRouter, passing the
 * fragment's context, its fromAnalysisInfo and the "userDetail" tag. The same tracking wrapper
 * applies: VdsAgent is told first, and the aspect runs in finally, whatever happens.
 */
package com.lorroro.m.ui.userCenter

import android.view.View
import com.entity.CustomEmptyInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.m.analysis.AnalyticsTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.router.LinkRouter
import com.utils.aop.aop.ViewOnClickListenerAspectj
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class EmptyPostClickListener(private val info: CustomEmptyInfo, private val fragment: PersonalWaterFallFragment) : View.OnClickListener{
    companion object {
        private val joinPoint: JoinPoint.StaticPart?
        init {
            val factory = Factory("PersonalWaterFallFragment.kt", EmptyPostClickListener::class.java)
            joinPoint= factory.makeSJP("method-execution",factory.makeMethodSig("11", "onClick", "com.lorroro.m.ui.userCenter.PersonalWaterFallFragment\$showEmpty\$\$inlined\$let\$lambda\$2", "android.view.View", "it", "", "void"), 0)
        }
    }

    @Instrumented
    override fun onClick(view: View?) {
        val constraint = Factory.makeJP(joinPoint, this, this, view)
        try {
            VdsAgent.onClick(this, view)
            // Tracking comes before navigation. If trackEvent throws, the link is not opened,
            // though the aspect still runs.
            ServiceLocator.get(AnalyticsTracker::class.java).trackEvent("homepage_empty_post")
            // fragment.context and fromAnalysisInfo are read at click time, so they carry whatever
            // the fragment holds then.
            LinkRouter.openLink(fragment.context, info.link, "userDetail", fragment.fromAnalysisInfo, null)
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(constraint)
        }
    }
}
