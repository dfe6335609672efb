package com.lorroro.m.ui.viewModel

import com.lorroro.lib.web.ApiModel
import kotlin.jvm.functions.Function1

/**
 * 成功处理 lambda 类
 * - 捕获 ViewModel 引用和 answerId
 * - 用于 setTalkPush 方法
 */
internal class TalkPushSuccessHandler(
    private val viewModel: BehaviorSuspendViewModel,
    private val answerId: String
) : Function1<ApiModel<Any>, Unit> {
    /**
     * Pairs the response with the captured answerId before posting to talkPushLiveData.
     */
    override fun invoke(it: ApiModel<Any>) {
        viewModel.handleKotlinPair(it to answerId, viewModel.getObjectResultV())
    }
}
