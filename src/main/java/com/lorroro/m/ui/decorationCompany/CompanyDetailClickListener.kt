/*
 * Handles a tap on the company detail entry. It reports the click to the GrowingIO agent, logs a
 * homepage analytics event, and then routes to the merchant link carried by the given user info.
 */
package com.lorroro.m.ui.decorationCompany

import android.view.View
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.m.analysis.AnalyticsTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding
import com.lorroro.m.router.Router

private class CompanyDetailClickListener(
    private val info: HZUserInfo,
    binding: FragmentDecorationCompanyBinding,
    private val fragment: DecorationCompanyFragment
):View.OnClickListener{
    @Instrumented
    override fun onClick(it: View) {
        VdsAgent.onClick(this, it)
        ServiceLocator.get(AnalyticsTracker::class.java).track(
            "decoration_homepage_company_detail_click",
            "decoration_homepage"
        )
        // Passes a newly built FromAnalysisInfo instead of the fragment view model's source info,
        // under the "userDetail" tag.
        Router.open(
            fragment.activity, info.merchant_link,
            "userDetail", FromAnalysisInfo(), null
        )
    }
}
