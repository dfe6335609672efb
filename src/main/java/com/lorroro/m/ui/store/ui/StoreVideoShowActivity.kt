/*
 * Plays one store video. Its url and title come from intent extras and pass through
 * StoreVideoShowViewModel into StoreVideoPlayer. onCreate reads the extras and attaches the back
 * listener, and each onResume registers observers that push the url and title into the player.
 * restoreFlag decides whether the url is set up again; onStop and onRestoreInstanceState set it
 * and onDestroy clears it. The player's orientation flag is carried across recreation in the saved
 * Bundle, and back presses go to the player first so fullscreen can be left before the activity
 * closes.
 */
package com.lorroro.m.ui.store.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import cn.jzvd.VideoStatus
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityStoreVideoShowBinding
import com.lorroro.m.ui.store.viewmodel.StoreVideoShowViewModel

@Route(path = "/store/video_show_page")
class StoreVideoShowActivity : BaseLifyCycleActivity() {
    /**
     * Inflated on first access, and that access also sets the binding as the content view.
     */
    private val viewBinding by lazy {
        ActivityStoreVideoShowBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private val viewModel by viewModels<StoreVideoShowViewModel>()

    private lateinit var videoUrl: String
    private lateinit var videoTitle: String

    /**
     * Starts false, so the first url delivery in a fresh activity calls setUpUrl.
     */
    private var restoreFlag = false
    private lateinit var videoInfo: VideoStatus

    companion object {
        const val PARAM_VIDEO_URL = "param_video_url"
        const val PARAM_VIDEO_TITLE = "param_video_title"
        const val STORE_PLAY_SCREEN_STATE = "store_play_screen_state"
    }

    private fun bindViewModel() {
        viewModel.urlLiveData.observe(this) {
            // Uses the videoInfo built in initParam, which onCreate runs before onResume registers
            // this observer.
            viewBinding.videoPlayer.a(it, 0, videoInfo)
            // setUpUrl is skipped after a state restore or a return from the background, because
            // restoreFlag is set in onRestoreInstanceState and onStop.
            if (!restoreFlag) {
                viewBinding.videoPlayer.setUpUrl(applicationContext, it)
            }
            viewBinding.videoPlayer.G()
        }

        viewModel.titleLiveData.observe(this) {
            viewBinding.videoPlayer.setTitle(it)
        }
    }

    private fun initParam() {
        if (null == intent) {
            return
        }
        videoUrl = intent.getStringExtra(PARAM_VIDEO_URL)
        videoTitle = intent.getStringExtra(PARAM_VIDEO_TITLE)
        viewModel.setVideo(videoUrl, videoTitle)

        // Playback status passed to the player with the url, with enabledSound set to 1.
        videoInfo = VideoStatus().apply {
            enabledSound = 1
        }
    }

    private fun initViewClick() {
        viewBinding.videoPlayer.setBackClick(object : StoreVideoPlayer.OnBackClickListener {
            override fun onBack() {
                finish()
            }
        })
    }

    override fun onBackPressed() {
        // With the flag at FULLSCREEN_ORIENTATION, the first back only leaves fullscreen, and a
        // second back reaches super and closes the activity.
        if (viewBinding.videoPlayer.handleBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the status bar for this window.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        setContentView(viewBinding.root)
        initParam()
        initViewClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        restoreFlag = false
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)

        // Reads the value that onSaveInstanceState stored under STORE_PLAY_SCREEN_STATE.
        val orientation: Int = savedInstanceState?.getInt(STORE_PLAY_SCREEN_STATE)!!
        viewBinding.videoPlayer.orientationFlag = orientation
        restoreFlag = true
    }

    override fun onResume() {
        super.onResume()
        // Observers are registered here, so the url and title reach the player only once the
        // activity is resumed.
        bindViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saved so the player comes back in the same orientation mode after recreation.
        outState.putInt(STORE_PLAY_SCREEN_STATE, viewBinding.videoPlayer.orientationFlag)
        viewBinding.videoPlayer.D()
    }

    override fun onStop() {
        super.onStop()
        viewBinding.videoPlayer.releaseVideo()
        restoreFlag = true
    }

}
