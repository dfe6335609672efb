/*
 * Scans the area list in order and acts only on the first entry with a name contained in
 * area_name. HHZAreaKit then resolves that entry's code to province and city names. Its callback
 * shows a top dialog with the given views and fills in the title, message and buttons. Both
 * buttons log the choice and dismiss the dialog. Confirm first asks chatViewModel to delete the
 * area by its code.
 */
package com.lorroro.m.im.ui.chat

import android.view.View
import android.widget.TextView
import com.entity.DecorationInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.base.utils.location.typedata.DefaultAreaDataType
import com.lorroro.mobile.utils.DialogUtil

/**
 * Offers to remove, from the user's service areas, the first area whose name occurs in the decoration's
 * area_name.
 */
class ServiceAreaCallback(
    private val decorationInfo: DecorationInfo,
    private val fragment: NewChatFragment,
    private val dialogView: View,
    private val titleView: TextView,
    private val contentView: TextView,
    private val cancel: TextView,
    private val confirm: TextView
) : (List<DefaultAreaDataType>) -> Unit {

    override fun invoke(model: List<DefaultAreaDataType>) {
        // Only the first match opens a dialog, because all matches would share the same dialogView
        // and text views.
        var shown = false
        model.forEach { areaData ->
            areaData.name?.let { areaName ->
                if (!shown && decorationInfo.area_name.contains(areaName)) {
                    shown = true
                    // The code of the first matching area must be non-null, or the !! throws.
                    HHZAreaKit.getProvinceAndCityName(areaData.code!!, false) { provinceName, cityName ->
                        val messageDialog = DialogUtil.showTopDialog(fragment.context, dialogView)
                        titleView.text = "是否将「$cityName」从你的服务地区里删除？"
                        // Cities in SPECIAL_CITIES are named by city alone, and others by province
                        // plus city.
                        if (HHZAreaKit.SPECIAL_CITIES.contains(cityName)) {
                            contentView.text = "你的服务地区里设置了「${cityName}」，为减少异地咨询，建议删除该服务地区。"
                        } else {
                            contentView.text = "你的服务地区里设置了「${provinceName} ${cityName}」，为减少异地咨询，建议删除该服务地区。"
                        }
                        cancel.text = "暂不删除"
                        confirm.text = "帮我删除"
                        cancel.setOnClickListener {
                            // The tracking event records the current user and the chat partner's
                            // uid, which is null when toUserInfo is absent.
                            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectUser("yidizixun_zanbushanchu", currentUserUid(), fragment.toUserInfo?.uid)
                            messageDialog.dismiss()
                        }
                        confirm.setOnClickListener {
                            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectUser("yidizixun_bangwoshanchu", currentUserUid(), fragment.toUserInfo?.uid)
                            // The dialog closes right after the delete request is made.
                            fragment.chatViewModel.deleteServiceArea(areaData.code)
                            messageDialog.dismiss()
                        }
                    }
                }
            }
        }
    }
}
