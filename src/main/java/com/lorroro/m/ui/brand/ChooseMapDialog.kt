/*
 * Shows a bottom sheet that offers to route to a named place in Baidu Maps or Amap. The latitude,
 * longitude and name arrive in the fragment arguments under LAT, LNG and NAME. onCreateDialog
 * inflates the layout, and initData reads the arguments before initViews wires the buttons, so the
 * click handlers see the filled values. Each map option is dimmed and does nothing when its app is
 * not installed, and the installed check is made once when the dialog is built.
 */
package com.lorroro.m.ui.brand

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorroro.m.R
import com.lorroro.m.utils.AppInstallChecker
import com.lorroro.m.utils.CoordinateConverter

class ChooseMapDialog : BottomSheetDialogFragment() {
    companion object {
        const val LAT: String = "LAT"
        const val LNG: String = "LNG"
        const val NAME: String = "NAME"
    }

    private var lat = ""
    private var lng = ""
    private var dname = ""

    private lateinit var dialogView: View

    private lateinit var tvCancel: TextView
    private lateinit var tvBD: TextView
    private lateinit var tvGD: TextView

    private fun initData() {
        arguments?.let {
            lat = it.getString(LAT, "")
            lng = it.getString(LNG, "")
            dname = it.getString(NAME, "")
        }
    }

    private fun initViews(view: View) {
        tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        tvBD = view.findViewById<TextView>(R.id.tvBaidu)
        tvGD = view.findViewById<TextView>(R.id.tvGaoDe)

        tvCancel.setOnClickListener {
            dismiss()
        }
        val bdInstalled = AppInstallChecker.isAppInstalled(view.context, "com.baidu.BaiduMap")
        val gdInstalled = AppInstallChecker.isAppInstalled(view.context, "com.autonavi.minimap")

        tvGD.setTextColor(if (gdInstalled) view.resources.getColor(R.color._222222) else view.resources.getColor(R.color._DDDDDD))
        tvBD.setTextColor(if (bdInstalled) view.resources.getColor(R.color._222222) else view.resources.getColor(R.color._DDDDDD))

        tvGD.setOnClickListener {
            if (gdInstalled) {
                // Amap expects converted coordinates, Baidu takes the raw ones
                val lngLat = CoordinateConverter.convert(lat.toDouble(), lng.toDouble())

                // The converted point is sent as dlat and dlon, and the name is URI-encoded so
                // that spaces or ampersands cannot break the query.
                tvGD.context.startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("amapuri://route/plan?sourceApplication=YOUR_APP_NAME&dlat=${lngLat.lat}&dlon=${lngLat.lng}&dname=${Uri.encode(dname)}&dev=0&t=0")))
            }
        }

        tvBD.setOnClickListener {
            if (bdInstalled) {
                // Baidu gets lat and lng exactly as given in the arguments, joined with the
                // encoded name in the destination parameter, with driving as the travel mode.
                tvBD.context.startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("baidumap://map/direction?" +
                                "destination=latlng:$lat,$lng|name:${Uri.encode(dname)}&mode=driving")))
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(context!!, R.style.dialog_with_top_anim)
        dialogView = View.inflate(context, R.layout.dialog_choose_map, null)
        dialog.setContentView(dialogView)

        initData()
        initViews(dialogView)

        return dialog

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
