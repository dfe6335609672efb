/*
 * A parcelable bundle for one dialog: optional popup content and intent settings, plus type, time
 * and test values.
 */
package com.lorroro.lib.web.dialog

import android.os.Parcel
import android.os.Parcelable

class SystemDialogBean(
    var popup_info: SystemPopupInfo? = null,
    var intent: Intent?,
    val type: Int,
    var time: Long,
    var test: Int
) : Parcelable {

    /**
     * Nested objects are read with their own class loaders, in the order they were written.
     * Because writeParcelable records a null, a missing popup_info or intent comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SystemPopupInfo::class.java.classLoader),
        parcel.readParcelable(Intent::class.java.classLoader),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flags are handed down so that nested objects see the same write context.
        parcel.writeParcelable(popup_info, flags)
        parcel.writeParcelable(intent, flags)
        parcel.writeInt(type)
        parcel.writeLong(time)
        parcel.writeInt(test)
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
