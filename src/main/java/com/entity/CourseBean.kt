/*
 * Carries one course's details and chapter list, and lets Android pass it between components by
 * flattening it into a Parcel. writeToParcel writes the fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. Because of this,
 * the two must always change together.
 */
package com.entity

import android.os.Parcel
import android.os.Parcelable

class CourseBean(
        var course_id: String = "",
        var title: String = "",
        var desc: String = "",
        var spec_img: String = "",
        var original_price: String = "",
        var price: String = "",
        var chapter_num: String = "",
        var duration: String = "",
        var is_evaluated: Int = 0,
        var status: String = "",
        var is_owner: Int = 0,
        var h5_url: String = "",
        var video_url: String = "",
        var share_info: ApiShareInfo?,
        var chapter_list: ArrayList<Chapter> = arrayListOf(),
        var teacher_img: String = "",
        var is_try: Int = 0,
        var is_receive: Int = 0,
        var course_tag: ArrayList<String>? = arrayListOf(),
        var is_free: Int = 0,
        var id: String = ""
) : Parcelable {
    /**
     * Rebuilds a course by reading values by position only. Any string read as null becomes an
     * empty string, and a null chapter list becomes an empty list.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readParcelable(ApiShareInfo::class.java.classLoader),
            parcel.createTypedArrayList(Chapter.CREATOR) ?: arrayListOf(),
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readInt()
    ) {
    }

    /**
     * The order here must exactly mirror the secondary constructor: eighteen values with strings
     * and ints interleaved, because a Parcel stores no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(course_id)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(spec_img)
        parcel.writeString(original_price)
        parcel.writeString(price)
        parcel.writeString(chapter_num)
        parcel.writeString(duration)
        parcel.writeInt(is_evaluated)
        parcel.writeString(status)
        parcel.writeInt(is_owner)
        parcel.writeString(h5_url)
        parcel.writeString(video_url)
        // share_info may be null; writeParcelable records a null marker, and readParcelable then
        // returns null on the reading side.
        parcel.writeParcelable(share_info, flags)
        parcel.writeTypedList(chapter_list)
        parcel.writeString(teacher_img)
        parcel.writeInt(is_try)
        parcel.writeInt(is_receive)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR exposes it as a static CREATOR field, which is where
     * Android's Parcelable machinery looks for the creator.
     */
    companion object CREATOR : Parcelable.Creator<CourseBean> {
        override fun createFromParcel(parcel: Parcel): CourseBean {
            return CourseBean(parcel)
        }

        override fun newArray(size: Int): Array<CourseBean?> {
            return arrayOfNulls(size)
        }
    }
}
