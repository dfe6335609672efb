/*
 * Binds one recommended-note item: a horizontal image pager that snaps one page at a time, tag and
 * topic chips, a collapsible description, and horizontal lists of related wiki, article and diary
 * entries. Every click listener comes in through the constructor and is attached once in init.
 * Item data reaches the handlers through a ContentInfo stored as a view tag under R.id.tag_item on
 * itemView, contentList or tagList, so those tags must be set for the handlers to act on a note.
 * The pager's scroll listener writes the shown image's index and pic id back into the note's
 * photo_info and updates the "index/size" label. Clicks from the head pager go through
 * HeadClickListener.
 */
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
import com.entity.LegoEvent
import com.entity.Statistical
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.analysis.gio.GioApi
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemRecommendNoteBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.Router
import com.lorroro.m.ui.photo.imageBrowse.flipImage.ArticleBelongNoteAdapter
import com.lorroro.m.ui.photo.imageBrowse.flipImage.DiaryBelongNoteAdapter
import com.lorroro.m.ui.photo.imageBrowse.flipImage.WikiBelongNoteAdapter
import com.lorroro.m.ui.photo.note.adapter.TagAndTopicAdapter
import com.lorroro.m.ui.common.listener.OpenTagListener
import com.lorroro.m.router.RouteNavigator

/**
 * Init configures views only when viewBinding is an ItemRecommendNoteBinding; for any other
 * binding the holder stays unwired.
 */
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
    onLikePhotoListener: View.OnClickListener,
    openTagListener: OpenTagListener
) : MultiViewBindingViewHolder(viewBinding) {

    /**
     * Adapts OnNoteHeadClickListener for the image pager's adapter; of its callbacks, only like
     * and expand forward to a constructor listener.
     */
    class HeadClickListener(
        private val openTagListener: OpenTagListener,
        private val middleClickListener: View.OnClickListener,
        private val likePhotoListener: View.OnClickListener
    ) : OnNoteHeadClickListener {

        override fun onAvatarClick(v: View) {
        }

        override fun onFollowClick(v: View) {
        }

        override fun onCollectClick(v: View) {
        }

        override fun onShareClick(v: View) {
        }

        override fun onMoreClick(v: View) {
        }

        override fun onTabSelected(tabType: Int) {
        }

        override fun onLikeClick(view: View) {
            // The tapped view itself is passed on to the like listener.
            likePhotoListener.onClick(view)
        }

        override fun onExpandClick() {
            // The middle listener receives middleView, not the tapped view; init sets it to
            // contentList, and while it is null the expand click does nothing.
            middleView?.let { middleClickListener.onClick(it) }
        }

        /** The pictures' list, which carries the note for the middle page. */
        var middleView: View? = null

    }

    companion object {

        const val TYPE_ONE = 1

        const val TYPE_TWO = 2

        const val TYPE_THREE = 3

        const val TYPE_FOUR = 4

        /**
         * Runs from desc's max-lines callback and acts only when itemView's tag holds a
         * ContentInfo whose photo_info is present. It stores collapsed in isCollaps and shows
         * readMore exactly when the text is collapsed.
         */
        private fun onMaxLinesChanged(
            holder: RecommendNoteViewHolder,
            binding: ItemRecommendNoteBinding,
            view: TextView,
            collapsed: Boolean
        ) {
            (holder.itemView.getTag(R.id.tag_item) as? ContentInfo)?.photo?.photo_info?.let {
                binding.desc.visibility = View.VISIBLE
                // Posting the change onto readMore's queue applies it after the callback returns,
                // not during it.
                binding.readMore.post {
                    setCollapseButtonVisible(binding, collapsed)
                }
                it.isCollaps = collapsed
            }
        }

        private fun setCollapseButtonVisible(binding: ItemRecommendNoteBinding, visible: Boolean) {
            if (visible) {
                binding.readMore.visibility = View.VISIBLE
            } else {
                // GONE rather than INVISIBLE, so the hidden button takes up no space in the
                // layout.
                binding.readMore.visibility = View.GONE
            }
        }

    }

    init {
        (viewBinding as? ItemRecommendNoteBinding)?.run {
            contentList.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // With snapping, one image fills the pager at rest, so the first visible position is
            // the image being shown.
            PagerSnapHelper().attachToRecyclerView(contentList)
            contentList.setNestedScrollingEnabled(false)

            // Remembers the image shown in the head pager and updates the "index/size" label
            contentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The cast holds because init installs a LinearLayoutManager on contentList
                    // before this listener can run.
                    val layoutManager = contentList.layoutManager as LinearLayoutManager
                    // On an empty list this is RecyclerView.NO_POSITION (-1); the checks below
                    // guard against it. Every state change triggers this, including the start of a
                    // drag.
                    val currentItem = layoutManager.findFirstVisibleItemPosition()
                    (recyclerView.getTag(R.id.tag_item) as? ContentInfo)?.let { info ->
                        val photoInfo = info.photo.photo_info
                        val size = info.photo.photo_info.image_list.size
                        // For example, with 5 images and position 2, pin_index becomes 2 and
                        // pin_pic_id becomes image_list[2].pic_id; -1 or an index past the end
                        // leaves both unchanged.
                        if (currentItem in 0 until size) {
                            photoInfo.pin_index = currentItem
                            photoInfo.pin_pic_id = photoInfo.image_list[currentItem].pic_id
                        }
                        // For example, position 2 of 5 shows "3/5"; a note with a single image
                        // hides the label.
                        if (currentItem < size && size > 1) {
                            page.visibility = View.VISIBLE
                            page.text = "${currentItem + 1}/$size"
                        } else {
                            page.visibility = View.GONE
                        }
                    }
                }
            })

            val headClickListener = HeadClickListener(openTagListener, onMiddleClickListener, onLikePhotoListener)
            // Set before the adapter is created, so an expand click always has the pager to pass
            // on.
            headClickListener.middleView = contentList
            contentList.adapter = NoteHeadAdapter(headClickListener, false)


            tagList.setNestedScrollingEnabled(false)
            tagList.layoutManager = WrapContentLinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

            tagList.adapter =
                TagAndTopicAdapter(object : TagAndTopicAdapter.OnTagClickListener {
                    override fun onTopicClick(id: String, title: String) {
                        // The note comes from tagList's tag; if that tag is missing, the aid param
                        // and the tracked note id are both empty strings.
                        val photoInfo = (tagList.getTag(R.id.tag_item) as? ContentInfo)?.photo
                        val fromAnalysisInfo = FromAnalysisInfo()
                        fromAnalysisInfo.act_from = "suggestPhoto"
                        fromAnalysisInfo.act_params.put("aid", photoInfo?.photo_info?.id ?: "")
                        // The caller name is the hosting context's simple class name, used for
                        // both routing and analytics.
                        RouteNavigator.openTopic(itemView.context.javaClass.simpleName, id, null, fromAnalysisInfo)
                        // Tracks the topic id against the note id once navigation has been
                        // requested.
                        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectParentTypeEvent(
                            "photodetail_main_topic",
                            id,
                            "topic",
                            photoInfo?.photo_info?.id ?: "",
                            "note"
                        )
                    }

                    override fun onTagClick(title: String) {
                        // A tag click reads no item tag; the search uses only the tag's title as
                        // its keyword.
                        val statistical = Statistical()
                        statistical.fromAnalysisInfo.from = "photoDesc"
                        statistical.keyword = title
                        RouteNavigator.openTagSearch(itemView.context.javaClass.simpleName, statistical)
                        ApiProxyFactory.getProxy(GioApi::class.java)
                            .trackObjectOnly("photodetail_main_tag", title)
                    }

                    override fun onLocationClick(location: LocationEvent) {
                        val photoInfo = (tagList.getTag(R.id.tag_item) as? ContentInfo)?.photo
                        val fromAnalysisInfo = FromAnalysisInfo()
                        fromAnalysisInfo.act_from = "suggestPhoto"
                        fromAnalysisInfo.act_params.put("aid", photoInfo?.photo_info?.id ?: "")
                        // Opens the location's link with the same "suggestPhoto" source and aid
                        // param as a topic click.
                        LinkRouter.openLink(itemView.context, location.link, itemView.context.javaClass.simpleName, fromAnalysisInfo, null)
                    }

                    override fun onLegoClick(legoEvent: LegoEvent) {
                        // A lego link gets a new FromAnalysisInfo with no source or aid set.
                        LinkRouter.openLink(itemView.context, legoEvent.link, itemView.context.javaClass.simpleName, FromAnalysisInfo(), null)
                    }
                })

            // Inside run, this is the binding, so the holder is passed explicitly for
            // onMaxLinesChanged to read itemView's tag.
            desc.setMaxLinesCallback { view, collapsed -> onMaxLinesChanged(this@RecommendNoteViewHolder, this, view, collapsed) }

            wikiList.setNestedScrollingEnabled(false)
            wikiList.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // The adapter starts with an empty list and an empty string; nothing in this holder
            // fills it.
            wikiList.adapter = WikiBelongNoteAdapter(itemView.context, arrayListOf(), "", wikiClickListener)




            articleList.setNestedScrollingEnabled(false)
            articleList.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // The article and diary adapters below also start empty and take their click listeners
            // from the constructor.
            articleList.adapter = ArticleBelongNoteAdapter(arrayListOf(), articleClickListener)

            diaryList.setNestedScrollingEnabled(false)
            diaryList.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            diaryList.adapter = DiaryBelongNoteAdapter(arrayListOf(), diaryClickListener)


            moreIcon.setOnClickListener(recommendMoreClickListener)

            // Arguments go in the order like, collect to idea book, share, open comments.
            operation.setOperationListener(recommendLikePhotoClickListener,recommendCollectToIdeaBookListClickListener, recommendShareClickListener, recommendOpenCommentDetailClickListener)

            // The comment area and the operation bar's comment action share one listener, so both
            // open the same comment detail.
            commentLayout.setOnClickListener(recommendOpenCommentDetailClickListener)


            // Avatar and name share one listener, so either opens the same destination.
            icon.setOnClickListener(avatarClickListener)
            name.setOnClickListener(avatarClickListener)

            attention.setOnClickListener(attentionClickListener)


            consult.setOnClickListener(onChatClickListener)

            // Tapping the description text and its read-more button both go to the see-more
            // listener.
            desc.setOnClickListener(seeMoreClickListener)
            readMore.setOnClickListener(seeMoreClickListener)
        }
    }
}
