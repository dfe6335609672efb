/*
 * Bottom sheet that opens driving directions to one destination in one of two external map apps.
 * The caller passes latitude, longitude and name as string arguments under LAT, LNG and NAME.
 * onCreateDialog inflates the layout, copies the arguments into fields and then wires the buttons.
 * Each map option is tinted Cherry if its package is installed and Grey3 if not, and tapping an
 * uninstalled option does nothing. Cancel only dismisses the sheet.
 */
package com.lorroro.m.ui.store.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorroro.m.R
import com.lorroro.m.utils.AppInstallUtils
import com.lorroro.mobile.utils.CoordinateConverter

class ChooseMapDialog : BottomSheetDialogFragment() {

    /**
     * Coordinates stay as text until a tap, and only the Gaode route parses them into doubles.
     */
    private var lat: String = ""
    private var lng: String = ""
    private var dname: String = ""
    private lateinit var tvCancel: TextView
    private lateinit var tvBD: TextView
    private lateinit var tvGD:  TextView
    private lateinit var dialogView: View

    /**
     * With no arguments bundle, the three fields keep their empty defaults.
     */
    private fun initData() {
        val bundle = arguments
        if (bundle != null) {
            lat = bundle.getString(LAT, "")
            lng = bundle.getString(LNG, "")
            dname = bundle.getString(NAME, "")
        }
    }

    private fun initViews(view: View) {
        tvCancel = view.findViewById(R.id.tvCancel)
        tvBD = view.findViewById(R.id.tvBaidu)
        tvGD = view.findViewById(R.id.tvGaoDe)
        tvCancel.setOnClickListener { dismiss() }

        val baiduInstall = AppInstallUtils.isInstalled(view.context, "com.baidu.BaiduMap")// 是否安装百度地图
        val gaodeInstall = AppInstallUtils.isInstalled(view.context, "com.autonavi.minimap")// 是否安装高德地图

        // The installed checks run once, when the dialog is created, and the click lambdas capture
        // them; an app installed while the sheet is open stays grey and inert.
        tvGD.setTextColor(if (gaodeInstall) view.resources.getColor(R.color.Cherry) else view.resources.getColor(R.color.Grey3))
        tvBD.setTextColor(if (baiduInstall) view.resources.getColor(R.color.Cherry) else view.resources.getColor(R.color.Grey3))

        tvGD.setOnClickListener {
            if(gaodeInstall) {
                // Only this route converts the coordinates (Baidu BD-09 to GCJ-02); the
                // other app gets lat and lng as passed in.
                val tempPosition = CoordinateConverter.bd09ToGcj02(lat.toDouble(), lng.toDouble())
                // Builds an amapuri route-planning URI with the converted destination; dname is
                // URL-encoded so spaces or & in the name can't split the query.
                val dRouteIntent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(
                        "amapuri://route/plan?sourceApplication=maxuslife" +
                                "&dlat=${tempPosition.lantitude}" +
                                "&dlon=${tempPosition.longitude}" +
                                "&dname=${Uri.encode(dname)}" +
                                "&dev=0&t=0"
                    )
                )
                // Starts the map app from the button's context; the sheet stays open.
                tvGD.context.startActivity(dRouteIntent)
            }
        }

        tvBD.setOnClickListener {
            if(baiduInstall) {
                // The Baidu direction URI takes lat and lng unchanged, with the encoded name after
                // the | separator and driving mode.
                val dRouteIntent = Intent("android.intent.action.VIEW",
                    Uri.parse("baidumap://map/direction?destination=latlng:${lat},${lng}|name:${Uri.encode(dname)}&mode=driving"))
                tvBD.context.startActivity(dRouteIntent)
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // context!! assumes the fragment is attached when the dialog is built, which is when
        // onCreateDialog is called.
        val dialog = BottomSheetDialog(context!!, R.style.ShareBottomSheetDialog)
        // The inflated view is kept in a field so it stays reachable after the dialog is built.
        dialogView = View.inflate(context, R.layout.dialog_choose_map, null)
        dialog.setContentView(dialogView)
        initData()
        initViews(dialogView)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Bundle keys the caller must fill with String values; missing keys fall back to an empty
         * string.
         */
        const val LAT = "LAT"
        const val LNG = "LNG"
        const val NAME = "NAME"
    }
}
