package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

// Only the instance itself is parcelled; effect and type are not written.
@Parcelize
class DesignListBean() : Parcelable {
    /**
     * After unparcelling, effect reads back as null and type as 0.
     */
    var effect: EffectBean? = null
    var type = 0
}
