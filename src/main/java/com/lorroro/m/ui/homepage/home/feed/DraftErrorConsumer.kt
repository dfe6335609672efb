/*
 * RxJava error consumer that ignores the throwable itself and records a draft error tagged
 * video_draft with ActionTracker.
 */
package com.lorroro.m.ui.homepage.home.feed

import com.lorroro.m.analysis.ActionTracker
import com.lorroro.m.analysis.ServiceLocator

import io.reactivex.functions.Consumer

internal object DraftErrorConsumer: Consumer<Throwable> {

    override fun accept(e: Throwable?) {
        ServiceLocator.get(ActionTracker::class.java).draftError("video_draft")
    }

}
