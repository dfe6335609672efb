/*
 * Collects analytics in two ways. The download, API and media log methods serialize a Log record
 * to JSON and insert it into a local EventLogStore under a random id, and uploadEventLog later
 * sends stored records. The other methods send device info, errors, xpaths, statistics,
 * screenshots and dialog data straight to network services, subscribing on the IO scheduler and
 * ignoring the results. init must run first, because it prepares the store and fills the shared
 * currentDevice that every Log record embeds.
 */
package com.utils.aop.analysis

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View

import com.entity.DevicePage
import com.entity.DeviceStart
import com.entity.ErrorUploadParams
import com.lorroro.analysis.entity.XpathParams
import com.google.gson.Gson
import com.lorroro.base.BaseConstants
import com.lorroro.componentbase.R
import com.lorroro.lib.web.NetworkManager
import com.utils.aop.analysis.log.Device
import com.utils.aop.analysis.log.DialogData
import com.utils.aop.analysis.log.EventLog
import com.utils.aop.analysis.log.EventLogStore
import com.utils.aop.analysis.log.Log
import com.utils.aop.analysis.log.LogParams
import com.utils.aop.aop.HhzDataPrivate

import io.reactivex.schedulers.Schedulers

import org.apache.commons.lang3.StringEscapeUtils

import java.util.UUID

class BaseAnalysisUtil {
    companion object {

        /**
         * Stays null until init runs, and any Log built before then serializes with no device.
         */
        private var currentDevice: Device? = null
        /**
         * The Gson instance is created on first use and then shared by all of the log methods.
         */
        private val gsonDelegate = lazy { Gson() }

        private val gson: Gson
            get() = gsonDelegate.value

        private var device: String = ""

        /**
         * Creates a service interface from the network manager's default client, the client most
         * of the upload methods use.
         */
        private fun <T> createClass(apiClass: Class<T>): T {
            return NetworkManager.instance.defaultClient().create(apiClass)
        }

        /**
         * Builds the device description. If the package lookup fails, version stays an empty
         * string, and if the OS release string is null, model becomes "UNKNOWN".
         */
        private fun initDevice(context: Context) {
            var version = ""
            try {
                val packageManager = context.packageManager
                val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                version = packageInfo.versionName
            } catch (e: Exception) {
                e.printStackTrace()
            }

            var model = Build.VERSION.RELEASE
            if (model == null) {
                model = "UNKNOWN"
            }

            val uuid = HhzDataPrivate.getAndroidID(context)
            currentDevice = Device("Android", model, version, uuid)
        }

        /**
         * The store is initialised before the device, and both must be ready before any of the log
         * methods insert records.
         */
        fun init(context: Context) {
            EventLogStore.init(context)
            initDevice(context)
        }

        /**
         * Records a picture download as a "down_pic" event. The time t goes into the id slot of
         * LogParams as text and the request time is set to 0. The record is only stored locally
         * and is sent later by uploadEventLog.
         */
        fun downloadLog(url: String, t: Long, statSign: String?, code: String) {
            val timeStamp = System.currentTimeMillis()

            val data = LogParams(url, "", 0L, "", "", t.toString(), code)
            val log = Log("", "down_pic", timeStamp, statSign, currentDevice, data)

            // The dashes are removed from a random UUID to make the record id, which leaves 32 hex
            // characters, for example "3f2a…" with no separators.
            val uuid = UUID.randomUUID().toString()
            val unid = uuid.replace("-", "")

            val s = gson.toJson(log)
            val eventLog = EventLog(unid, s)
            EventLogStore.insert(eventLog)
        }

        /**
         * The caller-supplied type fills the first field of the record and the event name is fixed
         * as "api_stat". The record is stored locally and not sent here.
         */
        fun uploadApiLog(url: String, params: String, requestTime: Long, code: String, type: String, statSign: String?) {
            val timeStamp = System.currentTimeMillis()
            val data = LogParams(url, params, requestTime, "", "", "", code)
            val log = Log(type, "api_stat", timeStamp, statSign, currentDevice, data)

            val uuid = UUID.randomUUID().toString()
            val unid = uuid.replace("-", "")

            val s = gson.toJson(log)
            val eventLog = EventLog(unid, s)
            EventLogStore.insert(eventLog)
        }

        /**
         * The caller chooses the event name. t goes in the request-time slot, desc in the
         * description slot, and picId is stored as text.
         */
        fun uploadMediaLog(picId: Long, statSign: String?, code: String, t: Long, eventType: String, desc: String, url: String) {
            val timeStamp = System.currentTimeMillis()
            val data = LogParams(url, "", t, "", desc, picId.toString(), code)
            val log = Log("", eventType, timeStamp, statSign, currentDevice, data)

            val uuid = UUID.randomUUID().toString()
            val unid = uuid.replace("-", "")

            val s = gson.toJson(log)
            val eventLog = EventLog(unid, s)
            EventLogStore.insert(eventLog)
        }

        /**
         * Sends the stored JSON strings, not the EventLog wrappers, as a single list. Nothing here
         * removes the records from the store.
         */
        fun uploadEventLog(events: List<EventLog>) {
            val list : List<String> = events.map{ it.data }

            val ob = createClass(Api.EventLog::class.java).upload(list)
                .subscribeOn(Schedulers.io())
            ob?.subscribe()
        }

        /**
         * Turns a quoted, escaped JSON string back into raw text. For example, "{\"a\":1}" written
         * with its surrounding quotes unescapes to "{"a":1}", and after one leading and one
         * trailing quote are removed it becomes {"a":1}.
         */
        fun checkLog(string: String): String {
            var eventData: String = StringEscapeUtils.unescapeJava(string)// 还原转义字符
            if (eventData.startsWith("\"")) { //去除开头的引号
                eventData = eventData.replaceFirst("\"", "")
            }

            // The check runs on the string that is already trimmed, so an input that is just one
            // quote becomes empty after the first step and is returned empty.
            if (eventData.endsWith("\"")) { //去除结尾的引号
                val sb = StringBuilder(eventData)
                eventData = sb.replace(eventData.length - 1, eventData.length, "").toString()
            }

            return eventData
        }

        /**
         * This overload sends page-level device data. The DeviceStart overload below uses the
         * separate uploadDeviceInfoStart endpoint.
         */
        fun uploadDeviceInfo(map: DevicePage) {
            val ob =  createClass(Api.Static::class.java).uploadDeviceInfo(map)
                .subscribeOn(Schedulers.io())
            ob?.subscribe()
        }

        /**
         * The platform is fixed as "Android" and the timestamp is sent as a millisecond string.
         */
        fun uploadError(networkDown: Int, url: String?, message: String?) {
            val errorUploadParams = ErrorUploadParams(networkDown,
                url, message, "Android", System.currentTimeMillis().toString())
            val ob = createClass(Api.Error::class.java).upload(errorUploadParams)
                .subscribeOn(Schedulers.io())
            ob?.subscribe()
        }

        fun uploadDeviceInfo(map: DeviceStart) {
            val ob = createClass(Api.Static::class.java).uploadDeviceInfoStart(map)
                .subscribeOn(Schedulers.io())
            ob?.subscribe()
        }

        fun uploadXpath(xpath: String?, text: String?) {
            val params = XpathParams(xpath, text, "Android", System.currentTimeMillis().toString())
            val ob = createClass(Api.NetUtilMuti::class.java).uploadXpath(params)?.subscribeOn(Schedulers.io())
            ob?.subscribe()
        }

        /**
         * TextUtils.isEmpty treats null and "" the same, so no click statistic is sent without a
         * stat sign.
         */
        fun addStatisticalResClick(statSign: String?, showId: String, sessionId: String) {
            if (TextUtils.isEmpty(statSign)) {
                return
            }
            val ob = createClass(Api.NetUtilMuti::class.java).addStatisticalResNew(BaseConstants.STAT_TYPE_CLICK, showId, sessionId, statSign)
                ?.subscribeOn(Schedulers.io())
            ob?.subscribe()
        }


        /**
         * Follows the same rule as the click variant but sends the show type constant.
         */
        fun addStatisticalResShow(statSign: String?, showId: String, sessionId: String) {
            if (TextUtils.isEmpty(statSign)) {
                return
            }
            val ob = createClass(Api.NetUtilMuti::class.java).addStatisticalResNew(BaseConstants.STAT_TYPE_SHOW, showId, sessionId, statSign)
                ?.subscribeOn(Schedulers.io())
            ob?.subscribe()
        }

        /**
         * Stores the three ids as tags on the view and then sends a show statistic at once. A null
         * view skips both steps.
         */
        fun bindStatSign(statSign: String?, view: View?, showId: String, sessionId: String) {
            if (view == null) {
                return
            }
            view.setTag(R.id.tag_statsign, statSign)
            view.setTag(R.id.tag_sessionId, sessionId)
            view.setTag(R.id.tag_showId, showId)
            addStatisticalResShow(statSign, showId, sessionId)
        }

        /**
         * Only stores the tags on the view and sends no request.
         */
        fun bindStatSignClick(statSign: String?, view: View?, showId: String, sessionId: String) {
            if (view == null) {
                return
            }
            view.setTag(R.id.tag_sessionId, sessionId)
            view.setTag(R.id.tag_showId, showId)
            view.setTag(R.id.tag_statsign, statSign)
        }

        /**
         * Sends a show statistic for content that has no view to tag.
         */
        fun bindStatSignShow(statSign: String?, showId: String, sessionId: String) {
            addStatisticalResShow(statSign, showId, sessionId)
        }

        /**
         * This upload goes through the stat client instead of the default client that the other
         * uploads use.
         */
        fun screenShopAna(data: String?) {
            val ob = NetworkManager.instance.statClient().create(Api.ClickStatic::class.java).screenShotAna(data)
                ?.subscribeOn(Schedulers.io())
            ob?.subscribe()
        }

        fun uploadDialogLog(events: DialogData) {
            val ob = createClass(Api.EventLog::class.java).uploadDialog(events)
                .subscribeOn(Schedulers.io())
            ob?.subscribe()
        }
    }
}
