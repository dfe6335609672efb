/*
 * Renders a bottom action bar for content detail screens, holding collect, like, comment-count,
 * edit-comment, chat and wiki/store entries. Clicks on collect and like first play a Lottie
 * animation when the icon is not selected, hiding the static icon until the animation ends, and
 * then forward to the IBottomActionClickListener. The initRactiveOperation overloads take the
 * counters and liked or favorited state of different content entities and pass them to
 * ViewStateHelper. Most of them finish in bindCounter, which chooses between the edit-comment
 * entry and the wiki/store entry. iconStyle is read while these bind calls run, so setIconStyle
 * should come before binding for the counts to use the new style.
 */
package com.lorroro.m.widget.bottom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.entity.ArticleDetailsEntity
import com.entity.BannerGuide
import com.entity.BlankInfo
import com.entity.FeedMockInfo
import com.entity.PhotoDeedInfo
import com.entity.PhotoListInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.InfoBottomWithWikiBinding
import com.lorroro.mobile.utils.HhzBizUtils
import com.lorroro.mobile.utils.onUpdateFinished
import com.lorroro.mobile.utils.RemindUtils
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.m.widget.InterRactiveOperation
import com.lorroro.piclooker.entity.HHZBaseImageBrowseCover
import com.utils.gone
import com.utils.visible

class HhzBottomWithWikiActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HHZBaseImageBrowseCover(context, attrs, defStyleAttr) {

    /**
     * Each flag records which like-animation kind was last applied. The PhotoListInfo binding
     * clears the other flag whenever it applies one kind.
     */
    private var albumAnimationPlayed: Boolean = false
    private var defaultAnimationPlayed: Boolean = false
    private var actionClickListener: IBottomActionClickListener? = null
    /**
     * The default is true, but when XML attributes are present it is replaced by attribute index
     * 1, whose default is false.
     */
    private var hideLine: Boolean = true
    /**
     * 1 selects the translucent-on-transparent look and 2 the white look; any other value leaves
     * the backgrounds from the layout untouched.
     */
    private var iconStyle = 0
    private var vibrateEnabled: Boolean = false

    private val binding: InfoBottomWithWikiBinding

    init {
        if (attrs != null) {
            // Index 2 gives iconStyle, index 1 gives hideLine and index 0 an optional replacement
            // layout, which must still match InfoBottomWithWikiBinding's view ids. The TypedArray
            // is recycled only after all three reads.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HhzBottomWithWikiActionView)
            iconStyle = typedArray.getColor(2, 0)
            hideLine =
                typedArray.getBoolean(1, false)
            val layoutResId = typedArray.getResourceId(0,
                R.layout.info_bottom_with_wiki)
            binding = InfoBottomWithWikiBinding.bind(LayoutInflater.from(context).inflate(layoutResId, this, false))
            typedArray.recycle()
        } else {
            // Without attributes, the default layout is used, with iconStyle 0 and hideLine true.
            binding = InfoBottomWithWikiBinding.inflate(LayoutInflater.from(context), this, false)
        }

        // The root is inflated with attachToRoot false in both branches, so it has to be added
        // explicitly here before setupViews styles it.
        addView(binding.root)
        setupViews(context)
    }

    /**
     * Applies the colours for iconStyle and the divider visibility, then registers every click
     * listener and animation-end callback. It is called again from setIconStyle, which replaces
     * the same listeners rather than stacking them.
     */
    private fun setupViews(context: Context) {
        val root = binding.root
        if (iconStyle == 1) {
            root.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            binding.clEditComment.setBackgroundResource(R.drawable.bg_white_a30_corner_90)
            binding.clWiki.setBackgroundResource(R.drawable.bg_white_a30_corner_90)
            binding.tvComment.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else if (iconStyle == 2) {
            root.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            binding.clEditComment.setBackgroundResource(R.drawable.bg_gray_corner_90)
            binding.clWiki.setBackgroundResource(R.drawable.bg_badge_notget_corner_90)
            binding.tvComment.setTextColor(ContextCompat.getColor(context, R.color.text_attention_select))
        }
        binding.divider.visibility = if (hideLine) View.GONE else View.VISIBLE
        // Consume clicks on the bar so they don't reach the views beneath it
        binding.root.setOnClickListener { }
        binding.clCollect.setOnClickListener {
            // Animation and haptic tick run only when collecting, meaning the icon is not yet
            // selected. The listener is notified on every click, and the selected state itself is
            // updated elsewhere by the bind calls.
            if (!binding.ivCollectIcon.isSelected) {
                binding.ivCollectIcon.visibility = View.INVISIBLE
                binding.collectAnimation.visibility = View.VISIBLE
                binding.collectAnimation.playAnimation()
                if (vibrateEnabled) {
                    RemindUtils.vibrateTick()
                }
            }
            actionClickListener?.onCollectClick(it)
        }
        binding.clCommentCounter.setOnClickListener {
            actionClickListener?.onCommentClick(it)
        }
        // This is the like button, which reports onLikeClick; it mirrors the collect flow using
        // the private animation.
        binding.clPrivate.setOnClickListener {
            if (!binding.ivPrivateIcon.isSelected) {
                binding.ivPrivateIcon.visibility = View.INVISIBLE
                binding.privateAnimation.visibility = View.VISIBLE
                binding.privateAnimation.playAnimation()
                if (vibrateEnabled) {
                    RemindUtils.vibrateTick()
                }
            }
            actionClickListener?.onLikeClick(it)
        }
        binding.clEditComment.setOnClickListener {
            actionClickListener?.onEditCommentClick(it)
        }
        binding.clWiki.setOnClickListener {
            actionClickListener?.onGoodsClick(it)
        }

        // Restores the static icon hidden by the click handler once the animation completes.
        binding.collectAnimation.onUpdateFinished {
            binding.ivCollectIcon.visibility = View.VISIBLE
        }

        binding.privateAnimation.onUpdateFinished {
            binding.ivPrivateIcon.visibility = View.VISIBLE
        }
    }

    fun setiBottomActionClickListener(actionClickListener: IBottomActionClickListener?) {
        this.actionClickListener = actionClickListener
    }

    fun getLikeView(): View {
        return binding.clPrivate
    }

    fun getCommentLeft(): Int {
        return binding.clFunc.left
    }

    /**
     * Offsets the same left edge as getCommentLeft by a fixed 80; for example, a clFunc.left of
     * 300 returns 380.
     */
    fun getLikeLeft(): Int {
        return binding.clFunc.left + 80
    }

    fun setIconStyle(iconStyle: Int) {
        this.iconStyle = iconStyle
        // Re-running setupViews restyles only for values 1 and 2 and does not rebind counts
        // already shown. The next initRactiveOperation call picks up the new style.
        setupViews(context)
    }

    fun manageChatLayout(
        chatFlag: Boolean,
        wikiFlag: Boolean,
        onClickListener: View.OnClickListener?,
    ) {
        binding.chatLayout.visibility =
            if (chatFlag) View.VISIBLE else View.GONE
        binding.clWiki.visibility =
            if (wikiFlag) View.VISIBLE else View.GONE
        // The edit-comment entry shows only when neither chat nor wiki is shown; for example,
        // chatFlag true with wikiFlag false shows chat and hides both wiki and edit-comment.
        binding.clEditComment.visibility =
            if (chatFlag || wikiFlag) View.GONE else View.VISIBLE
        // A null listener keeps whatever click listener chatLayout already had.
        onClickListener?.let {
            binding.chatLayout.setOnClickListener(it)
        }
    }

    /**
     * Slot codes used throughout are 2 for like, 1 for collect and 3 for comments, and the comment
     * slot is passed state -1. This overload does not call bindCounter;
     * initCommentOrWikiOrChatAction does that step for articles.
     */
    fun initRactiveOperation(statusList: ArticleDetailsEntity.ArticleDetails) {
        ViewStateHelper.bindTypedCountWithStyle(statusList.article_info.is_liked, iconStyle, statusList.counter.like,
            2, binding.tvPrivateNum, binding.ivPrivateIcon)
        ViewStateHelper.bindTypedCountWithStyle(statusList.article_info.is_favorited, iconStyle,
            statusList.counter.favorite, 1, binding.tvCollectNum, binding.ivCollectIcon)
        ViewStateHelper.bindTypedCountWithStyle(-1, iconStyle, statusList.counter.comments, 3,
            binding.tvCommentNum, binding.ivCommentIcon)
        ViewStateHelper.setCommentHint(binding.tvComment, true)
        // The default animation is applied with a fixed 2, not iconStyle, and only once per view.
        // albumAnimationPlayed is left as it is here.
        if (!defaultAnimationPlayed) {
            InterRactiveOperation.setDefaultLottieAnimation(binding.privateAnimation, 2)
            defaultAnimationPlayed = true
        }
    }

    fun initRactiveOperation(statusList: BannerGuide) {
        ViewStateHelper.bindTypedCountWithStyle(statusList.guide_info.is_liked, iconStyle, statusList.counter.like,
            2, binding.tvPrivateNum, binding.ivPrivateIcon)
        ViewStateHelper.bindTypedCountWithStyle(statusList.guide_info.is_favorited, iconStyle,
            statusList.counter.favorite, 1, binding.tvCollectNum, binding.ivCollectIcon)
        ViewStateHelper.bindTypedCountWithStyle(-1, iconStyle, statusList.counter.comments, 3,
            binding.tvCommentNum, binding.ivCommentIcon)
        ViewStateHelper.setCommentHint(binding.tvComment, true)
        bindCounter(statusList.counter, statusList.counter.comments)
    }

    fun initRactiveOperation(statusList: FeedMockInfo) {
        ViewStateHelper.bindTypedCountWithStyle(statusList.mock_info.is_liked, iconStyle, statusList.counter.like,
            2, binding.tvPrivateNum, binding.ivPrivateIcon)
        // Collect is always bound with state 0 and count 0 for this entity, and comments with
        // state 0 rather than -1.
        ViewStateHelper.bindTypedCountWithStyle(0, iconStyle, 0, 1, binding.tvCollectNum,
            binding.ivCollectIcon)
        ViewStateHelper.bindTypedCountWithStyle(0, iconStyle, statusList.counter.comments, 3,
            binding.tvCommentNum, binding.ivCommentIcon)
        ViewStateHelper.setCommentHint(binding.tvComment, true)
        bindCounter(statusList.counter, statusList.counter.comments)
    }

    fun initRactiveOperation(statusList: BlankInfo) {
        ViewStateHelper.bindTypedCountWithStyle(statusList.blank_info.is_liked, iconStyle, statusList.counter.like,
            2, binding.tvPrivateNum, binding.ivPrivateIcon)
        ViewStateHelper.bindTypedCountWithStyle(statusList.blank_info.is_favorited, iconStyle,
            statusList.counter.favorite, 1, binding.tvCollectNum, binding.ivCollectIcon)
        ViewStateHelper.bindTypedCountWithStyle(-1, iconStyle, statusList.counter.comments, 3,
            binding.tvCommentNum, binding.ivCommentIcon)
        ViewStateHelper.setCommentHint(binding.tvComment, true)
        bindCounter(statusList.counter, statusList.counter.comments)
    }

    fun initRactiveOperation(statusList: PhotoListInfo?, userStatus: Boolean = true) {
        // A missing entity or counter leaves every view as previously bound.
        if (statusList == null || statusList.counter == null) return
        statusList.apply {
            // When circle info is present, the like slot is bound through
            // bindCircleCountWithStyle; otherwise it goes through the typed path with code 2.
            if (HhzBizUtils.isCircleInfoPresent(this)) {
                // Each animation kind is applied once until the other kind replaces it, tracked by
                // its own flag, so rebinding the same kind does not set it again.
                if (!albumAnimationPlayed) {
                    HhzBizUtils.bindPrivateAnimation(binding.privateAnimation, this)
                    albumAnimationPlayed = true
                    defaultAnimationPlayed = false
                }
                ViewStateHelper.bindCircleCountWithStyle(statusList.photo_info.circle_info,
                    statusList.photo_info.is_liked, statusList.counter.like, binding.tvPrivateNum,binding.ivPrivateIcon, iconStyle)
            } else {
                if (!defaultAnimationPlayed) {
                    InterRactiveOperation.setDefaultLottieAnimation(binding.privateAnimation, iconStyle)
                    defaultAnimationPlayed = true
                    albumAnimationPlayed = false
                }
                ViewStateHelper.bindTypedCountWithStyle(photo_info.is_liked, iconStyle, counter.like,
                    2, binding.tvPrivateNum, binding.ivPrivateIcon)
            }
            ViewStateHelper.bindTypedCountWithStyle(photo_info.is_favorited, iconStyle, counter.favorite,
                1, binding.tvCollectNum, binding.ivCollectIcon)
            ViewStateHelper.bindTypedCountWithStyle(-1, iconStyle, counter.comments, 3,
                binding.tvCommentNum, binding.ivCommentIcon)
            ViewStateHelper.setCommentHint(binding.tvComment, true)
            // With userStatus false, the wiki counts are skipped and the edit-comment entry is
            // forced visible with the wiki entry hidden.
            if (userStatus) bindCounter(counter, counter.comments) else showCommentEdit()
        }
    }

    /**
     * Unlike initRactiveOperation, this applies the animation on every call and does not read or
     * update the two animation flags.
     */
    fun initAlbumRactiveOperation(statusList: PhotoListInfo?, userStatus: Boolean = true) {
        if (statusList == null || statusList.counter == null) return
        statusList.apply {
            if (HhzBizUtils.isCircleInfoPresent(this)) {
                HhzBizUtils.bindPrivateAnimation(binding.privateAnimation, this)
                ViewStateHelper.bindCircleCountWithStyle(photo_info.circle_info, photo_info.is_liked, counter.like,
                    binding.tvPrivateNum, binding.ivPrivateIcon, iconStyle)
            } else {
                InterRactiveOperation.setDefaultLottieAnimation(binding.privateAnimation, iconStyle)
                ViewStateHelper.bindTypedCountWithStyle(photo_info.is_liked, iconStyle, counter.like,
                    2, binding.tvPrivateNum, binding.ivPrivateIcon)
            }
            ViewStateHelper.bindTypedCountWithStyle(photo_info.is_favorited, iconStyle, counter.favorite,
                1, binding.tvCollectNum, binding.ivCollectIcon)
            ViewStateHelper.bindTypedCountWithStyle(-1, iconStyle, counter.comments, 3,
                binding.tvCommentNum, binding.ivCommentIcon)
            ViewStateHelper.setCommentHint(binding.tvComment, true)
            if (userStatus) bindCounter(counter, counter.comments) else showCommentEdit()
        }
    }

    /**
     * Same bindings as the PhotoListInfo overload, minus any animation change, so the like
     * animation stays whatever was last applied.
     */
    fun initPartialRactiveOperation(statusList: PhotoListInfo?, userStatus: Boolean = true) {//不设置动画
        if (statusList == null || statusList.counter == null) return
        statusList.apply {
            if (HhzBizUtils.isCircleInfoPresent(this)) {
                ViewStateHelper.bindCircleCountWithStyle(photo_info.circle_info, photo_info.is_liked, counter.like,
                    binding.tvPrivateNum, binding.ivPrivateIcon, iconStyle)
            } else {
                ViewStateHelper.bindTypedCountWithStyle(photo_info.is_liked, iconStyle, counter.like,
                    2, binding.tvPrivateNum, binding.ivPrivateIcon)
            }
            ViewStateHelper.bindTypedCountWithStyle(photo_info.is_favorited, iconStyle, counter.favorite,
                1, binding.tvCollectNum, binding.ivCollectIcon)
            ViewStateHelper.bindTypedCountWithStyle(-1, iconStyle, counter.comments, 3,
                binding.tvCommentNum, binding.ivCommentIcon)
            ViewStateHelper.setCommentHint(binding.tvComment, true)
            if (userStatus) bindCounter(counter, counter.comments) else showCommentEdit()
        }
    }

    private fun showCommentEdit() {
        binding.clEditComment.visible()
        binding.clWiki.gone()
    }

    fun initCommentOrWikiOrChatAction(statusList: ArticleDetailsEntity.ArticleDetails) {
        bindCounter(statusList.counter, statusList.counter.comments)
    }


    /**
     * Edit-comment and wiki entries are mutually exclusive and keyed on wiki plus store being 0.
     * For wiki 2 and store 3 the label reads with the total 5 and returns early. With both 0 the
     * label text is not updated, but the entry is hidden.
     */
    @SuppressLint("SetTextI18n")
    private fun bindCounter(counter: PhotoDeedInfo, commentCount: Int) {
        binding.clEditComment.visibility = if (counter.wiki + counter.store == 0) {
            android.view.View.VISIBLE
        } else {
            android.view.View.GONE
        }
        binding.clWiki.visibility = if (counter.wiki + counter.store == 0) {
            android.view.View.GONE
        } else {
            android.view.View.VISIBLE
        }
        val wikiCount = counter.wiki
        val storeCount = counter.store
        if (wikiCount > 0 && storeCount > 0) {
            binding.tvWiki.text = "商品与门店 (${wikiCount + storeCount})"
            return
        }
        if (wikiCount > 0) {
            binding.tvWiki.text = "商品 (${wikiCount})"
        } else if (storeCount > 0) {
            binding.tvWiki.text = "门店 (${storeCount})"
        }

    }

    /**
     * Only controls the haptic tick on collect and like clicks; the animations play either way.
     */
    fun setVibrateEnable(enable: Boolean) {
        vibrateEnabled = enable
    }

    fun getIvCollectIcon(): ImageView {
        return binding.ivCollectIcon
    }

    /**
     * Hiding the line also makes the root transparent and showing it makes the root white, so this
     * overrides any background set by iconStyle.
     */
    fun goneLine(goneLine: Boolean) {
        if (goneLine) {
            binding.divider.visibility = View.GONE
            binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        } else {
            binding.divider.visibility = View.VISIBLE
            binding.root.setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * Sets the same keyed tag on all five clickable entries, so a listener can read it back from
     * whichever view it receives.
     */
    fun setChildItemTag(key: Int, tag: Any?) {
        binding.clCollect.setTag(key, tag)
        binding.clCommentCounter.setTag(key, tag)
        binding.clPrivate.setTag(key, tag)
        binding.clEditComment.setTag(key, tag)
        binding.clWiki.setTag(key, tag)
    }
}
