/*
 * Specializes the library's base player for an embedded clip: title, clarity, sound, fullscreen
 * and progress controls are hidden, and viewing analytics are reported. setAnaData must be called
 * before analytics flow. It registers the event callback, stamps the start time and stores the
 * video and its id. Only after that does onStatePlaying send its one-time buffering report and
 * onPlayerEvent count plays. getVideoStateInfo snapshots play state so setAnaData on another
 * instance can restore it. finishAna releases all players and sends the closing watch report.
 */
package com.lorroro.m.ui.publish.video;

import cn.jzvd.JZMediaManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import cn.jzvd.BaseVideoPlayer;
import cn.jzvd.JZUserAction;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.VideoStatus;
import cn.jzvd.VideoStateInfo;

import com.entity.VideoInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.m.R;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LogoVideoPlayer extends BaseVideoPlayer {

    /**
     * Built once in the static block; each onClick combines it with the clicked view into the join
     * point handed to the click aspect.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    private VideoInfo videoInfo;
    private String videoId;
    private JZUserAction userAction;
    /**
     * Set by setAnaData; onStatePlaying subtracts it from the current time to get the delay sent
     * in the buffering report.
     */
    private long startTimeMillis;
    private boolean playCompleted;
    private boolean replayEnabled = false;
    /**
     * Starts at 1 and goes up after each event-6 report, so the first report carries 1 and the
     * next 2; setAnaData may overwrite it from a snapshot.
     */
    private int playCount = 1;
    /**
     * Keeps the buffering report to one per player, or one across players when restored from a
     * snapshot.
     */
    private boolean playReported = false;
    /**
     * Stays false until setAnaData, so a player without analytics data sends no buffering report.
     */
    private boolean anaDataSet = false;
    private OnVideoCilckListenner videoClickListener;
    private OnCompletionListener completionListener;

    static {
        initJoinPoints();
    }

    public interface OnVideoCilckListenner {
        void onVideoClick();
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public LogoVideoPlayer(Context context) {
        super(context);
        // Only created here; it is passed to setJzUserAction in setAnaData.
        userAction = this::onPlayerEvent;
    }

    public LogoVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        userAction = this::onPlayerEvent;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LogoVideoPlayer.java", LogoVideoPlayer.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.publish.video.LogoVideoPlayer", "android.view.View", "v", "", "void"), 0);
    }

    /**
     * Event code 6 sets playCompleted and sends a watch report with the video's duration (0
     * without videoInfo) in both time slots, then raises playCount. Code 13 sends a replay-click
     * report; other codes are ignored.
     */
    private void onPlayerEvent(int what, Object setUp, int state, Object... args) {
        // playback reached the end
        if (what == 6) {
            playCompleted = true;
            int duration = 0;
            if (videoInfo != null) {
                duration = videoInfo.duration;
            }
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportNoteWatchVideo("auto", videoId, "video", duration, 1, playCount, duration);
            playCount++;
        } else if (what == 13) {
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickVideoReplay(videoId, "video");
        }
    }

    /**
     * Applies the flag to flReplay at once; INVISIBLE keeps the layer's space in the layout,
     * unlike GONE.
     */
    public void needReplay(boolean isRePlay) {
        replayEnabled = isRePlay;
        int visibility = isRePlay ? View.VISIBLE : View.INVISIBLE;
        flReplay.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(flReplay, visibility);
    }

    @Override
    public void changeUiToComplete() {
        // The base completion UI is applied first, then flReplay is shown over it when replay is
        // enabled.
        super.changeUiToComplete();
        if (replayEnabled) {
            flReplay.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(flReplay, View.VISIBLE);
        }
    }

    public void finishAna() {
        int duration = 0;
        if (videoInfo != null) {
            duration = videoInfo.duration;
        }
        stopLoadingListener();
        JZVideoPlayer.releaseAllVideos();
        // Runs after all players are released: the current position in milliseconds is sent as
        // whole seconds, e.g. 12,345 gives 12, along with 1 or 0 for completion, playCount and
        // duration.
        AnalysisProxyFactory.create3(AnalysisAPI.class).reportNoteWatchVideo("auto", videoId, "video", (int) getCurrentPositionWhenPlaying() / 1000, playCompleted ? 1 : 0, playCount, duration);
    }

    /**
     * Snapshot for setAnaData on a later player. There, playCount and playReported are read back, and
     * playCompleted == 1 shows the replay layer. duration keeps its default when videoInfo is null.
     */
    public VideoStateInfo getVideoStateInfo() {
        VideoStateInfo info = new VideoStateInfo();
        info.id = videoId;
        info.endLocation = getCurrentPositionWhenPlaying() / 1000L;
        info.playCompleted = playCompleted ? 1 : 0;
        info.playCount = playCount;
        info.playReported = playReported;
        if (videoInfo != null) {
            info.duration = videoInfo.duration;
        }
        return info;
    }

    @Override
    public void init(Context context) {
        super.init(context);

        // TOOL_BAR_EXIST below is static, so clearing it affects every player, not just this one.
        mTitleLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mTitleLayout, GONE);
        clarity.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(clarity, GONE);
        soundButton.setVisibility(GONE);
        fullscreenButton.setVisibility(GONE);
        hideBottomProgress(true);
        progressBar.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(progressBar, GONE);
        JZVideoPlayer.TOOL_BAR_EXIST = false;
    }

    public boolean isPlayCompleted() {
        return playCompleted;
    }

    @Override
    public void onAutoCompletion() {
        // The listener is notified before the base completion handling runs.
        if (completionListener != null) {
            completionListener.onCompletion();
        }
        super.onAutoCompletion();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // With a listener set, clicks on the surface, thumbnail or start button go only to it.
        // Other views, and all views when no listener is set, fall through to super.onClick. The
        // finally block passes the join point to the click aspect even if handling throws.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        try {
            VdsAgent.onClick(this, v);
            int id = v.getId();
            if (videoClickListener != null) {
                if (id == R.id.surface_container ||
                        id == R.id.thumb ||
                        id == R.id.start
                        ) {
                    videoClickListener.onVideoClick();
                } else {
                    super.onClick(v);
                }
            } else {
                super.onClick(v);
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);

    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // Buffering time is the milliseconds from setAnaData to the first playing state, e.g. set
        // at 1,000 and playing at 3,500 reports 2,500.
        if (anaDataSet && !playReported) {
            playReported = true;
            long time = System.currentTimeMillis() - startTimeMillis;
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportVideoBufferNote(time, "auto", videoId);
        }
        // Every entry into playing clears completion and sets the static SAVE_PROGRESS for all
        // players.
        playCompleted = false;
        JZVideoPlayer.SAVE_PROGRESS = true;
    }

    public void pause() {
        // The loading listener is stopped even when nothing is playing; the state change and media
        // pause happen only while playing.
        stopLoadingListener();
        if (isPlaying()) {
            onStatePause();
            JZMediaManager.pause();
        }
    }

    public void play() {
        setVideoImageDisplayTypeWithCheck(2);

        if (!isPlaying()) {
            startLoadingListener();
            // A nonzero state resumes through the shared media manager. State 0 builds the source
            // from videoInfo and starts it, and does nothing if videoInfo is null.
            if (currentState != 0) {
                JZMediaManager.start();
                onStatePlaying();
            } else {
                if (videoInfo != null) {
                    setUp(videoInfo.play_url, 0, videoInfo.videoStatus, videoInfo, "");
                    startVideo();
                }
            }
        }
    }

    @Override
    public boolean setAllControlsVisibilityCustom(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        // Hides the bottom progress and seek bar before the base method applies the requested
        // visibilities.
        hideBottomProgress(true);
        progressBar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(progressBar, View.GONE);
        return super.setAllControlsVisibilityCustom(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
    }

    /**
     * The id is taken from the from argument. The replay layer is restored only if
     * needReplay(true) ran before this call, since replayEnabled is read here.
     */
    public void setAnaData(String from, VideoInfo videoInfo, VideoStateInfo videoStateInfo) {
        setJzUserAction(userAction);
        anaDataSet = true;
        startTimeMillis = System.currentTimeMillis();
        this.videoInfo = videoInfo;
        videoId = from;
        if (videoStateInfo != null) {
            playCount = videoStateInfo.playCount;
            playReported = videoStateInfo.playReported;

            if (replayEnabled && videoStateInfo.playCompleted == 1) {
                flReplay.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(flReplay, View.VISIBLE);
            }
        }
    }

    public void setCover(Bitmap bitmap) {
        thumbImageView.setImageBitmap(bitmap);
    }

    public void setOnClickListener(OnVideoCilckListenner l) {
        videoClickListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public void setUp(Object dataSourceObjects[], int defaultUrlMapIndex, int screen, VideoStatus jzSourceInfo, Object... objects) {
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, jzSourceInfo, objects);
        // Clarity is hidden again after each setUp as well as in init.
        clarity.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(clarity, View.GONE);
    }

    @Override
    public void startVideo() {
        setVideoImageDisplayTypeWithCheck(2);
        super.startVideo();
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();
        // Runs after the base update, so the start button stays hidden whatever image the base
        // chose.
        startButton.setVisibility(View.GONE);
    }
}
