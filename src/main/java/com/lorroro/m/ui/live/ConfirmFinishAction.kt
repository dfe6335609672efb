/*
 * Invoking this installs the confirm button's listener and does nothing else. The tap closes the
 * live room, forces portrait, reports a finished live to the listener and then dismisses the
 * dialog.
 */
package com.lorroro.m.ui.live

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent

internal class ConfirmFinishAction(
    private val tvConfirmFinish: TextView,
    private val fragment: LiveFragment,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        tvConfirmFinish.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            fragment.closeLiveRoom()
            fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            fragment.mLiveActionListener?.onLiveFinish(
                true,
                fragment.mAnchorInfo!!,
                fragment.mIMGroupId
            )
            fragment.setPortrait()
            dialog.dismiss()

        }
    }
}
