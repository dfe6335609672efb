/*
 * Feeds a RecyclerView of image pages, binding each ImageEntity to an item layout that holds a
 * thumbnail, a zoomable view, a large-image view, a progress bar, a watermark label and a tag
 * overlay. On bind, a cached thumbnail with the same aspect ratio as the full image is shown
 * first. The image then loads either through a Fresco controller on the zoomable view or through
 * BaseHhzImageLoader on the large view, chosen by the image width and a full-size URL check. When
 * either load completes, the thumbnail is hidden, the watermark is applied and bindTags lays out
 * the tags in draggableRootView. The adapter keeps the view last bound on each path for the
 * scroll-up checks, and the nested listeners move and scale tagLayout to follow the image's pan
 * and zoom.
 */
package com.lorroro.piclooker.ui

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ProgressBarDrawable
import com.lorroro.piclooker.R
import com.lorroro.piclooker.databinding.HhzLibPicLookerItemPhotosShowNewBinding
import com.lorroro.piclooker.entity.HHZImageBrowseListener
import com.lorroro.piclooker.entity.ImageEntity
import com.lorroro.piclooker.entity.ImageTagEntity
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.imageloader.DraggableViewHelper
import com.lorroro.piclooker.ui.tag.ImageTagItem
import com.lorroro.piclooker.utils.FrescoCacheChecker
import com.lorroro.piclooker.utils.FullSizeUrlChecker
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.piclooker.utils.ScreenUtils
import com.lorroro.piclooker.zoomable.ZoomableTagListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 图片浏览适配器
 *
 * 核心功能：
 * 1. 管理图片列表显示
 * 2. 处理不同尺寸图片的加载策略（普通图片/超大图片）
 * 3. 控制标签显示和交互
 *
 * 关键流程：
 * 1. 图片加载：根据图片尺寸选择性能模式
 * 2. 标签处理：计算图片比例，定位标签位置
 * 3. 事件处理：长按、点击等交互处理
 */
class HHZImageBrowseAdapter(
    var lifecycleCoroutineScope: LifecycleCoroutineScope, //协程作用域，用于管理协程的生命周期
    var imageUrlList: List<ImageEntity>,  //图片实体数据列表
    private var longClickDownloadEnabled: Boolean,  //长按下载开关
    private var browseListener: HHZImageBrowseListener?,  //图片浏览监听器
    var downLoadListener: (ImageEntity) -> Unit  //下载回调监听器
) : RecyclerView.Adapter<ViewHolder>() {

    // 记录初始显示位置
    private var initialPosition = 0

    // 大图显示组件引用
    //自定义大图视图组件
    private var largeImageView: LargeImageView? = null
    //可缩放图片视图组件
    private var zoomableImageView: HHZZoomableImageView? = null

    // 自动调整大小标志
    private var autoSizeEnabled = true

    // 控制标签显示状态
    var tagsVisible: Boolean = true
        set(value) {
            field = value
            // Rebinds every item, which restarts each load; when a load finishes, bindTags reads
            // this flag and shows or hides the tag container.
            notifyDataSetChanged()
        }

    /**
     * 更新下载监听器
     */
    fun updateDownloadListener(downLoadListener: (ImageEntity) -> Unit) {
        this.downLoadListener = downLoadListener
    }

    /**
     * 设置自动调整标志和初始位置
     */
    fun setFlagAndPosition(autoSize: Boolean, position: Int) {
        autoSizeEnabled = autoSize
        initialPosition = position
    }

    /**
     * 检查普通图片是否可以向上滚动
     */
    fun canZoomableScrollUp(): Boolean {
        // Refers to the view of whichever item was last bound through the zoomable path, which is
        // not necessarily the page on screen; true when the view reports a size change or can
        // still scroll toward the top (direction -1).
        if (zoomableImageView == null) return false
        return zoomableImageView!!.sizeChanged() || zoomableImageView!!.canScrollVertically(-1)
    }

    /**
     * 检查大图是否可以向上滚动
     */
    fun canLargeScrollUp(): Boolean {
        // Same check as canZoomableScrollUp, but on the view last bound through the large-image
        // path.
        if (largeImageView == null) return false
        return largeImageView!!.sizeChanged() || largeImageView!!.canScrollVertically(-1)
    }

    /**
     * 获取列表项数量
     */
    override fun getItemCount(): Int {
        return imageUrlList.size
    }

    /**
     * 创建 ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = HhzLibPicLookerItemPhotosShowNewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * 绑定数据到视图
     * 处理加载动画、图片加载和标签显示
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = imageUrlList[position]
        // The original image's width, taken from its URL, is passed on so the thumbnail check can
        // compare aspect ratios.
        val width = BitmapUtils.getImageWidth(entity.imageUrl)
        //加载缩略图
        updateThumbnail(entity, position, holder, width)
        //根据规则判断,使用不同的加载图片方式
        bindImageView(entity, holder, position)
    }

    /**
     * 更新缩略图显示
     * 处理缩略图的加载和显示逻辑
     */
    private fun updateThumbnail(entity: ImageEntity, position: Int, holder: ViewHolder, width: Int) {
        // 检查是否有缩略图URL且原图未缓存
        if (!entity.thumbnailImageUrl.isNullOrEmpty() && !FrescoCacheChecker.isCached(entity.imageUrl!!)) {
            // 检查缩略图是否已缓存
            if (FrescoCacheChecker.isCached(entity.thumbnailImageUrl!!)) {
                // 显示缩略图
                holder.binding.hhzThumbnailImageView.visibility = View.VISIBLE
                // Holders are recycled and an earlier load may have left alpha at 0, so opacity is
                // restored before deciding.
                holder.binding.hhzThumbnailImageView.alpha = 1f
                val          bigH= BitmapUtils.getImageHeight(entity.imageUrl)
                val          smallW=BitmapUtils.getImageWidth(entity.thumbnailImageUrl)
                val smallH=BitmapUtils.getImageHeight(entity.thumbnailImageUrl)
                // Compares aspect ratios by cross-multiplying in Long, which avoids float division
                // and Int overflow; e.g. an original of 1200x1600 and a thumbnail of 300x400 give
                // 1200*400 = 300*1600 = 480000, so the thumbnail is shown, while a mismatched
                // ratio leaves it transparent.
                if(width.toLong()*smallH==smallW.toLong()*bigH){
                    holder.binding.hhzThumbnailImageView.setImageURI(Uri.parse(entity.thumbnailImageUrl))
                }else{
                    holder.binding.hhzThumbnailImageView.alpha = 0f
                }
            } else {
                // 隐藏缩略图
                holder.binding.hhzThumbnailImageView.alpha = 0f
            }
        } else {
            // 隐藏缩略图
            holder.binding.hhzThumbnailImageView.alpha = 0f
        }
    }

    /**
     * 根据图片大小选择加载模式
     * 普通图片使用 ZoomableImageView，大图使用 LargeImageView
     */
    private fun bindImageView(entity: ImageEntity?, holder: ViewHolder, position: Int) {
        // 如果 URL 为空，直接返回
        if (entity?.imageUrl.isNullOrEmpty()) return

        // Width decides the path: URLs that are not full-size and whose width reaches the screen's
        // large-image threshold go to LargeImageView; all others go to the zoomable view.
        val width = BitmapUtils.getImageWidth(entity?.imageUrl)
        // 判断是否需要使用大图加载
        if (!FullSizeUrlChecker().isFullSizeUrl(entity?.imageUrl!!) && width >= ScreenUtils.getLargeImageThreshold()) {
            //调用大图的绑定数据方法
            bindLargeImage(entity, holder, position)
        } else {
            //调用普通图片的绑定数据方法
            bindZoomableImage(entity, holder, position)
        }
    }

    /**
     * 绑定普通大小图片
     * 使用 ZoomableImageView 实现缩放功能
     */
    private fun bindZoomableImage(entity: ImageEntity?, holder: ViewHolder, position: Int) {
        with(holder.binding) {
            // Stored so that canZoomableScrollUp can query this view later.
            zoomableImageView = hhzZoomableImageView
            // Only one of the two image views is visible, and both are set each time because a
            // recycled holder may have used the other path.
            hhzZoomableImageView.visibility = View.VISIBLE
            hhzLargeImageView.visibility = View.GONE
            // 设置长按事件处理
            hhzZoomableImageView.setOnLongClickListener { v ->
                if (entity != null && longClickDownloadEnabled) {
                    downLoadListener(entity)
                }
                // Returning true consumes the long press even when downloading is disabled.
                true
            }

            // 设置标签监听器
            hhzZoomableImageView.setZoomableTagListener(ZoomTagListener(holder.binding))

            // 设置 Fresco 加载监听器
            hhzZoomableImageView.hierarchy.setProgressBarImage(object : ProgressBarDrawable() {

                // Fresco reports progress as a level from 0 to 10000, and 10000 means the image
                // has loaded.
                override fun onLevelChange(level: Int): Boolean {
                    // 更新进度条
                    progress.visibility = if (level == 10000) View.GONE else View.VISIBLE
                    // Converts the level to a percentage, e.g. 5000 / 100 = 50.
                    progress.setProgress(level / 100)
                    if (level == 10000) {
                        //图片加载完成,关闭缩略图
                        lifecycleCoroutineScope.launch {
                            // The thumbnail stays opaque for 300 ms after completion before it is
                            // made transparent; the coroutine runs in the lifecycle scope, so it
                            // is cancelled with that lifecycle.
                            delay(300)
                            try {
                                holder.binding.hhzThumbnailImageView.alpha=0f
                            }catch (e:java.lang.Exception){
                                e.printStackTrace()
                            }
                        }
                        // 如果需要显示水印
                        if (entity?.waterMark?.isNotEmpty() == true) {
                            tvWaterMark.visibility = View.VISIBLE
                            // The watermark text is the entity's waterMark prefixed with a fixed
                            // label.
                            tvWaterMark.text = "示例家@${entity?.waterMark}"
                            val lp = draggableRootView.layoutParams as RelativeLayout.LayoutParams
                            // Sizes the tag container to the drawn image's height; bindTags,
                            // called just below, sets this height again from its own calculation.
                            lp.height = hhzZoomableImageView.imageBounds.height().toInt()
                            tvWaterMark.visibility = View.VISIBLE
                        } else {
                            tvWaterMark.visibility = View.GONE
                        }

                        // 刷新标签位置
                        bindTags(entity, holder, position)
                    }
                    return true
                }
            })

            // 设置图片控制器
            val controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(FullSizeUrlChecker().isFullSizeUrl(entity?.imageUrl.orEmpty()))
                .setUri(entity?.imageUrl)
                .build()

            // Assigning the controller starts the load, and completion comes back through the
            // progress drawable above.
            holder.binding.hhzZoomableImageView.controller = controller
        }
    }

    /**
     * 绑定大尺寸图片
     * 使用 LargeImageView 实现大图优化加载
     */
    private fun bindLargeImage(entity: ImageEntity?, holder: ViewHolder, position: Int) {
        with(holder.binding) {
            // Stored so that canLargeScrollUp can query this view later.
            largeImageView = hhzLargeImageView
            hhzZoomableImageView.visibility = View.GONE
            hhzLargeImageView.visibility = View.VISIBLE

            // 设置长按事件处理
            hhzLargeImageView.setOnLongClickListener { v ->
                if (entity != null && longClickDownloadEnabled) {
                    downLoadListener(entity)
                }
                true
            }

            // 设置手势监听器
            hhzLargeImageView.setGestureDetectorListener(LargeTagListener(holder.binding))

            // 启动图片下载
            BaseHhzImageLoader.downloadLargeImage(
                hhzLargeImageView,
                entity?.imageUrl,
                object : BaseHhzImageLoader.DownloadListener {
                    override fun onStart() {
                        progress.visibility = View.VISIBLE
                    }

                    override fun onFinish() {
                        // 启动协程更新UI
                        lifecycleCoroutineScope.launch(Dispatchers.Main) {
                            // On this path the thumbnail is removed with GONE rather than made
                            // transparent, which is why updateThumbnail sets it back to VISIBLE.
                            holder.binding.hhzThumbnailImageView.visibility=View.GONE
                            progress.visibility = View.GONE
                            // The label is hidden here because the large view draws the watermark
                            // itself via setWaterMark, which receives an empty string when there
                            // is none.
                            tvWaterMark.visibility = View.GONE
                            // 设置水印
                            if (entity?.waterMark?.isNotEmpty() == true) {
                                hhzLargeImageView.setWaterMark(entity?.waterMark)
                            }else{
                                hhzLargeImageView.setWaterMark("")
                            }
                            // Tags are placed only after the large image has finished downloading.
                            bindTags(entity, holder, position)
                        }
                    }

                    override fun onFail(s: String?) {
                        // On failure only the progress bar is hidden; the thumbnail, if one was
                        // shown, stays in place.
                        lifecycleCoroutineScope.launch(Dispatchers.Main) {
                            progress.visibility = View.GONE
                        }
                    }

                    override fun onProgress(progress: Int) {
                        // The parameter named progress shadows the binding's progress bar, so the
                        // bar is reached through holder.binding.
                        holder.binding.progress.setProgress(progress)
                    }
                }
            )
        }
    }

    /**
     * 绑定标签
     * 计算标签位置，处理标签交互
     */
    private fun bindTags(entity: ImageEntity?, holder: ViewHolder, position: Int) {
        with(holder.binding) {
            // Touch is disabled on the tag container, and taps reach the tags through the
            // child-click callback below.
            draggableRootView.setTouchEnabled(false)
            // 设置标签点击监听
            draggableRootView.setChildClick { child: View, x: Float, y: Float ->
                child.getTag(R.id.tag_id) ?: return@setChildClick
                // Children without a tag_id are ignored by the line above; for the rest, the
                // tag_item entity stored on the view is passed to the browse listener together
                // with the image URL.
                val tagItem = child.getTag(R.id.tag_item) as ImageTagEntity
                entity?.imageUrl?.let { url ->
                    browseListener?.onTagClickListener(url, tagItem)
                }
            }
            // 检查是否需要显示标签
            if (entity?.tagData.isNullOrEmpty() || !tagsVisible) {
                // INVISIBLE hides the tags and still keeps the container's layout space.
                draggableRootView.visibility = View.INVISIBLE
                return
            }
            draggableRootView.visibility = View.VISIBLE

            // 计算图片比例
            val heWeRatio = BitmapUtils.getImageWidth(entity?.imageUrl)
                .toFloat() / BitmapUtils.getImageHeight(entity?.imageUrl)

            // 设置标签容器高度
            val rootHeight = (ScreenUtils.getScreenWidth() * heWeRatio).toInt()

            // The helper maps tag coordinates onto the image view that is currently visible, at
            // screen width by rootHeight.
            var draggableViewHelper = DraggableViewHelper.createWithSize(
                draggableRootView,
                if (hhzZoomableImageView.visibility == View.VISIBLE) hhzZoomableImageView else hhzLargeImageView,
                ScreenUtils.getScreenWidth(),
                rootHeight
            )
            // 更新标签容器布局
            val lp = draggableRootView.layoutParams as RelativeLayout.LayoutParams
            lp.width = ScreenUtils.getScreenWidth()
            lp.height = rootHeight
            // Reassigning the layout params applies the new width and height.
            draggableRootView.layoutParams = lp

            // 添加标签元素
            draggableRootView.removeAllViews()
            // Old tag views are cleared first so that repeated binds do not stack duplicates;
            // inside this lambda, entity refers to each tag rather than the image.
            entity?.tagData?.forEach { entity ->
                val tagView = ImageTagItem(draggableRootView, entity, false)
                tagView.setTag(R.id.tag_item, entity)
                tagView.setTag(R.id.tag_id, entity.eventId)
                // A tag whose x or y is -1 gets a view but is never positioned by the helper.
                if (entity.x != -1f && entity.y != -1f)
                    // aspect == 0 is passed to the helper as a boolean flag.
                    draggableViewHelper?.layoutTag(
                        tagView,
                        entity.x,
                        entity.y,
                        entity.aspect == 0,
                        false
                    )
            }
        }
    }

    /**
     * 普通图片标签监听器
     */
    class ZoomTagListener internal constructor(private val binding: HhzLibPicLookerItemPhotosShowNewBinding) :
        ZoomableTagListener {
        override fun onTranslate(scale: Float, x: Int, y: Int, originX: Int, originY: Int) {
            // Moves the tag layer by the negated offset from the origin; e.g. x = 150 and originX
            // = 100 give translationX = -50.
            binding.tagLayout.translationX = -(x - originX).toFloat()
            binding.tagLayout.translationY = -(y - originY).toFloat()
        }

        override fun setScale(scale: Float) {
            // Pivoting at the top-left corner makes the scale grow from the layer's origin, so tag
            // positions scale together with the translation above.
            binding.tagLayout.pivotX = 0.0f
            binding.tagLayout.pivotY = 0.0f
            binding.tagLayout.scaleX = scale
            binding.tagLayout.scaleY = scale
        }
    }

    /**
     * 大图标签监听器
     */
    class LargeTagListener internal constructor(private val binding: HhzLibPicLookerItemPhotosShowNewBinding) :
        ZoomableTagListener {
        override fun onTranslate(scale: Float, x: Int, y: Int, originX: Int, originY: Int) {
            // Same translation as ZoomTagListener, applied for the large-image view's gestures.
            binding.tagLayout.translationX = -(x - originX).toFloat()
            binding.tagLayout.translationY = -(y - originY).toFloat()
        }

        override fun setScale(scale: Float) {
            // Top-left pivot, as in ZoomTagListener.
            binding.tagLayout.pivotX = 0.0f
            binding.tagLayout.pivotY = 0.0f
            binding.tagLayout.scaleX = scale
            binding.tagLayout.scaleY = scale
        }
    }
}
