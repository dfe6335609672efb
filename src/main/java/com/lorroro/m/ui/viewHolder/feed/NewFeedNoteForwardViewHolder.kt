/*
 * Binds a feed card in which one user forwards another user's note: the outer header shows the
 * forwarding user and the forward message, and a nested card inflated into a container shows the
 * original author, images, remark text and an interaction bar. bind sets up the header, clears the
 * container and, for action type 18, calls renderForwardView, which calls renderImages to lay out
 * either a three-column grid through PhotoAdapter and PhotoViewHolder or one sized image.
 * refreshOperation finds the interaction bar inside that container, so it only has an effect after
 * bind has attached the nested card. Click handling is left to the listeners passed in, which read
 * their data from the view tags set here.
 */
package com.lorroro.m.ui.viewHolder.feed

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.PhotoInfo
import com.entity.PhotoListInfo
import com.entity.PicEntity
import com.alvolia.commonui.widget.managerdecoration.GridSpacingItemDecoration
import com.lorroro.app.cache.CountCache
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.widget.Corner
import com.lorroro.m.R
import com.lorroro.m.ui.common.listener.OnLikePhotoListener
import com.lorroro.m.widget.FeedUserInfoView
import com.lorroro.m.widget.InterRactiveOperation
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.m.widget.recyclerview.HhzRecyclerView
import com.lorroro.m.widget.textview.MoreAtUserTextView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

/**
 * The same listener instances serve the outer header, the nested author header, the interaction
 * bar and the image views, so each listener tells its sources apart by the tags set on the clicked
 * view.
 */
class NewFeedNoteForwardViewHolder(
    view: View,
    val openMiddlePageListener: View.OnClickListener,
    val userClickListener: View.OnClickListener,
    val addAttentionClickListener: View.OnClickListener,
    val onMoreClickListener: View.OnClickListener,
    val collectToIdeaBookClickListener: View.OnClickListener,
    val likePhotoClickListener: View.OnClickListener,
    val shareClickListener: View.OnClickListener,
    val openCommentDetailClickListener: View.OnClickListener,
    val openPhotoDetailClickListener: View.OnClickListener,
    val photoLikeListener: OnLikePhotoListener?,
    val doCommentClickListener: View.OnClickListener,
    val viewType: Int,
    var analysisInfo: FromAnalysisInfo?,
    val pre_page: String,
) : RecyclerView.ViewHolder(view) {
    private val userInfoView: FeedUserInfoView = view.findViewById(R.id.userBrandView)
    private val forwardReasonView: AppCompatTextView = view.findViewById(R.id.tvForwardReason)
    private val forwardContainer: ConstraintLayout = view.findViewById(R.id.clForward)

    /**
     * When no analysis info is passed in, one is built whose act_from is the simple class name of
     * the header view's context, so renderForwardView always has one to pass to showText.
     */
    init {
        if (analysisInfo == null) {
            analysisInfo = FromAnalysisInfo().apply {
                act_from = userInfoView.context.javaClass.simpleName
            }
        }
    }

    fun bind(
        feedInfo: ContentInfo,
        position: Int
    ) {
        val actionInfo = feedInfo.action_info
        // Without a forwarding user the method returns before anything is rebound, including the
        // row click listener.
        val actionUserInfo = actionInfo.user_info ?: return
        //已关注人的优先显示已关注
        val counts = CountCache.getInstance().primaryCounts
        // The cached follow state replaces is_follow_new and its entry is then removed, so it is
        // used once and a later bind for the same uid keeps the model's value.
        if (counts[actionUserInfo.uid] != null) {
            actionUserInfo.is_follow_new = counts[actionUserInfo.uid] ?: 0
            counts.remove(actionUserInfo.uid)
        }
        userInfoView.setItemClickListener(userClickListener, userClickListener, addAttentionClickListener, null, onMoreClickListener)
        userInfoView.setChildTag(R.id.tag_item, actionUserInfo)
        userInfoView.setChildTag(R.id.tag_stat_info, feedInfo.statSign)
        userInfoView.setChildTag(R.id.tag_type, "note")
        // Only view types 1, 3 and 4 set noFollow; 2, 5 and any other value leave it false.
        val noFollow = viewType == VIEW_TYPE_ONE || viewType == VIEW_TYPE_THREE || viewType == VIEW_TYPE_FOUR
        userInfoView.setUserInfo(actionUserInfo, noFollow)
        forwardReasonView.text = actionInfo.forward_message
        // The holder is reused by RecyclerView, so the previous nested card must be removed before
        // a new one is added; for action types other than 18 the container stays empty.
        forwardContainer.removeAllViews()
        when (actionInfo.type) {
            //转发日记
            18 -> {
                userInfoView.setChildTag(R.id.tag_id, feedInfo.photo.photo_info.id)
                renderForwardView(feedInfo)
            }
        }
        // The listener captures this bind's feedInfo and position and writes them as tags at click
        // time, storing the same position under both position keys before delegating.
        itemView.setOnClickListener { view ->
            view.setTag(R.id.tag_item, feedInfo.photo)
            view.setTag(R.id.tag_stat_info, feedInfo.statSign)
            view.setTag(R.id.tag_position, position)
            view.setTag(R.id.tag_recommend_position, position)
            view.setTag(R.id.tag_recommend_content, feedInfo)
            openPhotoDetailClickListener.onClick(view)
        }
    }

    //局部刷新互动操作区
    fun refreshOperation(contentInfo: ContentInfo) {
        val actionInfo = contentInfo.action_info
        val photoListInfo = contentInfo.photo
        // run is inline, so each bare return below leaves refreshOperation itself; nothing happens
        // when photo, photo_info or counter is null or the type is not 18.
        photoListInfo?.run {
            if (photo_info == null) return
            when (actionInfo.type) {
                //转发日记
                18 -> {
                    if (counter == null) return
                    val interRactiveOperation = forwardContainer.findViewById<InterRactiveOperation>(R.id.irOperation)
                    interRactiveOperation?.initPartialRefreshReactiveOperation(photoListInfo)
                }
            }
        }
    }

    /**
     * Builds a fresh nested card on each call, inflated without attaching and added only at the
     * end; if photo, its user_info or its counter is null, the container stays empty.
     */
    private fun renderForwardView(feedInfo: ContentInfo) {
        val photoListInfo = feedInfo.photo ?: return
        val userInfo = photoListInfo.user_info ?: return
        val view =
            LayoutInflater.from(forwardContainer.context).inflate(R.layout.item_feed_forward_note_layout, forwardContainer, false)
        val userView = view.findViewById<FeedUserInfoView>(R.id.user_view)
        val describeView = view.findViewById<MoreAtUserTextView>(R.id.tv_photo_describe)
        val operation = view.findViewById<InterRactiveOperation>(R.id.irOperation)
        val flNote = view.findViewById<FrameLayout>(R.id.flNote)

        userView.setUserInfo(userInfo, false)
        userView.setChildTag(R.id.tag_item, photoListInfo.user_info)
        userView.setChildTag(R.id.tag_stat_info, feedInfo.statSign)
        userView.setChildTag(R.id.tag_id, photoListInfo.photo_info.id)
        userView.setChildTag(R.id.tag_type, "note")
        userView.setItemClickListener(userClickListener, userClickListener, addAttentionClickListener, null, onMoreClickListener)

        // Only show_type 0 renders images; any other value hides the image area of the freshly
        // inflated card.
        when (photoListInfo.photo_info.show_type) {
            0 -> {
                renderImages(photoListInfo, feedInfo.statSign, flNote)
            }
            else -> {
                flNote.visibility = View.GONE
            }
        }
        // With an empty remark the text is hidden, the image area loses its top padding and the
        // model is marked as showing all text; otherwise a 15dp top padding separates the text
        // from the images, and showText gets the remark, mentions, tags, addresses, the value 3
        // and analysisInfo.
        if (TextUtils.isEmpty(PhotoInfo.getRemark(photoListInfo.photo_info))) {
            flNote.setPadding(flNote.paddingLeft, 0, flNote.paddingRight, flNote.paddingBottom)
            describeView.visibility = View.GONE
            photoListInfo.photo_info.isShowAllText = true
        } else {
            flNote.setPadding(flNote.paddingLeft, DisplayUtils.dipToPx(itemView.context, 15f), flNote.paddingRight, flNote.paddingBottom)
            describeView.showText(
                photoListInfo.photo_info.remark,
                photoListInfo.photo_info.mention_list,
                photoListInfo.photo_info.remark_tags,
                photoListInfo.photo_info.address_list,
                3,
                analysisInfo
            )
            describeView.visibility = View.VISIBLE
        }
        // A null counter makes the let expression null, so the elvis returns before addView and
        // the nested card is never attached.
        photoListInfo.counter?.let {
            operation.initRactiveOperation(photoListInfo)
            operation.setCommentUI()
            operation.setOperationListener(likePhotoClickListener, collectToIdeaBookClickListener, shareClickListener, openCommentDetailClickListener)
            operation.setDoCommentClickListener(doCommentClickListener)
        } ?: return
        //填充view
        forwardContainer.addView(view)
    }

    /**
     * A null or empty image list hides the area; a single image gets a sized view, and two or more
     * get a grid.
     */
    private fun renderImages(photoListInfo: PhotoListInfo, sign: String, rootView: FrameLayout) {
        val imageList = photoListInfo.photo_info.image_list
        if (imageList == null || imageList.size == 0) {
            rootView.visibility = View.GONE
        } else {
            rootView.visibility = View.VISIBLE
            //1.多图
            if (imageList.size != 1) {
                // A new grid is created on each render; nested scrolling is off so it does not
                // scroll separately inside the feed list, and it uses 3 columns, 5dp spacing and
                // 15dp side margins.
                val imgRecyclerView = HhzRecyclerView(itemView.context)
                imgRecyclerView.isNestedScrollingEnabled = false
                val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.rightMargin = DisplayUtils.dipToPx(itemView.context, 15f)
                layoutParams.leftMargin = DisplayUtils.dipToPx(itemView.context, 15f)
                imgRecyclerView.layoutParams = layoutParams
                imgRecyclerView.layoutManager = GridLayoutManager(rootView.context, 3)
                imgRecyclerView.addItemDecoration(GridSpacingItemDecoration(3, DisplayUtils.dipToPx(itemView.context, 5f), GridSpacingItemDecoration.EdgeType.NONE, false))
                imgRecyclerView.adapter = PhotoAdapter(photoListInfo, sign, openMiddlePageListener)

                rootView.addView(imgRecyclerView)
            } else { //2.单图
                val entity = imageList[0]
                val imgView = LayoutInflater.from(itemView.context).inflate(R.layout.item_note_single_image, rootView, false)
                rootView.addView(imgView)
                val paramsImg = imgView.layoutParams as FrameLayout.LayoutParams
                paramsImg.leftMargin = DisplayUtils.dipToPx(itemView.context, 15f)
                imgView.layoutParams = paramsImg
                val picView = imgView.findViewById<HhzImageView>(R.id.ivPic)
                val longPicView = imgView.findViewById<TextView>(R.id.tvLongPic)
                val corner = imgView.findViewById<Corner>(R.id.corner)
                val imageHeight = BitmapUtils.getImageHeight(entity.pic_url)
                val imageWidth = BitmapUtils.getImageWidth(entity.pic_url)
                // proportion is height over width. Traced at one pixel per dp (max 240, default
                // 150 wide by 120 high): a 200x50 image (0.25, narrower than 240) gets height
                // 150*4=600; a 300x450 image (1.5, taller) gets 240 wide by 160 high; a 450x300
                // image (0.667) gets 160 wide by 240 high; a 100x300 image (3.0) gets width 360,
                // capped to 240, with height 120.
                val proportion = imageHeight.toFloat() / imageWidth.toFloat()
                var width: Int
                var height = DisplayUtils.dipToPx(itemView.context, 120f)
                width = DisplayUtils.dipToPx(itemView.context, 150f)
                val maxSize = DisplayUtils.dipToPx(itemView.context, 240f)
                longPicView.visibility = View.GONE
                // Here a width of at least 240dp in pixels fixes the height at that maximum and
                // shows the long-image label.
                if (proportion <= 0.4f) {
                    if (imageWidth < maxSize) {
                        height = (width * (imageWidth.toFloat() / imageHeight.toFloat())).toInt()
                    } else {
                        height = maxSize
                        longPicView.visibility = View.VISIBLE
                    }
                } else if (proportion > 0.4 && proportion < 2f) {
                    if (imageHeight > imageWidth) {
                        height = (maxSize / proportion).toInt()
                        width = maxSize
                    } else {
                        width = (maxSize * proportion).toInt()
                        height = maxSize
                    }
                } else {
                    width = (height * proportion).toInt()
                    if (width > maxSize) {
                        width = maxSize
                    }
                }

                // The picture and the corner view get the same size so the corner overlay lines up
                // with the image.
                val picLayoutParams = picView.layoutParams as FrameLayout.LayoutParams
                picLayoutParams.height = height
                picLayoutParams.width = width
                picView.layoutParams = picLayoutParams

                val cornLayoutParams = corner.layoutParams as FrameLayout.LayoutParams
                cornLayoutParams.height = height
                cornLayoutParams.width = width
                corner.layoutParams = cornLayoutParams
                BaseHhzImageLoader.loadImageWithPlaceholder(picView, entity.pic_url, false, R.drawable.icon_single_note_def, true)
                // Tag id 0 gives the single image the same index tag the grid sets per position,
                // so openMiddlePageListener can treat both alike.
                imgView.setTag(R.id.tag_id, 0)
                imgView.setTag(R.id.tag_stat_info, sign)
                imgView.setTag(R.id.tag_item, photoListInfo)
                imgView.setOnClickListener(openMiddlePageListener)
            }
        }
    }

    /**
     * Copies the image list once at construction, so later changes to the model's list do not
     * reach the grid.
     */
    class PhotoAdapter(
        private val photoListInfo: PhotoListInfo?,
        private val statSign: String,
        private val listener: View.OnClickListener,
    ) :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val picList = mutableListOf<PicEntity>()

        init {
            photoListInfo?.photo_info?.image_list?.let {
                picList.addAll(it)
            }
        }

        /**
         * Only PhotoViewHolder items are bound; the item tag is set only when photoListInfo is not
         * null.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is NewFeedNoteForwardViewHolder.PhotoViewHolder) {
                holder.bindPic(picList[position], position)
                holder.itemView.setTag(R.id.tag_id, position)
                holder.itemView.setTag(R.id.tag_stat_info, statSign)
                photoListInfo?.let {
                    holder.itemView.setTag(R.id.tag_item, it)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_note_single_image, null, false)
            return PhotoViewHolder(view, listener)
        }

        override fun getItemCount(): Int = picList.size
    }

    class PhotoViewHolder(itemView: View, private val listener: View.OnClickListener) :
            RecyclerView.ViewHolder(itemView) {
        var picView: HhzImageView = itemView.findViewById(R.id.ivPic)
        var longPicView: TextView = itemView.findViewById(R.id.tvLongPic)
        var cornerView: Corner = itemView.findViewById(R.id.corner)

        /**
         * Each cell is square with side (screen width - 80dp) / 3; at 1080px wide and three pixels
         * per dp that is (1080 - 240) / 3 = 280px.
         */
        init {
            val totalWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(itemView.context, 80f)
            val includeWidth = totalWidth / 3

            picView.layoutParams.height = includeWidth
            picView.layoutParams.width = includeWidth

            cornerView.layoutParams.height = includeWidth
            cornerView.layoutParams.width = includeWidth

            // Assigning the mutated params back triggers a new layout pass so the sizes take
            // effect.
            picView.layoutParams = picView.layoutParams
            cornerView.layoutParams = cornerView.layoutParams
            // The click listener is set once per holder; onBindViewHolder's tags tell it which
            // image and note were clicked.
            itemView.setOnClickListener(listener)
        }

        fun bindPic(picEntity: PicEntity, position: Int) {
            val h = BitmapUtils.getImageHeight(picEntity.thumb_pic_url)
            val w = BitmapUtils.getImageWidth(picEntity.thumb_pic_url)
            // The label is reset first because holders are reused; it shows when width is at least
            // three times height, so 900x300 shows it and 899x300 does not.
            longPicView.visibility = View.GONE
            //长图
            if (w >= h * 3) {
                longPicView.visibility = View.VISIBLE
            }
            BaseHhzImageLoader.loadImageWithPlaceholder(picView, picEntity.thumb_pic_url, false, R.drawable.icon_single_note_def, false)
        }
    }

    companion object {
        /**
         * Of these values, bind compares against 1, 3 and 4 only, to decide noFollow.
         */
        const val VIEW_TYPE_ONE = 1
        const val VIEW_TYPE_TWO = 2
        const val VIEW_TYPE_THREE = 3
        const val VIEW_TYPE_FOUR = 4
        const val VIEW_TYPE_FIVE = 5
    }
}
