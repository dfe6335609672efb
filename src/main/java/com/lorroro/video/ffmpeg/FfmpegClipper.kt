/*
 * Cuts a time range out of a video with ffmpeg-kit and reports the outcome through a callback.
 * clip checks the ClipConfig, quotes paths that contain spaces, turns milliseconds into whole
 * seconds and starts an asynchronous session. When that session ends, onSessionComplete maps it to
 * a ProcessCode for the caller.
 */
package com.lorroro.video.ffmpeg

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.SessionState
import com.lorroro.video.config.ClipConfig
import com.lorroro.video.config.ProcessCode

object FfmpegClipper {

    /**
     * 简单视频裁剪工具类 - 二次封装ffmpegkit
     */

    /**
     * 会话完成回调
     */
    private fun onSessionComplete(
        stateFunction: (processCode: ProcessCode) -> Unit,
        session: FFmpegSession,

        ) {

        val state: SessionState = session.state
        val returnCode: ReturnCode? = session.returnCode

        // stateFunction is called for COMPLETED and FAILED sessions; other states trigger no callback.
        if (state == SessionState.COMPLETED) {
            // A null returnCode fails both comparisons and ends in ERROR.
            if (returnCode?.value == ReturnCode.SUCCESS) {
                stateFunction(ProcessCode.SUCCESS)
            } else if (returnCode?.value == ReturnCode.CANCEL) {
                stateFunction(ProcessCode.CANCEL)
            } else {
                stateFunction(ProcessCode.ERROR)
            }
        } else if (state == SessionState.FAILED) {
            stateFunction(ProcessCode.ERROR)
        }
    }


    /**
     * 视频裁剪
     */
    fun clip(config: ClipConfig, stateFunction: (processCode: ProcessCode) -> Unit) {
        // These checks throw on the calling thread before any session starts, so stateFunction is
        // not called for rejected input.
        if (config.outputPath.isNullOrEmpty() || config.inputPath.isNullOrEmpty())
            throw NullPointerException("输入、输出路径不能为空")

        if (config.startTime == config.endTime)
            throw Exception("开始和结束时间不能相同")
        // An endTime of 999 is rejected, and 1000 is the smallest accepted value.
        if (config.endTime < 1000)
            throw Exception("裁剪时结束时间不能小于1s")

        // Quoting keeps a path with spaces as one argument in the command string.
        val inputPath =
            if (config.inputPath.contains(" "))
                "\"${config.inputPath}\"".trimIndent()
            else
                config.inputPath

        val outputPath =
            if (config.outputPath.contains(" "))
                "\"${config.outputPath}\"".trimIndent()
            else
                config.outputPath

        //输入源格式
        val inputType =
            if (inputPath.contains(".")) inputPath.substring(inputPath.lastIndexOf(".")) else ""
        // A quoted path leaves a trailing quote on its extension, so .mp4" becomes .mp4 here.
        val subType = inputType.replace("\"", "")


        //把毫秒替换为秒
        val ss = config.startTime / 1000
        // Integer division truncates, so startTime 2500 and endTime 7900 give ss 2 and t 5.
        val t = (config.endTime - config.startTime) / 1000

        // Only .mp4 or .MP4 inputs copy audio and video streams without re-encoding.
        if (subType == ".mp4" || subType == ".MP4")
            FFmpegKit.executeAsync(
                "-ss $ss -t $t -i $inputPath -vcodec copy -acodec copy $outputPath"
            ) { session -> onSessionComplete(stateFunction,session) }
        else
            FFmpegKit.executeAsync("-ss $ss -t $t -i $inputPath $outputPath"
            ) { session -> onSessionComplete(stateFunction,session) }


    }


}
