/*
 * Passes a payment result to submitPayResult with the current order number, payWay and payType. A
 * selected event is submitted only when its payResult is non-empty; any other event is submitted
 * as-is. Both paths need submitOrderInfo to be set, or !! throws.
 */
package com.lorroro.m.ui.trade.course

import android.text.TextUtils
import com.lorroro.base.utils.LogUtils

private fun CoursePayActivity.handlePayResult(payResultEvent: CoursePayInfo) {
    if (payResultEvent.selected) {
        if (!TextUtils.isEmpty(payResultEvent.payResult)) {
            LogUtils.verbose("zhangsan", "支付回调")
            courseDetailViewModel.submitPayResult(submitOrderInfo!!.order_no, payWay, payResultEvent.payResult, payType)
        }
    } else {
        courseDetailViewModel.submitPayResult(submitOrderInfo!!.order_no, payWay, payResultEvent.payResult, payType)
    }
}
