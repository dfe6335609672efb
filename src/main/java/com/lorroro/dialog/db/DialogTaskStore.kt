/*
 * Wraps the Room DAO for stored dialog tasks. Until initDatabase runs, every call does nothing:
 * queries return null and the count returns 0. Only insertEvent moves work onto the IO dispatcher;
 * every other call runs on the caller's thread.
 */
package com.lorroro.dialog.db

import android.content.Context
import androidx.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DialogTaskStore {

    private var dialogTaskDao: DialogTaskDao? = null

    /**
     * 保存或更新数据
     */
    fun insertEvent(event: DialogTaskEvent) {
        // A new scope is made for each call and the job is not kept, so the insert cannot be
        // awaited or cancelled.
        CoroutineScope(Dispatchers.IO).launch {
            dialogTaskDao?.insertTask(event)
        }
    }

    fun insertEvents( vararg events: DialogTaskEvent) {
        // Inserts one at a time on the caller's thread, not as a single batch.
        events.forEach { dialogTaskDao?.insertTask(it) }
    }

    /**
     * 查询全部数据
     */
    fun queryAllEvents(): List<DialogTaskEvent>? {
        return dialogTaskDao?.queryAllEvent()
    }

    /**
     * 查询所有数据的数量
     */
    fun getEventCount(): Int {
        return dialogTaskDao?.queryCount() ?: 0
    }

    /**
     * 删除数据
     */
    fun deleteById(id: Long) {
        // Passes the given id to the DAO's deleteBySaveTime.
        dialogTaskDao?.deleteBySaveTime(id)
    }

    /**
     * 初始化数据库
     */
    fun initDatabase(context: Context) {
        // Replaces any earlier DAO each time it is called; the database file is named
        // dialog_task_db.
        dialogTaskDao = Room.databaseBuilder(context, EventLogDatabase::class.java, "dialog_task_db").build().dialogTaskDao()
    }
}
