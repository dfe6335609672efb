/*
 * Binds one circle feed entry (ContentInfo) onto two item layouts, a circle card and a designer
 * daily item. Each of the two public entry points builds a CircleItemListeners from a caller
 * lambda and then runs shared binders for the header, title, description, media, comments and
 * interaction bar. Most taps go back to the caller either by adapter position or by the model
 * stored in a view tag under R.id.tag_item. Location, lego and mall goods taps navigate directly
 * through LinkRouter or RouteNavigator. The headType argument picks the header style and, for the
 * card, whether the lego, location and wiki rows appear. The binders mostly set visibility in both
 * branches, so a reused row does not keep the previous entry's state.
 */
package com.lorroro.m.ui.community.circle.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.LegoEvent
import com.entity.LocationEvent
import com.entity.MallGoodsInfo
import com.entity.PhotoInfo
import com.entity.PhotoListInfo
import com.lorroro.account.api.isCurrentUser
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ItemCircleCardBinding
import com.lorroro.m.databinding.ItemDesignerDailyItemLayoutBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.HomepageActivity
import com.lorroro.m.ui.photo.cover.HHZImageBrowseBottomCommentCover
import com.lorroro.m.ui.photo.cover.HHZImageBrowseTopCover
import com.lorroro.m.ui.photo.imageBrowse.flipImage.WikiBelongNoteAdapter
import com.lorroro.mobile.utils.ImageConvertUtils
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.m.widget.FeedCommentLayout
import com.lorroro.m.widget.InterRactiveOperation
import com.lorroro.m.widget.VoteView
import com.lorroro.m.widget.circleWidget.circleTopViewPager.itemDecoration.CommonPaddingIDecoration
import com.lorroro.m.widget.circleWidget.commonTitle.CircleCommonHeader
import com.lorroro.m.widget.circleWidget.imageDisplayView.ImageVideoDisplayView
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.m.widget.textview.MoreAtUserTextView
import com.lorroro.piclooker.entity.ImageBrowseConfig
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.ui.HHZImageBrowseActivity
import com.utils.hide
import com.utils.show
import analysis.AnalysisReporter

/**
 * Holds no instance state; all binding lives in the companion object, so adapters call these
 * functions as static helpers.
 */
class CircleItemExt {
    companion object {
        /**
         * Head type for a plain user header whose click handlers do nothing. bindHeader checks it
         * after the CircleCommonHeader types and 22.
         */
        const val HEAD_TYPE_USER = 100;

        /**
         * Entry point for ItemCircleCardBinding. listenerBuilder runs against a fresh
         * CircleItemListeners, so only the callbacks it assigns are non-null, which is why each
         * call below uses ?.invoke. Binding order is analytics hooks, root click, gray bar,
         * header, best badge, title, description, media, vote, photo comments and operation bar,
         * then the round-only tag and wiki rows.
         */
        fun bindCircleCard(
            vb: ItemCircleCardBinding,
            contentInfo: ContentInfo,
            position: Int,
            headType: Int,
            listenerBuilder: CircleItemListeners.() -> Unit
        ) {
            val listeners = CircleItemListeners().apply(listenerBuilder)

            // Registers the root for click statistics and the description text for exposure
            // statistics, both keyed by the entry's statSign.
            AnalysisReporter.reportViewClick(contentInfo.statSign, vb.root)
            AnalysisReporter.reportViewExpose(contentInfo.statSign, vb.tvPhotoDescribe)

            // A tap anywhere on the card reports the adapter position through the caller's
            // onShareClick callback.
            vb.root.setOnClickListener { onHeadItemClick(listeners, position, it) }
            updateGrayBar(vb, position, headType)
            bindHeader(contentInfo, vb.circleCommonHeader, position, headType, listeners)
            bindBestIcon(contentInfo.photo?.photo_info, vb.flHot, vb.ivHotIcon, vb.ivHotBg, vb.tvStar)
            bindTitle(contentInfo.photo?.photo_info?.title, vb.tvTitle1)
            bindDescribe(contentInfo.photo, vb.tvPhotoDescribe, vb.tvReadMore, position, listeners)
            bindPhotoOrVideo(contentInfo, vb.imageVideoDisplayView, headType)
            bindVote(contentInfo.photo, vb.voteView)
            bindPhotoComments(contentInfo.photo, vb.commentLayout, listeners)
            bindOperation(contentInfo.photo, vb.irOperation, listeners)

            // Only the round header shows the lego, location and wiki rows. For every other head
            // type, the else branch hides the location row, the tag bar and the wiki list.
            if (headType == CircleCommonHeader.typeRound) {
                // The lego row appears only when lego_page exists and has a non-empty name. The
                // page and the photo id are stored as tags so onLegoClick can read them at tap
                // time.
                val hasLego = if (contentInfo.photo.photo_info.lego_page != null && contentInfo.photo.photo_info.lego_page.name.isNotEmpty()) {
                    vb.llLego.visibility = View.VISIBLE
                    vb.llLego.setTag(R.id.tag_item, contentInfo.photo.photo_info.lego_page)
                    vb.llLego.setTag(R.id.tag_id, contentInfo.photo.photo_info.id)
                    vb.tvLego.text = contentInfo.photo.photo_info.lego_page.name
                    true
                } else {
                    vb.llLego.visibility = View.GONE
                    false
                }

                // Only the first address is used. For example, a list of three addresses binds
                // address_list[0] and ignores the other two.
                val hasLocation = if (contentInfo.photo.photo_info.address_list != null && contentInfo.photo.photo_info.address_list.size != 0) {
                    vb.llLocation.visibility = View.VISIBLE
                    val locationEvent = contentInfo.photo.photo_info.address_list[0]
                    vb.llLocation.setTag(R.id.tag_item, locationEvent)
                    vb.llLocation.setTag(R.id.tag_id, contentInfo.photo.photo_info.id)
                    vb.tvLocation.text = locationEvent.name
                    true
                } else {
                    vb.llLocation.visibility = View.GONE
                    false
                }
                // The tag bar wrapper is visible when at least one of the lego or location rows is
                // visible.
                if (hasLego || hasLocation) {
                    vb.llTag.visibility = View.VISIBLE
                } else {
                    vb.llTag.visibility = View.GONE
                }
                // These listeners are set whether or not the rows are visible. They read the
                // LocationEvent or LegoEvent from tag_item when tapped.
                vb.llLocation.setOnClickListener { onLocationClick(it) }
                vb.llLego.setOnClickListener { onLegoClick(it) }
                val wikiInfo = contentInfo.photo.wiki_info
                // The wiki list is shown only when wiki_info exists and its list has at least one
                // item.
                if (wikiInfo != null && wikiInfo.list.size != 0) {
                    vb.rvWiki.visibility = View.VISIBLE
                    // A new layout manager and adapter are created on every bind, so a reused row
                    // shows the current entry's wiki items.
                    val layoutManager = LinearLayoutManager(vb.rvWiki.context, RecyclerView.HORIZONTAL, false)
                    val adapter = WikiBelongNoteAdapter(vb.rvWiki.context, contentInfo.photo.wiki_info.list, contentInfo.photo.photo_info.id, View.OnClickListener { onMallGoodsClick(it) })
                    // The decoration is added once per RecyclerView. Without this check, each
                    // rebind of a reused row would stack another padding decoration and widen the
                    // gaps.
                    if (vb.rvWiki.itemDecorationCount == 0) {
                        vb.rvWiki.addItemDecoration(CommonPaddingIDecoration(vb.root.context, 0, R.dimen.recommend_user_gap_right))
                    }
                    vb.rvWiki.layoutManager = layoutManager
                    vb.rvWiki.adapter = adapter
                } else {
                    vb.rvWiki.visibility = View.GONE
                }
            } else {
                vb.llLocation.visibility = View.GONE
                vb.llTag.visibility = View.GONE
                vb.rvWiki.visibility = View.GONE
            }

        }

        /**
         * For plain and round heads, hides the top gray separator on row 0 and shows it on later
         * rows. Other head types leave the bar as it was.
         */
        private fun updateGrayBar(vb: ItemCircleCardBinding, position: Int, headType: Int) {
            if ((CircleCommonHeader.typePlain == headType || CircleCommonHeader.typeRound == headType)) {
                if (position == 0) {
                    vb.viewGrayBar.hide()
                } else {
                    vb.viewGrayBar.show()
                }

            }
        }

        /**
         * Forwards the adapter position to the caller's onShareClick callback.
         */
        private fun onHeadItemClick(listeners: CircleItemListeners, position: Int, view: View?) {
            listeners.onShareClick?.invoke(position)
        }

        /**
         * When vote_info exists, the view is shown, registerReceiver is called, and then initVote
         * binds the data. A null info or vote_info hides the view.
         */
        private fun bindVote(
            info: PhotoListInfo?,
            view: VoteView,
        ) {
            if (info?.vote_info != null) {
                view.visibility = View.VISIBLE
                view.registerReceiver()
                view.initVote(info.vote_info)
            } else {
                view.visibility = View.GONE
            }
        }

        /**
         * Handler for the operation bar's share slot. It reads the PhotoListInfo from tag_item and
         * passes it to onPhotoDisplay. The non-null cast throws if the tag is missing or holds
         * another type.
         */
        private fun onShareClick(listeners: CircleItemListeners?, view: View?) {
            val photoListInfo = view?.getTag(R.id.tag_item) as PhotoListInfo
            listeners?.onPhotoDisplay?.invoke(photoListInfo)
        }

        /**
         * Handler for the repost slot. It reads PhotoListInfo from tag_item and reports it through
         * onPhotoLongClick; the same cast precondition applies.
         */
        private fun onRepostClick(listeners: CircleItemListeners?, view: View?) {
            val photoListInfo = view?.getTag(R.id.tag_item) as PhotoListInfo
            listeners?.onPhotoLongClick?.invoke(photoListInfo)
        }

        /**
         * Handler for the like slot. It reads PhotoListInfo from tag_item and reports it through
         * onPhotoClick.
         */
        private fun onLikeClick(listeners: CircleItemListeners?, view: View?) {
            val photoListInfo = view?.getTag(R.id.tag_item) as PhotoListInfo
            listeners?.onPhotoClick?.invoke(photoListInfo)
        }

        /**
         * Tap on a photo comment layout. The layout's item tag is expected to be the PhotoListInfo
         * set in bindPhotoComments, which is forwarded to onPhotoDisplay.
         */
        private fun onPhotoCommentClick(listeners: CircleItemListeners?, view: View?) {
            val photoListInfo = view?.getTag(R.id.tag_item) as PhotoListInfo
            listeners?.onPhotoDisplay?.invoke(photoListInfo)
        }

        /**
         * Tap on a content comment layout. The tag holds the ContentInfo set in bindComments, and
         * its photo is forwarded to onPhotoDisplay.
         */
        private fun onContentCommentClick(listeners: CircleItemListeners?, view: View?) {
            val contentInfo = view?.getTag(R.id.tag_item) as ContentInfo
            listeners?.onPhotoDisplay?.invoke(contentInfo.photo)
        }

        /**
         * Uses a nullable cast, so a missing tag makes this a no-op instead of throwing; otherwise
         * the photo goes to onPhotoCollect.
         */
        private fun onDoCommentClick(listeners: CircleItemListeners?, view: View?) {
            (view?.getTag(R.id.tag_item) as PhotoListInfo?)?.let {
                listeners?.onPhotoCollect?.invoke(it)
            }
        }

        /**
         * Called from the wiki adapter's click listener. The tag must hold a MallGoodsInfo, whose
         * id and middle_link go to RouteNavigator with source "circle" and a fresh
         * FromAnalysisInfo.
         */
        private fun onMallGoodsClick(view: View) {
            val mallGoodsInfo = view.getTag(R.id.tag_item) as MallGoodsInfo
            RouteNavigator.toWikiDetailOrLink("circle", mallGoodsInfo.id, mallGoodsInfo.middle_link, FromAnalysisInfo())
        }

        /**
         * Opens the location's link, passing the host context's simple class name as the source
         * name.
         */
        private fun onLocationClick(view: View) {
            val locationEvent = view.getTag(R.id.tag_item) as LocationEvent
            LinkRouter.openLink(
                view.context,
                locationEvent.link, view.context.javaClass.simpleName,
                null,
                null
            )
        }


        /**
         * Opens the lego page's link the same way as onLocationClick, using the host context's
         * simple class name as the source.
         */
        private fun onLegoClick(view: View) {
            val legoEvent = view.getTag(R.id.tag_item) as LegoEvent
            LinkRouter.openLink(
                view.context,
                legoEvent.link, view.context.javaClass.simpleName,
                null,
                null
            )
        }

        /**
         * Configures the header for plain, round, 22 or HEAD_TYPE_USER; any other headType leaves
         * the header untouched. It returns early when the photo has no user_info. Each branch
         * finishes by binding the publish time from addtime and user_update_time into the header's
         * desc view.
         */
        private fun bindHeader(info: ContentInfo, header: CircleCommonHeader, position: Int, headType: Int, listeners: CircleItemListeners?) {
            val userInfo = info.photo?.user_info ?: return
            if (headType == CircleCommonHeader.typePlain) {
                header.setHeadType(CircleCommonHeader.typePlain)
                val circleInfo = info.photo?.photo_info?.circle_info
                // The plain header shows circle info and a caption made of the user's nick plus a
                // fixed suffix. Name and root taps report onFollowClick, and the operation tap
                // reports onDeleteClick.
                header.initHeadInfoNew(circleInfo, position, "${userInfo.nick} 发布了") {
                    setNameClick {
                        listeners?.onFollowClick?.invoke(position)
                    }
                    setOperationClick {
                        listeners?.onDeleteClick?.invoke(position)
                    }
                    setRootClick {
                        listeners?.onFollowClick?.invoke(position)
                    }
                }
                info.photo?.photo_info?.let {
                    ViewStateHelper.bindPublishTime(it.addtime, it.user_update_time, header.getDescView(), false)
                }

            } else if (headType == CircleCommonHeader.typeRound) {
                header.setHeadType(CircleCommonHeader.typeRound)
                // The subtitle is remark when user_info.type equals "2" and profile otherwise; the
                // 22 and HEAD_TYPE_USER branches use the same rule. Name and root taps report
                // onUnfollowClick, and the attention tap reports onItemExpose.
                header.initUserHeadByCircle(
                    if (TextUtils.equals(info.photo.user_info.type, "2")) userInfo.remark else userInfo.profile,
                    userInfo
                ) {
                    setNameClick {
                        listeners?.onUnfollowClick?.invoke(position)
                    }
                    setOperationClick {
                        listeners?.onDeleteClick?.invoke(position)
                    }
                    setAttentionClick {
                        listeners?.onItemExpose?.invoke(position)
                    }
                    setRootClick {
                        listeners?.onUnfollowClick?.invoke(position)
                    }
                }
                info.photo?.photo_info?.let {
                    ViewStateHelper.bindPublishTime(it.addtime, it.user_update_time, header.getDescView(), false)
                }
                // Glory tags are inflated only for a non-empty list. A null or empty list hides
                // the tag area, so a reused header does not keep old tags. Tapping a tag reports
                // onMoreClick.
                userInfo.glory_tag_list?.let {
                    if (it.isNotEmpty()) {
                        header.inflateTagList(it) {
                            listeners?.onMoreClick?.invoke(position)
                        }
                    } else {
                        header.hideTag()
                    }
                } ?: header.hideTag()
            } else if (headType == 22) {
                // head type 22 shows the user head with a follow button
                header.setHeadType(CircleCommonHeader.typeCircle)
                // Sets the follow button state before the user info is bound. The third argument
                // is whether the author's uid belongs to the current account, as reported by
                // isCurrentUser.
                header.setFollowBtnState(userInfo.is_follow_new, userInfo.userClick, isCurrentUser(userInfo.uid))
                header.initUserHeadInfo(
                    userInfo.avatar,
                    userInfo.nick,
                    if (TextUtils.equals(info.photo.user_info.type, "2")) userInfo.remark else userInfo.profile,
                    userInfo.user_active,
                    userInfo.user_creator_level,
                ) {
                    setNameClick {
                        listeners?.onUnfollowClick?.invoke(position)
                    }
                    setOperationClick {
                        listeners?.onDeleteClick?.invoke(position)
                    }
                    setAttentionClick {
                        listeners?.onItemExpose?.invoke(position)
                    }
                    setRootClick {
                        listeners?.onUnfollowClick?.invoke(position)
                    }
                }
                info.photo?.photo_info?.let {
                    ViewStateHelper.bindPublishTime(it.addtime, it.user_update_time, header.getDescView(), false)
                }
                userInfo.glory_tag_list?.let {
                    if (it.isNotEmpty()) {
                        header.inflateTagList(it) {
                            listeners?.onMoreClick?.invoke(position)
                        }
                    } else {
                        header.hideTag()
                    }
                } ?: header.hideTag()
            } else if (headType == HEAD_TYPE_USER) {
                // Uses the operation head style. All four click setters get empty lambdas, so taps
                // on this header trigger no caller callbacks, and glory tags are not touched here.
                header.setHeadType(CircleCommonHeader.typeOperation)
                header.initUserHeadInfo(
                    userInfo.avatar,
                    userInfo.nick,
                    if (TextUtils.equals(info.photo.user_info.type, "2")) userInfo.remark else userInfo.profile,
                    userInfo.user_active,
                    ""
                ) {
                    setNameClick {
                    }
                    setOperationClick {
                    }
                    setAttentionClick {
                    }
                    setRootClick {
                    }
                }
                info.photo?.photo_info?.let {
                    ViewStateHelper.bindPublishTime(it.addtime, it.user_update_time, header.getDescView(), false)
                }
            }
        }

        /**
         * Returns early when there is no photo. For videos, the analysis source is "circle_home"
         * under plain or round heads and "circleDetails" otherwise, and it carries the entry's
         * statSign.
         */
        private fun bindPhotoOrVideo(info: ContentInfo, view: ImageVideoDisplayView, headType: Int) {
            val photo = info.photo ?: return
            // show_type: 0 shows photos, 2 a video, 1 hides the view
            when (photo.photo_info?.show_type) {
                0 -> {
                    view.initPhotoInfo(info, info.statSign)
                }
                2 -> {
                    view.initVideoInfo(info, FromAnalysisInfo().apply {
                        if (headType == CircleCommonHeader.typeRound || headType == CircleCommonHeader.typePlain) {
                            act_from = "circle_home"
                        } else {
                            act_from = "circleDetails"
                        }
                        statSign = info.statSign
                    })
                }
                1 -> {
                    view.visibility = View.GONE
                }
            }
            // The click listener is attached for every show_type, including the hidden case. `it`
            // is the tapped image index and becomes the browser's start position.
            view.addClickListener {
                // The watermark nick is empty when is_watermarking is 0; otherwise it is the
                // author's nick.
                var watermarkingUserNick = if (photo.user_info.is_watermarking == 0) "" else photo.user_info.nick
                var baseLifyCycleActivity: BaseLifyCycleActivity? = null
                // Uses the view's own context when it is a HomepageActivity, and otherwise falls
                // back to the application's resumed activity. If neither is a
                // BaseLifyCycleActivity, the tap does nothing.
                if (view.context is HomepageActivity) {
                    baseLifyCycleActivity = view.context as HomepageActivity
                } else {
                    if (JApplication.getInstance().resumedActivity is BaseLifyCycleActivity)
                        baseLifyCycleActivity = JApplication.getInstance().resumedActivity as BaseLifyCycleActivity
                }
                baseLifyCycleActivity?.apply {
                    val coverType = info.statSign
                    showImageBrowse(this, photo, it, watermarkingUserNick, coverType)
                }
            }
        }

        /**
         * Builds an ImageBrowseConfig with top and bottom covers, grouping disabled and the tapped
         * index as the start position, then launches HHZImageBrowseActivity. The top cover also
         * serves as the browse listener.
         */
        private fun showImageBrowse(
            activity: BaseLifyCycleActivity,
            info: PhotoListInfo?,
            position: Int,
            watermarkNick: String?,
            statSign: String?,
        ) {
            val coverBottom = HHZImageBrowseBottomCommentCover(activity, info, FromAnalysisInfo())
            val coverTop = HHZImageBrowseTopCover(activity, position, info, FromAnalysisInfo())
            // Prefers PhotoListInfo.id and falls back to photo_info.id when that is null or empty.
            // The result only feeds the analysis parameters.
            var id = info?.id
            if (id == null || id.isEmpty()) {
                id = info?.photo_info?.id
            }
            val config = ImageBrowseConfig()
            config.topCover = coverTop.viewBinding.root
            config.bottomCover = coverBottom.actionView
            config.canGroup = false
            config.showPosition = position
            config.imageBrowseListener = coverTop
            // Image entities are built from the photo's image_list with the author uid and the
            // watermark nick chosen in bindPhotoOrVideo.
            config.imageUrlList = ImageConvertUtils.buildImageEntities(info?.user_info?.uid, info?.photo_info?.image_list, watermarkNick)
            config.analysis = ImageConvertUtils.buildAnalysisParam(info?.user_info?.uid, id, "circle", statSign)
            HHZImageBrowseActivity.launch(activity, config)
        }

        /**
         * Designer daily variant of bindCircleCard. It skips the gray bar, best badge, vote and
         * round-only rows, and it binds comments from ContentInfo.comment_list instead of the
         * photo's own list.
         */
        fun bindDesignerDaily(vb: ItemDesignerDailyItemLayoutBinding, contentInfo: ContentInfo, position: Int, headType: Int, listenerBuilder: CircleItemListeners.() -> Unit) {
            val listeners = CircleItemListeners().apply(listenerBuilder)
            AnalysisReporter.reportViewClick(contentInfo.statSign, vb.root)
            AnalysisReporter.reportViewExpose(contentInfo.statSign, vb.photoDescribe)
            vb.root.setOnClickListener { onDesignerItemClick(listeners, position, it) }
            bindHeader(contentInfo, vb.header, position, headType, listeners)
            bindTitle(contentInfo.photo?.photo_info?.title, vb.title)
            bindDescribe(contentInfo.photo, vb.photoDescribe, vb.readMore, position, listeners)
            bindPhotoOrVideo(contentInfo, vb.imageVideoDisplayView, headType)
            bindComments(contentInfo, vb.commentLayout, listeners)
            bindOperation(contentInfo.photo, vb.irOperation, listeners)
        }

        /**
         * Forwards the adapter position to onShareClick, the same callback the circle card's root
         * uses.
         */
        private fun onDesignerItemClick(listeners: CircleItemListeners, position: Int, view: View?) {
            listeners.onShareClick?.invoke(position)
        }

        /**
         * Shows the badge frame when is_best is 1 and hides it otherwise; a null info leaves the
         * frame unchanged. The icon's width and height both come from getImageHeight, so it is
         * laid out square.
         */
        private fun bindBestIcon(info: PhotoInfo?, flHot: FrameLayout, ivHotIcon: HhzImageView, ivHotBg: HhzImageView, tvStar: TextView) {
            if ((info != null)) {
                if (info.is_best == 1) {
                    flHot.visibility = View.VISIBLE
                    if (info.best_icon != null) {
                        tvStar.text = info.best_icon.text
                        val lp = ivHotIcon.layoutParams
                        lp.width = BitmapUtils.getImageHeight(info.best_icon.icon)
                        lp.height = BitmapUtils.getImageHeight(info.best_icon.icon)
                        ivHotIcon.layoutParams = lp
                        BaseHhzImageLoader.loadImage(ivHotIcon, info.best_icon.icon)
                        BaseHhzImageLoader.loadImage(ivHotBg, info.best_icon.background)
                    }
                } else {
                    flHot.visibility = View.GONE
                }
            }
        }

        /**
         * Sets the new comment icon and circle bottom mode before initCircleReactiveOperation
         * binds the photo. The four operation slots get the like, repost, null and share handlers,
         * in that order, and each handler reads PhotoListInfo from the tapped view's tag_item.
         */
        fun bindOperation(info: PhotoListInfo?, irOperation: InterRactiveOperation, listeners: CircleItemListeners?) {
            irOperation.initNewCommentIcon()
            irOperation.setCircleBottomMode()
            irOperation.initCircleReactiveOperation(info)
            irOperation.setDoCommentClickListener(View.OnClickListener {
                onDoCommentClick(listeners, it)
            })
            irOperation.setOperationListener(
                {
                    onLikeClick(listeners, it)
                },
                {
                    onRepostClick(listeners, it)
                },
                null,
                {
                    onShareClick(listeners, it)
                }
            )
        }

        /**
         * Stores the photo and position on both text views for the click handlers; a null info
         * binds nothing. An empty remark hides both views and marks isShowAllText true. Otherwise
         * the text is shown in full or limited to 3 lines, depending on isShowAllText.
         */
        fun bindDescribe(info: PhotoListInfo?, tvPhotoDescribe: MoreAtUserTextView, tvReadMore: TextView, position: Int, listeners: CircleItemListeners?) {
            if (info != null) {
                tvPhotoDescribe.setTag(R.id.tag_item, info)
                tvPhotoDescribe.setTag(R.id.tag_position, position)
                // MoreAtUserTextView reports whether the text ended up collapsed. tvPhotoDescribe
                // is passed twice: once as the view to show and once as the view that receives the
                // text click listener.
                tvPhotoDescribe.setMaxLinesCallback { view, isCollaps ->
                    applyCollapseState(tvPhotoDescribe, tvReadMore, info, tvPhotoDescribe, listeners, view, isCollaps)
                }
                tvReadMore.setTag(R.id.tag_item, info)
                tvReadMore.setTag(R.id.tag_position, position)
                tvReadMore.setOnClickListener { onReadMoreClick(listeners, it) }

                info.photo_info?.let {
                    // Emptiness is checked through PhotoInfo.getRemark, while the text actually
                    // shown is it.remark.
                    if (TextUtils.isEmpty(PhotoInfo.getRemark(it))) {
                        tvPhotoDescribe.visibility = View.GONE
                        tvReadMore.visibility = View.GONE
                        it.isShowAllText = true
                    } else {
                        if (it.isShowAllText) {
                            tvPhotoDescribe.showAllText(it.remark, it.mention_list, it.remark_tags, it.address_list, null)
                        } else {
                            tvPhotoDescribe.showText(it.remark, it.mention_list, it.remark_tags, it.address_list, 3, null)
                        }
                        tvPhotoDescribe.visibility = View.VISIBLE
                    }
                }
            }

        }

        /**
         * Passes the read-more view to onViewClick, where its tag_item and tag_position identify
         * the photo and row.
         */
        private fun onReadMoreClick(listeners: CircleItemListeners?, view: View) {
            listeners?.onViewClick?.invoke(view)
        }

        /**
         * Hides the layout for a null or empty comment_list. Otherwise it shows the layout in
         * circle style, sets the comments, and stores the ContentInfo as the item tag. A tap then
         * resolves that ContentInfo and reports its photo.
         */
        fun bindComments(info: ContentInfo?, commentLayout: FeedCommentLayout, listeners: CircleItemListeners?) {
            if (info?.comment_list.isNullOrEmpty()) {
                commentLayout.hide()
            } else {
                info?.comment_list?.let {
                    commentLayout.show()
                    commentLayout.isCircleStyle(true)
                    if (it.size == 0) {
                        commentLayout.visibility = View.GONE
                    } else {
                        commentLayout.visibility = View.VISIBLE
                    }
                    commentLayout.setComments(it)
                    commentLayout.setItemTag(info)
                    commentLayout.setOnClickListener { onContentCommentClick(listeners, it) }
                }
            }
        }

        /**
         * Same as bindComments, but it uses the photo's own comment_list and stores the
         * PhotoListInfo as the tag, so taps go through onPhotoCommentClick.
         */
        fun bindPhotoComments(info: PhotoListInfo?, commentLayout: FeedCommentLayout, listeners: CircleItemListeners?) {
            if (info?.comment_list.isNullOrEmpty()) {
                commentLayout.hide()
            } else {
                info?.comment_list?.let {
                    commentLayout.show()
                    commentLayout.isCircleStyle(true)
                    if (it.size == 0) {
                        commentLayout.visibility = View.GONE
                    } else {
                        commentLayout.visibility = View.VISIBLE
                    }
                    commentLayout.setComments(it)
                    commentLayout.setItemTag(info)
                    commentLayout.setOnClickListener { onPhotoCommentClick(listeners, it) }
                }
            }
        }

        /**
         * A null title is treated as empty, and an empty title hides the view.
         */
        fun bindTitle(s: String?, tvTitle1: TextView) {
            val title = s ?: ""
            if (title.isNotEmpty()) {
                tvTitle1.text = title
                tvTitle1.show()
            } else {
                tvTitle1.hide()
            }
        }

        /**
         * Records the collapse state on photo_info.isCollaps and shows read more only when
         * collapsed. For example, isCollaps true makes tvReadMore VISIBLE, and false makes it
         * GONE. The click listener is set again on each callback.
         */
        private fun applyCollapseState(tvPhotoDescribe: MoreAtUserTextView, tvReadMore: TextView, photo: PhotoListInfo, describeView: MoreAtUserTextView, listeners: CircleItemListeners?, view: View?, isCollaps: Boolean) {
            tvPhotoDescribe.visibility = View.VISIBLE
            tvReadMore.visibility = if (isCollaps) View.VISIBLE else View.GONE
            photo.photo_info?.isCollaps = isCollaps

            describeView.setOnClickListener {
                onDescribeTextClick(listeners, it)
            }
        }

        /**
         * Tapping the description text reports the same onViewClick callback as read more.
         */
        private fun onDescribeTextClick(listeners: CircleItemListeners?, view: View) {
            listeners?.onViewClick?.invoke(view)
        }
    }
}
