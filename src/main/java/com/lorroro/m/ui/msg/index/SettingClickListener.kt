/*
 * Opens SettingMsgActivity with the context of the view given at construction, whichever view was
 * clicked.
 */
package com.lorroro.m.ui.msg.index

import android.view.View
import com.lorroro.m.ui.main.msg.msgset.SettingMsgActivity

internal class SettingClickListener(private val anchorView: View) : View.OnClickListener {

    override fun onClick(v: View?) {
        SettingMsgActivity.LaunchActivity(anchorView.context)
    }
}
