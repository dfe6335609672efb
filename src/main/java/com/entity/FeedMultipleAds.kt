/*
 * Parcelable holder of four optional ContentInfo sections, plus nested parcelable types for a hot
 * entry and its items.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class FeedMultipleAds : Parcelable {

    var roof: ContentInfo? = null
    var ranking: ContentInfo? = null
    var carousel: ContentInfo? = null
    var today_article: ContentInfo? = null

    @Parcelize
    class FeedMultipleAdsHot : Parcelable {
        companion object {
            /**
             * Named value that callers can compare against type.
             */
            const val TYPE_GOODS_RANKING = 1210
        }
        var type = 0
        var title = ""
        var month = ""
        var subtitle = ""
        var link = ""
        var statSign = ""
        /**
         * The only nullable string here; the other strings default to empty.
         */
        var cover_pic_color: String? = null
        var top_num = ""
        var recommendation = ""
        var rank_designer_info = ArrayList<HZUserInfo>()
        var list = ArrayList<HotData>()
    }

    @Parcelize
    class HotData : Parcelable {
        var id = 0
        var cover_img = ""
        /**
         * An integer here, while FeedMultipleAdsHot keeps top_num as a string.
         */
        var top_num = 0
    }
}
