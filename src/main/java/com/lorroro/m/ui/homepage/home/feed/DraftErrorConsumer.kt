package com.lorroro.m.ui.homepage.home.feed

import com.lorroro.m.analysis.ActionTracker
import com.lorroro.m.analysis.ServiceLocator

import h.a.g0.g_2

internal object DraftErrorConsumer: g_2<Throwable> {

    /**
     * Every error, null included, is reported the same way, as a video draft error.
     */
    override fun accept(e: Throwable?) {
        ServiceLocator.get(ActionTracker::class.java).draftError("video_draft")
    }

}
