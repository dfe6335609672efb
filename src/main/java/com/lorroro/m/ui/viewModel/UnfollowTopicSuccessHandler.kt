package com.lorroro.m.ui.viewModel

import com.lorroro.lib.web.ApiModel
import kotlin.jvm.functions.Function1

/**
 * 成功处理 lambda 类
 * - 捕获 ViewModel 引用和 tid
 * - 用于 unfollowTopic 方法
 */
internal class UnfollowTopicSuccessHandler(
    private val viewModel: BehaviorSuspendViewModel,
    private val tid: String
) : Function1<ApiModel<Any>, Unit> {
    /**
     * Shares unfollowLiveData with ideabook unfollows; the String alone does not tell them apart.
     */
    override fun invoke(it: ApiModel<Any>) {
        viewModel.handleKotlinPair(it to tid, viewModel.getObjectResultT())
    }
}
