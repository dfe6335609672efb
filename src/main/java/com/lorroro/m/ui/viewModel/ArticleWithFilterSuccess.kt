/*
 * Pairs a successful filtered article response with a freshly built RequestData holding the search
 * type, keyword and page. It passes the pair to handleApiPair for articleWithFilter.
 */
package com.lorroro.m.ui.viewModel

import android.util.Pair
import com.entity.ContentInfo
import com.entity.Rows
import com.entity.UserCenterFilterArticleInfo
import com.lorroro.lib.web.ApiModel

internal class ArticleWithFilterSuccess constructor(private val searchType: Int, private val keyword: String, private val page: Int, private val viewModel: UserCenterViewModel) : (ApiModel<Rows<ContentInfo>>) -> Unit {
    override fun invoke(it: ApiModel<Rows<ContentInfo>>) {
        // Filled with the same three fields as in ArticleWithFilterError, so success and failure
        // describe the request the same way.
        val data = UserCenterFilterArticleInfo.RequestData()
        data.dataType = searchType
        data.tag = keyword
        data.page = page
        viewModel.handleApiPair(Pair(it, data), viewModel.articleWithFilter)
    }
}
