package com.lorroro.lib.widget.textbanner;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs TextBanner's flip task on the main thread.
 */
class FlipScheduler extends Handler {
    FlipScheduler() {
        super(Looper.getMainLooper());
    }
}
