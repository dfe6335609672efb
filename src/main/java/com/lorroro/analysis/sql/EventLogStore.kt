/*
 * Buffers analytics event logs and scan page records in a Room database and uploads them in
 * batches. init opens the database, starts a repeating timer through mHandler and watches the row
 * count of each table. An upload runs when the timer fires or when a count reaches count. Event
 * uploads read all rows, send them, delete exactly those rows and reschedule the timer, and
 * uploadMutex keeps these passes from overlapping. Scan records are uploaded per session, and
 * every call made before init does nothing because the DAOs are still null.
 */
package com.lorroro.analysis.sql

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lorroro.analysis.analysis.BaseAnalysisUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object EventLogStore {
    const val ERROR_LOG_TIME = "error_log_time"
    const val ERROR_LOG_OPEN = "error_log_open"
    const val ERROR_LOG_COUNT = "error_log_count"
    /**
     * Message code for the upload timer; removeMessages relies on it to keep a single pending
     * timer.
     */
    const val emptyWhat = 1
    var count = 20
    /**
     * Read as seconds: it is multiplied by 1000 when scheduling, so init's 30 gives a 30000 ms
     * delay.
     */
    var time: Long = 30000

    private var mEventLogDao: EventLogDao? = null
    private var mScanPageRecordDao: ScanPageRecordDao? = null
    /**
     * Keeps timer-triggered and count-triggered event uploads from reading and sending the same
     * rows twice.
     */
    private val uploadMutex = Mutex()

    // Uploads the pending event logs whenever the delayed message fires
    val mHandler: Handler by lazy {
        // Binds to the looper of the thread that first reads mHandler, which is the thread running
        // init; that thread must have a looper or the !! throws.
        object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                upload()
            }
        }
    }

    /**
     * Creates the scan record table for databases still at version 1; IF NOT EXISTS makes a rerun
     * harmless.
     */
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `hhz_ScanPageRecord` " +
                        "(`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `vid` TEXT NOT NULL, " +
                        "`session_id` TEXT NOT NULL, `c_name` TEXT, `c_id` TEXT, `start_time` TEXT, " +
                        "`end_time` TEXT, `show_id` TEXT, `obj_id` TEXT, `referer` TEXT, " +
                        "`statsign` TEXT, `source` TEXT, PRIMARY KEY(`id`))"
            )
        }
    }

    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `hhz_push_log` " +
                        "(`id` TEXT NOT NULL, `token` TEXT NOT NULL, `third_token` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`))"
            )
        }
    }

    /**
     * LiveData.observeForever must run on the main thread, so init belongs there. With count 20,
     * an insert that lifts a table to 20 rows triggers that table's upload.
     */
    fun init(context: Context) {
        count = 20
        time = 30

        val db = Room.databaseBuilder(context, EventLogDatabase::class.java, "hhz_log")
            .addMigrations(MIGRATION_1_2)
            .addMigrations(MIGRATION_2_3)
            .enableMultiInstanceInvalidation()
            .build()
        mEventLogDao = db.eventDao()
        mScanPageRecordDao = db.scanPageRecordDao()
        mHandler.sendEmptyMessageDelayed(emptyWhat, time * 1000)
        mEventLogDao?.queryCount()?.observeForever {
            if (it >= count) {
                upload()
            }
        }
        mScanPageRecordDao?.queryCount()?.observeForever {
            if (it >= count) {
                uploadScanPageRecord()
            }
        }
    }

    /**
     * Runs without waiting on IO; failures are printed and swallowed, so callers never see insert
     * errors.
     */
    fun insert(event: EventLog) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                mEventLogDao?.insert(event)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun deleteAll(vararg event: EventLog) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                mEventLogDao?.deleteAll(*event)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun uploadScanPageRecord() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val sessions = mScanPageRecordDao?.queryAllSession()
                sessions?.forEach {
                    val pages = mScanPageRecordDao?.queryEventBySession(it)
                    // uid and vid come from the first page of the session; orEmpty turns a null
                    // into an empty string.
                    if (pages?.isNotEmpty() == true) {
                        val sessionInfo =
                            ScanSessionInfo(
                                pages[0].uid.orEmpty(),
                                pages[0].vid.orEmpty(),
                                it,
                                pages
                            )
                        BaseAnalysisUtil.uploadScanSession(sessionInfo)
                        // Rows are deleted one session at a time after that session's upload; an
                        // exception stops the remaining sessions and leaves their rows for a later
                        // pass.
                        mScanPageRecordDao?.deleteAll(*pages.toTypedArray())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun queryAll(): List<EventLog>? {
        return mEventLogDao?.queryAllEvent()
    }

    private fun upload() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                uploadMutex.withLock {
                    val logs = queryAll()
                    // The timer is rescheduled after every pass, empty or not.
                    if (logs?.isNotEmpty() == true) {
                        BaseAnalysisUtil.uploadEventLogs(logs)
                        // Deletes exactly the uploaded rows before the next pass reads the table.
                        mEventLogDao?.deleteAll(*logs.toTypedArray())
                    }
                    // Removing first drops any earlier pending timer, so repeated passes never
                    // stack timers.
                    mHandler.removeMessages(emptyWhat)
                    mHandler.sendEmptyMessageDelayed(emptyWhat, time * 1000)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun insert(scanPageRecord: ScanPageRecord) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                mScanPageRecordDao?.insert(scanPageRecord)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
