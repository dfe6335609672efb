/*
 * On a successful bill deletion, pairs the response with the deleted bill and passes both to
 * billDeleteResult; a null bill throws at info!!.
 */
package com.lorroro.m.decorationTask.viewModel

import android.util.Pair
import com.entity.DecorationTaskBill
import com.lorroro.lib.web.ApiModel

internal class DeleteBillSuccessCallback(
    private val viewModel: DecorationTaskToolViewModel,
    private val info: DecorationTaskBill?,
) : (ApiModel<Any>) -> Unit {
    override fun invoke(data: ApiModel<Any>) {
        viewModel.handleApiPair(Pair(data, info!!), viewModel.billDeleteResult)
    }
}
