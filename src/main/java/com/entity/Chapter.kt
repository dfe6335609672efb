/*
 * A course chapter's ids, name, video data, sort, duration and try flag, read from JSON by Gson
 * and passed between Android components through a hand-written Parcelable. writeToParcel writes
 * the eight strings and then is_try, and the Parcel constructor reads them back in exactly that
 * order, so any added field must go into both at the same position.
 */
package com.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Chapter(
       //课程id
     @SerializedName("course_id")   val course_id: String,
        @SerializedName("name")
     val name: String,
        @SerializedName("id")
     val id: String,
        @SerializedName("video_id")
     val video_id: String,
        @SerializedName("video_url")
     val video_url: String,
        @SerializedName("pic_url")
     val pic_url: String,
        @SerializedName("sort")
     val sort: String,
        @SerializedName("duration")
     val duration: String,
        //是否可以试看 大于0可以试看
        @SerializedName("is_try")
     val is_try: Int): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(course_id)
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(video_id)
        parcel.writeString(video_url)
        parcel.writeString(pic_url)
        parcel.writeString(sort)
        parcel.writeString(duration)
        parcel.writeInt(is_try)


    }

    /**
     * Each null string read from the parcel becomes "", so a rebuilt Chapter never holds a null
     * string.
     */
    constructor(parcel: Parcel) : this (
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
    parcel.readInt())

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static field named CREATOR to rebuild Chapter instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Chapter> {
        override fun createFromParcel(parcel: Parcel): Chapter {
            return Chapter(parcel)
        }

        override fun newArray(size: Int): Array<Chapter?> {
            return arrayOfNulls(size)
        }
    }

}
