/*
 * Turns a tap on a feed item into a comment or report screen, reading the item and extra data from
 * the view's tags. commentClickListener rebuilds the shared FromAnalysisInfo through
 * fillActParams, logs the click, then matches the tagged item's class to pick the id it passes to
 * RouteNavigator.openCommentPublish. getContentId and getContentIdKey map ContentInfo.type to an
 * id or a parameter name.
 */
@file:JvmName("CommentActions")

package com.lorroro.m.utils.action

import android.text.TextUtils
import android.view.View
import com.entity.Album
import com.entity.BannerArticle
import com.entity.BannerGuide
import com.entity.BlankInfo
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.PhotoListInfo
import com.entity.RecommendInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.m.R
import com.lorroro.m.router.RouteNavigator
import org.json.JSONException
import org.json.JSONObject

/**
 * Tag value that marks a view as the more-comments entry; any other tag, or no tag, is logged as a
 * comment box click.
 */
val fromCommentMore: String = "from_comment_more" //评论更多

@JvmOverloads
fun commentClickListener(info: FromAnalysisInfo?, pre_page: String, isComment: Boolean = true): View.OnClickListener {
    return View.OnClickListener { view ->
        VdsAgent.lambdaOnClick(view)
        fillActParams(view, info)
        val clickItem = view.getTag(R.id.tag_item)

        if (view.tag != null) {
            val tag = view.tag as String
            if (TextUtils.equals(tag, fromCommentMore)) {
                // 评论更多
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickCommentsMore()
            } else {
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickButtonType("comment_box")
            }
        } else {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickButtonType("comment_box")
        }

        // The click was already logged, so an item lacking its info or user_info is counted but
        // opens nothing; an item of any other class also opens nothing.
        if (clickItem is BannerArticle) {
            if (clickItem.article_info == null || clickItem.user_info == null) {
                return@OnClickListener
            }
            // statSign is copied only when the item has a non-empty one, so otherwise info keeps
            // its earlier sign.
            if (clickItem.statSign != null && !TextUtils.isEmpty(clickItem.statSign) && info != null) {
                info.statSign = clickItem.statSign
            }
            RouteNavigator.openCommentPublish(pre_page, clickItem.article_info.aid, "", if (isComment) "12" else "2", info, "",true)
        } else if (clickItem is BlankInfo) {
            if (clickItem.blank_info == null || clickItem.user_info == null) {
                return@OnClickListener
            }
            if (clickItem.statSign != null && !TextUtils.isEmpty(clickItem.statSign) && info != null) {
                info.statSign = clickItem.statSign
            }
            RouteNavigator.openCommentPublish(pre_page, clickItem.blank_info.bid, "", if (isComment) "12" else "2", info, "",true)
        } else if (clickItem is BannerGuide) {
            if (clickItem.guide_info == null || clickItem.user_info == null) {
                return@OnClickListener
            }
            if (clickItem.statSign != null && !TextUtils.isEmpty(clickItem.statSign) && info != null) {
                info.statSign = clickItem.statSign
            }
            RouteNavigator.openCommentPublish(pre_page, clickItem.guide_info.id, "", if (isComment) "12" else "2", info, "",true)
        } else if (clickItem is PhotoListInfo) {
            if (clickItem.photo_info == null || clickItem.user_info == null) {
                return@OnClickListener
            }
            if (clickItem.statSign != null && !TextUtils.isEmpty(clickItem.statSign) && info != null) {
                info.statSign = clickItem.statSign
            }
            // Photos and albums use the 11 or 1 pair, while articles, blanks and guides use 12 or
            // 2.
            RouteNavigator.openCommentPublish(pre_page, clickItem.photo_info.id, "", if (isComment) "11" else "1", info, "",true)
        }else if (clickItem is Album) {
            if (clickItem.album_info == null) {
                return@OnClickListener
            }
            if (clickItem.user_info == null) {
                return@OnClickListener
            }
            if (!TextUtils.isEmpty(clickItem.statSign) && info != null) {
                info.statSign = clickItem.statSign
            }
            RouteNavigator.openCommentPublish(pre_page, clickItem.album_info?.album_id, "", if (isComment) "11" else "1", info, "",true)
        }
    }
}

/**
 * Reads the id from the nested object that matches type, e.g. type 5 returns blank.blank_info.bid;
 * types 0 and 99 both read the photo id, and any unlisted type returns null.
 */
fun getContentId(contentInfo: ContentInfo): String? {
    return when (contentInfo.type) {
        0, 99 -> contentInfo.photo.photo_info.id
        2 -> contentInfo.guide.guide_info.id
        1 -> contentInfo.article.article_info.aid
        5 -> contentInfo.blank.blank_info.bid

        12 -> contentInfo.album.album_info?.album_id
        else -> null
    }
}

/**
 * Covers types 0, 1, 2 and 5 only, so 99, 12 and all others give null even where getContentId
 * finds an id.
 */
fun getContentIdKey(contentInfo: ContentInfo): String? {
    return when (contentInfo.type) {
        0 -> "photo_id"
        2 -> "guide_id"
        1 -> "article_id"
        5 -> "blank_id"
        else -> null
    }

}

/**
 * Clears act_params, then adds content=ads for an ad tag, the RecommendInfo tag, and a non-empty
 * contents value from tag_contents. Returns the recommend tag, or an empty string if there is
 * none, even when info is null.
 */
fun fillActParams(view: View, info: FromAnalysisInfo?):String?{
    info?.act_params?.clear()
    if (view.getTag(R.id.tag_ad) != null && info != null) {
        info.act_params?.put("content", "ads")
    }

    var tag_name = ""
    val recommendInfo = view.getTag(R.id.tag_recommend_suggest) as? RecommendInfo
    if (recommendInfo != null) {
        if (info != null) {
            info.act_params?.put("tag", recommendInfo.tag)
        }
        tag_name = recommendInfo.tag
    }
    if (view.getTag(R.id.tag_contents) != null) {
        try {
            // The tag is parsed from its toString() form; malformed JSON is caught and logged,
            // leaving only what was added above.
            val jsonObject = JSONObject(view.getTag(R.id.tag_contents).toString())
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val currentKey = keys.next() as String
                // Only the contents key is copied, e.g. {"contents":"abc","x":1} adds contents=abc
                // and ignores x.
                if (TextUtils.equals("contents", currentKey)) {
                    val contents = jsonObject.getString(currentKey)
                    if (!TextUtils.isEmpty(contents) && info != null) {
                        info.act_params?.put("contents", contents)
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
    return tag_name
}

fun routeClickListener(suffix: String?, value: String?, extra: String?, isPost: Boolean): View.OnClickListener {

    return View.OnClickListener { v ->
        VdsAgent.lambdaOnClick(v)
        // Stops here when the navigator has sent the user to log in.
        if (RouteNavigator.redirectIfNotLoggedIn()) {
            return@OnClickListener
        }
        // Builds the key as value:suffix, e.g. 123 and photo give 123:photo; a null part appears
        // as the text null.
        RouteNavigator.openReport("", value + ":" + suffix, extra, isPost)
    }

}
