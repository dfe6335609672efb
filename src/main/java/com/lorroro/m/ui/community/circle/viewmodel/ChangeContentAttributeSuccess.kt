/*
 * Ignores the returned string and publishes the photoId plus a tip chosen by operateValue.
 */
package com.lorroro.m.ui.community.circle.viewmodel

class ChangeContentAttributeSuccess(
    private val viewModel: CircleFragmentViewModel,
    private val photoId: String?,
    private val operateValue: String,
) : (String?) -> Unit {

    override fun invoke(p1: String?) {
        viewModel.messageText.value = photoId ?: ""
        // Only exactly "0" selects the cancel text; any other value selects the marked text.
        viewModel.tipText.value = if (operateValue == "0") "取消成功" else "标记成功"
    }
}
