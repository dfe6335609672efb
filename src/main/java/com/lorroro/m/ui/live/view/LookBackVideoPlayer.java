/*
 * Plays a recorded video with a remembered position, a speed toggle, horizontal-drag seeking and a
 * chest icon that rocks at intervals. A caller runs initVideo, which wraps the video info in a
 * one-entry data source, starts playback and wires the click listeners. When the player reports it
 * is prepared, the view restores the saved position. Progress is saved through SpUtils under
 * "look_back_progress:" plus the play URL on pause, and reset to zero on completion. Drag seeking
 * and seek-bar dragging share centerProgressText and startButton: each hides the button while the
 * text shows and restores it afterwards if playback is not running.
 */
package com.lorroro.m.ui.live.view;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jzvd.BaseVideoPlayer;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.VideoStatus;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.m.R;
import com.entity.VideoExtensionInfo;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import java.util.LinkedHashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 回看视频播放器
 */
public class LookBackVideoPlayer extends BaseVideoPlayer {

    /**
     * A drag across the full screen width maps to 300000 ms of seek; the ACTION_MOVE formula in
     * onTouch uses it.
     */
    private static final int MAX_SEEK_WINDOW_MS = 5 * 60 * 1000;//拖动满屏对应 5分钟
    /**
     * Parallel to speedLabels, and speedIndex selects from both; clicks cycle 1, 1.25, 1.5, 2,
     * 0.5, 0.75 and then back to 1.
     */
    private float[] playSpeeds = new float[]{1f, 1.25f, 1.5f, 2, 0.5f, 0.75f};
    private String[] speedLabels = new String[]{"1X", "1.25X", "1.5X", "2X", "0.5X", "0.75X"};
    private int speedIndex = 0;

    private View    shareView;
    private View    chestView;
    private View    fullScreenView;
    private TextView speedText;
    private ImageView secondPlayButton;

    private TextView centerProgressText;
    private HeatingCurveView heatCurveView;

    /**
     * Cancels the 80-pixel drag threshold so the seek starts from zero displacement: -80 for
     * rightward drags, +80 for leftward ones.
     */
    private int seekOffset = 0;// 拖动起始偏移
    /**
     * Chest rocking parameters: the animated value runs 60 to 420, and each 80-unit cycle
     * (ROTATION_RANGE + ROTATION_OFFSET) maps to an angle between about -20 and 20 degrees.
     */
    private static final int ROTATION_OFFSET = 20;
    private static final int ROTATION_RANGE = 60;
    private static final int ROTATION_END = 420;
    /**
     * Used as the pause between chest rocking runs, 30 seconds.
     */
    private static final long HIDE_CONTROL_DELAY_MS = 30 * 1000;

    private VideoExtensionInfo videoInfo;
    /**
     * Shared config passed to every setUp call; init turns sound on.
     */
    private VideoStatus playerConfig;
    /**
     * Cached one-element data source built by getDataSource.
     */
    private Object[] dataSources;
    private ValueAnimator rotateAnimator;
    private Runnable rotateStarter;
    private Handler handler;
    /**
     * Set by destroy and checked before starting or scheduling a rotation.
     */
    private boolean destroyed = false;
    /**
     * True from the moment a horizontal drag passes the threshold until the finger lifts.
     */
    private boolean seeking = false;
    private OnSubtitleShowListener subtitleListener;

    public LookBackVideoPlayer(Context context) {
        super(context);
    }

    public LookBackVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_live_vod;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        shareView = findViewById(R.id.ivUserShare);
        chestView = findViewById(R.id.ivChest);
        speedText = (TextView) findViewById(R.id.tvSpeed);
        secondPlayButton = (ImageView) findViewById(R.id.ivSecondPlay);
        centerProgressText = (TextView) findViewById(R.id.tvCenterProgress);
        fullScreenView = findViewById(R.id.ivFullScreen);
        heatCurveView = findViewById(R.id.heatView);

        hideBottomProgress(true);
        // TOOL_BAR_EXIST is static, so this affects every JZVideoPlayer, not only this one.
        JZVideoPlayer.TOOL_BAR_EXIST = false;
        playerConfig = new VideoStatus();
        playerConfig.enabledSound = 1;
    }


    /**
     * Wraps a bare path in a new VideoExtensionInfo; it sets no subtitle listener, so subtitles
     * are dropped unless one was set before.
     */
    public void initVideo(String videoPath, View.OnClickListener shareClickListener,
                          View.OnClickListener chestClickListener, View.OnClickListener fullScreenClickListener) {
        this.videoInfo = new VideoExtensionInfo();
        videoInfo.playUrl = videoPath;
        initVideoInternal(videoInfo, shareClickListener, chestClickListener, fullScreenClickListener);
    }

    /**
     * Also keeps the subtitle listener that onReceiveSubtitle forwards to.
     */
    public void initVideo(
            VideoExtensionInfo videoInfo,
            View.OnClickListener shareClickListener,
            View.OnClickListener chestClickListener,
            View.OnClickListener fullScreenClickListener,
            OnSubtitleShowListener subtitleListener
    ) {
        this.subtitleListener = subtitleListener;
        initVideoInternal(videoInfo, shareClickListener, chestClickListener, fullScreenClickListener);
    }

    /**
     * Join-point descriptors created once in the static block. Each click lambda builds a join
     * point from one and hands it to the aspect's dealWithLambda in a finally block, so the aspect
     * runs even if the click body throws.
     */
    private static JoinPoint.StaticPart secondPlayClickPoint;
    private static JoinPoint.StaticPart speedClickPoint;
    private static void initAspectPoints() {
        Factory factory = new Factory("LookBackVideoPlayer.java", LookBackVideoPlayer.class);
        speedClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initVideoInternal$1", "com.lorroro.m.ui.live.view.LookBackVideoPlayer", "android.view.View", "v", "", "void"), 0);
        secondPlayClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initVideoInternal$0", "com.lorroro.m.ui.live.view.LookBackVideoPlayer", "android.view.View", "v", "", "void"), 0);
    }

    static {
        initAspectPoints();
    }

    private void initVideoInternal(
            VideoExtensionInfo videoInfo,
            View.OnClickListener shareClickListener,
            View.OnClickListener chestClickListener,
            View.OnClickListener fullScreenClickListener) {
        this.videoInfo = videoInfo;

        // Playback starts at once; the position is restored later, in onStatePrepared.
        setUp(getDataSource(), 0, 0, playerConfig, "", playerConfig);
        startVideo();

        shareView.setOnClickListener(shareClickListener);
        chestView.setOnClickListener(chestClickListener);
        fullScreenView.setOnClickListener(fullScreenClickListener);
        // Forwards the click to startButton, so both buttons share one play/pause path.
        secondPlayButton.setOnClickListener((view) -> {
            JoinPoint point = Factory.makeJP(secondPlayClickPoint, this, this, view);
            try {
                VdsAgent.lambdaOnClick(view);
                startButton.performClick();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
            }
        });
        // Each initialisation resets playback to normal speed.
        speedIndex = 0;
        updateSpeed();
        speedText.setOnClickListener((view) -> {
            JoinPoint point = Factory.makeJP(speedClickPoint, this, this, view);
            try {
                VdsAgent.lambdaOnClick(view);
                // Wraps after the last entry: index 5 (0.75X) becomes 0 (1X).
                speedIndex++;
                if (speedIndex == playSpeeds.length) {
                    speedIndex = 0;
                }
                updateSpeed();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
            }
        });
    }

    /**
     * Built once and cached. The map stores the VideoExtensionInfo present at the first call under
     * key URL_KEY_DEFAULT, and later calls return the same array.
     */
    private Object[] getDataSource() {
        if (dataSources == null) {
            LinkedHashMap<String, Object> dataSource = new LinkedHashMap<>();
            dataSource.put("URL_KEY_DEFAULT", videoInfo);
            dataSources = new Object[1];
            dataSources[0] = dataSource;
        }
        return dataSources;
    }

    /**
     * Empty override, so a call to start the dismiss timer does nothing here.
     */
    @Override
    public void startDismissControlViewTimer() {
    }

    @Override
    public void cancelDismissControlViewTimer() {
    }

    /**
     * Hides the start button and the duration text, and closes the clarity popup if one is open;
     * dissmissControlView runs it via post.
     */
    private void hideControlsNow() {
        startButton.setVisibility(View.INVISIBLE);
        mDurationTextView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mDurationTextView, View.GONE);
        if (clarityPopWindow != null) {
            clarityPopWindow.dismiss();
        }
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Resets the saved position to 0, so a finished video starts from the beginning next time.
        SpUtils.putLong(getContext(), "look_back_progress:" + videoInfo.playUrl, 0L);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // SAVE_PROGRESS is static, so setting it affects all players.
        JZVideoPlayer.SAVE_PROGRESS = true;
    }

    @Override
    public void onStatePrepared() {
        // Reapplies the chosen speed once the media is prepared.
        updateSpeed();
        // A pending seekToInAdvance takes priority over the saved position and is cleared first,
        // so it is used only once. Otherwise the position saved on pause is used, or 0 if none was
        // saved.
        if (seekToInAdvance != 0) {
            long seek_to = seekToInAdvance;
            seekToInAdvance = 0;
            JZMediaManager.seekTo(seek_to);
        } else {
            long lastProgress = SpUtils.getLong3(getContext(), "look_back_progress:" + videoInfo.playUrl, 0L);
            JZMediaManager.seekTo(lastProgress);
        }
    }


    @Override
    public boolean setAllControlsVisibilityCustom(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        // secondPlayButton is deselected in state 6; in other states it is selected when the state
        // is 3 or the player is playing.
        if (currentState == 6) {
            secondPlayButton.setSelected(false);
        } else {
            secondPlayButton.setSelected(currentState == 3 || isPlaying());
        }
        // When paused and no seek text is showing, the start button is forced visible whatever
        // startBtn asked for.
        if (!isPlaying() && centerProgressText.getVisibility() == GONE) {
            startBtn = VISIBLE;
        }
        startButton.setVisibility(startBtn);
        // The bottom bar and seek bar stay visible, and the bottom progress line and thumbnail
        // stay hidden, whatever the arguments say; the method returns true in every case.
        bottomContainer.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(bottomContainer, VISIBLE);
        progressBar.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(progressBar, VISIBLE);
        llLoading.setVisibility(loadingPro);
        VdsAgent.onSetViewVisibility(llLoading, loadingPro);
        bottomProgressBar.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(bottomProgressBar, GONE);
        thumbImageView.setVisibility(GONE);
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only touches on the video surface are handled here, and every event still goes on to
        // super.onTouch.
        if (v.getId() == R.id.surface_container) {
            float x = event.getX();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // A second finger resets the threshold offset.
                    seekOffset = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float deltaX = x - mDownX;
                    float deltaXAbs = Math.abs(deltaX);
                    // Seeking begins once horizontal travel from mDownX exceeds 80 pixels, and the
                    // start position is captured at that moment.
                    if (!seeking && deltaXAbs > 80.0F) {
                        if (currentState != 6 || currentState != 7) {

                            if (currentState != 7) {
                                // start seeking
                                seekOffset = deltaX > 0 ? -80 : 80;
                                seeking = true;
                                mGestureDownPosition = getCurrentPositionWhenPlaying();
                            }
                        }
                    }
                    if (seeking) {
                        centerProgressText.setVisibility(VISIBLE);
                        VdsAgent.onSetViewVisibility(centerProgressText, VISIBLE);
                        if (startButton.getVisibility() == View.VISIBLE) {
                            startButton.setVisibility(View.GONE);
                        }
                        long duration = getDuration();
                        // Position = start + (drag + offset) * 300000 / screen width. Example:
                        // width 1080 and a rightward drag of 540 give (540 - 80) * 300000 / 1080 =
                        // 127777 ms, about 2:07 past the start; the result is then clamped to [0,
                        // duration].
                        mSeekTimePosition = (int) (mGestureDownPosition + (deltaX + seekOffset) * MAX_SEEK_WINDOW_MS / mScreenWidth);
                        if (mSeekTimePosition > duration) {
                            mSeekTimePosition = duration;
                        }
                        if (mSeekTimePosition <= 0) {
                            mSeekTimePosition = 0;
                        }
                        String seekTime = JZUtils.stringForTime(mSeekTimePosition);
                        String totalTime = JZUtils.stringForTime(duration);
                        centerProgressText.setText(seekTime + "/" + totalTime);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (seeking) {
                        if (!isPlaying()) {
                            startButton.setVisibility(View.VISIBLE);
                        }
                        centerProgressText.setVisibility(GONE);
                        VdsAgent.onSetViewVisibility(centerProgressText, GONE);
                        seeking = false;
                        // The seek is applied only when the finger lifts; during the move only the
                        // text changes.
                        onEvent(12);
                        JZMediaManager.seekTo(mSeekTimePosition);

                        long duration = getDuration();
                        // The progress bar uses a 0 to 10000 scale: 60000 ms of a 240000 ms video
                        // gives 2500. A zero duration is treated as 1 to avoid dividing by zero.
                        int progress = (int) (mSeekTimePosition * 10000 / (duration == 0 ? 1 : duration));
                        progressBar.setProgress(progress);
                    }
                    break;
            }
        }
        return super.onTouch(v, event);
    }

    /**
     * Applies the speed and the label at speedIndex together; speedIndex must stay within 0 to 5.
     */
    private void updateSpeed() {
        setPlaySpeed(playSpeeds[speedIndex]);
        speedText.setText(speedLabels[speedIndex]);
    }

    /**
     * Runs through the handler and is skipped after destroy, so a queued start cannot restart the
     * animator; rotateAnimator comes from showChest.
     */
    private void startRotation() {
        if (!destroyed) {
            rotateAnimator.start();
        }
    }

    /**
     * Turns the 60 to 420 value into a rocking angle. If value % 80 is 40 or less, the angle is
     * that remainder minus 20; above 40, it is 60 minus the remainder. For example, 100 gives 0,
     * and 130 gives 50 and then 10. At the end value the next run is scheduled 30 seconds later.
     */
    private void onRotationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        int delta = (value % (ROTATION_RANGE + ROTATION_OFFSET));
        if (delta > ROTATION_RANGE * 2 / 3) {
            delta = ROTATION_RANGE - delta;
        } else {
            delta = delta - ROTATION_OFFSET;
        }
        chestView.setRotation(delta);
        if (value == ROTATION_END) {
            scheduleRotation(false);
        }
    }

    /**
     * The handler is created on the first call, on the calling thread. With immediately set the
     * start is posted to the queue; otherwise it waits 30 seconds.
     */
    private void scheduleRotation(boolean immediately) {
        if (!destroyed) {
            if (handler == null) {
                handler = new Handler();
            }
            if (immediately) {
                handler.post(rotateStarter);
            } else {
                handler.postDelayed(rotateStarter, HIDE_CONTROL_DELAY_MS);
            }
        }
    }



    @Override
    public void onReceiveSubtitle(CharSequence text) {
        // Subtitles are forwarded as a String only when a listener was set through the
        // five-argument initVideo.
        if (subtitleListener != null) {
            subtitleListener.onSubtitle(text.toString());
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        long duration = getDuration();
        // Converts the 0 to 10000 bar value back to time: 2500 of a 240000 ms video shows 60000 ms
        // next to the total.
        centerProgressText.setText(JZUtils.stringForTime(progress * duration / 10000) + "/"
                + JZUtils.stringForTime(duration));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        // Shows the time text and hides the start button while the seek bar is dragged;
        // onStopTrackingTouch undoes both.
        centerProgressText.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(centerProgressText, VISIBLE);
        startButton.setVisibility(GONE);
    }

    @Override
    @Instrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        VdsAgent.onStopTrackingTouch(this, seekBar);
        super.onStopTrackingTouch(seekBar);
        centerProgressText.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(centerProgressText, GONE);
        // The start button comes back only when playback is not running.
        if (!isPlaying()) {
            startButton.setVisibility(VISIBLE);
        }

    }

    @Override
    public void startVideo() {
        // Sets display type 0 before the base class starts playback.
        setVideoImageDisplayTypeWithCheck(0);
        super.startVideo();
    }

    @Override
    public void dissmissControlView() {
        // Controls are not hidden in states 0, 6 or 7. The hide is posted, so it runs on the
        // view's message queue.
        if (currentState != 0
                && currentState != 7
                && currentState != 6) {
            post(this::hideControlsNow);
        }
    }

    @Override
    public void attachedActivityOnPause() {

        // Saves the current position under the URL key so onStatePrepared can resume there;
        // skipped when there is no URL.
        if (videoInfo != null) {
            if (!TextUtils.isEmpty(videoInfo.playUrl)) {
                SpUtils.putLong(getContext(),
                        "look_back_progress:" + videoInfo.playUrl, getCurrentPositionWhenPlaying());
            }
        }
        stopLoadingListener();
        // Pauses both the player state and the media, and only if playback is running.
        if (isPlaying()) {
            onStatePause();
            JZMediaManager.pause();
        }
    }

    @Override
    public void attachedActivityOnResume() {
        if (videoInfo != null) {
            // When a URL exists and nothing is playing, rebuilds the setup and restarts playback;
            // the start button is hidden because playback is starting.
            if (!TextUtils.isEmpty(videoInfo.playUrl) && !isPlaying()) {
                playerConfig.c = true;
                setUp(getDataSource(), 0, 0, playerConfig, playerConfig, "");
                startVideo();
                startLoadingListener();
                startButton.setVisibility(GONE);
            }
        }
    }

    public void showChest() {
        // Must be called before any rotation. It builds a 3-second animator from 60 to 420 and
        // starts the first run at once; later runs follow every 30 seconds through
        // onRotationUpdate.
        rotateAnimator = ValueAnimator.ofInt(ROTATION_RANGE, 420);
        rotateAnimator.setDuration(3000);
        rotateAnimator.removeAllUpdateListeners();
        rotateStarter = this::startRotation;
        rotateAnimator.addUpdateListener(animation -> LookBackVideoPlayer.this.onRotationUpdate(animation));
        scheduleRotation(true);
    }

    public void showFullScreen(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        fullScreenView.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(fullScreenView, visibility);
    }

    public void setCover(Bitmap bitmap){
        this.thumbImageView.setImageBitmap(bitmap);
    }

    public void destroy() {
        // Stops the chest loop by setting destroyed, cancelling the animator and clearing the
        // handler's pending starts; it does not release the video player.
        destroyed = true;
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator.removeAllUpdateListeners();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        rotateStarter = null;
    }

    /**
     * Passes the heat values straight to heatCurveView.
     */
    public void setHeat(List<Integer> heatCurves) {
        this.heatCurveView.setHeatingCurve(heatCurves);
    }

    /**
     * Receives each subtitle as plain text.
     */
    public interface OnSubtitleShowListener {
        void onSubtitle(String text);
    }
}
