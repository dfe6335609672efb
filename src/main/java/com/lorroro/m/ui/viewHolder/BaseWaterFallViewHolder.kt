/*
 * Binds one card of a staggered waterfall feed. The companion maps a numeric view type to a holder
 * class, the init block wires the tap handling, and the bind* methods each fill or hide one region
 * of the shared item layout. Item taps pass through a 300 ms Handler-based debounce that drops
 * double taps. Taps on the like counter are throttled to one per two seconds and play a Lottie
 * animation first. A shared click listener learns what was tapped from view tags: tag_click_type 0
 * or 1, plus the item and position that the bind*Tags methods store. Holders are recycled, so most
 * bind methods set both the shown case and the hidden case.
 */
package com.lorroro.m.ui.viewHolder

import android.graphics.Typeface
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import com.airbnb.lottie.LottieAnimationView
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.PhotoListInfo
import com.entity.StoreInfo
import com.entity.WaterFallIdeaBookInfo
import com.entity.WikiInfo
import com.facebook.drawee.span.SimpleDraweeSpanTextView
import com.alvolia.commonui.widget.WaterfallImgNumView
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.emoji.setEmojiText
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.StringUtil
import com.lorroro.m.R
import com.lorroro.m.ui.homepage.home.feedRecommend.FeedRecommendWaterFallAdapter
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CheckWikiListener
import com.lorroro.mobile.utils.PriceUtils
import com.lorroro.mobile.utils.RandomColorUtils
import com.lorroro.mobile.utils.RichTextSpans
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.m.widget.UserNameTextView
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.jakewharton.rxbinding3.view.clicks
import com.utils.gone
import com.utils.visible
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import com.lorroro.mobile.utils.isEditMode
import com.lorroro.mobile.utils.isSelected
import com.lorroro.mobile.utils.onUpdateFinished

/**
 * Kotlin runs property initializers and the init block in declaration order. The views declared
 * after init (wikiParentLayout onward) are therefore not yet assigned while init runs, and init
 * must only touch views declared above it.
 */
open class BaseWaterFallViewHolder(itemView: View, onClickListener: View.OnClickListener?, onLongClickListener: View.OnClickListener?) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val TYPE_NOTE = 0
        const val TYPE_ARTICLE = 1
        const val TYPE_GUIDE = 2
        const val ITEM_LAYOUT = R.layout.item_water_fall

        /**
         * The companion's TYPE_* constants are not consulted here. For example, viewType 2 goes to
         * BlankWaterFallViewHolder together with 5 and 20, and any unlisted value such as 3 falls
         * to the plain base holder built from the shared layout.
         */
        @JvmStatic
        fun createByType(viewType: Int, parent: ViewGroup, onClickListener: View.OnClickListener?, onClaimCoupon: View.OnClickListener?, onLongClickListener: View.OnLongClickListener?, fromAnalysisInfo: FromAnalysisInfo? = null): BaseWaterFallViewHolder {
            return when (viewType) {
                0 -> NoteWaterFallViewHolder.create(parent, onClickListener, onClaimCoupon, onLongClickListener, fromAnalysisInfo)
                2, 5, 20 -> BlankWaterFallViewHolder.createWithLongClick(parent, onClickListener, onClaimCoupon, onLongClickListener)
                1 -> ArticleWaterFallViewHolder.createWithLongClick(parent, onClickListener, onClaimCoupon, onLongClickListener)
                1018 -> IdeaBookWaterFallViewHolder.create(parent, onClickListener)
                8 -> MockWaterFallViewHolder.create(parent, onClickListener, onClaimCoupon)
                else -> {
                    // The fallback holder receives onClaimCoupon in the constructor's third slot.
                    BaseWaterFallViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_water_fall, parent, false), onClickListener, onClaimCoupon)
                }
            }
        }

        /**
         * createByType under the name the adapters call it by.
         */
        @JvmStatic
        fun create(viewType: Int, parent: ViewGroup, onClickListener: View.OnClickListener?, onClaimCoupon: View.OnClickListener?, onLongClickListener: View.OnLongClickListener?, fromAnalysisInfo: FromAnalysisInfo?): BaseWaterFallViewHolder =
            createByType(viewType, parent, onClickListener, onClaimCoupon, onLongClickListener, fromAnalysisInfo)

        /**
         * createWithoutLongClick under the name the adapters call it by.
         */
        @JvmStatic
        fun create(viewType: Int, parent: ViewGroup, onClickListener: View.OnClickListener?, onClaimCoupon: View.OnClickListener?, fromAnalysisInfo: FromAnalysisInfo?): BaseWaterFallViewHolder =
            createWithoutLongClick(viewType, parent, onClickListener, onClaimCoupon, fromAnalysisInfo)

        /**
         * Passes null as the long-click listener, so the chosen holder factory gets no long-click
         * handling from this path.
         */
        @JvmStatic
        fun createWithoutLongClick(viewType: Int, parent: ViewGroup, onClickListener: View.OnClickListener?, onClaimCoupon: View.OnClickListener?, fromAnalysisInfo: FromAnalysisInfo? = null): BaseWaterFallViewHolder {
            return createByType(viewType, parent, onClickListener, onClaimCoupon, null, fromAnalysisInfo)
        }

        @JvmStatic
        fun createForContent(contentInfo: ContentInfo, parent: ViewGroup, onClickListener: View.OnClickListener?, onClaimCoupon: View.OnClickListener?, fromAnalysisInfo: FromAnalysisInfo? = null): BaseWaterFallViewHolder {
            // The holder class follows contentInfo.type through the same mapping as createByType.
            return createWithoutLongClick(contentInfo.type, parent, onClickListener, onClaimCoupon, fromAnalysisInfo)
        }

        /**
         * 300ms 防抖分发：
         * - 两次点击间隔 <= 300ms：不调用 listener
         * - 单击：设置 tag=0 并调用 listener
         */
        private fun dispatchDebouncedClick(holder: BaseWaterFallViewHolder, listener: View.OnClickListener?) {
            // Each tap posts its own delayed call, and the first call to run sees the times of the
            // latest tap. Single tap at 1000 (previous 0): at about 1300, 1000 − 0 > 300, so the
            // listener fires. Taps at 1000 and 1200: at about 1300, 1200 − 1000 = 200, so nothing
            // fires. The removal below then also drops the second tap's pending call, so a double
            // tap produces no click.
            if (holder.previousClickTime != holder.lastClickTime) {
                if (holder.lastClickTime - holder.previousClickTime > 300) {
                    holder.itemView.setTag(R.id.tag_click_type, 0)
                    listener?.onClick(holder.itemView)
                }
                // 对齐新一轮防抖窗口，并取消尚未执行的分发
                holder.previousClickTime = holder.lastClickTime
                holder.handler.removeCallbacksAndMessages(null)
            }
        }
    }

    /**
     * Time of the latest item tap in epoch milliseconds. Together with previousClickTime, it is
     * read by the delayed dispatch in the companion.
     */
    private var lastClickTime: Long = 0
    /**
     * Time of the tap before the latest one. Once a dispatch has run, it equals lastClickTime,
     * which marks that no tap is pending.
     */
    private var previousClickTime: Long = 0
    /**
     * bindCoverImage casts this view's layout params to ConstraintLayout.LayoutParams, so the
     * layout must keep this view directly inside a ConstraintLayout.
     */
    val customContainer: LinearLayout = itemView.findViewById(R.id.flCustom)
    val photoImage: HhzImageView = itemView.findViewById(R.id.ivPhoto)
    val selectedCheckBox: CheckBox = itemView.findViewById(R.id.ivSelected)
    val priseView: WaterfallImgNumView = itemView.findViewById(R.id.tvPrise)
    val priseAnimation: LottieAnimationView = itemView.findViewById(R.id.priseAnimation)
    val likeAnimation: LottieAnimationView = itemView.findViewById(R.id.ivLikeAnim)
    val articleDescLayout: ConstraintLayout = itemView.findViewById(R.id.clArticleDesc)
    val articlePhotoCover: ImageView = itemView.findViewById(R.id.ivArticlePhotoCover)
    private val middleLeftLayout: LinearLayout = itemView.findViewById(R.id.ll_middle_left)
    private val middleLeftImage: HhzImageView = itemView.findViewById(R.id.iv_middle_left)
    private val middleLeftText: TextView = itemView.findViewById(R.id.tv_middle_left)
    /**
     * One dp in pixels, computed on first use. Margins and the avatar size are multiples of it,
     * for example 15 * dp1 for the avatar.
     */
    protected val dp1: Int by lazy { DisplayUtils.dipToPxSystem(1f) }
    /**
     * Always 1, so bindFavoriteState takes the gray like-view branch with the liked flag and like
     * count.
     */
    val cardActionAB: Int by lazy { 1 }
    /**
     * Created in init with the no-argument constructor, so it posts to the looper of the thread
     * that constructs the holder.
     */
    private val handler: Handler

    init {
        itemView.setOnClickListener l@{ v ->
            onDebouncedClick(v, onClickListener)
        }
        // Checkbox taps go straight to the item listener with no debounce and no tag_click_type
        // set.
        selectedCheckBox.setOnClickListener(onClickListener)
        // throttleFirst passes the first tap and ignores further taps for the next two seconds.
        // The animation only plays when the view is not yet selected. The listener is called
        // either way, so it receives both the like tap and the unlike tap.
        priseView.clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe {
            if (!priseView.isSelected) {
                priseView.setImgVisibility(View.INVISIBLE)
                priseAnimation.visibility = View.VISIBLE
                priseAnimation.playAnimation()
            }
            // tag_click_type 1 marks a like-counter tap, where the debounced item tap uses 0, so
            // one listener can tell the two apart.
            priseView.setTag(R.id.tag_click_type, 1)
            onClickListener?.onClick(priseView)
        }
        // Shows the counter's icon again once the like animation finishes, undoing the INVISIBLE
        // set on tap.
        priseAnimation.onUpdateFinished {
            priseView.setImgVisibility(View.VISIBLE)
        }
        likeAnimation.onUpdateFinished(null)


        // The article description block starts hidden. bindBlankDesc or a subclass shows it when
        // there is text.
        articleDescLayout.visibility = View.GONE
        articlePhotoCover.visibility = View.GONE
        handler = Handler()
    }

    /**
     * Records the previous and current tap times and schedules the check 300 ms later. The
     * decision to fire is made in the companion's dispatch, not here.
     */
    private fun onDebouncedClick(v: View, onClickListener: View.OnClickListener?) {
        previousClickTime = lastClickTime
        lastClickTime = System.currentTimeMillis()
        handler.postDelayed(
            { dispatchDebouncedClick(this, onClickListener) },
            300
        )

    }

    /**
     * Toggles the cover photo, the top-right badge and the selection checkbox together. The badge
     * and the checkbox are later adjusted on their own by bindRightTopAndCheck or bindEditState.
     */
    private fun setSelectionVisibility(visibility: Int) {
        photoImage.visibility = visibility
        rightTopImage.visibility = visibility
        selectedCheckBox.visibility = visibility
    }

    /**
     * These views are initialized after init has run; see the class comment.
     */
    val wikiParentLayout: ConstraintLayout = itemView.findViewById(R.id.clWikiParent)
    val wikiLayout: ConstraintLayout = itemView.findViewById(R.id.clWiki)
    val relaGoodsLayout: ConstraintLayout = itemView.findViewById(R.id.crlRelaGoods)
    val descText: SimpleDraweeSpanTextView = itemView.findViewById(R.id.tvDesc)
    val goodsDescText: TextView = itemView.findViewById(R.id.tvGoodsDesc)
    val icon1Image: HhzImageView = itemView.findViewById(R.id.ivIcon1)
    val icon2Image: HhzImageView = itemView.findViewById(R.id.ivIcon2)
    val icon3Image: HhzImageView = itemView.findViewById(R.id.ivIcon3)
    val wikiImage: HhzImageView = itemView.findViewById(R.id.hivWiki)
    val wikiTitleText: TextView = itemView.findViewById(R.id.tvWikiTitle)
    val wikiPriceText: TextView = itemView.findViewById(R.id.tvWikiPrice)
    val avatarImage: HhzImageView = itemView.findViewById(R.id.ivAvatar)
    val userNameText: UserNameTextView = itemView.findViewById(R.id.tvUserName)
    val favoritesText: TextView = itemView.findViewById(R.id.tvFavorites)
    val articleDescText: TextView = itemView.findViewById(R.id.tvArticleDesc)
    val blankDescText: TextView = itemView.findViewById(R.id.tvBlankDesc)
    val rightTopImage: HhzImageView = itemView.findViewById(R.id.ivGoods)
    val recommendText: TextView = itemView.findViewById(R.id.tvRecommend)
    val storeParentLayout: ConstraintLayout = itemView.findViewById(R.id.clStoreParent)
    val storeIconImage: HhzImageView = itemView.findViewById(R.id.ivStoreIcon)
    val storeNameText: TextView = itemView.findViewById(R.id.tvStoreName)
    val storeAddressText: TextView = itemView.findViewById(R.id.tvStoreAddress)

    /**
     * Binds a cover image without reserving space at the top, which gives the 10 dp margin below.
     */
    fun setCoverImage(url: String?, aspectRatio: Float) {
        bindCoverImage(url, aspectRatio, false)
    }

    /**
     * A card with an image gets a 2-line title and a 4 dp margin (reserveSpaceForTop) or 10 dp
     * margin above the custom container. A card with no image, or with an aspect ratio of 0, hides
     * the image views and gets a 6-line title and a 15 dp margin.
     */
    fun bindCoverImage(url: String?, aspectRatio: Float, reserveSpaceForTop: Boolean) {
        // An aspect ratio of 0 counts as no image, so setAspectRatio never receives 0.
        if (!TextUtils.isEmpty(url) && aspectRatio != 0.toFloat()) {
            setSelectionVisibility(View.VISIBLE)
            (customContainer.layoutParams as ConstraintLayout.LayoutParams).topMargin = if (reserveSpaceForTop) {
                4 * dp1
            } else {
                10 * dp1
            }
            descText.setMaxLines(2)
            descText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            photoImage.setAspectRatio(aspectRatio)
            // A random placeholder colour fills the cell until the image loads.
            photoImage.hierarchy.setPlaceholderImage(RandomColorUtils.randomColor())
            BaseHhzImageLoader.loadImage(photoImage, url)
        } else {
            // The margins are written into the existing layout params without calling
            // setLayoutParams again.
            setSelectionVisibility(View.GONE)
            (customContainer.layoutParams as ConstraintLayout.LayoutParams).topMargin = 15 * dp1
            descText.setMaxLines(6)
            descText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }
    }

    /**
     * Hides the label first so that a recycled card whose new content has no left_top does not
     * keep the old label.
     */
    fun bindLeftTop(contentInfo: ContentInfo) {
        recommendText.visibility = View.GONE
        if (!TextUtils.isEmpty(contentInfo.left_top)) {
            recommendText.visibility = View.VISIBLE
            recommendText.text = contentInfo.left_top
        }
    }

    /**
     * A missing photo_info is treated the same as an empty left_top.
     */
    fun bindPhotoLeftTop(photoListInfo: PhotoListInfo) {
        recommendText.visibility = View.GONE
        if (photoListInfo.photo_info != null && !TextUtils.isEmpty(photoListInfo.photo_info.left_top)) {
            recommendText.visibility = View.VISIBLE
            recommendText.text = photoListInfo.photo_info.left_top
        } else {
            recommendText.visibility = View.GONE
        }
    }

    /**
     * Uses the shared article description block, hiding the article text and showing the blank
     * text. When desc is empty, the whole block is hidden.
     */
    fun bindBlankDesc(desc: String?) {
        if (TextUtils.isEmpty(desc)) {
            articleDescLayout.visibility = View.GONE
        } else {
            articleDescLayout.visibility = View.VISIBLE
            articleDescText.visibility = View.GONE
            blankDescText.visibility = View.VISIBLE
            blankDescText.text = desc
        }
    }

    /**
     * A null store hides the whole store row. Otherwise the icon, name and address are filled from
     * StoreInfo.
     */
    fun bindStore(storeInfo: StoreInfo?) {
        if (storeInfo != null) {
            storeParentLayout.visibility = View.VISIBLE
            BaseHhzImageLoader.loadImage(storeIconImage, storeInfo.cover_pic_url)
            storeNameText.text = storeInfo.store_name
            storeAddressText.text = storeInfo.show_address
        }
        if (storeInfo == null) {
            storeParentLayout.visibility = View.GONE
        }
    }

    /**
     * A null user becomes empty avatar and nick strings, which hides both views in
     * bindAvatarAndName.
     */
    fun bindUser(user: HZUserInfo?) {
        bindAvatarAndName(user?.avatar ?: "", user?.nick ?: "")
    }

    /**
     * The avatar is loaded at 15 dp square even when it is hidden. The name text is set even when
     * it is empty.
     */
    fun bindAvatarAndName(avatar: String?, nick: String?) {
        avatarImage.visibility = if (TextUtils.isEmpty(avatar)) View.GONE else View.VISIBLE
        userNameText.visibility = if (TextUtils.isEmpty(nick)) View.GONE else View.VISIBLE
        val avatarSize = 15 * dp1
        BaseHhzImageLoader.loadImageSized(avatarImage, avatar, avatarSize, avatarSize)
        userNameText.setText(nick)
    }

    /**
     * Reports the card to AnalysisReporter with the item's statSign and hides the wiki and goods
     * containers. A caller that shows wiki items must run bindWikiList after this, or they are
     * hidden again.
     */
    open fun bindContent(contentInfo: ContentInfo?, targetWidth: Int, targetHeight: Int, shouldAutoplayVideo: Boolean = false) {
        contentInfo?.let {
            AnalysisReporter.reportViewClick(it.statSign, itemView)
        }
        wikiParentLayout.visibility = View.GONE
        wikiLayout.visibility = View.GONE
        relaGoodsLayout.visibility = View.GONE
    }

    fun onBindPlaceholder(type: Int, position: Int, isLoaded: Boolean) {

    }

    /**
     * A null list hides all three wiki containers. isShowSingle == 1 shows a goods summary row.
     * Any other value shows a single product card built from the first item.
     */
    fun bindWikiList(showList: ArrayList<WikiInfo>?, isShowSingle: Int, productCount: Int) {
        if (showList != null) {
            wikiParentLayout.visibility = View.VISIBLE
            if (isShowSingle == 1) {
                wikiLayout.visibility = View.GONE
                relaGoodsLayout.visibility = View.VISIBLE
                // The count is wrapped in a coloured font tag, so productCount 5 reads as "5件好物"
                // with the 5 coloured.
                goodsDescText.text = Html.fromHtml("<font color='#2db7b5'>$productCount</font>件好物")

                icon1Image.visibility = View.GONE
                icon2Image.visibility = View.GONE
                icon3Image.visibility = View.GONE

                // Only the first three items get an icon. With five items, icons 1 to 3 show and
                // items 4 and 5 are skipped. An empty list leaves all three icons hidden.
                showList.forEachIndexed { position, item ->
                    when (position) {
                        0 -> {
                            icon1Image.visibility = View.VISIBLE
                            BaseHhzImageLoader.loadImage(icon1Image, item.wiki?.cover_img)
                        }

                        1 -> {
                            icon2Image.visibility = View.VISIBLE
                            BaseHhzImageLoader.loadImage(icon2Image, item.wiki?.cover_img)
                        }

                        2 -> {
                            icon3Image.visibility = View.VISIBLE
                            BaseHhzImageLoader.loadImage(icon3Image, item.wiki?.cover_img)
                        }

                        else -> {
                        }
                    }
                }
            } else {
                // This branch reads index 0, so the list must hold at least one item here.
                val wikiInfo = showList[0]
                AnalysisReporter.reportStatSign(wikiInfo.statSign)
                wikiLayout.visibility = View.VISIBLE
                relaGoodsLayout.visibility = View.GONE
                BaseHhzImageLoader.loadImage(wikiImage, wikiInfo.wiki?.cover_img)
                // Stores the WikiInfo on the card view under tag_item, so a click listener on
                // wikiLayout can read it from the view.
                wikiLayout.setTag(R.id.tag_item, wikiInfo)
                wikiTitleText.text = wikiInfo.wiki?.title ?: ""
                // Missing wiki prices fall back to 0.0 for both the minimum and the maximum.
                PriceUtils.setPriceSpanWithStart(wikiPriceText, wikiInfo.wiki?.actual_min_price
                        ?: 0.0, wikiInfo.wiki?.actual_max_price ?: 0.0, 11, 11, true)
            }
        } else {
            wikiParentLayout.visibility = View.GONE
            wikiLayout.visibility = View.GONE
            relaGoodsLayout.visibility = View.GONE
        }
    }

    /**
     * Reads the favourite and like flags, their counts and the selection state from the sub-object
     * that matches contentInfo.type. Types 0, 5, 2 and 1 are read. Any other type, including 20,
     * leaves the four values at 0 and does not change the checkbox.
     */
    fun bindFavoriteState(contentInfo: ContentInfo) {
        var isFavorited = 0
        var favoriteCount = 0
        var isLiked = 0
        var likeCount = 0
        when (contentInfo.type) {
            0 -> {
                isFavorited = contentInfo.photo.photo_info.is_favorited
                favoriteCount = contentInfo.photo.counter.favorite
                isLiked = contentInfo.photo.photo_info.is_liked
                likeCount = contentInfo.photo.counter.like
                selectedCheckBox.isChecked = contentInfo.photo.isSelected
            }

            5 -> {
                isFavorited = contentInfo.blank.blank_info.is_favorited
                favoriteCount = contentInfo.blank.counter.favorite
                isLiked = contentInfo.blank.blank_info.is_liked
                likeCount = contentInfo.blank.counter.like
                selectedCheckBox.isChecked = contentInfo.blank.isSelected
            }

            2 -> {
                isFavorited = contentInfo.guide.guide_info.is_favorited
                favoriteCount = contentInfo.guide.counter.favorite
                isLiked = contentInfo.guide.guide_info.is_liked
                likeCount = contentInfo.guide.counter.like
                selectedCheckBox.isChecked = contentInfo.guide.isSelected
            }

            1 -> {
                isFavorited = contentInfo.article.article_info.is_favorited
                favoriteCount = contentInfo.article.counter.favorite
                isLiked = contentInfo.article.article_info.is_liked
                likeCount = contentInfo.article.counter.like
                selectedCheckBox.isChecked = contentInfo.article.isSelected
            }

            else -> {
            }
        }
        // cardActionAB is always 1, so the like flag and like count are what reach the view.
        if (cardActionAB == 0) {
            ViewStateHelper.bindWaterfallLikeView(itemView.context, isFavorited, favoriteCount, priseView)
        } else {
            ViewStateHelper.bindWaterfallGrayLikeView(itemView.context, isLiked, likeCount, priseView)
        }
    }

    /**
     * Each call installs a new CheckWikiListener built from fromAnalysisInfo, replacing any
     * earlier listener on wikiLayout.
     */
    fun setWikiClickListener(fromAnalysisInfo: FromAnalysisInfo?) {
        val checkWikiListener = CheckWikiListener()
        checkWikiListener.setFromInfo(fromAnalysisInfo, 10)
        wikiLayout.setOnClickListener(checkWikiListener)
    }

    /**
     * Binds the counter with bindWaterfallLikeView using the photo's liked flag and like count,
     * then restores the checkbox state.
     */
    fun bindPhotoListState(photoListInfo: PhotoListInfo) {
        ViewStateHelper.bindWaterfallLikeView(priseView.context, photoListInfo.photo_info.is_liked, photoListInfo.counter.like, priseView)
        selectedCheckBox.isChecked = photoListInfo.isSelected
    }

    /**
     * An empty url, or one whose size can't be read (no such file: 0 x 0), gives 1.0. Otherwise
     * size[0] / size[1] is clamped to 0.75..1.5; values 1200 and 600 give 2, which is returned as 1.5.
     */
    fun getImageRatio(url: String?): Float {
        if (TextUtils.isEmpty(url)) {
            return 1.0f
        }
        val size = BitmapUtils.getImageSize(url)
        if (size[0] <= 0 || size[1] <= 0) {
            return 1.0f
        }
        // The width is converted to a float before dividing, so 900 / 1200 gives 0.75 instead of
        // integer 0.
        var ratio = size[0].toFloat() / size[1]
        // 宽高比限制在 0.75 ~ 1.5 之间
        if (ratio > 1.5f) {
            ratio = 1.5f
        } else if (ratio < 0.75f) {
            ratio = 0.75f
        }
        return ratio
    }

    /**
     * The item and position go on the card, the like counter and the checkbox, so the shared
     * listener can find the content whichever view was tapped. Feed-recommend cards also get
     * tag_from and the adapter's extra tags.
     */
    fun bindIdeaTags(contentInfo: ContentInfo, position: Int, isFromFeedRecommend: Boolean) {
        itemView.setTag(R.id.tag_item, contentInfo)
        itemView.setTag(R.id.tag_position, position)
        priseView.setTag(R.id.tag_position, position)
        selectedCheckBox.setTag(R.id.tag_position, position)
        priseView.setTag(R.id.tag_item, contentInfo)
        selectedCheckBox.setTag(R.id.tag_item, contentInfo)
        if (isFromFeedRecommend) {
            priseView.setTag(R.id.tag_from, "from_feed_recommend_waterfall")
            FeedRecommendWaterFallAdapter.bindContentTags(position, contentInfo, itemView, priseView)
            FeedRecommendWaterFallAdapter.bindSuggestTag(contentInfo.recommend_info, itemView, priseView)
        }
    }

    /**
     * Unlike bindIdeaTags, this sets no tag_position on the checkbox.
     */
    fun bindPhotoListTags(photoListInfo: PhotoListInfo, position: Int, isFromFeedRecommend: Boolean) {
        itemView.setTag(R.id.tag_item, photoListInfo)
        itemView.setTag(R.id.tag_position, position)
        priseView.setTag(R.id.tag_position, position)
        priseView.setTag(R.id.tag_item, photoListInfo)
        selectedCheckBox.setTag(R.id.tag_item, photoListInfo)
        if (isFromFeedRecommend) {
            priseView.setTag(R.id.tag_from, "from_feed_recommend_waterfall")
        }
    }

    fun bindIdeaBookTags(waterFallIdeaBookInfo: WaterFallIdeaBookInfo, position: Int, isFromFeedRecommend: Boolean) {
        itemView.setTag(R.id.tag_item, waterFallIdeaBookInfo)
        itemView.setTag(R.id.tag_position, position)
        priseView.setTag(R.id.tag_position, position)
        priseView.setTag(R.id.tag_item, waterFallIdeaBookInfo)
        selectedCheckBox.setTag(R.id.tag_item, waterFallIdeaBookInfo)
        if (isFromFeedRecommend) {
            priseView.setTag(R.id.tag_from, "from_feed_recommend_waterfall")
        }
    }

    fun hideRightTopAndCheck() {
        rightTopImage.visibility = View.GONE
        selectedCheckBox.visibility = View.GONE
    }

    // The selection check takes taps again (init hands them to the item listener).
    fun setSelectable() {
        selectedCheckBox.isClickable = true
    }

    /**
     * An empty description hides the title. Otherwise it is shown as emoji text and then
     * ellipsized to fit its line limit.
     */
    fun bindDesc(desc: String?) {
        if (TextUtils.isEmpty(desc)) {
            descText.visibility = View.GONE
        } else {
            descText.visibility = View.VISIBLE
            // Removes every "Ψ" character, case-sensitively, before the emoji rendering.
            descText.setEmojiText(desc?.replace("Ψ","",false))
            RichTextSpans.ellipsizeDraweeTextView(descText)
        }
    }

    /**
     * Shows the like counter bound in favourite style (bindWaterfallLikeView) and always hides
     * favoritesText. bindLikeState is the gray-style version, and bindFavorites shows the opposite
     * view.
     */
    fun bindPriseState(shouldShow: Boolean, isSelected: Int, priseCount: Int) {
        favoritesText.visibility = View.GONE
        priseView.visibility = if (shouldShow) View.VISIBLE else View.GONE
        if (shouldShow) {
            priseView.visibility = View.VISIBLE
            ViewStateHelper.bindWaterfallLikeView(itemView.context, isSelected, priseCount, priseView)
        } else {
            priseView.visibility = View.GONE
        }
    }

    /**
     * Shows favoritesText when islike is true and always hides the like counter, which is the
     * reverse of bindPriseState and bindLikeState.
     */
    fun bindFavorites(islike: Boolean = true) {
        favoritesText.visibility = if (islike) View.VISIBLE else View.GONE
        priseView.visibility = View.GONE
    }


    /**
     * The title gets a 4 dp top margin when shouldAddTopMargin is true, otherwise none. The custom
     * container is then shown and emptied, so callers add their views after this call.
     */
    fun adjustDescMargin(shouldAddTopMargin: Boolean) {
        (descText.layoutParams as ConstraintLayout.LayoutParams).run {
            topMargin = if (shouldAddTopMargin) {
                4 * dp1
            } else {
                0
            }
            descText.layoutParams = this
        }
        customContainer.visibility = View.VISIBLE
        customContainer.removeAllViews()
    }

    /**
     * In edit mode, the checkbox shows the item's selection and the like counter is disabled so
     * taps cannot change likes. Outside edit mode, the badge from right_top is shown, with its
     * width and height taken from BitmapUtils.
     */
    fun bindRightTopAndCheck(contentInfo: ContentInfo) {
        rightTopImage.visibility = View.GONE
        if (isEditMode(contentInfo)) {
            selectedCheckBox.visibility = View.VISIBLE
            selectedCheckBox.isChecked = isSelected(contentInfo)
            priseView.isEnabled = false
        } else {
            selectedCheckBox.visibility = View.GONE
            priseView.isEnabled = true
            val rightTopImageStr = contentInfo.right_top
            if (!TextUtils.isEmpty(rightTopImageStr)) {
                rightTopImage.visibility = View.VISIBLE
                BaseHhzImageLoader.loadImage(rightTopImage, rightTopImageStr)
                // The badge is sized from the URL itself rather than from the loaded bitmap, so
                // its size is fixed before the image arrives.
                val layoutParams = rightTopImage.layoutParams
                // BitmapUtils.getImageHeight reads the URL's w value and getImageWidth its h value.
                layoutParams.width = BitmapUtils.getImageHeight(rightTopImageStr)
                layoutParams.height = BitmapUtils.getImageWidth(rightTopImageStr)
                rightTopImage.layoutParams = layoutParams
                BaseHhzImageLoader.loadImage(rightTopImage, rightTopImageStr)
            }
        }
    }

    /**
     * Works like bindRightTopAndCheck but reads editMode, isSelected and right_top from a
     * PhotoListInfo and keeps the badge's layout size.
     */
    fun bindEditState(photoListInfo: PhotoListInfo) {
        if (photoListInfo.editMode) {
            selectedCheckBox.visibility = View.VISIBLE
            selectedCheckBox.isChecked = photoListInfo.isSelected
            rightTopImage.visibility = View.GONE
            priseView.isEnabled = false
        } else {
            priseView.isEnabled = true
            selectedCheckBox.visibility = View.GONE
            rightTopImage.visibility = View.GONE
            val rightTopImageStr = photoListInfo.right_top
            if (!TextUtils.isEmpty(rightTopImageStr)) {
                rightTopImage.visibility = View.VISIBLE
                BaseHhzImageLoader.loadImage(rightTopImage, photoListInfo.right_top)
            }
        }
    }

    fun bindHtmlDesc(desc: String?) {
        // Detaches the span builder that bindDesc's emoji text may have attached, so the plain
        // Html text set below is not replaced by stale spans on a recycled card.
        descText.detachCurrentDraweeSpanStringBuilder()
        if (TextUtils.isEmpty(desc)) {
            descText.visibility = View.GONE
        } else {
            descText.visibility = View.VISIBLE
            // Text between <em> and </em> is wrapped by StringUtil with the given highlight colour
            // before Html.fromHtml parses it.
            val hightLightDesc = StringUtil.highlightBetween(desc, "<em>", "</em>", "1FB7B6")
            descText.text = Html.fromHtml(hightLightDesc)
        }
    }

    /**
     * Same as bindPriseState, but the counter uses the gray like style with the like flag and like
     * count.
     */
    fun bindLikeState(shouldShow: Boolean, isLiked: Int, likeCount: Int) {
        favoritesText.visibility = View.GONE
        priseView.visibility = if (shouldShow) View.VISIBLE else View.GONE
        if (shouldShow) {
            priseView.visibility = View.VISIBLE
            ViewStateHelper.bindWaterfallGrayLikeView(itemView.context, isLiked, likeCount, priseView)
        } else {
            priseView.visibility = View.GONE
        }
    }

    /**
     * The row hides only when both inputs are empty. With text but no image, only the image is
     * hidden.
     */
    fun bindLeftAndText(leftImageUrl: String?, middleLeftTextStr: String?) {
        if (leftImageUrl.isNullOrEmpty() && middleLeftTextStr.isNullOrEmpty()) {
            middleLeftLayout.gone()
        } else {
            middleLeftLayout.visible()
            if (leftImageUrl.isNullOrEmpty()) {
                middleLeftImage.gone()
            } else {
                middleLeftImage.visible()
                BaseHhzImageLoader.loadImage(middleLeftImage, leftImageUrl)
            }
            // The text is set even when it is null or empty, so an image-only row shows a blank
            // label.
            middleLeftText.text = middleLeftTextStr
        }

    }
}
