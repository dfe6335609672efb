/*
 * Lets the user pick a video cover, either by uploading a cropped image or by choosing a frame
 * range on a scrollable thumbnail strip with a range seek bar, and returns the uploaded cover's
 * info as the activity result. onCreate reads the video path and any existing cover, then initView
 * picks a trim backend. That backend's listener, on onTrimStart, reads the duration and builds the
 * seek bar and the frame extraction. Scroll and thumb events keep leftProgress and rightProgress
 * in source-video milliseconds and seek the MediaPlayer, which is created once the SurfaceView's
 * surface exists. Confirming either uploads the cropped image, or trims the range and uploads the
 * frame at leftProgress; a failed trim switches backend once and retries.
 */
package com.lorroro.m.ui.publish.video.trimCover;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.AppInfo;
import com.entity.PicEntity;
import com.entity.UploadImgInfo;
import com.entity.UploadPicInfo;
import com.entity.VideoCover;
import com.entity.VideoEditInfo;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.base.utils.LogUtil;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.config.AppConfigManager;
import com.lorroro.m.databinding.ActivityTrimVideoCoverBinding;
import com.lorroro.m.multimedia.activity.ChoosePhotoActivity;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.publish.video.LoadingDialog;
import com.lorroro.m.ui.publish.video.VideoThumbSpacingItemDecoration;
import com.lorroro.m.ui.publish.video.trimVideo.AliyunTrimVideoFactory;
import com.lorroro.m.ui.publish.video.trimVideo.LocalTrimVideoFactory;
import com.lorroro.m.ui.publish.video.trimVideo.TrimVideoFactory;
import com.lorroro.m.ui.publish.video.util.BitmapStorage;
import com.lorroro.m.ui.publish.video.util.FrameExtractThread;
import com.lorroro.m.ui.publish.video.util.FrameRetriever;
import com.lorroro.m.ui.publish.video.util.StorageUtils;
import com.lorroro.m.ui.publishPhoto.UploadViewModel;
import com.lorroro.m.ui.viewModel.UploadPicViewModel;
import com.lorroro.m.utils.AppConstants;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.multimedia2.entity.LocalMedia;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.yalantis.ucrop.model.CropCompletedInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 视频封面选择页面：上传图片或滑动视频帧选择封面
 */
@Route(path = "/publish/trim_video_cover")
public class TrimVideoCoverActivity extends BaseLifyCycleActivity {
    /**
     * Request code for the photo chooser; setCover() passes the literal 10, which onActivityResult
     * matches against this constant.
     */
    public static final int PARAM_SET_COVER = 10;
    public static final String PARAM_VIDEO_COVER = "videoCover";
    public static final String PARAM_VIDEO_DATA = "videoData";
    /**
     * Request code for the crop screen started by crop(); its result carries the "CropInfo" extra.
     */
    private static final int PARAM_EDIT = 11;
    /**
     * Result code set only when an upload returns a non-empty ori_pic_id; otherwise the activity
     * finishes without setting a result.
     */
    public static final int RESPONSE_ADD_VIDEO_COVER = 110;
    /**
     * 18dp in pixels, the inset before the first thumbnail, which is why an unscrolled strip
     * reports a scroll distance of -MARGIN.
     */
    private static final int MARGIN = DisplayUtils.dp2px(JApplication.getInstance().getAppContext(), 18f);
    /**
     * Static, so it is shared by all instances; initView lowers it to 100 ms, and trimmerVideo
     * uses it as the shortest allowed range.
     */
    private static long MIN_CUT_DURATION = 1000L;
    /**
     * Also static; initEditVideo overwrites it with the measured video duration, and both the
     * scroll listener and trimmerVideo clamp the range length to it.
     */
    private static long MAX_CUT_DURATION = AppConstants.MAX_VIDEO_DURATION_SEC * 1000L;
    /**
     * Number of thumbnails spanning mMaxWidth; initView sets it to 6 or 7 from the is401() flag,
     * before initEditVideo uses it for the thumb count and the frame width.
     */
    private static int MAX_COUNT_RANGE = 7;
    ActivityTrimVideoCoverBinding binding;

    private TrimVideoFactory trimVideoFactory;
    private RangeSeekBar seekBar;
    private TrimCoverVideoAdapter videoEditAdapter;
    /**
     * Read from the "videoData" intent extra; onCreate requires its real path to play and trim.
     */
    @Autowired
    LocalMedia videoData;
    /**
     * Cover passed in by the caller; onCreate replaces null with an empty VideoCover, and treats
     * its filePath as the current cover only when fileUrl is also set.
     */
    @Autowired
    VideoCover videoCover;
    private int mScaledTouchSlop;
    private MediaPlayer mMediaPlayer;
    private ValueAnimator animator;
    private FrameExtractThread mExtractFrameWorkThread;
    /**
     * Millisecond offset of the thumbnail strip's scroll, added to the seek bar values to get
     * positions in the source video.
     */
    private long scrollPos = 0;
    private String mVideoPath;
    private int mMaxWidth;
    /**
     * Empty means the cover comes from a video frame; non-empty is a cropped image path that the
     * confirm button uploads.
     */
    private String mLocalPath; // 本地封面路径
    /**
     * Trim output file chosen by trimmerVideo and registered with the media scanner on completion.
     */
    private String mOutputVideoPath;
    private long duration;
    /**
     * Frame thumbnail cache directory, deleted in onDestroy.
     */
    private String OutPutFileDirPath;
    private float averageMsPx;//每px所占的毫秒
    private int lastScrollX;
    private float averagePxMs;//每毫秒所占的px
    private boolean isSeeking;
    private boolean isOverScaledTouchSlop;//是否进行滚动
    /**
     * Selected range start and end, in milliseconds of the source video, each being a seek bar
     * value plus scrollPos.
     */
    private long leftProgress;
    private long rightProgress;
    /**
     * Video size read in onPrepared and passed on to trimSegment.
     */
    private int videoWidth;
    private int videoHeight;
    private UiMessageHandler mUIHandler;
    /**
     * Preview surface size set in onPrepared and handed to the crop screen; it stays 0 until the
     * player is prepared.
     */
    private float cropWidth = 0;
    private float cropHeight = 0;
    private static LocalMedia cropData = null;
    private PicEntity picEntity;
    /**
     * Creates the MediaPlayer when the SurfaceView's surface is created, so setDisplay gets a live
     * holder; surface changes and destruction are ignored.
     */
    private SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            initMediaPlayer(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

        }
    };
    private UploadViewModel uploadViewModel;
    /**
     * Any non-idle scroll state counts as seeking and, when the last onScrolled went past the
     * touch slop, pauses playback.
     */
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isSeeking = false;
            } else {
                isSeeking = true;
                if (isOverScaledTouchSlop) {
                    videoPause();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            isSeeking = false;
            int scrollX = getScrollXDistance();
            // Moves smaller than the touch slop since the last accepted position are ignored.
            // lastScrollX is not updated for them, so small moves add up until they exceed the
            // slop.
            if (Math.abs(lastScrollX - scrollX) < mScaledTouchSlop) {
                isOverScaledTouchSlop = false;
                return;
            }
            isOverScaledTouchSlop = true;
            // -MARGIN means the strip is unscrolled, so the offset is zero and no pause or seek is
            // needed.
            if (scrollX == -MARGIN) {// 初始状态
                scrollPos = 0;
                leftProgress = seekBar.getSelectedMinValue() + scrollPos;
                rightProgress = seekBar.getSelectedMaxValue() + scrollPos;
            } else {
                videoPause();
                isSeeking = true;
                // Converts the pixels scrolled past the inset into ms. Example: MARGIN 54, scrollX
                // 146 and averageMsPx 20 give (54+146)×20 = 4000 ms, which is added to both
                // thumbs.
                scrollPos = (long) (averageMsPx * (MARGIN + scrollX));
                leftProgress = seekBar.getSelectedMinValue() + scrollPos;
                rightProgress = seekBar.getSelectedMaxValue() + scrollPos;
                // Keeps the range no longer than MAX_CUT_DURATION by moving only its end.
                if (rightProgress - leftProgress > MAX_CUT_DURATION) {
                    rightProgress = leftProgress + MAX_CUT_DURATION;
                }
                mMediaPlayer.seekTo((int) leftProgress);
            }
            lastScrollX = scrollX;
        }

    };
    private boolean hasChangedFactory = false;
    /**
     * Recomputes both positions from the thumb values plus the strip offset on every callback.
     * Dragging a thumb shows that thumb's frame and clears the image cover path, so confirming
     * trims the video instead of uploading an image.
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
                case MotionEvent.ACTION_UP:
                    isSeeking = false;
                    mMediaPlayer.seekTo((int) leftProgress);
                    break;
                default:
                    if (action == MotionEvent.ACTION_MOVE) {
                        isSeeking = true;
                        mMediaPlayer.seekTo((int) (pressedThumb == RangeSeekBar.Thumb.MIN ? leftProgress : rightProgress));
                        mLocalPath = "";
                    }
                    break;
            }
        }
    };

    /**
     * -1 means no position has been seen yet, so the first videoProgressUpdate accepts any
     * position.
     */
    private long lastPosition = -1;
    private Handler handler = new Handler();
    /**
     * Polls playback once a second; videoPause removes it from the handler.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            videoProgressUpdate();
            handler.postDelayed(run, 1000);

        }
    };
    private UploadPicViewModel uploadPicViewModel;

    /**
     * Moves the position marker across the strip from the pixel of leftProgress to the pixel of
     * rightProgress, taking as many ms as the range lasts. Example: MARGIN 54, averagePxMs 0.05,
     * scrollPos 0 and range 2000–6000 move leftMargin from 154 to 354 over 4000 ms.
     */
    private void anim() {
        if (binding.positionIcon.getVisibility() == View.GONE) {
            binding.positionIcon.setVisibility(View.VISIBLE);
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.positionIcon.getLayoutParams();
        animator = ValueAnimator.ofInt((int) (MARGIN + (leftProgress - scrollPos) * averagePxMs), (int) (MARGIN + (rightProgress - scrollPos) * averagePxMs));
        // scrollPos cancels out, so the duration is rightProgress − leftProgress.
        animator.setDuration((rightProgress - scrollPos) - (leftProgress - scrollPos));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {//数值增长
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                params.leftMargin = (int) valueAnimator.getAnimatedValue();
                binding.positionIcon.setLayoutParams(params);
            }
        });
        animator.start();
    }

    /**
     * Drops the chosen image cover and returns the UI to frame selection.
     */
    private void changeCover() {
        picEntity = null;
        mLocalPath = "";
        showCoverInfo();
    }

    /**
     * Allows one backend switch per activity. It returns true only on the first call, which makes
     * onError stop and leave the retry to the new factory.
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

    private void crop(PicEntity picEntity) {

        // The crop output goes to the crop cache dir, named by the current time in seconds; the
        // size passed on is the preview surface measured in onPrepared.
        Uri outUri = Uri.fromFile(new File(AppConstants.CROP_CACHE_DIR + "/corp" + System.currentTimeMillis() / 1000));
        Uri inUri = Uri.fromFile(new File(picEntity.picFileInfo.filePath));
        LogUtil.debug("zouxipu", "cropWidth" + cropWidth + "cropHeight" + cropHeight);
        Router.toCropImage(TrimVideoCoverActivity.class.getSimpleName(), this, inUri, outUri, cropWidth, cropHeight, picEntity.cropCompletedInfo, PARAM_EDIT);
    }

    /**
     * Destroys the current factory and builds the other one: Aliyun when open_aliyun_mod is 1,
     * otherwise local. In every case this is the reverse of initView's choice, so a failing
     * backend gets swapped.
     */
    private void getNewTrimVideoFactory() {
        if (trimVideoFactory != null)
            trimVideoFactory.onDestroy();
        AppInfo mAppinfo = AppConfigManager.getInstance().getAppInfo();
        if (mAppinfo != null && mAppinfo.videoExtendInfo != null) {
            if (mAppinfo.videoExtendInfo.open_aliyun_mod == 1) {
                trimVideoFactory = AliyunTrimVideoFactory.create(this, mVideoPath, new TrimVideoListenerImpl(this));
            } else {
                trimVideoFactory = LocalTrimVideoFactory.create(this, mVideoPath, new TrimVideoListenerImpl(this));
            }
        } else {
            trimVideoFactory = LocalTrimVideoFactory.create(this, mVideoPath, new TrimVideoListenerImpl(this));
        }
    }

    /**
     * Returns the strip's horizontal scroll in px from the first visible item's index and left
     * edge, assuming every item has that item's width. Example: item 2, 100 px wide, with left −30
     * gives 2×100 − (−30) = 230.
     */
    private int getScrollXDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvVideoThumb.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        int itemWidth = firstVisibleChildView.getWidth();
        return (position) * itemWidth - firstVisibleChildView.getLeft();
    }

    /**
     * Runs from onTrimStart once the duration is known. It sets the range bounds, adds the range
     * seek bar, and starts extracting thumbnails for the whole video, which reach the adapter
     * through mUIHandler.
     */
    private void initEditVideo() {
        //init seekBar
        final long mDuration = this.duration;
        // The whole video is the longest allowed selection.
        MAX_CUT_DURATION = mDuration;
        int mThumbsCount = MAX_COUNT_RANGE;

        if (AppConfigManager.getInstance().getAbConfig().is401()) {
            binding.rvVideoThumb.addItemDecoration(new VideoThumbSpacingItemDecoration(0, mThumbsCount));
        } else {
            binding.rvVideoThumb.addItemDecoration(new VideoThumbSpacingItemDecoration(0, mThumbsCount));

        }

        seekBar = new RangeSeekBar(this, 0L, mDuration);
        seekBar.setSelectedMinValue(0L);
        seekBar.setSelectedMaxValue(mDuration);
        seekBar.setMin_cut_time(MIN_CUT_DURATION);//设置最小裁剪时间
        seekBar.setNotifyWhileDragging(true);//如果为true,滑动的时候实时回调
        seekBar.setOnRangeSeekBarChangeListener(mOnRangeSeekBarChangeListener);
        binding.seekBarLayout.addView(seekBar);

        // Example: 14000 ms over 700 px gives 20 ms per px; averagePxMs below is the inverse, 0.05
        // px per ms.
        averageMsPx = duration * 1.0f / mMaxWidth * 1.0f;
        //init data
        OutPutFileDirPath = StorageUtils.getFrameCacheDir(this);
        // Example: 700 px across 7 thumbnails gives frames 100 px wide and 48dp tall.
        int extractW = mMaxWidth / MAX_COUNT_RANGE;//计算每帧缩略图宽度
        int extractH = DisplayUtils.dp2px(this, 48);
        mExtractFrameWorkThread = new FrameExtractThread(extractW, extractH, mUIHandler, mVideoPath, OutPutFileDirPath, 0, mDuration, mThumbsCount);
        mExtractFrameWorkThread.start();

        leftProgress = 0;
        rightProgress = mDuration;
        averagePxMs = (mMaxWidth * 1.0f / mDuration);
    }

    /**
     * Prepares the player synchronously on the video path with looping on and seeks to 0. Any
     * exception is only printed, which leaves mMediaPlayer set but possibly unprepared.
     */
    private void initMediaPlayer(SurfaceHolder holder) {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); //设置多媒体流类型
        try {
            mMediaPlayer.setDataSource(mVideoPath);
            mMediaPlayer.setDisplay(holder);
            mMediaPlayer.setLooping(true);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    ViewGroup.LayoutParams params = binding.surfaceView.getLayoutParams();
                    int videoWidth = mp.getVideoWidth();
                    int videoHeight = mp.getVideoHeight();
                    float videoProportion = (float) videoWidth / (float) videoHeight;
                    int screenWidth = binding.videoLayout.getWidth();
                    int screenHeight = binding.videoLayout.getHeight();
                    float screenProportion = (float) screenWidth / (float) screenHeight;
                    // Fits the video inside videoLayout and keeps its aspect ratio. Example:
                    // 1920×1080 (1.78) in a 1080×1200 layout (0.9) is the wider of the two, so the
                    // surface becomes 1080 wide and 1080/1.78 ≈ 607 tall.
                    if (videoProportion > screenProportion) {
                        params.width = screenWidth;
                        params.height = (int) ((float) screenWidth / videoProportion);
                    } else {
                        params.width = (int) ((float) screenHeight * videoProportion);
                        params.height = screenHeight;
                    }
                    cropWidth = params.width;
                    cropHeight = params.height;
                    binding.surfaceView.setLayoutParams(params);
                    // The cover preview image gets the same box so that it overlays the video
                    // exactly.
                    binding.ivCoverPreview.setLayoutParams(params);

                    TrimVideoCoverActivity.this.videoWidth = videoWidth;
                    TrimVideoCoverActivity.this.videoHeight = videoHeight;
                }
            });
            mMediaPlayer.prepare();
            mMediaPlayer.seekTo(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        MIN_CUT_DURATION = 100;
        // Initial backend choice; getNewTrimVideoFactory builds the opposite one if this one
        // reports an error.
        AppInfo mAppinfo = AppConfigManager.getInstance().getAppInfo();
        if (mAppinfo != null && mAppinfo.videoExtendInfo != null) {
            if (mAppinfo.videoExtendInfo.open_aliyun_mod == 1) {
                trimVideoFactory = LocalTrimVideoFactory.create(this, mVideoPath, new TrimVideoListenerImpl(this));
            } else {
                trimVideoFactory = AliyunTrimVideoFactory.create(this, mVideoPath, new TrimVideoListenerImpl(this));
            }
        } else {
            trimVideoFactory = AliyunTrimVideoFactory.create(this, mVideoPath, new TrimVideoListenerImpl(this));
        }

        mScaledTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        // An image cover is uploaded unless it is the cover the screen was opened with, in which
        // case the activity just finishes. With no image cover, the selected range is trimmed and
        // its first frame is uploaded.
        binding.tvConfirm.setOnClickListener(view -> {

            if (!TextUtils.isEmpty(mLocalPath)) {
                if (TextUtils.equals(mLocalPath, videoCover.filePath)) {
                    finish();
                } else {
                    upload(mLocalPath, true);
                }

            } else {

                trimmerVideo();
            }

        });

        binding.ivBack.setOnClickListener(view -> {
            onBackPressed();
        });
        binding.ivAddCover.setOnClickListener(view -> {
            setCover();
        });
        binding.ivDeleteCover.setOnClickListener((view) -> {
            changeCover();
        });
        binding.rvVideoThumb.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The flag sets the strip width and the thumbs per screen: 88dp of side space and 6
        // thumbs, or MARGIN on both sides and 7 thumbs.
        if (AppConfigManager.getInstance().getAbConfig().is401()) {
            mMaxWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(JApplication.getInstance().getAppContext(), 88f);
            videoEditAdapter = new TrimCoverVideoAdapter(this, (mMaxWidth) / 6);
            MAX_COUNT_RANGE = 6;
        } else {
            mMaxWidth = DisplayUtils.getScreenWidth() - MARGIN * 2;
            videoEditAdapter = new TrimCoverVideoAdapter(this, (mMaxWidth) / 7);
            MAX_COUNT_RANGE = 7;
        }
        // Draws the initial cover state, which onCreate may have set from videoCover.
        showCoverInfo();
        binding.rvVideoThumb.setAdapter(videoEditAdapter);
        binding.rvVideoThumb.addOnScrollListener(mOnScrollListener);
        // Player creation waits for the surface callback.
        binding.surfaceView.getHolder().addCallback(callback);
    }

    /**
     * Two upload routes feed the result. uploadPicViewModel's result goes to setCover(ApiModel,
     * UploadPicInfo), and its errors show a toast. uploadViewModel's success event, which upload()
     * uses, goes to setCover(UploadImgInfo) when its code is 1 and otherwise shows its message.
     */
    private void initViewModel() {
        PublishSubject errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), this);
        uploadPicViewModel = new UploadPicViewModel(errorSubject);
        uploadPicViewModel.uploadResultObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<>(pair -> {
            setCover((ApiModel) pair.first, (UploadPicInfo) pair.second);
        }, SafeConsumer.wrap(throwable -> {
            uploadPicViewModel.handleError(throwable, uploadPicViewModel.uploadErrorObs);
        })));
        uploadPicViewModel.uploadErrorObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(baseResponse1 -> {
            ToastUtil.show(this, "封面上传失败，请重新选择");
        });
        uploadViewModel = new ViewModelProvider(this).get(UploadViewModel.class);
        uploadViewModel.getUploadSuccessEvent().observe(this, uploadEntity -> {
            if (uploadEntity.code == 1) {
                setCover(uploadEntity.uploadImgInfoSingle);
            } else {
                ToastUtil.show(this, uploadEntity.msg);
            }
        });
    }

    /**
     * Registers the trimmed mp4 with the media scanner; with a null callback, completion is not
     * observed.
     */
    private void scanFile() {
        MediaScannerConnection.scanFile(
                JApplication.getInstance().getApplicationContext(),
                new String[]{mOutputVideoPath}, new String[]{"video/mp4"}, null);
    }

    /**
     * Opens the single-image chooser with request code 10, handled as PARAM_SET_COVER in
     * onActivityResult.
     */
    private void setCover() {
        ApiProxyFactory.getProxy(GioApi.class).trackEvent("video_Upload_the_cover");
        ChoosePhotoActivity.EntryParams entryParams = new ChoosePhotoActivity.EntryParams(1, "下一步").setNeedOld(false).setSingleChoose(true).setFromArticle(true).setPublishWhat(0).setIsImage(true).setNeedSelect(false);
        Router.toChoosePhoto(pre_page, entryParams, this, null, 10);

    }

    /**
     * Has two states. With no image cover, the frame strip is usable and the upload area shows
     * only under the is401 flag. With an image cover under that flag, the image fills both
     * previews, and the mask blocks frame picking until the cover is deleted.
     */
    private void showCoverInfo() {
        if (TextUtils.isEmpty(mLocalPath)) {
            if (AppConfigManager.getInstance().getAbConfig().is401()) {
                binding.tvHint.setText("上传或滑动可选择一张封面");
                binding.uploadCoverLayout.setVisibility(View.VISIBLE);

            } else {
                binding.tvHint.setText("按住滑动可选择一张封面");
                binding.uploadCoverLayout.setVisibility(View.GONE);
            }
            binding.ivCoverPreview.setVisibility(View.GONE);
            binding.ivAddCover.setEnabled(true);
            binding.ivDeleteCover.setVisibility(View.GONE);
            binding.maskView.setVisibility(View.GONE);
            binding.selectLayout.setEnabled(true);
            binding.ivCoverPreview.setVisibility(View.GONE);
            BaseHhzImageLoader.loadResource(binding.ivAddCover
                    , R.mipmap.ic_change_video_cover_add);
        } else {
            if (AppConfigManager.getInstance().getAbConfig().is401()) {
                binding.tvHint.setText("删除上传的封面后，可滑动选择封面");
                binding.uploadCoverLayout.setVisibility(View.VISIBLE);
                //预览状态
                BaseHhzImageLoader.loadImage(binding.ivAddCover, mLocalPath, false);
                BaseHhzImageLoader.loadImage(binding.ivCoverPreview, mLocalPath, false);
                binding.ivDeleteCover.setVisibility(View.VISIBLE);
                binding.ivCoverPreview.setVisibility(View.VISIBLE);
                //预览状态
                binding.ivAddCover.setEnabled(false);
                binding.maskView.setVisibility(View.VISIBLE);

                // Returning true consumes every touch that reaches the mask.
                binding.maskView.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }

                });
                binding.selectLayout.setEnabled(false);
            } else {
                binding.tvHint.setText("按住滑动可选择一张封面");
                binding.uploadCoverLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Trims the selected range into a fresh file in the trim dir. The result arrives through
     * TrimVideoListenerImpl, whose onComplete or final onError dismisses the loading dialog.
     */
    private void trimmerVideo() {
        LoadingDialog.show(this, "正在处理", false);
        videoPause();

        File file = new File(StorageUtils.getTrimVideoDir(this));
        File file2 = new File(file, "scale_video_new" + ".mp4");
        int i = 0;
        // Picks the first unused name: scale_video_new.mp4, then scale_video_new1.mp4,
        // scale_video_new2.mp4 and so on.
        while (file2.exists()) {
            i++;
            file2 = new File(file, "scale_video_new" + i + ".mp4");
        }
        mOutputVideoPath = file2.getAbsolutePath();
        // Clamps the range length between MIN_CUT_DURATION and MAX_CUT_DURATION by moving only the
        // end. Example: 3000–3050 with a 100 ms minimum becomes 3000–3100.
        if (rightProgress - leftProgress > MAX_CUT_DURATION) {
            rightProgress = leftProgress + MAX_CUT_DURATION;
        }
        if (rightProgress - leftProgress < MIN_CUT_DURATION) {
            rightProgress = leftProgress + MIN_CUT_DURATION;
        }
        trimVideoFactory.trimSegment(mVideoPath, mOutputVideoPath, leftProgress, rightProgress, videoWidth, videoHeight);
    }

    /**
     * Stops playback and its polling, and hides and stops the position marker; it leaves the
     * player alone when it is null or not playing.
     */
    private void videoPause() {
        isSeeking = false;
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            handler.removeCallbacks(run);
        }
        if (binding.positionIcon.getVisibility() == View.VISIBLE) {
            binding.positionIcon.setVisibility(View.GONE);
        }
        binding.positionIcon.clearAnimation();
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * Restarts the range when playback reaches rightProgress or jumps backward because the looping
     * player wrapped. Example: lastPosition 5000, rightProgress 6000 and current 6100 seek back to
     * leftProgress and restart the marker animation.
     */
    private void videoProgressUpdate() {
        long currentPosition = mMediaPlayer.getCurrentPosition();
        if (currentPosition < rightProgress && (currentPosition >= lastPosition || lastPosition == -1)) {
            lastPosition = currentPosition;
        } else {
            mMediaPlayer.seekTo((int) leftProgress);
            binding.positionIcon.clearAnimation();

            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            anim();

            lastPosition = currentPosition;
        }
    }

    private void videoStart() {
        mMediaPlayer.start();
        binding.positionIcon.clearAnimation();
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        anim();
        handler.removeCallbacks(run);
        handler.post(run);
    }

    /**
     * Used by UiMessageHandler to append extracted frames.
     */
    public TrimCoverVideoAdapter getAdapter() {
        return videoEditAdapter;
    }

    /**
     * An image cover takes two steps. The chooser result (PARAM_SET_COVER) starts a crop of the
     * first picked image. The crop result (PARAM_EDIT) then stores the crop info and makes the
     * crop output the cover path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PARAM_SET_COVER) {
            if (data.hasExtra("result_data_mutipart_pic_list")) {
                ArrayList<LocalMedia> localMedias = data.getParcelableArrayListExtra("result_data_mutipart_pic_list");
                // An empty pick list leaves the cover unchanged.
                if (localMedias.size() <= 0) {
                    return;
                }
                if (localMedias.get(0).isImage() && !TextUtils.isEmpty(localMedias.get(0).getPath())) {

                    picEntity = new PicEntity();
                    picEntity.picFileInfo = new UploadPicInfo();
                    picEntity.picFileInfo.filePath = localMedias.get(0).getPath();
                    picEntity.picFileInfo.corpPath = localMedias.get(0).getPath();
                    crop(picEntity);
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == PARAM_EDIT) {
            CropCompletedInfo mPicEntity = data
                    .getParcelableExtra("CropInfo");
            if (mPicEntity == null) {
                return;
            }

            // Relies on the picEntity set by the chooser step before crop() was started.
            picEntity.cropCompletedInfo = mPicEntity;
            picEntity.picFileInfo.x = mPicEntity.getOffsetX();
            picEntity.picFileInfo.y = mPicEntity.getOffsetY();
            picEntity.picFileInfo.w = mPicEntity.getImageWidth();
            picEntity.picFileInfo.h = mPicEntity.getImageHeight();
            picEntity.picFileInfo.angel = (int) mPicEntity.getAngle();
            picEntity.picFileInfo.filePath = mPicEntity.getInputUri().getPath();
            picEntity.picFileInfo.corpPath = mPicEntity.getOutputUri().getPath();
            // The cropped file, not the original, becomes what the confirm button uploads.
            mLocalPath = picEntity.picFileInfo.corpPath;
            LogUtil.debug("zouxipu", "file:" + mPicEntity.getInputUri().getPath() + "crop:" + mPicEntity.getOutputUri().getPath());
            showCoverInfo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrimVideoCoverBinding.inflate(LayoutInflater.from(this));
        mLocalPath = "";
        setContentView(binding.getRoot());


        // Without a real video path the activity is finished.
        if (videoData != null && !TextUtils.isEmpty(videoData.getRealPath())) {
            mVideoPath = videoData.getRealPath();

        } else {
            finish();
        }
        if (videoCover == null) {
            videoCover = new VideoCover();
        }
        // An existing cover counts only when it has both a local path and a URL; confirming it
        // unchanged just finishes the activity.
        if (!TextUtils.isEmpty(videoCover.filePath) && !TextUtils.isEmpty(videoCover.fileUrl)) {
            mLocalPath = videoCover.filePath;

        }

        // Created on the main thread, so frame messages from FrameExtractThread are handled there.
        mUIHandler = new UiMessageHandler();
        initViewModel();
        initView();
    }

    /**
     * Releases the player, the backend and the extraction thread. It drops pending handler
     * messages so no frame reaches the adapter afterwards, and deletes the frame cache and the
     * small_video/trimmedVideo cache.
     */
    @Override
    public void onDestroy() {
        LoadingDialog.dismiss();
        if (animator != null)
            animator.cancel();
        if (mMediaPlayer != null)
            mMediaPlayer.release();

        if (trimVideoFactory != null)
            trimVideoFactory.onDestroy();
        if (mExtractFrameWorkThread != null)
            mExtractFrameWorkThread.stopExtract();
        binding.rvVideoThumb.removeOnScrollListener(mOnScrollListener);
        mUIHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        if (!TextUtils.isEmpty(OutPutFileDirPath))
            StorageUtils.deleteFile(new File(OutPutFileDirPath));

        String trimPath = StorageUtils.getCachePath(this, "small_video/trimmedVideo");
        if (!TextUtils.isEmpty(trimPath))
            StorageUtils.deleteFile(new File(trimPath));

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPause();
    }

    /**
     * Returns the preview to the range start when the screen comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mMediaPlayer != null)
            mMediaPlayer.seekTo((int) leftProgress);
    }

    /**
     * Sends the upload request through the Schedulers.b() scheduler, and the outcome returns
     * through uploadViewModel's success event observed in initViewModel. isCover is true for a
     * cropped image and false for an extracted frame.
     */
    public void upload(String path, boolean isCover) {
        Schedulers.b().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                UploadPicInfo uploadPicInfo = new UploadPicInfo();
                uploadPicInfo.filePath = path;
                uploadPicInfo.isPicCover = isCover;
                uploadViewModel.uploadPicInfo(uploadPicInfo);
            }
        });
    }

    /**
     * Finishes the activity in both branches. Only a non-empty ori_pic_id sets
     * RESPONSE_ADD_VIDEO_COVER with the data as "entryParams", and for an image cover the local
     * file path is added to that data.
     */
    private void setCover(ApiModel<UploadImgInfo> api, UploadPicInfo pic) {
        LogUtil.debug("zouxipu", "id" + api.data.ori_pic_id);
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(api.data.ori_pic_id)) {
            if (pic.isPicCover)
                api.data.filePath = pic.filePath;
            intent.putExtra("entryParams", api.data);
            setResult(RESPONSE_ADD_VIDEO_COVER, intent);
            finish();
        } else {
            LogUtil.debug("zouxipu", "id为空");
            finish();
        }

    }

    /**
     * Same outcome for uploadViewModel's result; a null info leaves the activity open.
     */
    private void setCover(UploadImgInfo uploadImgInfo) {
        if (uploadImgInfo == null) return;
        LogUtil.debug("zouxipu", "id" + uploadImgInfo.ori_pic_id);
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(uploadImgInfo.ori_pic_id)) {
            intent.putExtra("entryParams", uploadImgInfo);
            setResult(RESPONSE_ADD_VIDEO_COVER, intent);
            finish();
        } else {
            LogUtil.debug("zouxipu", "id为空");
            finish();
        }
    }

    /**
     * Holds the activity through a weak reference, so the callbacks skip their activity work once
     * it has been collected.
     */
    private static class TrimVideoListenerImpl implements TrimVideoFactory.TrimVideoListener {
        private WeakReference<TrimVideoCoverActivity> activityRef;

        public TrimVideoListenerImpl(TrimVideoCoverActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Before a backend switch, this runs the initial setup of duration, seek bar and frames.
         * After a switch, it reissues the pending trim with the new factory. A failure to read the
         * duration shows an unsupported-format toast.
         */
        @Override
        public void onTrimStart() {
            if (activityRef.get() != null) {
                TrimVideoCoverActivity activity = activityRef.get();
                if (activity.hasChangedFactory) {
                    activity.trimVideoFactory.trimSegment(activity.mVideoPath, activity.mOutputVideoPath, activity.leftProgress, activity.rightProgress, activity.videoWidth, activity.videoHeight);
                } else {
                    try {
                        activity.duration = activity.trimVideoFactory.getDuration();
                        activity.initEditVideo();
                    } catch (Exception e) {
                        if (activity != null)
                            ToastUtil.show(activity, "视频格式不支持");
                    }
                }
            }
        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onCancelComplete() {
        }

        /**
         * Grabs the frame at leftProgress from the source video, saves it and uploads it as a
         * non-image cover; if no frame is obtained, the upload gets an empty path. The loading
         * dialog is dismissed even when the activity is gone.
         */
        @Override
        public void onComplete(long duration) {
            TrimVideoCoverActivity activity = activityRef.get();
            if (activity != null) {
                activity.scanFile();
                FrameRetriever retriever = new FrameRetriever(activity.mVideoPath);
                Bitmap bitmap = retriever.getFrameAtTime(activity.leftProgress);
                String path = "";
                if (bitmap != null && !bitmap.isRecycled()) {
                    path = BitmapStorage.saveBitmap("thumb_cover", bitmap);
                    bitmap.recycle();
                }
                retriever.release();
                activity.upload(path, false);

            }

            LoadingDialog.dismiss();
        }

        /**
         * The first error switches backend and returns with the dialog still showing during the
         * retry. Later errors dismiss the dialog, and code -1 skips the failure toast.
         */
        @Override
        public void onError(int code) {
            if (activityRef.get() != null) {
                if (activityRef.get().changeFactory()) {
                    return;
                }
                LoadingDialog.dismiss();
                if (code == -1) {
                    return;
                }
                Toast.makeText(activityRef.get(), "视频裁剪失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Receives messages from FrameExtractThread; what 0 carries one VideoEditInfo thumbnail, which
     * is appended to the adapter.
     */
    private class UiMessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (getAdapter() != null) {
                        VideoEditInfo videoEditInfo1 = (VideoEditInfo) msg.obj;
                        getAdapter().addItem(videoEditInfo1);
                    }
                    break;
                default:
                    break;
            }

        }
    }

}
