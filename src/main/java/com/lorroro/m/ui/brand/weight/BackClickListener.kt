/*
 * Forwards a click on the toolbar's back view to ToolbarListener.onBackClick and reports the click
 * to two tracking hooks. One static join-point descriptor is built when the companion object
 * loads. Each click combines it with the clicked view into a runtime join point. A null listener
 * makes the click do nothing beyond tracking.
 */
package com.lorroro.m.ui.brand.weight

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.utils.aop.aop.ViewOnClickListenerAspectj
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class BackClickListener(private val listener: ToolbarListener?) : View.OnClickListener {

    companion object {
        private var clickJoinPoint: JoinPoint.StaticPart? = null

        init {
            initJoinPoints()
        }

        private fun initJoinPoints() {
            val factory = Factory("ToolbarView.kt", BackClickListener::class.java)
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.lorroro.m.ui.brand.weight.ToolbarView\$setListeners\$1", "android.view.View", "it", "", "void"), 0)
        }
    }

    @Instrumented
    override fun onClick(view: View?) {
        val joinPoint = Factory.makeJP(clickJoinPoint, this, this, view)
        try {
            VdsAgent.onClick(this, view)
            listener?.onBackClick()
        } finally {
            // This runs in finally, so the AOP hook sees every click, even if VdsAgent or the
            // listener throws.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint)
        }
    }
}
