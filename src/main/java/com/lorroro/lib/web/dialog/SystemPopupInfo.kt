/*
 * Holds the settings for one system popup: text, colours, sizes, images, buttons, background and
 * links, plus a few mutable fields such as desc, close and tag. It implements Parcelable so it can
 * be passed between Android components. writeToParcel flattens every field, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same fixed order.
 */
package com.lorroro.lib.web.dialog

import android.os.Parcel
import android.os.Parcelable

/**
 *  description : 系统提示的Bean
 */
data class SystemPopupInfo(
        val button_list: List<SystemButtonInfo>?,
        val img_url: String?,

        var desc: String?,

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
        var tag: String?,
        var bg_color: String?,
        var bg_transparent: Float,
        var show_type: Int,
        var desc_hyperlink: HyperLink?,
        var res_url: String?,
        var ad_state: String?,
        var show_check: Int,
) : Parcelable {
    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them. The
     * reads are positional, so changing, adding or removing a field in one place without the other
     * shifts every later value. A list written as null comes back as null from
     * createTypedArrayList.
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
        parcel.readParcelable(SystemDialogText::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readParcelable(HyperLink::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    /**
     * Writes all 27 fields in constructor-parameter order. Nested objects use writeParcelable with
     * the same flags, so their classes must be Parcelable and read with a matching class loader.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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
        parcel.writeString(tag)
        parcel.writeString(bg_color)
        parcel.writeFloat(bg_transparent)
        parcel.writeInt(show_type)
        parcel.writeParcelable(desc_hyperlink, flags)
        parcel.writeString(res_url)
        parcel.writeString(ad_state)
        parcel.writeInt(show_check)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this named companion through the static CREATOR field when it unparcels a
     * SystemPopupInfo; it forwards to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<SystemPopupInfo> {
        override fun createFromParcel(parcel: Parcel): SystemPopupInfo {
            return SystemPopupInfo(parcel)
        }

        /**
         * Returns a nulls-filled array of the requested size for typed-array unparceling.
         */
        override fun newArray(size: Int): Array<SystemPopupInfo?> {
            return arrayOfNulls(size)
        }
    }
}
