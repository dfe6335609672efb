/*
 * On a successful diary deletion, pairs the response with the deleted photo info and passes both
 * to photoDeleteResult, so observers know which entry was removed.
 */
package com.lorroro.m.decorationTask.viewModel

import android.util.Pair
import com.entity.PhotoListInfo
import com.lorroro.lib.web.ApiModel

internal class DeleteDiarySuccessCallback(
    private val viewModel: DecorationTaskToolViewModel,
    private val deleteInfo: PhotoListInfo,
) : (ApiModel<Any>) -> Unit {
    override fun invoke(data: ApiModel<Any>) {
        viewModel.handleApiPair(Pair(data, deleteInfo), viewModel.photoDeleteResult)
    }
}
