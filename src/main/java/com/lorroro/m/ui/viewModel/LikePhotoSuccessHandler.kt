package com.lorroro.m.ui.viewModel

import com.lorroro.lib.web.ApiModel
import kotlin.jvm.functions.Function1

/**
 * 成功处理 lambda 类
 * - 捕获 ViewModel 引用和 photoId
 * - 用于 likePhoto 方法
 */
internal class LikePhotoSuccessHandler(
    private val viewModel: BehaviorSuspendViewModel,
    private val photoId: String
) : Function1<ApiModel<String>, Unit> {
    /**
     * Pairs the response with the captured photoId so each result names its photo.
     */
    override fun invoke(it: ApiModel<String>) {
        viewModel.handleKotlinPair(it to photoId, viewModel.getStringResultL())
    }
}
