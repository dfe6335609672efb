/*
 * Carries four ints and three non-null strings through an Android Parcel. It starts from the
 * defaults set by the no-argument constructor and overwrites them when read.
 */
package com.lorroro.base.net.dialog

import android.os.Parcel
import android.os.Parcelable

class SystemDialogPic(): Parcelable {
    var statSign: String = ""
    var link: String = ""
    var pic_url: String = ""
    var position: Int = 0
    var height: Int = 0
    var img_w: Int = 0
    var img_h: Int = 0

    /**
     * The parcel order is position, height, the three strings, then img_w and img_h, which differs
     * from the order the fields are declared in. writeToParcel must keep this same sequence.
     */
    constructor(source: Parcel) : this() {
        position = source.readInt()
        height = source.readInt()
        // The !! throws if a null string is read here.
        statSign = source.readString()!!
        link = source.readString()!!
        pic_url = source.readString()!!
        img_w = source.readInt()
        img_h = source.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(position)
        dest.writeInt(height)
        dest.writeString(statSign)
        dest.writeString(link)
        dest.writeString(pic_url)
        dest.writeInt(img_w)
        dest.writeInt(img_h)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemDialogPic> = object : Parcelable.Creator<SystemDialogPic> {
            override fun createFromParcel(source: Parcel): SystemDialogPic {
                return SystemDialogPic(source)
            }

            override fun newArray(size: Int): Array<SystemDialogPic?> {
                return arrayOfNulls(size)
            }
        }
    }

}
