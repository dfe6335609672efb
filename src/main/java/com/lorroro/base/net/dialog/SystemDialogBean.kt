/*
 * Bundles a SystemPopupInfo, an optional Intent, a type and a time into one Parcelable by writing
 * the two objects as nested parcelables ahead of the int and the long.
 */
package com.lorroro.base.net.dialog

import android.os.Parcel
import android.os.Parcelable

class SystemDialogBean(
        val popup_info: SystemPopupInfo,
        var intent: Intent?,
        val type: Int,
        var time: Long): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(popup_info, flags)
        parcel.writeParcelable(intent, flags)
        parcel.writeInt(type)
        parcel.writeLong(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SystemDialogBean> {
        override fun createFromParcel(parcel: Parcel): SystemDialogBean {
            return SystemDialogBean(parcel)
        }

        override fun newArray(size: Int): Array<SystemDialogBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * readParcelable returns null for a null entry; the !! turns that into an exception for
     * popup_info, while intent may come back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(SystemPopupInfo::class.java.classLoader)!!,
            parcel.readParcelable(Intent::class.java.classLoader),
            parcel.readInt(),
            parcel.readLong())
}
