/*
 * Binds one topic-detail post (a ContentInfo wrapping a PhotoListInfo) into the item_talk layout
 * for a RecyclerView. The layout holds the author header and follow button, the title and
 * expandable text, then a three-column image grid, a video player or neither depending on
 * show_type, and after that the vote, comments, wiki cards and tag chips. The constructor wires
 * the caller's click listeners once, and bindData must run before any of them fire, because it
 * stores the PhotoListInfo, user info, positions and topic type as view tags that the listeners
 * and the expand callback read back. A DataChangeBinder keeps counters and follow state in step by
 * writing each change into the bound PhotoListInfo and repainting only the affected views.
 */
package com.lorroro.m.ui.topic.talkdetail.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.LegoEvent
import com.entity.LocationEvent
import com.entity.PhotoListInfo
import com.alvolia.commonui.widget.managerdecoration.GridSpacingItemDecoration
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.app.cache.CountCache
import com.lorroro.app.cache.StatLogCache
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ItemTalkBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.ui.photo.cover.HHZImageBrowseBottomCommentCover
import com.lorroro.m.ui.photo.cover.HHZImageBrowseTopCover
import com.lorroro.m.ui.photo.imageBrowse.flipImage.WikiAndStoreBelongNoteAdapter
import com.lorroro.m.ui.publish.video.FeedVideoPlayer
import com.lorroro.m.ui.topic.interf.ITalkItemClickListener
import com.lorroro.m.ui.viewHolder.feed.NewFeedsNoteViewHolder
import com.lorroro.mobile.utils.ImageConvertUtils
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.mobile.utils.FollowUtils
import com.lorroro.m.vmmaping.CounterEntity
import com.lorroro.m.vmmaping.DataChangeBinder
import com.lorroro.m.vmmaping.UserFollowEntity2
import com.lorroro.m.vmmaping.applyFollowToUserInfo
import com.lorroro.m.vmmaping.applyToPhotoList
import com.lorroro.m.vmmaping.toCounterEntity
import com.lorroro.m.vmmaping.toFollowEntity
import com.lorroro.piclooker.entity.ImageBrowseConfig
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.ui.HHZImageBrowseActivity
import analysis.AnalysisReporter

/**
 * Any listener may be null; fromAnalysisInfo may also be null, in which case the photo grid click
 * opens the image browser with a fresh FromAnalysisInfo.
 */
class TalkHolder(
    val binding: ItemTalkBinding,
    val userClickListener: View.OnClickListener?,
    val shareClickListener: View.OnClickListener?,
    val likeClickListener: View.OnClickListener?,
    val commentClickListener: View.OnClickListener?,
    val collectClickListener: View.OnClickListener?,
    val picClickListener: View.OnClickListener?,
    val itemClickListener: View.OnClickListener?,
    val doCommentClickListener: View.OnClickListener?,
    val moreClickListener: View.OnClickListener?,
    val wikiClickListener: View.OnClickListener?,
    val talkItemClickListener: ITalkItemClickListener?,
    val fromAnalysisInfo: FromAnalysisInfo?
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * One binder per holder, rebound on every bindData call so recycled holders track the post
     * currently shown; its callback is replaced on each bind.
     */
    val reactiveHelper = DataChangeBinder()

    init {
        binding.attentionView.setOnClickListener(userClickListener)
        binding.interactiveOperation.setOperationListener(
            shareClickListener,
            likeClickListener,
            commentClickListener,
            collectClickListener
        )
        binding.interactiveOperation.setDoCommentClickListener(doCommentClickListener)
        binding.triangleIcon.setOnClickListener(picClickListener)
        binding.root.setOnClickListener(itemClickListener)
        binding.videoLayout.setOnClickListener(moreClickListener)
        // Runs when the content text measures its lines and reads the post from the tag_item tag
        // set in bindData, so it assumes a bind has happened. Because && binds tighter than ||,
        // "read more" shows when the text is truncated, or when pictures are hidden (showPic
        // false) but at least one image exists. For example, text that fits with showPic false and
        // 3 images still shows it. The expandable state is stored back into isCollaps.
        binding.content.setMaxLinesCallback { expandableTextView, isExpandable ->
            val item = itemView.getTag(R.id.tag_item) as PhotoListInfo
            binding.readMore.visibility =
                if (isExpandable || !item.showPic && item.photo_info.image_list != null && item.photo_info.image_list.size > 0) View.VISIBLE else View.GONE
            item.isCollaps = isExpandable
        }
    }

    /**
     * The layout is hidden for a null or empty list, but the list and tag are still passed in, so
     * the layout always receives this post's data.
     */
    private fun bindComments(item: ContentInfo, photoListInfo: Any) {
        if (item.comment_list == null || item.comment_list.size == 0) {
            binding.commentLayout.visibility = View.GONE
        } else {
            binding.commentLayout.visibility = View.VISIBLE
        }

        binding.commentLayout.setComments(item.comment_list)
        binding.commentLayout.setItemTag(photoListInfo)
    }

    /**
     * Shared by every grid cell through PhotoAdapter. The clicked view must carry tag_item,
     * tag_position and tag_type, or the casts fail. The nickname is empty when is_watermarking is
     * 0, otherwise the author's nick is handed to the image browser.
     */
    var photoGridClickListener: View.OnClickListener = View.OnClickListener { view ->
        val item = view.getTag(R.id.tag_item) as PhotoListInfo
        val position = view.getTag(R.id.tag_position) as Int
        val nickname =
            if (item.user_info.is_watermarking == 0) "" else item.user_info.nick
        val activity = binding.root.context as? BaseLifyCycleActivity
        openImageBrowser(activity, item, position, nickname, fromAnalysisInfo ?: FromAnalysisInfo())

        // Logs the TopicDetail text event only for authors whose type is "2".
        if (item.user_info != null) {
            if (TextUtils.equals(item.user_info.type, "2")) {
                EventTracker.logText("TopicDetail")
            }
        }

        val picEntity = item.photo_info.image_list[position]
        picEntity?.let {
            // A topic type of 1 selects the selection event name, and any other value selects the
            // new one.
            val index = view.getTag(R.id.tag_type) as Int
            val action =
                if (1 == index) "topicdetail_selection_pic" else "topicdetail_new_pic"
            ApiProxyFactory.getProxy(GioApi::class.java)
                .trackObjectParentTypeEvent(action, it.pic_id, "pic", item.photo_info.id, "note")
        }
    }

    /**
     * Visibility is first forced to VISIBLE and then settled by showPic at the end, so the grid is
     * populated even when it ends up hidden. A new adapter is set on every bind.
     */
    private fun bindPhotoGrid(item: PhotoListInfo, index: Int) {
        binding.picList.visibility = View.VISIBLE
        binding.videoLayout.visibility = View.GONE
        binding.picList.removeAllViews()

        if (item.photo_info.image_list != null && item.photo_info.image_list.size > 0) {
            val layoutManager = GridLayoutManager(binding.picList.context, 3)
            binding.picList.layoutManager = layoutManager
            // The spacing decoration is added only while none exists, because the RecyclerView
            // survives recycling and repeated adds would stack the spacing.
            if (binding.picList.itemDecorationCount == 0) binding.picList.addItemDecoration(
                GridSpacingItemDecoration(
                    3, DisplayUtils.dipToPx(binding.picList.context, 5f),
                    GridSpacingItemDecoration.EdgeType.NONE, false
                )
            )
            val photoAdapter = NewFeedsNoteViewHolder.PhotoAdapter(
                item,
                item.statSign,
                photoGridClickListener,
                3
            )
            binding.picList.adapter = photoAdapter
        }
        binding.picList.visibility = if (item.showPic) View.VISIBLE else View.GONE
    }

    /**
     * Shows the video container and hides the grid. When video_info is null it returns with the
     * container visible but empty. A new player is inflated on every call, and bindData clears
     * videoLayout first so players do not pile up.
     */
    private fun bindVideo(item: PhotoListInfo, index: Int) {
        binding.videoLayout.visibility = View.VISIBLE
        binding.picList.visibility = View.GONE
        if (item.photo_info.video_info == null) {
            return
        }
        val videoPlayer = LayoutInflater.from(binding.videoLayout.context)
            .inflate(R.layout.item_feed_photo_video, binding.videoLayout, false) as FeedVideoPlayer
        binding.videoLayout.addView(videoPlayer)

        val viewLayoutParams = binding.videoLayout.layoutParams
        val videoPlayerParams = videoPlayer.layoutParams
        // Both the container and the player are set to the screen width minus 40dp. Their height
        // comes from the cover image size behind new_pic_url.
        val scale = 1.8f
        val videoHeight = BitmapUtils.getImageHeight(item.photo_info.video_info.new_pic_url)
        val videoWidth = BitmapUtils.getImageWidth(item.photo_info.video_info.new_pic_url)

        viewLayoutParams.width = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(40f)
        videoPlayerParams.width = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(40f)

        // When the cover is more than 1.8 times taller than it is wide, the height is the width
        // divided by the video height, times the video width. Otherwise the height is width / 1.8:
        // a width of 1000px gives 555px.
        if (videoHeight / videoWidth > scale) {
            viewLayoutParams.height = (viewLayoutParams.width / videoHeight * videoWidth).toInt()
            videoPlayerParams.height =
                (videoPlayerParams.width / videoHeight * videoWidth).toInt()
        } else {
            viewLayoutParams.height = (viewLayoutParams.width / scale).toInt()
            videoPlayerParams.height =
                (videoPlayerParams.width / scale).toInt()
        }
        videoPlayer.layoutParams = videoPlayerParams
        binding.videoLayout.layoutParams = viewLayoutParams

        // setVideoData takes a ContentInfo, so the post is wrapped in a new one.
        val contentInfo = ContentInfo()
        contentInfo.photo = item
        videoPlayer.setVideoData(contentInfo, fromAnalysisInfo, "topicDetail")
        videoPlayer.setTopicType(index)
    }

    /**
     * Reads the post from the plain tag and the topic type from tag_type, both set in bindData. It
     * does nothing when no talk listener was given or the post has no user. It forwards the user,
     * then tracks a selection or new owner event for topic type 1 or any other value.
     */
    private fun onOwnerClick(v: View) {
        if (talkItemClickListener != null) {
            val p = v.tag as PhotoListInfo
            if (p.user_info != null) {
                talkItemClickListener.onUserClick(p.user_info)
                val index = v.getTag(R.id.tag_type) as Int
                val action =
                    if (1 == index) "topicdetail_selection_owner" else "topicdetail_new_owner"
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectParentDetail(
                    action,
                    p.user_info.uid,
                    "user",
                    p.photo_info.id,
                    "note"
                )
            }
        }
    }

    /**
     * Does nothing when the context is not a BaseLifyCycleActivity. The top cover supplies both
     * the top view and the browse listener, and grouping is turned off.
     */
    private fun openImageBrowser(
        activity: BaseLifyCycleActivity?,
        item: PhotoListInfo?,
        position: Int,
        nickname: String?,
        fromAnalysisInfo: FromAnalysisInfo,
    ) {
        activity?.let {
            val bottomCover = HHZImageBrowseBottomCommentCover(it, item, fromAnalysisInfo)
            val topCover = HHZImageBrowseTopCover(it, position, item, fromAnalysisInfo)
            // Uses the post id, falling back to photo_info.id when that is null or empty, for the
            // analysis parameters.
            val id: String? =
                if (item?.id.isNullOrEmpty()) item?.photo_info?.id else item?.id
            val config = ImageBrowseConfig().apply {
                this.topCover = topCover.viewBinding.root
                this.bottomCover = bottomCover.actionView
                canGroup = false
                showPosition = position
                imageBrowseListener = topCover

                imageUrlList = ImageConvertUtils.buildImageEntities(
                    item?.user_info?.uid,
                    item?.photo_info?.image_list, nickname
                )

                analysis = ImageConvertUtils.buildAnalysisParam(
                    item?.user_info?.uid, id, "topicDetail", fromAnalysisInfo.statSign
                )
            }
            HHZImageBrowseActivity.launch(it, config)
        }
    }

    /**
     * topicType picks the event names (1 versus others) and adds a second publish-time bind when
     * it is 2. index is stored as the position tag on several views.
     */
    fun bindData(item: ContentInfo, index: Int, topicType: Int) {
        binding.content.setTag(R.id.tag_position, index)
        AnalysisReporter.reportViewClick(item.statSign, itemView)
        val p = item.photo
        // Records a card-show stat for this note id on every bind, including rebinding of recycled
        // holders.
        StatLogCache.getInstance().addCardShowStat(p.photo_info.id, fromAnalysisInfo?.act_from,null)

        itemView.setTag(R.id.tag_item, p)
        itemView.setTag(R.id.tag_position, index)

        binding.videoLayout.setTag(R.id.tag_item, p)
        binding.videoLayout.setTag(R.id.tag_position, index)

        // Unlike the other views, the triangle icon is tagged with the ContentInfo, not the
        // PhotoListInfo, so picClickListener must read that type.
        binding.triangleIcon.setTag(R.id.tag_item, item)
        binding.triangleIcon.setTag(R.id.tag_position, index)
        binding.triangleIcon.setTag(R.id.tag_id, p.photo_info.id)

        // The follow view carries the user info under tag_item and the whole post under the
        // iv_photo key.
        binding.attentionView.setTag(R.id.tag_item, p.user_info)
        binding.attentionView.setTag(R.id.iv_photo, p)

        reactiveHelper.bind(p.user_info.toFollowEntity())
        reactiveHelper.add(p.toCounterEntity())
        // Counter changes are written into the post and repaint only the interaction bar. Follow
        // changes are written into the user info and refresh the follow/consult view.
        reactiveHelper.setCallback { entity: Any ->
            if (entity is CounterEntity) {
                p.applyToPhotoList(entity)
                binding.interactiveOperation.initPartialRefreshCircleReactiveOperation(item.photo)
            }

            if (entity is UserFollowEntity2) {
                p.user_info.applyFollowToUserInfo(entity)
                FollowUtils.bindDesignerConsultView(binding.attentionView, p.user_info)
            }
        }


        // With no user, the avatar loads an empty URL and the name view is cleared, so recycled
        // views do not keep the previous author.
        if (p.user_info != null) {
            BaseHhzImageLoader.loadImage(binding.userIcon, p.user_info.avatar)
            binding.userName.setUser(p.user_info, true)
        } else {
            BaseHhzImageLoader.loadImage(binding.userIcon, "")
            binding.userName.setUser(null, true)
        }

        ViewStateHelper.bindPublishTime(
            item.photo.photo_info.addtime, item.photo.photo_info.user_update_time, binding.area,
            false
        )
        binding.interactiveOperation.setCircleBottomMode()
        binding.interactiveOperation.initCircleReactiveOperation(item.photo)

        if (topicType == 2) {
            ViewStateHelper.bindPublishTime(
                p.photo_info.addtime, p.photo_info.user_update_time, binding.area,
                false
            )
        }

        // The plain tag and tag_type set here are what onOwnerClick reads back.
        binding.userIcon.tag = p
        binding.userName.tag = p

        binding.userIcon.setTag(R.id.tag_type, topicType)
        binding.userName.setTag(R.id.tag_type, topicType)
        binding.userIcon.setOnClickListener { onOwnerClick(it) }
        binding.userName.setOnClickListener { onOwnerClick(it) }

        // apply a cached follow state for this user, then drop it from the cache
        if (CountCache.getInstance().getPrimaryCounts()[p.user_info.uid] != null) {
            // The cached value is consumed once. Later binds of the same user read is_follow_new
            // already stored on the user info.
            p.user_info.is_follow_new = CountCache.getInstance().getPrimaryCounts()[p.user_info.uid]!!
            CountCache.getInstance().getPrimaryCounts().remove(p.user_info.uid)
        }

        // The follow view is always made visible, and bindDesignerConsultView decides its content
        // from the user info.
        binding.attentionView.visibility = View.VISIBLE
        FollowUtils.bindDesignerConsultView(binding.attentionView, p.user_info)

        binding.title.visibility = if (TextUtils.isEmpty(p.photo_info.title)) View.GONE else View.VISIBLE
        binding.title.text = p.photo_info.title

        // Text is hidden only when the remark is empty and there are no mentions. showAll renders
        // the full text; otherwise it is capped at 5 lines, which drives the max-lines callback in
        // init.
        if (TextUtils.isEmpty(p.photo_info.remark) && p.photo_info.mention_list.size == 0) {
            binding.content.visibility = View.GONE
        } else {
            if (p.showAll) {
                binding.content.visibility = View.VISIBLE
                binding.content.showAllText(
                    p.photo_info.remark, p.photo_info.mention_list,
                    p.photo_info.remark_tags, p.photo_info.address_list
                )
            } else {
                binding.content.visibility = View.VISIBLE
                binding.content.showText(
                    p.photo_info.remark,
                    p.photo_info.mention_list, p.photo_info.remark_tags, p.photo_info.address_list,
                    5
                )
            }
        }

        // Removes any player from an earlier bind before choosing the layout. show_type 0 is the
        // grid, 1 hides both, and 2 is the video. Any other value leaves both views with whatever
        // visibility the previous bind set.
        binding.videoLayout.removeAllViews()
        when (p.photo_info.show_type) {
            0 -> {
                bindPhotoGrid(p, topicType)
            }
            1 -> {
                binding.videoLayout.visibility = View.GONE
                binding.picList.visibility = View.GONE
            }
            2 -> {
                bindVideo(p, topicType)
            }
        }

        // 投票
        if (item.photo.vote_info != null) {
            binding.voteView.visibility = View.VISIBLE
            // The receiver is registered on every bind that has vote data, before the vote is
            // initialised.
            binding.voteView.registerReceiver()
            binding.voteView.initVote(item.photo.vote_info)
        } else {
            binding.voteView.visibility = View.GONE
        }

        bindComments(item, p)

        // The wiki items are copied into a list of Any for the adapter. A new adapter and
        // horizontal layout manager are set on every bind that has items.
        val wikiList = ArrayList<Any>()
        if (p.wiki_info != null && p.wiki_info.list.isNotEmpty()) {
            wikiList.addAll(p.wiki_info.list)
        }

        if (wikiList.isEmpty()) {
            binding.wikiList.visibility = View.GONE
        } else {
            binding.wikiList.visibility = View.VISIBLE
            val wikiStoreBelongAdapter = WikiAndStoreBelongNoteAdapter(
                wikiList,
                p.photo_info.id,
                wikiClickListener
            )
            val linearLayoutManager =
                LinearLayoutManager(
                    itemView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            binding.wikiList.layoutManager = linearLayoutManager
            binding.wikiList.adapter = wikiStoreBelongAdapter
        }

        // The lego chip shows only when lego_page exists and has a non-empty name. The tags set
        // here are read back by the click listener below.
        val isContainsLego = item.photo.photo_info.lego_page != null && item.photo.photo_info.lego_page.name.isNotEmpty()
        if (isContainsLego) {
            binding.legoLayout.visibility = View.VISIBLE
            binding.legoLayout.setTag(R.id.tag_item, item.photo.photo_info.lego_page)
            binding.legoLayout.setTag(R.id.tag_id, item.photo.photo_info.id)
            binding.lego.text = item.photo.photo_info.lego_page.name
        } else {
            binding.legoLayout.visibility = View.GONE
        }

        // Only the first address is shown and tagged for the click listener.
        val isContainsLocation = item.photo.photo_info.address_list != null && item.photo.photo_info.address_list.isNotEmpty()
        if (isContainsLocation) {
            binding.locationLayout.visibility = View.VISIBLE
            val address = item.photo.photo_info.address_list[0]
            binding.locationLayout.setTag(R.id.tag_item, address)
            binding.locationLayout.setTag(R.id.tag_id, item.photo.photo_info.id)
            binding.location.text = address.name
        } else {
            binding.locationLayout.visibility = View.GONE
        }

        // The scroll row holding both chips is hidden when neither chip applies.
        if (isContainsLego || isContainsLocation) {
            binding.tagScroll.visibility = View.VISIBLE
        } else {
            binding.tagScroll.visibility = View.GONE
        }
        // The handler reads the address from the tag set above, so it opens the link of the post
        // bound last. The current context's class name is passed as the source.
        binding.locationLayout.setOnClickListener {
            val address = it.getTag(R.id.tag_item) as LocationEvent
            LinkRouter.openLink(
                itemView.context,
                address.link,
                itemView.context.javaClass.simpleName,
                fromAnalysisInfo,null
            )
        }
        // The handler opens the LegoEvent link stored in tag_item in the same way.
        binding.legoLayout.setOnClickListener {
            val lego = it.getTag(R.id.tag_item) as LegoEvent
            LinkRouter.openLink(
                itemView.context,
                lego.link,
                itemView.context.javaClass.simpleName,
                fromAnalysisInfo,
                null
            )
        }
    }

    /**
     * Repaints only the interaction bar from item.photo, leaving tags, listeners and the rest of
     * the layout as the last bindData set them.
     */
    fun refreshReactiveOperation(item: ContentInfo) {
        binding.interactiveOperation.initPartialRefreshCircleReactiveOperation(item.photo)
    }
}
