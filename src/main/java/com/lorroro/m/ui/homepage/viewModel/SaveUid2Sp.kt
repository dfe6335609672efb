/*
 * Appends the current user's uid to the shared-preferences list under key unless it is already
 * there.
 */
package com.lorroro.m.ui.homepage.viewModel

import android.content.Context
import com.lorroro.account.api.currentUserUid
import com.lorroro.base.utils.SpUtils

// Stored value is a comma-terminated list of uids.
internal fun saveUid2Sp(context: Context, key: String) {
    val holdUid = SpUtils.getString(context, key, "")!!
    val currentUid = currentUserUid()
    // For "5,7,", uid 7 matches and nothing is written, while uid 8 produces "5,7,8,".
    if (!holdUid.split(",").contains(currentUid)) {
        SpUtils.putString(context, key, "$holdUid$currentUid,")
    }
}
