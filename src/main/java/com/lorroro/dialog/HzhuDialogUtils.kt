/*
 * Keeps a persistent queue of pending system dialogs and decides which one may be shown.
 * saveDialogTask stamps a bean with an estimated server time, which also becomes its row id.
 * pickDialogToShow reads the stored beans back and prefers one aimed at the current page, and
 * deleteDialogTask removes a consumed one by that same time. Shared preferences hold a "shown"
 * flag and the last dismissal time; markDialogShown and onDialogDismissed write them, and
 * isShowIntervalElapsed compares that time with a provider-supplied interval. Beans posted to a
 * LiveData are mirrored into a JSON cache that takeCachedBean hands out once, and clearDialogTasks
 * drops every stored dialog after uploading a discard log for each.
 */
package com.lorroro.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.lorroro.analysis.analysis.BaseAnalysisUtil
import com.lorroro.analysis.sql.DialogData
import com.lorroro.analysis.sql.DialogLog
import com.lorroro.analysis.sql.Params
import com.lorroro.base.utils.LogUtils
import com.lorroro.base.utils.SpUtils
import com.lorroro.dialog.app.DialogApp
import com.lorroro.dialog.db.DialogTaskEvent
import com.lorroro.dialog.db.DialogTaskStore
import com.lorroro.dialog.router.DialogRouter
import com.lorroro.lib.web.dialog.SystemDialogBean
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object HzhuDialogUtils {

    // 全局弹窗数据
    private val beanLiveData = MutableLiveData<SystemDialogBean>()

    // 方便延迟获取
    private var cachedBeanJson: String? = null

    init {
        // observeForever 需在主线程注册
        AndroidSchedulers.mainThread().scheduleDirect { observeBeanLiveData() }
    }

    private fun observeBeanLiveData() {
        beanLiveData.observeForever { bean ->
            cacheBean(bean)
        }
    }

    private fun cacheBean(bean: SystemDialogBean?) {
        // Gson writes a null bean as the text "null", so the cache is then non-null and
        // takeCachedBean parses it back to null.
        cachedBeanJson = GsonFactory.getSingletonGson().toJson(bean)
    }

    /**
     * 上报弹窗相关日志
     */
    private fun uploadDialogLogs(logs: List<DialogLog>) {
        // Each call starts a new IO scope, and the caller returns without waiting for the upload.
        CoroutineScope(Dispatchers.IO).launch {
            BaseAnalysisUtil.uploadDialogData(DialogData(logs))
        }
    }

    /**
     * 实现server_time的便捷获取
     */
    private fun serverTime(): Long {
        // Estimates server time from a stored server timestamp plus the elapsed-realtime reading
        // saved with it. For example, stored server 1,000,000, stored native 5,000 and elapsed now
        // 8,000 give 1,003,000. If either stored value is 0, the device wall clock is used
        // instead.
        var serverTime = SpUtils.getLong3(DialogApp.getInstance().applicationContext, "the_server_time", 0L)
        var nativeTime = SpUtils.getLong3(DialogApp.getInstance().applicationContext, "the_native_time", 0L)
        if (serverTime == 0L || nativeTime == 0L) {
            serverTime = System.currentTimeMillis()
        } else {
            serverTime += SystemClock.elapsedRealtime() - nativeTime
        }
        return serverTime
    }

    /**
     * Any text Color.parseColor rejects, including null or empty, yields white.
     */
    fun parseColor(colorStr: String?): Int = try {
        Color.parseColor(colorStr)
    } catch (e: Exception) {
        Color.parseColor("#FFFFFF")
    }

    fun isShowIntervalElapsed(): Boolean {
        // True only when strictly more than the interval has passed since the last dismissal. With
        // last 10,000, now 40,000 and interval 30,000, the difference 30,000 is not greater, so it
        // is false. With no provider the interval is 0, and with no stored time the difference is
        // the whole server time.
        return (serverTime() - SpUtils.getLong3(
            DialogApp.getInstance().applicationContext,
            "dialog_last_show_time",
            0L
        )) > (DialogApp.dialogService.countProvider?.invoke()
            ?: 0)
    }

    /**
     * 清空事件栈（记录为客户端丢弃）
     */
    fun clearDialogTasks() {
        val gson = GsonFactory.getSingletonGson()
        DialogTaskStore.queryAllEvents()
        LogUtils.info("dialogtester", "清空栈")

        // The shown flag is cleared first, so the page no longer counts as showing a dialog.
        SpUtils.putBoolean(
            DialogApp.getInstance().applicationContext,
            "dialog_has_show",
            false
        )
        val logs = arrayListOf<DialogLog>()
        var statSign: Map<String, Any?> = hashMapOf()
        val dialogTasks = DialogTaskStore.queryAllEvents()
        // When the store returns null, nothing is uploaded or deleted.
        if (dialogTasks != null) {
            // Each stored task becomes one type 1 log with the client-discard reason.
            dialogTasks.forEach { task ->
                val log = DialogLog()
                val type = object : TypeToken<Map<String, Any?>>() {}.type
                log.type = 1
                log.uid = ""
                log.fail_reason = "客户端丢弃"
                // saveTime is in milliseconds, and the log wants seconds as text; for example,
                // 5,432,100 becomes "5432".
                log.time = (task.saveTime / 1000).toString()
                // The stored statSign JSON is read into a map; any parse exception falls back to
                // an empty map.
                try {
                    statSign = if (task.statSign.isNullOrEmpty()) {
                        task.statSign = ""
                        gson.fromJson<Map<String, Any?>>(task.statSign, type)
                    } else {
                        gson.fromJson<Map<String, Any?>>(task.statSign, type)
                    }
                } catch (_: Exception) {
                    statSign = hashMapOf()
                }

                @Suppress("UNCHECKED_CAST")
                log.statSign = statSign as Map<String, Any>
                // Marks the client as Android and carries the task's test value, which
                // saveDialogTask stores as 1.
                log.params = Params().apply {
                    client = "Android"
                    pop_up_2021_514 = task.test
                }
                log.type = 1
                logs.add(log)
            }
            // The upload is only launched here, and the deletes below run without waiting for it
            // to finish.
            uploadDialogLogs(logs)
            // Rows are deleted one by one by the id they were inserted with.
            dialogTasks.forEach { DialogTaskStore.deleteById(it.id) }
        }

        LogUtils.info("dialogtester", "删除完毕")
    }

    /**
     * 当前页面正在展示弹窗，其他弹窗不再展示
     */
    fun markDialogShown(ctx: Context) {
        LogUtils.info("dialogtester", "弹窗展示")
        // Sets the flag described above; onDialogDismissed and clearDialogTasks reset it to false.
        SpUtils.putBoolean(ctx, "dialog_has_show", true)
    }

    /**
     * 标记上次弹窗展示时间
     */
    fun onDialogDismissed(ctx: Activity) {
        // The pending-show marker is set before the dismissal time and the shown flag are written.
        DialogApp.pendingShow = true
        LogUtils.verbose("dialogtester", "弹窗消失")
        // This time starts the interval that isShowIntervalElapsed measures, in the same
        // serverTime units.
        SpUtils.putLong(ctx, "dialog_last_show_time", serverTime())
        SpUtils.putBoolean(
            ctx,
            "dialog_has_show",
            false
        )
    }

    /**
     * 取出缓存的 Bean 并清空缓存
     */
    fun takeCachedBean(): SystemDialogBean? {
        // Returns null when nothing is cached. Otherwise it parses and clears the cache, so a
        // second call returns null until the observer caches again.
        val json = cachedBeanJson
            ?: return null.also { cachedBeanJson = null }
        val bean = GsonFactory.getSingletonGson().fromJson(json, SystemDialogBean::class.java)
        cachedBeanJson = null
        return bean
    }


    /**
     * 从栈中选弹窗（匹配当前页面的优先，否则取第一条），未超过弹窗间隔时返回 null
     */
    fun pickDialogToShow(): SystemDialogBean? {
        // Rows with an empty dialogBean are skipped, and the rest are parsed in the order the
        // store returns them.
        val dialogBeans = DialogTaskStore.queryAllEvents()
            ?.filter { it.dialogBean.isNotEmpty() }
            ?.map { GsonFactory.getSingletonGson().fromJson(it.dialogBean, SystemDialogBean::class.java) }
        var b: SystemDialogBean? = null
        if (!dialogBeans.isNullOrEmpty()) {
            val currentActivity = DialogApp.getCurrentActivity()
            if (currentActivity != null) {
                // Keeps the last segment of the class name; for example, "ui.PhotoDetailsActivity"
                // becomes "PhotoDetailsActivity", which maps to "photoDetail".
                val pageMessageStr = currentActivity.localClassName.split(".").last()
                // Pages outside the four map to "", so only a bean whose pageName is the empty
                // string can match there.
                val pageStr = when (pageMessageStr) {
                    "PhotoDetailsActivity" -> "photoDetail"
                    "RichEditorDetailsActivity" -> "blankDetail"
                    "TalkDetailActivity" -> "topicDetail"
                    "ArticleDetailsActivity" -> "articleDetail"
                    else -> ""
                }
                //        优先根据页面去取
                dialogBeans.firstOrNull {
                    it.intent != null && TextUtils.equals(it.intent?.pageName, pageStr)
                }?.let {
                    b = it
                }
            }
            if (b == null) {
                // With no page match, or no current activity, the first stored bean is chosen.
                b = dialogBeans.first()
            }
            LogUtils.info("dialogtester", "栈内数量" + dialogBeans.size)
        }
        // The interval is checked after selection, so null is returned even when beans are stored.
        // The chosen bean is not removed here.
        return if (isShowIntervalElapsed()) {
            b
        } else {
            null
        }
    }

    /**
     * Returns the same mutable instance, so values posted through it reach the caching observer.
     */
    fun getBeanLiveData(): MutableLiveData<SystemDialogBean> {
        return beanLiveData
    }

    /** 删除栈中已消费的弹窗 */
    fun deleteDialogTask(dialogBean: SystemDialogBean) {
        // A time of 0 means the bean was never saved, so there is no row to delete.
        if (dialogBean.time > 0) {
            DialogTaskStore.deleteById(dialogBean.time)
        }
    }

    /**
     * 存入弹窗事件到栈
     */
    fun saveDialogTask(systemDialogBean: SystemDialogBean) {
        // 如果已有beanTime则说明已存入队列
        if (systemDialogBean.time > 0) return
        val gson = GsonFactory.getSingletonGson()

        // The same value serves as row id, saveTime and bean time, which ties the row to the
        // stored JSON.
        val saveTime = serverTime()
        // The time is set before serializing, so the stored JSON carries it and a bean read back
        // from the store can be deleted by deleteDialogTask, which uses time as the row id
        // (id).
        systemDialogBean.time = saveTime
        val json = gson.toJson(systemDialogBean)
        // An empty statSign is stored as "". Otherwise the text is parsed and written back through
        // Gson as compact JSON, and parseString throws on text that is not JSON.
        if (systemDialogBean.popup_info?.statSign.isNullOrEmpty()) {
            DialogTaskStore.insertEvent(
                DialogTaskEvent(
                    id = saveTime,
                    dialogBean = json,
                    saveTime = saveTime,
                    statSign = "",
                    test = 1
                )
            )
        } else {
            DialogTaskStore.insertEvent(
                DialogTaskEvent(
                    id = saveTime,
                    dialogBean = json,
                    saveTime = saveTime,
                    statSign = gson.toJson(JsonParser.parseString(systemDialogBean.popup_info?.statSign)),
                    test = 1
                )
            )
        }
    }

    /**
     * 判断弹窗是否匹配当前页面
     */
    fun isMatchingCurrentPage(bean: SystemDialogBean): Boolean {
        // A bean without intent matches any page.
        if (bean.intent == null) return true

        // 不校验页面
        if (bean.intent!!.level == 10) return true

        // This mapping is the reverse of the one in pickDialogToShow. Unknown target names pass,
        // and with no current activity the page is "", so known targets fail.
        val targetPage = bean.intent!!.pageName
        val currentActivity = DialogApp.getCurrentActivity()
        val currentPage = currentActivity?.localClassName?.split(".")?.last() ?: ""

        return when (targetPage) {
            "topicDetail" -> TextUtils.equals(currentPage, "TalkDetailActivity")
            "articleDetail" -> TextUtils.equals(currentPage, "ArticleDetailsActivity")
            "photoDetail" -> TextUtils.equals(currentPage, "PhotoDetailsActivity")
            "blankDetail" -> TextUtils.equals(currentPage, "RichEditorDetailsActivity")
            else -> true
        }
    }

    /**
     * 判断弹窗截止时间：无截止时间或截止时间晚于服务器时间时返回 true
     */
    fun isNotExpired(bean: SystemDialogBean): Boolean {
        if (bean.intent == null) return true
        // A missing deadline counts as not expired. Otherwise the deadline must be strictly later
        // than serverTime; for example, 50,000 against 49,000 is true. serverTime is read twice,
        // once for the log and once for the comparison.
        return bean.intent!!.deadline?.let {
            LogUtils.error("dialogtester", "超时时间$it" + "服务器时间" + serverTime())
            it > serverTime() } ?: true
    }

    /**
     * 展示示例弹窗
     */
    fun showSampleDialog() {
        val gson = GsonFactory.getSingletonGson()
        // A fixed payload with type "10", a background area and five buttons.
        val json = "{\n" +
                "   \"type\":\"10\",\n" +
                "   \"popup_info\":{\n" +
                "        \"show_close\":\"1\",\n" +
                "        \"backgroundArea\":{     \"pic_url\":\"https://img.sample-host.example/AppimageShow/o_phone/a81/668aa215o1p504S00qbsulbglib?w=1080&amp;h=1584.72&amp;iv=1\",\"link\":\"\",\"statSign\":\"\"},\n" +
                "        \"title\":\"标题\",\n" +
                "        \"desc\":\"内容\",\n" +
                "        \"button_list\":[\n" +
                "            {\n" +
                "                \"background_color\":\"\",\n" +
                "                \"link\":\"按钮链接\",\n" +
                "                \"title\":\"选择装修\",\n" +
                "                \"color\":\"\",\n" +
                "                \"scenes_type\":\"业务type\",\n" +
                "                \"statSign\":\"\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"background_color\":\"\",\n" +
                "                \"link\":\"按钮链接\",\n" +
                "                \"title\":\"暂不装修\",\n" +
                "                \"color\":\"\",\n" +
                "                \"scenes_type\":\"业务type\",\n" +
                "                \"statSign\":\"\"\n" +
                "            }\n" +
                "            ,  {\n" +
                "                \"background_color\":\"\",\n" +
                "                \"link\":\"按钮链接\",\n" +
                "                \"title\":\"暂不装修\",\n" +
                "                \"color\":\"\",\n" +
                "                \"scenes_type\":\"业务type\",\n" +
                "                \"statSign\":\"\"\n" +
                "            },\n" +
                "              {\n" +
                "                \"background_color\":\"\",\n" +
                "                \"link\":\"按钮链接\",\n" +
                "                \"title\":\"暂不装修\",\n" +
                "                \"color\":\"\",\n" +
                "                \"scenes_type\":\"业务type\",\n" +
                "                \"statSign\":\"\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"background_color\":\"\",\n" +
                "                \"link\":\"按钮链接\",\n" +
                "                \"title\":\"暂不装修\",\n" +
                "                \"color\":\"\",\n" +
                "                \"scenes_type\":\"业务type\",\n" +
                "                \"statSign\":\"\"\n" +
                "            }\n" +
                "        ]\n" +
                "    }\n" +
                "}"
        val systemDialogBean = gson.fromJson(json, SystemDialogBean::class.java)

        // Routing uses the parsed type string, so the sample goes through the same dispatch path
        // as other dialogs.
        DialogRouter.dispatchDialog(systemDialogBean.type, systemDialogBean)
    }
}
