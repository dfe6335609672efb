/*
 * A parcelable background for a dialog, holding a link, a sign string and an image URL.
 */
package com.lorroro.lib.web.dialog

import android.os.Parcel
import android.os.Parcelable

class SystemDialogBg() : Parcelable {
    var link: String? = ""//连接
    var statSign: String? = ""//标记
    var pic_url: String? = ""//图片地址


    /**
     * Starts from the no-argument defaults and then overwrites all three fields, so a null written
     * for a field comes back as null rather than the empty default.
     */
    constructor(parcel: Parcel) : this() {
        link = parcel.readString()
        statSign = parcel.readString()
        pic_url = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeString(statSign)
        parcel.writeString(pic_url)
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SystemDialogBg> {
        override fun createFromParcel(parcel: Parcel): SystemDialogBg {
            return SystemDialogBg(parcel)
        }

        override fun newArray(size: Int): Array<SystemDialogBg?> {
            return arrayOfNulls(size)
        }
    }
}
