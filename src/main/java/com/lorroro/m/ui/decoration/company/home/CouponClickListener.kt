/*
 * Handles a tap on a company coupon card. Nothing happens once the phone is already verified.
 * Otherwise a coupon already received only shows a toast. A coupon that is missing or not yet
 * received opens the phone-verification dialog and logs a promotion click.
 */
package com.lorroro.m.ui.decoration.company.home

import com.lorroro.m.utils.ToastUtil
import com.lorroro.m.analysis.ServiceLocator

import android.view.View
import com.entity.HZUserInfo
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.m.analysis.AnalyticsEvents
import com.lorroro.m.databinding.ItemDecorationCompanyCouponBinding
import com.lorroro.m.ui.decoration.company.widget.DecoCompanyVerifyPhoneDialog

/**
 *
 * DecorationCompanyFragment
 */

/**
 * 装修公司优惠券点击
 */
internal class CouponClickListener(private val binding: ItemDecorationCompanyCouponBinding,
                                   private val fragment: DecorationCompanyFragment,
                                   private val discounts: HZUserInfo.DecorationDiscounts?,
                                   private val isPhoneVerified: Boolean
) : View.OnClickListener {

    @Instrumented
    override fun onClick(it: View?) {
        if (isPhoneVerified.not()) {
            if (discounts != null && discounts.received) {
                ToastUtil.show(binding.root.context, "已领取过，请在通知消息中查看")
            } else {
                // A missing uid falls back to an empty string and a missing service type to 4.
                // showNow adds the dialog at once under the child fragment manager, tagged with
                // the dialog class name.
                DecoCompanyVerifyPhoneDialog.newInstance(
                    fragment.mViewModel.userInfo?.uid ?: "",
                    discounts?.service_type ?: 4,
                    discounts?.activity_id,
                    fragment.mViewModel.fromAnalysisInfo,
                ).showNow(fragment.childFragmentManager, DecoCompanyVerifyPhoneDialog::class.java.simpleName)

                // Uses the same service type fallback of 4, so the logged event matches the dialog
                // that was opened.
                ServiceLocator.create(AnalyticsEvents::class.java)
                    .trackServiceEvent(
                        "decoration_homepage_promotion_click",
                        fragment.mViewModel.userInfo?.uid,
                        fragment.mViewModel.fromAnalysisInfo.act_from,
                        "decoration_homepage",
                        discounts?.service_type ?: 4
                    )
            }
        }
    }
}
