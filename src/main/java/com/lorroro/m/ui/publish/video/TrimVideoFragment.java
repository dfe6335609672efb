/*
 * Hosts the video-trim screen: it plays the source video in a SurfaceView, shows a horizontal
 * strip of extracted thumbnails under a RangeSeekBar, and hands the chosen time window to a
 * TrimVideoFactory. Playback, scrolling and seek-bar drags all share leftProgress, rightProgress
 * (absolute milliseconds), scrollPos (the millisecond offset of the scrolled strip) and the
 * isSeeking flag, which decides whether a finished seek restarts playback. The factory reports
 * back through TrimVideoCallback: its first start reads the duration and builds the editor, and
 * its first error swaps in the other factory and retries. A finished trim, or an uploaded cover,
 * returns the result to the activity and closes it.
 */
package com.lorroro.m.ui.publish.video;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.AppInfo;
import com.entity.UploadImgInfo;
import com.entity.UploadPicInfo;
import com.entity.VideoEditInfo;
import com.lorroro.base.utils.LogUtil;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.config.AppConfigManager;
import com.lorroro.m.ui.publish.video.trimVideo.TrimVideoFactory;
import com.lorroro.m.ui.publish.video.trimVideo.AliyunTrimVideoFactory;
import com.lorroro.m.ui.publish.video.trimVideo.LocalTrimVideoFactory;
import com.lorroro.m.ui.publish.video.util.FrameExtractThread;
import com.lorroro.m.ui.publish.video.util.FrameRetriever;
import com.lorroro.m.ui.publish.video.util.BitmapStorage;
import com.lorroro.m.ui.publish.video.util.StorageUtils;
import com.lorroro.m.ui.publishPhoto.UploadViewModel;
import com.lorroro.m.ui.viewModel.UploadPicViewModel;
import com.lorroro.m.utils.AppConstants;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.multimedia2.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.lang.ref.WeakReference;

public class TrimVideoFragment extends BaseLifeCycleSupportFragment {

    private static final String TAG = TrimVideoActivity.class.getSimpleName();
    /**
     * Not final: init() reloads this and MAX_CUT_DURATION from AppConstants, so a limit changed in
     * initView() takes effect before the editor is built.
     */
    private static long MIN_CUT_DURATION = AppConstants.minCutSeconds * 1000L;// 最小剪切时长
    private static long MAX_CUT_DURATION = AppConstants.maxCutSeconds * 1000L;//默认最长剪切时间
    private static final int MAX_COUNT_RANGE = 10;  //seekBar的区域内一共有多少张图片
    /**
     * Blank space in pixels on each side of the thumbnail strip. It is subtracted twice from the
     * screen width for mMaxWidth and added back when pixel positions are converted to times.
     */
    private static final int MARGIN = DisplayUtils.dip2px(JApplication.getInstance().getAppContext(), 36);
    public static final String VIDEO_COVER = "video_cover";
    LinearLayout seekBarLayout;
    RecyclerView mRecyclerView;
    TextView mGuideView;
    ImageView mBackView;
    TextView mTvTrim;
    ImageView mIvPosition;  //seekBar当前滚动位置的指示
    TextView mTvShootTip;
    LinearLayout mLlTrimContainer;
    SurfaceView mSurfaceView;
    RelativeLayout mRlVideo;

    /**
     * Width in pixels of the visible selection window, which is screen width minus 2 * MARGIN.
     * Each thumbnail is a tenth of it.
     */
    private int mMaxWidth;
    private int videoHeight;
    private int videoWidth;
    private float averageMsPx;//每px所占用的ms毫秒
    private float averagePxMs;//每毫秒所占的px
    private String mVideoPath;
    /**
     * leftProgress and rightProgress are absolute positions in the source video in milliseconds:
     * the seek bar's relative values plus scrollPos.
     */
    private long rightProgress;
    private long leftProgress;
    private long duration;//这个视频的时长
    /**
     * While true, a completed MediaPlayer seek does not restart playback (see onSeekComplete).
     * Drags and scrolls set it; idle, pointer-up and pause clear it.
     */
    private boolean isSeeking;
    /**
     * Scroll position at the last move that passed the touch slop. Small moves are measured from
     * here, so they add up until they exceed mScaledTouchSlop.
     */
    private int lastScrollX;
    private boolean isOverScaledTouchSlop;
    private int mScaledTouchSlop;
    private String mOutputVideoPath;
    private String OutPutFileDirPath;
    private TrimVideoActivity.EntryParams mEntryParams;
    private TrimVideoFactory trimVideoFactory;
    private MediaPlayer mMediaPlayer;
    private TrimVideoAdapter videoEditAdapter;
    private FrameExtractThread mExtractFrameWorkThread;
    private RangeSeekBar seekBar;
    private TrimUiHandler mUIHandler;
    private LocalMedia videoModel;

    private ValueAnimator animator;

    private UploadViewModel uploadViewModel;
    private UploadPicViewModel uploadPicViewModel;

    //缩略图列表的显示
    private long scrollPos = 0;


    //SurfaceView的显示
    private SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The surface can be created again after the screen returns, so a fresh player is
            // built each time and any earlier one is released inside initMediaPlayer.
            initMediaPlayer(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

        }
    };
    /**
     * Turns scrolling of the thumbnail strip into a shift of the selected window: the pixel
     * distance scrolled becomes scrollPos in milliseconds, and both ends of the range move with
     * it.
     */
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isSeeking = false;
            } else {
                isSeeking = true;
                // Pauses only if the last onScrolled moved farther than the touch slop, so a tap
                // that barely moves the strip leaves playback running.
                if (isOverScaledTouchSlop) {
                    videoPause();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            isSeeking = false;
            // getScrollXDistance returns -MARGIN when the strip is unscrolled, because the first
            // item then sits MARGIN pixels in.
            int scrollX = getScrollXDistance();
            //达不到滑动的距离
            if (Math.abs(lastScrollX - scrollX) < mScaledTouchSlop) {
                // A move below the slop returns early and leaves lastScrollX unchanged.
                isOverScaledTouchSlop = false;
                return;
            }
            isOverScaledTouchSlop = true;
            //初始状态,因为默认的时候有MARGIN的空白
            if (scrollX == -MARGIN) {
                // Back at the start, the offset is zero and the range equals the seek bar's own
                // values.
                scrollPos = 0;
                leftProgress = seekBar.getSelectedMinValue() + scrollPos;
                rightProgress = seekBar.getSelectedMaxValue() + scrollPos;
            } else {
                videoPause();
                isSeeking = true;
                //每次滑动的位置应该加上MARGIN的空白
                scrollPos = (long) (averageMsPx * (MARGIN + scrollX));
                // Example: with averageMsPx = 15, MARGIN = 100 px and scrollX = 400, scrollPos =
                // 15 * 500 = 7500 ms, so a bar selection of 0..15000 becomes 7500..22500 ms.
                leftProgress = seekBar.getSelectedMinValue() + scrollPos;
                rightProgress = seekBar.getSelectedMaxValue() + scrollPos;
                // Keeps the window no longer than MAX_CUT_DURATION after the offset is applied.
                if (rightProgress - leftProgress > MAX_CUT_DURATION) {
                    rightProgress = leftProgress + MAX_CUT_DURATION;
                }
                // isSeeking is true here, so finishing this seek only shows the frame and does not
                // resume playback.
                mMediaPlayer.seekTo((int) leftProgress);
            }
            lastScrollX = scrollX;
        }

    };

    /**
     * Allows a single fallback per fragment. The first call destroys the current factory and
     * creates the other one, then returns true. Later calls return false, so onError then reports
     * the failure instead of retrying.
     */
    private boolean changeFactory() {
        if (!hasChangedFactory) {
            hasChangedFactory = true;
            getNewTrimVideoFactory();
            return true;
        } else {
            return false;
        }
    }

    //手动处理裁剪方式
    private boolean hasChangedFactory = false;

    /**
     * The bar reports values relative to the visible window, so scrollPos is added to get absolute
     * times. Down pauses playback, move previews the frame under the thumb being dragged, and up
     * rewinds to the left edge and shows the new length.
     */
    private final RangeSeekBar.OnRangeSeekBarChangeListener mOnRangeSeekBarChangeListener = new RangeSeekBar.OnRangeSeekBarChangeListener() {

        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, RangeSeekBar.Thumb pressedThumb) {

            leftProgress = minValue + scrollPos;
            rightProgress = maxValue + scrollPos;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    isSeeking = false;
                    videoPause();
                    break;
                case MotionEvent.ACTION_MOVE:
                    isSeeking = true;
                    // isSeeking was set just before, so each preview seek does not restart
                    // playback while the thumb is held.
                    mMediaPlayer.seekTo((int) (pressedThumb == RangeSeekBar.Thumb.MIN ?
                            leftProgress : rightProgress));
                    break;
                case MotionEvent.ACTION_UP:
                    isSeeking = false;
                    //从minValue开始播
                    mMediaPlayer.seekTo((int) leftProgress);
                    // The value is in whole seconds, truncated. For example, 12 800 ms shows as
                    // 0:12.
                    long duration = (rightProgress - leftProgress) / 1000;
                    setTime(duration);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * -1 means no progress sample has been taken yet, so the first tick cannot be seen as a
     * backward jump.
     */
    private long lastPosition = -1;
    private Handler handler = new Handler();
    /**
     * Polls playback once a second while the video plays. It reposts itself, and videoStart,
     * videoPause and onDestroy remove it from the handler.
     */
    private Runnable run = new Runnable() {
        public void run() {
            videoProgressUpdate();
            handler.postDelayed(run, 1000);
        }
    };

    /**
     * Opens TrimVideoActivity with the path under "videoPath". This fragment itself reads its
     * input only from the "videoData" argument set by getInstance.
     */
    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context,
                TrimVideoActivity.class);
        intent.putExtra("videoPath", path);
        context.startActivity(intent);
    }

    public TrimVideoFragment() {
    }

    /**
     * The entry parameters travel as a Parcelable under "videoData", which onCreate reads back.
     */
    public static TrimVideoFragment getInstance(final TrimVideoActivity.EntryParams entryParams) {
        TrimVideoFragment trimVideoFragment = new TrimVideoFragment();
        Bundle args = new Bundle();
        args.putParcelable("videoData", entryParams);
        trimVideoFragment.setArguments(args);
        return trimVideoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // mVideoPath stays null when the arguments, the entry params or their video are
            // missing.
            mEntryParams = getArguments().getParcelable("videoData");
            if (mEntryParams != null) {
                LocalMedia localMedia = mEntryParams.video;
                if (localMedia != null) {
                    mVideoPath = localMedia.getRealPath();
                }
            }
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_trim_video;
    }


    public TrimVideoAdapter getAdapter() {
        return videoEditAdapter;
    }

    protected void init() {
        if (getContext() == null) {
            return;
        }
        // These are re-read because initView(), which runs first in onViewCreated, may have raised
        // AppConstants.maxCutSeconds.
        MIN_CUT_DURATION = AppConstants.minCutSeconds * 1000L;
        MAX_CUT_DURATION = AppConstants.maxCutSeconds * 1000L;
        AppInfo appInfo = AppConfigManager.getInstance().getAppInfo();
        // With open_aliyun_mod == 1 the first factory is LocalTrimVideoFactory, and otherwise
        // AliyunTrimVideoFactory. getNewTrimVideoFactory maps the flag the other way, so a
        // fallback always switches to the implementation not used here.
        if (appInfo != null && appInfo.videoExtendInfo != null && appInfo.videoExtendInfo.open_aliyun_mod == 1) {
            trimVideoFactory = LocalTrimVideoFactory.startTrim(getContext(), mVideoPath, new TrimVideoCallback(TrimVideoFragment.this));
        } else {
            trimVideoFactory = AliyunTrimVideoFactory.startTrim(getContext(), mVideoPath, new TrimVideoCallback(TrimVideoFragment.this));
        }
    }

    /**
     * Destroys the current factory before replacing it. The new factory gets a new callback, whose
     * onTrimStart retries the pending trim once hasChangedFactory is set and an output path
     * exists.
     */
    private void getNewTrimVideoFactory() {
        if (trimVideoFactory != null) {
            trimVideoFactory.onDestroy();
        }
        AppInfo appInfo = AppConfigManager.getInstance().getAppInfo();
        if (appInfo != null && appInfo.videoExtendInfo != null && appInfo.videoExtendInfo.open_aliyun_mod == 1) {
            trimVideoFactory = AliyunTrimVideoFactory.startTrim(getContext(), mVideoPath, new TrimVideoCallback(TrimVideoFragment.this));
        } else {
            trimVideoFactory = LocalTrimVideoFactory.startTrim(getContext(), mVideoPath, new TrimVideoCallback(TrimVideoFragment.this));
        }
    }

    /**
     * Releases everything tied to the screen: animation, player, factory and frame extraction.
     * Clearing both handlers stops the one-second poll and drops pending thumbnail messages. It
     * relies on onViewCreated having set mRecyclerView and mUIHandler.
     */
    @Override
    public void onDestroy() {
        LoadingDialog.dismiss();
        if (animator != null) {
            animator.cancel();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        if (trimVideoFactory != null) {
            trimVideoFactory.onDestroy();
        }
        if (null != mExtractFrameWorkThread) {
            mExtractFrameWorkThread.cancel();
        }
        mRecyclerView.removeOnScrollListener(mOnScrollListener);
        mUIHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);

        // Deletes the extracted thumbnail directory and the trimmed-video cache directory when
        // each path is non-empty.
        if (!TextUtils.isEmpty(OutPutFileDirPath)) {
            StorageUtils.deleteFile(new File(OutPutFileDirPath));
        }
        String cacheDirPath = StorageUtils.getCacheDirPath(getContext(), "small_video/trimmedVideo");
        if (!TextUtils.isEmpty(cacheDirPath)) {
            StorageUtils.deleteFile(new File(cacheDirPath));
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMediaPlayer != null) {
            // Only seeks. The seek-complete listener then restarts playback from leftProgress
            // unless isSeeking is set.
            mMediaPlayer.seekTo((int) leftProgress);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. Views are bound first. mUIHandler must exist before the factory can
        // start frame extraction. initView() sets mMaxWidth and may change the cut limit before
        // init() reads it and starts the factory whose callback builds the editor.
        initView(view);
        mUIHandler = new TrimUiHandler();
        initViewModel();
        initView();
        init();
    }

    private void initView(View view) {
        mGuideView = (TextView) view.findViewById(R.id.popGuide);
        mBackView = (ImageView) view.findViewById(R.id.iv_back);
        mTvTrim = (TextView) view.findViewById(R.id.tvTrim);
        seekBarLayout = (LinearLayout) view.findViewById(R.id.id_seekBarLayout);
        mIvPosition = (ImageView) view.findViewById(R.id.positionIcon);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.video_thumb_listview);
        mTvShootTip = (TextView) view.findViewById(R.id.video_shoot_tip);
        mLlTrimContainer = (LinearLayout) view.findViewById(R.id.ll_trim_container);
        mSurfaceView = (SurfaceView) view.findViewById(R.id.surface_view);
        mRlVideo = (RelativeLayout) view.findViewById(R.id.layout_surface_view);
    }

    private void initViewModel() {
        // Two upload paths both end in setCover. UploadViewModel posts a success event, and
        // UploadPicViewModel emits on resultSubject. bindToLifecycle ends the Rx subscriptions
        // with the fragment.
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        uploadPicViewModel = new UploadPicViewModel(errorSubject);
        uploadViewModel = new ViewModelProvider(this).get(UploadViewModel.class);
        // A code of 1 passes the uploaded image to setCover, and any other code shows the server
        // message.
        uploadViewModel.getUploadSuccessEvent().observe(getViewLifecycleOwner(), (data) -> {
            if (data.code == 1) {
                setCover(data.uploadImgInfoSingle);
            } else {
                ToastUtil.show(getActivity(), data.msg);
            }
        });
        // Errors from the result stream are forwarded into errorSubject, so the single subscriber
        // below shows the cover-upload failure toast.
        uploadPicViewModel.resultSubject
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    ApiModel<UploadImgInfo> apiModel = pair.first;
                    setCover(apiModel.data);
                }, SafeConsumer.wrapError(e -> {
                    uploadPicViewModel.notifyError(e, uploadPicViewModel.errorSubject);
                })));
        uploadPicViewModel.errorSubject
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> ToastUtil.show(getContext(), "封面上传失败"));
    }

    private void initView() {
        if (AppConfigManager.getInstance().getConfig().is404()) {
            // Changes the global AppConstants value, so the guide text below and init() both use
            // 300 seconds.
            AppConstants.maxCutSeconds = 300;
        }
        mMaxWidth = DisplayUtils.getScreenWidth() - MARGIN * 2;
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (AppConfigManager.getInstance().getAppInfo() != null && AppConfigManager.getInstance().getAppInfo().videoExtendInfo != null) {
            mGuideView.setText("支持" + AppConstants.maxCutSeconds + "秒以内的视频，请编辑后上传");
        }
        mTvTrim.setOnClickListener(v -> {
            trimmerVideo();
        });
        mBackView.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Each thumbnail cell is a tenth of the window. With mMaxWidth = 1000 px each cell is 100
        // px.
        videoEditAdapter = new TrimVideoAdapter(getContext(), mMaxWidth / MAX_COUNT_RANGE);
        mRecyclerView.setAdapter(videoEditAdapter);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mSurfaceView.getHolder().addCallback(callback);
    }

    private void scanFile() {
        // Registers the trimmed MP4 with the media scanner so that other apps can see it.
        MediaScannerConnection.scanFile(JApplication.getInstance().getApplicationContext(), new String[]{mOutputVideoPath},
                new String[]{"video/mp4"}, null);
    }

    /**
     * Formats whole seconds as minutes:seconds with the seconds zero-padded. For example, 75 gives
     * "1:15" and 5 gives "0:05".
     */
    private void setTime(long time) {
        String minute = String.valueOf(time / 60);
        String seconds;
        int i = (int) time % 60;
        if (i >= 10) {
            seconds = String.valueOf(i);
        } else {
            seconds = "0" + i;
        }
        mTvShootTip.setText("已选视频时长  " + minute + ":" + seconds);
    }


    /**
     * Returns videoModel, which onComplete set, and adds the cover only when ori_pic_id is
     * non-empty. A null item leaves the screen open.
     */
    private void setCover(UploadImgInfo item) {
        if (item == null) {
            return;
        }
        LogUtil.d("trimdev", "id"+item.ori_pic_id);
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("entryParams", videoModel);
            if (!TextUtils.isEmpty(item.ori_pic_id)) {
                intent.putExtra(VIDEO_COVER, item);
            }
            getActivity().setResult(301, intent);
            getActivity().finish();
        }
    }

    /**
     * Builds the editor once the duration is known. When the video is longer than the maximum cut,
     * the strip is made wider than the window and the seek bar spans only MAX_CUT_DURATION, so
     * reaching later parts needs scrolling.
     */
    private void initEditVideo() {
        boolean isOverRange = false;
        int videoThumbPageCount = 0;
        int videoThumbWidth = 0;
        // Example: for a 30 000 ms video and a 15 000 ms maximum, 30 000 / 15 000 * 10 = 20
        // thumbnails are used, and with mMaxWidth = 1000 the strip is 100 * 20 = 2000 px, so
        // averageMsPx = 30 000 / 2000 = 15 ms per px.
        if (duration > MAX_CUT_DURATION) {
            // 当选框的最大值不足duration时，选框区域内的图片数量增加
            videoThumbPageCount = (int) (duration * 1.f / (MAX_CUT_DURATION * 1.f) * MAX_COUNT_RANGE);
            videoThumbWidth = ((mMaxWidth) / MAX_COUNT_RANGE) * videoThumbPageCount;
            isOverRange = true;
        } else {
            videoThumbPageCount = MAX_COUNT_RANGE;
            videoThumbWidth = mMaxWidth;
        }

        // The decoration gets MARGIN and the thumbnail count, and it supplies the blank edge that
        // getScrollXDistance reports as -MARGIN.
        mRecyclerView.addItemDecoration(new VideoThumbSpacingItemDecoration(MARGIN, videoThumbPageCount));
        // init seekBar
        if (isOverRange) {
            // The bar's values are relative to the visible window and always start at 0. scrollPos
            // supplies the absolute offset.
            seekBar = new RangeSeekBar(getContext(), 0L, MAX_CUT_DURATION);
            seekBar.setSelectedMinValue(0L);
            seekBar.setSelectedMaxValue(MAX_CUT_DURATION);
        } else {
            seekBar = new RangeSeekBar(getContext(), 0L, duration);
            seekBar.setSelectedMinValue(0L);
            seekBar.setSelectedMaxValue(duration);
        }
        seekBar.setMin_cut_time(MIN_CUT_DURATION);//设置最小裁剪间距
        seekBar.setNotifyWhileDragging(true);
        seekBar.setOnRangeSeekBarChangeListener(mOnRangeSeekBarChangeListener);
        seekBarLayout.addView(seekBar);
        //每 px 占用多少毫秒
        averageMsPx = duration * 1.0f / videoThumbWidth * 1.0f;
        OutPutFileDirPath = StorageUtils.getOutputDirPath(getContext());
        int extractW = mMaxWidth / MAX_COUNT_RANGE;
        int extractH = DisplayUtils.dip2px(getContext(), 62);
        // Extracts videoThumbPageCount frames from the whole video on a separate thread, sized one
        // cell wide by 62 dp tall. It writes them under OutPutFileDirPath and posts each one to
        // mUIHandler, which appends it to the adapter.
        mExtractFrameWorkThread = new FrameExtractThread(extractW, extractH, mUIHandler,
                mVideoPath, OutPutFileDirPath, 0, duration, videoThumbPageCount);
        mExtractFrameWorkThread.start();
        leftProgress = 0;
        // averagePxMs below is fixed from this initial window. Example: 1000 px over 15 000 ms
        // gives about 0.067 px per ms, which anim uses to place the position indicator.
        rightProgress = isOverRange ? MAX_CUT_DURATION : duration;
        //设置时长    如果时候切边超过了最大切边则按最大切边算
        setTime(isOverRange ? MAX_CUT_DURATION / 1000L : duration / 1000L);
        //每 ms 占用多少px
        averagePxMs = mMaxWidth * 1.0f / (rightProgress - leftProgress);
    }

    /**
     * Starts a trim of the current window into a new MP4 in the save directory. The result arrives
     * asynchronously through TrimVideoCallback, which also dismisses the loading dialog.
     */
    private void trimmerVideo() {
        LoadingDialog.show(getContext(), "正在处理", false);
        videoPause();
        File saveDir = new File(StorageUtils.getSaveDirPath(getContext()));
        // The name is the current time in milliseconds. If that file exists, a counter is appended
        // directly, so "N.mp4" becomes "N1.mp4", then "N2.mp4", and so on.
        String fileNameWithoutExt = System.currentTimeMillis() + "";
        int i = 0;
        File outFile = new File(saveDir, fileNameWithoutExt + ".mp4");
        while (outFile.exists()) {
            i++;
            outFile = new File(saveDir, fileNameWithoutExt + i + ".mp4");
        }
        mOutputVideoPath = outFile.getAbsolutePath();
        // Clamps the window to the limits. For example, a 2 s selection with a 3 s minimum is
        // stretched to leftProgress + 3000.
        if (rightProgress - leftProgress > MAX_CUT_DURATION) {
            rightProgress = leftProgress + MAX_CUT_DURATION;
        }
        if (rightProgress - leftProgress < MIN_CUT_DURATION) {
            rightProgress = leftProgress + MIN_CUT_DURATION;
        }
        // videoWidth and videoHeight come from the player's onPrepared and are zero until
        // preparation has reported them.
        trimVideoFactory.trimSegment(mVideoPath, mOutputVideoPath, leftProgress, rightProgress, videoWidth, videoHeight);
    }

    /**
     * Non-static inner class holding the fragment weakly. onComplete also writes the outer
     * fragment's videoModel directly.
     */
    private class TrimVideoCallback implements TrimVideoFactory.TrimVideoListener {

        private WeakReference<TrimVideoFragment> fragmentRef;

        public TrimVideoCallback(TrimVideoFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onTrimStart() {
            if (fragmentRef.get() != null) {
                TrimVideoFragment fragment = fragmentRef.get();
                // After a fallback to the other factory, its start re-issues the pending trim with
                // the saved range. Without a pending output path it takes the first-start branch
                // instead.
                if (fragment.hasChangedFactory && fragment.mOutputVideoPath != null) {
                    fragment.trimVideoFactory.trimSegment(fragment.mVideoPath, fragment.mOutputVideoPath, fragment.leftProgress, fragment.rightProgress,
                            fragment.videoWidth, fragment.videoHeight);
                } else {
                    try {
                        // The first start reads the duration from the factory and builds the
                        // editor. Any exception, including one from initEditVideo, is reported as
                        // an unsupported format.
                        fragment.duration = fragment.trimVideoFactory.getDuration();
                        fragment.initEditVideo();
                    } catch (Exception e) {
                        if (fragment.getContext() != null) {
                            ToastUtil.show(fragment.getContext(), "视频格式不支持");
                        }
                    }
                }
            }
        }

        @Override
        public void onCancelComplete() {
            LogUtil.i("trimdev", "视频压缩取消");
        }

        @Override
        public void onComplete(long videoLength) {
            LogUtil.i("trimdev", "视频压缩成功" + videoLength);
            // Finishes the flow. It scans the output, takes frame 0 as the cover, describes the
            // trimmed clip in a LocalMedia, and returns it to the activity with result code 301
            // before closing.
            if (fragmentRef != null) {
                TrimVideoFragment fragment = fragmentRef.get();
                fragment.scanFile();
                //获取视频的一帧作为视频封面
                FrameRetriever frameRetriever = new FrameRetriever(fragment.mOutputVideoPath);
                // If no frame can be read, the cover falls back to the thumbnail path derived from
                // the first extracted frame, or to an empty string when no thumbnail has arrived.
                Bitmap bitmap = frameRetriever.getFrameAt(0);
                String thumbPath;
                if (bitmap != null && !bitmap.isRecycled()) {
                    thumbPath = BitmapStorage.saveBitmap("thumb_cover", bitmap);
                    bitmap.recycle();
                } else {
                    thumbPath = getAdapter() != null && getAdapter().getVideos() != null && getAdapter().getVideos().size() > 0 ?
                            BitmapStorage.getThumbPath("thumb_cover", getAdapter().getVideos().get(0).path) : "";
                }
                frameRetriever.release();

                videoModel = new LocalMedia();
                // The duration is the selected window in milliseconds, after trimmerVideo's
                // clamping.
                videoModel.setDuration(fragment.rightProgress - fragment.leftProgress);
                videoModel.setThumbPath(thumbPath);
                videoModel.setRealPath(fragment.mOutputVideoPath);
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("entryParams", videoModel);
                    fragment.getActivity().setResult(301, intent);
                    fragment.getActivity().finish();
                }
            }
            LoadingDialog.dismiss();
        }

        @Override
        public void onError(int errorCode) {
            LogUtil.i("trimdev", "视频压缩失败" + errorCode);
            if (fragmentRef.get() != null) {
                // The first error switches factory and stays silent while the retry runs. A second
                // error dismisses the dialog and shows a toast unless the code is -1.
                if (!fragmentRef.get().changeFactory()) {
                    LoadingDialog.dismiss();
                    if (errorCode != -1) {
                        ToastUtil.show(fragmentRef.get().getContext(), "视频裁剪失败");
                    }
                }
            }
            // 剪切失败调用的方法，在这里处理剪切失败的ui
        }

        @Override
        public void onProgress(int percentage) {
            LogUtil.i("trimdev", "压缩进度" + percentage);
            // 压缩的进度回调
        }
    }

    public void upload(String filepath, boolean isPicCover) {
        // Builds the upload request inside a Runnable passed to scheduleDirect on the scheduler
        // from Schedulers.b(). The outcome arrives through the UploadViewModel observer set in
        // initViewModel.
        Schedulers.b().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                UploadPicInfo uploadPicInfo = new UploadPicInfo();
                uploadPicInfo.filePath = filepath;
                uploadPicInfo.isPicCover = isPicCover;
                uploadViewModel.uploadPicInfo(uploadPicInfo);

            }
        });
    }

    private int getScrollXDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        int itemWidth = firstVisibleChildView.getWidth();
        // Assumes every thumbnail has the width of the first visible one. Example: at position 3
        // with 100 px items and left = -20, the result is 300 + 20 = 320 px. Unscrolled, position
        // 0 with left = MARGIN gives -MARGIN.
        return (position) * itemWidth - firstVisibleChildView.getLeft();
    }

    /**
     * Created with the no-argument Handler constructor in onViewCreated, so messages are handled
     * on that thread's looper, where adapter updates run.
     */
    private class TrimUiHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what 0 carries one extracted thumbnail as a VideoEditInfo in obj.
                case 0: {
                    if (getAdapter() != null) {
                        VideoEditInfo item = (VideoEditInfo) msg.obj;
                        getAdapter().addVideo(item);
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Starts playback and restarts both the indicator sweep and the once-a-second poll. Removing
     * run before posting keeps only one poll loop alive.
     */
    private void videoStart() {
        mMediaPlayer.start();
        mIvPosition.clearAnimation();
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        anim();
        handler.removeCallbacks(run);
        handler.post(run);
    }

    private void videoPause() {
        isSeeking = false;
        // The poll is removed only when the player was actually playing. The indicator is hidden
        // and its animation cancelled in every case.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            handler.removeCallbacks(run);
        }
        if (mIvPosition.getVisibility() == View.VISIBLE) {
            mIvPosition.setVisibility(View.GONE);
        }
        mIvPosition.clearAnimation();
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    private void videoProgressUpdate() {
        long currentPosition = mMediaPlayer.getCurrentPosition();
        // Rewinds to leftProgress when playback reaches rightProgress or jumps backwards, which
        // catches the looping player wrapping to the start, and then restarts the indicator sweep
        // from the left edge.
        if (currentPosition >= rightProgress || currentPosition < lastPosition&&lastPosition!=-1) {
            mMediaPlayer.seekTo((int) leftProgress);
            mIvPosition.clearAnimation();
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            anim();
        }
        lastPosition = currentPosition;
    }

    private void initMediaPlayer(SurfaceHolder holder) {
        // Releasing any earlier instance keeps one player alive across surface recreation. Looping
        // is enabled, and the poll keeps playback inside the selected window.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mMediaPlayer.setDataSource(mVideoPath);
            mMediaPlayer.setDisplay(holder);
            mMediaPlayer.setLooping(true);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Fits the video inside mRlVideo while keeping its aspect ratio. Example: a
                    // 1920x1080 video (1.78) in a 1080x1200 container (0.9) is wider, so it gets
                    // width 1080 and height 1080 / 1.78 = 607.
                    ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();
                    int videoWidth = mp.getVideoWidth();
                    int videoHeight = mp.getVideoHeight();
                    float videoProportion = (float) videoWidth / (float) videoHeight;
                    int screenWidth = mRlVideo.getWidth();
                    int screenHeight = mRlVideo.getHeight();
                    float screenProportion = (float) screenWidth / (float) screenHeight;
                    if (videoProportion > screenProportion) {
                        layoutParams.width = screenWidth;
                        layoutParams.height = (int) ((float) screenWidth / videoProportion);
                    } else {
                        layoutParams.width = (int) (videoProportion * (float) screenHeight);
                        layoutParams.height = screenHeight;
                    }
                    mSurfaceView.setLayoutParams(layoutParams);
                    // Stored for trimSegment, which receives the source dimensions.
                    TrimVideoFragment.this.videoWidth = videoWidth;
                    TrimVideoFragment.this.videoHeight = videoHeight;
                    mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            // Every seek that finishes while isSeeking is false resumes playback.
                            // This is how onResume, pointer-up on the seek bar and the loop rewind
                            // restart the video.
                            if (!isSeeking) {
                                videoStart();
                            }
                        }
                    });
                }
            });
            // Prepares synchronously; a failing source is reported to the user and the screen
            // is closed.
            mMediaPlayer.prepare();
            videoStart();
        } catch (Exception e) {
            e.printStackTrace();
            // Without an activity nothing is shown, and the fragment stays with a player that
            // could not be prepared.
            if (getActivity() != null) {
                ToastUtil.show(getContext(), "视频格式不支持");
                getActivity().finish();
            }
        }
    }

    private void anim() {

        if (mIvPosition.getVisibility() == View.GONE) {
            mIvPosition.setVisibility(View.VISIBLE);
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIvPosition.getLayoutParams();
        // Converts the window to pixels inside the visible strip. Example: left 2000, right 8000,
        // scrollPos 0, 0.067 px/ms and MARGIN 100 give start 233 and end 633. Until initEditVideo
        // sets averagePxMs, both ends equal MARGIN.
        int start = (int) (MARGIN + (leftProgress - scrollPos) * averagePxMs);
        int end = (int) (MARGIN + (rightProgress - scrollPos) * averagePxMs);
        // The duration is rightProgress - leftProgress milliseconds, so the indicator crosses the
        // window in real playback time.
        animator = ValueAnimator.ofInt(start, end).setDuration((rightProgress - scrollPos) - (leftProgress - scrollPos));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                layoutParams.leftMargin = (int) animation.getAnimatedValue();
                mIvPosition.setLayoutParams(layoutParams);
            }
        });
        animator.start();
    }

}
