/*
 * Opens the goods detail page for one MallGoodsInfo when its card is clicked, with
 * "store_homepage" as the source and no analysis info. A static join point is built once in the
 * companion. Each click wraps it in a new JoinPoint, tells VdsAgent of the click, routes, and
 * finally hands the join point to the click aspect.
 */
package com.lorroro.m.ui.store.ui

import android.view.View
import com.entity.FromAnalysisInfo
import com.entity.MallGoodsInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.m.router.Router
import com.utils.aop.aop.ViewOnClickListenerAspectj
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class GoodsClickListener(private val goodsInfo: MallGoodsInfo) : View.OnClickListener{


    companion object{
        // Static join point used by the click aspect
        private lateinit var staticPart: JoinPoint.StaticPart

        init {
            initJoinPoint()
        }

        /**
         * The signature describes a void onClick(View) on the listed StoreHomeFragment class
         * rather than on GoodsClickListener. It is stored in staticPart from the companion's init
         * block, so it is set before onClick reads it.
         */
        private fun initJoinPoint(){
            val factory = Factory("StoreHomeFragment.kt", GoodsClickListener::class.java)
            staticPart = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "11", "onClick",
                    "com.lorroro.m.ui.store.ui.StoreHomeFragment\$bindUIFunc\$1\$9\$1",
                    "android.view.View", "it", "", "void"
                ), 0
            )
        }
    }
    @Instrumented
    override fun onClick(view: View?) {
        val joinPoint = Factory.makeJP(staticPart, this, this, view)
        try {
            VdsAgent.onClick(this, view)
            val pid = goodsInfo.id
            Router.toGoodsDetail("store_homepage", pid, null as FromAnalysisInfo?)
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint)
        }
    }

}
