/*
 * Shows a brand's goods in a two-column staggered grid, with a horizontal tag strip that filters
 * the list and more pages loaded on scroll. onViewCreated reads the brand id and a JSON activity
 * string from the arguments, builds the views in initView, and wires observers in bindViewModel
 * before it sends the first tag and page-1 requests. Each shop-list result is handed to the
 * adapter with the current page number, then the shared page counter is advanced and passed to the
 * load-more helper, which calls loadMore with the next page. Choosing a different tag resets the
 * counter, the adapter and the helper, then requests page 1 again. Favorite and unfavorite results
 * from the activity-scoped behavior view model update item state in the adapter.
 */
package com.lorroro.m.ui.trade.brand.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.BlindBoxActivity
import com.entity.BrandShopTag
import com.hjq.gson.factory.GsonFactory
import com.lorroro.account.api.currentUserUid
import com.lorroro.base.base.BaseActivity
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentBrandShopLayoutBinding
import com.lorroro.m.ui.trade.brand.adapter.BrandShopAdapter
import com.lorroro.m.ui.trade.brand.adapter.TagAdapter
import com.lorroro.m.ui.trade.brand.viewModel.BrandDetailViewModel
import com.lorroro.m.ui.trade.brand.viewModel.BrandShopViewModel
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CheckWikiListener
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CollectWikiListener
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.HhzLoadMorePageHelper
import analysis.AnalysisReporter
import analysis.PageVisitTracker

class BrandShopFragment: BaseFragment<FragmentBrandShopLayoutBinding>() {
    companion object {
        private const val PARAMS_STR = "PARAMS_STR"

        /**
         * A null uid is stored as an empty string under "params_id", while activityStr is stored
         * unchanged and later parsed as JSON into the blind-box activity.
         */
        fun newInstance(uid: String?, activityStr: String): BrandShopFragment {
            val args = Bundle()
            val fragment = BrandShopFragment()
            args.putString("params_id", uid ?: "")
            args.putString(PARAMS_STR, activityStr)
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Assigned in onViewCreated before bindViewModel reads it, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var brandId: String
    private lateinit var activityStr: String
    private var brandShopViewModel: BrandShopViewModel? = null
    private var mAdapter: BrandShopAdapter? = null
    var loadMorePageHelper: HhzLoadMorePageHelper<Int>? = null
    /**
     * The next page to request: it starts at 1, goes up by one after each list result, and goes
     * back to 1 when the tag changes.
     */
    private var page: Int = 1
    private var behaviorViewModel: BehaviorViewModel? = null
    var collectWikiListener: CollectWikiListener = CollectWikiListener()
    var checkWikiListener: CheckWikiListener = CheckWikiListener()
    private var mTagAdapter: TagAdapter = TagAdapter()
    private var blindBoxActivity: BlindBoxActivity? = null

    /**
     * Scoped to the parent fragment so both share one instance; it is null when there is no parent
     * fragment, and then loadMore skips the extend request.
     */
    private val brandDetailViewModel: BrandDetailViewModel? by lazy {
        parentFragment?.let { parent ->
            ViewModelProvider(parent).get(BrandDetailViewModel::class.java)
        }
    }

    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        // Scoped to the activity, so favorite events are shared with other screens hosted by the
        // same activity.
        behaviorViewModel = ViewModelProvider(requireActivity()).get(BehaviorViewModel::class.java)

        collectWikiListener.setThemeSource("brandDetail", brandId)
        collectWikiListener.bind(behaviorViewModel, null, "")
        checkWikiListener.setFromInfo(null, 9)

        brandShopViewModel = ViewModelProvider(this).get(BrandShopViewModel::class.java)
        // Set before any request is sent, so the view model's tag and list calls use this brand.
        brandShopViewModel?.brandId = brandId
        brandShopViewModel?.shopListData?.observe(viewLifecycleOwner, Observer { result ->
            viewBinding.loading.loadingCompleteFullScreen()
            mAdapter?.setList(result.data.list, page)
            mAdapter?.bottomMode = result.data.is_over
            // Incremented after setList, so the adapter sees the page just loaded; for example,
            // the first result calls setList(list, 1), after which page becomes 2 and the helper
            // is told 2.
            page++
            loadMorePageHelper!!.updateLoadState(result.data.is_over, page)
            // Checks the adapter's total count after this page is added, so the empty state
            // appears only when nothing has been loaded at all.
            if (mAdapter?.itemCount == 0){
                viewBinding.loading.showEmpty(R.mipmap.icon_empty_goods, "暂无有效商品～")
            }
        })

        brandShopViewModel?.tagsData?.observe(viewLifecycleOwner, Observer{ result ->
            mTagAdapter.updateTags(result.data.list)
            // The strip is only shown for a non-empty tag list and is never hidden again here.
            if(result.data.list.size > 0){
                viewBinding.rvTag.visibility = View.VISIBLE
            }
        })


        // The adapter updates the item keyed by it.second and returns info that decides whether a
        // dialog or a snackbar is shown; errors are forwarded to postError.
        behaviorViewModel!!.favWikiLiveData.observeSafely(viewLifecycleOwner) {
            var info = mAdapter?.updateFavoriteState(it.second, true)
            DialogUtil.showAlbumDialogOrSnack(childFragmentManager, context, info, 2,
                12, "brand_shop_list")
        }.onError {
            behaviorViewModel?.postError(it)
        }

        behaviorViewModel!!.unfavWikiLiveData.observeSafely(viewLifecycleOwner) {
            ToastUtil.showToastText(context, "已取消想买")
            mAdapter?.updateFavoriteState(it.second, false)
        }.onError {
            behaviorViewModel?.postError(it)
        }
    }

    fun initView(){
        mAdapter = BrandShopAdapter(context, checkWikiListener, collectWikiListener)

        viewBinding.rvTag.layoutManager = LinearLayoutManager(context,
                RecyclerView.HORIZONTAL, false)
        viewBinding.rvTag.adapter = mTagAdapter
        mTagAdapter.listener = (object : TagAdapter.OnItemClickListener {
            override fun onTagSelected(key: BrandShopTag, position: Int) {

                // Ignore a click on the tag that is already selected
                if(TextUtils.equals(brandShopViewModel?.selectedTag?.title, key.title)){
                    return
                }

                mTagAdapter.notifyDataSetChanged()

                brandShopViewModel?.selectedTag = key

                // Starting over from page 1 with an empty adapter and a reset helper keeps the new
                // tag's results from being appended to the old tag's pages.
                page = 1
                mAdapter?.clearList()
                loadMorePageHelper?.reset()
                brandShopViewModel?.getShopList(page)

            }

        })

        viewBinding.recycleView.setBackgroundColor(
                resources.getColor(R.color.color_f6f8f9))
        viewBinding.recycleView.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)

        viewBinding.recycleView.adapter = mAdapter
        // The helper is given loadMore and the starting page, and it later calls loadMore with the
        // page number it wants.
        loadMorePageHelper = HhzLoadMorePageHelper<Int>({ loadMore(it) }, page)
        loadMorePageHelper?.addScrollListener(viewBinding.recycleView)


        // blindBoxActivity has already been parsed in onViewCreated before initView runs, so it is
        // available here.
        mAdapter?.showBlindBox(blindBoxActivity)

    }

    override fun onPause() {
        super.onPause()
        setPv(false)
    }

    override fun onResume() {
        super.onResume()
        setPv(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to empty strings, so the lateinit fields are always
        // assigned.
        brandId = arguments?.getString("params_id") ?: ""
        activityStr = arguments?.getString(PARAMS_STR) ?: ""
        page = 1
        var gson = GsonFactory.getSingletonGson()
        blindBoxActivity = gson.fromJson(activityStr, BlindBoxActivity::class.java)
        // initView must run first because the observers set up in bindViewModel use mAdapter and
        // loadMorePageHelper.
        initView()
        bindViewModel()
        // The first shop-list result calls loadingCompleteFullScreen, which hides this full-screen
        // loader.
        viewBinding.loading.showLoadingFullScreen()

        brandShopViewModel?.loadBrandTags()
        brandShopViewModel?.getShopList(page)
    }

    /**
     * this.page is the fragment's counter and page is the helper's request. The full-screen loader
     * is shown only while nothing has loaded yet. When the counter is 2, right after the first
     * result, the parent's brand extend data is also requested.
     */
    private fun loadMore(page: Int) {
        if (this.page == 1) {
            viewBinding.loading.showLoadingFullScreen()
        }
        if (this.page == 2){
            brandDetailViewModel?.loadBrandExtend()
        }
        brandShopViewModel?.getShopList(page)
    }

    // Reports the page visit: the entry timestamp on resume, the exit timestamp on pause
    private fun setPv(isOnResume: Boolean = true){
        // Throws ClassCastException if the host activity is not a BaseActivity.
        val activity = (requireActivity() as BaseActivity)
        if (isOnResume) {
            AnalysisReporter.reportPageEnter(currentUserUid(), "brand_shop_list", activity.pageRecordId,
                    PageVisitTracker.getCurrentTimeStamp(), null, activity.pre_page, activity.pageRecordId, activity.showId,
                    BrandShopFragment::class.java.simpleName, activity.from_c_id)
        } else {
            // Same report as on resume, but the current timestamp moves from the entry slot to the
            // exit slot.
            AnalysisReporter.reportPageEnter(currentUserUid(), "brand_shop_list", activity.pageRecordId, null,
                    PageVisitTracker.getCurrentTimeStamp(), activity.pre_page, activity.pageRecordId, activity.showId,
                    BrandShopFragment::class.java.simpleName, activity.from_c_id)
        }
    }


}
