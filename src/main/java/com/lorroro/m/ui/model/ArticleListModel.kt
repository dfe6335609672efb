/*
 * Repository that chooses one of four Api requests from an integer type code. The chosen response
 * goes through executeResponse and is wrapped in a Result by safeApiCall.
 */
package com.lorroro.m.ui.model

import com.entity.ArticleAndBlankInfoList
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class ArticleListModel : BaseRepository() {
    suspend fun getArticleListHotOrTime(uid: String?, searchType: String?, page: String?, articleType: Int): Result<ApiModel<ArticleAndBlankInfoList>> {
        return safeApiCall(call = {
            executeResponse(
                    when (articleType) {
                        // Types 0 and 1 send uid, searchType and page, to the article endpoint and
                        // the blank endpoint respectively.
                        0 -> RetrofitManager.createServiceDefaultTimeout(Api::class.java).getUserArticleList(uid, searchType, page)
                        1 -> RetrofitManager.createServiceDefaultTimeout(Api::class.java).getUserBlank(uid, searchType, page)
                        // Type 9 sends only uid and ignores searchType and page. Any other value,
                        // such as 5, falls to the guide list, which uses createServiceT instead of
                        // the default-timeout service and ignores uid.
                        9 -> RetrofitManager.createServiceDefaultTimeout(Api::class.java).getBindArticleList(uid)
                        else -> RetrofitManager.createServiceT(Api::class.java).getGuideList(searchType, page)
                    }
            )
        })
    }
}
