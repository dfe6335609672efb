/*
 * Counts how long the user watches each replay room and fires showDialogEvent when a room's tick
 * count reaches its interval. Each room may fire at most repeatTime times. Per-room records are
 * stored by room id and restored from preferences when the object is built. Records that started
 * in the future, or too long ago, are dropped on load, and saveRecords writes the rest back.
 * startRecording launches one ticking coroutine in the lifecycle scope. The other entry points
 * change a record's currentState and cancel the single shared recordJob, which stops whichever
 * room is ticking at that moment. tryConsumeRepeat uses the per-day tick count, which
 * startRecording resets when a new day begins.
 */
package com.lorroro.m.ui.live.util

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import androidx.lifecycle.LifecycleCoroutineScope
import com.entity.LookBackTimeRecordInfo
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.lorroro.base.utils.SpUtils
import com.lorroro.mobile.utils.TimeUtils
import com.lorroro.m.ui.live.UserDialog
import com.lorroro.mobile.utils.AppConstants
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * type selects both the preference key and the retention window. defaultInterval is the number of
 * one-second ticks before a dialog fires, and defaultRepeatTime is how many dialogs a new record
 * allows.
 */
class FollowDialogManager(
    context: Context?,
    private val scope: LifecycleCoroutineScope,
    private val type: Int,

    private val showDialogEvent: (roomId: Int) -> Unit,
    private val defaultInterval: Int = 2,
    private val defaultRepeatTime: Int = 4
) : CoroutineScope {

    companion object {
        const val TICK_INTERVAL_MS = 1000L
        const val TYPE_LONG_REPLAY = 1
        const val TYPE_SHORT_REPLAY = 2

        /**
         * 86,400,000 ms.
         */
        const val MILLIS_PER_DAY = 1 * 24 * 60 * 60 * 1000L
    }

    // currentState: 0 未开始，1 记录中，2 暂停，3 结束
    private val mRecordList = SparseArray<LookBackTimeRecordInfo>()

    /**
     * -1 means no room has been started or switched to yet.
     */
    private var playingRoomId: Int = -1


    class RecordListTypeToken : TypeToken<List<LookBackTimeRecordInfo>>()

    /**
     * Only one job is held. Starting a new one overwrites the reference, so a cancel only affects
     * the most recently launched job.
     */
    private var recordJob: Job? = null

    /**
     * Delegating to the lifecycle scope means launch is cancelled together with that lifecycle.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    init {
        context?.apply {
            val json = when (type) {
                TYPE_LONG_REPLAY -> SpUtils.getString(this, AppConstants.KEY_LONG_REPLAY_RECORDS)
                TYPE_SHORT_REPLAY -> SpUtils.getString(this, AppConstants.KEY_SHORT_REPLAY_RECORDS)
                else -> ""
            }
            // An empty stored string, or a type other than the two constants, loads nothing.
            if (!TextUtils.isEmpty(json)) {
                val roomInfoList = GsonFactory.getSingletonGson().fromJson<List<LookBackTimeRecordInfo>>(json, RecordListTypeToken().type)
                val currentMills = System.currentTimeMillis()
                val newList = roomInfoList.filter {
                    if (type == TYPE_SHORT_REPLAY) {
                        // For example, a short-replay record started 3 days ago has an age of
                        // 259,200,000 ms, which exceeds the limit of 172,800,000 ms, so it is
                        // dropped. Long replays keep records for up to 10 days.
                        currentMills >= it.startTime && currentMills - it.startTime <= MILLIS_PER_DAY * 2
                    } else {
                        currentMills >= it.startTime && currentMills - it.startTime <= MILLIS_PER_DAY * 10
                    }
                }
                // If the stored list holds a room id twice, the later entry overwrites the earlier
                // one.
                newList.forEach { mRecordList.put(it.roomId, it) }
            }
        }
    }

    fun saveRecords(context: Context?) {
        context?.apply {
            val newList = mutableListOf<LookBackTimeRecordInfo>()
            mRecordList.size().apply {
                for (index in 0 until this) {
                    val roomId = mRecordList.keyAt(index)
                    mRecordList.valueAt(index).run {
                        // Progress is cleared on the in-memory record as well, so a partly counted
                        // interval starts over after saving. A type other than the two constants
                        // writes nothing.
                        currentProgress = 0
                        newList.add(this)
                    }
                }
            }
            val json = GsonFactory.getSingletonGson().toJson(newList)
            if (type == TYPE_SHORT_REPLAY) {
                SpUtils.putString(this, AppConstants.KEY_SHORT_REPLAY_RECORDS, json)
            } else if (type == TYPE_LONG_REPLAY) {
                SpUtils.putString(this, AppConstants.KEY_LONG_REPLAY_RECORDS, json)
            }
        }
    }

    /**
     * 开始记录
     *
     * @param pause 切换房间时，true 重置上一个房间的记录，false 暂停上一个房间的记录
     */
    fun startRecording(roomId: Int, pause: Boolean = true) {
        val currentRoomId = playingRoomId
        if (roomId < 0) {
            return
        }
        if (currentRoomId != -1 && roomId != currentRoomId) {
            if (pause) {
                resetRecord(currentRoomId)
            } else {
                pauseRecord(currentRoomId)
            }
        }
        // A new record starts at now, with the default interval and repeat count.
        if (mRecordList.get(roomId) == null) {
            mRecordList.put(roomId, LookBackTimeRecordInfo(roomId, defaultInterval, defaultRepeatTime, System.currentTimeMillis(), type))
        } else if (mRecordList[roomId].currentState == 1 || mRecordList[roomId].currentState == 3) {
            playingRoomId = roomId
            return
        }
        mRecordList[roomId]?.apply {
            // The first play on a new day clears the daily tick count and the completion flag that
            // tryConsumeRepeat relies on.
            if (!TimeUtils.isToday(lastPlayTime)){
                lastPlayTime = System.currentTimeMillis()
                currentDayPlayTime = 0
                currentDayPlayTimeComplete = false
            }
        }
        recordJob = launch {
            playingRoomId = roomId
            val info = mRecordList.get(playingRoomId)
            if (info.repeatTime <= 0) {
                return@launch
            }

            // Paused and not-started records resume ticking. Their progress is kept from before,
            // except after a reset, which zeroes it.
            if (info.currentState == 2
                || info.currentState == 0
            ) {
                info.currentState = 1
            }

            if (info.currentState != 1) {
                return@launch
            }

            // The first tick comes one second after launch, so progress counts whole seconds of
            // watching.
            delay(TICK_INTERVAL_MS)
            while (true) {
                // This resets the room and cancels this job, and the tick ends here.
                if (UserDialog.isShowing) {
                    resetRecord(info.roomId)
                    return@launch
                }
                Log.e("RRORE", "startRecord:" + "roomid" + roomId + "   progress" + info.currentProgress + "  repeat:" + info.repeatTime)
                val progress = ++info.currentProgress
                ++info.currentDayPlayTime
                // With interval 2 and repeatTime 4, the second tick reaches 2. repeatTime drops to
                // 3, the state becomes 0, progress resets and the dialog fires. The loop then
                // exits because the state is no longer 1, and a later startRecording restarts
                // counting. Once repeatTime reaches 0 the state is 3 and the room never ticks
                // again.
                if (progress >= info.interval) {
                    if (--info.repeatTime > 0) {
                        info.currentState = 0
                    } else {
                        info.currentState = 3
                    }

                    info.currentProgress = 0
                    // The callback is switched to the main thread because it shows UI.
                    withContext(Dispatchers.Main) {
                        showDialogEvent.invoke(playingRoomId)
                    }
                }
                if (info.currentState != 1) {
                    return@launch
                }
                delay(TICK_INTERVAL_MS)
            }
        }
    }

    /**
     * Like startRecording, but the new room is marked finished instead of ticking, so a later
     * startRecording on it returns early.
     */
    fun switchRoom(roomId: Int, pause: Boolean = true) {
        if (roomId < 0) {
            return
        }
        val currentRoomId = playingRoomId
        if (currentRoomId != -1 && roomId != currentRoomId) {
            if (pause) {
                resetRecord(currentRoomId)
            } else {
                pauseRecord(currentRoomId)
            }
        }
        initRecord(roomId)
        playingRoomId = roomId
    }

    fun initRecord(roomId: Int) {
        if (mRecordList.get(roomId) == null) {
            mRecordList.put(roomId, LookBackTimeRecordInfo(roomId, defaultInterval, defaultRepeatTime, System.currentTimeMillis(), type))
            mRecordList.get(roomId).currentState = 3
        } else {
            // The running job is cancelled only when the room already had a record.
            recordJob?.cancel()
            mRecordList.get(roomId).currentState = 3
        }
    }

    /**
     * Only a ticking record is paused. Records in any other state, and the job, are left
     * unchanged.
     */
    fun pauseRecord(roomId: Int) {
        if (mRecordList.get(roomId) == null) {
            return
        }

        if (mRecordList.get(roomId).currentState == 1) {
            recordJob?.cancel()
            mRecordList.get(roomId).currentState = 2
            return
        }
    }

    fun reduceRepeatTime(roomId: Int, count: Int = 1) {
        val recordInfo = mRecordList.get(roomId) ?: return
        // hasReduce limits this to one successful reduction per record.
        if (recordInfo.currentState == 3 || recordInfo.repeatTime == 0 || recordInfo.hasReduce) {
            return
        }
        recordJob?.cancel()
        recordInfo.currentProgress = 0
        recordInfo.hasReduce = true
        // For example, repeatTime 1 with count 2 gives -1, which is clamped to 0, and the state
        // becomes 3. A count of 0 only clears progress and sets hasReduce, with no dialog. The
        // dialog callback here runs on the calling thread.
        recordInfo.repeatTime -= count
        if (recordInfo.repeatTime < 0) {
            recordInfo.repeatTime = 0
        }
        recordInfo.currentState = if (recordInfo.repeatTime > 0) {
            0
        } else {
            3
        }
        if (count > 0) {
            showDialogEvent.invoke(roomId)
        }
    }

    /**
     * Keeps repeatTime and daily counters; only the current interval's progress is discarded.
     */
    fun resetRecord(roomId: Int) {
        if (mRecordList.get(roomId) == null) {
            return
        }
        recordJob?.cancel()
        mRecordList.get(roomId).currentState = 0
        mRecordList.get(roomId).currentProgress = 0
    }

    fun tryConsumeRepeat(roomId: Int): Boolean {
        val recordInfo = mRecordList.get(roomId) ?: return false
        // Paused, finished and unknown rooms never consume.
        if (recordInfo.currentState == 3 || recordInfo.currentState == 2) {
            return false
        }
        if (type == TYPE_LONG_REPLAY) {
            if (recordInfo.currentDayPlayTimeComplete){
                return false
            }
            // A long replay consumes at most once per day, after 30 ticks. The flag blocks further
            // calls until startRecording sees a new day.
            if (recordInfo.currentDayPlayTime >= 30){
                recordInfo.currentDayPlayTimeComplete = true
                recordInfo.repeatTime--
                recordInfo.currentState = 3
                return true
            }
            return false
        } else if (type == TYPE_SHORT_REPLAY) {
            if (recordInfo.repeatTime <= 0){
                return false
            }
            // The daily tick count is not cleared here. Later calls on the same day succeed again
            // while repeatTime is above 0. For example, repeatTime 1 with 30 ticks gives 0, so the
            // state becomes 3 and the call returns true.
            if (recordInfo.currentDayPlayTime >= 30){
                recordInfo.repeatTime--
                recordInfo.currentState = if (recordInfo.repeatTime > 0){
                    0
                }else{
                    3
                }
                recordInfo.currentProgress = 0
                return true
            }
            return false
        }
        return false
    }
}
