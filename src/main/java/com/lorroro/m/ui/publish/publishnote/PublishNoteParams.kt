/*
 * Carries the settings for a publish-note screen between Android components by packing them into a
 * Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel writes them:
 * type, enabled as an int, four strings, then the PhotoInfo parcelable. If one side changes
 * without the other, every later field is misread. CREATOR rebuilds instances through that Parcel
 * constructor, and only type is readable from outside.
 */
package com.lorroro.m.ui.publish.publishnote

import android.os.Parcel
import android.os.Parcelable

import com.entity.PhotoInfo

class PublishNoteParams: Parcelable {

    val type: Int
    private val enabled: Boolean
    private val taskId: String
    private val groupId: String
    private val taskListId: String
    private val diaryId: String
    private val photoInfo: PhotoInfo


    constructor(type: Int, enabled: Boolean, task_id: String, group_id: String, taskListId: String, diary_id: String, photoInfo: PhotoInfo) {
        this.type = type
        this.enabled = enabled
        this.taskId = task_id
        this.groupId = group_id
        this.taskListId = taskListId
        this.diaryId = diary_id
        this.photoInfo = photoInfo
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublishNoteParams> = object : Parcelable.Creator<PublishNoteParams> {
            override fun createFromParcel(source: Parcel): PublishNoteParams = PublishNoteParams(source)
            override fun newArray(size: Int): Array<PublishNoteParams?> = arrayOfNulls(size)
        }
    }

    /**
     * Each string and the PhotoInfo are unwrapped with !!, so a null read here throws
     * NullPointerException during unparceling.
     */
    constructor(source: Parcel) : this(
            type = source.readInt(),
            enabled = source.readInt() == 1,
            task_id = source.readString()!!,
            group_id = source.readString()!!,
            taskListId = source.readString()!!,
            diary_id = source.readString()!!,
            photoInfo = source.readParcelable(PhotoInfo::class.java.classLoader)!!

    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(type)
        writeInt((if (enabled) 1 else 0))
        writeString(taskId)
        writeString(groupId)
        writeString(taskListId)
        writeString(diaryId)
        // The PhotoInfo is written with flags 0 and is read back with PhotoInfo's class loader.
        writeParcelable(photoInfo, 0)
    }

}
