/*
 * Holds one shared Application reference and one lifecycle callback instance for the floating
 * panel. initApplication must run before registerCallback.
 */
package com.lorroro.networkrequestreport.widget.floatwindow

import android.annotation.SuppressLint
import android.app.Application

class FloatWindow {

    companion object {
        var application: Application? = null
        val callback: Application.ActivityLifecycleCallbacks = FloatWindowCallback()

        /**
         * Does nothing while application is null.
         */
        fun registerCallback() {
            application?.let {
                it.registerActivityLifecycleCallbacks(callback)
            }
        }

        @SuppressLint("StaticFieldLeak")
        fun initApplication(application: Application?) {
            this.application = application
        }
    }
}
