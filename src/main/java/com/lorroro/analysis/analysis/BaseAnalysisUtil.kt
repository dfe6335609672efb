/*
 * Collects the app's analytics in two ways. Some calls build a Log, serialize it with the shared
 * Gson and queue it in EventLogStore under a random id; others build a request object and send it
 * at once through a Retrofit service on the RxJava io scheduler. Queued rows go out when
 * uploadEventLogs is given stored EventLog rows, decodes each back to a Log and posts them as one
 * batch. Page views, clicks and shows combine the caller's values with a BaseAnalysisParams filled
 * from AnalysisManager and DeviceInfo. init must run before logging, so the store is open and
 * every Log carries the Device built from the package and Android ID.
 */
package com.lorroro.analysis.analysis

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View

import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.lorroro.analysis.AnalysisInstaller
import com.lorroro.analysis.AnalysisManager
import com.lorroro.analysis.R
import com.lorroro.analysis.api.ClickStatic
import com.lorroro.analysis.api.EventLogApi
import com.lorroro.analysis.api.HhzAna
import com.lorroro.analysis.entity.BaseAnalysisParams
import com.lorroro.analysis.entity.CtrAnalysisParams
import com.lorroro.analysis.entity.DevicePage
import com.lorroro.analysis.entity.DeviceStart
import com.lorroro.analysis.entity.ErrorUploadParams
import com.lorroro.analysis.entity.EventAnalysisParams
import com.lorroro.analysis.entity.PvAnalysisParams
import com.lorroro.analysis.entity.StarUpLog
import com.lorroro.analysis.entity.StartUpEntity
import com.lorroro.analysis.entity.XpathParams
import com.lorroro.analysis.sql.Device
import com.lorroro.analysis.sql.DialogData
import com.lorroro.analysis.sql.EventLog
import com.lorroro.analysis.sql.EventLogStore
import com.lorroro.analysis.sql.Log
import com.lorroro.analysis.sql.LogParams
import com.lorroro.analysis.sql.ScanSessionInfo
import com.lorroro.lib.web.RetrofitHelper

import app.device.info.DeviceInfo
import app.device.info.getAndroidId

import io.reactivex.schedulers.Schedulers

import java.util.UUID

import kotlinx.coroutines.CoroutineExceptionHandler

import org.apache.commons.lang3.StringEscapeUtils

/**
 * The class has no instance state, since every member sits in the companion object. Callers use
 * BaseAnalysisUtil.member, and every value stored here is shared across the process.
 */
class BaseAnalysisUtil {
    companion object {
        /**
         * Each of the nine fields from here through userId starts as an empty string. Each changes
         * only through its setter or applyDeviceFields and is read back through a matching getter.
         */
        private var networkType: String? = ""
        private var carrier: String? = ""
        private var osVersion: String? = ""
        private var sourceId: String? = ""
        private var referrer: String? = ""
        private var pageId: String? = ""
        private var sessionId: String? = ""
        private var deviceId = ""
        private var userId: String? = ""
        private var channel = ""
        /**
         * Kotlin's lazy is synchronized by default, so the singleton Gson is fetched once on first
         * use. That one instance is then reused by every serialize and parse in this class.
         */
        private val gsonLazy: Lazy<Gson> = lazy { GsonFactory.getSingletonGson() }
        private fun getGson(): Gson {
            return gsonLazy.value
        }

        /**
         * This stays null until init runs initDeviceInfo. Any Log or StarUpLog built before that
         * carries a null device.
         */
        private var device: Device? = null

        /**
         * Builds the Device attached to every queued Log and to StarUpLog: platform "Android", the
         * OS release or "UNKNOWN", the app's versionName, and the Android ID. The ID is read from
         * AnalysisInstaller's appContext, not from the passed context, and is "" when that context
         * is null.
         */
        private fun initDeviceInfo(context: Context) {
            var version = ""
            // A failed package lookup is printed and leaves version as "", so the Device is still
            // built with the other three values.
            try {
                val manager = context.packageManager
                val info = manager.getPackageInfo(context.packageName, 0)
                version = info.versionName
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            device = Device(
                "Android",
                Build.VERSION.RELEASE ?: "UNKNOWN",
                version,
                AnalysisInstaller.installer.appContext?.getAndroidId() ?: ""
            )

        }

        /**
         * Creates a fresh service proxy from primaryHostRetrofit on each call. The reified type
         * lets callers write createApi<EventLogApi>() without passing a Class object.
         */
        private inline fun <reified T> createApi(): T =
            RetrofitHelper.primaryHostRetrofit.create(T::class.java)

        ///在此处将日志数据存入数据库
        fun logApiStat(
            url: String,
            params: String,
            costTime: Long,
            code: String,
            feedback_code: String,
            type: String,
            tag: String?
        ) {
            // Queues an API timing record instead of sending it, with type in the first Log slot
            // and the fixed event name "api_stat". In LogParams, url, params and costTime take the
            // first three slots, feedback_code the seventh and code the last. The other log
            // methods here fill the same positions: cost third, desc fifth, a status or size
            // sixth, a result code last. The row id is a random UUID with its four hyphens
            // removed, giving 32 hex characters.
            val now = System.currentTimeMillis()
            ///创建一条日志数据
            val log = Log(
                type,
                "api_stat",
                now,
                tag,
                device,
                LogParams(
                    url,
                    params,
                    costTime,
                    "",
                    "",

                    "",
                    feedback_code,
                    code
                )
            )

            ///将日志数据插入进入
            EventLogStore.insert(EventLog(UUID.randomUUID().toString().replace("-", ""), getGson().toJson(log)))

        }

        /**
         * Sends at once on the io scheduler. subscribe() is given no callbacks, so the response is
         * discarded; logClick and logShow both end here.
         */
        fun uploadCtrAnalysis(event: CtrAnalysisParams) {
            createApi<HhzAna>().trackClick(event).subscribeOn(Schedulers.io())
                ?.subscribe()

        }

        /**
         * The page record is posted immediately, not queued, and its result is not observed.
         */
        fun uploadDevicePage(map: DevicePage) {
            createApi<EventLogApi>().uploadDevicePage(map)
                .subscribeOn(Schedulers.io())?.subscribe()
        }

        /**
         * Same immediate, fire-and-forget pattern as uploadDevicePage, on the start endpoint.
         */
        fun uploadDeviceStart(map: DeviceStart) {
            createApi<EventLogApi>().uploadDeviceStart(map)
                .subscribeOn(Schedulers.io())?.subscribe()
        }

        /**
         * DialogData goes out through the service's uploadIftttLog call, sent immediately.
         */
        fun uploadDialogData(events: DialogData) {
            createApi<EventLogApi>().uploadIftttLog(events)
                .subscribeOn(Schedulers.io())?.subscribe()
        }

        /**
         * Unlike the log methods, an error report is sent right away rather than queued in
         * EventLogStore.
         */
        fun uploadErrorLog(errorCode: Int, errorMessage: String?, errorStack: String?) {
            // Each report is stamped with platform "Android" and the current epoch milliseconds as
            // text, for example "1700000000000".
            val params = ErrorUploadParams(
                errorCode, errorMessage, errorStack,
                "Android",
                System.currentTimeMillis().toString()
            )
            createApi<EventLogApi>().uploadErrorParams(params).subscribeOn(Schedulers.io())
                ?.subscribe()
        }

        /**
         * Generic events go straight to HhzAna's trackEvent, with no local queueing.
         */
        fun uploadEventAnalysis(event: EventAnalysisParams) {
            createApi<HhzAna>().trackEvent(event).subscribeOn(Schedulers.io())
                ?.subscribe()
        }

        /**
         * Turns queued EventLog rows back into Log objects and posts them as one list. A row whose
         * data parses to null is dropped, so the list can be shorter than events. An empty events
         * list still makes a request with an empty list.
         */
        fun uploadEventLogs(events: List<EventLog>) {
            val logs = mutableListOf<Log>()
            events.forEach {
                // Malformed JSON in any row makes Gson throw here, before anything is sent.
                val log = getGson().fromJson(it.data, Log::class.java)
                if (log != null)
                    logs.add(log)
            }
            createApi<EventLogApi>().uploadAppErrorLogs(logs).subscribeOn(Schedulers.io())
                ?.subscribe()
        }

        ///在此处将日志数据存入数据库
        fun logEvent(
            url: String,
            fragmentName: String?,
            eventType: String
        ) {
            // Queues a page or navigation event. eventType becomes the event name, fragmentName
            // the tag and the first slot is "". LogParams holds only the url, a zero cost and
            // "json" in the fourth slot.
            val now = System.currentTimeMillis()
            ///创建一条日志数据
            val log = Log(
                "",
                eventType,
                now,
                fragmentName,
                device,
                LogParams(
                    url,
                    "",
                    0,
                    "json",
                    "",
                    "",
                    "",
                    ""
                )
            )

            ///将日志数据插入进入
            EventLogStore.insert(EventLog(UUID.randomUUID().toString().replace("-", ""), getGson().toJson(log)))
        }

        ///在此处将日志数据存入数据库
        fun logErrorEvent(
            statusCode: Long,
            fragmentName: String?,
            code: String,
            costTime: Long,
            eventType: String,
            desc: String,
            url: String
        ) {
            // statusCode is stored as text in the sixth slot, so 404 becomes "404". desc goes
            // fifth and code last. The fourth slot stays "", which is the only difference from
            // logErrorEventWithType.
            val now = System.currentTimeMillis()
            ///创建一条日志数据
            val log = Log(
                "",
                eventType,
                now,
                fragmentName,
                device,
                LogParams(
                    url,
                    "",
                    costTime,
                    "",
                    desc,
                    statusCode.toString(),
                    "",
                    code
                )
            )

            ///将日志数据插入进入
            EventLogStore.insert(EventLog(UUID.randomUUID().toString().replace("-", ""), getGson().toJson(log)))
        }

        fun logErrorEventWithType(
            statusCode: Long,
            fragmentName: String?,
            code: String,
            errorType: String,
            costTime: Long,
            eventType: String,
            desc: String,
            url: String
        ) {
            // Builds the same record as logErrorEvent, except that errorType fills the fourth
            // LogParams slot.
            val now = System.currentTimeMillis()
            ///创建一条日志数据
            val log = Log(
                "",
                eventType,
                now,
                fragmentName,
                device,
                LogParams(
                    url,
                    "",
                    costTime,
                    errorType,
                    desc,
                    statusCode.toString(),
                    "",
                    code
                )
            )

            ///将日志数据插入进入
            EventLogStore.insert(EventLog(UUID.randomUUID().toString().replace("-", ""), getGson().toJson(log)))
        }

        /**
         * The shared sender for page views from trackPageShow and logPvDetail; it posts to
         * trackPageView immediately.
         */
        fun uploadPvAnalysis(event: PvAnalysisParams) {
            createApi<HhzAna>().trackPageView(event).subscribeOn(Schedulers.io())
                ?.subscribe()
        }

        /**
         * A screen's show (resume: startTime) or hide (pause: endTime); BaseActivity pairs the two by showId.
         */
        fun trackPageShow(
            oid: String?, type: String?, cId: String?, startTime: String?, endTime: String?, from: String?,
            pageName: String?, showId: String?, cName: String?, fromCId: String?, statSign: String?, url: String?
        ) {
            // Arguments go to PvAnalysisParams by position, so this order must follow its
            // constructor, not this method's parameter order; type goes first and statSign second.
            // DeviceInfo.osName is asserted with !!, so a null there throws before anything is
            // sent, whereas logClick and logShow fall back to "".
            uploadPvAnalysis(
                PvAnalysisParams(
                    type, statSign, showId, from, oid, url, pageName, startTime, endTime, cId, cName, fromCId,
                    BaseAnalysisParams(
                        AnalysisManager.userId,
                        AnalysisManager.osVersion,
                        AnalysisManager.appVersionName,
                        DeviceInfo.platformName,
                        DeviceInfo.osVersion,
                        AnalysisManager.deviceModel,
                        DeviceInfo.networkType,
                        DeviceInfo.timestampSeconds,
                        DeviceInfo.deviceModel,
                        AnalysisManager.deviceBrand,
                        AnalysisManager.deviceLevel, DeviceInfo.osName!!
                    )
                )
            )
        }

        fun uploadScanSession(scanSessionInfo: ScanSessionInfo) {
            val handler = CoroutineExceptionHandler { _, exception ->
                println("Caught $exception")
            }
        }

        fun uploadStartUp(startUp: String, fragmentName: String?) {
            // startUp must be JSON for a StartUpEntity. The parsed object is sent with the current
            // time, fragmentName as tag and the shared device, bypassing the queue.
            val startUpEntity = GsonFactory.getSingletonGson().fromJson(startUp, StartUpEntity::class.java)
            // The event name depends on isLogin: 1 gives "start_up_stat_notlogin", and any other
            // value gives "start_up_stat".
            val log = StarUpLog("", if (startUpEntity.isLogin == 1) "start_up_stat_notlogin" else "start_up_stat", System.currentTimeMillis(), fragmentName, device, startUpEntity)
            createApi<EventLogApi>().uploadStartUpLog(log)
                    .subscribeOn(Schedulers.io())
                    ?.subscribe()
        }

        fun uploadXpath(title: String?, xPath: String?) {
            // The title and XPath text go out immediately, stamped with "Android" and the epoch
            // milliseconds as text.
            createApi<EventLogApi>().uploadXpathText(
                XpathParams(
                    title,
                    xPath,
                    "Android",
                    System.currentTimeMillis().toString()
                )
            )?.subscribeOn(Schedulers.io())?.subscribe()
        }

        fun logClick(statsign: String?, showId: String, cid: String, sessionId: String, c_name: String) {
            // A null or empty statsign sends nothing.
            if (TextUtils.isEmpty(statsign)) {
                return
            }
            // Otherwise a "click" record goes out with the shared base fields, and a null osName
            // becomes "".
            uploadCtrAnalysis(
                CtrAnalysisParams(
                    "click",
                    statsign,
                    showId,
                    cid,
                    BaseAnalysisParams(
                        AnalysisManager.userId,
                        AnalysisManager.osVersion,
                        AnalysisManager.appVersionName,
                        DeviceInfo.platformName,
                        DeviceInfo.osVersion,
                        AnalysisManager.deviceModel,
                        DeviceInfo.networkType,
                        DeviceInfo.timestampSeconds,
                        DeviceInfo.deviceModel,
                        AnalysisManager.deviceBrand,
                        AnalysisManager.deviceLevel,
                        DeviceInfo.osName ?: ""
                    ),
                    c_name
                )
            )
        }

        /**
         * Mirrors logClick with the action "show" and the same empty-statsign guard.
         */
        fun logShow(statsign: String?, showId: String, cid: String, sessionId: String, c_name: String) {
            if (TextUtils.isEmpty(statsign)) {
                return
            }
            uploadCtrAnalysis(
                CtrAnalysisParams(
                    "show", statsign, showId, cid,
                    BaseAnalysisParams(
                        AnalysisManager.userId,
                        AnalysisManager.osVersion,
                        AnalysisManager.appVersionName,
                        DeviceInfo.platformName,
                        DeviceInfo.osVersion,
                        AnalysisManager.deviceModel,
                        DeviceInfo.networkType,
                        DeviceInfo.timestampSeconds,
                        DeviceInfo.deviceModel,
                        AnalysisManager.deviceBrand,
                        AnalysisManager.deviceLevel,
                        DeviceInfo.osName ?: ""
                    ),
                    c_name
                )
            )
        }

        /**
         * Stores five values on the view under their tag ids, where getTag with the same ids
         * returns them, then reports a show. A null view returns before either step, and a null
         * statsign is stored as null.
         */
        fun trackView(statsign: String?, trackView: View?, showId: String, cid: String, sessionId: String, c_name: String) {
            if (trackView == null) {
                return
            }
            trackView.setTag(R.id.tag_statsign, statsign)
            trackView.setTag(R.id.tag_sessionId, sessionId)
            trackView.setTag(R.id.tag_showId, showId)
            trackView.setTag(R.id.tag_cId, cid)
            trackView.setTag(R.id.tag_c_name, c_name)
            logShow(statsign, showId, cid, sessionId, c_name)
        }


        /**
         * Tags only four values, with no c_name. Any null is stored as "" and nothing is uploaded.
         */
        fun tagView(statsign: String?, tagView: View?, showId: String?, cid: String?, sessionId: String?) {
            if (tagView == null) {
                return
            }
            tagView.setTag(R.id.tag_sessionId, sessionId ?: "")
            tagView.setTag(R.id.tag_showId, showId ?: "")
            tagView.setTag(R.id.tag_statsign, statsign ?: "")
            tagView.setTag(R.id.tag_cId, cid ?: "")
        }

        /**
         * Forwards unchanged to logShow, so an empty statsign is skipped the same way.
         */
        fun logShowView(statsign: String?, showId: String, cid: String, sessionId: String, c_name: String) {
            logShow(statsign, showId, cid, sessionId, c_name)
        }

        /**
         * Unescapes Java escape sequences, then strips quotes. If the text starts with a quote,
         * every quote in it is removed; otherwise only a trailing quote is cut off. For example,
         * `\"abc\"` unescapes to `"abc"` and the first rule gives `abc`, while `ab"` becomes `ab`
         * and `a"b` keeps its inner quote.
         */
        fun parseJsonString(string: String): String {
            try {
                var value = StringEscapeUtils.unescapeJava(string)
                if (value.startsWith("\""))
                    value = value.replace("\"", "")
                if (value.endsWith("\"")) {
                    val sb = StringBuilder(value)
                    sb.replace(value.length - 1, value.length, "")
                    value = sb.toString()
                }
                return value
            } catch (e: Exception) {
                return "client parsing error"
            }
        }

        @SuppressLint("CheckResult")
        fun logPv(
                fragmentName: String?,
                tag: String?,
                qf: String?,
                clmc_name: String?,
                def_prev_page: String?,
                sessionId: String?,
                pageId: String?,
                cePageId: String?,
                defPageid: String?,
                ref: String?,
                carrier: String?
        ) {
            // tag fills logPvDetail's second parameter, whose value becomes finalQf when no
            // fragment rule matches, and sourceId is passed as "".
            logPvDetail(fragmentName, tag, qf, clmc_name, def_prev_page, sessionId, pageId, cePageId, defPageid, ref, carrier, "")
        }

        @SuppressLint("CheckResult")
        fun logPvDetail(
                fragmentName: String?,
                osVersion: String?,
                qf: String?,
                clmc_name: String?,
                def_prev_page: String?,
                sessionId: String?,
                pageId: String?,
                cePageId: String?,
                defPageid: String?,
                ref: String?,
                carrier: String?,
                sourceId: String?
        ) {
            // Overwrites the shared companion fields before the upload, null arguments included.
            applyDeviceFields(pageId, cePageId, sessionId, fragmentName, osVersion, carrier, ref, sourceId)
            // Defaults: finalJxMark is fragmentName, finalPageNo is cePageId and finalQf is the
            // osVersion parameter. The two tables below may replace them.
            var finalJxMark = fragmentName
            var finalPageNo = cePageId
            var finalQf = osVersion
            if (!fragmentName.isNullOrEmpty()) {
                // Each listed fragment name sets a fixed finalQf and takes the page number from
                // qf. All of them except PersonHomePhotoAlbumFragment and TalkDetailFragment also
                // blank finalJxMark. For example, "CircleFragment" with qf "3" gives finalQf
                // "home_community_discover", finalPageNo "3" and finalJxMark "". Unlisted names
                // keep the defaults.
                when (fragmentName) {
                    "FeedRecommendWaterFallFragment1" -> {
                        finalQf = "recommend"
                        finalJxMark = ""
                        finalPageNo = qf
                    }
                    "CircleFragment" -> {
                        finalQf = "home_community_discover"
                        finalJxMark = ""
                        finalPageNo = qf
                    }
                    "NewFeedFragment1" -> {
                        finalQf = "home_follow"
                        finalJxMark = ""
                        finalPageNo = qf
                    }
                    "PersonHomePhotoAlbumFragment" -> {
                        finalQf = "home_album_page"
                        finalPageNo = qf
                    }
                    "TalkDetailFragment" -> {
                        finalQf = "new_topic"
                        finalPageNo = qf
                    }
                    "ResearchFragment1" -> {
                        finalQf = "home_find"
                        finalJxMark = ""
                        finalPageNo = qf
                    }
                    "FeedTagFragment" -> {
                        finalQf = "versatile_designer"
                        finalJxMark = ""
                        finalPageNo = qf
                    }
                }
            }
            // This table runs after the fragment table, so a matching defPageid wins for finalQf
            // and finalPageNo but leaves finalJxMark as it was. Fragment "TalkDetailFragment" with
            // defPageid "TalkFragment" ends with finalQf "new_topic_feed" and finalJxMark
            // "TalkDetailFragment".
            if (!defPageid.isNullOrEmpty()) {
                when (defPageid) {
                    "TalkFragment" -> {
                        finalQf = "new_topic_feed"
                        finalPageNo = qf
                    }
                    "TopicChannelFragment" -> {
                        finalQf = "new_topic_square_tab"
                        finalPageNo = qf
                    }
                }
            }


            // The action is fixed to "pv" and the arguments follow PvAnalysisParams' constructor
            // order. osName's !! throws on null, as in trackPageShow.
            uploadPvAnalysis(
                PvAnalysisParams(
                    "pv",
                    carrier,
                    finalPageNo,
                    sessionId,
                    finalJxMark,
                    sourceId,
                    finalQf,
                    clmc_name,
                    def_prev_page,
                    pageId,
                    defPageid,
                    ref,
                    BaseAnalysisParams(
                        AnalysisManager.userId,
                        AnalysisManager.osVersion,
                        AnalysisManager.appVersionName,
                        DeviceInfo.platformName,
                        DeviceInfo.osVersion,
                        AnalysisManager.deviceModel,
                        DeviceInfo.networkType,
                        DeviceInfo.timestampSeconds,
                        DeviceInfo.deviceModel,
                        AnalysisManager.deviceBrand,
                        AnalysisManager.deviceLevel, DeviceInfo.osName!!
                    )
                )
            )

        }

        fun logDownloadPic(url: String, time: Long, tag: String?, code: String) {
            // Queues an image download under the event name "down_pic". The duration goes in the
            // sixth slot as text, so 250 becomes "250", while the third cost slot stays 0 and code
            // goes last.
            val now = System.currentTimeMillis()
            ///创建一条日志数据
            val log = Log(
                "",
                "down_pic",
                now,
                tag,
                device,
                LogParams(
                    url,
                    "",
                    0,
                    "",
                    "",
                    time.toString(),
                    "",
                    code
                )
            )

            ///将日志数据插入进入
            EventLogStore.insert(EventLog(UUID.randomUUID().toString().replace("-", ""), getGson().toJson(log)))
        }

        /**
         * A video's upload to the video server: size in bytes, time in seconds, success "1" or "0"
         * and the outcome's text, queued like the other logs.
         */
        fun reportVideoUpload(size: Long, uid: String, success: String, time: Long, type: String, desc: String, url: String) {
            // uid becomes the Log tag and type the event name. time goes in the cost slot and size
            // in the sixth slot as text, so 1048576 becomes "1048576".
            val log = Log("", type, System.currentTimeMillis(), uid, device, LogParams(url, "", time, "", desc, size.toString(), "", success))
            EventLogStore.insert(EventLog(UUID.randomUUID().toString().replace("-", ""), getGson().toJson(log)))
        }

        /**
         * These setters overwrite without any check, so passing null clears a value. Each getter
         * returns the last value set, or "" if nothing was set yet.
         */
        fun setSessionId(value: String?) {
            sessionId = value
        }

        fun setPageId(value: String?) {
            pageId = value
        }

        fun setReferrer(value: String?) {
            referrer = value
        }

        fun setSourceId(value: String?) {
            sourceId = value
        }

        fun setCarrier(value: String?) {
            carrier = value
        }

        fun setNetworkType(value: String?) {
            networkType = value
        }

        fun setOsVersion(value: String?) {
            osVersion = value
        }

        /**
         * deviceId is non-nullable, so getDeviceId never returns null.
         */
        fun setDeviceId(value: String) {
            deviceId = value
        }

        fun setUserId(value: String?) {
            userId = value
        }

        /**
         * Opens the event store before building the Device, so both exist before any log method
         * queues a record. This must run before logging.
         */
        fun init(context: Context) {
            EventLogStore.init(context)
            initDeviceInfo(context)
        }

        fun getOsVersion(): String? {
            return osVersion
        }

        fun getSourceId(): String? {
            return sourceId
        }

        fun getReferrer(): String? {
            return referrer
        }

        fun getSessionId(): String? {
            return sessionId
        }

        fun getPageId(): String? {
            return pageId
        }

        fun getDeviceId(): String {
            return deviceId
        }

        fun getUserId(): String? {
            return userId
        }

        fun applyDeviceFields(
            pageId: String?,
            userId: String?,
            sessionId: String?,
            networkType: String?,
            osVersion: String?,
            carrier: String?,
            referrer: String?,
            sourceId: String?
        ) {
            // Each argument goes to the field of the same name, even when null; channel and
            // deviceId are left untouched.
            setPageId(pageId)
            setSessionId(sessionId)
            setNetworkType(networkType)
            setOsVersion(osVersion)
            setCarrier(carrier)
            setReferrer(referrer)
            setSourceId(sourceId)
            setUserId(userId)
        }

        fun getNetworkType(): String? {
            return networkType
        }

        fun getCarrier(): String? {
            return carrier
        }

        /**
         * Uses mainRetrofit rather than the primaryHostRetrofit behind createApi. A null from
         * postScreenshot is tolerated through ?., and the request is fire-and-forget on the io
         * scheduler.
         */
        fun sendClick(url: String?) {
            RetrofitHelper.mainRetrofit.create(ClickStatic::class.java)
                .postScreenshot(url)?.subscribeOn(Schedulers.io())?.subscribe()
        }


    }
}
