/*
 * A singleton offering calls to log text or messages, track named events with string-map or JSON
 * parameters, and track page views, but every method body is empty, so each call returns without
 * acting on its arguments.
 */
package com.lorroro.analysis.gio

import android.app.Activity
import androidx.fragment.app.Fragment
import org.json.JSONObject

object EventTracker {

    fun logText(str: String) {
    }

    fun logMessage(string: String) {
    }

    fun trackEvent(event: String, params: Map<String, String>) {
    }

    fun trackEventJson(event: String, params: JSONObject) {
    }

    /**
     * Activity, pageId and extra are nullable here, whereas trackPageView requires a non-null
     * Activity and Fragment.
     */
    fun trackPage(activity: Activity?, pageName: String, pageId: Map<String, String>?, extra: String?) {
    }

    fun trackPageView(
        activity: Activity,
        fragment: Fragment,
        pageName: String,
        pageId: Map<String, String>?,
        extra: String?
    ) {
    }
}
