/*
 * Shows a bottom sheet offering two navigation apps and opens driving directions to a destination
 * in the chosen one. newInstance packs latitude, longitude and name strings into the fragment
 * arguments. onCreateDialog inflates the layout, then initData copies those arguments into fields
 * before initViews wires the buttons, and that order is needed because the click handlers read the
 * fields. A button whose app package is not installed is greyed out and does nothing when tapped.
 */
package com.lorroro.m.ui.trade.store.ui

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorroro.lib.utils.AppInstallUtils
import com.lorroro.m.R
import com.lorroro.m.utils.MapCoordinateUtils

class ChooseMapDialog : BottomSheetDialogFragment() {
    /**
     * Kept as the strings passed in; each stays empty when its argument is absent.
     */
    private var lat = ""
    private var lng = ""
    private var dname = ""
    private lateinit var tvCancel: TextView
    private lateinit var tvBD: TextView
    private lateinit var tvGD: TextView
    private lateinit var dialogView: View


    private fun initData() {
        arguments?.let {
            lat = it.getString(LAT, "")
            lng = it.getString(LNG, "")
            dname = it.getString(NAME, "")
        }
    }

    private fun initViews(view: View) {
        tvCancel = view.findViewById(R.id.tvCancel)
        tvBD = view.findViewById(R.id.tvBaidu)
        tvGD = view.findViewById(R.id.tvGaoDe)

        tvCancel.setOnClickListener {
            dismiss()
        }

        // Installation is checked once, when the dialog is created, so installing an app while the
        // sheet is open does not enable its button.
        val hasBaidu = AppInstallUtils.isAppInstalled(view.context, "com.baidu.BaiduMap") //百度
        val hasGdMap = AppInstallUtils.isAppInstalled(view.context, "com.autonavi.minimap")  //高德


        tvGD.setTextColor(if (hasGdMap) view.resources.getColor(R.color.color_33) else view.resources.getColor(R.color.color_999999))
        tvBD.setTextColor(if (hasBaidu) view.resources.getColor(R.color.color_33) else view.resources.getColor(R.color.color_999999))

        tvGD.setOnClickListener {
            if (hasGdMap) {
                // Both strings must parse as doubles here. The coordinates pass through
                // MapCoordinateUtils.convert first, unlike tvBD's intent below, which sends the
                // raw strings.
                val latLng = MapCoordinateUtils.convert(lat.toDouble(), lng.toDouble())
                // The name is URI-encoded so that spaces, & or | in it cannot break the query
                // string.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan?sourceApplication=maxuslife&dlat=${latLng.lantitude}&dlon=${latLng.longitude}&dname=${Uri.encode(dname)}&dev=0&t=0"))
                tvGD.context.startActivity(intent)
            }

        }

        tvBD.setOnClickListener {
            if (hasBaidu) {
                val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination=latlng:$lat,$lng|name:${Uri.encode(dname)}&mode=driving"));
                tvBD.context.startActivity(mapIntent);
            }
        }

    }

    companion object Factory {
        const val LAT = "LAT"
        const val LNG = "LNG"
        const val NAME = "NAME"

        fun newInstance(lat: String, lng: String, name: String): ChooseMapDialog {
            val chooseMapDialog = ChooseMapDialog()
            val bundle = Bundle()
            bundle.putString(LAT, lat)
            bundle.putString(LNG, lng)
            bundle.putString(NAME, name)
            chooseMapDialog.arguments = bundle
            return chooseMapDialog
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // context!! depends on the fragment being attached, which is the case while its dialog is
        // being created.
        val dialog = BottomSheetDialog(context!!, R.style.myTransparentDialog)
        dialogView = View.inflate(context, R.layout.dialog_choose_map, null)
        dialog.setContentView(dialogView)
        initData()
        initViews(dialogView)
        return dialog
    }

}
