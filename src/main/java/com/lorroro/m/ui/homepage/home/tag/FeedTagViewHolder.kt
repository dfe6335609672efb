/*
 * Binds one tag feed item: its title and a horizontal RecyclerView banner of videos from list_1003
 * shown through FeedTagVideoAdapter. A LinearSnapHelper attached once in init makes the banner
 * settle on an item after a fling. Each bind installs a new adapter and a new scroll listener,
 * first removing the previous listener held in scrollListener so recycled holders do not stack
 * listeners. When scrolling stops with a later item fully visible, the player at position 0 is
 * paused.
 */
package com.lorroro.m.ui.homepage.home.tag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.entity.FeedInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemFeedTagNormalBinding
import com.lorroro.m.ui.decoration.tab2.company.widget.DecorationCompanyVideoPlayer
import com.utils.gone
import com.utils.visible

class FeedTagViewHolder(
    val viewBinding: ItemFeedTagNormalBinding,
    var picClickListener: View.OnClickListener,
    var videoClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(viewBinding.root) {
    /**
     * Kept so the next bind can detach it; it stays null until the first bind with a non-empty
     * list.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        val pagerSnapHelper = LinearSnapHelper()
        pagerSnapHelper.attachToRecyclerView(viewBinding.banner)
    }

    fun bind(info: FeedInfo) {
        viewBinding.titleText.text = info.title

        // A null or empty list only hides the banner; any adapter and listener from an earlier
        // bind stay attached.
        if (info.list_1003.isNullOrEmpty()) {
            viewBinding.banner.gone()
        } else {
            viewBinding.banner.visible()
            viewBinding.banner?.let {
                it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
                // A new adapter is created on every bind and then filled from list_1003 through a
                // safe cast.
                it.adapter = FeedTagVideoAdapter(viewBinding.banner.context)
                info.list_1003?.let { designerList ->
                    (viewBinding.banner.adapter as? FeedTagVideoAdapter)?.replaceDesignerList(designerList)
                }
                scrollListener?.let { old -> it.removeOnScrollListener(old) }
                scrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // A missing or non-linear layout manager maps to -1, which the check
                            // below treats like having no fully visible item.
                            val findFirstCompletelyVisibleItem = ((recyclerView.layoutManager) as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
                                    ?:-1
                            // 第一个条目完全滑出后暂停其视频
                            if ((recyclerView.adapter as? FeedTagVideoAdapter)?.videoInfo != null && findFirstCompletelyVisibleItem != -1 && findFirstCompletelyVisibleItem != 0) {
                                // Position 0 is looked up through the layout manager, so if its
                                // view has already been recycled, targetView is null and nothing
                                // is paused.
                                val targetView: View? = recyclerView.layoutManager?.findViewByPosition(0)
                                targetView?.findViewById<DecorationCompanyVideoPlayer>(R.id.player)?.pause()
                            }
                        }
                    }
                }.also { listener -> it.addOnScrollListener(listener) }

                // Turning off nested scrolling stops the horizontal banner from passing its
                // scrolls to an enclosing scrolling parent.
                it.isNestedScrollingEnabled = false
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            picClickListener: View.OnClickListener,
            videoClickListener: View.OnClickListener
        ): FeedTagViewHolder {
            // The item layout is inflated against parent without being attached, as RecyclerView
            // requires for view holders.
            val binding =
                ItemFeedTagNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FeedTagViewHolder(binding, picClickListener, videoClickListener)
        }
    }
}
