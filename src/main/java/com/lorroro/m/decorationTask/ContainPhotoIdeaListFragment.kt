/*
 * Shows a two-column staggered grid of ContentInfo items for the object id taken from the
 * arguments, under a header with an avatar, a fixed title and a count. Every load goes through
 * loadIdeaBookList(mObjId, page), first from onViewCreated and later from the LoadMorePageHelper
 * callback and onRefresh. Results arrive through the ViewModel's LiveData in initResponse, which
 * appends to mData, advances page while more data remains and updates the helper. Arguments must
 * come from newInstance, because onCreate reads all three keys with !!.
 */
package com.lorroro.m.decorationTask

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.ApiList
import com.entity.ContentInfo
import com.lorroro.m.R
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.router.Router
import com.lorroro.m.ui.viewModel.ContainPhotoIdeaListViewModel
import com.lorroro.m.widget.LoadMorePageHelper
import com.lorroro.piclooker.imageloader.ImageLoader
import kotlinx.android.synthetic.main.frg_contain_photo_ideabook_list.*

class ContainPhotoIdeaListFragment : BaseLifeCycleSupportFragment(), SwipeRefreshLayout.OnRefreshListener {
    // This is the 1-based number of the next page to request; initResponse advances it and
    // onRefresh resets it.
    var page = 1
    lateinit var loadMorePageHelper: LoadMorePageHelper<String>
    var mObjId = ""
    var mBelongCount = ""
    var mHeadImg = ""
    lateinit var containPhotoIdeaListViewModel: ContainPhotoIdeaListViewModel//绑定ViewModel
    // Passed to the adapter constructor; each change to it is followed by notifyDataSetChanged.
    var mData = arrayListOf<ContentInfo>()
    lateinit var mAdapter: ContainPhotoIdeaListAdapter
    override fun getFragmentLayout(): Int {
        return R.layout.frg_contain_photo_ideabook_list
    }


    private fun bindViewModel() {
        containPhotoIdeaListViewModel = ViewModelProviders.of(this).get(ContainPhotoIdeaListViewModel::class.java)
        containPhotoIdeaListViewModel.run {
            // The ViewModel can outlive this view, and observe redelivers its last value.
            // Comparing by identity skips that old response, so its items are not appended to
            // mData a second time.
            val staleResponse = getContentListLiveData().value
            getContentListLiveData().observe(viewLifecycleOwner,
                    Observer { apiWaterInfo ->
                        if (apiWaterInfo !== staleResponse) apiWaterInfo?.let {
                            initResponse(it)
                        }
                    })
        }
    }

    private fun initResponse(apiWater: ApiList<ContentInfo>) {
        loadingView.loadingComplete()
        rl_refresh.isRefreshing = false
        // is_over == 0 means more pages remain. For example, after page 1 arrives with is_over 0,
        // page becomes 2 and the helper receives "2"; once is_over is non-zero, page stays where
        // it is.
        if (apiWater.is_over == 0) {
            page++
        }
        loadMorePageHelper.setNextPage(apiWater.is_over, page.toString())
        loadMorePageHelper.isOver = apiWater.is_over
        //添加加载的数据
        mData.addAll(apiWater.list)
        //通知adapter数据改变了，刷新数据
        mAdapter.notifyDataSetChanged()

        // This is checked after appending, so the empty state appears only when no page so far has
        // returned any item.
        if (mData.size == 0) {
            loadingView.showEmpty(2131690184, "没有收藏夹")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            mObjId = getString("obj_id")!!
            mBelongCount = getString("belong_count")!!
            mHeadImg = getString("head_img")!!
        }
    }

    companion object {

        fun newInstance(taskListId: String, belong_count:String, head_img:String): ContainPhotoIdeaListFragment {
            val pointLookFragment = ContainPhotoIdeaListFragment()
            val b = Bundle()
            b.putString("obj_id", taskListId)
            b.putString("belong_count", belong_count)
            b.putString("head_img", head_img)
            pointLookFragment.arguments = b
            return pointLookFragment
        }
    }

    // Starts again from page 1; the helper is reset and mData cleared so the fresh first page is
    // not added after old items. Because onViewCreated disables the refresh layout, a swipe
    // gesture does not reach this method.
    override fun onRefresh() {
        page = 1
        loadMorePageHelper.reset()
        containPhotoIdeaListViewModel.loadIdeaBookList(mObjId, page.toString())

        mData.clear()
        mAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImageLoader.loadImage(ivAvatar, mHeadImg)
        vh_tv_title.text = "所属收藏夹"
        vh_tv_right.text = "$mBelongCount个"

        rl_refresh.setOnRefreshListener(this)
        rl_refresh.setColorSchemeResources(R.color.color_e7Ca5d)
        rl_refresh.isEnabled = false


        // The grid has two columns and scrolls vertically.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.layoutManager = staggeredGridLayoutManager
        mAdapter = ContainPhotoIdeaListAdapter(view.context, mData, onClickListener)
        mAdapter.setFooterCount(1)
        recyclerView.adapter = mAdapter
        loadingView.showLoading()

        // The adapter exists before the observer is attached. LiveData delivers only once the view
        // lifecycle has started, after this method returns, so loadMorePageHelper is assigned
        // before initResponse can use it.
        bindViewModel()
        containPhotoIdeaListViewModel.loadIdeaBookList(mObjId, page.toString())

        loadMorePageHelper = LoadMorePageHelper(object : LoadMorePageHelper.LoadMoreCallback<String> {
            // The callback's page argument is ignored; the fragment's own page field, qualified
            // with this@ because the parameter shadows it, decides which page is requested.
            override fun onLoadMore(page: String) {
                containPhotoIdeaListViewModel.loadIdeaBookList(mObjId, this@ContainPhotoIdeaListFragment.page.toString())
            }
        }, "")
        loadMorePageHelper.attachToRecyclerView(recyclerView)
    }

    // Initialised during construction, so it is set before onViewCreated hands it to the adapter.
    // The cast throws if a clicked view carries no ContentInfo under that key.
    var onClickListener = View.OnClickListener { v->
        // 条目数据存放在带 key 的 tag 中
        val cInfo = v.getTag(2131364449) as ContentInfo
        val bookInfo = cInfo.ideabook_item
        // Records the click with the idea book's id, then opens its detail screen with its info,
        // nick and avatar.
        ServiceLocator.create(AnalyticsService::class.java).trackClick("detail_page", bookInfo.ideabook_info.id, "1018", "Suggest")
        Router.openIdeaBookDetail("recommend", bookInfo.ideabook_info, bookInfo.ideabook_info.nick, bookInfo.ideabook_info.avatar, activity, 0)
    }
}
