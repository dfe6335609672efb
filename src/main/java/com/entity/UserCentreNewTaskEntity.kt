/*
 * Mutable Parcelable task record; @Parcelize generates its Parcel code, and task and statSign may
 * be null.
 */
package com.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserCentreNewTaskEntity(
    var type: Int,
    var task: HZUserInfo.TaskList?,
    var statSign: String?,
) : Parcelable
