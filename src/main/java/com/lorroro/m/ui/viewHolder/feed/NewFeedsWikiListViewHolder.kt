/*
 * Binds one feed card for an album: author header, publish time, title, a product-count and
 * viewer-count line, cover image, comment preview, and a like/collect/comment/share bar. All
 * listeners are wired once in init. bindFeedAlbum fills the views on each bind, stores the album
 * and stat data in view tags for those listeners, and registers a DataChangeBinder callback. That
 * callback lets later follow or counter changes patch the album and redraw only the header or the
 * operation bar. refreshReactiveOperation redraws the bar alone, and bindUserInfo applies any
 * cached follow state for the author before drawing the header.
 */
package com.lorroro.m.ui.viewHolder.feed

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.entity.Album
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.app.cache.CountCache
import com.lorroro.app.cache.StatLogCache
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemFeedWikiListBinding
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.vmmaping.CounterEntity
import com.lorroro.m.vmmaping.DataChangeBinder
import com.lorroro.m.vmmaping.UserFollowEntity2
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import com.lorroro.m.vmmaping.applyFollowToUserInfo
import com.lorroro.m.vmmaping.applyToAlbum
import com.lorroro.m.vmmaping.toCounterEntity
import com.lorroro.m.vmmaping.toFollowEntity

/**
 * type is compared with 1 (VIEW_TYPE_ONE) when drawing the user header; fromAnalysisInfo is filled
 * in by init when null, and its obj_id is overwritten on every bind.
 */
class NewFeedsWikiListViewHolder(
    val viewBinding: ItemFeedWikiListBinding,
    itemClickListener: View.OnClickListener?,
    moreClickListener: View.OnClickListener?,
    collectListener: View.OnClickListener?,
    likeListener: View.OnClickListener?,
    commentListener: View.OnClickListener?,
    shareListener: View.OnClickListener?,
    doCommentListener: View.OnClickListener?,
    itemLongClickListener: View.OnClickListener?,
    val type: Int,
    var fromAnalysisInfo: FromAnalysisInfo?,
    val prePage: String,
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Tracks the counter and follow entities of the album bound last; each bind registers them
     * again and replaces the callback, so updates reach the album currently shown.
     */
    private val mapper = DataChangeBinder()

    init {
        // Without a caller-supplied source, the stat source defaults to the simple class name of
        // the context hosting the user header.
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = FromAnalysisInfo()
            fromAnalysisInfo?.act_from = viewBinding.userView.context.javaClass.simpleName
        }
        // itemClickListener fills both of the first two slots, so both of those header targets act
        // like a tap on the card.
        viewBinding.userView.setItemClickListener(
            itemClickListener,
            itemClickListener,
            moreClickListener,
            null,
            itemLongClickListener
        )

        viewBinding.irOperation.setOperationListener(
            likeListener, collectListener,
            commentListener, shareListener
        )
        viewBinding.irOperation.setDoCommentClickListener(doCommentListener)

        // Taps on the comment preview go to shareListener.
        viewBinding.commentLayout.setViewOnClickListener(shareListener)
    }


    private fun bindComments(info: ContentInfo) {
        val comments = info.comment_list
        // The preview shows only for a non-empty list; null and empty both hide it, yet the list
        // and the album tag are still handed to the layout.
        if (comments != null && comments.size != 0) {
            viewBinding.commentLayout.visibility = View.VISIBLE
        }else{
            viewBinding.commentLayout.visibility = View.GONE
        }
        viewBinding.commentLayout.setComments(comments)
        viewBinding.commentLayout.setItemTag(info.album)
    }

    fun bindFeedAlbum(contentData: ContentInfo, position: Int) {
        val album = contentData.album
        // Without an album or its album_info nothing is rebound, so a recycled holder keeps
        // whatever it showed before.
        if (album == null || album.album_info == null) return
        if (!TextUtils.isEmpty(contentData.statSign)) {
            AnalysisReporter.reportViewClick(contentData.statSign, itemView)
            // The stat sign is copied onto the album so code that receives only the album can
            // still report it.
            album.statSign = contentData.statSign
        }

        fromAnalysisInfo?.obj_id = album.album_info?.album_id
        // Logs a card impression on every bind, keyed by album id, source name and stat sign.
        StatLogCache.getInstance().addCardShowStat(album.album_info?.album_id, fromAnalysisInfo?.act_from, contentData.statSign)

        mapper.bind(album.toCounterEntity())
        mapper.add(album.user_info?.let { it.toFollowEntity() })
        // A follow update is written into user_info and redraws the header; a counter update is
        // written into the album and refreshes only the operation bar.
        mapper.setCallback { update ->
            (update as? UserFollowEntity2)?.let {
                album.user_info?.let { info -> info.applyFollowToUserInfo(it) }
                bindUserInfo(album)
            }
            (update as? CounterEntity)?.let {
                album.applyToAlbum(it)
                viewBinding.irOperation.initPartialRefreshReactiveOperation(album)
            }
        }

        val addTime = album.album_info?.addtime

        ViewStateHelper.bindPublishTime(addTime ,null, viewBinding.userView.getDesc(),false)

        bindUserInfo(album)
        viewBinding.userView.viewBinding.tvCircle.visibility = View.GONE
        viewBinding.userView.initMergeOperation(contentData, position)
        viewBinding.irOperation.setCircleBottomMode()
        // Missing like or favorite flags count as 0.
        viewBinding.irOperation.initCircleReactiveOperation(
            album, album.counter,
            album.album_info?.is_liked ?: 0,
            album.album_info?.is_favorited?:0
        )

        bindComments(contentData)
        //userView透传数据
        viewBinding.userView.setChildTag(R.id.tag_item, album.user_info)
        viewBinding.userView.setChildTag(R.id.tag_stat_info, contentData.statSign)
        viewBinding.userView.setChildTag(R.id.tag_id, album.album_info?.album_id)
        viewBinding.userView.setChildTag(R.id.tag_type, "album")
        //透传给自己的数据
        itemView.setTag(R.id.tag_item, album)
        itemView.setTag(R.id.tag_stat_info, contentData.statSign)
        // Both position tags hold the same adapter position.
        itemView.setTag(R.id.tag_position, position)
        itemView.setTag(R.id.tag_recommend_position, position)
        itemView.setTag(R.id.tag_recommend_content, contentData)
        viewBinding.irOperation.initRactiveStatInfo(contentData.statSign)

        // Tapping the card routes to album_link through DeepLinkRouter.
        itemView.setOnClickListener { onClick(album, it) }

        viewBinding.tvTitle.text = album.album_info?.publish_text
        viewBinding.tvAlbumTitle.text = album.album_info?.title
        val builder = StringBuilder()
        builder.append("${album.album_info?.wiki_count}个商品")
        album.album_info?.joiner_num?.let { joinerNum ->
            builder.append(" | ")
            builder.append(
                if (joinerNum > 10000) {
                    val money = BigDecimal((joinerNum / 10000f).toString())
                    val decimalFormat = DecimalFormat("0.0")
                    decimalFormat.roundingMode = RoundingMode.DOWN
                    decimalFormat.format(money.toDouble()) + "万"
                } else {
                    "$joinerNum"
                }
            )
            builder.append("位住友看过")
        }

        viewBinding.tvAlbumDesc.text = builder
        BaseHhzImageLoader.loadImage(viewBinding.ivAlbum, album.album_info?.cover_img_url)
    }

    /**
     * 只刷新按钮，不刷新用户
     */
    fun refreshReactiveOperation(contentData: ContentInfo) {
        val album = contentData.album
        // The bar needs both album_info and counter; if either is missing, the call does nothing.
        if (album?.album_info == null || album.counter == null) return
        viewBinding.irOperation.initPartialRefreshReactiveOperation(album)
    }

    private fun bindUserInfo(album: Album) {
        val userInfo = album.user_info ?: return

        // 关注缓存
        if (CountCache.getInstance().primaryCounts[userInfo.uid] != null) {
            val o = CountCache.getInstance().primaryCounts[userInfo.uid]
            userInfo.is_follow_new = (o as Number).toInt()
            CountCache.getInstance().primaryCounts.remove(userInfo.uid)
        }

        // The second argument is true only when type is VIEW_TYPE_ONE.
        viewBinding.userView.setUserInfo(userInfo, type == 1)
    }

    private fun onClick(album: Album, v: View) {
        DeepLinkRouter.routeUrl(v.context, album.album_info?.album_link)
    }

    companion object {
        /**
         * Values compared against the type passed to the constructor.
         */
        @kotlin.jvm.JvmField
        val VIEW_TYPE_ONE = 1
        @kotlin.jvm.JvmField
        val VIEW_TYPE_TWO = 2
    }
}
