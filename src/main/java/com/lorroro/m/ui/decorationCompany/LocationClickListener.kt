/*
 * Handles taps on the company location entry. It returns early when the fragment has no activity,
 * and otherwise tracks a click event. A non-empty location URL is routed with the view model's
 * source info. An empty URL shows a two-button alert instead, whose positive button opens the
 * system location settings. Both buttons dismiss the dialog.
 */
package com.lorroro.m.ui.decorationCompany

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.m.R
import com.lorroro.m.analysis.AnalyticsTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.router.Router
import com.lorroro.m.utils.LocationSettingsUtil

private class LocationClickListener(
    private val locationUrl: String,
    private val fragment: DecorationCompanyFragment
) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        // This check comes before tracking, so a tap on a detached fragment neither logs an event
        // nor routes.
        if (fragment.activity == null) return
        ServiceLocator.get(AnalyticsTracker::class.java).track(
            "decoration_homepage_location_click",
            "decoration_homepage"
        )
        if (locationUrl.isNotEmpty()) {
            Router.open(
                fragment.context, locationUrl,
                "userDetail", fragment.mViewModel.fromAnalysisInfo, null
            )
        } else {
            // Without a location, ask the user to enable location services
            fragment.context?.let {
                // The context is read again here, and the let block skips the dialog entirely if
                // it is null.
                val dialog = AlertDialog.Builder(it, R.style.AlertDialog)
                    .setTitle("\u5b9a\u4f4d\u672a\u5f00\u542f")
                    .setMessage("\u8bf7\u5728\u7cfb\u7edf\u4e2d\u5f00\u542f\u5b9a\u4f4d\u670d\u52a1")
                    .setNegativeButton("\u6682\u4e0d") { dialogInterface, _ -> dialogInterface.dismiss() }
                    .setPositiveButton("\u53bb\u8bbe\u7f6e",
                        object : DialogInterface.OnClickListener {
                            @Instrumented
                            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                                VdsAgent.onClick(this, dialogInterface, i)
                                // The activity is read when the settings button is tapped, not
                                // when the location entry was clicked.
                                LocationSettingsUtil.openSettings(fragment.activity)
                                dialogInterface.dismiss()
                            }
                        })
                    .create()
                dialog.show()
                VdsAgent.showDialog(dialog)
            }
        }
    }
}
