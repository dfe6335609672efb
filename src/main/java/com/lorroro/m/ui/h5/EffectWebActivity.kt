/*
 * Web page screen for a rendering effect, opened by "/effect/detail". It gives the shared web
 * activity its type, its id and a URL built from effect_id. onCreate records a page view, styles
 * the title, sets the report action and then subscribes to share info from a ViewModel. The first
 * payload that brings share data decides whether the share button shows. Chat clicks and consult
 * clicks are tagged with the rendering detail page name.
 */
package com.lorroro.m.ui.h5

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.ApiShareInfo
import com.entity.FromAnalysisInfo
import com.entity.ShareInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.base.CommonWebActivity
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.viewModel.ShareInfoViewModel
import com.lorroro.mobile.utils.AppConstants
import com.utils.setupTitle

@Route(path = "/effect/detail")
class EffectWebActivity : CommonWebActivity(){
    override fun providerType(): String {
        return "effect"
    }

    override fun providerId(): String {
        return effect_id
    }
    override fun trackingPageName(): String {
        return "effectDetail"
    }
    override fun providerLoadUrl(): String {
        return AppConstants.EFFECT_LINK(effect_id)
    }

    /**
     * Left empty, so share data arriving here changes nothing; share info is filled only in
     * bindViewModel.
     */
    override fun setData(shareInfo: ApiShareInfo?) {

    }

    override fun showReComments(json: String) {}
    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        // The ViewModel is scoped to this activity, and the observer stops with the activity's
        // lifecycle.
        ViewModelProvider(this).get(ShareInfoViewModel::class.java).shareInfo.observe(this) { baseModel: ApiModel<ShareInfo> ->
            if (shareInfo == null) {
                // The cast throws if the payload's data is null or is not a ShareInfo.
                shareInfo = (baseModel.data as ShareInfo).share
                if (shareInfo != null) {
                    ivShareMore?.visibility = View.VISIBLE
                } else {
                    ivShareMore?.visibility = View.GONE
                }
            }
        }
    }

    override fun clicktoChatGio() {
        val gio = ApiProxyFactory.getProxy(GioApi::class.java)
        gio.trackDecorationEvent("decoration_homepage_bar_im_click", "decoration_rendering_detail",userInfo?.uid, "", effect_id, "", "decoration_homepage", "", currentUserUid(),"1")
    }

    override fun initFromAnaByBottomClickConsult(fromAnalysisInfo: FromAnalysisInfo?) {
        if(fromAnalysisInfo!=null){
            fromAnalysisInfo.act_from="decoration_homepage"
            fromAnalysisInfo.act_params["page"]="decoration_rendering_detail"
            // The package id is sent empty, just as the chat event leaves it empty, because this
            // page carries an effect id instead.
            fromAnalysisInfo.act_params["decoration_package_id"]=""
            fromAnalysisInfo.act_params["decoration_rendeytgyhyring_id"]=effect_id
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.trackPage(this,"decoration_effect_detail_page", null, "")
        setupTitle(webViewCompanyBinding.tvTitle)
        clickToReportFunction={
            RouteNavigator.toReport("effectDetail", "effect_id:$effect_id", null, true)
        }
        // Called after super.onCreate, so the base setup, including ivShareMore, has run before
        // the first emission can touch it.
        bindViewModel()
    }

    companion object {
       const val PARAM_URL="effect_id"
    }

}
