/*
 * Hands a successful banner-article response to dispatchApiData together with bannerArticles as
 * the target for its data.
 */
package com.lorroro.m.ui.homepage.viewModel

import com.entity.BannerArticleInfo
import com.lorroro.lib.web.ApiModel

internal class ArticleDraftSuccessCallback(private val model: HomePageViewModel): (ApiModel<BannerArticleInfo>) -> Unit {
  override fun invoke(it: ApiModel<BannerArticleInfo>) {
    model.dispatchApiData(it,model.bannerArticles)
  }
}
