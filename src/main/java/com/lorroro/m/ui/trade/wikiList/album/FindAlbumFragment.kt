/*
 * Shows the albums of one category in a three-column staggered grid and pages through them via a
 * fragment-scoped view model. The category id comes from the arguments that newInstance sets. The
 * first page is requested on the first resume after the view is created, and later pages come from
 * the adapter's load-more callback. A successful load advances the page counter. An
 * activity-scoped view model holds a shared state: a Loading value there makes only the resumed
 * fragment restart from page 1, and this fragment posts Success or Failure back to it.
 */
package com.lorroro.m.ui.trade.wikiList.album

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import analysis.AnalysisReporter
import com.entity.AlbumInfo
import com.entity.FromAnalysisInfo
import com.entity.content.HhzContentExtend
import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.adapter.loadmore.LoadMoreBean
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.base.livedata.State
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.base.FooterViewProvider
import com.lorroro.m.databinding.FragmentFindCommodityBinding
import com.lorroro.m.databinding.ItemAlbumLayoutBinding
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.ui.trade.brand.adapter.RecommendBindingProvider
import com.lorroro.m.ui.trade.wikiList.viewModel.FindAlbumFragmentViewModel
import com.lorroro.m.ui.trade.wikiList.viewModel.FindAlbumViewModel
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

@SuppressLint("SetTextI18n")
class FindAlbumFragment : BaseFragment<FragmentFindCommodityBinding>() {

    /**
     * Set on the first resume and cleared in onDestroyView, so a recreated view requests its list
     * again on its next resume.
     */
    private var isLazyLoad = false
    /**
     * True only between onResume and onPause, so a shared Loading state refreshes just the page
     * the user is looking at.
     */
    private var isCurrentVisible = false


    companion object {
        fun newInstance(id : Int) = FindAlbumFragment().apply {
            arguments = Bundle().apply {
                putInt("params_id", id)
            }
        }
    }

    private val findCommodityFragmentViewModel: FindAlbumFragmentViewModel by lazy {
        ViewModelProvider(this).get(FindAlbumFragmentViewModel::class.java)
    }

    private val findCommodityViewModel: FindAlbumViewModel by lazy {
        // Scoped to the activity, so every fragment instance in the same activity observes and
        // posts to one shared state.
        ViewModelProvider(requireActivity()).get(FindAlbumViewModel::class.java)
    }

    /**
     * The getter builds a new layout manager on every read, and initViews reads it once.
     */
    private val linearLayoutManager: StaggeredGridLayoutManager
        get() = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
    var classifyId : Int = 0


    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        findCommodityFragmentViewModel.albumList.observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<ArrayList<HhzContentExtend<AlbumInfo>>> {
            override fun onSuccess(value: ArrayList<HhzContentExtend<AlbumInfo>>) {
                viewBinding.loadingView.loadingComplete()
                // Page 1 replaces the whole list, so a refresh drops the earlier items, while
                // later pages are appended.
                if (page == 1) {
                    adapter.setItems(value)
                } else {
                    adapter.addItems(value)
                }
                // The counter advances only on success, so a failed request leaves page unchanged
                // and the next request asks for the same page again.
                page++
                findCommodityViewModel.stateLiveData.postValue(State.Success)
            }

            override fun onFailure(message: String, cause: Throwable) {
                findCommodityViewModel.stateLiveData.postValue(State.Failure)
                viewBinding.loadingView.loadingComplete()
                // After a failure the footer is put back into its loading state rather than marked
                // as finished.
                adapter.showLoading()
            }

            override fun onLoading(message: String, progress: Float) {
                super.onLoading(message, progress)
                viewBinding.loadingView.showLoading()
            }
        }))

        findCommodityFragmentViewModel.isOver.observe(viewLifecycleOwner, Observer {
            // Only the value 1 marks the end of the list; null or any other value keeps the
            // loading footer.
            if (null != it && it == 1) {
                adapter.showNoMore()
            } else {
                adapter.showLoading()
            }
        })

        findCommodityViewModel.stateLiveData.observe(viewLifecycleOwner, Observer {
            // Scrolling to the top before reloading page 1 matches the list being replaced when
            // that page arrives.
            if (it == State.Loading && isCurrentVisible) {
                page = 1
                viewBinding.wikiRecyclerView.smoothScrollToPosition(0)
                findCommodityFragmentViewModel.getAlbumList(page, classifyId)
            }
        })
    }

    /**
     * Holds the number of the next page to request, starting at 1.
     */
    private var page = 1
    private val fromAnalysisInfo: FromAnalysisInfo by lazy {
        FromAnalysisInfo()
    }
    private val adapter: MultiLoadMoreAdapter<Any> by lazy {
        MultiLoadMoreAdapter<Any>(
            MultiLoadMoreAdapterProvider(
                RecommendBindingProvider { parent, _ ->
                    ItemAlbumLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                },
                null,
                FooterViewProvider()
            ),
            object : MultiLoadMoreDelegate() {
                override fun onLoadMore() {
                    findCommodityFragmentViewModel.getAlbumList(page, classifyId)
                }
            },
            { binding: ViewBinding, item: Any, _: Int ->
                if (binding is ItemAlbumLayoutBinding) {
                    val data = item as HhzContentExtend<AlbumInfo>
                    val info = data.content
                    val joinerNum = info.joiner_num
                    // counts above 10000 are shown in units of 10000, truncated to one decimal
                    val mJoinerNum : Any = if (joinerNum > 10000) {
                        // Example: 12345 joiners gives 1.2345, which formats to "1.2" under
                        // RoundingMode.DOWN and displays as "1.2万". Exactly 10000 is not above the
                        // limit, so it is shown as 10000.
                        val big_width = BigDecimal((joinerNum / 10000.0f).toString())
                        val df = DecimalFormat("0.0")
                        df.roundingMode = RoundingMode.DOWN
                        df.format(big_width.toDouble()) + "万"
                    } else {
                        joinerNum
                    }
                    binding.tvVisitNum.text = mJoinerNum.toString()
                    // Each time an item is bound, its statSign is passed to the view-click
                    // reporter together with the item's root view.
                    AnalysisReporter.reportViewClick(data.statSign,binding.clParent)
                    binding.clParent.setOnClickListener {
                        // Overwrites the "CommodityDetail" value set in onViewCreated on every
                        // click, so all routes from this grid carry "findAlbum".
                        fromAnalysisInfo.act_from = "findAlbum"
                        DeepLinkRouter.routeLinkWithStat(info.album_link, context,0,fromAnalysisInfo, data.statSign)
                    }
                    BaseHhzImageLoader.loadPlaceholderImage(binding.ivWikiCover, info.cover_img_url, R.color.color_e5)
                    binding.tvWikiTitle.text = info.title
                    // The badge shows for quality 4 or official albums. When both apply, the
                    // official icon below wins.
                    binding.ivChoice.visibility = if (info.quality == 4 || info.is_official == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    binding.ivChoice.setImageResource(if (info.is_official == 1) {
                        R.mipmap.ic_album_official
                    } else {
                        R.mipmap.ic_album_choice
                    })
                }
            },
            { _, _ -> Any() },
            { _, _, _ -> },
            {binding: ViewBinding, footBean: EmptyAdapterMarker, _: Int  ->
                if (binding.root.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    val layoutParams = binding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
                    // A footer in the no-more state gets a 100dp bottom margin, and any other
                    // state gets none.
                    if (((footBean as LoadMoreBean).state == LoadMoreBean.LoadingMoreState.NO_MORE)) {
                        layoutParams.bottomMargin = DisplayUtils.dipToPxSystem(100f)
                    } else {
                        layoutParams.bottomMargin = 0
                    }
                    // Makes the footer span all three columns instead of taking one cell.
                    layoutParams.isFullSpan = true
                }
            }
        )
    }

    private fun initViews() {
        viewBinding.wikiRecyclerView.layoutManager = linearLayoutManager
        viewBinding.wikiRecyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLazyLoad = false
    }


    override fun onPause() {
        super.onPause()
        isCurrentVisible = false
    }

    override fun onResume() {
        super.onResume()
        isCurrentVisible = true
        if (!isLazyLoad) {
            isLazyLoad = true
            // Loads with the current page value, which is 1 unless earlier loads have already
            // advanced it.
            findCommodityFragmentViewModel.getAlbumList(page, classifyId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to category 0.
        classifyId = arguments?.getInt("params_id",0) ?: 0
        initViews()
        bindViewModel()
        fromAnalysisInfo.act_from = "CommodityDetail"
    }
}
