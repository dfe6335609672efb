package com.lorroro.m.ui.viewModel

import com.lorroro.lib.web.ApiModel
import kotlin.jvm.functions.Function1

/**
 * 成功处理 lambda 类
 * - 捕获 ViewModel 引用和 ideabookId
 * - 用于 unfollowInspriation 方法
 */
internal class UnfollowInspriationSuccessHandler(
    private val viewModel: BehaviorSuspendViewModel,
    private val ideabookId: String
) : Function1<ApiModel<Any>, Unit> {
    /**
     * Shares unfollowLiveData with topic unfollows, so ideabookId and tid arrive together.
     */
    override fun invoke(it: ApiModel<Any>) {
        viewModel.handleKotlinPair(it to ideabookId, viewModel.getStringResultK())
    }
}
