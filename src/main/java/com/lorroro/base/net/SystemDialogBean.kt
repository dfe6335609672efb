/*
 * Pairs a SystemPopupInfo with an integer type and parcels them. The nested object is written
 * first and the int second, so the Parcel constructor reads them in that order.
 */
package com.lorroro.base.net

import android.os.Parcel
import android.os.Parcelable

class SystemDialogBean(val popup_info: SystemPopupInfo, val type: Int) : Parcelable {
    /**
     * The !! throws if the parcel held null where the nested object was expected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<SystemPopupInfo>(SystemPopupInfo::class.java.classLoader)!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(popup_info, flags)
        parcel.writeInt(type)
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

}
