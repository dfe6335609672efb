/*
 * Holds the content and styling of a system popup (text, colours, sizes, image, buttons, close and
 * disappear settings, and nested background, picture and text areas) and moves it across Android
 * Parcels. The secondary constructor reads values back in exactly the order writeToParcel writes
 * them, and CREATOR rebuilds instances from a Parcel through that constructor.
 */
package com.lorroro.base.net.dialog

import android.os.Parcel
import android.os.Parcelable

/**
 * The default of statSign applies only when the primary constructor is called without it, so a
 * parcel holding null still produces null.
 */
data class SystemPopupInfo(
    val button_list: List<SystemButtonInfo>?,
    val img_url: String?,
    val desc: String?,
    val title: String?,
    val sub_type: Int,
    val link: String?,
    var statSign: String? = "",
    val desc_color: String?,
    val title_color: String?,
    val title_size: Int,
    val desc_size: Int,
    val disappear: Int,
    val img_type: Int,
    val show_close: Int,
    val icon_url: String?,
    var close: Int,
    val backgroundArea: SystemDialogBg?,
    val picArea: SystemDialogPic?,
    val textArea: SystemDialogText?,
    var tag:String?
) : Parcelable {
    /**
     * Each read must match the type and position of the corresponding write, or every later field
     * will decode from the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(SystemButtonInfo),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readParcelable(SystemDialogBg::class.java.classLoader),
        parcel.readParcelable(SystemDialogPic::class.java.classLoader),
        parcel.readParcelable(SystemDialogText::class.java.classLoader),
        parcel.readString()
    ) {
    }

    /**
     * Adding or reordering a field here requires the same change in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as a marker that createTypedArrayList turns back into null.
        parcel.writeTypedList(button_list)
        parcel.writeString(img_url)
        parcel.writeString(desc)
        parcel.writeString(title)
        parcel.writeInt(sub_type)
        parcel.writeString(link)
        parcel.writeString(statSign)
        parcel.writeString(desc_color)
        parcel.writeString(title_color)
        parcel.writeInt(title_size)
        parcel.writeInt(desc_size)
        parcel.writeInt(disappear)
        parcel.writeInt(img_type)
        parcel.writeInt(show_close)
        parcel.writeString(icon_url)
        parcel.writeInt(close)
        // Null nested areas are written as null and read back as null.
        parcel.writeParcelable(backgroundArea, flags)
        parcel.writeParcelable(picArea, flags)
        parcel.writeParcelable(textArea, flags)
        parcel.writeString(tag)
    }

    /**
     * Returns 0 because no special objects such as file descriptors are flattened.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates this creator through the field name CREATOR, so the companion must keep that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<SystemPopupInfo> {
        override fun createFromParcel(parcel: Parcel): SystemPopupInfo {
            return SystemPopupInfo(parcel)
        }

        override fun newArray(size: Int): Array<SystemPopupInfo?> {
            return arrayOfNulls(size)
        }
    }

}
