/*
 * Buffers events in a Room table and passes them to LogReporter. init must run first: it builds
 * the DAO and, when the stored open flag is 1, starts a Handler timer and a row-count observer
 * that both call upload. Each upload pass is serialized by a mutex: it reports all cached rows,
 * deletes those same rows, then rearms the timer.
 */
package com.lorroro.analysis.log

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.room.Room
import analytics.report.upload.LogReporter
import com.lorroro.base.util.SharedPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object EventLogStore {

    const val ERROR_LOG_COUNT = "error_log_count"
    const val ERROR_LOG_TIME = "error_log_time"
    const val ERROR_LOG_OPEN = "error_log_open"
    var time: Long = 30000
    var count = 20
    private var mEventLogDao: EventLogDao? = null
    private val uploadMutex = Mutex()
    const val emptyWhat = 1

    val mHandler: Handler by lazy {
        // Runs on the looper of whichever thread first reads mHandler.
        object : Handler(Looper.myLooper(), null) {
            override fun handleMessage(msg: Message) {
                upload()
            }
        }
    }

    fun init(context: Context) {
        // These override the field defaults: upload at 9 cached rows, and every 5 seconds, since
        // time is multiplied by 1000.
        count = 9
        time = 5
        val error_log_open = SharedPrefs.getInt(context, ERROR_LOG_OPEN, 1)

        mEventLogDao = Room.databaseBuilder(context, EventLogDatabase::class.java, "hhz_log").build().eventDao()

        if (error_log_open == 1) {
            mHandler.sendEmptyMessageDelayed(emptyWhat, time * 1000)
            // 表中缓存条数达到阈值时立即上传
            mEventLogDao?.queryCount()?.observeForever {
                // Rows inserted during an upload can fire this again; the mutex makes the second
                // pass wait.
                if (it >= count) {
                    upload()
                }
            }
        }
    }

    internal fun upload() {
        CoroutineScope(Dispatchers.Default).launch { uploadMutex.withLock {
            val list = queryAll()
            if (!list.isNullOrEmpty()) {
                LogReporter.Companion.report(LogData(list))
                deleteAll(*list.toTypedArray())
            }
            // The timer is rearmed after every pass, empty or not.
            mHandler.removeMessages(emptyWhat)
            mHandler.sendEmptyMessageDelayed(emptyWhat, time * 1000)
        } }
    }

    internal fun queryAll(): List<EventLog>? {
        return mEventLogDao?.queryAllEvent()
    }

    fun deleteAll(vararg event: EventLog) {
        mEventLogDao?.deleteAll(*event)
    }

    fun insert(event: EventLog) {
        mEventLogDao?.insert(event)
    }
}
