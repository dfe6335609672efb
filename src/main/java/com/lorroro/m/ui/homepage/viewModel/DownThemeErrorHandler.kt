/*
 * Download failure callback that only logs an error entry containing the given name.
 */
package com.lorroro.m.ui.homepage.viewModel

import com.lorroro.base.utils.LogUtils

internal class DownThemeErrorHandler(
    private val name: String?
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        LogUtils.error("jdoe", "下载失败$name")
    }
}
