/*
 * Callbacks for taps on the rows and filter slots of the article list.
 */
package com.lorroro.m.ui.composition.shareHouse.article

import android.view.View

interface ArticleListItemClickListener {
    fun onClickArticle(v: View)

    fun onClickBanner(v: View)

    fun onClickGuide(v: View)

    fun onClickFilter(v: View)

    fun onClickAddress(v: View)
    fun onCollectArticle(v: View)
}
