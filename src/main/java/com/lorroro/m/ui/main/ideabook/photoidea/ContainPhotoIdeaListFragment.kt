/*
 * Shows the ideabooks that contain a photo as a paged two-column grid, with the photo and the
 * belong count in a header. onViewCreated builds the adapter over mData, subscribes to the
 * ViewModel's LiveData, asks for page 1, and hooks a load-more helper to scrolling that asks for
 * the current page. Each response goes through initResponse, which moves page forward, appends
 * items to the shared mData list and refreshes the adapter. Tapping an item logs the click and
 * opens that ideabook's detail.
 */
package com.lorroro.m.ui.main.ideabook.photoidea

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.ApiList
import com.entity.ContentInfo
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.databinding.FragmentContainPhotoIdeaListBinding
import com.lorroro.m.decorationTask.ContainPhotoIdeaListAdapter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.main.model.repository.ContainPhotoIdeaListViewModel
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ContainPhotoIdeaListFragment: BaseLifeCycleSupportFragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Filled from the fragment arguments in onCreate; used as the object id for every list
     * request.
     */
    var mObjId = ""
    var mBelongCount = ""
    var mHeadImg = ""
    lateinit var loadMorePageHelper: HhzLoadMorePageHelper<String>
    /**
     * The adapter is given this same list, so appending or clearing it here followed by
     * notifyDataSetChanged is how the grid changes.
     */
    var mData = arrayListOf<ContentInfo>()
    /**
     * Holds the page number for the next request: it starts at 1 and goes up only when a response
     * reports more data.
     */
    var page = 1
    lateinit var containPhotoIdeaListViewModel: ContainPhotoIdeaListViewModel
    lateinit var viewBinding: FragmentContainPhotoIdeaListBinding
    lateinit var mAdapter: ContainPhotoIdeaListAdapter

    companion object {
        fun newInstance(taskListId: String, belong_count : String,head_img : String): ContainPhotoIdeaListFragment {
            val fragment = ContainPhotoIdeaListFragment()
            val bundle = Bundle()
            bundle.putString("obj_id", taskListId)
            bundle.putString("belong_count", belong_count)
            bundle.putString("head_img", head_img)
            fragment.arguments = bundle
            return fragment
        }
    }

    var onClickListener =
        View.OnClickListener {  v: View ->
            val tagData = v.getTag(R.id.tag_item) as ContentInfo
            var ideabook_item = tagData.ideabook_item;
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTypeObjectFromSource("detail_page", ideabook_item!!.ideabook_info.id, "1018",
                "Suggest")
            var data = ideabook_item!!.ideabook_info
            RouteNavigator.openIdeaBookDetail(
                "recommend",
                data,
                data.nick,
                data.avatar,
                activity,
                0)
        }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_contain_photo_idea_list
    }

    private fun bindViewModel() {
        // The ViewModel can outlive the view, so its LiveData may already hold a value when
        // observing starts.
        containPhotoIdeaListViewModel = ViewModelProvider(this).get(ContainPhotoIdeaListViewModel::class.java)
        val staleResponse = containPhotoIdeaListViewModel.getIdeaListLiveData().value
        containPhotoIdeaListViewModel.getIdeaListLiveData().observe(viewLifecycleOwner, Observer {
            // LiveData re-delivers its current value to a new observer, so a response held from
            // before is skipped by identity instead of being appended a second time.
            if (it !== staleResponse) it?.apply { initResponse(it) }
        })
    }

    private fun initResponse(data: ApiList<ContentInfo>) {
        viewBinding.loadingView.loadingComplete()
        viewBinding.rlRefresh.isRefreshing = false
        // For example, a first response for page 1 with is_over 0 makes page 2, which the next
        // load-more call requests; once is_over is nonzero, page stays put.
        if (data.is_over == 0) {
            page++
        }
        //设置加载更多页需要的部分信息
        loadMorePageHelper.updateLoadState(data.is_over, page.toString())

        loadMorePageHelper.loadState = data.is_over
        mData.addAll(data.list)
        mAdapter.notifyDataSetChanged()
        // The empty view shows only when the whole list is empty, not when one page comes back
        // empty after others.
        if(mData.size == 0){
            viewBinding.loadingView.showEmpty(R.mipmap.icon_empty_decoration, "没有收藏夹")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // When arguments exist, each of the three keys must hold a non-null string or the !!
            // throws; the activity always supplies at least "".
            mObjId = arguments!!.getString("obj_id")!!
            mBelongCount = arguments!!.getString("belong_count")!!
            mHeadImg = arguments!!.getString("head_img")!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentContainPhotoIdeaListBinding.bind(view)
        BaseHhzImageLoader.loadImage(viewBinding.ivAvatar, mHeadImg)
        viewBinding.vhTvTitle.text = "所属收藏夹"
        viewBinding.vhTvRight.text = mBelongCount + "个"
        viewBinding.rlRefresh.setOnRefreshListener(this)
        viewBinding.rlRefresh.setColorSchemeResources(R.color.main_blue_color)
        // With swiping disabled, the gesture never triggers onRefresh.
        viewBinding.rlRefresh.isEnabled = false
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        viewBinding.recyclerView.setLayoutManager(layoutManager)
        mAdapter = ContainPhotoIdeaListAdapter(
            view.context,
            mData,
            onClickListener
        )
        mAdapter.setFooterCount(1)
        viewBinding.recyclerView.setAdapter(mAdapter)
        viewBinding.loadingView.showLoading()
        // The ViewModel has to be bound before the first load call below uses it.
        bindViewModel()
        containPhotoIdeaListViewModel.loadIdeaList(mObjId, page.toString())
        // The helper must be assigned before the first response reaches initResponse, which reads
        // it; it sends the current page value, which initResponse has already advanced.
        loadMorePageHelper = HhzLoadMorePageHelper(HhzLoadMorePageHelper.OnLoadMorePageListener<String> {
            //分页加载
            containPhotoIdeaListViewModel.loadIdeaList(mObjId, page.toString())
        }, "")
        loadMorePageHelper.addScrollListener(viewBinding.recyclerView)

    }

    override fun onRefresh() {
        // Page and helper state go back to the start before the reload; the old items are cleared
        // at once so the first-page response is not appended after them.
        page = 1
        loadMorePageHelper.reset()
        containPhotoIdeaListViewModel.loadIdeaList(mObjId, page.toString())
        mData.clear()
        mAdapter.notifyDataSetChanged()
    }

}
