/*
 * Holds the data for one picture dialog (position, height, tracking signature, link, image URL and
 * image size) and passes it between Android components as a Parcel, writing and reading its seven
 * fields in one fixed order.
 */
package com.lorroro.lib.web.dialog

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class SystemDialogPic() : Parcelable {
    var position: Int = 0
    var height: Int = 0                 //弹窗高
    var statSign: String? = ""          //埋点签名
    var link: String? = ""              //链接
    var pic_url: String? = ""           //图片链接
    var img_w: Int = 0
    var img_h: Int = 0

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing the order on
     * either side shifts every later value.
     */
    constructor(source: Parcel) : this() {
        position = source.readInt()
        height = source.readInt()
        statSign = source.readString()
        link = source.readString()
        pic_url = source.readString()
        img_w = source.readInt()
        img_h = source.readInt()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(position)
        dest.writeInt(height)
        dest.writeString(statSign)
        dest.writeString(link)
        dest.writeString(pic_url)
        dest.writeInt(img_w)
        dest.writeInt(img_h)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemDialogPic> = object : Parcelable.Creator<SystemDialogPic> {
            override fun createFromParcel(source: Parcel): SystemDialogPic = SystemDialogPic(source)
            override fun newArray(size: Int): Array<SystemDialogPic?> = arrayOfNulls(size)
        }
    }
}
