package com.lorroro.m.ui.viewModel

import com.lorroro.lib.web.ApiModel
import kotlin.jvm.functions.Function1

/**
 * 成功处理 lambda 类
 * - 捕获 ViewModel 引用和 wikiId 参数
 * - 用于 wikiUnBuy 方法
 */
internal class WikiUnBuySuccessHandler(
    private val viewModel: BehaviorSuspendViewModel,
    private val wikiId: String
) : Function1<ApiModel<Any>, Unit> {
    /**
     * Shares getCountResult with the buy handler; only the 0 or 1 flag separates them.
     */
    override fun invoke(it: ApiModel<Any>) {
        // 0 表示取消购买
        viewModel.getCountResult().postValue(0 to wikiId)
    }
}
