/*
 * Handles a tap on the company detail entry. It first records an analytics click for the
 * decoration homepage, then asks the router to open the merchant link from the user info, starting
 * from the fragment's activity.
 */
package com.lorroro.m.ui.decoration.company.home

import com.lorroro.m.analysis.ServiceLocator

import android.view.View
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.m.analysis.AnalyticsEvents
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding
import com.lorroro.m.router.Router

/**
 *
 * DecorationCompanyFragment
 */

internal class CompanyDetailClickListener(
    private val info: HZUserInfo,
    private val binding: FragmentDecorationCompanyBinding,
    private val fragment: DecorationCompanyFragment
) : View.OnClickListener {

    @Instrumented
    override fun onClick(it: View?) {
        binding.let {
            // The event is tracked before the router call, so it is recorded whatever the
            // navigation does.
            ServiceLocator.create(AnalyticsEvents::class.java)
                .trackClick("decoration_homepage_company_detail_click", "decoration_homepage")
            Router.open(
                fragment.activity,
                info.merchant_link,
                "userDetail",
                FromAnalysisInfo(),
                null
            )
        }
    }
}
