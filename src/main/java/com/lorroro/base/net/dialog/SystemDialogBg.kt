/*
 * Carries three non-null strings through an Android Parcel. The no-argument constructor creates an
 * instance, and the Parcel constructor then fills it in the same order writeToParcel uses.
 */
package com.lorroro.base.net.dialog

import android.os.Parcel
import android.os.Parcelable

class SystemDialogBg(): Parcelable {
    var link: String = ""
    var statSign: String = ""
    var pic_url: String = ""

    constructor(source: Parcel) : this() {
        // The !! throws if the parcel holds a null string here; writeToParcel never writes null,
        // since the fields are non-null.
        link = source.readString()!!
        statSign = source.readString()!!
        pic_url = source.readString()!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(link)
        dest.writeString(statSign)
        dest.writeString(pic_url)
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
