/*
 * Creates the SimpleNestedWebViewFragment, taking its URL from the cached app config's tab3 link
 * when that link is usable, and otherwise from AppConstants.
 */
package com.lorroro.m.ui.homepage

import com.lorroro.app.cache.AppConfigCache
import com.lorroro.m.ui.h5.nestedwebview.SimpleNestedWebViewFragment
import com.lorroro.mobile.utils.AppConstants

object HomepageActivityPartnerInit : () -> SimpleNestedWebViewFragment {
    override fun invoke(): SimpleNestedWebViewFragment {
        // Elvis binds tighter than >, so a null config, tab3 or link counts as length 0. For
        // example, a link of "" gives 0 and so uses the fallback URL.
        return if (AppConfigCache.getInstance().appConfig?.tab3?.link?.length ?: 0 > 0) {
            SimpleNestedWebViewFragment.newInstance(AppConfigCache.getInstance().appConfig?.tab3?.link)
        } else {
            SimpleNestedWebViewFragment.newInstance(AppConstants.getDecorationOrganizationIntroduceUrl())
        }
    }
}
