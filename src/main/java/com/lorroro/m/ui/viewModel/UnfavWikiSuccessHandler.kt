package com.lorroro.m.ui.viewModel

import com.lorroro.lib.web.ApiModel
import kotlin.jvm.functions.Function1

/**
 * 成功处理 lambda 类
 * - 捕获 ViewModel 引用和 goodsId
 * - 用于 unfavWiki 方法
 */
internal class UnfavWikiSuccessHandler(
    private val viewModel: BehaviorSuspendViewModel,
    private val goodsId: String
) : Function1<ApiModel<Any>, Unit> {
    /**
     * Pairs the response with the captured goodsId before posting to unfavWikiLiveData.
     */
    override fun invoke(it: ApiModel<Any>) {
        viewModel.handleKotlinPair(it to goodsId, viewModel.getObjectResultN())
    }
}
