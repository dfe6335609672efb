/*
 * Timer task that polls for newer feedback from the fragment's current startId.
 */
package com.lorroro.m.ui.homepage.me.designerfeedback

import java.util.TimerTask

class FeedbackPollTask(private val fragment: DesignerFeedbackFragment) : TimerTask() {
    override fun run() {
        fragment.feedbackViewModel!!.getAuthFeedbackLatest(fragment.startId)
    }
}
