/*
 * Handles a tap on the company location, but only while the fragment has an activity. It logs a
 * click event, then routes to the given link. When the link is empty it instead shows a dialog
 * asking the user to turn on location services. "暂不" just dismisses it, and "去设置" opens the system
 * location settings through the nested listener.
 */
package com.lorroro.m.ui.decoration.company.home

import com.lorroro.m.analysis.ServiceLocator

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.m.R
import com.lorroro.m.analysis.AnalyticsEvents
import com.lorroro.m.router.Router
import com.lorroro.m.utils.SettingsNavigator

/**
 *
 * DecorationCompanyFragment
 */

internal class LocationClickListener(
    private val link: String,
    private val fragment: DecorationCompanyFragment
) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        fragment.let {
            if (it.activity != null) {
                ServiceLocator.create(AnalyticsEvents::class.java)
                    .trackClick("decoration_homepage_location_click", "decoration_homepage")
                // An empty link is the sole signal for the location-off prompt; no permission or
                // service state is checked here.
                if (link.isNotEmpty()) {
                    Router.open(
                        it.context,
                        link,
                        "userDetail",
                        it.mViewModel.fromAnalysisInfo,
                        null
                    )
                } else {
                    // Context is read and null-checked separately because it is nullable even
                    // after the activity check.
                    val context = it.context
                    if (context != null) {
                        //定位服务关闭，提醒开启
                        val dialog = AlertDialog.Builder(context, R.style.DialogStyle)
                            .setTitle("定位未开启")
                            .setMessage("请在系统中开启定位服务")
                            .setNegativeButton("暂不") { dialogInterface, _ -> dialogInterface.dismiss() }
                            .setPositiveButton("去设置",
                                DialogPositiveClickListener(it)
                            )
                            .create()
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * Positive-button handler: opens location settings from the fragment's activity, then
     * dismisses the dialog.
     */
    private class DialogPositiveClickListener(private val fragment: DecorationCompanyFragment) : DialogInterface.OnClickListener {
        @Instrumented
        override fun onClick(dialog: DialogInterface, which: Int) {
            SettingsNavigator.openLocationSettings(fragment.activity)
            dialog.dismiss()
        }
    }
}
