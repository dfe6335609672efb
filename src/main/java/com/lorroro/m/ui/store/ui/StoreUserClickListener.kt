/*
 * Opens the user center of the store's user taken from the fragment's view model, with
 * "store_homepage" as the source and no analysis info. As in GoodsClickListener, a static join
 * point is built once. Each click wraps it in a new JoinPoint, tells VdsAgent, routes, and finally
 * hands the join point to the click aspect, even if routing throws.
 */
package com.lorroro.m.ui.store.ui

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.m.router.Router
import com.utils.aop.aop.ViewOnClickListenerAspectj
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class StoreUserClickListener(private val itemBinder: ItemBinder) :
    View.OnClickListener {

    companion object{
        // Static join point used by the click aspect
        private lateinit var staticPart: JoinPoint.StaticPart

        init {
            initJoinPoint()
        }

        private fun initJoinPoint(){
            val factory = Factory(
                "StoreHomeFragment.kt",
                StoreUserClickListener::class.java
            )
            staticPart = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "11", "onClick",
                    "com.lorroro.m.ui.store.ui.StoreHomeFragment\$bindUIFunc$1\$8",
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
            // storeUserInfo is read at click time, not when the listener is made. If it is null, a
            // null id is passed to toUserCenter.
            val userInfo = itemBinder.fragment.storeHomeViewModel.storeUserInfo
            Router.toUserCenter(userInfo?.id, "store_homepage", null, null, null)
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint)
        }
    }
}
