/*
 * Parcelable article record whose fields are all mutable and defaulted, so it can be built without
 * arguments and filled in later.
 */
package com.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class ArticleBaseEntity(
    var aid: String? = "",
    var article_id: String? = "",
    var article_info: ArticleInfoEntity? = ArticleInfoEntity(),
    var counter: PhotoDeedInfo? = null,
    var designer_info: HZUserInfo? = null,
    var nice_living_awards: ArticleLivingAwards? = null,
    var a_p_id: String? = "",
    var a_p_name: String? = "",
    var photo_ids: ArrayList<String> = ArrayList(),
    var recommend_banner: ItemBannerInfo? = null,
    var share_info: ApiShareInfo? = null,// 作品分享信息
    var show_style: Int = 0,
    var user_info: HZUserInfo? = null
) : Parcelable
