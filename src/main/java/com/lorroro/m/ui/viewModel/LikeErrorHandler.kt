package com.lorroro.m.ui.viewModel

/**
 * 错误处理 lambda 类
 * - 捕获 ViewModel 引用
 * - 转发异常给 ViewModel
 * The failure reaches postError alone, with no object id.
 */
class LikeErrorHandler(
    private val model: BehaviorSuspendViewModel
) : Function1<Exception, Unit> {
    /**
     * Forwards the exception unchanged; no request data is captured for this handler.
     */
    override fun invoke(p1: Exception) {
        model.postError(p1)
    }
}
