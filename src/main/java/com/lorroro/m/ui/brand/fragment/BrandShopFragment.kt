/*
 * Shows a brand's goods in a two-column staggered list, with a horizontal tag strip above it. The
 * arguments carry a brand id and a JSON string that is parsed into a blind-box activity.
 * onViewCreated reads them, then initView builds the adapters and bindViewModel creates the view
 * models, and only after that are the first tag and goods requests sent. Each goods result arrives
 * through LiveData: the observer hands the list to the adapter, advances the page counter and
 * reports to the load-more helper, which calls loadMore for the next page. Choosing a different
 * tag clears the list and restarts paging at page 1. Results from the behavior view model update
 * favourite state in the adapter.
 */
package com.lorroro.m.ui.brand.fragment

import com.lorroro.m.utils.ToastUtil
import com.lorroro.m.utils.SafeConsumer
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ApiList
import com.entity.BlindBoxActivity
import com.entity.BrandShopTag
import com.entity.MallGoodsInfo
import com.google.gson.Gson
import com.lorroro.base.net.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.ui.brand.adapter.BrandShopAdapter
import com.lorroro.m.ui.brand.adapter.TagAdapter
import com.lorroro.m.ui.brand.viewModel.BrandDetailViewModel
import com.lorroro.m.ui.brand.viewModel.BrandShopViewModel
import com.lorroro.m.ui.mall.spuDetail.listener.CheckWikiListener
import com.lorroro.m.ui.mall.spuDetail.listener.CollectWikiListener
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.utils.LifecycleUtils
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.widget.LoadMorePageHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class BrandShopFragment : BaseLifeCycleSupportFragment() {

    companion object {

        private const val PARAMS_STR = "PARAMS_STR"

        /**
         * A null brand id is stored as an empty string, so the argument is never missing.
         */
        fun newInstance(brandId: String?, activityStr: String): BrandShopFragment {
            val args = Bundle()
            val fragment = BrandShopFragment()
            args.putString("params_id", brandId ?: "")
            args.putString(PARAMS_STR, activityStr)
            fragment.arguments = args
            return fragment
        }
    }

    var loadMorePageHelper: LoadMorePageHelper<Int>? = null
    /**
     * Holds the next page to request. It starts at 1 and is raised by the goods observer after
     * each response.
     */
    private var page = 1
    private lateinit var brandId: String
    private lateinit var activityStr: String

    private var mAdapter: BrandShopAdapter? = null

    var collectWikiListener = CollectWikiListener()
    var checkWikiListener = CheckWikiListener()
    /**
     * Scoped to the parent fragment so it can be shared with it; without a parent it is null and
     * calls through it are skipped.
     */
    private val brandDetailViewModel: BrandDetailViewModel? by lazy {
        this.parentFragment?.run {
            ViewModelProvider(this).get(BrandDetailViewModel::class.java)
        }
    }

    override fun getFragmentLayout(): Int {
        return 2131558862
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These lateinit fields must be set here, before initView and bindViewModel read them.
        brandId = arguments?.getString("params_id") ?: ""
        activityStr = arguments?.getString(PARAMS_STR) ?: ""
        page = 1
        // Parsed before initView because initView hands this object to the adapter.
        blindBoxActivity = Gson().fromJson(activityStr, BlindBoxActivity::class.java)
        initView()
        bindViewModel()
        this.view!!.findViewById<HHZLoadingView>(R.id.loading).showLoading()
        // Both calls depend on the view model created in bindViewModel, so they must come after
        // it.
        brandShopViewModel?.loadTags()
        brandShopViewModel?.loadGoods(page)
    }

    private var mTagAdapter = TagAdapter()
    private var blindBoxActivity: BlindBoxActivity? = null

    fun initView() {
        mAdapter = BrandShopAdapter(context, checkWikiListener, collectWikiListener)
        view!!.findViewById<RecyclerView>(R.id.rvTag).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        view!!.findViewById<RecyclerView>(R.id.rvTag).adapter = mTagAdapter

        mTagAdapter.setListener(object : TagAdapter.OnTagSelectedListener {
            override fun onTagSelected(key: BrandShopTag, position: Int) {
                val selectedTitle = brandShopViewModel?.getSelectedTag()?.title
                // Tapping the tag that is already selected, matched by title, does nothing and
                // triggers no reload.
                if (TextUtils.equals(selectedTitle, key.title)) return
                mTagAdapter.notifyDataSetChanged()

                // The order matters: store the new tag, reset the page and clear the list and
                // helper, then request page 1 so the new tag's goods start from an empty list.
                brandShopViewModel?.setSelectedTag(key)
                page = 1
                mAdapter?.clearList()
                loadMorePageHelper?.reset()
                brandShopViewModel?.loadGoods(page)
            }
        })


        view!!.findViewById<RecyclerView>(R.id.recycleView).setBackgroundColor(resources.getColor(2131099878))
        view!!.findViewById<RecyclerView>(R.id.recycleView).layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        view!!.findViewById<RecyclerView>(R.id.recycleView).adapter = mAdapter
        // The helper starts with the current page value, 1, as its first key.
        loadMorePageHelper = LoadMorePageHelper<Int>(object : LoadMorePageHelper.LoadMoreCallback<Int> {
            override fun onLoadMore(key: Int) {
                loadMore(key)
            }
        }, page)

        loadMorePageHelper?.attach(view!!.findViewById<RecyclerView>(R.id.recycleView))
        mAdapter?.setBlindBox(blindBoxActivity)
    }

    private var brandShopViewModel: BrandShopViewModel? = null
    private var behaviorViewModel: BehaviorViewModel? = null


    /**
     * The spinner and the brand-extend request depend on the field page, not on the key the helper
     * passes in; the goods request uses that key.
     */
    private fun loadMore(page: Int) {

        if (this.page == 1) {
            view!!.findViewById<HHZLoadingView>(R.id.loading).showLoading()
        }

        if (this.page == 2) {
            brandDetailViewModel?.getBrandExtend()
        }
        brandShopViewModel?.loadGoods(page)
    }

    private fun bindViewModel() {
        val lifecycleObserver = this
        behaviorViewModel = LifecycleUtils.createErrorSubject(this.bindToLifecycle(), activity).run { BehaviorViewModel(this) }
        collectWikiListener.setParams("brandDetail", brandId)
        collectWikiListener.bind(behaviorViewModel, null, "")
        checkWikiListener.bind(null, 9)

        brandShopViewModel = ViewModelProvider(this).get(BrandShopViewModel::class.java)
        brandShopViewModel?.setBrandId(brandId)
        // Bound to the view's lifecycle owner, so updates stop once the view is destroyed.
        brandShopViewModel?.getGoodsLiveData()?.observe(lifecycleObserver.viewLifecycleOwner, Observer<ApiModel<ApiList<MallGoodsInfo>>> {
            view!!.findViewById<HHZLoadingView>(R.id.loading).hideLoading()
            // The adapter gets the page before it is incremented. For example, the first response
            // passes 1, and then the helper receives 2 as its next key.
            mAdapter?.setGoodsList(it.data.list, page)
            mAdapter?.setBottomType(it.data.is_over)

            page++
            loadMorePageHelper!!.loadComplete(it.data.is_over, page)
            // The empty state appears only when the adapter still has no items after a response.
            if (mAdapter?.itemCount == 0) {
                view!!.findViewById<HHZLoadingView>(R.id.loading).showEmpty(2131690186, "暂无有效商品～")
            }
        })

        brandShopViewModel?.getTagsLiveData()?.observe(lifecycleObserver.viewLifecycleOwner, Observer<ApiModel<ApiList<BrandShopTag>>> {
            mTagAdapter.setData(it.data.list)
            // The tag strip is shown only for a non-empty tag list and is never hidden again here.
            if (it.data.list.size > 0) {
                view!!.findViewById<RecyclerView>(R.id.rvTag).visibility = View.VISIBLE
            }
        })

        // Collect results are handled on the main thread and disposed with the lifecycle. The
        // second element of the pair keys the adapter update, with true as the flag, and errors go
        // to handleError.
        behaviorViewModel!!
                .collectObservable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<Pair<ApiModel<Any>, String>> {
                    mAdapter?.updateFavorite(it.second, true)
                    ToastUtil.show(context, "收藏成功")
                }, SafeConsumer.wrap(Consumer<Throwable> { e ->
                    behaviorViewModel!!.handleError(e)
                })
                ))

        // Handled like the collect results, except that the adapter update passes false and no
        // toast is shown.
        behaviorViewModel!!.followObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<Pair<ApiModel<Any>, String>> {
                    mAdapter?.updateFavorite(it.second, false)
                }, SafeConsumer.wrap(Consumer<Throwable> { e ->
                    behaviorViewModel!!.handleError(e)
                })
                ))


    }

}
