/*
 * Homepage helpers that build tab text colors, report icon taps, assemble the publish menu for the
 * signed-in user and upload a device snapshot. Each is a standalone top-level function with no
 * shared state. The menu and the upload read the current user's type, nick and uid at the moment
 * they are called. The upload runs in the background, so callers do not wait on it.
 */
package com.lorroro.m.ui.homepage

import android.Manifest
import android.content.Context
import android.content.res.ColorStateList
import com.entity.Greetings
import com.entity.Menu
import com.entity.PublishInfoEntity
import com.entity.StartTabBeanNew
import com.entity.StartTabBeansNew
import com.lorroro.account.api.currentUserNick
import com.lorroro.account.api.currentUserType
import com.lorroro.account.api.currentUserUid
import com.lorroro.account.core.type.UserType
import com.lorroro.analysis.analysis.BaseAnalysisUtil
import com.lorroro.analysis.entity.DeviceInfo4Start
import com.lorroro.analysis.entity.DeviceStart
import com.lorroro.base.permission.PermissionChecker
import com.lorroro.base.utils.ProxyUtils
import com.lorroro.mobile.utils.NetworkUtils
import com.lorroro.device.DeviceInfo2
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.exception.ExceptionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import analysis.AnalysisReporter

fun createTabTextColors(context: Context, isNewTag: Boolean): ColorStateList {
    // Order matters: ColorStateList picks the first state set that matches, so the selected entry
    // must come before the not-selected one, and the colors are read by the same index.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_selected), // selected
        intArrayOf(-android.R.attr.state_selected), // unselected
    )
    // isNewTag swaps both colors as a pair; index 0 is used when selected and index 1 when
    // unselected.
    val colors = if (isNewTag) {
        intArrayOf(
            context.resources.getColor(R.color.white),
            context.resources.getColor(R.color.transparent_w50)
        )
    } else {
        intArrayOf(
            context.resources.getColor(R.color.color_33),
            context.resources.getColor(R.color.color_999999)
        )
    }
    return ColorStateList(states, colors)
}

fun reportIconStat(stbn: StartTabBeansNew?, position: Int) {
    if (stbn != null) {
        // A null bean, or a position at or past the icon_list size, reports nothing, so a stale
        // index is ignored.
        if (position < stbn.icon_list.size) {
            val statSign = stbn.icon_list[position].statSign
            AnalysisReporter.reportStat(statSign)
        }
    }
}

/**
 * 获取当前登录身份的发表内容Menu
 */
fun buildPublishInfo(): PublishInfoEntity {
    val buildPublishList = ArrayList<Menu>()
    // Designers and every other user type get the same three entries with type codes "0", "1" and
    // "5"; only the subtitles differ.
    if (currentUserType() == UserType.DESIGNER) {
        buildPublishList.add(Menu("图片、视频", "分享家居生活好物", "0", "0"))
        buildPublishList.add(Menu("整屋", "发布实拍作品", "1", "0"))
        buildPublishList.add(Menu("文章", "分享装修干货", "5", "0"))
    } else {
        buildPublishList.add(Menu("图片、视频", "发布家居生活动态", "0", "0"))
        buildPublishList.add(Menu("整屋", "分享家的全貌", "1", "0"))
        buildPublishList.add(Menu("文章", "发表家装家居干货", "5", "0"))
    }
    return PublishInfoEntity(Greetings("HI ${currentUserNick()}", "打卡今天的生活"), buildPublishList)
}

fun uploadDeviceInfo(context: Context) {
    // The work is launched on a new IO scope and the function returns at once, so checkUnUpload
    // below runs on the caller's thread without waiting for the upload.
    CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO){
                val paramHash = HashMap<String, Any>()
                paramHash["uid"] = currentUserUid()
                paramHash["type"] = "1"

                // The memory field is available memory as a percent of total. For example, 2048 MB
                // free of 8192 MB gives 2048*100/8192 = 25. coerceAtLeast(1) keeps a zero total
                // from dividing by zero.
                val dSt = DeviceInfo4Start(
                    DeviceInfo2.getModel(), DisplayUtils.getScreenHeight(), DisplayUtils.getScreenWidth(), DeviceInfo2.getSdkVersion(), DeviceInfo2.getVersionCode(
                        context
                    ), DeviceInfo2.getOperatorName(
                        context
                    ), DeviceInfo2.getTotalMemoryMb(), DeviceInfo2.getHeapUsedMb(), DeviceInfo2.getTotalStorageMb(), DeviceInfo2.getFreeStorageMb(), DeviceInfo2.getUsedStorageMb(), (DeviceInfo2.getAvailableMemoryMb(context) * 100 / DeviceInfo2.getTotalMemoryMb().coerceAtLeast(1)).toInt(), NetworkUtils.getNetworkType(
                        context
                    ), ProxyUtils.isProxy(
                        context
                    ), DeviceInfo2.getBatteryCapacity(
                        context
                    ), DeviceInfo2.getHeapUsedMb(), PermissionChecker.checkPermissions(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ), PermissionChecker.checkPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE), PermissionChecker.notificationsEnabled(
                        context
                    ), DeviceInfo2.getDeviceId(context), DeviceInfo2.getOsName(), DeviceInfo2.getSupportedAbis()
                )
                val jsonString = DeviceStart(currentUserUid(), "1", dSt,"Android")
                BaseAnalysisUtil.uploadDeviceStart(jsonString)
            }
    }
    ExceptionUtils.checkUnUpload()
}
