/*
 * A feed-list video view built on the jzvd BaseVideoPlayer. A bind through setVideoData or
 * setMockData stores the video and, for content binds, the content, id, source page and analysis
 * info. The bind then loads the cover and duration label, restores the resumable and completed
 * flags from the saved VideoStateInfo, and calls setUp. Activity pause and resume hooks pause
 * playback or restart it. onStatePlaying reports the time to first play once per bind, and
 * getVideoStateInfo exports the flags for storage. Clicks on the surface, cover or start button go
 * to an injected OverrideClickEvent, or else open the quick video list and send a tracking event
 * that depends on the source page.
 */
package com.lorroro.m.ui.publish.video;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.BaseVideoPlayer;
import cn.jzvd.GetVideoStateInfo;
import cn.jzvd.JZUserAction;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.VideoStateInfo;

import com.entity.ContentInfo;
import com.entity.FeedMockInfo;
import com.entity.FromAnalysisInfo;
import com.entity.PhotoInfo;
import com.entity.VideoInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.lib.utils.StringUtil;
import com.lorroro.m.R;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FeedVideoPlayer extends BaseVideoPlayer implements GetVideoStateInfo{

    /**
     * Cover duration label found in init; setAllControlsVisibilityCustom shows it only while the
     * video is neither playing nor completed.
     */
    private TextView durationText;
    /**
     * Video currently bound; it stays null until a setter gets past its null checks.
     */
    private VideoInfo videoInfo;
    /**
     * Set only by the two ContentInfo binds. setVideoData(VideoInfo, ...) leaves whatever an
     * earlier content bind stored here, and onClick, getDataId and getVideoId read it.
     */
    private ContentInfo contentInfo;
    /**
     * Stamped on each bind; onStatePlaying subtracts it from the current time to get the time to
     * first play.
     */
    private long startTime;
    /**
     * Restored from saved state on bind and set to true once playback starts;
     * attachedActivityOnResume needs it before it restarts playback.
     */
    private boolean resumable = false;
    /**
     * Set by play state 6 or by a saved playCompleted of 1, and cleared when playback starts; it
     * hides the duration label and blocks auto-resume.
     */
    private boolean completed;
    /**
     * Reset by every successful setter, so the buffer report in onStatePlaying fires at most once
     * per bind.
     */
    private boolean analysisSent = false;
    /**
     * Photo or mock id sent with the buffer report; the VideoInfo-only bind does not update it.
     */
    private String contentId;
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * When non-null it takes over surface, cover and start clicks. Both ContentInfo binds set it
     * to null before they validate their input, so even a rejected bind drops an earlier override.
     */
    private OverrideClickEvent clickListener;
    /**
     * Page key that chooses which tracking event onClick sends.
     */
    private String fromPage;
    /**
     * Read only for the topicDetail page: 1 selects the selection event name and any other value
     * selects the new-video one.
     */
    private int topicType = 1;
    /**
     * One lambda per instance, built in each constructor and registered on every bind, so base
     * player callbacks reach onPlayStateChange.
     */
    private JZUserAction userAction;


    public FeedVideoPlayer(Context context) {
        super(context);
        userAction = (state, data, arg2, argv) -> onPlayStateChange(state, data, arg2, argv);
    }

    public FeedVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        userAction = (state, data, arg2, argv) -> onPlayStateChange(state, data, arg2, argv);
    }

    /**
     * super.init runs first because startButton, progressBar and bottomProgressBar come from the
     * base layout. JZVideoPlayer.TOOL_BAR_EXIST is a static field, so clearing it is process-wide
     * rather than per view.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        startButton.setVisibility(VISIBLE);
        durationText = (TextView) findViewById(R.id.tvCoverDuration);
        durationText.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(durationText, VISIBLE);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.video_bottom_seek_progress));//设置seek条样式
        progressBar.setThumb(getResources().getDrawable(R.drawable.icon_dot_white));//设置seek的小圆点样式
        bottomProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_bottom_progress));//设置底部进度条样式
        JZVideoPlayer.TOOL_BAR_EXIST = false;
    }

    /**
     * Shared tail of both setVideoData overloads; it expects videoInfo to be set already. The
     * cover, duration text, callback and start time are applied on every bind. setUp runs only
     * when videoStatus is non-null, and when videoStateInfo is null, resumable and completed keep
     * the values of the previous bind.
     */
    private void bindVideoData() {
        if (thumbImageView instanceof HhzImageView) {
            BaseHhzImageLoader.loadImage((HhzImageView) thumbImageView, videoInfo.o_500_url);
        }

        durationText.setText(StringUtil.formatMinutesSeconds(videoInfo.duration));
        setJzUserAction(userAction);
        // Example: a bind at 10000 ms and the first play at 11500 ms give a reported time of 1500
        // ms.
        startTime = System.currentTimeMillis();
        if (videoInfo != null) {
            if (videoInfo.videoStatus != null) {
                if (videoInfo.videoStatus.videoStateInfo != null) {
                    // Restores the saved flags. j.playCompleted == 1 marks the video completed, which shows
                    // the replay overlay and blocks auto-resume in attachedActivityOnResume.
                    resumable = videoInfo.videoStatus.videoStateInfo.resumable;
                    if (videoInfo.videoStatus.videoStateInfo.playCompleted == 1) {
                        flReplay.setVisibility(VISIBLE);
                        VdsAgent.onSetViewVisibility(flReplay, VISIBLE);
                        completed = true;
                    } else {
                        completed = false;
                    }
                }
                // enabledSound and c are reset on every bind. setMockData resets enabledSound but leaves c as it was.
                videoInfo.videoStatus.enabledSound = 0;
                videoInfo.videoStatus.c = true;
                setUp(
                        videoInfo.play_url,
                        0,
                        videoInfo.videoStatus, videoInfo, ""
                );
            }
        }
    }

    /**
     * Receives every JZUserAction callback but acts only on state 6, which marks the video
     * completed.
     */
    private void onPlayStateChange(int state, Object data, int arg2, Object... argv) {
        if (state == 6) {
            completed = true;
            if (videoInfo != null) {
                int duration = videoInfo.duration;
            }

        }
    }

    /**
     * Returns the id of the item that holds the video, checked in this order: the photo_info id,
     * then the mock_info id, then videoInfo.video_id. It returns "" when contentInfo is null, even
     * if a VideoInfo-only bind set videoInfo.
     */
    public String getDataId() {
        if (contentInfo == null) {
            return "";
        }
        if (contentInfo.photo != null) {
            if (contentInfo.photo.photo_info != null) {
                return contentInfo.photo.photo_info.id;
            }
        }
        if (contentInfo.mock != null) {
            if (contentInfo.mock.mock_info != null) {
                return contentInfo.mock.mock_info.id;
            }
        }
        if (videoInfo != null) {
            return videoInfo.video_id;
        }
        return "";
    }

    /**
     * Same order as getDataId, but a photo or mock candidate counts only when its video_id is
     * non-empty. Example: a photo whose video_id is "" and a mock whose video_id is "v1" give
     * "v1".
     */
    public String getVideoId() {
        if (contentInfo == null) {
            return "";
        }
        if (contentInfo.photo != null) {
            if (contentInfo.photo.photo_info != null) {
                if (contentInfo.photo.photo_info.video_info != null && !TextUtils.isEmpty(contentInfo.photo.photo_info.video_info.video_id)) {
                    return contentInfo.photo.photo_info.video_info.video_id;
                }
            }
        }
        if (contentInfo.mock != null) {
            if (contentInfo.mock.mock_info != null) {
                if (contentInfo.mock.mock_info.video_info != null && !TextUtils.isEmpty(contentInfo.mock.mock_info.video_info.video_id)) {
                    return contentInfo.mock.mock_info.video_info.video_id;
                }
            }
        }
        if (videoInfo != null) {
            return videoInfo.video_id;
        }
        return "";
    }

    public void finishAna() {
        if (videoInfo != null) {
            int duration = this.videoInfo.duration;
        }
    }

    @Override
    public void attachedActivityOnPause() {
        // The loading listener is stopped even when nothing is playing. When playing, the base
        // state moves to pause, the shared JZMediaManager is paused, and the cover, start button
        // and duration label come back.
        stopLoadingListener();
        if (isPlaying()) {

            onStatePause();
            JZMediaManager.pause();
            thumbImageView.setVisibility(VISIBLE);
            startButton.setVisibility(VISIBLE);
            durationText.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(durationText, VISIBLE);
        }
    }

    @Override
    public void attachedActivityOnResume() {
        // Restarts only when all of these hold: resumable, JZUtils.isWifiConnected(context), not already playing,
        // and not completed.
        boolean goOn = resumable && JZUtils.isWifiConnected(getContext());
        if (goOn && !isPlaying() && !completed) {
            // The cover overlays are hidden, then the source is set up again from the stored
            // videoInfo before startVideo, and the loading listener is restarted.
            startButton.setVisibility(GONE);
            durationText.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(durationText, GONE);
            thumbImageView.setVisibility(GONE);
            setUp(videoInfo.play_url, 0,
                    videoInfo.videoStatus, videoInfo,""
            );
            startVideo();
            startLoadingListener();
        }
    }

    @Override
    public void changeUiToComplete() {
        // After the base completion UI, the replay layer is shown and the start button is hidden,
        // so replay is the only control offered.
        super.changeUiToComplete();
        flReplay.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(flReplay, VISIBLE);
        startButton.setVisibility(GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_base_video;
    }

    /**
     * topCon, bottomCon, startBtn and bottomPro are not used. The bottom bar, bottom container and
     * base duration label are always hidden, while loading, cover and retry follow their
     * arguments. It returns true in every case. Example: paused mid-video shows durationText, and
     * after state 6 it stays hidden.
     */
    @Override
    public boolean setAllControlsVisibilityCustom(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {

        int durationVisibility = (!isPlaying() && !completed) ? View.VISIBLE : View.GONE;
        durationText.setVisibility(durationVisibility);
        VdsAgent.onSetViewVisibility(durationText, durationVisibility);
        bottomProgressBar.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(bottomProgressBar, GONE);
        bottomContainer.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(bottomContainer, GONE);
        // 非 WiFi 时显示播放按钮
        if (!JZUtils.isWifiConnected(getContext())) {
            startButton.setVisibility(View.VISIBLE);
        } else {
            startButton.setVisibility(View.GONE);
        }
        mDurationTextView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mDurationTextView, View.GONE);
        llLoading.setVisibility(loadingPro);
        VdsAgent.onSetViewVisibility(llLoading, loadingPro);
        thumbImageView.setVisibility(thumbImg);
        mRetryLayout.setVisibility(retryLayout);
        VdsAgent.onSetViewVisibility(mRetryLayout, retryLayout);
        return true;
    }

    public void setVideoData(VideoInfo videoInfo, OverrideClickEvent overrideClickEvent) {
        // A null video returns before any field changes, so the previous bind stays in place.
        if (videoInfo == null) {
            return;
        }
        // Installs the click override and allows a new buffer report. contentInfo, contentId and
        // fromPage are not touched.
        this.clickListener = overrideClickEvent;
        this.analysisSent = false;
        this.videoInfo = videoInfo;
        bindVideoData();
    }

    public void setVideoData(ContentInfo contentInfo, FromAnalysisInfo fromAnalysisInfo, String pre_page) {
        this.clickListener = null;
        // The whole chain from contentInfo down to video_info must be present, or the view keeps
        // its previous video.
        if (contentInfo == null || contentInfo.photo == null || contentInfo.photo.photo_info == null || contentInfo.photo.photo_info.video_info == null) {
            return;
        }
        PhotoInfo photo = contentInfo.photo.photo_info;
        VideoInfo videoInfo = contentInfo.photo.photo_info.video_info;
        this.fromPage = pre_page;
        this.analysisSent = false;
        this.contentInfo = contentInfo;
        this.fromAnalysisInfo = fromAnalysisInfo;
        // contentId is the photo's id, which the buffer report and getDataId use.
        this.contentId = photo.id;
        this.videoInfo = videoInfo;
        bindVideoData();
    }

    /**
     * The mock counterpart of the ContentInfo bind. It requires
     * contentInfo.mock.mock_info.video_info and then repeats bindVideoData inline, except for how
     * the cover is chosen.
     */
    public void setMockData(ContentInfo contentInfo, FromAnalysisInfo fromAnalysisInfo, String pre_page) {
        this.clickListener = null;
        if (contentInfo == null) {
            return;
        }
        if (contentInfo.mock == null) {
            return;
        }
        if (contentInfo.mock.mock_info == null) {
            return;
        }
        if (contentInfo.mock.mock_info.video_info == null) {
            return;
        }
        FeedMockInfo.MockInfo photo = contentInfo.mock.mock_info;
        VideoInfo videoInfo = contentInfo.mock.mock_info.video_info;
        this.fromPage = pre_page;
        this.analysisSent = false;
        this.contentInfo = contentInfo;
        this.fromAnalysisInfo = fromAnalysisInfo;
        this.contentId = photo.id;
        this.videoInfo = videoInfo;
        if (thumbImageView instanceof HhzImageView) {
            String url ;
            // The cover falls back to pic_url when o_500_url is empty: o_500_url "" with pic_url
            // set loads pic_url.
            if(TextUtils.isEmpty(videoInfo.o_500_url)){
                url =  this.videoInfo.pic_url;
            }else {
                url =this.videoInfo.o_500_url ;
            }
            BaseHhzImageLoader.loadImage((HhzImageView) thumbImageView, url);
        }

        durationText.setText(StringUtil.formatMinutesSeconds(videoInfo.duration));
        setJzUserAction(userAction);
        startTime = System.currentTimeMillis();
        if (videoInfo != null) {
            if (videoInfo.videoStatus != null) {
                if (videoInfo.videoStatus.videoStateInfo != null) {
                    resumable = videoInfo.videoStatus.videoStateInfo.resumable;
                    if (videoInfo.videoStatus.videoStateInfo.playCompleted == 1) {
                        flReplay.setVisibility(VISIBLE);
                        VdsAgent.onSetViewVisibility(flReplay, VISIBLE);
                        completed = true;
                    } else {
                        completed = false;
                    }
                }
                videoInfo.videoStatus.enabledSound = 0;
                setUp(
                        videoInfo.play_url,
                        0,
                        videoInfo.videoStatus, videoInfo, ""
                );
            }
        }
    }


    /**
     * Only used when onClick handles the topicDetail page.
     */
    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    @Override
    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, cn.jzvd.VideoStatus videoStateInfo, Object... objects) {
        // The base duration label is hidden before delegating, because this view shows its own
        // durationText instead.
        mDurationTextView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mDurationTextView, GONE);
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, videoStateInfo, objects);
    }

    /**
     * Static join point that describes this class's onClick, built once in the static initializer.
     * Each click wraps it with the clicked view and hands the result to
     * ViewOnClickListenerAspectj.
     */
    private static JoinPoint.StaticPart clickStaticPart;


    /**
     * Lets a host handle surface, cover and start clicks in place of the default navigation and
     * tracking.
     */
    public interface OverrideClickEvent {
         void onEventClick(View view);
    }

    static {
        initClickPointcut();
    }

    private static void initClickPointcut() {
        Factory factory = new Factory("FeedVideoPlayer.java", FeedVideoPlayer.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.publish.video.FeedVideoPlayer", "android.view.View", "v", "", "void"), 0);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The join point is built before the handler so that the finally block can pass it on even
        // if the handler throws.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        try {
            VdsAgent.onClick(this, v);
            switch (v.getId()) {
                // The three ids share one branch: the override wins, and otherwise content is
                // needed. With no override and no contentInfo, a click does nothing.
                case R.id.surface_container:
                case R.id.thumb:
                case R.id.start: {
                    if (clickListener != null) {
                        clickListener.onEventClick(v);
                    } else {

                        if (contentInfo != null) {
                            // Navigation comes first, then at most one page event, since the page
                            // strings are distinct and matching is case-sensitive. Both "goodsTab"
                            // and "goodstab" end up as the event name "goodstab_video", and
                            // "storeNews" becomes "storeNews_video".
                            RouteNavigator.openQuickVideoListDefault(fromPage, contentInfo, fromAnalysisInfo);
                            if ("topicDetail".equals(fromPage)) {
                                // Example: topicType 2 sends topicdetail_new_video.
                                String topicName = 1 == this.topicType ? "topicdetail_selection_video" : "topicdetail_new_video";
                                ApiProxyFactory.getProxy(GioApi.class).trackObjectParentTypeEvent(
                                                topicName,
                                                getVideoId(),
                                                "video",  getDataId(),
                                                "note"
                                );
                            }
                            if ("feed".equals(fromPage)) {
                                ApiProxyFactory.getProxy(GioApi.class).trackObjectParentTypeEvent(
                                                "feed_video",
                                                getVideoId(),
                                                "video",  getDataId(),
                                                "note"
                                );
                            }
                            if ("localstore".equals(fromPage)) {
                                ApiProxyFactory.getProxy(GioApi.class).trackObjectParentTypeEvent(
                                                "localstore_video",
                                                getVideoId(),
                                                "video",  getDataId(),
                                                "note"
                                );
                            }
                            if ("todayVert".equals(fromPage)) {
                                ApiProxyFactory.getProxy(GioApi.class).trackObjectParentTypeEvent(
                                                "today_single_video",
                                                getVideoId(),
                                                "video",  getDataId(),
                                                "note"
                                );
                            }
                            if ("collectionDetail".equals(fromPage)) {
                                ApiProxyFactory.getProxy(GioApi.class).trackObjectParentTypeEvent(
                                                "collectiondetail_single_video",
                                                getVideoId(),
                                                "video",  getDataId(),
                                                "note"
                                );
                            }
                            if ("userDetail".equals(fromPage)) {
                                ApiProxyFactory.getProxy(GioApi.class).trackObjectParentTypeEvent(
                                                "userdetail_dynamic_video",
                                                getVideoId(),
                                                "video",  getDataId(),
                                                "note"
                                );
                            }
                            if ("goodsTab".equals(fromPage)) {
                                ApiProxyFactory.getProxy(GioApi.class).trackObjectParentTypeEvent(
                                                "goodstab_video",
                                                getVideoId(),
                                                "video",  getDataId(),
                                                "note"
                                );
                            }
                            if ("photoDetail".equals(fromPage)) {
                                ApiProxyFactory.getProxy(GioApi.class).trackObjectParentTypeEvent(
                                                "photodetail_relatesuggest_video",
                                                getVideoId(),
                                                "video",  getDataId(),
                                                "note"
                                );
                            }
                            if ("goodstab".equals(fromPage) || "storeNews".equals(fromPage)) {
                                ApiProxyFactory.getProxy(GioApi.class).trackObjectParentTypeEvent(
                                                fromPage + "_video",
                                                getVideoId(),
                                                "video",  getDataId(),
                                                "note"
                                );
                            }
                            // The user type is taken from the photo first, then from the mock, and
                            // it stays "" when neither has user info. Only the value "2" logs the
                            // Feed text.
                            String userType = "";
                            if (contentInfo.photo != null && contentInfo.photo.user_info != null)
                                userType = contentInfo.photo.user_info.type;
                            else if (contentInfo.mock != null && contentInfo.mock.user_info != null) {
                                userType = contentInfo.mock.user_info.type;
                            }
                            if (TextUtils.equals(userType, "2")) {
                                EventTracker.INSTANCE.logText("Feed");
                            }
                        }
                    }
                    break;
                }
                case R.id.replay: {
                    // The base player handles replay first; the replay report then uses the photo
                    // id, or else the mock id, and needs that id to be non-empty.
                    super.onClick(v);
                    if (contentInfo != null && contentInfo.photo != null && contentInfo.photo.photo_info != null && !TextUtils.isEmpty(contentInfo.photo.photo_info.id)) {
                        AnalysisProxyFactory.create3(AnalysisAPI.class).clickVideoReplayFrom(
                                contentInfo.photo.photo_info.id,
                                "video",
                                fromAnalysisInfo.act_from
                        );

                    } else if (contentInfo != null && contentInfo.mock != null && contentInfo.mock.mock_info != null && !TextUtils.isEmpty(contentInfo.mock.mock_info.id)) {
                        AnalysisProxyFactory.create3(AnalysisAPI.class).clickVideoReplayFrom(
                                contentInfo.mock.mock_info.id,
                                "video",
                                fromAnalysisInfo.act_from
                        );
                    }
                    break;
                }
                default: {
                    // Any other control id is left to the base player.
                    super.onClick(v);
                    break;
                }
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    @Override
    public void onStatePlaying() {
        // The first play after a bind reports the time since the bind, for example 12300 - 10000 =
        // 2300 ms, tagged "auto" with contentId. Playback then clears completed and sets
        // resumable, so a later attachedActivityOnResume may restart it, and it sets the base
        // SAVE_PROGRESS flag.
        super.onStatePlaying();
        if (!this.analysisSent) {
            this.analysisSent = true;
            long time_use = System.currentTimeMillis() - this.startTime;
            AnalysisAPI api = AnalysisProxyFactory.create3(AnalysisAPI.class);
            api.reportVideoBufferNote(time_use, "auto", this.contentId);

        }
        completed = false;
        resumable = true;
        SAVE_PROGRESS = true;
    }

    @Override
    public VideoStateInfo getVideoStateInfo() {

        // Snapshot of this player's state. endLocation is whole seconds, so a 65400 ms position stores 65.
        // playCompleted stores completed as 1 or 0.
        VideoStateInfo videoStateInfo = new VideoStateInfo();
        // id is always empty, and duration is filled only when a video is bound. A bind reads back
        // resumable and playCompleted but not playReported, because each setter resets
        // analysisSent.
        videoStateInfo.id = "";
        videoStateInfo.endLocation = getCurrentPositionWhenPlaying() / 1000;
        videoStateInfo.playCompleted = completed ? 1 : 0;
        videoStateInfo.resumable = resumable;
        videoStateInfo.playReported = analysisSent;
        if (this.videoInfo != null) {
            videoStateInfo.duration = this.videoInfo.duration;
        }
        return videoStateInfo;
    }

    @Override
    public void startVideo() {
        // The display type is set before every start, including the restart in
        // attachedActivityOnResume, and only then does the base start the video.
        setVideoImageDisplayTypeWithCheck(2);
        super.startVideo();
    }

}
