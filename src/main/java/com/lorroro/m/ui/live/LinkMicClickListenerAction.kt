package com.lorroro.m.ui.live

import android.widget.TextView
import com.lorroro.m.R

/**
 * Runs a minute after a link-mic request was shown: a request still unanswered is rejected, as the
 * reject button does.
 */
internal class LinkMicClickListenerAction(private val fragment: LiveFragment) : Runnable {
    override fun run() {
        fragment.mLinkMicDialog?.findViewById<TextView>(R.id.tvReject)?.performClick()
    }
}
