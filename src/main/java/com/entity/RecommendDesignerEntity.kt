/*
 * A designer recommendation whose string fields and tag list can be sent through a Parcel.
 * writeToParcel writes six strings, then the tag list, then uid, and the creator reads them back
 * in that order with named arguments. The creator is an explicit object published with JvmField,
 * so Android sees it as a static CREATOR field.
 */
package com.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class RecommendDesignerEntity(
    val avatar: String? = "",
    val service: String? = "",
    val nick: String? = "",
    val price: String? = "",
    val recommend_text:String? = "",
    val statSign: String? = "",
    val tag: ArrayList<String>?,
    var uid: String? = "") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(avatar)
        out.writeString(service)
        out.writeString(nick)
        out.writeString(price)
        out.writeString(recommend_text)
        out.writeString(statSign)
        // Pairs with createStringArrayList in the creator; a null tag list is written so that it
        // reads back as null.
        out.writeStringList(tag)
        out.writeString(uid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendDesignerEntity> = object : Parcelable.Creator<RecommendDesignerEntity> {
            override fun createFromParcel(it: Parcel): RecommendDesignerEntity {
                // Kotlin evaluates these named arguments in the order written, so the reads still
                // run top to bottom as writeToParcel wrote them.
                return RecommendDesignerEntity(
                    avatar = it.readString(),
                    service = it.readString(),
                    nick = it.readString(),
                    price = it.readString(),
                    recommend_text = it.readString(),
                    statSign = it.readString(),
                    tag = it.createStringArrayList(),
                    uid = it.readString()
                )
            }

            override fun newArray(size: Int): Array<RecommendDesignerEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

}
