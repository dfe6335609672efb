/*
 * Runs after a successful follow: it hides the follow button and records the room, keeping the
 * follow dialog manager set.
 */
package com.lorroro.m.ui.live

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent

private class FollowSuccessAction(private val fragment: LiveFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        val tvAnchorAttention = fragment.tvAnchorAttention
        tvAnchorAttention.visibility = View.GONE
        VdsAgent.onSetViewVisibility(tvAnchorAttention, View.GONE)
        fragment.mFollowDialogManager?.initRecord(fragment.mRoomId)
    }
}
