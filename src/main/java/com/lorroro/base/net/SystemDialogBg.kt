/*
 * Holds three strings and parcels them. The secondary constructor reads link, statSign and pic_url
 * back in the same order writeToParcel wrote them.
 */
package com.lorroro.base.net

import android.os.Parcel
import android.os.Parcelable

class SystemDialogBg() : Parcelable {
    var link: String = ""

    var statSign: String = ""

    var pic_url : String = ""

    /**
     * Each read uses !!, so a null string in any slot throws. Because the fields are non-null,
     * writeToParcel itself never writes one.
     */
    constructor(source: Parcel) : this() {
        this.link = source.readString()!!
        this.statSign = source.readString()!!
        this.pic_url = source.readString()!!

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.link)
        dest.writeString(this.statSign)
        dest.writeString(this.pic_url)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemDialogBg> = object : Parcelable.Creator<SystemDialogBg> {
            override fun createFromParcel(source: Parcel): SystemDialogBg {
                return SystemDialogBg(source)
            }

            override fun newArray(size: Int): Array<SystemDialogBg?> {
                return arrayOfNulls(size)
            }
        }
    }
}
