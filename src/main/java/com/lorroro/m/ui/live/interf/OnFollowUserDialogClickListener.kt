/*
 * Callbacks for a follow-user dialog; every method defaults to an empty body.
 */
package com.lorroro.m.ui.live.interf

import com.entity.HZUserInfo

interface OnFollowUserDialogClickListener {
    fun onClose() {}

    fun onUserClicked(user: HZUserInfo) {}

    fun onFollowChanged(user: HZUserInfo, isFollow: Boolean) {}
}
