/*
 * Carries photo picking options as a Parcelable: maximum count, title, feature flags, type and
 * already selected paths. writeToParcel and the Parcel constructor share one field order, which
 * differs from declaration order, and CREATOR rebuilds instances through that constructor.
 */
package com.lorroro.m.multimedia.activity

import android.os.Parcel
import android.os.Parcelable

open class ChoosePhotoEntryParams(var maxCount: Int, var title: String?) : Parcelable {
    var isMultiSelect: Boolean = false
    var isCameraEnabled: Boolean = false
    var isGifEnabled: Boolean = false
    var isCropEnabled: Boolean = false
    var isPreviewEnabled: Boolean = false
    var isOriginalEnabled: Boolean = false
    /**
     * -1 means no position; this field is never parceled, so a restored copy always has -1.
     */
    var selectedPosition: Int = -1
    var selectedCount: Int = 0
    var type: Int = 0
    var selectedPaths: ArrayList<String>? = null

    /**
     * Starts from placeholder values, then overwrites them from the parcel; each boolean arrives
     * as one byte, with nonzero meaning true.
     */
    protected constructor(`in`: Parcel) : this(0, null) {
        selectedPosition = -1
        maxCount = `in`.readInt()
        title = `in`.readString()
        selectedCount = `in`.readInt()
        isMultiSelect = `in`.readByte().toInt() != 0
        isCameraEnabled = `in`.readByte().toInt() != 0
        isGifEnabled = `in`.readByte().toInt() != 0
        type = `in`.readInt()
        isCropEnabled = `in`.readByte().toInt() != 0
        // A null list written by writeStringList comes back as null.
        selectedPaths = `in`.createStringArrayList()
        isPreviewEnabled = `in`.readByte().toInt() != 0
        isOriginalEnabled = `in`.readByte().toInt() != 0
    }

    /**
     * Order: maxCount, title, selectedCount, three flags, type, crop flag, paths, two more flags;
     * a new field must go at the same spot in the constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(maxCount)
        dest.writeString(title)
        dest.writeInt(selectedCount)
        dest.writeByte((if (isMultiSelect) 1 else 0).toByte())
        dest.writeByte((if (isCameraEnabled) 1 else 0).toByte())
        dest.writeByte((if (isGifEnabled) 1 else 0).toByte())
        dest.writeInt(type)
        dest.writeByte((if (isCropEnabled) 1 else 0).toByte())
        dest.writeStringList(selectedPaths)
        dest.writeByte((if (isPreviewEnabled) 1 else 0).toByte())
        dest.writeByte((if (isOriginalEnabled) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChoosePhotoEntryParams> = object : Parcelable.Creator<ChoosePhotoEntryParams> {
            override fun createFromParcel(`in`: Parcel): ChoosePhotoEntryParams? {
                return ChoosePhotoEntryParams(`in`)
            }

            override fun newArray(size: Int): Array<ChoosePhotoEntryParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
