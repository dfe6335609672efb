/*
 * Runs one full-screen video item: a player subclass that binds a content record (photo-backed or
 * mock-backed), shows the author, title, date, circle link, tag row, ad link and a foldable
 * description, and passes share, like, follow and back actions to listeners from its host. A host
 * calls setListener once, then setUserData or setMockData for each item. It can instead call
 * prepareSetUpForFullScreen with the six values getNecessaryArgs returns, which puts the player in
 * screen mode 2. Playback callbacks update shared fields (playCount, hasStartedPlaying,
 * hasCompleted). getVideoStateInfo packs those fields, and the two bind methods restore them.
 * Control visibility is settled in setAllControlsVisibilityCustom, steered by the
 * skipNextStateUpdate, keepControlsVisible and startClicked flags.
 */
package com.lorroro.m.ui.publish.video;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayerManager;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.jzvd.BaseVideoPlayer;
import cn.jzvd.GetVideoStateInfo;
import cn.jzvd.JZUserAction;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.VideoStatus;
import cn.jzvd.VideoStateInfo;

import com.entity.AtEvent;
import com.entity.ContentInfo;
import com.entity.FeedMockInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.LegoEvent;
import com.entity.LocationEvent;
import com.entity.PhotoDescTagInfo;
import com.entity.PhotoInfo;
import com.entity.PhotoListInfo;
import com.entity.Statistical;
import com.entity.VideoBtnInfo;
import com.entity.VideoInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alvolia.commonui.widget.ShareView;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.base.BaseActivity;
import com.lorroro.base.utils.ViewAnimations;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.app.cache.CountCache;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import kotlin.text.StringsKt;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.ui.publish.video.listener.OnVideoShareListener;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.FollowUtils;
import com.lorroro.mobile.utils.RichTextSpans;
import com.lorroro.mobile.utils.UserInfoViewUtils;
import com.lorroro.mobile.utils.ViewStateHelper;
import com.lorroro.m.widget.AtUserCanScrollTextView;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.bottom.HhzBottomWithWikiActionView;
import com.lorroro.m.widget.bottom.IBottomActionClickListener;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.noober.background.drawable.DrawableCreator;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Also serves as the double-tap listener of its own gestureDetector. Through GetVideoStateInfo,
 * the host can pull a VideoStateInfo snapshot of the bound item at any time.
 */
public class FullScreenVideoPlayer extends BaseVideoPlayer implements GetVideoStateInfo, GestureDetector
        .OnDoubleTapListener {
    /**
     * Static join-point descriptors, one per instrumented click handler. Each handler builds a
     * JoinPoint from its descriptor and hands it to ViewOnClickListenerAspectj in a finally block,
     * so the aspect is told of the click even when the handler body throws.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    private static JoinPoint.StaticPart replayJoinPoint;
    private static JoinPoint.StaticPart fullscreenBackJoinPoint;
    private static JoinPoint.StaticPart fullscreenPlayJoinPoint;
    private static JoinPoint.StaticPart descriptionJoinPoint;
    private static JoinPoint.StaticPart playJoinPoint;
    private static JoinPoint.StaticPart foldJoinPoint;
    private static JoinPoint.StaticPart expandJoinPoint;
    /**
     * Share presentation types. They pick the animation in showAnimation, and the share buttons
     * also write them into shareView's R.id.tag_share_type tag so the share listener can tell
     * which button fired.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_NEW = 1;
    public static final int TYPE_NEW_1 = 2;
    /**
     * Appended to the truncated description. Its measured width counts in the fit test in
     * getEllipsizedText.
     */
    private final String ellipsisText = "...";
    /**
     * The collapsed description allows 3 lines, and getEllipsizedText keeps only the first two of
     * them plus the ellipsis. The expanded limit of 12 lines is applied with vertical scrolling
     * turned on.
     */
    private final int collapsedMaxLines = 3;
    private final int expandedMaxLines = 12;
    private FrameLayout headLayout;
    private LinearLayout bottomContainerLayout;
    private ImageView backImage;
    private ShareView shareView;
    private ImageView shareFriendsImage;
    private ViewGroup decorationPackageView;
    private ConstraintLayout shareLayout;
    private ImageView friendsButton;
    private ImageView wechatButton;
    private ImageView weiboButton;
    private HhzBottomWithWikiActionView bottomActionView;
    private TextView titleView;
    private TextView circleView;
    private TextView dateView;
    private AtUserCanScrollTextView descriptionView;
    private AvatarWithIconView avatarView;
    private UserNameTextView userNameView;
    private AttentionView attentionView;
    private TextView moreView;
    private TextView foldView;
    private FrameLayout moreLayout;
    private ImageView secondPlayButton;
    private View shadowView;
    private LinearLayout tagContainer;
    private HorizontalScrollView tagScrollView;
    private TextView adLinkView;
    private LinearLayout reserveLayout;
    private View viewDivider;
    /**
     * Set by the activity pause and resume hooks. While it is set, setAllControlsVisibilityCustom
     * returns without touching any view. The next updateStartImage call clears it and skips its
     * own work as well.
     */
    private boolean skipNextStateUpdate;
    private FullScreenVideoListFragment.VideoPlayFinishedListener playFinishedListener;
    /**
     * Time of the last bind. onStatePlaying reports the gap to the first playing state as
     * buffering time.
     */
    private long playStartTime;
    private GestureDetector gestureDetector;
    /**
     * Starts at 1 and grows by one on each automatic completion in jzUserAction. It is saved into
     * VideoStateInfo and restored from it.
     */
    private int playCount = 1;
    /**
     * True once the buffer report has been sent for the bound item. Each bind resets it, and
     * restoreVideoState may then set it back so that a returning item is not reported again.
     */
    private boolean hasStartedPlaying = false;
    /**
     * Start button visibility saved when a seek drag begins and put back when the drag ends.
     */
    private int startButtonVisibility;
    private String remark;
    private List<AtEvent> mentionList;
    private List<LocationEvent> addressList;
    private List<PhotoDescTagInfo> remarkTags;
    /**
     * The truncated description shown while collapsed. It stays empty until initMoreView finds the
     * text too long, and the collapse animation reapplies it when it ends.
     */
    private String ellipsizedText;
    private boolean descriptionCollapsed;
    /**
     * Counts finished runs of the share rotation. startRotateAnimation resets it to 0.
     */
    private int expandCount;
    /**
     * Stays -1 until an item is bound. The auto-advance paths only ask for the next item when it
     * is 0 or more.
     */
    private int currentPosition = -1;
    /**
     * Kept so getNecessaryArgs can hand the back and share listeners on, and so onDoubleTap can
     * fire the like listener.
     */
    private View.OnClickListener likeClickListener;
    private View.OnClickListener backClickListener;
    private OnVideoShareListener shareClickListener;
    /**
     * Running description height animator. toggleDescriptionAnimation cancels it before starting a
     * new one, so quick taps never leave two animators running.
     */
    private ValueAnimator descriptionAnimator;
    private Animator adLinkAnimator;
    /**
     * Makes the half-way share animation fire at most once per bind. initShare clears it.
     */
    private boolean hasShownShareAnimation;
    private VideoInfo videoInfo;
    private ContentInfo contentInfo;
    private String photoId;
    /**
     * Cover URL remembered so onFullscreenCompletion can reload it blurred behind the replay
     * overlay.
     */
    private String thumbUrl;
    /**
     * Set when playback reaches the end (action 6) and cleared on the next playing state. It is
     * exported as playCompleted 1 or 0.
     */
    private boolean hasCompleted;
    /**
     * Both flags are set in onClick when start is tapped in state 5; seek release sets only
     * keepControlsVisible. setAllControlsVisibilityCustom reads and clears them, as traced there.
     */
    private boolean keepControlsVisible = false;
    private boolean startClicked = false;
    /**
     * Defaults to TYPE_NEW. prepareSetUpForFullScreen switches it to TYPE_DEFAULT.
     */
    private int shareViewType = TYPE_NEW;

    static {
        initJoinPoints();
    }

    /**
     * Shared by every instance and registered in startVideo with a transient focus request. On a
     * transient loss it clicks the start button of whichever player JZVideoPlayerManager reports
     * as current, but only when that player is in state 3. Every other focus change is ignored,
     * and an IllegalStateException on this path is printed and swallowed.
     */
    public static AudioManager.OnAudioFocusChangeListener customOnAudioFocusChangeListener = new AudioManager
            .OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                try {
                    JZVideoPlayer jzVideoPlayer = JZVideoPlayerManager.getCurrentJzvd();
                    // 3：播放中
                    if (jzVideoPlayer != null && jzVideoPlayer.currentState == 3) {
                        jzVideoPlayer.startButton.performClick();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public FullScreenVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoPlayer(Context context) {
        super(context);
    }

    /**
     * Fires on the first layout after showDescription sets the text. It unregisters itself first
     * so it runs once per showDescription. It then measures through initMoreView while the view is
     * still INVISIBLE, so the full text is never shown before truncation, and finally reveals the
     * description.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            descriptionView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            initMoreView();
            descriptionView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(descriptionView, View.VISIBLE);
        }
    };
    /**
     * Swaps the more button for the fold button and shows the full remark (last setData argument
     * true). It then animates to the expanded height and reveals the circle line. moreView goes
     * GONE before updateMoreButtonMargin runs, so its bottom margin drops to 0.
     */
    private View.OnClickListener expandClickListener = v -> {
        JoinPoint joinPoint = Factory.makeJP(expandJoinPoint, this, this, v);

        try {
            VdsAgent.lambdaOnClick(v);
            descriptionCollapsed = false;
            moreView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(moreView, View.GONE);
            foldView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(foldView, View.VISIBLE);
            updateMoreButtonMargin();
            descriptionView.setData(remark, remarkTags, mentionList, addressList, true);
            toggleDescriptionAnimation();
            setCircleVisible(true);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }

    };
    /**
     * Swaps the buttons back and starts the collapse animation. The truncated text and the 3-line
     * limit are only reapplied in that animation's end callback, so during the animation the text
     * is still the full remark.
     */
    private View.OnClickListener collapseClickListener = v -> {
        JoinPoint joinPoint = Factory.makeJP(foldJoinPoint, this, this, v);

        try {
            VdsAgent.lambdaOnClick(v);
            descriptionCollapsed = true;
            moreView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(moreView, View.VISIBLE);
            foldView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(foldView, View.GONE);
            updateMoreButtonMargin();
            toggleDescriptionAnimation();
            setCircleVisible(false);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }

    };
    /**
     * Action hook installed on every bind. For type 6 it marks the item completed and counts one
     * more play. Outside screen mode 2, and with a finish listener and a bound position, it asks
     * playFinishedListener to play the next item; when playNext returns false it replays this one
     * through replayButton.
     */
    private JZUserAction jzUserAction = (type, url, screen, objects) -> {
        // 6：自动播放完成
        if (type == 6) {
            hasCompleted = true;
            if (!isLandscape() && playFinishedListener != null) {
                if (currentPosition >= 0 && !playFinishedListener.playNext(currentPosition)) {
                    replayButton.performClick();
                }
            }
            if (videoInfo != null) {
                int duration = videoInfo.duration;
            }
            playCount++;
        }
    };

    /**
     * Builds the static descriptors once, at class load. Each names a click method or lambda of
     * this class that takes a View v and returns void, with the modifier code the aspect expects.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FullScreenVideoPlayer.java", FullScreenVideoPlayer.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.lorroro.m.ui.publish.video.FullScreenVideoPlayer", "android.view.View", "v", "", "void"), 0);
        replayJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002",
                "lambda$onFullscreenCompletion$22", "com.lorroro.m.ui.publish.video.FullScreenVideoPlayer",
                "android.view.View", "v", "", "void"), 0);
        fullscreenBackJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002",
                "lambda$prepareSetUpForFullScreen$16", "com.lorroro.m.ui.publish.video.FullScreenVideoPlayer",
                "android.view.View", "v", "", "void"), 0);
        fullscreenPlayJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002",
                "lambda$prepareSetUpForFullScreen$15", "com.lorroro.m.ui.publish.video.FullScreenVideoPlayer",
                "android.view.View", "v", "", "void"), 0);
        descriptionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002",
                "lambda$setListener$8", "com.lorroro.m.ui.publish.video.FullScreenVideoPlayer",
                "android.view.View", "v", "", "void"), 0);
        playJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002",
                "lambda$setListener$7", "com.lorroro.m.ui.publish.video.FullScreenVideoPlayer",
                "android.view.View", "v", "", "void"), 0);
        foldJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$new$1",
                "com.lorroro.m.ui.publish.video.FullScreenVideoPlayer", "android.view.View", "v", "", "void"), 0);
        expandJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$new$0",
                "com.lorroro.m.ui.publish.video.FullScreenVideoPlayer", "android.view.View", "v", "", "void"), 0);
    }

    /**
     * Layout resource used for this player. All the ids looked up in init must exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_full_screen_video;
    }

    /**
     * Reached through the gesture detector that onTouch feeds with surface touches. When the
     * description is expanded, a single tap only collapses it. Otherwise the event is rewritten to
     * ACTION_UP and given to the base onTouch as if it came from the surface container. It returns
     * true in both cases, so the tap always counts as consumed.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (!descriptionCollapsed) {
            foldView.performClick();
        } else {
            e.setAction(MotionEvent.ACTION_UP);
            super.onTouch(findViewById(R.id.surface_container), e);
        }

        return true;
    }

    /**
     * Decides the player chrome on each base request and returns true on every path. In portrait,
     * when the base asks to hide the bottom controls or to show retry, and controls are not being
     * kept, the info panel and shadow show and the start button hides. Otherwise the controls
     * show, the info panel and shadow hide, and start shows only when nothing plays and retry is
     * hidden. In mode 2 the controls are then forced visible and the panel and shadow hidden.
     */
    @Override
    public boolean setAllControlsVisibilityCustom(int topCon, int bottomCon, int startBtn, int loadingPro, int
            thumbImg, int bottomPro, int retryLayout) {
        // Only updateStartImage clears this flag, so every call made between a pause or resume
        // hook and the next updateStartImage is skipped.
        if (skipNextStateUpdate) {
            return true;
        }

        // The second play button shows its selected state while playing (state 3) or whenever the
        // media reports playing.
        secondPlayButton.setSelected(currentState == 3 || isPlaying());
        bottomProgressBar.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(bottomProgressBar, GONE);
        // While controls are being kept, the base's requested visibility for bottomContainer is
        // overridden to VISIBLE.
        int bottomVisibility = keepControlsVisible ? VISIBLE : bottomCon;
        bottomContainer.setVisibility(bottomVisibility);
        VdsAgent.onSetViewVisibility(bottomContainer, bottomVisibility);
        if (!keepControlsVisible && (retryLayout == View.VISIBLE || bottomCon != View.VISIBLE)) {
            startButton.setVisibility(GONE);
            bottomContainerLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(bottomContainerLayout, View.VISIBLE);
            shadowView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(shadowView, View.VISIBLE);
        } else {
            startButton.setVisibility(retryLayout != View.VISIBLE && !isPlaying() ? View.VISIBLE : View.GONE);
            bottomContainerLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bottomContainerLayout, View.GONE);
            shadowView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(shadowView, View.GONE);
        }
        if (isLandscape()) {
            bottomContainer.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(bottomContainer, VISIBLE);
            shadowView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(shadowView, View.GONE);
            bottomContainerLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bottomContainerLayout, View.GONE);
        }
        // The duration label is hidden here on every refresh; only onStartTrackingTouch shows it,
        // and only during a seek drag.
        mDurationTextView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mDurationTextView, GONE);
        llLoading.setVisibility(loadingPro);
        VdsAgent.onSetViewVisibility(llLoading, loadingPro);
        thumbImageView.setVisibility(thumbImg);
        mRetryLayout.setVisibility(retryLayout);
        VdsAgent.onSetViewVisibility(mRetryLayout, retryLayout);
        // Trace: a start tap from pause sets both flags, so the first call only clears
        // startClicked and the second call still keeps the controls, then clears
        // keepControlsVisible. A seek release sets keepControlsVisible alone, which then lasts one
        // call.
        if (startClicked){
            startClicked = false;
        }else {
            keepControlsVisible = false;
        }
        return true;
    }

    /**
     * Rebinds from the six slots getNecessaryArgs builds: [1] share listener, [2] position, [3]
     * photo id, [4] ContentInfo, [5] finish listener. Any other length returns at once. Click
     * handlers are replaced: play also cancels the auto-play countdown, back delegates to
     * fullscreenButton, and the share buttons call args[1]. The user, title and description views
     * are not rebound. currentScreen becomes 2, so isLandscape is true afterwards.
     */
    @Override
    public void prepareSetUpForFullScreen(Object[] args) {
        if (args == null || args.length != 6) {
            return;
        }

        setShareViewType(TYPE_DEFAULT);

        // Releases the auto-play countdown before clicking start, so a pending countdown does not
        // jump to the next item after the user presses play.
        secondPlayButton.setOnClickListener(v -> {
            JoinPoint joinPoint = Factory.makeJP(fullscreenPlayJoinPoint, this, this, v);

            try {
                VdsAgent.lambdaOnClick(v);
                AutoPlayCountDownTimer.release();
                startButton.performClick();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }

        });

        backImage.setOnClickListener(v -> {
            JoinPoint joinPoint = Factory.makeJP(fullscreenBackJoinPoint, this, this, v);

            try {
                VdsAgent.lambdaOnClick(v);
                fullscreenButton.performClick();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }

        });

        // Every share button stamps a share type on shareView and passes shareView itself to
        // onShare. The listener can then read both the type and the bound ContentInfo (R.id.tag)
        // from that one view.
        shareView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            shareView.setTag(R.id.tag_share_type, TYPE_DEFAULT);
            ((OnVideoShareListener) args[1]).onShare(shareView);
        });
        shareFriendsImage.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            shareView.setTag(R.id.tag_share_type, TYPE_DEFAULT);
            ((OnVideoShareListener) args[1]).onShare(shareView);
        });
        friendsButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            shareView.setTag(R.id.tag_share_type, TYPE_NEW);
            ((OnVideoShareListener) args[1]).onShare(shareView);
        });
        wechatButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            shareView.setTag(R.id.tag_share_type, TYPE_NEW_1);
            ((OnVideoShareListener) args[1]).onShare(shareView);
        });
        weiboButton.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            shareView.setTag(R.id.tag_share_type, 3);
            ((OnVideoShareListener) args[1]).onShare(shareView);
        });

        playFinishedListener = (FullScreenVideoListFragment.VideoPlayFinishedListener) args[5];

        // Reset so the next playing state sends the buffer report again for this setup.
        hasStartedPlaying = false;
        String videoUrl = "";
        ellipsizedText = "";
        descriptionCollapsed = true;
        // Unboxes the Integer that getNecessaryArgs boxed. A null in this slot would throw here.
        currentPosition = (int) args[2];
        setTag(currentPosition);
        // A photo record takes precedence over a mock record when both are present.
        ContentInfo info = (ContentInfo) args[4];
        if (info.photo != null) {
            videoUrl = info.photo.photo_info.video_info.o_500_url;
            videoInfo = info.photo.photo_info.video_info;
        } else if (info.mock != null) {
            videoUrl = info.mock.mock_info.video_info.o_500_url;
            videoInfo = info.mock.mock_info.video_info;
        }
        loadThumbnail(videoUrl);
        setJzUserAction(jzUserAction);
        // The buffering time reported by onStatePlaying is measured from this moment.
        playStartTime = System.currentTimeMillis();
        photoId = (String) args[3];

        flReplay.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(flReplay, View.GONE);
        // The share listener reads the bound content from this tag.
        shareView.setTag(R.id.tag, args[4]);

        moreView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(moreView, View.GONE);
        foldView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(foldView, View.GONE);
        updateMoreButtonMargin();
        videoInfo.videoStatus.c = true;
        mDurationTextView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mDurationTextView, View.GONE);

        // Gives the controls a 25dp bottom inset and drops their background in this mode.
        bottomContainer.setPadding(0, 0, 0, DisplayUtils.dipToPx(getContext(), 25.0F));
        bottomContainer.setBackground(null);

        // 2：全屏
        currentScreen = 2;
    }

    /**
     * Packs the values prepareSetUpForFullScreen unpacks, in the same slot order. The orientation
     * flag is not read.
     */
    @Override
    public Object[] getNecessaryArgs(boolean orientation) {
        return new Object[]{backClickListener, shareClickListener, currentPosition, photoId, contentInfo,
                playFinishedListener};
    }

    /**
     * Looks up every child view this class drives, using ids from getLayoutId's layout, and
     * applies the full-screen progress drawable and white thumb to the seek bar.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        headLayout = findViewById(R.id.flHead);
        backImage = findViewById(R.id.ivBack);
        shareView = findViewById(R.id.ivShare);
        shareFriendsImage = findViewById(R.id.shareFriends);
        decorationPackageView = findViewById(R.id.ll_decoration_package);
        friendsButton = findViewById(R.id.ivFriends);
        wechatButton = findViewById(R.id.ivWechat);
        weiboButton = findViewById(R.id.ivWeibo);
        shareLayout = findViewById(R.id.rlShare);
        bottomContainerLayout = findViewById(R.id.bottomCl);
        bottomActionView = findViewById(R.id.bottom_action_view);
        titleView = findViewById(R.id.tvTitle);
        circleView = findViewById(R.id.tvCircle);
        dateView = findViewById(R.id.tv_date);
        descriptionView = findViewById(R.id.tvDesc);
        avatarView = findViewById(R.id.ivAvatar);
        userNameView = findViewById(R.id.tvName);
        attentionView = findViewById(R.id.iv_attention);
        moreView = findViewById(R.id.tvMore);
        foldView = findViewById(R.id.tvFold);
        moreLayout = findViewById(R.id.more_layout);
        secondPlayButton = findViewById(R.id.ivSecondPlay);
        shadowView = findViewById(R.id.shadow);
        tagContainer = findViewById(R.id.llTag);
        tagScrollView = findViewById(R.id.svTag);
        adLinkView = findViewById(R.id.tvAdLink);
        reserveLayout = findViewById(R.id.ll_reserve);
        viewDivider = findViewById(R.id.view);
        headLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(headLayout, View.VISIBLE);
        fullscreenButton.setVisibility(View.VISIBLE);
        mDurationTextView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mDurationTextView, View.GONE);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable
                .full_screen_video_bottom_seek_progress));
        progressBar.setThumb(getResources().getDrawable(R.drawable.icon_dot_white));
        // Static flag, so this setting applies to every JZVideoPlayer in the process, not just
        // this one.
        JZVideoPlayer.TOOL_BAR_EXIST = false;

    }

    /**
     * Pauses only a video that is playing. skipNextStateUpdate is set first, so the next control
     * refresh and the next updateStartImage leave the views as they are.
     */
    @Override
    public void attachedActivityOnPause() {
        stopLoadingListener();
        if (isPlaying()) {
            skipNextStateUpdate = true;
            onStatePause();
            JZMediaManager.pause();
        }
    }

    /**
     * When nothing plays, it sets the bound video up again from videoInfo.play_url and starts it,
     * hiding the start button. It needs videoInfo from an earlier bind; otherwise
     * videoInfo.videoStatus throws.
     */
    @Override
    public void attachedActivityOnResume() {
        if (!isPlaying()) {
            skipNextStateUpdate = true;
            VideoStatus videoStatus = videoInfo.videoStatus;
            videoStatus.c = true;
            setUp(videoInfo.play_url, 0, videoStatus, videoInfo, "");
            startVideo();
            startLoadingListener();
            startButton.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the host callbacks. setUserData and setMockData leave these handlers alone, while
     * prepareSetUpForFullScreen overwrites the play, back and share ones. The gesture detector is
     * created here, so surface taps do nothing before this has run.
     */
    public void setListener(IBottomActionClickListener listener, View.OnClickListener headClickListener, View
            .OnClickListener onAttentionUserClickListener, View.OnClickListener backClickListener, OnVideoShareListener
                                    shareClickListener, View.OnClickListener likeClickListener, View
                                    .OnClickListener jumpLinkClickListener,
                            FullScreenVideoListFragment.VideoPlayFinishedListener videoPlayFinishedListener) {
        this.likeClickListener = likeClickListener;
        this.backClickListener = backClickListener;
        this.shareClickListener = shareClickListener;
        bottomActionView.setiBottomActionClickListener(listener);
        avatarView.setOnClickListener(headClickListener);
        userNameView.setOnClickListener(headClickListener);
        attentionView.setOnClickListener(onAttentionUserClickListener);
        backImage.setOnClickListener(backClickListener);
        // The reserve row shares the attention listener. setUserData tags it with R.id.tag_type so
        // the listener can tell it apart from the attention view.
        reserveLayout.setOnClickListener(onAttentionUserClickListener);
        shareView.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            v.setTag(R.id.tag_share_type, TYPE_DEFAULT);
            shareClickListener.onShare(v);
        });
        shareFriendsImage.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            shareView.setTag(R.id.tag_share_type, TYPE_DEFAULT);
            shareClickListener.onShare(shareView);
        });
        friendsButton.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            shareView.setTag(R.id.tag_share_type, TYPE_NEW);
            shareClickListener.onShare(shareView);
        });
        wechatButton.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            shareView.setTag(R.id.tag_share_type, TYPE_NEW_1);
            shareClickListener.onShare(shareView);
        });
        weiboButton.setOnClickListener((v) -> {
            VdsAgent.lambdaOnClick(v);
            shareView.setTag(R.id.tag_share_type, 3);
            shareClickListener.onShare(shareView);
        });
        secondPlayButton.setOnClickListener((v) -> {
            JoinPoint joinPoint = Factory.makeJP(playJoinPoint, this, this, v);

            try {
                VdsAgent.lambdaOnClick(v);
                startButton.performClick();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }

        });
        playFinishedListener = videoPlayFinishedListener;
        moreView.setOnClickListener(expandClickListener);
        foldView.setOnClickListener(collapseClickListener);
        adLinkView.setOnClickListener(jumpLinkClickListener);
        // Taps on the description text fold or unfold it like the buttons, but only when
        // canPerformClick allows. Unfolding also requires the more button to be visible, so text
        // that already fits never expands.
        descriptionView.setOnClickListener((v) -> {
            JoinPoint joinPoint = Factory.makeJP(descriptionJoinPoint, this, this, v);

            try {
                VdsAgent.lambdaOnClick(v);
                if (descriptionView.canPerformClick()) {
                    if (!descriptionCollapsed) {
                        foldView.performClick();
                    } else if (moreView.getVisibility() == View.VISIBLE) {
                        moreView.performClick();
                    }
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }

        });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener());
        gestureDetector.setOnDoubleTapListener(this);
    }

    /**
     * A double tap on the surface likes the item by calling the like listener as if the bottom
     * like view had been clicked. It returns false, leaving the event unhandled, when no like
     * listener is set.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (likeClickListener != null) {
            likeClickListener.onClick(bottomActionView.getLikeView());
            return true;
        }
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    /**
     * Picks between a follow button and a consult button. A follow state cached for this uid in
     * CountCache overrides the one delivered with the user. A special_deco_company value of "1"
     * always gets the follow binding. Otherwise a granted full-screen chat permission turns the
     * button into the consult label with TAG_ATTENTION_CONSULT, and everyone else gets follow.
     */
    public void initAttention(HZUserInfo hzUserInfo) {
        if (CountCache.getInstance().getSecondaryCounts().get(hzUserInfo.uid) != null) {
            hzUserInfo.is_follow_new = CountCache.getInstance().getSecondaryCounts().get(hzUserInfo.uid);
        }
        if (hzUserInfo.special_deco_company.equals("1")) {
            FollowUtils.bindAttentionView(attentionView, hzUserInfo);
            attentionView.setTag(R.id.tag_attention, AppConstants.TAG_ATTENTION_FOLLOW);
        } else if (HHZAccountKitKt.hasPermissionFor("user_permission_full_screen_video_show_chat",
                StringsKt.toIntOrNull(String.valueOf(hzUserInfo.type)), hzUserInfo.uid)) {
            attentionView.setUnSelect();
            attentionView.textView.setText("免费咨询");
            attentionView.setTag(R.id.tag_attention, AppConstants.TAG_ATTENTION_CONSULT);
        } else {
            FollowUtils.bindAttentionView(attentionView, hzUserInfo);
            attentionView.setTag(R.id.tag_attention, AppConstants.TAG_ATTENTION_FOLLOW);
        }
    }

    /**
     * Resets the share area to the single share button and clears hasShownShareAnimation, so the
     * half-way animation can play again for the next item.
     */
    public void initShare() {
        shareView.revert();
        shareView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(shareView, View.VISIBLE);
        shareFriendsImage.setVisibility(View.GONE);
        shareLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(shareLayout, View.GONE);
        hasShownShareAnimation = false;
    }

    /**
     * Skips binding when the counter block is missing, so the bottom bar keeps whatever it showed
     * before.
     */
    public void initRactiveOperation(PhotoListInfo photoListInfo) {
        if (photoListInfo != null && photoListInfo.counter != null) {
            bottomActionView.initRactiveOperation(photoListInfo, true);
        }
    }

    public void initRactiveOperation(FeedMockInfo mockInfo) {
        if (mockInfo != null && mockInfo.counter != null) {
            bottomActionView.initRactiveOperation(mockInfo);
        }
    }

    /**
     * Runs once the collapsed layout exists; before that getLayout is null and nothing happens.
     * With maxLines 3, text that lays out on 3 or more lines is checked at the boundary between
     * line index 1 and 2 and then truncated. Text on 1 or 2 lines keeps the more button hidden.
     */
    public void initMoreView() {
        Layout layout = descriptionView.getLayout();
        if (layout != null) {
            int lineCount = layout.getLineCount();
            int maxLines = descriptionView.getMaxLines();
            if (lineCount > maxLines - 1 && layout.getLineEnd(maxLines - 2) == layout.getLineStart(maxLines - 1)) {
                showEllipsizedDescription(layout, maxLines);
            }
        }
    }

    /**
     * Repeats the boundary check, then shows the truncated text (flag false) and reveals the more
     * button with its margins. The circle line stays hidden until the description is expanded.
     */
    private void showEllipsizedDescription(Layout layout, int lines) {
        String text = descriptionView.getText().toString();
        if (layout.getLineEnd(lines - 2) == layout.getLineStart(lines - 1)) {
            ellipsizedText = getEllipsizedText(text, layout, lines);
            descriptionView.setData(ellipsizedText, remarkTags, mentionList, addressList, false);
            moreView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(moreView, View.VISIBLE);
            updateMoreButtonMargin();
            setCircleVisible(false);
        }
    }

    /**
     * 截取到倒数第二行，为省略号和"展开"按钮留出位置
     */
    private String getEllipsizedText(String text, Layout layout, int lines) {
        TextPaint paint = descriptionView.getPaint();
        int line = lines - 2;
        String lineText = text.substring(layout.getLineStart(line), layout.getLineEnd(line));
        String result;
        String lastLine;
        if (paint.measureText((lineText.length() > 1 && lineText.length() - 1 == lineText.lastIndexOf("\n")
                ? lineText.substring(0, lineText.length() - 1) : lineText) + ellipsisText)
                > DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(getContext(), 72.0F)) {
            result = text.substring(0, layout.getLineStart(line) < layout.getLineEnd(line) - 5
                    ? layout.getLineEnd(line) - 5 : layout.getLineEnd(line));
            lastLine = result.substring(layout.getLineStart(line), layout.getLineStart(line)
                    < layout.getLineEnd(line) - 5 ? layout.getLineEnd(line) - 5 : layout.getLineEnd(line));
        } else {
            result = text.substring(0, layout.getLineEnd(line));
            lastLine = result.substring(layout.getLineStart(line), layout.getLineEnd(line));
        }
        if (result.length() > 1 && result.length() - 1 == result.lastIndexOf("\n")) {
            result = result.substring(0, result.length() - 1);
            lastLine = lastLine.substring(0, lastLine.length() - 1);
        }
        String trimmed = result.endsWith("\u03a8") ? result.substring(0, result.length() - 1) : result;
        adjustMoreMargin(lastLine.endsWith("\u03a8") ? lastLine.substring(0, lastLine.length() - 1) : lastLine);
        return trimmed + ellipsisText;
    }

    private void setCircleVisible(Boolean showCircle) {
        if (showCircle) {
            circleView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(circleView, View.VISIBLE);
        } else {
            circleView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(circleView, View.GONE);
        }
    }

    /**
     * Shows the package entry only when the photo carries enterprise_package_info. A tap opens its
     * combo link with the package's stat sign attached, reading contentInfo again at the moment of
     * the click.
     */
    public void setDecorationPackageData(ContentInfo contentInfo) {
        PhotoListInfo photo = contentInfo.photo;
        if (photo != null && photo.enterprise_package_info != null) {
            decorationPackageView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(decorationPackageView, View.VISIBLE);
            decorationPackageView.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                FromAnalysisInfo packageFrom = new FromAnalysisInfo();
                packageFrom.statSign = contentInfo.photo.enterprise_package_info.getStatSign();
                LinkRouter.openLink(decorationPackageView.getContext(),
                        contentInfo.photo.enterprise_package_info.getCombo_link(), "", packageFrom, null);
            });
        }
    }

    /**
     * Binds a photo-backed item and does nothing unless photo, photo_info and video_info are all
     * present. Paging state is reset, the position is tagged on the clickable children, and the
     * thumbnail, tag row, ad link, user, title, description, date and circle views are filled. The
     * player is then set up without starting.
     */
    public void setUserData(int position, String id, ContentInfo contentInfo) {
        if (contentInfo != null && contentInfo.photo != null && contentInfo.photo.photo_info != null && contentInfo
                .photo.photo_info.video_info != null) {

            // Users with special_deco_company "1" get the reserve row in place of the divider.
            if(contentInfo.photo.user_info != null && contentInfo.photo.user_info.special_deco_company.equals("1")) {
                reserveLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(reserveLayout, View.VISIBLE);
                viewDivider.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewDivider, View.GONE);
                reserveLayout.setTag(R.id.tag_type, "im_reserve");


            }else{
                reserveLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(reserveLayout, View.GONE);
                viewDivider.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewDivider, View.VISIBLE);
            }

            // Reset before restoreVideoState below, so a snapshot saved earlier for this video
            // wins over these defaults.
            initShare();
            hasStartedPlaying = false;
            ellipsizedText = "";
            descriptionCollapsed = true;
            this.contentInfo = contentInfo;
            PhotoInfo photoInfo = contentInfo.photo.photo_info;
            currentPosition = position;
            setTag(currentPosition);
            // The counter bar is bound without checking that counter is present, unlike the public
            // initRactiveOperation overloads.
            bottomActionView.initRactiveOperation(contentInfo.photo, true);
            loadThumbnail(contentInfo.photo.photo_info.video_info.o_500_url);

            setTagViews(contentInfo.photo.photo_info);
            setJzUserAction(jzUserAction);
            setAdLink(contentInfo.video_btn);
            playStartTime = System.currentTimeMillis();
            videoInfo = contentInfo.photo.photo_info.video_info;
            photoId = id;
            flReplay.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(flReplay, View.GONE);
            // This reads the same fields playCount and playReported that getVideoStateInfo fills from playCount and
            // hasStartedPlaying.
            if (videoInfo != null && videoInfo.videoStatus != null && videoInfo.videoStatus.videoStateInfo != null) {
                restoreVideoState(videoInfo.videoStatus.videoStateInfo);
            }
            HZUserInfo hzUserInfo = contentInfo.photo.user_info;
            if (hzUserInfo != null) {
                setUserInfo(hzUserInfo);
            }
            shareView.setTag(R.id.tag, contentInfo);
            shareFriendsImage.setTag(R.id.tag, contentInfo);
            PhotoInfo pi = contentInfo.photo.photo_info;
            remark = pi.remark;
            mentionList = pi.mention_list;
            addressList = pi.address_list;
            remarkTags = pi.remark_tags;
            moreView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(moreView, View.GONE);
            foldView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(foldView, View.GONE);
            updateMoreButtonMargin();
            int titleVisibility = TextUtils.isEmpty(contentInfo.photo.photo_info.title) ? View.GONE : View.VISIBLE;
            titleView.setVisibility(titleVisibility);
            VdsAgent.onSetViewVisibility(titleView, titleVisibility);
            titleView.setText(contentInfo.photo.photo_info.title);
            // updateShadowView reads descriptionCollapsed, which was reset to true above, so the
            // collapsed shadow style applies before showDescription runs.
            updateShadowView();
            showDescription();
            videoInfo.videoStatus.c = true;
            // Sets the video up so it is ready to play; nothing starts here.
            setUp(videoInfo.play_url, 0, videoInfo.videoStatus, videoInfo, "");
            mDurationTextView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mDurationTextView, GONE);

            // addtime holds seconds and is multiplied by 1000 for Date. A scheduled post shows its
            // publish time in the month, day and time pattern; Long.parseLong throws on a
            // non-numeric addtime.
            if (photoInfo.is_timing == 1) {
                Date date = new Date(Long.parseLong(photoInfo.addtime) * 1000);
                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
                dateView.setText("定时发布 " + sdf.format(date));
            } else {
                ViewStateHelper.bindPublishTime(photoInfo.addtime, photoInfo.user_update_time, dateView, false);
            }
            // The province is appended after a space in both branches.
            dateView.setText(dateView.getText().toString() + " " + photoInfo.province);

            // The circle line shows only when the app config whitelist flag is 1 and the photo has
            // circle info. LinkMovementMethod makes the span clickable.
            if (AppConfigCache.getInstance().getAppConfig().is_whitelist() == 1 && contentInfo.photo.photo_info
                    .circle_info != null) {
                SpannableStringBuilder circleSpan = new SpannableStringBuilder("来自圈子");
                circleSpan.append(contentInfo.photo.photo_info.circle_info.getCircleName());
                String obj_statSign = "";
                // The stat sign comes from the resumed activity only when it is a BaseActivity;
                // otherwise it stays empty.
                if (JApplication.getInstance().getResumedActivity() != null && JApplication.getInstance()
                        .getResumedActivity() instanceof BaseActivity) {
                    obj_statSign = ((BaseActivity) JApplication.getInstance().getResumedActivity()).obj_statSign;
                }
                RichTextSpans.setCircleClickSpan(circleSpan, contentInfo.photo.photo_info.circle_info, Color
                                .parseColor("#41B7B7"), obj_statSign, "video");
                circleView.setText(circleSpan);
                circleView.setMovementMethod(LinkMovementMethod.getInstance());
                circleView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(circleView, View.VISIBLE);
            } else {
                circleView.setText("");
                circleView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(circleView, View.GONE);
            }
        }
    }

    /**
     * Copies back the two counters that getVideoStateInfo saved as playCount and playReported.
     */
    private void restoreVideoState(VideoStateInfo videoStateInfo) {
        playCount = videoStateInfo.playCount;
        hasStartedPlaying = videoStateInfo.playReported;
    }


    /**
     * Binds a mock-backed item, following the same steps as setUserData minus the tag row, reserve
     * row, title, date and circle updates. The description gets no tags, mentions or addresses, so
     * it shows as plain remark text.
     */
    public void setMockData(int position, String id, ContentInfo contentInfo) {
        if (contentInfo != null && contentInfo.mock != null && contentInfo.mock.mock_info != null && contentInfo.mock
                .mock_info.video_info != null) {
            initShare();
            hasStartedPlaying = false;
            ellipsizedText = "";
            descriptionCollapsed = true;
            currentPosition = position;
            setTag(currentPosition);
            photoId = id;
            this.contentInfo = contentInfo;
            // The counter bar is only rebound when the mock carries counters.
            if (contentInfo.mock.counter != null) {
                bottomActionView.initRactiveOperation(contentInfo.mock);
            }
            loadThumbnail(contentInfo.mock.mock_info.video_info.o_500_url);
            tagScrollView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tagScrollView, View.GONE);
            setJzUserAction(jzUserAction);
            playStartTime = System.currentTimeMillis();
            setAdLink(contentInfo.video_btn);
            videoInfo = contentInfo.mock.mock_info.video_info;
            flReplay.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(flReplay, View.GONE);
            if (videoInfo != null && videoInfo.videoStatus != null && videoInfo.videoStatus.videoStateInfo != null) {
                restoreVideoState(videoInfo.videoStatus.videoStateInfo);
            }
            HZUserInfo hzUserInfo = contentInfo.mock.user_info;
            if (hzUserInfo != null) {
                setUserInfo(hzUserInfo);
            }
            shareView.setTag(R.id.tag, contentInfo);
            remark = contentInfo.mock.mock_info.remark;
            mentionList = null;
            addressList = null;
            remarkTags = null;
            moreView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(moreView, View.GONE);
            foldView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(foldView, View.GONE);
            updateMoreButtonMargin();
            updateShadowView();
            showDescription();
            videoInfo.videoStatus.c = true;
            setUp(videoInfo.play_url, 0, videoInfo.videoStatus, videoInfo, "");
            mDurationTextView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mDurationTextView, GONE);
        }
    }

    private void setUserInfo(HZUserInfo hzUserInfo) {
        UserInfoViewUtils.setUserInfo(avatarView, userNameView, hzUserInfo);
        initAttention(hzUserInfo);
    }

    /**
     * The more button's left margin is the width of the last kept line plus 35dp. For example, a
     * 200px line at density 3 gives 200 + 105 = 305px.
     */
    private void adjustMoreMargin(String ellipsizedText) {
        float marginStart = descriptionView.getPaint().measureText(ellipsizedText)
                + DisplayUtils.dipToPx(getContext(), 35.0F);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) moreView.getLayoutParams();
        layoutParams.leftMargin = (int) marginStart;
        moreView.setLayoutParams(layoutParams);
    }

    /**
     * Empty remarks hide the description. Otherwise the view is set INVISIBLE, so it still lays
     * out, capped at 3 lines and filled with the full remark, and layoutListener then truncates it
     * and makes it visible after the first layout pass.
     */
    private void showDescription() {
        descriptionCollapsed = true;
        if (TextUtils.isEmpty(remark)) {
            descriptionView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(descriptionView, View.GONE);
        } else {
            descriptionView.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(descriptionView, View.INVISIBLE);
            descriptionView.setMaxLines(collapsedMaxLines);
            descriptionView.setData(remark, remarkTags, mentionList, addressList, false);
            descriptionView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            descriptionView.setVerticalScrollBarEnabled(false);
        }
    }

    public void setShareViewType(int type) {
        shareViewType = type;
    }

    /**
     * TYPE_DEFAULT animates the share button in place, and TYPE_NEW swaps it for the friends image
     * and rotates that. TYPE_NEW_1 swaps it for the row of share buttons, and any other type does
     * nothing.
     */
    public void showAnimation() {
        if (shareViewType == TYPE_DEFAULT) {
            shareView.startAnimator();
        } else if (shareViewType == TYPE_NEW) {
            shareView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(shareView, View.GONE);
            shareFriendsImage.setVisibility(View.VISIBLE);
            startRotateAnimation(shareFriendsImage);
        } else if (shareViewType == TYPE_NEW_1) {
            shareView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(shareView, View.GONE);
            shareLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(shareLayout, View.VISIBLE);
        }
    }

    /**
     * Plays the rotation twice. The first end finds expandCount 0, restarts the animation and
     * counts 1; the second end only counts 2.
     */
    private void startRotateAnimation(View view) {
        expandCount = 0;
        final Animation rotateAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.animation_rotate_new);
        view.startAnimation(rotateAnim);
        rotateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (expandCount == 0) {
                    view.startAnimation(rotateAnim);
                }
                expandCount++;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Cancels any running height animator, then animates the description height. Collapsing takes
     * 0.25 and expanding takes 4, as units of ViewAnimations.createHeightAnimator. The line limit
     * (3 or 12) and the shadow style are applied only when the animation ends. The collapse path
     * also restores ellipsizedText at that point, and scrolling is enabled only for the expanded
     * state.
     */
    private void toggleDescriptionAnimation() {
        if (descriptionAnimator != null) {
            descriptionAnimator.cancel();
            descriptionAnimator = null;
        }
        if (descriptionCollapsed) {
            descriptionView.clearAnimation();
            float animTime = 0.25f;
            int maxLines = collapsedMaxLines;
            descriptionAnimator = ViewAnimations.createHeightAnimator(descriptionView, animTime);
            descriptionAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    descriptionView.setMaxLines(maxLines);
                    descriptionView.setData(ellipsizedText, remarkTags, mentionList, addressList, false);
                    updateShadowView();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            descriptionAnimator.start();
            descriptionView.setVerticalScrollBarEnabled(false);
        } else {
            descriptionView.clearAnimation();
            float animTime = 4f;
            int maxLines = expandedMaxLines;
            descriptionAnimator = ViewAnimations.createHeightAnimator(descriptionView, animTime);
            descriptionAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    descriptionView.setMaxLines(maxLines);
                    updateShadowView();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            descriptionAnimator.start();
            descriptionView.setVerticalScrollBarEnabled(true);
        }
    }

    /**
     * While collapsed, the shadow uses a drawable and starts at the top of the info panel. While
     * expanded, it uses a flat translucent color and the top rule is removed, so it is no longer
     * tied to the panel. The replay overlay color is reset on each call.
     */
    private void updateShadowView() {
        flReplay.setBackgroundColor(Color.parseColor("#80000000"));
        shadowView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(shadowView, View.VISIBLE);
        if (descriptionCollapsed) {
            shadowView.setBackground(getResources().getDrawable(R.drawable.bg_block_transparent_70));
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) shadowView.getLayoutParams();
            rlp.addRule(RelativeLayout.ALIGN_TOP, R.id.bottomCl);
            shadowView.setLayoutParams(rlp);
        } else {
            shadowView.setBackgroundColor(getResources().getColor(R.color.transparent_40));
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) shadowView.getLayoutParams();
            rlp.removeRule(RelativeLayout.ALIGN_TOP);
            shadowView.setLayoutParams(rlp);
        }
    }

    /**
     * The URL is saved even when the thumbnail view is not an HhzImageView, in which case no image
     * is loaded.
     */
    private void loadThumbnail(String coverUrl) {
        thumbUrl = coverUrl;
        if (thumbImageView instanceof HhzImageView) {
            ((HhzImageView) thumbImageView).setHhzImageScaleType(8);
            BaseHhzImageLoader.loadImage(((HhzImageView) thumbImageView), coverUrl);
        }
    }

    /**
     * The more button gets a 12dp bottom margin when visible and 0 when GONE. A ClassCastException
     * or NullPointerException on the layout params is printed and ignored.
     */
    private void updateMoreButtonMargin() {
        try {
            ((FrameLayout.LayoutParams) moreView.getLayoutParams()).bottomMargin = DisplayUtils.dipToPxSystem
                    (moreView.getVisibility() == View.GONE ? 0.0F : 12.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An int argument picks this private overload over View.setTag(Object), so the player itself
     * gets no tag. Each clickable child gets the position under R.id.tag_position, which lets the
     * shared host listeners tell which item was tapped.
     */
    private void setTag(int position) {
        bottomActionView.setChildItemTag(R.id.tag_position, position);
        avatarView.setTag(R.id.tag_position, position);
        attentionView.setTag(R.id.tag_position, position);
        shareView.setTag(R.id.tag_position, position);
        shareFriendsImage.setTag(R.id.tag_position, position);
        moreView.setTag(R.id.tag_position, position);
        userNameView.setTag(R.id.tag_position, position);
        reserveLayout.setTag(R.id.tag_position, position);
    }

    /**
     * Rebuilds the tag row from scratch on each bind: a lego chip first when it has a name, then
     * the first address only. The scroll row is shown only when at least one chip was added.
     */
    private void setTagViews(PhotoInfo photoInfo) {
        tagContainer.removeAllViews();
        tagContainer.setGravity(Gravity.CENTER_VERTICAL);
        tagScrollView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tagScrollView, View.GONE);
        if (photoInfo.lego_page != null && !TextUtils.isEmpty(photoInfo.lego_page.name)) {
            tagContainer.addView(createLegoView(photoInfo.lego_page, photoInfo.id));
        }
        if (photoInfo.address_list != null && photoInfo.address_list.size() > 0) {
            tagContainer.addView(createLocationView(photoInfo.address_list.get(0), photoInfo.id, tagContainer
                    .getChildCount()));
        }
        if (tagContainer.getChildCount() > 0) {
            tagScrollView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tagScrollView, View.VISIBLE);
        }
    }

    /**
     * 设置广告链接
     */
    private void setAdLink(VideoBtnInfo videoBtnInfo) {
        adLinkView.setSelected(false);
        if (videoBtnInfo == null || TextUtils.isEmpty(videoBtnInfo.btn_text)) {
            adLinkView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(adLinkView, View.GONE);
        } else {
            adLinkView.setText(new StringBuilder().append(videoBtnInfo.btn_text).append(" >").toString());
            adLinkView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(adLinkView, View.VISIBLE);
            adLinkView.setTag(R.id.tag_item, videoBtnInfo.btn_url);
            adLinkView.setTag(R.id.tag_id, photoId);
        }
    }

    /**
     * Builds an outlined chip with 12sp white text and the lego icon, using a 20dp left margin
     * because it is always the first chip.
     */
    private View createLegoView(LegoEvent legoEvent, final String photoId) {
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(
                DisplayUtils.dipToPxSystem(20), 0, 0, 0);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setText(legoEvent.name);
        textView.setTextSize(12);
        // The padding is one dp in pixels times 8 (and times 5 below), so rounding happens per dp.
        // At density 2.5, 1dp rounds to 3px, giving 24px instead of 20px.
        int padding = DisplayUtils.dipToPxSystem(1.0F) * 8;
        int padding1 = DisplayUtils.dipToPxSystem(1.0F) * 5;
        textView.setPadding(padding, padding1, padding, padding1);
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(DisplayUtils.dipToPxSystem(4.0F))
                .setStrokeColor(Color.parseColor("#40ffffff"))
                .setStrokeWidth(DisplayUtils.dipToPxSystem(1.0F))
                .build();
        textView.setBackground(drawable);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setCompoundDrawablePadding(DisplayUtils.dipToPxSystem(4.0F));
        Drawable remarkTagsDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_photo_lego_icon);
        textView.setCompoundDrawablesWithIntrinsicBounds(remarkTagsDrawable, null, null, null);
        textView.setOnClickListener(v -> onLegoClick(photoId, legoEvent, v));
        return textView;
    }

    private View createLocationView(LocationEvent locationEvent, final String photoId, int tagChildCount) {
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margin is 6dp when a chip already precedes this one and 20dp when it is first in the
        // row.
        layoutParams.setMargins(DisplayUtils.dipToPxSystem(tagChildCount > 0 ? 6 : 20), 0, 0, 0);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setText(locationEvent.name);
        textView.setTextSize(12);
        int padding = DisplayUtils.dipToPxSystem(1.0F) * 8;
        int padding1 = DisplayUtils.dipToPxSystem(1.0F) * 5;
        textView.setPadding(padding, padding1, padding, padding1);
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(DisplayUtils.dipToPxSystem(4.0F))
                .setStrokeColor(Color.parseColor("#40ffffff"))
                .setStrokeWidth(DisplayUtils.dipToPxSystem(1.0F))
                .build();
        textView.setBackground(drawable);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setCompoundDrawablePadding(DisplayUtils.dipToPxSystem(4.0F));
        Drawable remarkTagsDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_location_green);
        textView.setCompoundDrawablesWithIntrinsicBounds(remarkTagsDrawable, null, null, null);
        textView.setOnClickListener(v -> onLocationClick(photoId, locationEvent, v));
        return textView;
    }

    /**
     * 乐高点击事件
     */
    private static void onLegoClick(String photoId, LegoEvent legoEvent, View v) {
        VdsAgent.lambdaOnClick(v);
        FromAnalysisInfo analysisInfo = new FromAnalysisInfo();
        analysisInfo.act_params.put("aid", photoId);
        LinkRouter.openLink(v.getContext(), legoEvent.link,
                v.getContext().getClass().getSimpleName(), analysisInfo, null);

    }

    /**
     * 地址点击事件
     */
    private static void onLocationClick(String photoId, LocationEvent locationEvent, View v) {
        VdsAgent.lambdaOnClick(v);
        FromAnalysisInfo analysisInfo = new FromAnalysisInfo();
        analysisInfo.act_params.put("aid", photoId);
        LinkRouter.openLink(v.getContext(), locationEvent.link,
                v.getContext().getClass().getSimpleName(), analysisInfo, null);
    }

    private View createTagView(PhotoDescTagInfo photoTag, final String photoId, boolean isFirst, boolean isLast) {
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin10 = DisplayUtils.dipToPxSystem(10.0F);
        layoutParams.setMargins(isFirst ? margin10 * 2 : margin10, 0, isLast ? margin10 * 2 : 0, 0);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setText(photoTag.getTitle());
        textView.setTextSize(12);
        int padding = DisplayUtils.dipToPxSystem(1.0F) * 8;
        int padding1 = DisplayUtils.dipToPxSystem(1.0F) * 5;
        textView.setPadding(padding, padding1, padding, padding1);
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(DisplayUtils.dipToPxSystem(4.0F))
                .setStrokeColor(Color.parseColor("#40ffffff"))
                .setStrokeWidth(DisplayUtils.dipToPxSystem(1.0F))
                .build();
        textView.setBackground(drawable);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportVideoDetailMainTag(photoId, String.valueOf(0),
                    photoTag.getTitle());
            Statistical statistical = new Statistical();
            statistical.fromAnalysisInfo.from = "photoDesc";
            statistical.keyword = photoTag.getTitle();

            GioApi gioApi = ApiProxyFactory.getProxy(GioApi.class);
            gioApi.trackTagParentEvent("videodetail_main_tag", photoTag.getTitle(), photoId, "note");
            RouteNavigator.openTalkDetailFromStat(getContext().getClass().getSimpleName(), statistical);
        });


        return textView;

    }

    /**
     * The display type is set before the base starts playback. Audio focus is requested after the
     * start, using the shared listener, so a transient loss can pause whichever player is current.
     */
    @Override
    public void startVideo() {
        setVideoImageDisplayTypeWithCheck(0);
        super.startVideo();
        AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.requestAudioFocus(customOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager
                .AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /**
     * Snapshot of the bound item. endLocation is the play position divided by 1000, for example
     * 65400 becomes 65. The pending description layout listener is removed first, so it does not
     * run on this item after the snapshot. duration stays at its default when no video is bound.
     */
    @Override
    public VideoStateInfo getVideoStateInfo() {
        descriptionView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        VideoStateInfo videoStateInfo = new VideoStateInfo();
        videoStateInfo.id = photoId;
        videoStateInfo.endLocation = getCurrentPositionWhenPlaying() / 1000;
        videoStateInfo.playCount = playCount;
        videoStateInfo.playCompleted = hasCompleted ? 1 : 0;
        videoStateInfo.playReported = hasStartedPlaying;
        if (videoInfo != null) {
            videoStateInfo.duration = videoInfo.duration;
        }
        return videoStateInfo;
    }

    /**
     * Gives up the audio focus taken in startVideo once playback completes.
     */
    @Override
    public void onCompletion() {
        super.onCompletion();
        mAudioManager.abandonAudioFocus(customOnAudioFocusChangeListener);
    }

    /**
     * After the base completion UI, the replay overlay is hidden in both modes. Portrait shows the
     * info panel and shadow and hides the controls; mode 2 does the reverse.
     */
    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
        flReplay.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(flReplay, View.GONE);
        int layoutVisibility = isLandscape() ? GONE : VISIBLE;
        bottomContainerLayout.setVisibility(layoutVisibility);
        VdsAgent.onSetViewVisibility(bottomContainerLayout, layoutVisibility);
        int shadowVisibility = isLandscape() ? GONE : VISIBLE;
        shadowView.setVisibility(shadowVisibility);
        VdsAgent.onSetViewVisibility(shadowView, shadowVisibility);
        int bottomVisibility = isLandscape() ? VISIBLE : GONE;
        bottomContainer.setVisibility(bottomVisibility);
        VdsAgent.onSetViewVisibility(bottomContainer, bottomVisibility);
        startButton.setVisibility(View.GONE);
    }

    /**
     * Progress runs from 0 to 10000. While dragging, the label shows progress × duration / 10000.
     * Once progress reaches 5000, halfway, the share animation fires, only once until initShare
     * resets the flag.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        if (fromUser) {
            mDurationTextView.setText(JZUtils.stringForTime(progress * getDuration() / 10000));
        }
        if (!hasShownShareAnimation && (float) progress / 10000.0F >= 0.5F) {
            hasShownShareAnimation = true;
            showAnimation();
        }
    }

    /**
     * Saves the start button state before hiding it, so onStopTrackingTouch can restore exactly
     * what was shown.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        mDurationTextView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mDurationTextView, View.VISIBLE);
        startButtonVisibility = startButton.getVisibility();
        startButton.setVisibility(View.GONE);
    }

    /**
     * Keeps the controls shown for the next refresh and restores the start button. Seeking happens
     * only in states 3 and 5, to progress × duration / 10000; for example, 2500 of a 120000
     * duration seeks to 30000.
     */
    @Override
    @Instrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        VdsAgent.onStopTrackingTouch(this, seekBar);
        keepControlsVisible = true;
        mDurationTextView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mDurationTextView, View.GONE);
        startButton.setVisibility(startButtonVisibility);

        onEvent(5);
        startProgressTimer();
        // 允许父容器重新拦截触摸事件
        ViewParent vpdown = getParent();
        while (vpdown != null) {
            vpdown.requestDisallowInterceptTouchEvent(false);
            vpdown = vpdown.getParent();
        }
        // 3：播放中，5：暂停
        if (currentState == 3 || currentState == 5) {
            JZMediaManager.seekTo(seekBar.getProgress() * getDuration() / 10000);
            startDismissControlViewTimer();
        }
    }

    /**
     * On every playing state it clears hasCompleted and releases any pending auto-play countdown.
     * The first time after a bind it reports how long buffering took since playStartTime. A
     * visible ad button is marked selected and blinks 3000 after this, only once per bind.
     */
    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        AutoPlayCountDownTimer.release();
        hasCompleted = false;
        if (!hasStartedPlaying) {
            hasStartedPlaying = true;
            long duration = System.currentTimeMillis() - playStartTime;
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportVideoBufferNote(duration, "auto", photoId);
        }
        if (adLinkView.getVisibility() == View.VISIBLE && !adLinkView.isSelected()) {
            adLinkView.setSelected(true);
            postDelayed(() -> startAdLinkBlink(), 3000);
        }
        // Static flag, so progress saving is switched on for all players from the first playback
        // here.
        JZVideoPlayer.SAVE_PROGRESS = true;
    }

    private void startAdLinkBlink() {
        adLinkAnimator = ViewAnimations.createColorAnimator(adLinkView);
        adLinkAnimator.start();
    }

    /**
     * Stops view animations and drops the animator references. A blink already posted from
     * onStatePlaying can still create a new animator later.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        adLinkView.clearAnimation();
        descriptionView.clearAnimation();
        shareView.clearAnimation();
        adLinkAnimator = null;
        descriptionAnimator = null;
    }

    /**
     * When there is no finish listener, or the listener can go on to a next item, this shows the
     * replay overlay over a blurred cover. The share UI and controls are hidden, and the replay
     * link restarts playback. A countdown is also started that triggers onAutoPlayCountdownEnd.
     * When the listener cannot advance, it simply replays.
     */
    @Override
    public void onFullscreenCompletion() {

        if (playFinishedListener == null || playFinishedListener.canPlayNext()) {
            secondPlayButton.setSelected(false);

            flReplay.setBackgroundColor(Color.parseColor("#4c000000"));
            if (thumbImageView instanceof HhzImageView) {
                BaseHhzImageLoader.loadBlurImage(((HhzImageView) thumbImageView), thumbUrl, 6, 30);
            }
            shareView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(shareView, View.GONE);
            shareFriendsImage.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(shareLayout, View.GONE);
            bottomContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bottomContainer, View.GONE);
            flReplay.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(flReplay, View.VISIBLE);
            replayButton.setVisibility(View.GONE);

            View llReplay = findViewById(R.id.llReplay);
            llReplay.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llReplay, View.VISIBLE);
            TextView tvReplay = findViewById(R.id.tvReplay);
            TextView tvReplayCounter = findViewById(R.id.tvReplayCounter);
            tvReplay.setOnClickListener(v -> {
                JoinPoint joinPoint = Factory.makeJP(replayJoinPoint, this, this, v);

                try {
                    VdsAgent.lambdaOnClick(v);
                    shareView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(shareView, View.VISIBLE);
                    startButton.performClick();
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
                }

            });
            AutoPlayCountDownTimer.getInstance().startCountDown(tvReplayCounter, this::onAutoPlayCountdownEnd);
        } else {
            replayButton.performClick();
        }
    }

    /**
     * This acts only with a listener and a bound position. backPress runs first, then playNext is
     * posted 100 ms later on the view from JZVideoPlayerManager.getCurrentJzvd(), and is skipped when that is null.
     */
    private void onAutoPlayCountdownEnd() {
        if (playFinishedListener != null && currentPosition >= 0) {
            JZVideoPlayer.backPress();
            if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                JZVideoPlayerManager.getCurrentJzvd().postDelayed(this::notifyPlayFinished, 100);
            }
        }
    }

    /**
     * Reads currentPosition when the delayed post runs and ignores playNext's result, unlike
     * jzUserAction, which replays when it is false.
     */
    private void notifyPlayFinished() {
        playFinishedListener.playNext(currentPosition);
    }

    private boolean isLandscape() {
        // 2：全屏
        return currentScreen == 2;
    }

    /**
     * Surface touches go only to the gesture detector, so single taps reach onSingleTapConfirmed
     * and double taps reach onDoubleTap. Before setListener creates the detector, they return
     * false. Every other view uses the base handler.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.surface_container) {
            return gestureDetector != null && gestureDetector.onTouchEvent(event);
        }
        return super.onTouch(v, event);
    }

    /**
     * Left empty, so calls here, including the one in onStopTrackingTouch, never start an
     * auto-hide timer.
     */
    @Override
    public void startDismissControlViewTimer() {

    }

    @Override
    public void cancelDismissControlViewTimer() {
    }

    /**
     * Consumes skipNextStateUpdate: one call after a pause or resume hook does nothing and clears
     * it. Otherwise the start button is hidden while playing (state 3), and the duration label is
     * hidden every time.
     */
    @Override
    public void updateStartImage() {
        if (skipNextStateUpdate) {
            skipNextStateUpdate = false;
            return;
        }
        super.updateStartImage();
        if (currentState == 3) {
            startButton.setVisibility(View.GONE);
        }
        mDurationTextView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mDurationTextView, View.GONE);
    }

    /**
     * Hides the controls in a posted runnable, only while the player is not idle, failed or
     * finished. Except in mode 3, the info panel and shadow come back in their place.
     */
    @Override
    public void dissmissControlView() {
        // 0：初始，7：出错，6：播放完成
        if (currentState != 0
                && currentState != 7
                && currentState != 6) {
            post(() -> {
                bottomContainer.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(bottomContainer, View.INVISIBLE);
                startButton.setVisibility(View.GONE);
                mDurationTextView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mDurationTextView, View.GONE);
                bottomProgressBar.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(bottomProgressBar, GONE);
                if (clarityPopWindow != null) {
                    clarityPopWindow.dismiss();
                }
                // 3：小窗
                if (currentScreen != 3) {
                    bottomContainerLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(bottomContainerLayout, View.VISIBLE);
                    shadowView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(shadowView, View.VISIBLE);
                }
            });
        }
    }

    /**
     * Before the base handles a click, a start tap while paused sets the keep-controls flags, and
     * a fullscreen tap in mode 2 cancels the auto-play countdown. The aspect is notified in
     * finally whatever the base does.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);

        try {
            VdsAgent.onClick(this,v);
            if (v.getId() == R.id.start && currentState == 5 ){
                startClicked = true;
                keepControlsVisible = true;
            }else if (currentScreen == 2&&v.getId() == R.id.fullscreen){
                AutoPlayCountDownTimer.release();
            }
            super.onClick(v);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }

    }
}
