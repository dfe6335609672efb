/*
 * Lets the user pick a cover for a video, either as the frame at the left edge of a chosen range
 * or as an uploaded, cropped picture, and returns the uploaded image's info to the caller.
 * onCreate runs initPath, initViewModel and initView in that order, and the MediaPlayer is only
 * built once the SurfaceView's surface exists. Scrolling the thumbnail strip and dragging the
 * RangeSeekBar both update leftProgress/rightProgress and seek the preview. The picker and crop
 * screens report back through onActivityResult, which sets mLocalPath. The confirm button uploads
 * through UploadViewModel, whose observer ends the screen with RESPONSE_ADD_VIDEO_COVER.
 */
package com.lorroro.m.ui.publish.video.trim

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.PicEntity
import com.entity.UploadImgInfo
import com.entity.UploadInfoData
import com.entity.UploadPicInfo
import com.entity.VideoCover
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.account.api.hasPermission
import com.lorroro.analysis.gio.GioApi
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.base.utils.LogUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityTrimVideoCoverBinding
import com.lorroro.m.multimedia.activity.ChoosePhotoEntryParams
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.publish.video.LoadingDialog
import com.lorroro.m.ui.publish.video.VideoThumbSpacingItemDecoration
import com.lorroro.m.ui.publish.video.RangeSeekBar
import com.lorroro.m.ui.publish.video.util.ThumbnailSaver
import com.lorroro.m.ui.publish.video.util.VideoDraftUtil
import com.lorroro.m.ui.publishPhoto.upload.UploadViewModel
import com.lorroro.m.ui.publishPhoto.upload.uploadSinglePic
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.multimedia2.entity.LocalMedia
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.yalantis.ucrop.model.CropCompletedInfo
import java.io.File
import java.io.IOException
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/publish/trim_video_cover")
class VideoCoverActivity : BaseLifyCycleActivity() {

    /**
     * Provides the duration limits, segment layout, thumbnail generation and frame extraction used
     * by this screen.
     */
    private val trimViewModel: TrimViewModel by viewModels()
    /**
     * Runs the single-picture upload; its result comes back through photoUploadEvent, observed in
     * initViewModel.
     */
    private val uploadViewModel: UploadViewModel by viewModels()
    private val viewBinding by lazy {
        ActivityTrimVideoCoverBinding.inflate(layoutInflater)
    }

    /**
     * Pixel width of the visible thumbnail strip, set in initView from screen width and the upload
     * permission.
     */
    private var mMaxWidth: Int = 0


    @kotlin.jvm.JvmField
    @Autowired
    var videoData: LocalMedia? = null

    @kotlin.jvm.JvmField
    @Autowired
    var videoCover: VideoCover? = null      // 附加的封面配置信息


    /**
     * Created in surfaceCreated and released and nulled in surfaceDestroyed, so it is null
     * whenever no surface exists.
     */
    private var mMediaPlayer: MediaPlayer? = null
    private var mVideoPath: String? = null
    private var duration: Long = 0
    /**
     * leftProgress and rightProgress are absolute positions in the video in milliseconds:
     * scrollPos plus the seek bar's selected values.
     */
    private var leftProgress: Long = 0
    private var rightProgress: Long = 0
    /**
     * Millisecond offset of the scrolled thumbnail strip, added to the seek bar values to get
     * video positions.
     */
    private var scrollPos: Long = 0
    private var averageMsPx: Float = 0.toFloat()//每px所占用的ms毫秒
    private var averagePxMs: Float = 0.toFloat()//每毫秒所占的px
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    /**
     * Size the preview was laid out at, passed to the crop screen so a custom cover matches the
     * preview's aspect.
     */
    private var cropWidth: Float = 0.toFloat()
    private var cropHeight: Float = 0.toFloat()
    private var isSeeking: Boolean = false
    internal var adapter: TrimVideoAdapter? = null

    private var animator: ValueAnimator? = null

    /**
     * Path of a user-supplied cover; empty or null means the cover will be taken from a video
     * frame.
     */
    private var mLocalPath: String? = null
    private var picEntity: PicEntity? = null

    /** 	 * 解决滑动冲突 */
    private var mScaledTouchSlop: Int = 0
    /** 	 * 滑动距离 */
    private var lastScrollX: Int = 0
    private var isOverScaledTouchSlop: Boolean = false // 是否超过了滑动阈值


    private var seekBar: RangeSeekBar? = null

    /**     * SurfaceView初始化回调     */
    private val callback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(surfaceHolder: SurfaceHolder) {//SurfaceView创建
            try {
                // Exceptions are only printed, so a video that fails to prepare leaves the screen
                // without a preview.
                initMediaPlayer(surfaceHolder)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        override fun surfaceChanged(surfaceHolder: SurfaceHolder, i: Int, i1: Int, i2: Int) {//SurfaceView改变

        }

        override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {//SurfaceView销毁
            // The player is bound to this surface, so it is released with it and rebuilt in
            // surfaceCreated.
            mMediaPlayer?.release()
            mMediaPlayer = null
        }
    }

    /**     * 初始化MediaPlayer     *     * @param surfaceHolder     * @throws IOException     */
    @Throws(IOException::class)
    private fun initMediaPlayer(surfaceHolder: SurfaceHolder) {
        mMediaPlayer = MediaPlayer()
        mMediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
        mMediaPlayer?.setDataSource(mVideoPath)
        mMediaPlayer?.setDisplay(surfaceHolder)
        mMediaPlayer?.setLooping(true)
        // Fits the video inside layoutSurfaceView keeping its ratio: a 1920x1080 video (1.78) in a
        // 1080x1500 box (0.72) is wider, so it gets 1080x607; a taller video fills the height
        // instead.
        mMediaPlayer?.setOnPreparedListener { mp ->
            val lp = viewBinding.surfaceView.layoutParams
            videoWidth = mp.videoWidth
            videoHeight = mp.videoHeight
            val videoProportion = videoWidth.toFloat() / videoHeight.toFloat()
            val screenWidth = viewBinding.layoutSurfaceView.width
            val screenHeight = viewBinding.layoutSurfaceView.height
            val screenProportion = screenWidth.toFloat() / screenHeight.toFloat()
            if (videoProportion > screenProportion) {
                lp.width = screenWidth
                lp.height = (screenWidth.toFloat() / videoProportion).toInt()
            } else {
                lp.width = (videoProportion * screenHeight.toFloat()).toInt()
                lp.height = screenHeight
            }
            cropWidth = lp.width.toFloat()
            cropHeight = lp.height.toFloat()
            viewBinding.surfaceView.layoutParams = lp
            // The overlay image for a custom cover gets the same size so it covers the preview
            // exactly.
            viewBinding.ivView.layoutParams = lp
        }
        // prepare() is synchronous, so the prepared listener has run and the size is known before
        // the seek to the start.
        mMediaPlayer?.prepare()
        mMediaPlayer?.seekTo(0)
    }

    /**     * 跳转到选择封面图片界面     */
    private fun setCover() {
        ApiProxyFactory.getProxy(GioApi::class.java).trackBasicEvent("video_Upload_the_cover")
        // Opens the picker for one picture, with cropping on and the camera off; the result
        // arrives in onActivityResult under PARAM_SET_COVER.
        var entryParams = ChoosePhotoEntryParams(1, "下一步")
        entryParams.isCameraEnabled = false
        entryParams.isCropEnabled = true
        entryParams.type = 0
        entryParams.isOriginalEnabled = true
        entryParams.isPreviewEnabled = false
        RouteNavigator.openChoosePhoto(pre_page, entryParams, this, null, PARAM_SET_COVER)

    }

    private fun setCover(uploadImgInfo: UploadImgInfo?) {
        // Without an ori_pic_id nothing happens and the screen stays open.
        if (uploadImgInfo == null || uploadImgInfo.ori_pic_id == null) return

        var intent = Intent()
        intent.putExtra("entryParams", uploadImgInfo)
        // The caller reads the uploaded image info from the "entryParams" extra under result code
        // RESPONSE_ADD_VIDEO_COVER.
        setResult(RESPONSE_ADD_VIDEO_COVER, intent)
        finish()
    }


    /**     * 改变封面     */
    private fun changeCover() {
        // Clearing the path drops the custom cover, so showCoverInfo returns the screen to frame
        // selection.
        picEntity = null
        mLocalPath = ""
        showCoverInfo()
    }

    /**     * 初始化截取控件     *     * @param media     */
    private fun createSeekBar(media: LocalMedia) {
        // When the video is segmented the bar spans only the maximum trim duration; otherwise it
        // spans the whole video.
        val duration = if (trimViewModel.isSegmented) {
            TrimViewModel.maxTrimDuration
        } else media.duration
        seekBar = RangeSeekBar(this, 0L, duration)
        seekBar?.selectedMinValue = 0
        seekBar?.selectedMaxValue = media.duration
        // Keeps the two thumbs at least TrimViewModel.minTrimDuration apart.
        seekBar?.setMin_cut_time(TrimViewModel.minTrimDuration)//设置最小裁剪间距
        seekBar?.setNotifyWhileDragging(true)
        seekBar?.setOnRangeSeekBarChangeListener(mOnRangeSeekBarChangeListener)
        viewBinding.idSeekBarLayout.addView(seekBar)
    }

    /**     * 裁剪监听     */
    private val mOnRangeSeekBarChangeListener = RangeSeekBar.OnRangeSeekBarChangeListener { _, minValue, maxValue, action, isMin, pressedThumb ->
        leftProgress = scrollPos + minValue
        rightProgress = scrollPos + maxValue
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                isSeeking = false
                videoPause()
            }
            MotionEvent.ACTION_MOVE -> {
                isSeeking = true
                // While dragging, the preview follows whichever thumb is held; clearing mLocalPath
                // means the confirm button will take a frame instead of a custom cover.
                mMediaPlayer!!.seekTo(if (pressedThumb == RangeSeekBar.Thumb.MIN) leftProgress.toInt() else rightProgress.toInt())
                mLocalPath = ""
            }
            MotionEvent.ACTION_UP -> {
                isSeeking = false
                // On release the preview returns to the left thumb, which is the frame used as the
                // cover.
                mMediaPlayer!!.seekTo(leftProgress.toInt())
            }
        }
    }

    /**     * RecyclerView滑动监听     */
    private val mOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> isSeeking = false
                else -> {
                    isSeeking = true
                    // Playback is only paused once a scroll has gone past the touch slop, as
                    // tracked in onScrolled.
                    if (isOverScaledTouchSlop) {
                        videoPause()
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            isSeeking = false
            val scrollX = getScrollXDistance()
            // lastScrollX only moves once the slop is exceeded, so small moves add up until they
            // pass it.
            if (abs(lastScrollX - scrollX) < mScaledTouchSlop) {
                isOverScaledTouchSlop = false
                return
            }
            isOverScaledTouchSlop = true
            // When the strip rests at its start, the first item sits MARGIN px in from the edge
            // and scrollX is -MARGIN, which maps to offset 0.
            if (scrollX == -MARGIN) {
                scrollPos = 0
                seekBar?.let { leftProgress = scrollPos + it.selectedMinValue }
                seekBar?.let { rightProgress = scrollPos + it.selectedMaxValue }
            } else {
                videoPause()
                isSeeking = true
                // Converts the scrolled pixels to milliseconds: with 50 ms per px, MARGIN 54 and
                // scrollX 100, scrollPos = 50 * 154 = 7700 ms.
                scrollPos = (averageMsPx * (MARGIN + scrollX)).toLong()
                leftProgress = scrollPos + seekBar!!.selectedMinValue
                rightProgress = scrollPos + seekBar!!.selectedMaxValue
                // Keeps the selected range within MAX_CUT_DURATION after adding the offset.
                if (rightProgress - leftProgress > MAX_CUT_DURATION) {
                    rightProgress = leftProgress + MAX_CUT_DURATION
                }
                mMediaPlayer!!.seekTo(leftProgress.toInt())
            }
            lastScrollX = scrollX
        }

    }

    /**     * 获取递增的滑动距离     */
    private fun getScrollXDistance(): Int {
        // Works out the strip's scroll offset from the first visible item, since RecyclerView
        // gives no absolute offset; all items are taken to be as wide as that one.
        val layoutManager = viewBinding.videoThumbListview!!.layoutManager
        val position = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val firstVisibleChildView = layoutManager.findViewByPosition(position)!!
        val itemWidth = firstVisibleChildView.width
        val currentPos = position * itemWidth
        val offset = firstVisibleChildView.left

        // Example: item 3 visible, 100 px wide, its left edge at -20 gives 300 + 20 = 320 px
        // scrolled.
        return currentPos - offset
    }

    private fun videoProgressUpdate() {
        val currentPosition = mMediaPlayer!!.currentPosition.toLong()
        val match: Boolean = currentPosition < rightProgress && (currentPosition >= lastPosition || lastPosition == -1L)
        if (match) {
            lastPosition = currentPosition
        } else {
            mMediaPlayer!!.seekTo(leftProgress.toInt())
            viewBinding.positionIcon!!.clearAnimation()
            if (animator != null && animator!!.isRunning) {
                animator!!.cancel()
            }
            anim()
            lastPosition = currentPosition
        }
    }

    private var lastPosition: Long = -1

    /**     * 裁剪进度指示器动画     */
    private fun anim() {
        if (viewBinding.positionIcon!!.visibility == View.GONE) {
            viewBinding.positionIcon!!.visibility = View.VISIBLE
        }
        val positionIconParams = viewBinding.positionIcon!!.layoutParams as FrameLayout.LayoutParams

        val startPosition = (MARGIN + (leftProgress - scrollPos) * averagePxMs).toInt()
        val endPosition = (MARGIN + (rightProgress - scrollPos) * averagePxMs).toInt()
        animator = ValueAnimator.ofInt(startPosition, endPosition).setDuration(rightProgress - scrollPos - (leftProgress - scrollPos))
        animator?.interpolator = LinearInterpolator()
        animator?.addUpdateListener { animation ->
            positionIconParams.leftMargin = animation.animatedValue as Int
            viewBinding.positionIcon!!.layoutParams = positionIconParams
        }
        animator?.start()
    }


    /**     * 暂停     */
    private fun videoPause() {
        // Stops playback and hides and stops the position indicator; called on drag start, on
        // scrolling and in onPause.
        isSeeking = false
        if (mMediaPlayer?.isPlaying == true) {
            mMediaPlayer?.pause()
        }
        if (viewBinding.positionIcon!!.visibility == View.VISIBLE) {
            viewBinding.positionIcon!!.visibility = View.GONE
        }
        viewBinding.positionIcon!!.clearAnimation()
        if (animator != null && animator!!.isRunning) {
            animator!!.cancel()
        }
    }


    /**     * 初始化     */
    private fun initView() {
        // These companion values are static, so the values set here outlast this instance; the
        // minimum becomes 100 ms.
        MIN_CUT_DURATION = 1000L / 10
        MAX_CUT_DURATION = TrimViewModel.maxTrimDuration
        // Minimum movement before a strip scroll is treated as a real scroll in onScrolled.
        mScaledTouchSlop = ViewConfiguration.get(this).scaledTouchSlop
        viewBinding.tvTrim.setOnClickListener {
            LoadingDialog.showLoadingWithMessage(this, "正在处理")
            // With no custom cover, the frame at leftProgress is saved and uploaded; if no frame
            // could be read, an empty path is uploaded.
            if (TextUtils.isEmpty(mLocalPath)) { // 截取
                val bitmap: Bitmap? = trimViewModel.getFrameAt(leftProgress)
                val path = if (bitmap == null || bitmap.isRecycled) {
                    ""
                } else {
                    val coverImg = "thumb_cover"
                    val path = ThumbnailSaver.saveThumbnail(coverImg, bitmap)
                    //保存完释放Bitmap
                    bitmap.recycle()
                    path
                }
                upload(path, false)
            } else { // 自定义的封面
                // A custom cover equal to the one passed in needs no upload, so the screen closes
                // without setting a result.
                if (TextUtils.equals(mLocalPath, videoCover?.filePath)) { // 未改
                    finish()
                } else {
                    upload(mLocalPath, true)
                }
            }
        }
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        viewBinding.ivCover.setOnClickListener {
            setCover()
        }
        viewBinding.ivChange.setOnClickListener {
            changeCover()
        }
        viewBinding.videoThumbListview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // Users with this permission also get the upload-cover button, so the strip is narrower
        // and holds 6 thumbnails instead of 7.
        if (hasPermission("user_permission_upload_video_cover_401")) {
            mMaxWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(88f)
            MAX_COUNT_RANGE = 6
        } else {
            mMaxWidth = DisplayUtils.getScreenWidth() - MARGIN * 2
            MAX_COUNT_RANGE = 7
        }

        showCoverInfo()
        // Each thumbnail is the strip width divided by the count, for example 972 px / 7 = 138 px.
        adapter = TrimVideoAdapter(this, mMaxWidth / if (hasPermission("user_permission_upload_video_cover_401")) 6 else 7)
        viewBinding.videoThumbListview.adapter = adapter
        viewBinding.videoThumbListview.addOnScrollListener(mOnScrollListener)
        var videoData = this.videoData

        videoData?.let {
            // The item decoration spaces the thumbnails by the segment layout TrimViewModel
            // computes for this duration.
            viewBinding.videoThumbListview.addItemDecoration(VideoThumbSpacingItemDecoration(TrimViewModel.horizontalPadding, trimViewModel.computeSegments(it.duration)))
            // Milliseconds per pixel of the strip: for example 60000 ms over a 1200 px segment
            // width gives 50 ms per px, used by the scroll listener.
            averageMsPx = it.duration * 1f / trimViewModel.segmentWidth * 1f
            trimViewModel.createThumbnails(it.realPath, VideoDraftUtil.getSaveEditThumbnailDir(this), 0, it.duration)
            createSeekBar(it)
            leftProgress = 0
            rightProgress = if (trimViewModel.isSegmented) {
                MAX_CUT_DURATION
            } else it.duration
            // Pixels per millisecond in the visible range, for example 972 px / 15000 ms = 0.0648.
            averagePxMs = mMaxWidth * 1f / (rightProgress - leftProgress)
        }
        // The player is created only when this callback reports the surface as ready.
        viewBinding.surfaceView.holder.addCallback(callback)
    }

    private fun initViewModel() {
        // The loading dialog shown by the confirm button is closed whatever the upload result;
        // code 1 means success, and any other code shows its message.
        uploadViewModel.photoUploadEvent.observe(this, { uploadImgInfo ->
            LoadingDialog.dismissLoading()
            if (uploadImgInfo.code == 1) {
                setCover(uploadImgInfo.uploadImgInfoSingle)
            } else {
                ToastUtil.showToastText(this, uploadImgInfo.msg)
            }
        })
        lifecycleScope.launch(Dispatchers.Main) {
            // Thumbnails produced by TrimViewModel.createThumbnails are added to the strip as they
            // arrive.
            trimViewModel.editInfoFlow.collect {
                adapter?.addVideo(it)
            }
        }
    }

    private fun showCoverInfo() {
        // An empty path means frame selection: the strip and cover button are active and no
        // overlay image is shown.
        if (TextUtils.isEmpty(mLocalPath)) {
            if (hasPermission("user_permission_upload_video_cover_401")) {
                viewBinding.tvGuide.text = "上传或滑动可选择一张封面"
                viewBinding.rlAddCover.visibility = View.VISIBLE
            } else {
                viewBinding.tvGuide.text = "按住滑动可选择一张封面"
                viewBinding.rlAddCover.visibility = View.GONE
            }
            viewBinding.ivView.visibility = View.GONE
            viewBinding.ivCover.isEnabled = true
            viewBinding.ivChange.visibility = View.GONE
            viewBinding.vLock.visibility = View.GONE

            viewBinding.flScroll.isEnabled = true
            viewBinding.ivView.visibility = View.GONE
            BaseHhzImageLoader.loadResourceImage(viewBinding.ivCover, R.mipmap.ic_change_video_cover_add)
        } else {
            // A custom cover is drawn over the preview and vLock swallows every touch, so the
            // strip cannot pick a frame until the cover is removed with ivChange.
            if (hasPermission("user_permission_upload_video_cover_401")) {
                viewBinding.tvGuide.text = "删除上传的封面后，可滑动选择封面"
                viewBinding.rlAddCover.visibility = View.VISIBLE
                BaseHhzImageLoader.loadImageWithCache(viewBinding.ivCover, mLocalPath, false)
                BaseHhzImageLoader.loadImageWithCache(viewBinding.ivView, mLocalPath, false)

                viewBinding.ivChange.visibility = View.VISIBLE
                viewBinding.ivView.visibility = View.VISIBLE
                viewBinding.ivCover.isEnabled = false
                viewBinding.vLock.visibility = View.VISIBLE
                viewBinding.vLock.setOnTouchListener { _, _ -> true }
                viewBinding.flScroll.isEnabled = false
            } else {
                // Without the permission only the hint and upload area change; the preview and
                // strip are left as they are.
                viewBinding.tvGuide.text = "按住滑动可选择一张封面"
                viewBinding.rlAddCover.visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == PARAM_SET_COVER) {
            // The picker returns a list; only its first item is used, and only if it is an image
            // with a real path.
            if (data!!.hasExtra("result_data_mutipart_pic_list")) {
                val sdkList = data.getParcelableArrayListExtra<LocalMedia>("result_data_mutipart_pic_list") ?: return
                if (sdkList.size <= 0) return
                val localMedia = sdkList[0]
                if (localMedia.isImage) {
                    if (TextUtils.isEmpty(localMedia.realPath)) return
                    picEntity = PicEntity()
                    picEntity?.picFileInfo = UploadPicInfo()
                    picEntity?.picFileInfo?.filePath = localMedia.realPath
                    // The crop path starts out as the original file and is replaced when the crop
                    // screen returns.
                    picEntity?.picFileInfo?.corpPath = picEntity?.picFileInfo?.filePath
                    picEntity?.let {
                        crop(it)
                    }
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == PARAM_EDIT) {
            // The crop result replaces the crop geometry and paths, and the cropped output file
            // becomes the custom cover.
            var result = data!!.getParcelableExtra<CropCompletedInfo>("CropInfo") ?: return
            picEntity?.cropCompletedInfo = result
            picEntity?.picFileInfo?.x = result.offsetX
            picEntity?.picFileInfo?.y = result.offsetY
            picEntity?.picFileInfo?.w = result.imageWidth
            picEntity?.picFileInfo?.h = result.imageHeight
            picEntity?.picFileInfo?.angel = result.angle.toInt()
            picEntity?.picFileInfo?.filePath = result.inputUri.toString()
            picEntity?.picFileInfo?.corpPath = result.outputUri.path
            mLocalPath = picEntity?.picFileInfo?.corpPath
            LogUtils.verbose("devuser", "file:" + result.inputUri.path + "crop:" + result.outputUri.path)
            showCoverInfo()
        }
    }

    private fun crop(entry: PicEntity) {
        // The crop output goes to a new cache file named with the current time in seconds.
        val src = Uri.fromFile(File(AppConstants.CACHE_DIR + "/corp" + System.currentTimeMillis() / 1000))
        val source = Uri.fromFile(File(entry.picFileInfo.filePath))
        LogUtils.verbose("devuser", "cropWidth" + cropWidth + "cropHeight" + cropHeight)
        // The preview size is passed so the crop follows the preview's aspect; any earlier crop
        // info on the entry is passed back as well.
        RouteNavigator.openCropPhoto(VideoCoverActivity::class.java.simpleName, this, source, src, cropWidth, cropHeight, entry.cropCompletedInfo, PARAM_EDIT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // initPath must run before initView, since showCoverInfo reads mLocalPath and the surface
        // callback reads mVideoPath.
        initPath()
        initViewModel()
        initView()
    }

    private fun initPath() {
        videoData?.let {
            mVideoPath = it.realPath
        }
        // A default VideoCover lets the confirm button compare against videoCover?.filePath
        // without a null check on the object.
        if (videoCover == null) {
            videoCover = VideoCover()
        }
        // A cover passed in is only treated as a custom cover when it has both a local file and a
        // remote URL.
        if(videoCover?.filePath.isNullOrEmpty().not() && videoCover?.fileUrl.isNullOrEmpty().not()){
            mLocalPath = videoCover?.filePath
        }
    }

    override fun onDestroy() {
        LoadingDialog.dismissLoading()
        animator?.cancel()
        mMediaPlayer?.release()
        trimViewModel.release2()
        viewBinding.videoThumbListview.removeOnScrollListener(mOnScrollListener)

        // Removes the trimmed-video draft directory as the screen closes.
        val dir = VideoDraftUtil.getDraftDir(this, "small_video/trimmedVideo")
        if (dir.isNullOrEmpty().not()) {
            VideoDraftUtil.deleteFile(File(dir))
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        videoPause()
    }

    override fun onResume() {
        super.onResume()
        // Shows the selected cover frame again on return; nothing happens while the player is
        // null.
        mMediaPlayer?.seekTo(leftProgress.toInt())
    }

    fun upload(filePath: String?, isUserCover: Boolean) {
        // Local value, separate from the picEntity field; the path may be empty when no frame was
        // read.
        val picEntity = UploadPicInfo()
        picEntity.filePath = filePath
        // The upload runs on the IO dispatcher, and its result reaches the photoUploadEvent
        // observer set in initViewModel.
        CoroutineScope(Dispatchers.IO).launch {
            uploadViewModel.uploadSinglePic(picEntity)
        }
    }


    companion object {
        const val PARAM_VIDEO_COVER = "videoCover"  // 附加的封面配置信息
        const val PARAM_VIDEO_DATA = "videoData"

        /**
         * Request codes for the crop screen (PARAM_EDIT) and the picker (PARAM_SET_COVER), matched
         * in onActivityResult.
         */
        private const val PARAM_EDIT = 11
        const val PARAM_SET_COVER = 10
        const val RESPONSE_ADD_VIDEO_COVER = 110
        private var MIN_CUT_DURATION = 1000L// 最小剪辑时间1s
        private var MAX_CUT_DURATION = AppConstants.MAX_CUT_SECONDS * 1000L//视频最多剪切多长时间
        /**
         * Computed once when the class is loaded; also the start offset that onScrolled compares
         * scrollX against.
         */
        private val MARGIN = DisplayUtils.dipToPxSystem(18f)                   //左右两边间距
        private var MAX_COUNT_RANGE = 7       //seekBar的区域内一共有多少张图
    }
}
