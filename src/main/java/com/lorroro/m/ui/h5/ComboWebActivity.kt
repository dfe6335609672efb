/*
 * Web page screen for a decoration package, opened by the "/combo/detail" route. It gives the
 * shared web activity its type, its id and a URL built from combo_id. On creation it sets the
 * report action and records a page view. Chat clicks and consult clicks are tagged with the
 * package page name and combo_id.
 */
package com.lorroro.m.ui.h5

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.ApiShareInfo
import com.entity.FromAnalysisInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.base.CommonWebActivity
import com.lorroro.m.router.RouteNavigator
import com.lorroro.mobile.utils.AppConstants

@Route(path = "/combo/detail")
class ComboWebActivity : CommonWebActivity() {
    override fun providerType(): String {
        return "packagedetail"
    }

    override fun providerId(): String {
        return combo_id
    }
    override fun trackingPageName(): String {
        return "comboDetail"
    }

    override fun providerLoadUrl(): String {
        return AppConstants.COMBO_LINK(combo_id)
    }
    /**
     * Share info passed to this hook is ignored on this page.
     */
    override fun toSetShareInfo(info: ApiShareInfo?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The report action runs only when the base class invokes it. It passes false as its last
        // flag, where the effect page passes true.
        clickToReportFunction={
            RouteNavigator.toReport("comboDetail", "deco_combo_id:$combo_id", null, false)
        }
        EventTracker.trackPage(this,"decoration_meal_detail_page", null, "")
    }


    override fun clicktoChatGio() {
        val gio = ApiProxyFactory.getProxy(GioApi::class.java)
        gio.trackDecorationEvent("decoration_homepage_bar_im_click", "decoration_package_detail",userInfo?.uid, combo_id, "", "", fromAna?.act_from, "", currentUserUid(),"1")
    }

    /**
     * A null info is left alone; otherwise its fields are overwritten in place on the caller's
     * object.
     */
    override fun initFromAnaByBottomClickConsult(fromAnalysisInfo: FromAnalysisInfo?) {
        if(fromAnalysisInfo!=null){
            fromAnalysisInfo.act_from="decoration_home"
            fromAnalysisInfo.act_params["page"]="decoration_package_detail"
            fromAnalysisInfo.act_params["decoration_package_id"]=combo_id
        }
    }

    companion object {
        const val PARAM_URL="combo_id"
    }
}
