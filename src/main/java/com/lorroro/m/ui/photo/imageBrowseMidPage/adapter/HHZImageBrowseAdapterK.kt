/*
 * Binds each ContentInfo in the list to one full-screen page that shows a zoomable photo with its
 * title, remark lines, picture count and bottom actions. The image loads through a Fresco
 * controller. Its progress drawable drives the circular progress view, and once the level reaches
 * 10000 it shows the watermark and builds the tag overlay. Tags live in rootView, which is sized
 * to the screen width and a height derived from the image size, and they follow the zoom through
 * ZoomTagListener. Every click goes to the ImageListeners produced by listenerBuilder, and
 * showTags is toggled per page through a payload rebind.
 */
package com.lorroro.m.ui.photo.imageBrowseMidPage.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.entity.ContentInfo
import com.entity.PhotoInfo
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ProgressBarDrawable
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.m.R
import com.lorroro.m.ui.photo.imageBrowseMidPage.ImageBrowserMidActivity
import com.lorroro.mobile.utils.ImageConvertUtils
import com.lorroro.m.widget.bottom.IBottomActionClickListener
import com.lorroro.piclooker.entity.ImageEntity
import com.lorroro.piclooker.entity.ImageTagEntity
import com.lorroro.piclooker.imageloader.DraggableViewHelper
import com.lorroro.piclooker.ui.tag.ImageTagItem
import com.lorroro.piclooker.utils.FullSizeUrlChecker
import com.lorroro.piclooker.utils.ScreenUtils
import com.lorroro.piclooker.zoomable.ZoomableTagListener
import analysis.AnalysisReporter
import imagebrowse.ImageListeners

/**
 * contentInfoList is read by index on every bind, so the positions passed to listeners are indexes
 * into it, and listenerBuilder runs against a fresh ImageListeners on each full bind.
 */
class HHZImageBrowseAdapterK (var contentInfoList : ArrayList<ContentInfo>, var listenerBuilder : (ImageListeners.() -> Unit))
    : androidx.recyclerview.widget.RecyclerView.Adapter<ViewHolder>() {

    /**
     * This is replaced on every full bind by the set just built, and all click handlers and
     * onTagClick read it at click time, so they use whichever set was built last.
     */
    var listeners: ImageListeners? = null
    /**
     * The flag is adapter-wide, not per page: rebindPayload and ProgressWatermarkDrawable read it
     * when they run, so one toggle affects every page handled afterwards.
     */
    var showTags = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        // Inflate the custom layout

        // Return a new holder instance
        return ViewHolder(inflater.inflate(R.layout.fragment_image_browser_middle, parent, false))
    }

    override fun getItemCount(): Int {
        return contentInfoList.size
    }

    /**
     * This is the progress image set on each bound page; Fresco reports load progress as a level
     * from 0 to 10000, which this drawable mirrors into the holder's views.
     */
    private class ProgressWatermarkDrawable(private val holder: ViewHolder, private val entity: ImageEntity?, private val adapter: HHZImageBrowseAdapterK) : ProgressBarDrawable() {

        override fun onLevelChange(level: Int): Boolean {
            // Example: level 4500 shows the progress view at 45, while level 10000 hides it and
            // runs the completion branch below.
            holder.progressView.visibility = if (level == 10000) View.GONE else View.VISIBLE
            holder.progressView.setProgress(level / 100)

            if (level == 10000) {
                // A null entity or a null or empty watermark hides the watermark view, and tags
                // are still bound when showTags is on.
                if (entity?.waterMark == null || entity.waterMark.isNullOrEmpty()) {
                    holder.waterMarkView.visibility = View.GONE
                    if (adapter.showTags) {
                        adapter.bindTagOverlay(entity, holder)
                    }
                } else {
                    holder.waterMarkView.visibility = View.VISIBLE
                    holder.waterMarkView.text = "示例应用@${entity?.waterMark}"

                    (holder.rootView.layoutParams as RelativeLayout.LayoutParams).height = holder.zoomableImageView.imageBounds.height().toInt()
                    holder.waterMarkView.visibility = View.VISIBLE
                    if (adapter.showTags) {
                        adapter.bindTagOverlay(entity, holder)
                    }

                }
            }
            return true
        }
    }



    /**
     * Keeps the tag layer aligned with the zoomed image: the image view reports offsets and scale,
     * and the layer copies them.
     */
    private class ZoomTagListener(private val holder: ViewHolder) : ZoomableTagListener {
        override fun onTranslate(i: Float, i2: Int, i3: Int, i4: Int, i5: Int) {
            // The layer shifts by the negative difference of the paired offsets, e.g. i2 300 and
            // i4 100 give translationX -200.
            holder.tagLayout.translationX = -(i2 - i4).toFloat()
            holder.tagLayout.translationY = -(i3 - i5).toFloat()
        }

        override fun setScale(f: Float) {
            // Pivot at the top-left, so scaling grows from the layer's corner instead of the
            // default center pivot.
            holder.tagLayout.pivotX = 0f
            holder.tagLayout.pivotY = 0f
            holder.tagLayout.scaleX = f
            holder.tagLayout.scaleY = f
        }
    }

    /**
     * Only this position is notified; other attached pages keep their current overlay until they
     * are bound again.
     */
    fun updateShowTags(isShow: Boolean, position: Int) {
        // 缓存
        showTags = isShow

        // 更新界面表现
        // 这里加参数的原因,是为了走onBindViewHolder方法的payloads参数的分支,
        // 然后,只更新界面UI对应的属性
        notifyItemChanged(position, isShow)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // 原始创建ViewHolder时调用
            onBindViewHolder(holder, position)
        } else {
            // 只更新界面UI表现的属性
            rebindPayload(holder, position, payloads)
        }
    }

    /**
     * The payload contents are not read; the current showTags value decides whether the overlay is
     * rebuilt or cleared.
     */
    private fun rebindPayload(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = contentInfoList[position]
        if (showTags) {
            bindTagOverlay(ImageConvertUtils.toImageEntity(ImageBrowserMidActivity.getRealDisplayImage(item.photo.photo_info)), holder)
        } else {
            // Clearing the children removes the tag items but leaves the overlay's size and
            // visibility as they were.
            holder.rootView.removeAllViews()
        }

        // The bottom action view is re-initialised from item.photo on this partial path as well as
        // on full binds.
        holder.bottomActionView.initRactiveOperation(item.photo, false)
    }

    private fun bindImage(entity: ImageEntity?, holder: ViewHolder) {
        // A new listener and progress drawable are installed on each bind because both hold this
        // holder, and the drawable also holds this page's entity.
        holder.zoomableImageView.setZoomableTagListener(ZoomTagListener(holder))
        holder.zoomableImageView.hierarchy.setProgressBarImage(ProgressWatermarkDrawable(holder, entity, this@HHZImageBrowseAdapterK))
        val controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(FullSizeUrlChecker().isFullSizeUrl(entity?.imageUrl.orEmpty()))
                .setUri(entity?.imageUrl)
                .build()
        holder.zoomableImageView.controller = controller
    }
    /**
     * The click handlers below capture this bind-time position and pass it to the listeners.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        val anotherListeners = ImageListeners()
        //   执行调用者设置的一些集和操作
        listenerBuilder(anotherListeners)
        // 缓存
        listeners = anotherListeners

        val item = contentInfoList[position]

        // 埋点
        AnalysisReporter.reportViewClick(item.statSign, holder.bottomLayout)

        bindImage(ImageConvertUtils.toImageEntity(ImageBrowserMidActivity.getRealDisplayImage(item.photo.photo_info)), holder)

        // 底部相关
        holder.bottomLayout.setOnClickListener { _ -> listeners?.bottomClick()?.invoke(position) }
        // TextUtils.isEmpty treats null and empty the same, and both hide the title.
        if (TextUtils.isEmpty(item.photo.photo_info.title)) {
            holder.titleView.visibility = View.GONE
        } else {
            holder.titleView.visibility = View.VISIBLE
            holder.titleView.text = item.photo.photo_info.title
        }
        bindContentLines(PhotoInfo.getRemark(item.photo.photo_info),
                holder.contentLine1View, holder.contentLine2View)
        // Shows pic_num from the photo info inside the fixed label text.
        holder.photoCountView.text = "原文共" + item.photo.photo_info.pic_num + "张图片"
        holder.bottomActionView.initRactiveOperation(item.photo, false)
        holder.bottomActionView.setiBottomActionClickListener(object : IBottomActionClickListener {
            // The goods click and the bottom-layout click both go to bottomClick.
            override fun onGoodsClick(v: View) {
                listeners?.bottomClick()?.invoke(position)
            }
            override fun onCollectClick(v: View) {
                listeners?.thirdBottomAction()?.invoke(position)
            }

            // The comment click and the edit-comment click both go to fourthBottomAction.
            override fun onCommentClick(v: View) {
                listeners?.fourthBottomAction()?.invoke(position)
            }

            override fun onEditCommentClick(v: View) {
                listeners?.fourthBottomAction()?.invoke(position)
            }

            override fun onLikeClick(v: View) {
                listeners?.fifthBottomAction()?.invoke(position)
            }
        })

        // 图片长按与点击
        holder.zoomableImageView.setOnLongClickListener {
            listeners?.imageLongClick()?.invoke(position)
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            true
        }
        holder.zoomableImageView.setOnClickListener {
            listeners?.imageClick()?.invoke(position)
        }
    }

    companion object {

        /**
         * Handles a click on a child of rootView; only views that bindTagOverlay tagged with
         * tag_id count.
         */
        private fun onTagClick(entity: ImageEntity?, adapter: HHZImageBrowseAdapterK, v: View, x: Float, y: Float) {
            // tag_id holds the tag's eventId, so a tag whose eventId is null is ignored here.
            if (v.getTag (R.id.tag_id) == null) {
                return
            }
            // bindTagOverlay sets tag_item to the ImageTagEntity on the same view that gets
            // tag_id.
            val item = v.getTag (R.id.tag_item) as ImageTagEntity
            // Without an image URL the click is dropped, since tagClick takes both the URL and the
            // tag.
            val imageUrl = entity?.imageUrl ?: return

            //调用者提供的点击标签方法
            adapter.listeners?.tagClick()?.invoke(imageUrl, item)

        }

    }

    /**
     * Rebuilds the tag overlay from scratch; it is called from the progress drawable's completion
     * branch and from rebindPayload.
     */
    private fun bindTagOverlay(entity: ImageEntity?, holder: ViewHolder) {
        // Overlay layer must receive child click only.
        holder.rootView.setTouchEnabled(false)
        // Holders are recycled, so old tag items are removed first to keep tags from piling up
        // across binds.
        holder.rootView.removeAllViews()
        // Passing this adapter lets onTagClick read the adapter's current listeners at click time.
        holder.rootView.setChildClick { v, x, y -> onTagClick(entity, this, v, x, y) }

        if (entity?.tagData == null || entity.tagData.isNullOrEmpty()) {
            // INVISIBLE rather than GONE keeps the overlay's layout space.
            holder.rootView.visibility = View.INVISIBLE
        } else {
            holder.rootView.visibility = View.VISIBLE

            val dragHelper : DraggableViewHelper?

            val width = BitmapUtils.getImageWidth(entity.imageUrl)
            val height = BitmapUtils.getImageHeight(entity.imageUrl)
            val screenWidth = ScreenUtils.getScreenWidth()
            // getImageWidth gives the image's height and getImageHeight its width, so this ratio
            // is height over width.
            // Example: width 1000, height 500, screen 1080 gives ratio 2.0 and realHeight 2160. A
            // height of 0 makes ratio Infinity, or NaN when width is also 0, and toInt turns these
            // into Int.MAX_VALUE or 0.
            val ratio =  1f * width / height
            val realHeight = (screenWidth * ratio).toInt()

            // The helper places tags inside a screenWidth by realHeight box, the same size given
            // to the overlay's params below.
            dragHelper = DraggableViewHelper.createWithSize(holder.rootView, holder.zoomableImageView,
                    screenWidth, realHeight)

            // 修改holder.rootView的宽高
            val params = holder.rootView.layoutParams as RelativeLayout.LayoutParams
            params.width = ScreenUtils.getScreenWidth()
            params.height = realHeight
            holder.rootView.layoutParams = params

            // Each tag item is built against rootView and tagged with its entity and eventId for
            // onTagClick.
            for (eachTagInfo in entity.tagData.orEmpty()) {
                val imageTagItem = ImageTagItem(holder.rootView, eachTagInfo, false)
                imageTagItem.setTag(R.id.tag_item, eachTagInfo)
                imageTagItem.setTag(R.id.tag_id, eachTagInfo.eventId)

                // A tag with x or y of -1 is still created but is not laid out by dragHelper.
                if (eachTagInfo.x != -1f && eachTagInfo.y != -1f) {
                    //设置标签的位置
                    dragHelper?.layoutTag(imageTagItem, eachTagInfo.x, eachTagInfo.y, eachTagInfo.aspect == 0, false)
                }

            }

        }
    }
}
