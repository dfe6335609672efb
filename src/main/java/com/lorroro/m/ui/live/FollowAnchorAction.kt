/*
 * Runs after the anchor is followed. It optionally sends the lottery message, hides the follow
 * button and records the room with the follow dialog manager.
 */
package com.lorroro.m.ui.live

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent

internal class FollowAnchorAction(private val joinLottery: Boolean, private val fragment: LiveFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        if (joinLottery) {
            fragment.sendLotteryMsg()
        }
        val tvAnchorAttention = fragment.tvAnchorAttention
        tvAnchorAttention.visibility = View.GONE
        VdsAgent.onSetViewVisibility(tvAnchorAttention, View.GONE)
        fragment.mFollowDialogManager?.initRecord(fragment.mRoomId)
        // Clearing the field makes later initRecord calls through it no-ops.
        fragment.mFollowDialogManager = null
    }
}
