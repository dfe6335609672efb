/*
 * Updates a message badge on the UI thread. A plain dot shows when there are follow updates but no
 * messages; otherwise the unread count shows, and 100 or more reads "99+". Each visibility change
 * is reported to VdsAgent, and a null activity means nothing happens.
 */
package com.lorroro.mobile.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView

import com.growingio.android.sdk.autoburry.VdsAgent

@SuppressLint("SetTextI18n")
fun showNoticeBadge(activity: Activity?, tvNoticeNumNotify: View, tvMsgCountTitle: TextView, followed: Int, msg_count: Int) {
    activity?.runOnUiThread {
        // For example, followed 3 with msg_count 0 shows the dot and hides the count.
        val visibility1 = if (followed != 0 && msg_count <= 0) View.VISIBLE else View.GONE
        tvNoticeNumNotify.visibility = visibility1
        VdsAgent.onSetViewVisibility(tvNoticeNumNotify, visibility1)
        if (msg_count >= 1) {
            tvMsgCountTitle.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(tvMsgCountTitle, View.VISIBLE)
            if (msg_count < 100) {
                tvMsgCountTitle.text = msg_count.toString()
            } else {
                tvMsgCountTitle.text = "99+"
            }
        } else {
            tvMsgCountTitle.visibility = View.GONE
            VdsAgent.onSetViewVisibility(tvMsgCountTitle, View.GONE)
        }
    }
}
