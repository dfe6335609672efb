/*
 * Sends a like for an object or comment through the model's repository and registers
 * LikeSuccessHandler and LikeErrorHandler on the result via onSuccess and onError.
 */
package com.lorroro.m.ui.viewModel

import android.text.TextUtils
import com.entity.FromAnalysisInfo
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess

suspend fun BehaviorSuspendViewModel.like(
    commentId: String,
    objId: String,
    objType: String,
    fromAnalysisInfo: FromAnalysisInfo
) {
    // a comment id, when given, takes the place of the object id
    val newObjId = if (TextUtils.isEmpty(commentId)) objId else commentId
    // The repository receives both ids, but the success handler is keyed by objId even when
    // commentId replaced it as newObjId.
    BehaviorSuspendViewModel.repositoryOf(this)
        .likeObject(objType, objId, newObjId, fromAnalysisInfo)
        .onSuccess(LikeSuccessHandler(this, objId))
        .onError(LikeErrorHandler(this))
}
