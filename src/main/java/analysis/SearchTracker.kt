/*
 * Top-level functions that report page views to EventTracker. Each builds a small map of page
 * properties, picks an event name and passes both with the previous page's name. No state is kept
 * between calls. trackArticleDetail is the only one that goes through trackPageView with a
 * fragment; the rest use trackPage.
 */
@file:JvmName("SearchTracker")

package analysis

import android.app.Activity
import androidx.fragment.app.Fragment
import com.lorroro.analysis.gio.EventTracker

/**
 * Gio: 文章详情页
 */
fun trackArticleDetail(
    activity: Activity, fragment: Fragment, prePage: String, page_id: String,
    owner_type: String, owner_uid: String
    , isQuality: Int, goodsNum: Int,
) {
    // Any positive goodsNum is sent as is_goods "1", so 3 gives "1", while 0 or a negative count
    // gives "0".
    val quality = if (goodsNum > 0) "1" else "0"
    val map = HashMap<String, String>()
    map["page_id"] = page_id
    map["owner_type"] = owner_type
    map["owner_uid"] = owner_uid
    map["is_quality"] = isQuality.toString()
    map["is_goods"] = quality
    EventTracker.trackPageView(activity,fragment, "articleDetail", map,prePage)
}

fun trackDiarySquare(activity: Activity,prePage: String) {
    EventTracker.trackPage(activity, "diary_square", null,prePage)
}

/**
 * Gio: 搜索-中间页
 * 只有部分 type 会上报
 */
fun trackSearchMid(activity: Activity,prePage: String,type: Int) {
    // Only types 2, 4 and 11 to 14 are reported, all as "searchMid". Any other type, for example
    // 3, returns before anything is tracked.
    val eventId = when (type) {
        11, 12, 13, 14-> "searchMid"
        2 -> "searchMid"
        4 -> "searchMid"
        else -> return
    }
    EventTracker.trackPage(activity, eventId, null, prePage)
}

fun trackPhotoList(activity: Activity,prePage: String) {
    EventTracker.trackPage(activity, "photoList", null, prePage)
}

/**
 * Gio: 搜索-查看晒图
 */
fun trackSearchResultPhoto(activity: Activity, keyWord: String) {
    val map = HashMap<String, String>()
    map["page_id"] = keyWord
    // The previous page is always "searchMid" here rather than a value from the caller.
    EventTracker.trackPage(activity, "searchResultPhoto", map, "searchMid")
}

/**
 * Gio: 搜索-文章结果列表
 */
fun trackSearchResultArticle(activity: Activity,prePage: String,page_id: String) {
    val map = HashMap<String, String>()
    map["page_id"] = page_id
    EventTracker.trackPage(activity, "searchResultArticle", map, prePage)
}

/**
 * Gio: 搜索-搜索结果专题
 */
fun trackSearchResultTopic(activity: Activity,prePage: String,page_id: String) {
    val map = HashMap<String, String>()
    map["page_id"] = page_id
    EventTracker.trackPage(activity, "searchResultTopic", map, prePage)
}

/**
 * Gio: 搜索-搜索结果 查看内容
 */
fun trackSearchResult(activity: Activity,prePage: String,searchType: Int?,pageId: String?) {
    // A null searchType reports nothing.
    searchType?.let {
        val map = HashMap<String, String>()
        // A null pageId is sent as an empty string, so the key is always present.
        map["page_id"] = pageId ?: ""
        // Unknown types fall back to contents, so 5 reports "searchResultContents".
        val eventId = when (searchType) {
            1 -> "searchResultContents"
            2 -> "searchResultGoods"
            3 -> "searchResultUser"
            else -> "searchResultContents"
        }
        EventTracker.trackPage(activity, eventId, map, prePage)
    }
}
