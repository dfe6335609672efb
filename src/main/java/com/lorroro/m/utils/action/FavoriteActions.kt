/*
 * Toggles the favorite state of a tagged feed item: when is_favorited is 0 it favorites and sends
 * a feed_favorite tracking event, otherwise it removes the favorite without tracking. act_params
 * is refilled by fillActParams first, and the item's statSign is copied onto the shared info
 * before the view model call.
 */
@file:JvmName("FavoriteActions")

package com.lorroro.m.utils.action

import android.view.View
import com.entity.BannerArticle
import com.entity.BannerGuide
import com.entity.BlankInfo
import com.entity.FromAnalysisInfo
import com.entity.PhotoListInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.R
import com.lorroro.m.ui.viewModel.BehaviorViewModel

/**
 * Photos use likePhoto and disLikePhoto; articles, blanks and guides use favourite and
 * disFavourite with codes 2, 5 and 3. Any other item class, or a null nested info, does nothing
 * after act_params is filled.
 */
fun favoriteListener(source: String?, info: FromAnalysisInfo?, model: BehaviorViewModel?): View.OnClickListener {
    return View.OnClickListener { v ->
        VdsAgent.lambdaOnClick(v)
        fillActParams(v, info)
        when (val obj = v.getTag(R.id.tag_item)) {
            is PhotoListInfo -> {
                // Unlike the other branches, statSign is copied before the null check, so a photo
                // without photo_info still changes info.
                info?.statSign = obj.statSign
                val photoListInfo = obj.photo_info ?: return@OnClickListener
                if (photoListInfo.is_favorited == 0) {
                    model?.likePhoto(photoListInfo.id, info)
                    ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeEvent("feed_favorite", obj.photo_info.id, "note")
                } else {
                    model?.disLikePhoto(photoListInfo.id, info)
                }
            }
            is BannerArticle -> {
                val article = obj.article_info ?: return@OnClickListener
                info?.statSign = obj.statSign
                if (article.is_favorited == 0) {
                    ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeEvent("feed_favorite", obj.article_info.aid, "article")
                    model?.favourite("2", obj.article_info.aid, info)
                } else {
                    model?.disFavourite("2", article.aid, info)
                }
            }
            is BlankInfo -> {
                val blankInfo = obj.blank_info ?: return@OnClickListener
                info?.statSign = obj.statSign
                if (blankInfo.is_favorited == 0) {
                    ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeEvent("feed_favorite", obj.blank_info.bid, "blank")
                    model?.favourite("5", obj.blank_info.bid, info)
                } else {
                    model?.disFavourite("5", blankInfo.bid, info)
                }
            }
            is BannerGuide ->{
                val guide_info = obj.guide_info ?: return@OnClickListener
                info?.statSign = obj.statSign
                if (guide_info.is_favorited == 0) {
                    ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeEvent("feed_favorite", obj.guide_info.id, "guide")
                    model?.favourite("3", obj.guide_info.id, info)
                } else {
                    model?.disFavourite("3", guide_info.id, info)
                }
            }
        }
    }
}
