/*
 * Wraps the base player for a preview with analytics. Title, clarity, sound and fullscreen are
 * hidden, and both progress bars get custom drawables. setAnaData must run first: it registers the
 * event callback and stamps the start time. After that, the first playing state sends a buffering
 * report, each completion is reported and counted, and finishAna releases all players and sends
 * the last watch report. Play count, the report flag and completion pass between instances via
 * getVideoStateInfo and setAnaData. needReplay only records the flag; flReplay appears on
 * completion or restore.
 */
package com.lorroro.m.ui.publish.video;

import cn.jzvd.JZMediaManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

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

public class PreVideoPlayer extends BaseVideoPlayer {

    /**
     * One static descriptor per class, combined in onClick with the clicked view into the join
     * point sent to the click aspect.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    private VideoInfo videoInfo;
    private String videoId;
    private JZUserAction userAction;
    private long startTimeMillis;
    private boolean playCompleted;
    private boolean replayEnabled = false;
    /**
     * Begins at 1 and rises after each event-6 report, so each report carries the number of the
     * play that just ended.
     */
    private int playCount = 1;
    private boolean playReported = false;
    /**
     * False until setAnaData, which keeps onStatePlaying from reporting buffering for a player
     * without analytics data.
     */
    private boolean anaDataSet = false;
    private OnVideoCilckListenner videoClickListener;

    static {
        initJoinPoints();
    }

    public interface OnVideoCilckListenner {
        void onVideoClick();
    }

    public PreVideoPlayer(Context context) {
        super(context);
        userAction = this::onPlayerEvent;
    }

    public PreVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        userAction = this::onPlayerEvent;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PreVideoPlayer.java", PreVideoPlayer.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.publish.video.PreVideoPlayer", "android.view.View", "v", "", "void"), 0);
    }

    /**
     * Code 6 marks completion and reports the video's duration (0 without videoInfo) as both
     * watched and total time before raising playCount. Code 13 reports a replay click.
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

    public void needReplay(boolean isRePlay) {
        // Shows nothing now; the flag is read later by changeUiToComplete and setAnaData.
        replayEnabled = isRePlay;
    }

    @Override
    public void changeUiToComplete() {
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
        // Position is sent in whole seconds, e.g. 9,999 milliseconds gives 9, with 1 or 0 for
        // completion.
        AnalysisProxyFactory.create3(AnalysisAPI.class).reportNoteWatchVideo("auto", videoId, "video", (int) getCurrentPositionWhenPlaying() / 1000, playCompleted ? 1 : 0, playCount, duration);
    }

    /**
     * Read back by setAnaData: playCount restores the play count, playReported the buffer-report flag, and
     * playCompleted == 1 the replay layer. duration stays at its default without videoInfo.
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

        mTitleLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mTitleLayout, GONE);
        clarity.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(clarity, GONE);
        soundButton.setVisibility(GONE);
        fullscreenButton.setVisibility(GONE);
        hideBottomProgress(true);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.video_bottom_seek_progress));
        progressBar.setThumb(getResources().getDrawable(R.drawable.icon_dot_white));
        bottomProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_bottom_progress));
        // TOOL_BAR_EXIST is static and shared by every player.
        JZVideoPlayer.TOOL_BAR_EXIST = false;
    }

    public boolean isPlayCompleted() {
        return playCompleted;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        try {
            VdsAgent.onClick(this, v);
            int id = v.getId();
            // Surface, thumbnail and start clicks go only to the listener when one is set;
            // everything else reaches super.onClick. The aspect is notified in finally even if
            // handling throws.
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
    public void onStatePlaying() {
        super.onStatePlaying();
        // Reports once the milliseconds since setAnaData; a restored playReported of true
        // suppresses it.
        if (anaDataSet && !playReported) {
            playReported = true;
            long time = System.currentTimeMillis() - startTimeMillis;
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportVideoBufferNote(time, "auto", videoId);
        }
        playCompleted = false;
        // Entering playing always clears completion and sets the static SAVE_PROGRESS for all
        // players.
        JZVideoPlayer.SAVE_PROGRESS = true;
    }

    public void pause() {
        // The loading listener stops unconditionally; state change and media pause happen only
        // while playing.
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
            // Nonzero state resumes via the media manager; state 0 sets up and starts from
            // videoInfo, doing nothing when it is null.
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

    /**
     * Call needReplay first if the restored completion should show flReplay, since replayEnabled
     * is read here. The id comes from the from argument.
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

    @Override
    public void setUp(Object dataSourceObjects[], int defaultUrlMapIndex, int screen, VideoStatus jzSourceInfo, Object... objects) {
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, jzSourceInfo, objects);
        // Clarity is hidden after each setUp in addition to init.
        clarity.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(clarity, View.GONE);
    }

    @Override
    public void startVideo() {
        setVideoImageDisplayTypeWithCheck(0);
        super.startVideo();
    }
}
