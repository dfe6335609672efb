/*
 * Keeps a queue of pending popup dialogs in a local database table, picks which one to show, and
 * records showing and dismissal state in preferences. saveDialogTask stamps a bean with the
 * current time and stores it as a row, loadDialogTasks reads rows back in id order, selectDialog
 * chooses one for the current screen, and deleteTask removes a row using the same time. All
 * timestamps come from getServerTime, which is anchored to a server time so later checks do not
 * follow device clock changes. A separate LiveData path keeps the latest posted bean as JSON until
 * popCachedDialog takes it.
 */
package com.lorroro.m.dialog

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.lorroro.analysis.analysis.BaseAnalysisUtil
import com.lorroro.analysis.sql.DialogData
import com.lorroro.analysis.sql.DialogLog
import com.lorroro.analysis.sql.Params
import com.lorroro.base.utils.LogUtil
import com.lorroro.base.utils.PreferenceUtils
import com.lorroro.lib.web.dialog.SystemDialogBean
import com.lorroro.m.app.JApplication
import com.lorroro.m.config.AppConfigManager
import com.lorroro.m.router.StatTracker
import com.lorroro.m.sqLite.DaoManager
import com.lorroro.m.sqLite.entity.DialogTask
import com.lorroro.m.sqLite.entity.DialogTaskDao
import com.lorroro.m.ui.account.UserCacheManager
import com.lorroro.m.ui.h5.blankdetail.RichEditorDetailsActivity
import com.lorroro.m.ui.main.article.articleDetail.ArticleDetailsActivity
import com.lorroro.m.ui.photo.note.PhotoDetailsActivity
import com.lorroro.m.ui.topic.talkdetail.TalkDetailActivity
import com.lorroro.m.utils.AppConstants
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object HzhuDialogUtils {
    /**
     * Holds the latest bean posted to dialogLiveData as JSON; popCachedDialog parses it into a new
     * object and clears it, so each cached value is returned at most once.
     */
    private var cachedDialogJson: String? = null

    private fun cacheBean(bean: SystemDialogBean) {
        cachedDialogJson = Gson().toJson(bean)
    }

    private val dialogLiveData: MutableLiveData<SystemDialogBean> = MutableLiveData<SystemDialogBean>()

    init {
        // observeForever must be called on the main thread, so registration is posted there; it
        // runs once, when the object is first used, and the observer is never removed.
        AndroidSchedulers.mainThread().scheduleDirect {
            observeLiveData()
        }
    }

    private fun observeLiveData() {
        dialogLiveData.observeForever {
            cacheBean(it)
        }
    }

    /**
     * 删除弹窗消息
     */
    fun deleteTask(dialogBean: SystemDialogBean) {
        // A time of zero or less means saveDialogTask never stamped this bean, so there is no row
        // to remove; otherwise deleteByKey gets the same value saveDialogTask stored into the row.
        if (dialogBean.time <= 0) {
            return
        }
        val dialogTaskDao = DaoManager.getInstance().daoSession.dialogTaskDao
        dialogTaskDao.deleteByKey(dialogBean.time)
    }

    fun flushDialogTasks() {
        if (DaoManager.getInstance() == null) {
            return
        }
        val gson = Gson()
        LogUtil.info("dialog_dev", "清空栈")
        // The showing flag is cleared along with the queue, so after a flush no dialog counts as
        // on screen.
        PreferenceUtils.putBoolean(JApplication.getInstance().applicationContext, AppConstants.KEY_DIALOG_SHOWING, false)
        val session = DaoManager.getInstance().daoSession
        val dialogTasks = session.queryBuilder(DialogTask::class.java).build()
            .list()
        val dialogLogs = mutableListOf<DialogLog>()
        // TypeToken keeps the generic Map type at runtime so Gson can parse statSign into a map.
        val type = object : TypeToken<Map<String, Any>>() {}.type
        var maps: Map<String, Any> = hashMapOf()
        dialogTasks.forEach {
            val log = DialogLog()
            log.type = 1
            log.uid = UserCacheManager.currentUserCache.currentUserUid
            log.fail_reason = "客户端丢弃"
            // saveTime is in milliseconds and the log takes whole seconds as text, e.g. 90500
            // becomes "90".
            log.time = (it.saveTime / 1000).toString()
            // Any exception while parsing falls back to an empty map, so one bad row does not stop
            // the other rows from being logged.
            try {
                maps = if (it.statSign.isNullOrEmpty()) {
                    it.statSign = ""
                    gson.fromJson(it.statSign, type)
                } else {
                    gson.fromJson(it.statSign, type)
                }
            } catch (e: Exception) {
                maps = hashMapOf()
            }
            log.statSign = maps
            log.params = Params().apply {
                client = "Android"
                pop_up_2021_514 = it.test
            }
            log.type = 1
            dialogLogs.add(log)
        }
        // The upload is launched without waiting, so the table is emptied right after the logs are
        // handed off, whatever the upload's outcome.
        uploadDialogLogs(dialogLogs)
        session.dialogTaskDao.deleteAll()
        LogUtil.info("dialog_dev", "删除完毕")
    }

    /**
     * 获取服务器时间。本地启动记录服务时间用来校准时间。本地时间可以在各种乱七八糟的条件下变化
     */
    fun getServerTime(): Long {
        // serverTimeBase is a server time, and elapsedRealtimeBase is the elapsedRealtime reading
        // taken at that moment; if either in-memory value is zero, both are reloaded from
        // preferences.
        var startElapseRealtime = JApplication.getInstance().serverTimeBase
        var systemDialogWebActivityCountUpTime = JApplication.getInstance().elapsedRealtimeBase
        if (startElapseRealtime == 0L || systemDialogWebActivityCountUpTime == 0L) {
            startElapseRealtime = PreferenceUtils.getLong(JApplication.getInstance().applicationContext, AppConstants.KEY_SERVER_TIME_BASE, 0L)
            JApplication.getInstance().serverTimeBase = startElapseRealtime
            systemDialogWebActivityCountUpTime = PreferenceUtils.getLong(
                JApplication.getInstance().applicationContext,
                AppConstants.KEY_ELAPSED_REALTIME_BASE,
                0L
            )
            JApplication.getInstance().elapsedRealtimeBase = systemDialogWebActivityCountUpTime
        }
        // Example: base server time 1,000,000 was recorded at elapsedRealtime 5,000; if
        // elapsedRealtime is now 65,000, the result is 1,060,000. With no stored base, the device
        // clock is used instead.
        if (startElapseRealtime == 0L || systemDialogWebActivityCountUpTime == 0L) {
            return System.currentTimeMillis()
        } else {
            // 记录时的服务器时间 + 此后经过的时长
            return startElapseRealtime + SystemClock.elapsedRealtime() - systemDialogWebActivityCountUpTime
        }
    }

    fun popCachedDialog(): SystemDialogBean? {
        val systemDialogBean = cachedDialogJson?.run { Gson().fromJson(this, SystemDialogBean::class.java) }
        cachedDialogJson = null
        return systemDialogBean
    }

    /**
     * 挑选符合条件的弹窗
     */
    fun selectDialog(): SystemDialogBean? {
        // Order of choice is the first queued bean whose intent.pageName names the current detail
        // screen, then the oldest bean. Any other screen maps to "", so only beans with an empty
        // pageName match it.
        val dialogTasks = loadDialogTasks()
        var bean: SystemDialogBean? = null

        if (!dialogTasks.isNullOrEmpty()) {
            val activity: Activity? = JApplication.getInstance().currentActivity
            if (activity != null) {
                val pageName = when (activity) {
                    is PhotoDetailsActivity -> "photoDetail"
                    is ArticleDetailsActivity -> "articleDetail"
                    is TalkDetailActivity -> "topicDetail"
                    is RichEditorDetailsActivity -> "blankDetail"
                    else -> ""
                }
                bean = dialogTasks.firstOrNull {
                    it.intent != null && TextUtils.equals(it.intent?.pageName, pageName)
                }
            }
            if (bean == null) {
                bean = dialogTasks[0]
            }
            LogUtil.info("dialog_dev", "栈内数量" + dialogTasks.size)
        }
        // The interval gate applies to whichever bean was chosen. Until enough time has passed
        // since the last dismissal, null is returned even when tasks are queued.
        return if (isIntervalElapsed()) bean else null
    }

    fun getDialogLiveData(): MutableLiveData<SystemDialogBean> {
        return dialogLiveData
    }

    /**
     * Builds a fixed sample dialog with five buttons from the inline JSON and dispatches it
     * through StatTracker by its type, without touching the queue or the interval check.
     */
    fun showMockDialog() {
        val gson = Gson()
        val systemDialogBean = """{
   "type":"10",
   "popup_info":{
        "show_close":"1",
        "backgroundArea":{     "pic_url":"https://img.example/AppimageShow/o_phone/a81/668aa215o1p504S00qbsulbglib?w=1080&amp;h=1584.72&amp;iv=1","link":"","statSign":""},
        "title":"标题",
        "desc":"内容",
        "button_list":[
            {
                "background_color":"",
                "link":"按钮链接",
                "title":"选择装修",
                "color":"",
                "scenes_type":"业务type",
                "statSign":""
            },
            {
                "background_color":"",
                "link":"按钮链接",
                "title":"暂不装修",
                "color":"",
                "scenes_type":"业务type",
                "statSign":""
            }
            ,  {
                "background_color":"",
                "link":"按钮链接",
                "title":"暂不装修",
                "color":"",
                "scenes_type":"业务type",
                "statSign":""
            },
              {
                "background_color":"",
                "link":"按钮链接",
                "title":"暂不装修",
                "color":"",
                "scenes_type":"业务type",
                "statSign":""
            },
            {
                "background_color":"",
                "link":"按钮链接",
                "title":"暂不装修",
                "color":"",
                "scenes_type":"业务type",
                "statSign":""
            }
        ]
    }
}""".run {
            gson.fromJson(this, SystemDialogBean::class.java)
        }
        StatTracker.dispatch(systemDialogBean.type, systemDialogBean)
    }

    /**
     * Rows come back in ascending id order, so index 0 is the row with the smallest id. Rows with
     * an empty dialogBean are skipped, and an empty table yields an empty list rather than null.
     */
    fun loadDialogTasks(): ArrayList<SystemDialogBean>? {
        val gson = Gson()
        val dialogTasks = DaoManager.getInstance().daoSession.queryBuilder(
            DialogTask::class.java
        ).orderAsc(DialogTaskDao.Properties.Id)
            .build().list() as ArrayList<DialogTask>

        val dialogBeans = ArrayList<SystemDialogBean>()
        dialogTasks.forEach {
            if (!TextUtils.isEmpty(it.dialogBean)) {
                dialogBeans.add(gson.fromJson(it.dialogBean, SystemDialogBean::class.java))
            }
        }
        return dialogBeans
    }

    fun uploadDialogLogs(list: List<DialogLog>) {
        // Each call starts a new scope on the IO dispatcher and returns at once.
        CoroutineScope(Dispatchers.IO).launch {
            BaseAnalysisUtil.uploadDialogData(DialogData(list))
        }
    }

    fun markDialogShown(ctx: Context) {
        LogUtil.info("dialog_dev", "弹窗展示")
        // Sets the same KEY_DIALOG_SHOWING flag that markDialogDismissed and flushDialogTasks
        // clear.
        PreferenceUtils.putBoolean(ctx, AppConstants.KEY_DIALOG_SHOWING, true)
    }

    /**
     * 没有截止时间或截止时间已过时返回 true
     */
    fun isExpired(dialogBean: SystemDialogBean): Boolean {
        // The deadline is compared strictly against getServerTime: deadline 2,000 at server time
        // 1,999 is not expired, while at server time 2,000 it is.
        var isExpired = true
        if (dialogBean.intent != null) {
            dialogBean.intent?.deadline?.run {
                LogUtil.debug("dialog_dev", "超时时间$this" + "服务器时间" + HzhuDialogUtils.getServerTime())
                if (this > HzhuDialogUtils.getServerTime()) {
                    isExpired = false
                }
            }
        }
        return isExpired
    }

    fun markDialogDismissed(ctx: Activity) {
        JApplication.getInstance().dialogDismissed = true
        LogUtil.debug("dialog_dev", "弹窗消失")
        // The dismissal time is stored on the getServerTime scale, because isIntervalElapsed later
        // subtracts it from getServerTime.
        PreferenceUtils.putLong(ctx, AppConstants.KEY_DIALOG_DISMISS_TIME, HzhuDialogUtils.getServerTime())
        PreferenceUtils.putBoolean(ctx, AppConstants.KEY_DIALOG_SHOWING, false)
    }

    fun isPageMatched(dialogBean: SystemDialogBean): Boolean {
        // A bean with no intent, level 10, or a pageName outside the four detail pages matches any
        // screen; otherwise the current activity must be of that page's type.
        var pageMatch = true
        if (dialogBean.intent != null) {
            val level = dialogBean.intent?.level
            if (level != null && level == 10) {
                return true
            }
            val pageName = dialogBean.intent?.pageName

            pageMatch = when (pageName) {
                "blankDetail" -> JApplication.getInstance().currentActivity is RichEditorDetailsActivity
                "photoDetail" -> JApplication.getInstance().currentActivity is PhotoDetailsActivity
                "articleDetail" -> JApplication.getInstance().currentActivity is ArticleDetailsActivity
                "topicDetail" -> JApplication.getInstance().currentActivity is TalkDetailActivity
                else -> true
            }
        }
        return pageMatch
    }

    fun isIntervalElapsed(): Boolean {
        // Example: dismissed at 10,000, now 15,000, timeInterval 3,000 gives 5,000 > 3,000, so
        // true. A gap exactly equal to timeInterval gives false. With no stored dismissal time, 0
        // is subtracted.
        return HzhuDialogUtils.getServerTime() - PreferenceUtils.getLong(
            JApplication.getInstance().applicationContext,
            AppConstants.KEY_DIALOG_DISMISS_TIME,
            0L
        ) > AppConfigManager.getInstance().popupConfig.timeInterval
    }

    fun saveDialogTask(systemDialogBean: SystemDialogBean) {
        // A positive time means the bean was already stamped by an earlier save, so it is not
        // queued again.
        if (systemDialogBean.time > 0) {
            return
        }
        val gson = Gson()
        val dialogTaskDao = DaoManager.getInstance().daoSession.dialogTaskDao
        val serverTime = HzhuDialogUtils.getServerTime()
        // The time is written into the bean before serialization, so the stored JSON carries it,
        // and a bean loaded back can be passed to deleteTask.
        systemDialogBean.time = serverTime
        AppConfigManager.getInstance().onDialogTaskSaved()
        val gs = gson.toJson(systemDialogBean)
        // statSign is kept in its own column, as "" when absent or as JSON re-serialized through
        // JsonParser; flushDialogTasks parses this column back into a map.
        if (systemDialogBean.popup_info?.statSign.isNullOrEmpty()) {
            dialogTaskDao.insert(
                DialogTask(
                    serverTime, gs, serverTime,
                    "", 1
                )
            )
        } else {
            val jse = JsonParser.parseString(systemDialogBean.popup_info?.statSign)
            dialogTaskDao.insert(
                DialogTask(
                    serverTime,
                    gs,
                    serverTime,
                    gson.toJson(jse), 1
                )
            )
        }
        LogUtil.verbose("dialog_dev", "弹窗栈数量" + dialogTaskDao.count())
    }

}
