/*
 * Holds the data for one system popup (buttons, image, text, colours, sizes, flags and three
 * nested area objects) and flattens it to and from an Android Parcel. writeToParcel writes the
 * nineteen fields in a fixed order. CREATOR.createFromParcel passes the Parcel to the secondary
 * constructor, which reads them back in that same order.
 */
package com.lorroro.base.net

import android.os.Parcel
import android.os.Parcelable

/**
 * 系统弹窗统一信息
 */
data class SystemPopupInfo(
    val button_list: MutableList<SystemButtonInfo>?, //系统弹窗按钮列表
    val img_url: String?,
    val desc: String?,
    val title: String?,
    val sub_type: Int,
    val link: String?,
    val statSign: String?,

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
    val textArea: SystemDialogText?
): Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them. Reordering, or changing a read
     * or write type on only one side, shifts every later field. A list or nested area that was
     * written as null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(SystemButtonInfo.CREATOR),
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
        parcel.readParcelable(SystemDialogText::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeTypedList writes a count of -1 for a null list, which createTypedArrayList turns
        // back into null.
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
        parcel.writeParcelable(backgroundArea, flags)
        parcel.writeParcelable(picArea, flags)
        parcel.writeParcelable(textArea, flags)
    }

    /**
     * Returning 0 declares that the flattened data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR, and naming the companion object CREATOR
     * exposes it as that field.
     */
    companion object CREATOR : Parcelable.Creator<SystemPopupInfo> {
        override fun createFromParcel(parcel: Parcel): SystemPopupInfo {
            return SystemPopupInfo(parcel)
        }

        /**
         * Used when an array of these objects is unmarshalled, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<SystemPopupInfo?> {
            return arrayOfNulls(size)
        }
    }
}
