/*
 * Supplies the click handlers and view-binding helpers for the store home feed. Feed views carry
 * their data in view tags: tag_item holds the entity, tag_id holds a picture index, goods sid or
 * owner id, tag_type holds the source page, and tag_ad marks ads. Each handle*Click function reads
 * these tags, picks a branch by the entity's runtime class, sends analytics events and then routes
 * or calls BehaviorViewModel. The bind* and create* functions inflate or fill item layouts and
 * wire their clicks to an OnItemClickListener, which in turn calls the handlers.
 * loadStoreConsultBottomDialog fetches reservation data in the background and opens the consult
 * dialog on the main thread.
 */
package com.lorroro.m.ui.trade.store.ui

import com.lorroro.m.utils.ToastUtil
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.entity.BannerArticle
import com.entity.BannerGuide
import com.entity.BlankInfo
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.MallGoodsInfo
import com.entity.PhotoListInfo
import com.google.gson.Gson
import com.lorroro.adapter.loadmore.LoadMoreBean
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemFeedArticleNewBinding
import com.lorroro.m.databinding.ItemFeedNoteBinding
import com.lorroro.m.databinding.ItemStoreContentLayoutBinding
import com.lorroro.m.databinding.ItemWaterFallBinding
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding
import com.lorroro.m.router.Router
import com.lorroro.m.ui.mall.goods.MallGoodsAnalytics
import com.lorroro.m.ui.trade.store.model.repository.StoreRepository
import com.lorroro.m.ui.trade.store.ui.interf.OnItemClickListener
import com.lorroro.m.ui.viewHolder.ArticleWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.BlankWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.feed.NewFeedsArticleViewHolder
import com.lorroro.m.ui.viewHolder.feed.NewFeedsNoteViewHolder
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.utils.CollectHelper
import com.lorroro.m.utils.CountFormatter
import com.lorroro.m.utils.InitViewStatusUtil
import com.lorroro.m.widget.InterRactiveOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles a click on a store feed content item and opens its detail page.
 */
fun handleContentClick(view: View, fromAnalysis: FromAnalysisInfo?) {
    // tag_item may hold either a ContentInfo wrapper or an already unwrapped entity such as
    // BannerArticle; both forms reach the same type checks below.
    val item = view.getTag(R.id.tag_item)
    // The wrapper's type code picks the entity: 0 photo, 1 article, 2 guide, 5 blank. Any other
    // code yields null, so no branch matches and the click does nothing.
    val contentInfo = if (item is ContentInfo) {
        when (item.type) {
            0 -> item.photo
            1 -> item.article
            2 -> item.guide
            5 -> item.blank
            else -> null
        }
    } else {
        item
    }
    // The article, guide and blank branches return early when their inner info is null. The photo
    // branch has no such guard.
    if (contentInfo is BannerArticle) {
        if (contentInfo.article_info == null) return
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).enterPage("detail_page", contentInfo.article_info.aid, "1", "store")
        // A non-null tag_ad marks the item as an ad, so an ad click is tracked in addition to the
        // page-enter event.
        if (view.getTag(R.id.tag_ad) != null) {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).trackAdClick("suggest_ads", contentInfo.article_info.aid, "2", "")
        }
        ApiProxyFactory.getProxy(GioApi::class.java).trackContentClick("store_feed_contents", contentInfo.article_info.aid, "article")
        Router.toArticleDetail("store_homepage", null, contentInfo.article_info.aid, fromAnalysis, false, contentInfo.statSign)
        // Authors whose user_info.type is "2" get an extra "Feed" text event. The same check
        // repeats in each branch and in handleNotePhotoClick and handleOwnerClick.
        if (TextUtils.equals(contentInfo.user_info.type, "2")) {
            EventTracker.logText("Feed")
        }
    } else if (contentInfo is BannerGuide) {
        if (contentInfo.guide_info == null) return
        ApiProxyFactory.getProxy(GioApi::class.java).trackContentClick("store_feed_contents", contentInfo.guide_info.id, "guide")
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).enterPage("detail_page", contentInfo.guide_info.id, "2", "Store")
        Router.toGuideDetail("feed", contentInfo.guide_info.id, fromAnalysis, contentInfo.statSign)
        if (TextUtils.equals(contentInfo.user_info.type, "2")) {
            EventTracker.logText("Feed")
        }
    } else if (contentInfo is BlankInfo) {
        if (contentInfo.blank_info == null) return
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).enterPage("detail_page", contentInfo.blank_info.bid, "5", "Store")
        if (view.getTag(R.id.tag_ad) != null) {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).trackAdClick("suggest_ads", contentInfo.blank_info.bid, "5", "")
        }
        ApiProxyFactory.getProxy(GioApi::class.java).trackContentClick("store_feed_contents", contentInfo.blank_info.bid, "blank")
        Router.toBlankDetail("feed", contentInfo.blank_info.bid, false, fromAnalysis, contentInfo.statSign)
        if (TextUtils.equals(contentInfo.user_info.type, "2")) {
            EventTracker.logText("Feed")
        }
    } else if (contentInfo is PhotoListInfo) {
        // The photo branch tracks ad clicks with trackPhotoAdClick rather than trackAdClick. It
        // also sends its GrowingIO content click after routing, where the other branches send it
        // first.
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).enterPage("detail_page", contentInfo.photo_info.id, "0", "Store")
        if (view.getTag(R.id.tag_ad) != null) {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).trackPhotoAdClick(contentInfo.photo_info.id, null, "Store")
        }
        Router.toNoteDetail(contentInfo.photo_info.id, contentInfo, false, "feed", fromAnalysis, contentInfo.statSign)
        if (TextUtils.equals(contentInfo.user_info.type, "2")) {
            EventTracker.logText("Feed")
        }
        ApiProxyFactory.getProxy(GioApi::class.java).trackContentClick("store_feed_contents", contentInfo.photo_info.id, "note")
    }
}

/**
 * Toggles the favorite state of the tagged item.
 */
fun handleFavoriteClick(view: View, storeType: Int, fromAnalysis: FromAnalysisInfo?, behaviorViewModel: BehaviorViewModel) {
    // A ContentInfo wrapper is not unwrapped here. CollectHelper receives the view itself and is
    // expected to read the tag.
    val item = view.getTag(R.id.tag_item)
    if (item is ContentInfo) {
        CollectHelper.handleCollect(behaviorViewModel, view, fromAnalysis)
    } else if (item is PhotoListInfo) {
        if (item.photo_info == null) return
        // fromAnalysis is mutated in place, so the statSign stays set on the caller's object after
        // this call returns.
        fromAnalysis?.statSign = item.statSign
        val entity = item.photo_info
        // is_favorited == 0 means not yet favorited and triggers a collect. Any other value
        // triggers an uncollect. Only the collect path sends a GrowingIO favorite event.
        if (entity.is_favorited == 0) {
            behaviorViewModel.collectPhoto(entity.id, fromAnalysis)
            // The event name is built from the store tab. For example, storeType 1 gives
            // "store_user_favorite".
            ApiProxyFactory.getProxy(GioApi::class.java).trackFavorite(getStoreSourceName(storeType) + "_favorite", item.photo_info.id, "note")
        } else {
            behaviorViewModel.uncollectPhoto(entity.id, fromAnalysis)
        }
    } else if (item is BannerArticle) {
        if (item.article_info == null) return
        fromAnalysis?.statSign = item.statSign
        val entity = item.article_info
        if (entity.is_favorited == 0) {
            ApiProxyFactory.getProxy(GioApi::class.java).trackFavorite(getStoreSourceName(storeType) + "_favorite", item.article_info.aid, "article")
            // Collect type codes differ per entity: "2" for articles, "5" for blanks, "3" for
            // guides. Photos use the separate collectPhoto call.
            behaviorViewModel.collect("2", item.article_info.aid, fromAnalysis)
        } else {
            behaviorViewModel.uncollect("2", entity.aid, fromAnalysis)
        }
    } else if (item is BlankInfo) {
        if (item.blank_info == null) return
        val entity = item.blank_info
        if (entity.is_favorited == 0) {
            ApiProxyFactory.getProxy(GioApi::class.java).trackFavorite(getStoreSourceName(storeType) + "_favorite", item.blank_info.bid, "blank")
            behaviorViewModel.collect("5", item.blank_info.bid, fromAnalysis)
        } else {
            behaviorViewModel.uncollect("5", entity.bid, fromAnalysis)
        }
    } else if (item is BannerGuide) {
        if (item.guide_info == null) return
        fromAnalysis?.statSign = item.statSign
        val entity = item.guide_info
        if (entity.is_favorited == 0) {
            ApiProxyFactory.getProxy(GioApi::class.java).trackFavorite(getStoreSourceName(storeType) + "_favorite", item.guide_info.id, "guide")
            behaviorViewModel.collect("3", item.guide_info.id, fromAnalysis)
        } else {
            behaviorViewModel.uncollect("3", entity.id, fromAnalysis)
        }
    }
}

/**
 * Opens the comment page of the tagged item.
 */
fun handleCommentClick(view: View, storeType: Int, fromAnalysis: FromAnalysisInfo?) {
    val item = view.getTag(R.id.tag_item)
    // view.tag, which is distinct from tag_item, selects the click event. The string
    // "from_comment_more" tracks a comment-more click, while any other tag or no tag tracks a
    // "comment_box" click.
    if (view.tag != null) {
        if (TextUtils.equals(view.tag as String, "from_comment_more")) {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).trackCommentMoreClick()
        } else {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).trackCommentClick("comment_box")
        }
    } else {
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).trackCommentClick("comment_box")
    }
    // The comment events are sent before the item type is checked. They fire even when no branch
    // below routes, for example for a BannerGuide or when info is null.
    ApiProxyFactory.getProxy(GioApi::class.java).trackComment(getStoreSourceName(storeType) + "_comment")
    if (item is BannerArticle) {
        // Both the entity info and user_info must be present, or no page opens.
        if (item.article_info == null || item.user_info == null) return
        fromAnalysis?.statSign = item.statSign
        // The fourth argument is a content type code: "12" for articles and blanks, "11" for
        // photos.
        Router.toCommentList("store_homepage", item.article_info.aid, false, "12", fromAnalysis, null)
    } else if (item is BlankInfo) {
        if (item.blank_info == null || item.user_info == null) return
        fromAnalysis?.statSign = item.statSign
        Router.toCommentList("store_homepage", item.blank_info.bid, false, "12", fromAnalysis, null)
    } else if (item is PhotoListInfo) {
        if (item.photo_info == null || item.user_info == null) return
        fromAnalysis?.statSign = item.statSign
        Router.toCommentList("store_homepage", item.photo_info.id, false, "11", fromAnalysis, null)
    }
}

/**
 * Toggles the like state of the tagged item.
 */
fun handleLikeClick(view: View, storeType: Int, fromAnalysis: FromAnalysisInfo?, behaviorViewModel: BehaviorViewModel) {
    val item = view.getTag(R.id.tag_item)
    if (item is PhotoListInfo) {
        fromAnalysis?.statSign = item.statSign
        val entity = item.photo_info
        // is_liked == 0 means not yet liked and triggers a like. Any other value triggers an
        // unlike. Only the like path is tracked.
        if (entity.is_liked == 0) {
            ApiProxyFactory.getProxy(GioApi::class.java).trackLike(getStoreSourceName(storeType) + "_like", item.photo_info.id, "note")
            // Like type codes are "1" for photos, "2" for articles and "5" for blanks. The empty
            // string argument is passed the same way in every call here.
            behaviorViewModel.like("1", item.photo_info.id, "", fromAnalysis)
        } else {
            behaviorViewModel.unlike("1", entity.id, "", fromAnalysis)
        }
    } else if (item is BannerArticle) {
        // `?: return` skips the click when article_info is null. The blank branch does the same
        // for blank_info.
        val entity = item.article_info ?: return
        if (entity.is_liked == 0) {
            ApiProxyFactory.getProxy(GioApi::class.java).trackLike(getStoreSourceName(storeType) + "_like", item.article_info.aid, "article")
            behaviorViewModel.like("2", item.article_info.aid, "", fromAnalysis)
        } else {
            behaviorViewModel.unlike("2", entity.aid, "", fromAnalysis)
        }
    } else if (item is BlankInfo) {
        val entity = item.blank_info ?: return
        if (entity.is_liked == 0) {
            ApiProxyFactory.getProxy(GioApi::class.java).trackLike(getStoreSourceName(storeType) + "_like", item.blank_info.bid, "blank")
            behaviorViewModel.like("5", item.blank_info.bid, "", fromAnalysis)
        } else {
            behaviorViewModel.unlike("5", entity.bid, "", fromAnalysis)
        }
    }
}

/**
 * Opens the picture preview of a note; the tapped picture index is stored in tag_id.
 */
fun handleNotePhotoClick(v: View, fromAnalysis: FromAnalysisInfo?) {
    if (v.getTag(R.id.tag_item) == null) {
        return
    }
    if (v.getTag(R.id.tag_item) is PhotoListInfo) {
        // tag_id must hold an Int picture index. The same value is used both as the preview start
        // position and to index image_list for the tracked pic_id.
        val position = v.getTag(R.id.tag_id) as Int
        val photoListInfo = v.getTag(R.id.tag_item) as PhotoListInfo? ?: return
        val userInfo = photoListInfo.user_info
        // When the author has watermarking off (is_watermarking == 0) the preview gets an empty
        // watermark. Otherwise the author's nick is used.
        val watermark = if (userInfo.is_watermarking == 0) "" else userInfo.nick
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).enterPage("transitional_page", photoListInfo.photo_info.id, "0", "Store")
        Router.toPhotoPreview("store_homepage", photoListInfo, fromAnalysis, position, watermark)
        if (TextUtils.equals(photoListInfo.user_info.type, "2")) {
            EventTracker.logText("Feed")
        }
        // With position 2, this reports image_list[2].pic_id together with the note id.
        ApiProxyFactory.getProxy(GioApi::class.java).trackPicClick(
            "store_feed_pic",
            photoListInfo.photo_info.image_list[position].pic_id,
            "pic",
            photoListInfo.photo_info.id,
            "note"
        )
    }
}

/**
 * Opens the wiki or mall goods page of the tagged goods.
 */
fun handleMallGoodsClick(view: View, fromAnalysis: FromAnalysisInfo?) {
    // Returns silently when tag_item is absent. tag_id, when present, is the sid and defaults to
    // "" otherwise.
    val item = view.getTag(R.id.tag_item) as MallGoodsInfo? ?: return
    val sid = view.getTag(R.id.tag_id) as String? ?: ""
    // Wiki goods open the wiki detail and are tracked as "goods". Every other type opens the mall
    // goods page and is tracked as "mall_goods".
    if (item.type == MallGoodsInfo.TYPE_WIKI) {
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).trackGoodsClick(sid, "photo", item.id, "goods")
        MallGoodsAnalytics.toWikiDetail(item, "store_homepage", fromAnalysis)
    } else {
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).trackGoodsClick(sid, "photo", item.id, "mall_goods")
        Router.toMallGoodsDetail("store_homepage", item.id, fromAnalysis)
    }
    // This event is sent for both kinds of goods, with the fixed type "wiki" and "note".
    ApiProxyFactory.getProxy(GioApi::class.java).trackGoodsClick("store_feed_goods", item.id, "wiki", sid, "note")
}

/**
 * Opens the user page of the store owner.
 */
fun handleOwnerClick(v: View) {
    // All three tags are read before the null check. tag_id and tag_type are cast to non-null
    // String, so both must be set on the view even when tag_item is missing.
    val userInfo = v.getTag(R.id.tag_item) as HZUserInfo?
    val id = v.getTag(R.id.tag_id) as String
    val from_page = v.getTag(R.id.tag_type) as String
    // A null user or an empty uid ends the click without tracking or routing.
    if (userInfo == null || TextUtils.isEmpty(userInfo.uid)) {
        return
    }
    ApiProxyFactory.getProxy(GioApi::class.java).trackUserClick("localstore_owner", userInfo.uid, "user", id, from_page)
    Router.toUserCenter(userInfo.uid, "", null, null, null)
    if (TextUtils.equals(userInfo.type, "2")) {
        EventTracker.logText("Feed")
    }
}

/**
 * Maps the store tab index to its statistics source name.
 */
fun getStoreSourceName(fromType: Int): String {
    // Tab codes are mapped to names: 0 gives "store_designer", 1 gives "store_user", 3 gives
    // "find_wiki". Any other code, such as 2, keeps "store_content". Callers append a suffix like
    // "_favorite" or "_like".
    var mSource = "store_content"
    when (fromType) {
        0 -> mSource = "store_designer"
        1 -> mSource = "store_user"
        3 -> mSource = "find_wiki"
    }
    return mSource
}

/**
 * Binds the load-more footer: the "no more" text is shown only in the NO_MORE state.
 */
fun bindBottomUI(): Function3<ViewBinding, Any, Int, Unit> = { viewBinding, commonFooterBean, _ ->
    var layoutParams = viewBinding.root.layoutParams
    if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
        // Marking the footer full-span makes it cover every column when the list uses a staggered
        // grid. Other layout managers' params are left alone.
        layoutParams = viewBinding.root.layoutParams
        (layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
    }
    val footerWithLoadingBinding = viewBinding as ViewFooterWithLoadingBinding
    if (commonFooterBean is LoadMoreBean) {
        // Only the NO_MORE state shows the "no more" text, and every other state hides it. If the
        // bound object is not a LoadMoreBean, the visibility is left as it was. The third lambda
        // argument is ignored.
        val loadingMoreState = commonFooterBean.state
        when (loadingMoreState) {
            LoadMoreBean.LoadingMoreState.NONE -> footerWithLoadingBinding.tvNoMore.visibility = View.GONE
            LoadMoreBean.LoadingMoreState.NO_MORE -> footerWithLoadingBinding.tvNoMore.visibility = View.VISIBLE
            else -> footerWithLoadingBinding.tvNoMore.visibility = View.GONE
        }
    }
}

/**
 * Binds a waterfall item according to its content type.
 */
fun bindWaterFallItem(
    viewBinding: ItemWaterFallBinding,
    contentInfo: ContentInfo,
    position: Int,
    from_type: Int,
    fromAnalysisInfo: FromAnalysisInfo?,
    listener: OnItemClickListener?
) {
    // from_type is written onto the shared ContentInfo before binding, so the holders and later
    // clicks can read the store tab from the item.
    contentInfo.from_type = from_type
    when (contentInfo.type) {
        // A new holder is built on every bind and not kept. It exists only to fill the views and
        // attach the click listeners. Only the note holder receives fromAnalysisInfo.
        0 -> {
            val ph = NoteWaterFallViewHolder(viewBinding.root, View.OnClickListener {
                listener?.onContentClick(it)
            }, View.OnClickListener {
                listener?.onFavoriteClick(it, from_type)
            }, null, fromAnalysisInfo)
            ph.bindContent(contentInfo, 0, position, false)
        }
        1 -> {
            val ph = ArticleWaterFallViewHolder(viewBinding.root, View.OnClickListener {
                listener?.onContentClick(it)
            }, View.OnClickListener {
                listener?.onFavoriteClick(it, from_type)
            }, null)
            ph.bindContent(contentInfo, 0, position, false)
        }
        // Types 0, 1 and 5 are bound here. Guides (type 2) and unknown types fall to the empty
        // else branch and leave the waterfall views untouched.
        5 -> {
            val ph = BlankWaterFallViewHolder(viewBinding.root, View.OnClickListener {
                listener?.onContentClick(it)
            }, View.OnClickListener {
                listener?.onFavoriteClick(it, from_type)
            }, null)
            ph.bindContent(contentInfo, 0, position, false)
        }
        else -> {
        }
    }
}

/**
 * Fills the content container with a note or article feed item.
 */
fun bindContentItem(
    viewBinding: ItemStoreContentLayoutBinding,
    contentInfo: ContentInfo,
    fromAnalysisInfo: FromAnalysisInfo?,
    position: Int,
    fromType: Int,
    listener: OnItemClickListener?
) {
    // Clearing the container first keeps a reused container from stacking the previous item's view
    // under the new one.
    viewBinding.llParent.removeAllViews()
    when (contentInfo.type) {
        // Type 0 builds a note item, and types 1, 2 and 5 share the article layout. Any other type
        // leaves the container empty. size is passed as 0, so the divider check below compares the
        // position with -1.
        0 -> {
            val itemFeedNoteBinding = viewBinding.llParent.context.let {
                createNoteItem(it, fromAnalysisInfo, contentInfo, position, 0, fromType, listener)
            }
            viewBinding.llParent.addView(itemFeedNoteBinding.root)
        }
        1, 2, 5 -> {
            val itemFeedArticleNewBinding = viewBinding.llParent.context.let {
                createArticleItem(it, contentInfo, position, 0, fromType, listener)
            }
            viewBinding.llParent.addView(itemFeedArticleNewBinding.root)
        }
    }
}

/**
 * Inflates a standalone note feed view, binds it through NewFeedsNoteViewHolder and styles its
 * divider. The holder takes its listeners by position. The empty OnClickListeners and nulls fill
 * slots that this feed does not react to.
 */
private fun createNoteItem(
    context: Context,
    from: FromAnalysisInfo?,
    contentInfo: ContentInfo,
    index: Int,
    size: Int,
    fromType: Int,
    listener: OnItemClickListener?
): ItemFeedNoteBinding {
    // The view is inflated without a parent, so it has no layout params yet. They are created
    // below for a LinearLayout with a 20dp top margin.
    val binding = ItemFeedNoteBinding.inflate(LayoutInflater.from(context), null, false)
    // Gives each inflated item its own view id, since several copies of the same layout can exist.
    binding.root.id = View.generateViewId()
    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    layoutParams.setMargins(0, DisplayUtils.dp2px(binding.root.context, 20.0f), 0, 0)
    binding.root.layoutParams = layoutParams

    val noteHolder = NewFeedsNoteViewHolder(
        binding.root,
        View.OnClickListener {
            listener?.onUserClick(it)
        },
        View.OnClickListener { },
        View.OnClickListener {
            listener?.onFavoriteClick(it, fromType)
        },
        View.OnClickListener {
            listener?.onCommentClick(it, fromType)
        },
        View.OnClickListener {
            listener?.onShareClick(it, fromType)
        },
        View.OnClickListener {
            listener?.onLikeClick(it, fromType)
        },
        View.OnClickListener {
            listener?.onTopicClick(it)
        },
        View.OnClickListener {
            listener?.onContentClick(it)
        },
        null,
        null,
        null,
        View.OnClickListener { },
        View.OnClickListener {
            listener?.onContentClick(it)
        },
        View.OnClickListener {
            listener?.onPhotoClick(it)
        },
        null,
        View.OnClickListener {
            listener?.onFollowClick(it)
        },
        View.OnClickListener { },
        View.OnClickListener {
            listener?.onGoodsClick(it)
        },
        View.OnClickListener {
            listener?.onOwnerClick(it)
        },
        8,
        from,
        "pre_page"
    )
    // Binding happens before the divider is styled, so the divider height, margins and color set
    // below take effect after the holder has bound.
    noteHolder.bindNote(contentInfo, index)
    // The divider becomes 1px tall with 20dp margins on the left, top and right.
    noteHolder.noteBinding.divider.layoutParams.height = 1
    val layoutParams2 = noteHolder.noteBinding.divider.layoutParams as LinearLayout.LayoutParams
    layoutParams2.setMargins(
        DisplayUtils.dp2px(noteHolder.noteBinding.divider.context, 20.0f),
        DisplayUtils.dp2px(noteHolder.noteBinding.divider.context, 20.0f),
        DisplayUtils.dp2px(noteHolder.noteBinding.divider.context, 20.0f),
        0
    )
    // Reassigning the same params object makes the view apply the changed height and margins.
    noteHolder.noteBinding.divider.layoutParams = noteHolder.noteBinding.divider.layoutParams
    // Expands the full note text when the description is tapped
    noteHolder.noteBinding.tvDesc.setOnClickListener {
        // Tapping the description sets isShowAllText on the note and rebinds only the description.
        // This listener is set after binding, so it replaces any click listener already on tvDesc.
        contentInfo.photo.photo_info.isShowAllText = true
        noteHolder.bindDescription(contentInfo)
    }
    noteHolder.noteBinding.divider.setBackgroundColor(Color.parseColor("#e5e5e5"))
    // Because bindContentItem passes size 0, the divider is hidden only when index is -1. For
    // position 0 or above it stays visible.
    noteHolder.noteBinding.divider.visibility = if (index == size - 1) View.GONE else View.VISIBLE
    return binding
}

/**
 * Same steps as createNoteItem but for articles, guides and blanks. The 20dp top margin, 1px
 * divider and visibility rule are identical. In addition, the padding of llContent is zeroed.
 */
private fun createArticleItem(
    context: Context,
    contentInfo: ContentInfo,
    index: Int,
    size: Int,
    fromType: Int,
    listener: OnItemClickListener?
): ItemFeedArticleNewBinding {
    val binding = ItemFeedArticleNewBinding.inflate(LayoutInflater.from(context), null, false)
    binding.root.id = View.generateViewId()
    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    layoutParams.setMargins(0, DisplayUtils.dp2px(binding.root.context, 20.0f), 0, 0)
    binding.llContent.setPadding(0, 0, 0, 0)
    binding.root.layoutParams = layoutParams

    val articleHolder = NewFeedsArticleViewHolder(
        binding.root,
        View.OnClickListener { },
        View.OnClickListener {
            listener?.onUserClick(it)
        },
        View.OnClickListener {
            listener?.onContentClick(it)
        },
        View.OnClickListener {
            listener?.onTopicClick(it)
        },
        View.OnClickListener {
            listener?.onFavoriteClick(it, fromType)
        },
        View.OnClickListener {
            listener?.onLikeClick(it, fromType)
        },
        View.OnClickListener {
            listener?.onCommentClick(it, fromType)
        },
        View.OnClickListener {
            listener?.onShareClick(it, fromType)
        },
        null,
        null,
        View.OnClickListener {
            listener?.onFollowClick(it)
        },
        "article",
        8
    )

    // The wrapper's type picks the bind method. Any other type leaves the holder unbound, though
    // the divider is still styled.
    when (contentInfo.type) {
        1 -> articleHolder.bindArticle(contentInfo, index)
        2 -> articleHolder.bindGuide(contentInfo, index)
        5 -> articleHolder.bindBlank(contentInfo, index)
    }

    binding.divider.layoutParams.height = 1
    val layoutParams2 = binding.divider.layoutParams as LinearLayout.LayoutParams
    layoutParams2.setMargins(
        DisplayUtils.dp2px(binding.divider.context, 20.0f),
        DisplayUtils.dp2px(binding.divider.context, 20.0f),
        DisplayUtils.dp2px(binding.divider.context, 20.0f),
        0
    )
    binding.divider.layoutParams = binding.divider.layoutParams
    binding.divider.setBackgroundColor(Color.parseColor("#e5e5e5"))
    binding.divider.visibility = if (index == size - 1) View.GONE else View.VISIBLE
    return binding
}

/**
 * Shows the favorite state and count of a waterfall item.
 */
fun bindFavoriteCount(info: ContentInfo, viewBinding: ItemWaterFallBinding) {
    // Types other than 0, 1, 2 and 5 keep these defaults, so the view shows the not-favorited
    // state with a count of 0.
    var isFavorite = 0
    var count = 0
    when (info.type) {
        0 -> {
            val entity = info.photo
            isFavorite = entity.photo_info.is_favorited
            count = entity.counter.favorite
        }
        1 -> {
            val entity = info.article
            isFavorite = entity.article_info.is_favorited
            count = entity.counter.favorite
        }
        2 -> {
            val entity = info.guide
            isFavorite = entity.guide_info.is_favorited
            count = entity.counter.favorite
        }
        5 -> {
            val entity = info.blank
            isFavorite = entity.blank_info.is_favorited
            count = entity.counter.favorite
        }
    }
    // The state and the count are formatted into tvFavorite by CountFormatter.
    CountFormatter.setFavoriteCount(viewBinding.root.context, isFavorite, count, viewBinding.tvFavorite)
}

/**
 * Initializes the interaction bar of the item view.
 */
fun bindInteractiveOperation(info: ContentInfo, view: View) {
    // The view must contain R.id.irOperation. Guides (type 2) and unknown types are skipped, so
    // their interaction bar keeps whatever it showed before.
    when (info.type) {
        0 -> {
            val entity = info.photo
            view.findViewById<InterRactiveOperation>(R.id.irOperation).initRactiveOperation(entity)
        }
        1 -> {
            val entity = info.article
            view.findViewById<InterRactiveOperation>(R.id.irOperation).initRactiveOperation(entity)
        }
        5 -> {
            val entity = info.blank
            view.findViewById<InterRactiveOperation>(R.id.irOperation).initRactiveOperation(entity)
        }
    }
}

/**
 * Truncates the text once its width reaches the given limit, counting wide characters as 2;
 * "..." is appended when the text was cut.
 */
fun truncateText(str: String?, bytes: Int): String {
    // Characters in the regex range add 2 to count, and all others add 1. bytes is compared
    // against this weighted count, not the byte length of the string.
    if (str == null) return ""
    val strLength = str.length
    var count = 0
    var index = 0
    val regex = "[\u0391-\uFFE5]".toRegex()
    while (index <= strLength - 1) {
        val tempStr = str.substring(index, index + 1)
        if (tempStr.matches(regex)) {
            count += 2
        } else {
            count++
        }
        // The character that brings count to the limit is cut as well. For example, with "abcdef"
        // and bytes 5, count reaches 5 at index 4 and "abcd..." is returned. Inside the loop index
        // is always less than the length, so "..." is always added here. A non-empty string with
        // bytes 0 or less gives "...".
        if (count >= bytes) {
            return str.substring(0, index) + if (index != str.length) "..." else ""
        }
        index++
    }
    // Reached only when the whole string stays under the limit. index then equals the length, so
    // the full text is returned without "...", and an empty string gives "".
    return str.substring(0, index) + if (index != str.length) "..." else ""
}

/**
 * Loads the reservation info of the store and shows the consult bottom dialog.
 */
fun loadStoreConsultBottomDialog(context: Context, sid: String, wikiId: String = "", type: String, fragmentManager: FragmentManager) {
    // The repository call runs on Dispatchers.IO. The dialog is created and shown in a separate
    // coroutine on Dispatchers.Main, because fragments must be shown on the main thread.
    GlobalScope.launch {
        val result = withContext(Dispatchers.IO) {
            StoreRepository().getReserveInfo(sid, type)
        }
        result.onSuccess {
            GlobalScope.launch(Dispatchers.Main) {
                // The reservation data is serialized to a JSON string, which is passed to the
                // dialog together with sid, wikiId and type.
                val infoStr = Gson().toJson(it.data)
                val fragment = StoreConsultBottomDialogFragment.create(sid, wikiId, type, infoStr)
                // showNow commits the fragment at once, so the dialog is attached when this
                // returns.
                fragment.showNow(fragmentManager, "consultDialog")
            }
        }.onError {
            // On failure the error message is shown as a toast and no dialog opens.
            ToastUtil.show(context, it.message)
        }
    }
}
