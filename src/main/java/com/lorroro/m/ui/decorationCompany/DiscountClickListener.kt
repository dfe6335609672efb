/*
 * Handles a tap on a discount coupon item, and reacts only when the phone is not verified. A
 * discount already received shows a toast. Any other discount opens a phone verification dialog in
 * the fragment's child fragment manager and tracks a promotion click. When the phone is verified,
 * a tap does nothing here.
 */
package com.lorroro.m.ui.decorationCompany

import com.lorroro.m.utils.ToastUtil
import android.view.View
import com.entity.HZUserInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.m.analysis.AnalyticsTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.databinding.ItemDecorationCompanyCouponBinding

private class DiscountClickListener(
    private val binding: ItemDecorationCompanyCouponBinding,
    private val fragment: DecorationCompanyFragment,
    private val discounts: HZUserInfo.DecorationDiscounts?,
    private val isPhoneVerified: Boolean
) : View.OnClickListener {
    @Instrumented
    override fun onClick(it: View) {
        VdsAgent.onClick(this, it)
        // The verified flag is fixed when the listener is built, so a listener created before
        // verification keeps acting as unverified.
        if (!isPhoneVerified) {
            if (discounts?.received == true) {
                ToastUtil.show(
                    binding.root.context,
                    "\u5df2\u9886\u53d6\u8fc7\uff0c\u8bf7\u5728\u901a\u77e5\u6d88\u606f\u4e2d\u67e5\u770b"
                )
            } else {
                // A missing uid becomes an empty string and a missing service type falls back to
                // 4. showNow adds the dialog synchronously under its class's simple name as the
                // tag.
                DecoCompanyVerifyPhoneDialog.newInstance(
                    fragment.mViewModel.userInfo?.uid ?: "",
                    discounts?.service_type ?: 4,
                    discounts?.activity_id,
                    fragment.mViewModel.fromAnalysisInfo
                ).showNow(
                    fragment.childFragmentManager, DecoCompanyVerifyPhoneDialog::class.java.simpleName
                )
                // The same fallback of 4 is reported here, so the tracked event matches the type
                // handed to the dialog.
                ServiceLocator.get(AnalyticsTracker::class.java)
                    .track(
                        "decoration_homepage_promotion_click", fragment.mViewModel.userInfo?.uid,
                        fragment.mViewModel.fromAnalysisInfo.act_from, "decoration_homepage",
                        discounts?.service_type ?: 4
                    )
            }
        }
    }
}
