/*
 * One ranked item that can be packed into a Parcel and rebuilt from it. writeToParcel writes four
 * strings, the rank int, then two more strings, and CREATOR passes the Parcel to the secondary
 * constructor, which reads them back in that order.
 */
package com.entity

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * @property basic_id String?
 * @property wiki_id String?
 * @property title String?
 * @property brand_name String?
 * @property top Int //排行榜上 第几名
 * @property cover_img String //封面图
 * @property actual_min_price String 实际最低价
 * @constructor
 */
class RankingSubEntity(
    val basic_id: String?,
    val wiki_id: String?,
    val title: String?,
    val brand_name: String?,
    val top: Int,
    val cover_img: String,
    val actual_min_price: String
) :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(basic_id)
        parcel.writeString(wiki_id)
        parcel.writeString(title)
        parcel.writeString(brand_name)
        // The only int, between the two groups of strings, so the read order must keep it fifth.
        parcel.writeInt(top)
        parcel.writeString(cover_img)
        parcel.writeString(actual_min_price)
    }


    companion object CREATOR : Parcelable.Creator<RankingSubEntity> {
        override fun createFromParcel(parcel: Parcel): RankingSubEntity {
            return RankingSubEntity(parcel)
        }

        override fun newArray(size: Int): Array<RankingSubEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Swapping two string reads would not fail but would silently exchange their values; null
     * cover_img or actual_min_price become empty strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
        , parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )


}
