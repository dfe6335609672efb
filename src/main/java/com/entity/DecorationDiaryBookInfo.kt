/*
 * Parcelable diary-book payload bundling author, related wiki images, wiki tabs, share data and
 * the diary book; every parameter has a default, allowing a no-argument constructor.
 */
package com.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DecorationDiaryBookInfo(
        val type: Int? = 0,
        val user_info: HZUserInfo? = HZUserInfo(),
        val relate_wiki_info: RelateWikiInfo? = RelateWikiInfo(),
        val wiki_select_list: ArrayList<WikiTab?>? = arrayListOf(),
        val statSign: String? = "",
        val share_info: ApiShareInfo? = ApiShareInfo(),
        val dec_diarybook_info: UserDiaryBook? = UserDiaryBook()
) :Parcelable {
        @Parcelize
        data class RelateWikiInfo(
                val image_list: List<String>? = emptyList(),
                val num: Int? = 0
        ) :Parcelable
        /**
         * Both fields are non-null with no defaults, so each must be supplied.
         */
        @Parcelize
        data class WikiTab(
                val type: String,
                val value: String
        ) :Parcelable
}
