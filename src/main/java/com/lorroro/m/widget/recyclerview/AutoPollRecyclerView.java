/*
 * Scrolls the list on its own: start() posts AutoPollTask, which scrolls 2 pixels on both axes and
 * reposts itself every POLL_DELAY_MS while both polling and pendingResume are set. stop() clears
 * both flags and removes the queued task, which ends the loop. A touch-down during polling pauses
 * it through stop() and then sets pendingResume again, so the following up, cancel or outside
 * event calls start() and scrolling resumes.
 */
package com.lorroro.m.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import javax.annotation.Nullable;

public class AutoPollRecyclerView extends RecyclerView {

    /**
     * 16 ms is about one frame at 60 Hz, so each axis moves 2 pixels per tick, roughly 1000 / 16 *
     * 2 = 125 pixels per second.
     */
    private static final long POLL_DELAY_MS = 16;

    private boolean pendingResume;
    private boolean polling;

    AutoPollTask autoPollTask = new AutoPollTask(this);

    public AutoPollRecyclerView(Context context,
                                @Nullable
                                        AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        final int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (polling) {
                    stop();
                    // Set after stop(), because stop() clears it and the release would otherwise
                    // not resume.
                    pendingResume = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // pendingResume is set by start() and kept by a touch that pauses polling, while
                // stop() clears it, so a release restarts polling only after such a pause.
                if (pendingResume) {
                    start();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * 开始滚动
     */
    public void start() {
        // Removing the queued task first keeps only one copy of the same Runnable on the queue, so
        // repeated start() calls do not speed up the scroll.
        if (polling) {
            stop();
        }
        pendingResume = true;
        polling = true;
        postDelayed(autoPollTask, POLL_DELAY_MS);
    }

    /**
     * 停止滚动
     */
    public void stop() {
        polling = false;
        pendingResume = false;
        removeCallbacks(autoPollTask);
    }

    /**
     * Static accessors let the nested task read the private flags through its reference to the
     * view.
     */
    static boolean hasPendingResume(AutoPollRecyclerView autoPollRecyclerView) {
        return autoPollRecyclerView.pendingResume;
    }

    static boolean isPolling(AutoPollRecyclerView autoPollRecyclerView) {
        return autoPollRecyclerView.polling;
    }

    static class AutoPollTask implements Runnable {

        /**
         * The task holds the view only weakly, so a queued task does not by itself keep the view
         * reachable.
         */
        private final WeakReference<AutoPollRecyclerView> viewRef;

        public AutoPollTask(AutoPollRecyclerView autoPollRecyclerView) {
            viewRef = new WeakReference<AutoPollRecyclerView>(autoPollRecyclerView);
        }

        @Override
        public void run() {
            AutoPollRecyclerView autoPollRecyclerView = viewRef.get();
            // A cleared reference or either flag being false ends the loop without reposting.
            if (autoPollRecyclerView != null
                    && AutoPollRecyclerView.isPolling(autoPollRecyclerView)
                    && AutoPollRecyclerView.hasPendingResume(autoPollRecyclerView)) {
                autoPollRecyclerView.scrollBy(2, 2);
                autoPollRecyclerView.postDelayed(autoPollRecyclerView.autoPollTask, POLL_DELAY_MS);
            }
        }

    }

}
