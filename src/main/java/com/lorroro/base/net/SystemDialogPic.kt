/*
 * Holds integer position, size and image dimensions plus three strings, and parcels them.
 * writeToParcel and the Parcel constructor walk the seven fields in one fixed order. @JvmField
 * exposes CREATOR as a static field so Android can find it.
 */
package com.lorroro.base.net

import android.os.Parcel
import android.os.Parcelable

class SystemDialogPic() : Parcelable {

    var position: Int = 0

    var height: Int = 0

    var statSign: String = ""

    var link: String = ""

    var pic_url: String = ""

    var img_w = 0

    var img_h = 0

    /**
     * The order must match writeToParcel exactly. Swapping link and pic_url on only one side would
     * silently exchange their values, since both are strings.
     */
    constructor(source: Parcel) : this() {
        this.position = source.readInt()
        this.height = source.readInt()
        this.statSign = source.readString()!!
        this.link = source.readString()!!
        this.pic_url = source.readString()!!
        this.img_w = source.readInt()
        this.img_h = source.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.position)
        dest.writeInt(this.height)
        dest.writeString(this.statSign)
        dest.writeString(this.link)
        dest.writeString(this.pic_url)
        dest.writeInt(this.img_w)
        dest.writeInt(this.img_h)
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
