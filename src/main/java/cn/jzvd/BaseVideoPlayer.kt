package cn.jzvd

import android.content.Context
import android.util.AttributeSet
import com.lorroro.video.api.HHZPlayerAPI

open class BaseVideoPlayer : JZVideoPlayerStandard {

    constructor(context: Context) : super(context)

    fun setVideoImageDisplayTypeWithCheck(type: Int) {
        // Skips the global setter when the type is already current.
        if (type != JZVideoPlayer.VIDEO_IMAGE_DISPLAY_TYPE) {
            JZVideoPlayer.setVideoImageDisplayType(type)
        }
    }

    override fun startVideo() {
        // A failing pre-start hook is only printed, so playback still starts.
        try {
            HHZPlayerAPI.getPlayerConfig().startVideoListener.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.startVideo()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
