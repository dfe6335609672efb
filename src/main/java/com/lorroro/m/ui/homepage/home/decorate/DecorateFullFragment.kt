package com.lorroro.m.ui.homepage.home.decorate

import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.ApiList
import com.entity.ContentInfo
import com.lorroro.base.net.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.ui.homepage.home.feedRecommend.FeedRecommendWaterFallAdapter
import com.lorroro.m.ui.viewmodel.DecorateFullViewModel
import com.lorroro.m.utils.ConsumerObserver
import com.lorroro.m.utils.ErrorSubjectUtils
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.widget.LoadMorePageHelper
import com.lorroro.m.widget.recyclerview.BetterRecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * Lists notes for the keyword passed in arguments, one page at a time; page 1 replaces the list
 * and later pages append to it.
 */
class DecorateFullFragment : BaseLifeCycleSupportFragment() {

    var mode: DecorateFullViewModel? = null

    var linearLayoutManager: LinearLayoutManager? = null
    var feedRecommendWaterFallAdapter: FeedRecommendWaterFallAdapter? = null

    var keywords: String? = null
    /**
     * Next page to request. It starts at 1 and advances only after a page arrives with data, so a
     * failed page is asked for again.
     */
    var mPage = 1

    var loadMorePageHelper: LoadMorePageHelper<Int>? = null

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

        bindViewModel()

        linearLayoutManager = LinearLayoutManager(context)

        feedRecommendWaterFallAdapter = FeedRecommendWaterFallAdapter(context, infos, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)

        requireView().findViewById<BetterRecyclerView>(R.id.list).layoutManager = linearLayoutManager
        requireView().findViewById<BetterRecyclerView>(R.id.list).adapter = feedRecommendWaterFallAdapter

        loadMorePageHelper = LoadMorePageHelper({
            mode?.loadNoteList(keywords, it)
        }, mPage)

        loadMorePageHelper?.attachToRecyclerView(requireView().findViewById<BetterRecyclerView>(R.id.list))

        // Only page 1 is requested here; later pages come from the load-more helper at the page
        // number it was last given.
        mode?.loadNoteList(keywords, mPage)
    }

    private fun bindViewModel() {
        val onErrorConsumer = ErrorSubjectUtils.createErrorSubject(bindToLifecycle(), activity)
        mode = DecorateFullViewModel(onErrorConsumer)
        mode?.noteListObs?.observeOn(AndroidSchedulers.mainThread())
                ?.compose(bindToLifecycle())
                ?.subscribe(ConsumerObserver(Consumer<Pair<ApiModel<ApiList<ContentInfo>>, String>> {
                    // results for a keyword other than the current one are ignored
                    if (TextUtils.equals(keywords, it.second)) {
                        addNoteList(it.first.data)
                    }
                }, Consumer<Throwable> {
                    requireView().findViewById<HHZLoadingView>(R.id.loading).showError(getString(R.string.empty_tips_system_error)) {
                        // Retry asks for mPage again, since a failed load never advances it.
                        mode?.loadNoteList(keywords, mPage)
                    }
                    loadMorePageHelper?.onLoadFailed()
                }))
    }

    private fun addNoteList(list: ApiList<ContentInfo>?) {
        if (list != null) {
            // Page 1 clears the old items, so a reload does not show them twice.
            if (mPage == 1) {
                infos.clear()
            }
            infos.addAll(list.list)
            feedRecommendWaterFallAdapter?.notifyDataSetChanged()
            // For example, after page 1 loads, mPage becomes 2 and the helper is told to ask for
            // page 2 next unless is_over is set.
            val nextPage = ++mPage
            loadMorePageHelper?.onLoadFinished(list.is_over, nextPage)
        }
        // The loading view is closed even when the response has no data.
        requireView().findViewById<HHZLoadingView>(R.id.loading).loadingComplete()
    }

    companion object {

        const val PARAMS_KEYWORD = "keyword"
    }
}
