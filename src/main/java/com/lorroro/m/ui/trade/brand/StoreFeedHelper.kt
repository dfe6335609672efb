/*
 * Builds the rows of a store content feed and handles the taps on them; the object holds no state
 * of its own. bindContent fills a container with one note row or one article-style row, and each
 * row's view holder sends its taps to an OnItemClickListener. The public handlers read the tapped
 * view's tags to find the content object, choose a branch by its runtime type, send analytics
 * events, and then call BehaviorViewModel or RouteNavigator. getPageSource gives the event-name
 * prefix that the like and favourite handlers use, and truncateByWidth is a separate text helper.
 */
package com.lorroro.m.ui.trade.brand

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.entity.BannerArticle
import com.entity.BannerGuide
import com.entity.BlankInfo
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.MallGoodsInfo
import com.entity.PhotoListInfo
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.base.BaseActivity
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.databinding.ItemFeedArticleNewBinding
import com.lorroro.m.databinding.ItemFeedNoteBinding
import com.lorroro.m.databinding.ItemStoreContentLayoutBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.photo.cover.HHZImageBrowseBottomCommentCover
import com.lorroro.m.ui.photo.cover.HHZImageBrowseTopCover
import com.lorroro.m.ui.trade.brand.interf.OnItemClickListener
import com.lorroro.m.ui.trade.mall.routeToWiki
import com.lorroro.m.ui.viewHolder.feed.NewFeedsArticleViewHolder
import com.lorroro.m.ui.viewHolder.feed.NewFeedsNoteViewHolder
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.BehaviorActionHelper
import com.lorroro.mobile.utils.ImageConvertUtils
import com.lorroro.m.widget.InterRactiveOperation
import com.lorroro.piclooker.entity.ImageBrowseConfig
import com.lorroro.piclooker.ui.HHZImageBrowseActivity

object StoreFeedHelper {

/**
 * Inflates a note row with no parent, so it must set its own layout params and a generated id
 * before another view adds it. Item-level callbacks pass parentPosition to the listener, while
 * header, share, follow, footer, avatar, comment and more callbacks pass only the view. Returns
 * the binding so that the caller can attach its root.
 */
private fun createNoteItem(context: Context, subPageSource: FromAnalysisInfo?, data: ContentInfo, position: Int, dataSize: Int, parentPosition: Int, listener: OnItemClickListener?): ItemFeedNoteBinding {
    val binding = ItemFeedNoteBinding.inflate(LayoutInflater.from(context), null, false)
    binding.root.id = View.generateViewId()
    val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // Puts 20dp of space above each row.
    layoutParams.setMargins(0, DisplayUtils.dipToPx(binding.root.context, 20f), 0, 0)
    binding.root.layoutParams = layoutParams
    val viewHolder = NewFeedsNoteViewHolder(
        binding.getRoot(),
        { v ->
            listener?.onHeaderClick(v)
        },{},{v ->
            listener?.onItemLongClick(v, parentPosition)
        },
        { v ->
            listener?.onItemClick(v, parentPosition)
        },
        { v ->
            listener?.onImageClick(v, parentPosition)
        },
        { v ->
            listener?.onItemChildClick(v, parentPosition)
        },
        { v ->
            listener?.onShareClick(v)
        },
        { v ->
            listener?.onFollowClick(v)
        },null,{},
        { v ->
            listener?.onFollowClick(v)
        },
        { v ->
            listener?.onFooterClick(v)
        },
        { v ->
            listener?.onAvatarClick(v)
        },
        {

        },
        { v ->
            listener?.onCommentClick(v)
        },
        { v ->
            listener?.onMoreClick(v)
        },
        8,
        subPageSource,
        "pre_page"
    )
    // Binding comes first, so the divider and read-more changes below override what bind set.
    viewHolder.bind(data, position)

    // Turns the divider into a 1px line with 20dp margins on the left, top and right.
    viewHolder.binding.tvLine.layoutParams.height = 1
    (viewHolder.binding.tvLine.layoutParams as LinearLayout.LayoutParams).setMargins(DisplayUtils.dipToPx(viewHolder.binding.tvLine.context, 20F), DisplayUtils.dipToPx(viewHolder.binding.tvLine.context, 20F), DisplayUtils.dipToPx(viewHolder.binding.tvLine.context, 20F), 0)
    // Assigning the changed params back goes through setLayoutParams, which requests a new layout
    // so the edited height and margins take effect.
    viewHolder.binding.tvLine.layoutParams = viewHolder.binding.tvLine.layoutParams
    // Read-more sets the flag on the shared ContentInfo and rebinds only part of the row, so the
    // full text stays shown if the same data is bound again.
    viewHolder.binding.tvReadMore.setOnClickListener {
        data.photo.photo_info.isShowAllText = true
        viewHolder.bindPartial(data)
    }
    viewHolder.binding.tvLine.setBackgroundColor(Color.parseColor("#e5e5e5"))
    // Hides the divider only when position is the last index; for example, with dataSize 3 it is
    // hidden at position 2.
    viewHolder.binding.tvLine.visibility = if (position == dataSize - 1) View.GONE else View.VISIBLE
    return binding
}

/**
 * Builds the same kind of detached row for article, guide and blank content. It uses the same 20dp
 * top margin and divider rules as createNoteItem, and it clears the inner padding of
 * llFeedArticle.
 */
private fun createArticleItem(context: Context, data: ContentInfo, position: Int, dataSize: Int, parentPosition: Int, listener: OnItemClickListener?): ItemFeedArticleNewBinding {
    val binding = ItemFeedArticleNewBinding.inflate(LayoutInflater.from(context), null, false)
    binding.root.id = View.generateViewId()
    val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    layoutParams.setMargins(0, DisplayUtils.dipToPx(binding.root.context, 20f), 0, 0)
    binding.llFeedArticle.setPadding(0, 0, 0, 0)
    binding.root.layoutParams = layoutParams
    val viewHolder = NewFeedsArticleViewHolder(
        binding.root,
        {},{ v ->
            listener?.onHeaderClick(v)
        },
        { v ->
            listener?.onFollowClick(v)
        },
        { v ->
            listener?.onShareClick(v)
        },
        { v ->
            listener?.onItemLongClick(v, parentPosition)
        },
        { v ->
            listener?.onItemChildClick(v, parentPosition)
        },
        { v ->
            listener?.onItemClick(v, parentPosition)
        },
        { v ->
            listener?.onImageClick(v, parentPosition)
        },null,null,
        { v ->
            listener?.onAvatarClick(v)
        },
        "article",
        8
    )
    // Picks the bind method by content type: 1 binds an article, 2 a guide and 5 a blank. Any
    // other type leaves the holder unbound.
    when (data.type) {
        1 -> viewHolder.bindArticleAt(data, position)
        2 -> viewHolder.bindGuideAt(data, position)
        5 -> viewHolder.bindBlankAt(data, position)
    }
    // Sets up the same 1px divider as the note row, with 20dp left, top and right margins. It is
    // hidden at the last position.
    binding.tvLine.layoutParams.height = 1
    (binding.tvLine.layoutParams as LinearLayout.LayoutParams).setMargins(DisplayUtils.dipToPx(binding.tvLine.context, 20F), DisplayUtils.dipToPx(binding.tvLine.context, 20F), DisplayUtils.dipToPx(binding.tvLine.context, 20F), 0)
    binding.tvLine.layoutParams = binding.tvLine.layoutParams
    binding.tvLine.setBackgroundColor(Color.parseColor("#e5e5e5"))
    binding.tvLine.visibility = if (position == dataSize - 1) View.GONE else View.VISIBLE

    return binding
}

/**
 * Gives the prefix for like and favourite events, for example "find_wiki_like" at position 3 and
 * "store_content_like" at any other position.
 */
fun getPageSource(position: Int): String {
    return if (position == 3) "find_wiki" else "store_content"

}

/**
 * Reads the content from the tag_item tag. A ContentInfo is handed whole to BehaviorActionHelper.
 * Each other supported kind checks is_favorited: when it is 0 the item is favourited, otherwise it
 * is unfavourited. The analytics event is sent only when favouriting.
 */
fun toggleFavorite(view: View, position: Int, subPageSource: FromAnalysisInfo?, behaviorViewModel: BehaviorViewModel) {
    val item = view.getTag(R.id.tag_item)
    if (item is ContentInfo) {
        // A ContentInfo returns here, without the statSign copy or tracking that the other
        // branches do.
        BehaviorActionHelper.buildActionFromView(behaviorViewModel, view, subPageSource)
    } else if (item is PhotoListInfo) {
        // A photo with no photo_info ends the method without any request.
        val subInfo = item.photo_info ?: return
        // Copies the item's statSign into the shared source object, so the request that follows
        // carries it.
        subPageSource?.statSign = item.statSign
        if (subInfo.is_favorited == 0) {
            behaviorViewModel.likePhoto(subInfo.id, subPageSource)
            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeEvent(getPageSource(position) + "_favorite", item.photo_info.id, "note")
        } else {
            behaviorViewModel.disLikePhoto(subInfo.id, subPageSource)
        }
    } else if (item is BannerArticle) {
        val subInfo = item.article_info ?: return
        subPageSource?.statSign = item.statSign
        if (subInfo.is_favorited == 0) {
            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeEvent(getPageSource(position) + "_favorite", item.article_info.aid, "article")
            // BannerArticle uses code "2", BlankInfo uses "5" and BannerGuide uses "3" with
            // favourite and disFavourite.
            behaviorViewModel.favourite("2", item.article_info.aid, subPageSource)
        } else {
            behaviorViewModel.disFavourite("2", subInfo.aid, subPageSource)
        }
    } else if (item is BlankInfo) {
        val subInfo = item.blank_info ?: return
        if (subInfo.is_favorited == 0) {
            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeEvent(getPageSource(position) + "_favorite", item.blank_info.bid, "blank")
            behaviorViewModel.favourite("5", item.blank_info.bid, subPageSource)
        } else {
            behaviorViewModel.disFavourite("5", subInfo.bid, subPageSource)
        }
    } else if (item is BannerGuide) {
        val subInfo = item.guide_info ?: return
        subPageSource?.statSign = item.statSign
        if (subInfo.is_favorited == 0) {
            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeEvent(getPageSource(position) + "_favorite", item.guide_info.id, "guide")
            behaviorViewModel.favourite("3", item.guide_info.id, subPageSource)
        } else {
            behaviorViewModel.disFavourite("3", subInfo.id, subPageSource)
        }
    }
}

/**
 * Opens the detail page for the tapped content and sends click events before and after. A
 * ContentInfo is first replaced by its inner object: type 0 gives the photo, 1 the article, 2 the
 * guide and 5 the blank. Any other type becomes null, so no branch runs.
 */
fun trackContentClick(view: View, subPageSource: FromAnalysisInfo?) {
    var item = view.getTag(R.id.tag_item)
    if (item is ContentInfo) {
        item = when (item.type) {
            0 -> item.photo
            1 -> item.article
            2 -> item.guide
            5 -> item.blank
            else -> null
        }
    }

    if (item is BannerArticle) {
        // An article without article_info stops the method before any event is sent or page is
        // opened.
        item.article_info ?: return
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page", item.article_info.aid, "1", "store")
        // The extra ad click report is sent only when the view also has a tag_ad tag.
        if (view.getTag(R.id.tag_ad) != null) {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportLinkClickUrl("suggest_ads", item.article_info.aid, "2", "")
        }
        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("store_feed_contents", item.article_info.aid, "article")
        RouteNavigator.openArticleDetailWithStat("store_homepage", null, item.article_info.aid, subPageSource, false, item.statSign)
        // Logs "Feed" when the author's user_info type is "2". The guide, blank and photo branches
        // do the same.
        if (TextUtils.equals(item.user_info.type, "2")) {
            EventTracker.logText("Feed")
        }
    } else if (item is BannerGuide) {
        item.guide_info ?: return
        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("store_feed_contents", item.guide_info.id, "guide")
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page", item.guide_info.id, "2", "Store")
        RouteNavigator.openGuideDetailWithStat("feed", item.guide_info.id, subPageSource, item.statSign)
        if (TextUtils.equals(item.user_info.type, "2")) {
            EventTracker.logText("Feed")
        }
    } else if (item is BlankInfo) {
        item.blank_info ?: return
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page", item.blank_info.bid, "5", "Store")
        if (view.getTag(R.id.tag_ad) != null) {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportLinkClickUrl("suggest_ads", item.blank_info.bid, "5", "")
        }
        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("store_feed_contents", item.blank_info.bid, "blank")
        RouteNavigator.openExperienceDetailWithStat("feed", item.blank_info.bid, false, subPageSource, item.statSign)
        if (TextUtils.equals(item.user_info.type, "2")) {
            EventTracker.logText("Feed")
        }
    } else if (item is PhotoListInfo) {
        // Photo uses type code "0" in the click event, while article uses "1", guide "2" and blank
        // "5".
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page", item.photo_info.id, "0", "Store")
        if (view.getTag(R.id.tag_ad) != null) {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickAdsLink(item.photo_info.id, null, "Store")
        }
        RouteNavigator.openPhotoDetailStat(item.photo_info.id, item, false, "feed", subPageSource, item.statSign)
        if (TextUtils.equals(item.user_info.type, "2")) {
            EventTracker.logText("Feed")
        }
        // For photos, the object event is sent after navigation, while the other branches send it
        // before.
        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("store_feed_contents", item.photo_info.id, "note")
    }
}

/**
 * Reads the tag_item content. When is_liked is 0 it sends a like, otherwise a dislike. The type
 * code is "1" for a photo, "2" for an article and "5" for a blank. Guides and ContentInfo are
 * ignored, and the tracking event is sent only when liking.
 */
fun toggleLike(view: View, position: Int, subPageSource: FromAnalysisInfo?, behaviorViewModel: BehaviorViewModel) {
    val item  = view.getTag(R.id.tag_item)
    if (item is PhotoListInfo){
        subPageSource?.statSign = item.statSign
        if (item.photo_info.is_liked == 0) {
            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectRecord(getPageSource(position) + "_like", item.photo_info.id, "note")
            behaviorViewModel.like("1", item.photo_info.id, "", subPageSource)
        } else {
            behaviorViewModel.dislike("1", item.photo_info.id, "", subPageSource)
        }
    }else if(item is BannerArticle){
        // An article without article_info returns before any request, and so does a blank without
        // blank_info.
        val subInfo = item.article_info?:return
        if (subInfo.is_liked == 0) {
            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectRecord(getPageSource(position) + "_like", item.article_info.aid, "article")
            behaviorViewModel.like("2", item.article_info.aid, "", subPageSource)
        } else {
            behaviorViewModel.dislike("2", subInfo.aid, "", subPageSource)
        }

    } else if (item is BlankInfo) {
        val subInfo = item.blank_info ?: return
        if (subInfo.is_liked == 0) {
            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectRecord(getPageSource(position) + "_like", item.blank_info.bid, "blank")
            behaviorViewModel.like("5", item.blank_info.bid, "", subPageSource)
        } else {
            behaviorViewModel.dislike("5", subInfo.bid, "", subPageSource)
        }
    }
}

/**
 * Opens the image browser for a photo item. The view must also carry an Int tag_id, which is the
 * index of the tapped image in image_list.
 */
fun openPhotoBrowser(v: View, subPageSource: FromAnalysisInfo?) {
    v.getTag(R.id.tag_item) ?: return
    if (v.getTag(R.id.tag_item) is PhotoListInfo) {
        val position = v.getTag(R.id.tag_id) as Int
        val info = v.getTag(R.id.tag_item) as PhotoListInfo? ?: return
        // The nickname is passed for watermarking only when is_watermarking is not 0; otherwise an
        // empty string is passed.
        val nickName = if(info.user_info.is_watermarking == 0) "" else info.user_info.nick
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTypeObjectFromSource("transitional_page", info.photo_info.id, "0", "Store")
        // A null subPageSource is replaced by a new FromAnalysisInfo, because showImageBrowser
        // needs a non-null source.
        showImageBrowser(info, position, nickName, subPageSource ?: FromAnalysisInfo())
        if (TextUtils.equals(info.user_info.type, "2")) {
            EventTracker.logText("Feed")
        }
        // Expects image_list to be non-null and position to be a valid index; otherwise this line
        // throws after the browser has been launched.
        ApiProxyFactory.getProxy(GioApi::class.java).trackParentedObjectEvent("store_feed_pic", info.photo_info.image_list!![position].pic_id, "pic", info.photo_info.id, "note")
    }
}

/**
 * Handles a tap on a goods entry. tag_id, when present, is the parent note id, and it becomes ""
 * when missing.
 */
fun onGoodsClick(view: View, subPageSource: FromAnalysisInfo?) {
    val wikiGoods = view.getTag(R.id.tag_item) as MallGoodsInfo? ?: return
    val pid = view.getTag(R.id.tag_id) as String?
    val pageSourceId = pid ?: ""
    // Only wiki-type goods send the goods report and navigate. The trailing event is sent for
    // every goods type.
    if (wikiGoods.type == MallGoodsInfo.TYPE_WIKI) {
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportPhotoGoodsVer(pageSourceId, "photo", wikiGoods.id, "goods")
        wikiGoods.routeToWiki("store_homepage", subPageSource)
    }
    ApiProxyFactory.getProxy(GioApi::class.java).trackParentedObjectEvent("store_feed_goods", wikiGoods.id, "wiki", pageSourceId, "note")
}

/**
 * Opens a user's home page. tag_id and tag_type are cast to non-null String before the info check,
 * so a view without them throws even when the info tag is missing.
 */
fun openUserHomepage(v: View) {
    val info = v.getTag(R.id.tag_item) as HZUserInfo?
    val id = v.getTag(R.id.tag_id) as String
    val type = v.getTag(R.id.tag_type) as String
    info ?: return
    // A user with an empty uid is ignored, so no event is sent and no page is opened.
    if (TextUtils.isEmpty(info.uid)) return
    ApiProxyFactory.getProxy(GioApi::class.java).trackObjectParentDetail("localstore_owner", info.uid, "user", id, type)
    RouteNavigator.openUserCenterWithParams(info.uid, "", null, null, null)
    if (TextUtils.equals(info.type, "2")) {
        EventTracker.logText("Feed")
    }
}

/**
 * Sends a comment-area click event and then opens comment publishing for the tagged content. The
 * plain view tag must be a String when it is set. A value equal to MORE_COMMENTS_TAG records a
 * more-comments click, and any other value or no tag records a comment_box click.
 */
fun openStoreHomepage(view: View, position: Int, subPageSource: FromAnalysisInfo?) {
    val item = view.getTag(R.id.tag_item)


    if (view.getTag() != null) {
        val s = view.getTag() as String
        if (TextUtils.equals(s, AppConstants.MORE_COMMENTS_TAG)) {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickCommentsMore()
        } else {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickButton(
                "comment_box"
            )
        }
    } else {
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickButton("comment_box")
    }

    // Each branch needs both the inner info and user_info before it opens the publisher. Articles
    // and blanks use code "12" and photos use "11". The click event above is sent even when no
    // branch opens a page.
    if (item is BannerArticle) {
        val info = item.article_info ?: return
        if (item.user_info == null) return
        subPageSource?.statSign = item.statSign
        RouteNavigator.openCommentPublishWithComm("store_homepage", info.aid, false, "12", subPageSource, null)
    } else if (item is BlankInfo) {
        val info = item.blank_info ?: return
        if (item.user_info == null) return
        subPageSource?.statSign = item.statSign
        RouteNavigator.openCommentPublishWithComm("store_homepage", info.bid, false, "12", subPageSource, null)
    } else if (item is PhotoListInfo) {
        val info = item.photo_info ?: return
        if (item.user_info == null) return
        subPageSource?.statSign = item.statSign
        RouteNavigator.openCommentPublishWithComm("store_homepage", info.id, false, "11", subPageSource, null)
    }
}

/**
 * Does nothing unless the resumed activity is a BaseActivity, because the covers and the launch
 * need that activity.
 */
private fun showImageBrowser(info: PhotoListInfo?, position: Int, from: String, subPageSource: FromAnalysisInfo) {
    if (JApplication.getInstance().getResumedActivity() is BaseActivity) {
        val activity = JApplication.getInstance().getResumedActivity() as BaseActivity
        // The bottom comment cover and the top cover both get the same info and source. The top
        // cover also acts as the browse listener, so it can follow page changes.
        val cover = HHZImageBrowseBottomCommentCover(activity, info, subPageSource)
        val topCover = HHZImageBrowseTopCover(activity, position, info, subPageSource)
        // fall back to the photo id when the list item carries no id of its own
        val photoId = if (info?.id.isNullOrEmpty()) if (info != null) info.photo_info?.id else null else if (info != null) info.id else null
        HHZImageBrowseActivity.launch(activity, ImageBrowseConfig().apply {
            this.topCover = topCover.viewBinding.root
            bottomCover = cover.actionView
            canGroup = false
            // Makes the browser open on the tapped image, with grouping turned off.
            showPosition = position
            imageUrlList = ImageConvertUtils.buildImageEntities(info?.user_info?.uid, info?.photo_info?.image_list, from)
            imageBrowseListener = topCover
            analysis = ImageConvertUtils.buildAnalysisParam(info?.user_info?.uid, photoId, "store_homepage", subPageSource.statSign)
        })
    }
}

/**
 * Sets up the irOperation view with the inner content for types 1 (article), 0 (photo) and 5
 * (blank). Guides and unknown types leave it unchanged.
 */
fun initInteractiveOperation(info: ContentInfo,view: View){
    when(info.type){
        1 -> {
            view.findViewById<InterRactiveOperation>(R.id.irOperation).initRactiveOperation(info.article)
        }
        0 -> {
            view.findViewById<InterRactiveOperation>(R.id.irOperation).initRactiveOperation(info.photo)
        }
        5 -> {
            view.findViewById<InterRactiveOperation>(R.id.irOperation).initRactiveOperation(info.blank)
        }
    }
}

fun bindContent(viewBinding: ItemStoreContentLayoutBinding,contentInfo:ContentInfo,subPageSource: FromAnalysisInfo?,subPosition:Int,subPositionSize:Int,listener: OnItemClickListener?) {
    // Clears the container first, so rebinding a recycled row never piles up old child views.
    viewBinding.llParent.removeAllViews()
    // Type 0 adds a note row, and types 1, 2 and 5 add an article-style row. Any other type leaves
    // the container empty.
    when(contentInfo.type){
        0-> {
            viewBinding.llParent.addView(createNoteItem(viewBinding.llParent.context, subPageSource, contentInfo,subPosition,0,subPositionSize,listener).root)
        }
        1,
        2,
        5 ->  {
            viewBinding.llParent.addView(createArticleItem(viewBinding.llParent.context, contentInfo, subPosition,0,subPositionSize,listener).root)
        }
    }
}

fun truncateByWidth(source: String?, maxWidth: Int): String {
    // A null source gives "", and so does an empty one, because the loop does not run and length
    // stays equal to the length.
    if (source == null) return ""
    var width = 0
    var length = source.length
    for (i in source.indices) {
        val c = source.substring(i, i + 1)
        val isChinese = c.matches(Regex("[\u0391-\uFFE5]"))
        if (isChinese) {
            width += 2
        } else {
            width += 1
        }
        // The character that brings the width to maxWidth is itself left out, because length is
        // set to its index.
        if (width >= maxWidth) {
            length = i
            break
        }
    }
    // "..." is added only when the loop stopped early. With maxWidth 0 or less, any non-empty text
    // becomes just "...".
    return source.substring(0, length) + if (length == source.length) "" else "..."
}
}
