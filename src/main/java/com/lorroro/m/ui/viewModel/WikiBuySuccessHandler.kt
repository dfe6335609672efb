package com.lorroro.m.ui.viewModel

import com.lorroro.lib.web.ApiModel
import kotlin.jvm.functions.Function1

/**
 * 成功处理 lambda 类
 * - 捕获 ViewModel 引用和 wikiId 参数
 * - 用于 wikiBuy 方法
 */
internal class WikiBuySuccessHandler(
    private val viewModel: BehaviorSuspendViewModel,
    private val wikiId: String
) : Function1<ApiModel<Any>, Unit> {
    /**
     * Skips handleKotlinPair and ignores the response body; only the flag and wikiId reach observers.
     */
    override fun invoke(it: ApiModel<Any>) {
        // 1 表示已购买
        viewModel.getCountResult().postValue(1 to wikiId)
    }
}
