/*
 * Opens PhotoWallFragment over the whole content area, handing it the EntryParams that the caller
 * put under the "entryParams" extra; the router reaches this screen through its route path.
 * EntryParams moves between the caller and the screen as a Parcelable, so its constructor from a
 * Parcel and writeToParcel must keep the same fields in the same order.
 */
package com.lorroro.m.multimedia.activity

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.MallGoodsInfo
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.multimedia.fragment.PhotoWallFragment

/**
 * 选图并裁剪（头像、背景、文章封面、单图……）：界面在 PhotoWallFragment，结果由它 setResult 返回
 */
@Route(path = "/publish/corpPhoto")
class PhotoWallActivity : BaseLifyCycleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the FragmentManager restores the fragment itself, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            // Null when the caller sent no extra; it is passed on to the fragment unchanged.
            val entryParams = intent.getParcelableExtra<EntryParams>("entryParams")
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, PhotoWallFragment.newInstance(entryParams))
                .commit()
        }
    }

    /**
     * imgName: avatar, banner, articleCover, userCover, singlePic or activity
     */
    class EntryParams(@JvmField var imgName: String) : Parcelable {
        @JvmField
        var activityTag: String? = null

        @JvmField
        var uploadForArticle = false

        @JvmField
        var mallGoodsInfo: MallGoodsInfo? = null

        /**
         * Reads in exactly the order writeToParcel writes; a null imgName comes back as "".
         */
        constructor(parcel: Parcel) : this(parcel.readString() ?: "") {
            activityTag = parcel.readString()
            uploadForArticle = parcel.readByte() != 0.toByte()
            mallGoodsInfo = parcel.readParcelable(MallGoodsInfo::class.java.classLoader)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imgName)
            parcel.writeString(activityTag)
            // The flag goes as one byte, 1 for true and 0 for false, and any nonzero byte reads
            // back as true.
            parcel.writeByte(if (uploadForArticle) 1 else 0)
            parcel.writeParcelable(mallGoodsInfo, flags)
        }

        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android looks
         * up to rebuild an EntryParams.
         */
        companion object CREATOR : Parcelable.Creator<EntryParams> {
            override fun createFromParcel(parcel: Parcel): EntryParams = EntryParams(parcel)

            override fun newArray(size: Int): Array<EntryParams?> = arrayOfNulls(size)
        }
    }
}
