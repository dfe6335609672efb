package com.lorroro.m.ui.viewModel

import com.lorroro.lib.web.ApiModel
import kotlin.jvm.functions.Function1

/**
 * 成功处理 lambda 类
 * - 捕获 ViewModel 引用和 status 参数
 * - 用于 setDynamicStatus 方法
 */
internal class StatusSuccessHandler(
    private val viewModel: BehaviorSuspendViewModel,
    private val status: Int
) : Function1<ApiModel<Any>, Unit> {
    /**
     * Pairs the response with the captured status Int before posting to dynamicStatusLiveData.
     */
    override fun invoke(it: ApiModel<Any>) {
        viewModel.handleKotlinPair(it to status, viewModel.getIntegerResult())
    }
}
