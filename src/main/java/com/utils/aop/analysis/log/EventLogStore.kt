/*
 * Buffers event logs in a Room table and uploads them in batches. A row-count observer and a
 * handler timer both call upload. Upload reads the rows on an IO coroutine, rearms the timer,
 * sends the rows through BaseAnalysisUtil and then deletes them. DAO calls made before init do
 * nothing.
 */
package com.utils.aop.analysis.log

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.room.Room
import com.lorroro.base.util.KeyValueStore
import com.utils.aop.analysis.BaseAnalysisUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object EventLogStore {
    const val emptyWhat = 1
    private var mEventLogDao: EventLogDao? = null

    const val ERROR_LOG_OPEN = "error_log_open"
    const val ERROR_LOG_TIME = "error_log_time"
    const val ERROR_LOG_COUNT =  "error_log_count"
    /**
     * After init this holds seconds, with a stored default of 30; delays use time*1000, so 30
     * gives 30000 ms.
     */
    var time = 30000L
    var count= 20

    fun init(context: Context) {
        EventLogStore.time= KeyValueStore.gLong(context , ERROR_LOG_TIME, 30L)
        EventLogStore.count = KeyValueStore.gInt(context , ERROR_LOG_COUNT,20)
        val logOpen: Int = KeyValueStore.gInt(context , ERROR_LOG_OPEN,1)
        val db = Room.databaseBuilder(
            context,
            EventLogDatabase::class.java, "hhz_log"
        ).build()
        mEventLogDao =db.eventDao()
        if (logOpen==1){
            // This is the first use of mHandler, so the handler is bound to the looper of the
            // thread running init.
            mHandler.sendEmptyMessageDelayed(emptyWhat, time*1000)
            // The observer is never removed; with count 20, each table change that leaves 20 or
            // more rows starts an upload.
            mEventLogDao?.queryCount()?.observeForever{
                if (it >= count) {
                    upload()
                }
            }
        }
    }

    fun insert(event: EventLog) {
        mEventLogDao?.insert(event)
    }

    internal fun queryAll(): List<EventLog>? {
        return mEventLogDao?.queryAllEvent()
    }

    fun deleteAll(vararg event: EventLog) {
        mEventLogDao?.deleteAll(*event)
    }

    // Uploads all cached logs, removes them and schedules the next periodic upload
    internal fun upload() {
        CoroutineScope(Dispatchers.IO).launch {
            val list = queryAll()
            // Clearing first leaves a single pending timer message. It is rearmed on every pass,
            // so an empty table keeps the periodic uploads going.
            mHandler.removeMessages(emptyWhat)
            mHandler.sendEmptyMessageDelayed(emptyWhat, time*1000)
            if (list.isNullOrEmpty()) {
                return@launch
            }
            BaseAnalysisUtil.uploadEventLog(list)
            // Only the rows read above are deleted, so rows inserted during the upload wait for
            // the next pass.
            deleteAll(*list.toTypedArray())
        }
    }

    val mHandler: Handler by lazy {
        // Every message, whatever its what value, triggers upload.
        object : Handler(Looper.myLooper(), null) {
            override fun handleMessage(msg: Message) {
                upload()
            }
        }
    }
}
