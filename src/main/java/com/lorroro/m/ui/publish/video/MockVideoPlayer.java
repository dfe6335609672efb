/*
 * Adapts the base player to a mock item layout: the sound button stays visible, both progress bars
 * get custom drawables, and completion always shows the replay layer. No analytics are sent. init
 * registers the event callback itself, so completion is tracked with no further setup call.
 * onStatePlaying clears that flag and turns off the static SAVE_PROGRESS. play and startVideo use
 * display type 0.
 */
package com.lorroro.m.ui.publish.video;

import cn.jzvd.JZMediaManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.BaseVideoPlayer;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.VideoStatus;

import com.entity.VideoInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;

public class MockVideoPlayer extends BaseVideoPlayer {

    private VideoInfo videoInfo;
    private String videoId;
    private boolean playCompleted;
    private int playCount = 1;

    public MockVideoPlayer(Context context) {
        super(context);
    }

    public MockVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Event code 6 sets playCompleted, which onStatePlaying clears and isPlayCompleted exposes;
     * other codes are ignored.
     */
    private void onPlayerEvent(int what, Object setUp, int state, Object... args) {
        // playback reached the end
        if (what == 6) {
            playCompleted = true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_video_mock;
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
        // The replay layer is shown on every completion with no flag to turn it off, and the start
        // button is hidden.
        flReplay.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(flReplay, View.VISIBLE);
        startButton.setVisibility(GONE);
    }

    @Override
    public void init(Context context) {
        super.init(context);

        mTitleLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mTitleLayout, GONE);
        clarity.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(clarity, GONE);
        soundButton.setVisibility(VISIBLE);
        fullscreenButton.setVisibility(GONE);
        hideBottomProgress(true);
        // Both bars take drawables from app resources.
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.video_bottom_seek_progress));
        progressBar.setThumb(getResources().getDrawable(R.drawable.icon_dot_white));
        bottomProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_bottom_progress));
        JZVideoPlayer.TOOL_BAR_EXIST = false;

        // Registered during init, so completion is tracked without any analytics setup call.
        setJzUserAction(this::onPlayerEvent);
    }

    public boolean isPlayCompleted() {
        return playCompleted;
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        playCompleted = false;
        // Static, so setting it false here also affects any other player that reads it.
        JZVideoPlayer.SAVE_PROGRESS = false;
    }

    public void pause() {
        stopLoadingListener();
        if (isPlaying()) {
            onStatePause();
            JZMediaManager.pause();
        }
    }

    public void play() {
        setVideoImageDisplayTypeWithCheck(0);

        if (!isPlaying()) {
            startLoadingListener();
            // A nonzero state resumes through the shared media manager; state 0 sets up the source
            // from videoInfo and starts it.
            if (currentState != 0) {
                JZMediaManager.start();
                onStatePlaying();
            } else {
                setUp(videoInfo.play_url, 0, videoInfo.videoStatus, videoInfo, "");
                startVideo();
            }
        }
    }

    public void setCover(Bitmap bitmap) {
        thumbImageView.setImageBitmap(bitmap);
    }

    @Override
    public void setUp(Object dataSourceObjects[], int defaultUrlMapIndex, int screen, VideoStatus jzSourceInfo, Object... objects) {
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, jzSourceInfo, objects);
        // Clarity is hidden after each setUp too, not only in init.
        clarity.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(clarity, View.GONE);
    }

    @Override
    public void startVideo() {
        setVideoImageDisplayTypeWithCheck(0);
        super.startVideo();
    }
}
