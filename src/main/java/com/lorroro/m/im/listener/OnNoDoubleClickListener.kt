/*
 * Passes a subclass's onNoDoubleClick at most one click per 3000 ms. Every click, whether passed
 * on or ignored, first goes to VdsAgent.onClick. It is then reported to the
 * ViewOnClickListenerAspectj aspect through a join point, which is built from a static part the
 * companion object prepares once.
 */
package com.lorroro.m.im.listener

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.utils.aop.aop.ViewOnClickListenerAspectj
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import java.util.Calendar

abstract class OnNoDoubleClickListener : View.OnClickListener {
    val intervalMillis: Int = 3000
    /**
     * Time of the last click passed on. Because it starts at 0, the first click always passes,
     * since current wall-clock millis far exceed 3000.
     */
    private var lastClickTime: Long = 0

    @Instrumented
    override fun onClick(v: View) {
        val joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v)
        try {
            VdsAgent.onClick(this, v)
            val currentTime = Calendar.getInstance().timeInMillis
            // Ignore clicks that arrive within the interval of the last handled one
            if (currentTime - lastClickTime > intervalMillis) {
                lastClickTime = currentTime
                onNoDoubleClick(v)
            }
        } finally {
            // Runs in finally, so the aspect sees every click, including dropped ones and ones
            // whose handler throws.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint)
        }
    }

    companion object {
        private lateinit var onClickJoinPoint: JoinPoint.StaticPart

        /**
         * Fills onClickJoinPoint when the companion is first initialized, before any onClick reads
         * the lateinit field.
         */
        init {
            initJoinPoints()
        }

        private fun initJoinPoints() {
            val factory = Factory("OnNoDoubleClickListener.kt", OnNoDoubleClickListener::class.java)
            onClickJoinPoint =
                factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.im.listener.OnNoDoubleClickListener", "android.view.View", "v", "", "void"), 0)
        }
    }

    abstract fun onNoDoubleClick(v: View)
}
