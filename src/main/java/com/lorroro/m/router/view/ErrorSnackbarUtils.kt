package com.lorroro.m.router.view

import android.text.TextUtils
import com.google.android.material.snackbar.Snackbar
import com.lorroro.m.app.JApplication

/**
 * Shows a server error message (HhzNewToastException) as a snackbar on the resumed screen, at most
 * once per [INTERVAL] ms; setting lastShowTime to 0 lets the next error show at once.
 */
object ErrorSnackbarUtils {
    private const val INTERVAL = 3000L

    @JvmStatic
    var lastShowTime = 0L

    fun showError(message: String?) {
        if (TextUtils.isEmpty(message)) return
        val activity = JApplication.getInstance().resumedActivity ?: return
        val now = System.currentTimeMillis()
        if (now - lastShowTime < INTERVAL) return
        lastShowTime = now
        activity.runOnUiThread {
            Snackbar.make(activity.findViewById(android.R.id.content), message!!, Snackbar.LENGTH_SHORT).show()
        }
    }
}
