/*
 * Backs a video trim screen by sizing a thumbnail strip from the video's length, extracting frames
 * on the IO dispatcher and handing each saved thumbnail to the UI through an unbounded channel
 * exposed as a flow. computeSegments has to run before createThumbnails, because the thumbnail
 * loop reads the segmentCount it sets. The screen writes startPosition and endPosition. trimVideo
 * then clamps that range while choosing a unique output file, and starts the clip processor, whose
 * status codes arrive through processing. getFrameAt and createThumbnails share one retriever.
 */
package com.lorroro.m.ui.publish.video.trim

import android.app.Application
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.jzvd.JZVideoPlayer
import com.entity.VideoEditInfo
import com.lorroro.account.api.hasPermission
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.ui.publish.video.util.VideoDraftUtil
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.video.api.HHZPlayerAPI
import com.lorroro.video.config.ClipConfig
import com.lorroro.video.config.ProcessCode
import java.io.File
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrimViewModel(application: Application) : BaseAndroidViewModel(application) {

    companion object {
        private val HORIZONTAL_PADDING = DisplayUtils.dipToPxSystem(36f)
        private val MIN_TRIM_DURATION = AppConstants.MIN_VIDEO_DURATION * 1000L

        /**
         * Accounts holding this permission may trim up to 300 seconds; others get
         * AppConstants.MAX_VIDEO_DURATION seconds. The check runs once, when the companion is
         * initialized.
         */
        private val MAX_TRIM_DURATION = if (hasPermission("user_permission_upload_more_video_404")) {
            300 * 1000L
        } else AppConstants.MAX_VIDEO_DURATION * 1000L

        const val MAX_SEGMENTS = 10

        val minTrimDuration get() = MIN_TRIM_DURATION

        val maxTrimDuration get() = MAX_TRIM_DURATION

        val horizontalPadding get() = HORIZONTAL_PADDING
    }

    /**
     * getFrameAt reads from the data source that createThumbnails sets on this shared instance.
     */
    private val metadataRetriever by lazy { MediaMetadataRetriever() }

    var startPosition = 0L

    var endPosition = 0L

    var isSegmented = false

    /**
     * Zero means the count has not been computed yet; after that, computeSegments returns the
     * cached value.
     */
    private var segmentCount = 0

    var segmentWidth = 0

    var outputPath: String = ""

    var isCancelled = false
        private set

    /**
     * Every thumbnail is kept until the strip takes it, so none is dropped when they come faster
     * than the main thread adds them.
     */
    private val editInfoChannel = Channel<VideoEditInfo>(Channel.UNLIMITED)

    val editInfoFlow = editInfoChannel.receiveAsFlow()

    val processing = MutableLiveData<ProcessCode>()

    /**
     * For example, a 1080 px screen with 36 dp equal to 108 px leaves 1080 - 216 = 864 px.
     */
    val availableWidth = DisplayUtils.getScreenWidth() - HORIZONTAL_PADDING * 2

    /**
     * Names the file after the current millis T and tries T.mp4, then T1.mp4, T2.mp4 and so on
     * until no file exists. It also stores the path in outputPath and clamps the range. The range
     * is first cut to the maximum and then raised to the minimum. So with a 3000 ms minimum, start
     * 5000 and end 6000 become start 5000 and end 8000.
     */
    private fun createOutputPath(): String {
        val outputFile = File(VideoDraftUtil.getTrimVideoDir(getApplication()))

        val fileName = System.currentTimeMillis().toString()
        var path = File(outputFile, "$fileName.mp4")
        var i = 0
        while (path.exists()) {
            path = File(outputFile, "$fileName${++i}.mp4")
        }
        outputPath = path.absolutePath

        if (endPosition - startPosition > MAX_TRIM_DURATION) {
            endPosition = startPosition + MAX_TRIM_DURATION
        }
        if (endPosition - startPosition < MIN_TRIM_DURATION) {
            endPosition = startPosition + MIN_TRIM_DURATION
        }

        return path.absolutePath
    }

    fun getFrameAt(timeMs: Long): Bitmap? {
        // The time is converted to microseconds. PREVIOUS_SYNC returns the sync frame at or before
        // that time, so the preview can show an earlier frame than requested.
        return metadataRetriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC)
    }

    private fun saveFrame(retriever: MediaMetadataRetriever, timeMs: Long, outPutFileDirPath: String): String {
        // Returns an empty path when no frame decodes. The bitmap is recycled once saved, so
        // callers get only the file path.
        val bitmap = retriever.getFrameAtTime(1000 * timeMs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        bitmap ?: return ""
        val path = VideoDraftUtil.saveBitmap(bitmap, outPutFileDirPath, "${System.currentTimeMillis()}_$timeMs.jpeg")
        if (!bitmap.isRecycled) bitmap.recycle()
        return path
    }

    /**
     * With a 300000 ms maximum, a 750000 ms video gives 750000 / 300000 * 10 = 25 slots, and the
     * strip becomes 2.5 times availableWidth wide. A video no longer than the maximum gets 10
     * slots across availableWidth.
     */
    fun computeSegments(videoDuration: Long): Int {

        if (segmentCount > 0) {
            return segmentCount
        }
        if (videoDuration <= MAX_TRIM_DURATION) {
            // 单个片段
            isSegmented = false
            segmentCount = MAX_SEGMENTS
            segmentWidth = availableWidth
        } else {
            isSegmented = true
            segmentCount = (videoDuration * 1.0f / (MAX_TRIM_DURATION * 1.0f) * MAX_SEGMENTS).toInt()
            segmentWidth = (availableWidth / MAX_SEGMENTS) * segmentCount
        }
        return segmentCount
    }

    fun release2() {
        metadataRetriever.release()
    }

    fun clearPlayerState(videoPath: String) {
        JZVideoPlayer.clearSavedProgress(getApplication(), videoPath)
        JZVideoPlayer.releaseAllVideos()
    }

    fun createThumbnails(videoPath: String, outPutFileDirPath: String, startPosition: Long, endPosition: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            metadataRetriever.setDataSource(videoPath)
            // Spreads the frames over segmentCount - 1 gaps so the first lands on the start and
            // the last on the end. For example, 0 to 9000 ms with 10 slots gives a step of 1000
            // ms.
            val step = (endPosition - startPosition) / (segmentCount - 1)
            for (i in 0 until segmentCount) {
                // Once cancelled, the retriever is released and no further frames are extracted.
                if (isCancelled) {
                    metadataRetriever.release()
                    break
                }
                val timeUs = startPosition + i * step
                if (i == segmentCount - 1) {
                    // When the step exceeds one second, the last thumbnail is taken 800 ms before
                    // the end instead of at the end itself.
                    if (step > 1000L) {
                        val thumbnail = saveFrame(metadataRetriever, endPosition - 800, outPutFileDirPath)
                        sendPic(thumbnail, endPosition - 800)
                    } else {
                        val thumbnail = saveFrame(metadataRetriever, endPosition, outPutFileDirPath)
                        sendPic(thumbnail, endPosition)
                    }
                } else {
                    val thumbnail = saveFrame(metadataRetriever, timeUs, outPutFileDirPath)
                    sendPic(thumbnail, timeUs)
                }
            }
        }
    }

    /**
     * Wraps the path and frame time in a VideoEditInfo. Sending on the unlimited channel does not
     * suspend.
     */
    private suspend fun sendPic(path: String, endPosition: Long) {
        flow {
            val vei = VideoEditInfo()
            vei.path = path
            vei.time = endPosition
            emit(vei)
        }.collect {
            editInfoChannel.send(it)
        }
    }

    /**
     * Returns without any result when the file is missing or a dimension is null. createOutputPath
     * runs before the dimension check, so outputPath and endPosition may change even when no trim
     * starts.
     */
    fun trimVideo(videoPath: String?, videoWidth: Int?, videoHeight: Int?) {
        if (videoPath.isNullOrEmpty() || !File(videoPath).isFile) {
            return
        }

        val outputFilePath = createOutputPath()
        if (outputFilePath.isEmpty() || videoWidth == null || videoHeight == null) {
            return
        }

        startTrimWithFFmpeg(videoPath, outputFilePath, startPosition, endPosition, videoWidth, videoHeight)
    }

    private fun startTrimWithFFmpeg(videoPath: String, outputFilePath: String, startTime: Long, endTime: Long, videoWidth: Int?, videoHeight: Int?) {
        val application = getApplication<Application>()
        HHZPlayerAPI.initProcess(
            ClipConfig(
                context = application,
                inputPath = videoPath,
                outputPath = outputFilePath,
                cropX = videoWidth,
                cropY = videoHeight,
                startTime = startTime,
                endTime = endTime
            )
        )
        // postValue delivers on the main thread; values posted in quick succession may reach
        // observers only as the latest one.
        HHZPlayerAPI.setStateListener { processCode ->
            processing.postValue(processCode)
        }
    }
}
