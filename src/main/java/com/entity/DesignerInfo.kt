/*
 * Parcelable pairing of an optional head with a non-null list of body entries.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DesignerInfo(
        var head: DesignerHead?,
        var body: List<DesignerBody>
) : Parcelable
