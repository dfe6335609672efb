/*
 * When a filtered article request fails, this rebuilds a RequestData from the stored search type,
 * keyword and page. It sets that data as the value of filterRequest, and only then hands the
 * exception to postError.
 */
package com.lorroro.m.ui.viewModel

import com.entity.UserCenterFilterArticleInfo

internal class ArticleWithFilterError constructor(private val searchType: Int, private val keyword: String, private val page: Int, private val viewModel: UserCenterViewModel) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        val data = UserCenterFilterArticleInfo.RequestData()
        data.dataType = searchType
        data.tag = keyword
        data.page = page
        viewModel.filterRequest.value = data
        viewModel.postError(it)
    }
}
