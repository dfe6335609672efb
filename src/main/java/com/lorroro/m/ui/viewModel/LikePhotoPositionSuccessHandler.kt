package com.lorroro.m.ui.viewModel

import com.lorroro.lib.web.ApiModel
import kotlin.jvm.functions.Function1

/**
 * 成功处理 lambda 类
 * - 捕获 ViewModel 引用和 position
 * - 用于 likePhoto 方法（按位置回传结果）
 */
internal class LikePhotoPositionSuccessHandler(
    private val viewModel: BehaviorSuspendViewModel,
    private val position: Int
) : Function1<ApiModel<String>, Unit> {
    /**
     * Position becomes a String to share likePhotoLiveData with photoId results; position 3 posts
     * "3".
     */
    override fun invoke(it: ApiModel<String>) {
        viewModel.handleKotlinPair(it to position.toString(), viewModel.getStringResultL())
    }
}
