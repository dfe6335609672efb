/*
 * Shows a full-screen video player for a URL and title taken from the launching intent. onCreate
 * hands both extras to the view model, and bindViewModel, run on each onResume, observes them: the
 * URL sets up and starts the player, and the title labels it. restoreFlag marks whether playback
 * is coming back after onStop or recreation, which decides if stored progress is cleared.
 * onSaveInstanceState stores the screen state and position, onRestoreInstanceState returns the
 * screen state to the player, and back presses reach the player first.
 */
package com.lorroro.m.ui.trade.store.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import cn.jzvd.JZUtils
import cn.jzvd.VideoStatus
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityStoreVideoShowBinding
import com.lorroro.m.ui.trade.store.viewmodel.StoreVideoShowViewModel

@Route(path = "/store/video_show_page")
class StoreVideoShowActivity : BaseLifyCycleActivity() {

    companion object {
        const val PARAM_VIDEO_URL = "param_video_url"
        const val PARAM_VIDEO_TITLE = "param_video_title"
        const val STORE_PLAY_SCREEN_STATE = "store_play_screen_state"
    }

    // Inflates the binding reflectively and sets its root as the content view
    private val viewBinding: ActivityStoreVideoShowBinding by lazy {
        val binding = ActivityStoreVideoShowBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityStoreVideoShowBinding
        setContentView(binding.root)
        binding
    }
    private val viewModel: StoreVideoShowViewModel by viewModels()

    private lateinit var videoUrl: String
    private lateinit var videoTitle: String
    private lateinit var videoInfo: VideoStatus

    /**
     * False on a fresh start, set true by onRestoreInstanceState and onStop, reset by onDestroy,
     * and read only when a URL value arrives in bindViewModel.
     */
    private var restoreFlag = false

    private fun bindViewModel() {
        viewModel.primaryText.observe(this) {
            viewBinding.player.setUp(it, 0, videoInfo)
            // Progress is cleared only on a fresh start; after recreation or a return from the
            // background the progress kept by saveProgress is left in place so playback resumes there.
            if (!restoreFlag) viewBinding.player.clearProgress(applicationContext, it)
            viewBinding.player.startVideo()
        }

        viewModel.secondaryText.observe(this) {
            viewBinding.player.setTitle(it)
        }
    }

    private fun initParam() {
        if (intent == null) return
        videoUrl = intent.getStringExtra(PARAM_VIDEO_URL)
        videoTitle = intent.getStringExtra(PARAM_VIDEO_TITLE)
        // The observers added in bindViewModel react to the values published by this call.
        viewModel.postTexts(videoUrl, videoTitle)

        videoInfo = VideoStatus()
        videoInfo.enabledSound = 1
    }

    private fun initViewClick() {
        viewBinding.player.setBackClick(object : StoreVideoPlayer.BackClick {
            override fun onBack() {
                finish()
            }
        })
    }

    override fun onBackPressed() {
        // The activity's default back handling runs only when storePlayerBack returns false.
        if (!viewBinding.player.storePlayerBack()) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        // This is the first access to viewBinding, so its lazy initializer has already set the
        // same root as the content view.
        setContentView(viewBinding.root)
        initParam()
        initViewClick()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        val state = savedInstanceState?.getInt(STORE_PLAY_SCREEN_STATE)
        // getInt returns 0 when the key is absent.
        viewBinding.player.orientationFlag = state!!
        restoreFlag = true
    }

    override fun onStop() {
        super.onStop()
        // Setting the flag here means the next onResume starts playback again without clearing the
        // progress stored in onSaveInstanceState.
        viewBinding.player.storePlayerRelease()
        restoreFlag = true
    }

    override fun onResume() {
        super.onResume()
        bindViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        restoreFlag = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STORE_PLAY_SCREEN_STATE, viewBinding.player.orientationFlag)
        // Progress is keyed by videoUrl, the same value the URL observer passes to clearProgress.
        JZUtils.saveProgress(this, videoUrl, viewBinding.player.currentPositionWhenPlaying)
    }
}
