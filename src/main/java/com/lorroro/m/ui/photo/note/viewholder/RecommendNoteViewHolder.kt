package com.lorroro.m.ui.photo.note.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.LocationEvent
import com.entity.Statistical
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.analysis.gio.GioApi
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemRecommendNoteBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.Router
import com.lorroro.m.ui.common.listener.OnLikePhotoListener
import com.lorroro.m.ui.photo.imageBrowse.flipImage.ArticleBelongNoteAdapter
import com.lorroro.m.ui.photo.imageBrowse.flipImage.DiaryBelongNoteAdapter
import com.lorroro.m.ui.photo.imageBrowse.flipImage.StoreBelongNoteAdapter
import com.lorroro.m.ui.photo.imageBrowse.flipImage.WikiBelongNoteAdapter
import com.lorroro.m.ui.photo.note.adapter.TagAndTopicAdapter
import com.lorroro.m.ui.trade.mall.mallDetail.mvp.OpenTagListener

class RecommendNoteViewHolder(
    viewBinding: ViewBinding,
    wikiClickListener: View.OnClickListener,
    onStoreClickListener: View.OnClickListener,
    articleClickListener: View.OnClickListener,
    diaryClickListener: View.OnClickListener,
    recommendShareClickListener: View.OnClickListener,
    recommendOpenCommentDetailClickListener: View.OnClickListener,
    recommendCollectToIdeaBookListClickListener: View.OnClickListener,
    recommendLikePhotoClickListener: View.OnClickListener,
    recommendMoreClickListener: View.OnClickListener,
    avatarClickListener: View.OnClickListener,
    attentionClickListener: View.OnClickListener,
    seeMoreClickListener: View.OnClickListener,
    onChatClickListener: View.OnClickListener,
    onMiddleClickListener: View.OnClickListener,
    onLikePhotoListener: OnLikePhotoListener,
    openTagListener: OpenTagListener
) : MultiViewBindingViewHolder(viewBinding) {

    /**
     * Forwards only tag, like and middle clicks; reset, index changes, long clicks and the guide
     * are ignored here.
     */
    class HeadClickListener(
        private val openTagListener: OpenTagListener,
        private val middleClickListener: View.OnClickListener,
        private val likePhotoListener: OnLikePhotoListener
    ) : OnNoteHeadClickListener {

        override fun onHeadReset() {
        }

        override fun onHeadIndexChanged(index: Int) {

        }

        override fun onHeadLongClick(view: View) {
        }

        override fun onClickGuide(view: View) {
        }

        override fun onTagClick(view: View) {
            openTagListener.onClick(view)
        }

        override fun onLikeClick(view: View) {
            likePhotoListener.likePhoto(view)
        }

        override fun onMiddleClick(view: View) {
            middleClickListener.onClick(view)
        }

    }

    companion object {

        const val TYPE_ONE = 1

        const val TYPE_TWO = 2

        const val TYPE_THREE = 3

        const val TYPE_FOUR = 4

        private fun onMaxLinesChanged(
            holder: RecommendNoteViewHolder,
            binding: ItemRecommendNoteBinding,
            view: TextView,
            collapsed: Boolean
        ) {
            (holder.itemView.getTag(R.id.tag_item) as? ContentInfo)?.photo?.photo_info?.let {
                binding.tvDesc.visibility = View.VISIBLE
                // Posted, so the see-more button updates on a later turn of the UI loop than the
                // callback that reported the line change.
                binding.tvSeeMore.post {
                    setCollapseButtonVisible(binding, collapsed)
                }
                // The collapsed flag is kept on the model so it follows the item rather than the
                // reused view.
                it.isCollaps = collapsed
            }
        }

        private fun setCollapseButtonVisible(binding: ItemRecommendNoteBinding, visible: Boolean) {
            if (visible) {
                binding.tvSeeMore.visibility = View.VISIBLE
            } else {
                binding.tvSeeMore.visibility = View.GONE
            }
        }

    }

    init {
        (viewBinding as? ItemRecommendNoteBinding)?.run {
            rvNoteHead.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // The snap helper settles the pager on one image per swipe, so the first visible
            // position is the image being shown.
            PagerSnapHelper().attachToRecyclerView(rvNoteHead)
            // Nested scrolling is off for the horizontal lists, so they don't pass scroll to the
            // enclosing scrolling parent.
            rvNoteHead.setNestedScrollingEnabled(false)

            // Remembers the image shown in the head pager and updates the "index/size" label
            rvNoteHead.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The cast holds because init installs a LinearLayoutManager on rvNoteHead
                    // before this listener can run.
                    val layoutManager = rvNoteHead.layoutManager as LinearLayoutManager
                    val currentItem = layoutManager.findFirstVisibleItemPosition()
                    (recyclerView.getTag(R.id.tag_item) as? ContentInfo)?.let { info ->
                        val photoInfo = info.photo.photo_info
                        // The position is stored on the bound ContentInfo, not the holder, so the
                        // shown image belongs to the item when this view is recycled for another
                        // one.
                        photoInfo.pin_index = currentItem
                        photoInfo.pin_pic_id = photoInfo.image_list[currentItem].pic_id
                        val size = info.photo.photo_info.image_list.size
                        if (currentItem < size && size > 1) {
                            tvImageIndex.visibility = View.VISIBLE
                            // Positions are zero-based, so the first of three images reads "1/3";
                            // a single image hides the label.
                            tvImageIndex.text = "${currentItem + 1}/$size"
                        } else {
                            tvImageIndex.visibility = View.GONE
                        }
                    }
                }
            })

            val headClickListener = HeadClickListener(openTagListener, onMiddleClickListener, onLikePhotoListener)
            rvNoteHead.adapter = NoteHeadAdapter(headClickListener, false)


            rvTagAndTopic.setNestedScrollingEnabled(false)
            rvTagAndTopic.layoutManager = WrapContentLinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

            rvTagAndTopic.adapter =
                TagAndTopicAdapter(object : TagAndTopicAdapter.OnTagClickListener {
                    override fun onTagClick(id: String) {
                        // The tag is read at click time, so the click reports the item currently
                        // bound; with no tag the "aid" parameter is an empty string.
                        val photoInfo = (rvTagAndTopic.getTag(R.id.tag_item) as? ContentInfo)?.photo
                        val fromAnalysisInfo = FromAnalysisInfo()
                        fromAnalysisInfo.act_from = "suggestPhoto"
                        fromAnalysisInfo.act_params.put("aid", photoInfo?.photo_info?.id ?: "")
                        // The hosting context's class name is passed as the source page.
                        Router.openTopic(itemView.context.javaClass.simpleName, id, null, fromAnalysisInfo)
                        ApiProxyFactory.getProxy(GioApi::class.java).trackContentClick(
                            "photodetail_main_topic",
                            id,
                            "topic",
                            photoInfo?.photo_info?.id ?: "",
                            "note"
                        )
                    }

                    override fun onKeywordClick(title: String) {
                        val statistical = Statistical()
                        statistical.fromAnalysisInfo.from = "photoDesc"
                        statistical.keyword = title
                        Router.openTagSearch(itemView.context.javaClass.simpleName, statistical)
                        ApiProxyFactory.getProxy(GioApi::class.java)
                            .trackKeywordClick("photodetail_main_tag", title)
                    }

                    override fun onLocationClick(location: LocationEvent) {
                        val photoInfo = (rvTagAndTopic.getTag(R.id.tag_item) as? ContentInfo)?.photo
                        val fromAnalysisInfo = FromAnalysisInfo()
                        fromAnalysisInfo.act_from = "suggestPhoto"
                        fromAnalysisInfo.act_params.put("aid", photoInfo?.photo_info?.id ?: "")
                        LinkRouter.openLink(itemView.context, location.link, itemView.context.javaClass.simpleName, fromAnalysisInfo, null)
                    }
                })

            // Passes this holder and binding so the callback can read the bound item from the item
            // tag.
            tvDesc.setMaxLinesCallback { view, collapsed -> onMaxLinesChanged(this@RecommendNoteViewHolder, this, view, collapsed) }

            rvWiki.setNestedScrollingEnabled(false)
            rvWiki.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // The belong-to-note adapters start with empty lists.
            rvWiki.adapter = WikiBelongNoteAdapter(itemView.context, arrayListOf(), "", wikiClickListener)


            rvStore.setNestedScrollingEnabled(false)
            rvStore.layoutManager =  LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            rvStore.adapter = StoreBelongNoteAdapter(itemView.context, arrayListOf(), "", onStoreClickListener)


            rvArticle.setNestedScrollingEnabled(false)
            rvArticle.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            rvArticle.adapter = ArticleBelongNoteAdapter(arrayListOf(), articleClickListener)

            rvDiary.setNestedScrollingEnabled(false)
            rvDiary.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            rvDiary.adapter = DiaryBelongNoteAdapter(arrayListOf(), diaryClickListener)


            ivMore.setOnClickListener(recommendMoreClickListener)

            // Listener order is like, collect to idea book, share, then open comment detail.
            viewOperation.setOperationListener(recommendLikePhotoClickListener,recommendCollectToIdeaBookListClickListener, recommendShareClickListener, recommendOpenCommentDetailClickListener)

            // The comment text opens the same comment detail as the operation bar's comment
            // action.
            tvComment.setOnClickListener(recommendOpenCommentDetailClickListener)


            ivAvatar.setOnClickListener(avatarClickListener)
            tvNickname.setOnClickListener(avatarClickListener)

            tvAttention.setOnClickListener(attentionClickListener)


            tvChat.setOnClickListener(onChatClickListener)

            // Tapping the description and tapping see-more share one listener.
            tvDesc.setOnClickListener(seeMoreClickListener)
            tvSeeMore.setOnClickListener(seeMoreClickListener)
        }
    }
}
