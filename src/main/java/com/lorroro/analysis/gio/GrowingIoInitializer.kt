/*
 * Starts the GrowingIO SDK with all-fragment tracking, test and debug modes off and the given
 * channel, but with data collection disabled. enableDataCollect2 later turns collection on through
 * AbstractGrowingIO.getInstance().
 */
package com.lorroro.analysis.gio

import android.app.Application
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.collection.Configuration
import com.growingio.android.sdk.collection.GrowingIO

object GrowingIoInitializer {

    fun start(application: Application, debuggable: Boolean, isDebug: Boolean, channel: String?) {
        // When debuggable is false, start returns before any configuration, so the SDK is never
        // started.
        if (!debuggable) return
        val configuration =
            Configuration()
                .trackAllFragments()
                .setTestMode(false)
                .setDebugMode(false)
                .setChannel(channel)

        // Collection stays off until enableDataCollect2() is called
        configuration.disableDataCollect()

        GrowingIO.startWithConfiguration(application, configuration)
    }

    fun enableDataCollect2() {
        AbstractGrowingIO.getInstance().enableDataCollect()
    }
}
