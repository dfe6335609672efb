/*
 * An exception handler that drops whatever Exception it is given.
 */
package com.lorroro.m.ui.homepage.home.research

object BindViewModelErrorHandler6 : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        // 异常不做处理
    }
}
