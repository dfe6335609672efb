package com.lorroro.m.ui.viewModel

import com.lorroro.lib.web.ApiModel
import kotlin.jvm.functions.Function1

/**
 * 成功处理 lambda 类
 * - 捕获 ViewModel 引用和 ids
 * - 用于 unCollectNotes 方法
 */
internal class UnCollectNotesSuccessHandler(
    private val viewModel: BehaviorSuspendViewModel,
    private val ids: String
) : Function1<ApiModel<Any>, Unit> {
    /**
     * Pairs the response with the captured ids string, passed through as one value.
     */
    override fun invoke(it: ApiModel<Any>) {
        viewModel.handleKotlinPair(it to ids, viewModel.getObjectResultU())
    }
}
