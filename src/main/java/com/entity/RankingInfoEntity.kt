/*
 * Holds one ranking's metadata and its optional list of entries, and lets an instance travel
 * between Android components through a Parcel. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor reads them back in that same order, so the two must change together.
 * CREATOR is the hook the framework calls to rebuild an instance from that constructor.
 */
package com.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

/**
 * 排行榜信息
 * @property ranking_id Int
 * @property ranking_name String?
 * @property ranking_title String?
 * @property background_color String?
 * @property link String
 * @property top_num Int //最多展示多少名
 * @property user_count Int //用户数量
 * @property type Int //排行榜的类型
 * @property ranking_list ArrayList<RankingSubEntity>? //不会从 Parcel 中恢复
 * @constructor
 */
class RankingInfoEntity(
    val ranking_id: Int,
    val ranking_name: String?,
    val ranking_title: String?,
    val background_color: String?,
    val link: String,
    val top_num: Int,
    val user_count: Int,
    val type: Int,
    val ranking_list: ArrayList<RankingSubEntity>?
) :
    Parcelable {

    override fun toString(): String {
        return "RankingInfoEntity(ranking_id=$ranking_id, ranking_name=$ranking_name, " +
            "ranking_title=$ranking_title, link=$link, top_num=$top_num, " +
            "user_count=$user_count, type=$type, ranking_list=$ranking_list)"
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ranking_id)
        parcel.writeString(ranking_name)
        parcel.writeString(ranking_title)
        parcel.writeString(background_color)
        parcel.writeString(link)
        parcel.writeInt(top_num)
        parcel.writeInt(user_count)
        parcel.writeInt(type)
        // Written last, so the reading constructor can skip it without shifting the reads of the
        // earlier fields.
        parcel.writeList(ranking_list)
    }


    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field the Parcelable framework
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<RankingInfoEntity> {
        override fun createFromParcel(parcel: Parcel): RankingInfoEntity {
            return RankingInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<RankingInfoEntity?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * A null link read back becomes an empty string, because the link property is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        null
    )


}
