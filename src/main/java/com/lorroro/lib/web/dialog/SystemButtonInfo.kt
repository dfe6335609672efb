/*
 * A parcelable description of a button made of eight nullable strings, such as its text, colours,
 * image and links.
 */
package com.lorroro.lib.web.dialog

import android.os.Parcel
import android.os.Parcelable

class SystemButtonInfo(
    //背景色
    val background_color: String?,
    //落地页链接
    val link: String?,
    //文字
    val title: String?,
    //文字颜色
    val color: String?,
    val scenes_type: String?,
    //统计标志
    val statSign: String?,
    val pic_url: String?,
    val download_url: String?
) : Parcelable {

    /**
     * The eight readString calls follow the writeString order in writeToParcel. Because every
     * field is a String, a mismatch would not fail but would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // A null field is written as null and comes back as null, so no default is substituted on
        // the way through.
        parcel.writeString(background_color)
        parcel.writeString(link)
        parcel.writeString(title)
        parcel.writeString(color)
        parcel.writeString(scenes_type)
        parcel.writeString(statSign)
        parcel.writeString(pic_url)
        parcel.writeString(download_url)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SystemButtonInfo> {
        override fun createFromParcel(parcel: Parcel): SystemButtonInfo {
            return SystemButtonInfo(parcel)
        }

        override fun newArray(size: Int): Array<SystemButtonInfo?> {
            return arrayOfNulls(size)
        }
    }

}
