/*
 * Holds one decoration diary book, filled by Gson from the JSON keys named in each @SerializedName
 * and passed between Android components as a Parcelable generated by @Parcelize. Some Kotlin names
 * differ from their keys: room_type fills houseRoom, house_type fills houseStatus and image_list
 * fills coverImg. Every parameter has a default, so Kotlin also generates a no-argument
 * constructor, and a key absent from the JSON leaves its empty string, empty list or zero.
 */
package com.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/** 装修日记 **/
@Parcelize
class UserDiaryBook(
        /** 装修日记ID **/
        @SerializedName("diary_book_id") var diaryBookId: String?  ="",
        /** 装修日记名称 **/
        @SerializedName("diary_book_name") var diaryBookName: String?  ="",
        /** 设计师ID **/
        @SerializedName("designer_id")  var designerId: String? = "",
        /** 设计师名称 **/
        @SerializedName("designer_name") var designerName: String? = "",
        /** 装修公司ID **/
        @SerializedName("decoration_company_id") var decorationCompanyId: String? = "",
        /** 装修公司名称 **/
        @SerializedName("decoration_company_name") var decorationCompanyName: String? = "",
        /** 城市 **/
        @SerializedName("city") var city: String? = "",
        /** 所在区域 **/
        @SerializedName("area_code")  var areaCode: String? = "",
        /** 房型 **/
        @SerializedName("room_type") var houseRoom: String? = "",
        /** 房屋现状 **/
        @SerializedName("house_type") var houseStatus: String? = "",
        /** 房屋面积 **/
        @SerializedName("house_area") var houseArea: String? = "",
        @SerializedName("image_list")  var coverImg: List<String>? = emptyList(),
        /** 是否关注 **/
        @SerializedName("is_watched")  var isWatched: Int? = 0,
        @SerializedName("statSign")  var statSign: String? = "",
        /** 日记数量 **/
        @SerializedName("num") var num: Int? = 0,
        @SerializedName("last_stage_name") var lastStageName :String? = "",
        @SerializedName("last_stage_id") var lastStageId :String? = "",
        /**关注人数**/
        @SerializedName("follower_num") var follower_num :String? = "",
        @SerializedName("cover_image_id") var cover_image_id :String? = ""
) : Parcelable {
        /**
         * isWatched defaults to 0, the same value as HAS_NOT_WATCH_DIARY_BOOK, so a book with no
         * is_watched value compares as not followed.
         */
        companion object {

                /** 未关注中日记 **/
                val HAS_NOT_WATCH_DIARY_BOOK = 0

                /** 已关注中日记 **/
                val HAS_WATCH_DIARY_BOOK = 1
        }
}
