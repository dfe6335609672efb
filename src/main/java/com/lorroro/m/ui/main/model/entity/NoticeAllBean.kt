/*
 * Holds one nullable MsgMergeInfo per message category and lets the whole set be passed in a
 * Parcel. writeToParcel writes the twelve fields in a fixed sequence, and the Parcel constructor,
 * reached through CREATOR, reads them back in exactly that sequence, so the two lists must always
 * be changed together.
 */
package com.lorroro.m.ui.main.model.entity

import android.os.Parcel
import android.os.Parcelable

class NoticeAllBean() : Parcelable {

    var like_fav: MsgMergeInfo? = null
    var new_follow: MsgMergeInfo? = null
    var follow_idea_book: MsgMergeInfo? = null
    var comment_at: MsgMergeInfo? = null
    var mall: MsgMergeInfo? = null
    var sysmsg: MsgMergeInfo? = null
    var notice: MsgMergeInfo? = null
    var cs: MsgMergeInfo? = null
    var about_me: MsgMergeInfo? = null

    var follow_msg: MsgMergeInfo? = null
    var trade_msg: MsgMergeInfo? = null
    var push_log: MsgMergeInfo? = null

    /**
     * writeParcelable also records a null marker, so unset categories come back as null. Any new
     * field must be added here and in the Parcel constructor at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(like_fav, flags)
        parcel.writeParcelable(new_follow, flags)
        parcel.writeParcelable(follow_idea_book, flags)
        parcel.writeParcelable(comment_at, flags)
        parcel.writeParcelable(mall, flags)
        parcel.writeParcelable(sysmsg, flags)
        parcel.writeParcelable(notice, flags)
        parcel.writeParcelable(cs, flags)
        parcel.writeParcelable(about_me, flags)
        parcel.writeParcelable(follow_msg, flags)
        parcel.writeParcelable(trade_msg, flags)
        parcel.writeParcelable(push_log, flags)
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * MsgMergeInfo's class loader lets the nested objects be instantiated. The order mirrors
     * writeToParcel; a mismatch would put data in the wrong category or fail the read.
     */
    constructor(parcel: Parcel) : this() {
        like_fav = parcel.readParcelable(MsgMergeInfo::class.java.classLoader)
        new_follow = parcel.readParcelable(MsgMergeInfo::class.java.classLoader)
        follow_idea_book = parcel.readParcelable(MsgMergeInfo::class.java.classLoader)
        comment_at = parcel.readParcelable(MsgMergeInfo::class.java.classLoader)
        mall = parcel.readParcelable(MsgMergeInfo::class.java.classLoader)
        sysmsg = parcel.readParcelable(MsgMergeInfo::class.java.classLoader)
        notice = parcel.readParcelable(MsgMergeInfo::class.java.classLoader)
        cs = parcel.readParcelable(MsgMergeInfo::class.java.classLoader)
        about_me = parcel.readParcelable(MsgMergeInfo::class.java.classLoader)
        follow_msg = parcel.readParcelable(MsgMergeInfo::class.java.classLoader)
        trade_msg = parcel.readParcelable(MsgMergeInfo::class.java.classLoader)
        push_log = parcel.readParcelable(MsgMergeInfo::class.java.classLoader)
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances. newArray returns an
     * all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<NoticeAllBean> {
        override fun createFromParcel(parcel: Parcel): NoticeAllBean {
            return NoticeAllBean(parcel)
        }

        override fun newArray(size: Int): Array<NoticeAllBean?> {
            return arrayOfNulls(size)
        }
    }
}
