/*
 * Shows one full-screen image page that can be zoomed and dragged away to dismiss, with tag
 * markers, a watermark and a save-to-gallery dialog. onCreate reads the page data from the
 * arguments that newInstance writes, and onViewCreated binds the views, wires the click handlers,
 * shows a thumbnail if one fits, then loads the full image. Images are shown in one of two views,
 * the Fresco zoomable view or LargeImageView, and every later step (tag layout, watermark height,
 * drag-dismiss check) reads whichever of the two is visible. Tags and the watermark are laid out
 * only after the image finishes loading, so they can use its final size.
 */
package com.lorroro.piclooker.ui

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Dialog
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.drawable.ProgressBarDrawable
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.view.SimpleDraweeView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.piclooker.R
import com.lorroro.piclooker.entity.ImageTagEntity
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.imageloader.DraggableViewHelper
import com.lorroro.piclooker.ui.sticker.DraggableRootView
import com.lorroro.piclooker.ui.tag.ImageTagItem
import com.lorroro.piclooker.utils.FrescoCacheChecker
import com.lorroro.piclooker.utils.FullSizeUrlChecker
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.piclooker.utils.ScreenUtils
import com.lorroro.base.statusbarHelper.StatusBarHelper
import com.lorroro.piclooker.zoomable.ZoomableTagListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Must be built through newInstance: mImageUrl and mThumbnailImageUrl are lateinit and are only
 * set from the arguments in onCreate, and onViewCreated reads them straight away.
 */
@Instrumented
class HHZSimpleImageFragment : Fragment() {
    /**
     * Host-supplied check. While it returns true, DragDismissLayout is told not to start a
     * drag-to-dismiss gesture.
     */
    private var disableDragDismiss: (() -> Boolean)? = null

    private lateinit var mImageUrl: String
    private lateinit var mThumbnailImageUrl: String
    /**
     * Tag markers to draw over the image. They come from the arguments or from setTagData, and a
     * null or empty list hides the tag layer.
     */
    internal var mTagData: java.util.ArrayList<ImageTagEntity>? = null

    internal var mWaterMark: String? = null

    /**
     * Address used by the built-in download. It is separate from mImageUrl, which is what the host
     * listener receives.
     */
    private var mDownloadImageUrl: String? = null
    /**
     * When true, the dialog also offers the "no watermark" save option.
     */
    private var mIsNoWaterMarkDownLoadPermissions: Boolean = false

    private lateinit var dragDismissLayout: DragDismissLayout
    /**
     * Passed unchanged to DragDismissLayout each time an image view is set up, so they must be set
     * via setDragListener before onViewCreated to take effect.
     */
    private var startDragListener: (() -> Unit)? = null
    private var stopDragListener: (() -> Unit)? = null

    /**
     * When set, it replaces the built-in download. When null, both save buttons fall back to
     * downloadUrlFile.
     */
    private var mDownLoadButtonListener: ((url: String, noWaterMark: Boolean) -> Unit)? = null
    private var mTagClick: ((url: String, tag: ImageTagEntity) -> Unit)? = null
    private lateinit var zoomableImageView: HHZZoomableImageView
    private lateinit var thumbnailImageView: SimpleDraweeView

    internal lateinit var largeImageView: LargeImageView
    private lateinit var tagFootLayout: RelativeLayout
    private lateinit var tagView: DraggableRootView
    private lateinit var tvWaterMark: TextView
    /**
     * Created on the first initTagView call for whichever image view is visible then, and reused
     * by every later layout.
     */
    private var draggableViewHelper: DraggableViewHelper? = null
    /**
     * Last value given to setTagVisible. initTagView applies it when it lays the tags out.
     */
    private var mTagVisible = true
    internal lateinit var progressView: CircleProgress

    /**
     * Mirrors the image's pan and zoom onto tagFootLayout, so the tag markers stay pinned to the
     * same image points while the user zooms.
     */
    private val listener = object : ZoomableTagListener {
        override fun onTranslate(rate: Float, x: Int, y: Int, tx: Int, ty: Int) {
            // Shifts the overlay by the difference between the two offsets, negated. For example,
            // x = 300 and tx = 100 give a translationX of -200.
            tagFootLayout.translationX = -(x - tx).toFloat()
            tagFootLayout.translationY = -(y - ty).toFloat()
        }

        override fun setScale(scale: Float) {
            // Pivot at the top-left corner, so scaling grows the overlay from the same origin the
            // translation offsets are measured from.
            tagFootLayout.pivotX = 0f
            tagFootLayout.pivotY = 0f
            tagFootLayout.scaleX = scale
            tagFootLayout.scaleY = scale
        }
    }

    private fun downloadUrlFile() {
        // Stops quietly when there is no download address or the fragment is no longer attached.
        if (mDownloadImageUrl.isNullOrEmpty()) return
        if (context == null) {
            return
        }

        // The application context is captured up front, so the media scan in the callback does not
        // need this fragment to still be attached.
        val appContext = requireContext().applicationContext
        BaseHhzImageLoader.saveImageToGallery(requireContext(), mDownloadImageUrl, object : BaseHhzImageLoader.DownloadListener {
            override fun onComplete(path: String?, mimeType: String?, length: Long) {
                // Asks the media scanner to index the saved file, so it appears in gallery apps.
                MediaScannerConnection.scanFile(appContext, arrayOf(path), arrayOf(mimeType), null)
                // The callbacks may arrive off the main thread, so the toasts are posted to the UI
                // thread. If the activity is gone by then, no toast is shown.
                activity?.runOnUiThread {
                    ToastUtil.showToastText2("图片已经保存到$path")
                }
            }

            override fun onFail(msg: String?) {
                activity?.runOnUiThread {
                    ToastUtil.showToastText2("图片下载失败！")
                }
            }

            override fun onStart() {

            }

            override fun onProgress(progress: Int) {
            }
        })
    }

    private fun initListener() {
        // A single tap on either image view closes the whole hosting activity, not just this page.
        zoomableImageView.setOnClickListener {
            activity?.finish()
        }

        largeImageView.setOnClickListener {
            activity?.finish()
        }

        // showDownLoadView always returns true, so the long press is consumed and no click follows
        // it.
        zoomableImageView.setOnLongClickListener {
            showDownLoadView()
        }

        largeImageView.setOnLongClickListener {
            showDownLoadView()
        }

        // Tags cannot be dragged here. Only clicks on them are handled.
        tagView.setTouchEnabled(false)
        tagView.setChildClick { view, postion, id ->
            view.getTag(R.id.tag_id)?.let {
                val tagItem = view.getTag(R.id.tag_item) as ImageTagEntity
                mTagClick?.invoke(mImageUrl, tagItem)
            }

        }
    }

    private fun initTagView() {
        // INVISIBLE keeps the layer's layout space when there is no data. A user hide uses GONE
        // instead.
        if (mTagData.isNullOrEmpty()) {
            tagView.visibility = View.INVISIBLE
            return
        } else {
            tagView.visibility = if (mTagVisible) View.VISIBLE else View.GONE
        }

        // The overlay is sized to the image scaled to screen width. For example, an image 800 wide
        // and 1200 high on a 1080-wide screen gives a ratio of 1.5 and a layer height of 1620.
        val imgHeight = BitmapUtils.getImageHeight(mImageUrl).toFloat()
        val imgWidth = BitmapUtils.getImageWidth(mImageUrl).toFloat()

        val ratio = imgHeight / imgWidth

        val width = ScreenUtils.getScreenWidth()
        val height = (width * ratio).toInt()

        // The helper is bound to the view visible on the first call and is kept for the fragment's
        // lifetime.
        if (draggableViewHelper == null) {
            val view : View = if (zoomableImageView.isVisible){
                zoomableImageView
            }else{
                largeImageView
            }
            draggableViewHelper = DraggableViewHelper.createWithSize(tagView, view, width, height)
        }


        // The parent is a RelativeLayout, so the cast holds. Setting the params again makes the
        // new size take effect.
        val params = tagView.layoutParams as RelativeLayout.LayoutParams
        params.width = ScreenUtils.getScreenWidth()
        params.height = height
        tagView.layoutParams = params

        // Clearing first keeps repeated calls (from the load callback and from setTagData) from
        // stacking duplicate markers.
        tagView.removeAllViews()
        mTagData?.forEach {
            val tagItem = ImageTagItem(tagView, it, false)
            tagItem.setTag(R.id.tag_item, it)
            tagItem.setTag(R.id.tag_id, it.eventId)
            // Tags with no name, or with an x or y of -1, get a tag view but are never laid out by
            // the helper.
            if (it.tagName.isNotEmpty() && it.x != -1f && it.y != -1f) {
                draggableViewHelper?.layoutTag(tagItem,
                        it.x,
                        it.y,
                        it.aspect == 0,
                        false)

            }
        }
    }

    private fun initView(view: View) {
        dragDismissLayout = view.findViewById(R.id.drag_dismiss_layout)
        zoomableImageView = view.findViewById(R.id.hhz_zoomable_image_view)
        thumbnailImageView = view.findViewById(R.id.hhz_thumbnail_image_view)
        largeImageView = view.findViewById(R.id.large_image_view)
        tagFootLayout = view.findViewById(R.id.tag_layout)
        tagView = view.findViewById(R.id.rootView)
        tvWaterMark = view.findViewById(R.id.tv_water_mark)
        progressView = view.findViewById(R.id.progress)

    }

    private fun initWaterMark() {
        // With no watermark text this does nothing, and tvWaterMark keeps its layout visibility.
        if (mWaterMark.isNullOrEmpty()) return
        tvWaterMark.text = "示例家居@$mWaterMark"
        val params = tagView.layoutParams as RelativeLayout.LayoutParams
        // The height is taken from the visible view's loaded image, which is why this runs only
        // after loading completes.
        params.height = if(zoomableImageView.isVisible){
            zoomableImageView.imageBounds.height().toInt()
        }else{
            largeImageView.imageHeight
        }
        tvWaterMark.visibility = View.VISIBLE
    }

    /**
     * 渲染图片
     */
    private fun renderToImageView() {

        // An empty URL, including a missing argument read as the "" default, leaves both image
        // views untouched.
        if (mImageUrl.isEmpty()) return

        val size = BitmapUtils.getImageHeight(mImageUrl)
        // Full-size URLs always use Fresco. Other images use it only when shorter than the screen.
        if (FullSizeUrlChecker().isFullSizeUrl(mImageUrl)) {
            setImageUseFresco()
        } else {
            // For example, on a 2340-pixel-high screen an image 1500 high goes to Fresco, while
            // one 4000 high goes to LargeImageView.
            if (size < ScreenUtils.getScreenHeight()) {
                setImageUseFresco()
            } else {
                setImageUserLargeImageView()
            }
        }

    }


    /**
     * 渲染缩略图
     */
    private fun renderToThumbnail() {

        // The thumbnail is used only when the full image is not already in Fresco's cache. A
        // cached image appears fast enough that the thumbnail would just flash.
        if (!FrescoCacheChecker.isCached(mImageUrl)) {
            thumbnailImageView.alpha = 1f
            val imgHeight = BitmapUtils.getImageHeight(mImageUrl)
            val imgWidth = BitmapUtils.getImageWidth(mImageUrl)

            val thumbnailHeight = BitmapUtils.getImageHeight(mThumbnailImageUrl)
            val thumbnailWidth = BitmapUtils.getImageWidth(mThumbnailImageUrl)

            // Aspect ratios must be exactly equal as floats. For example, 1200/800 and 300/200 are
            // both 1.5, so the thumbnail shows; 1200/800 against 300/199 hides it.
            if (imgHeight.toFloat() / imgWidth == thumbnailHeight.toFloat() / thumbnailWidth) {
                thumbnailImageView.setImageURI(Uri.parse(mThumbnailImageUrl))
            } else {
                // The thumbnail is hidden through alpha, not visibility, so it keeps its place and
                // can be faded out later the same way.
                thumbnailImageView.alpha = 0f
            }
        } else {
            thumbnailImageView.alpha = 0f
        }
    }


    private fun setImageUseFresco() {
        largeImageView.visibility = View.GONE

        zoomableImageView.visibility = View.VISIBLE
        // Links the zoomable view's pan and zoom to the tag overlay through the shared listener.
        zoomableImageView.setZoomableTagListener(listener)

        val genericDraweeHierarchy = zoomableImageView.hierarchy as GenericDraweeHierarchy
        genericDraweeHierarchy.setProgressBarImage(object : ProgressBarDrawable() {
            override fun onLevelChange(level: Int): Boolean {
                // Fresco reports progress as a Drawable level from 0 to 10000, so level / 100 is a
                // percentage. For example, 5000 gives 50, and 10000 means fully loaded.
                progressView.visibility = if (level == 10000) View.GONE else View.VISIBLE
                progressView.setProgress(level / 100)
                if (level == 10000) {
                    // The thumbnail stays visible for 300 ms after the load completes, so it
                    // covers the switch to the full image. The coroutine is tied to the view's
                    // lifecycle scope.
                    lifecycleScope.launch {
                        delay(300L)
                        try {
                            thumbnailImageView.alpha = 0f
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Tags are laid out only now, once the loaded image and its view exist.
                    initTagView()
                    // The watermark waits a further 100 ms, giving the view time to report
                    // imageBounds for the loaded image.
                    tvWaterMark.postDelayed({
                        initWaterMark()
                    },100)
                }
                return true
            }
        })

        // Animated playback is turned on only for full-size URLs.
        val pipelineDraweeControllerBuilder = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(FullSizeUrlChecker().isFullSizeUrl(mImageUrl))
        val draweeController = pipelineDraweeControllerBuilder.setUri(mImageUrl).build()
        zoomableImageView.setController(draweeController)

        // Registers the rule deciding whether a vertical drag dismisses the page, plus the host's
        // start and stop callbacks.
        dragDismissLayout.setTargetData({
            // This lambda reports true while drag dismissal is disabled, the image is resized or it
            // can still scroll up.
            disableDragDismiss?.invoke() == true || zoomableImageView.sizeChanged() or zoomableImageView.canScrollVertically(-1)
        },
                startDragListener,
                stopDragListener)
    }

    private fun setImageUserLargeImageView() {
        largeImageView.visibility = View.VISIBLE
        zoomableImageView.visibility = View.GONE

        // LargeImageView feeds the same listener, so the tag overlay follows this view in the same
        // way.
        largeImageView.setGestureDetectorListener(listener)
        BaseHhzImageLoader.downloadLargeImage(largeImageView, mImageUrl, object : BaseHhzImageLoader.DownloadListener {
            override fun onFinish() {
                // The work is moved to the main thread because it touches views. The 100 ms delay
                // comes before the watermark and tags, which depend on the shown image.
                lifecycleScope.launch(Dispatchers.Main) {
                    thumbnailImageView.visibility = View.GONE
                    progressView.visibility = View.GONE
                    delay(100)
                    largeImageView.setWaterMark(mWaterMark)
                    // This goes through setTagData, which returns early on empty data, so with no
                    // tags the layer's visibility is left as the XML set it.
                    setTagData(mTagData)
                }
            }

            override fun onFail(msg: String?) {
                lifecycleScope.launch(Dispatchers.Main) {
                    progressView.visibility = View.GONE
                }
            }

            // onStart and onProgress change progressView directly, unlike onFinish and onFail,
            // which post to the main thread.
            override fun onStart() {
                progressView.visibility = View.VISIBLE
            }

            override fun onProgress(progress: Int) {
                progressView.setProgress(progress)
            }
        })


        // Same dismissal rule as the Fresco path, but it asks LargeImageView about resizing and
        // upward scrolling.
        dragDismissLayout.setTargetData({
            disableDragDismiss?.invoke() == true || largeImageView.sizeChanged() or largeImageView.canScrollVertically(-1)
        },
                startDragListener,
                stopDragListener)
    }

    /**
     * 保存到相册
     */
    private fun showDownLoadView(): Boolean {
        // Returns null when the fragment is detached, so every use below is null-guarded and
        // nothing is shown.
        val generalDialog = getDownLoadDialog(View.inflate(context, R.layout.hhz_lib_pic_looker_dialog_save_pic, null))
        generalDialog?.apply {
            val tvDownloadPicture: TextView? = findViewById(R.id.save_image)
            val tvDownloadPictureNo = findViewById<TextView>(R.id.save_no_water_mark_image)
            val tvCancel = findViewById<TextView>(R.id.cancel)
            // The no-watermark option is shown only when the arguments granted it.
            tvDownloadPictureNo.visibility = if (mIsNoWaterMarkDownLoadPermissions) View.VISIBLE else View.GONE
            if (tvDownloadPicture != null) {
                tvDownloadPicture.setOnClickListener {
                    cancel()
                    // invoke returns Unit, which is never null, so the built-in download runs only
                    // when no host listener is set. The first button passes false for noWaterMark,
                    // the second passes true.
                    mDownLoadButtonListener?.invoke(mImageUrl, false) ?: run {
                        downloadUrlFile()
                    }
                }
            }

            tvDownloadPictureNo.setOnClickListener {
                cancel()
                mDownLoadButtonListener?.invoke(mImageUrl, true) ?: run {
                    downloadUrlFile()
                }
            }

            tvCancel.setOnClickListener { cancel() }

        }
        generalDialog?.show()

        return true
    }

    /**
     * 获取弹出保存图片的dialog
     */
    @SuppressLint("InlinedApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    fun getDownLoadDialog(customView: View?): Dialog? {
        if (context == null) {
            return null
        }
        // A themed Dialog placed through explicit window attributes: x of 0 and y equal to the
        // screen height, then full width and content height.
        val generalDialog = Dialog(requireContext(), R.style.hhz_lib_pic_looker_transparent_dialog_style)
        val dialogWindow = generalDialog.window
        val lp = WindowManager.LayoutParams()
        var x = 0
        val y = ScreenUtils.getScreenHeight()
        lp.x = x
        lp.y = y

        dialogWindow?.attributes = lp
        generalDialog.setCanceledOnTouchOutside(true)
        // The caller must supply a view; a null customView throws here.
        generalDialog.setContentView(customView!!)
        generalDialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        generalDialog.show()

        return generalDialog
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the hosting activity's status bar opaque black while this page is created.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity?.window?.statusBarColor = Color.BLACK
        StatusBarHelper.queryStatusBarType(requireActivity())

        arguments?.let {

            // Bundle.getString with a default returns "" both when a key is absent and when
            // newInstance stored null. So a null thumbnail, watermark or download URL arrives here
            // as "".
            mImageUrl = it.getString(ARG_PARAM_IMAGE_URL, "")
            mThumbnailImageUrl = it.getString(ARG_PARAM_THUMBNAIL_IMAGE_URL, "")
            mWaterMark = it.getString(ARG_PARAM_WATER_MARK, "")
            mDownloadImageUrl = it.getString(ARG_PARAM_IMAGE_DOWNLOAD_URL, "")
            // Stored as a Serializable, so the list comes back through an unchecked cast to the
            // same ArrayList type newInstance put in.
            mTagData = it.getSerializable(ARG_PARAM_IMAGE_TAG_DATA) as java.util.ArrayList<ImageTagEntity>?
            mIsNoWaterMarkDownLoadPermissions = it.getBoolean(ARG_PARAM_IMAGE_DOWNLOAD_NO_WATER_MARK_PERMISSIONS, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.hhz_lib_pic_looker_fragment_hhz_image_browse, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because every later step reads the lateinit views it binds.
        initView(view)
        initListener()

        // The thumbnail is set before the full load starts, so it can fill the screen while the
        // large image downloads.
        renderToThumbnail()
        renderToImageView()
    }

    fun setButtonDownloadListener(downLoadButtonListener: (url: String, noWaterMark: Boolean) -> Unit) {
        mDownLoadButtonListener = downLoadButtonListener
    }

    fun setButtonTagListener(tagClick: (url: String, tag: ImageTagEntity) -> Unit) {
        mTagClick = tagClick
    }

    fun setDragListener(disableDragDismiss: () -> Boolean, startDragListener: (() -> Unit)? = null, stopDragListener: (() -> Unit)? = null) {
        this.disableDragDismiss = disableDragDismiss
        this.startDragListener = startDragListener
        this.stopDragListener = stopDragListener
    }


    fun setTagData(data: java.util.ArrayList<ImageTagEntity>?) {
        // Null or empty data is ignored, leaving earlier tags and visibility as they were.
        // Otherwise it needs the views bound in onViewCreated, since initTagView reads tagView.
        if (data.isNullOrEmpty()) return

        mTagData = data

        initTagView()

    }

    fun setTagVisible(visible: Boolean){
        // Stored so a page whose view is not built yet, or whose tags are laid out later, keeps it.
        mTagVisible = visible
        if (!::tagView.isInitialized) return
        tagView.visibility = if(visible) View.VISIBLE else View.GONE
    }

    companion object {
        private const val ARG_PARAM_IMAGE_URL = "arg_param_image_url"
        private const val ARG_PARAM_IMAGE_TAG_DATA = "arg_param_image_tag_data"

        private const val ARG_PARAM_THUMBNAIL_IMAGE_URL = "arg_param_thumbnail_image_url"
        private const val ARG_PARAM_IMAGE_DOWNLOAD_URL = "arg_param_image_download_url"
        private const val ARG_PARAM_IMAGE_DOWNLOAD_NO_WATER_MARK_PERMISSIONS = "arg_param_image_download_no_water_mark_permissions"
        private const val ARG_PARAM_WATER_MARK = "arg_param_water_mark"

        /**
         * Packs every page value into the arguments bundle, so the fragment can be rebuilt from
         * it. isDownLoadNoWaterMark defaults to false, which hides the no-watermark save option.
         */
        @JvmStatic
        fun newInstance(imageUrl: String, thumbnailImageUrl: String?, wataMark: String?, downloadImageUrl: String?, isDownLoadNoWaterMark: Boolean = false, tagData: java.util.ArrayList<ImageTagEntity>?) =
                HHZSimpleImageFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM_IMAGE_URL, imageUrl)
                        putString(ARG_PARAM_THUMBNAIL_IMAGE_URL, thumbnailImageUrl)
                        putString(ARG_PARAM_WATER_MARK, wataMark)
                        putString(ARG_PARAM_IMAGE_DOWNLOAD_URL, downloadImageUrl)
                        putSerializable(ARG_PARAM_IMAGE_TAG_DATA, tagData)
                        putBoolean(ARG_PARAM_IMAGE_DOWNLOAD_NO_WATER_MARK_PERMISSIONS, isDownLoadNoWaterMark)
                    }
                }
    }

    /**
     * Each lifecycle override calls super first, then reports the same event for this fragment to
     * VdsAgent.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        VdsAgent.onFragmentHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        VdsAgent.onFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        VdsAgent.onFragmentResume(this)
    }
}
