/*
 * Shows a paged, vertical list of content items for the keyword passed in the arguments. onCreate
 * reads the keyword. onViewCreated registers the view-model observers, builds an adapter over the
 * shared infos list with no-op click handlers, attaches the load-more helper to the list's
 * scrolling and requests the first page. Each result reaches addNoteList, which fills infos,
 * advances mPage and hands the next page number to the helper. Errors show a retry on the loading
 * view and mark the load-more step as failed.
 */
package com.lorroro.m.ui.homepage.home.decorate

import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.ApiList
import com.entity.ContentInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.ui.homepage.home.feedRecommend.FeedRecommendWaterFallAdapter
import com.lorroro.m.ui.model.DecorateViewModel
import com.lorroro.m.ui.viewHolder.WaterFallAlbumViewHolder
import com.lorroro.m.ui.viewHolder.WaterFullViewHolder
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.m.widget.recyclerview.BetterRecyclerView
import com.lorroro.mobile.utils.observeSafely

class DecorateFullFragment : BaseLifeCycleSupportFragment() {

    var mode: DecorateViewModel? = null

    var linearLayoutManager: LinearLayoutManager? = null
    var feedRecommendWaterFallAdapter: FeedRecommendWaterFallAdapter? = null

    var keywords: String? = null
    /**
     * Next page to request: it starts at 1 and goes up only after a page has loaded, so during a
     * retry it still holds the page that failed.
     */
    var mPage = 1

    var loadMorePageHelper: HhzLoadMorePageHelper<Int>? = null

    /**
     * The adapter holds this list by reference, so it is changed in place and then followed by
     * notifyDataSetChanged rather than replaced.
     */
    val infos = ArrayList<ContentInfo>()

    override fun getFragmentLayout(): Int = R.layout.fragment_decorate_full

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = arguments
        if (arguments != null) {
            keywords = arguments.getString(PARAMS_KEYWORD)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers are registered before the getNoteList call at the end of this method, so
        // they are in place before that first request is made.
        bindViewModel()

        linearLayoutManager = LinearLayoutManager(context)

        val none = View.OnClickListener { }
        feedRecommendWaterFallAdapter = FeedRecommendWaterFallAdapter(context, infos, null, none, none, none, none, none, none, { false },
                object : WaterFullViewHolder.FeedWaterListener {
                    override fun onItemClick(view: View) {}
                    override fun onFeedItemClick(view: View) {}
                }, none, none, none, none, none, none, none,
                object : WaterFallAlbumViewHolder.OnWaterFallAlbumClickListener {
                    override fun onLikeClick(item: ContentInfo) {}
                })

        requireView().findViewById<BetterRecyclerView>(R.id.list).layoutManager = linearLayoutManager
        requireView().findViewById<BetterRecyclerView>(R.id.list).adapter = feedRecommendWaterFallAdapter

        // The helper calls this with the page number it holds: mPage (1) at first, and afterwards
        // the value passed through updateLoadState.
        loadMorePageHelper = HhzLoadMorePageHelper({
            mode?.getNoteList(keywords, it!!)
        }, mPage)

        loadMorePageHelper?.addScrollListener(requireView().findViewById<BetterRecyclerView>(R.id.list))

        // The helper only triggers on scroll, so the first page is requested here directly.
        mode?.getNoteList(keywords, mPage)
    }

    private fun bindViewModel() {
        mode = ViewModelProvider(this).get(DecorateViewModel::class.java)
        mode?.contentListLiveData?.observeSafely(viewLifecycleOwner) {
                    // results for a keyword other than the current one are ignored
                    if (TextUtils.equals(keywords, it.second)) {
                        addNoteList(it.first.data)
                    }
                }?.setCallback { mode?.postErrorTo(it, mode?.contentErrorLiveData) }
        mode?.contentErrorLiveData?.observe(viewLifecycleOwner) {
                    requireView().findViewById<HHZLoadingView>(R.id.loading).showError(getString(R.string.empty_tips_system_error)) {
                        // Retries the current mPage, which is still the page that failed.
                        mode?.getNoteList(keywords, mPage)
                    }
                    loadMorePageHelper?.loadFailed()
                }
    }

    private fun addNoteList(list: ApiList<ContentInfo>?) {
        if (list != null) {
            // Page 1 replaces the earlier items, while later pages are appended to them.
            if (mPage == 1) {
                infos.clear()
            }
            infos.addAll(list.list)
            feedRecommendWaterFallAdapter?.notifyDataSetChanged()
            // After the first page loads, mPage becomes 2 and the helper is given 2 together with
            // is_over.
            val nextPage = ++mPage
            loadMorePageHelper?.updateLoadState(list.is_over, nextPage)
        }
        // This also runs when the list is null, so the loading indicator is cleared in that case
        // as well.
        requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
    }

    companion object {

        const val PARAMS_KEYWORD = "keyword"
    }
}
