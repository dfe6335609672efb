/*
 * Shows a paged list of albums from the activity-scoped AlbumHomeViewModel in favourite mode.
 * onViewCreated builds the adapter, starts observing results, requests the first page with an
 * empty cursor and sets a load-more helper that requests the next page with the current cursor.
 * Each result is appended to favlist, which the adapter shares, and then moves the cursor and the
 * is_over flag forward. EventBus album events trigger a full reload; registration in onViewCreated
 * is paired with unregistration in onDestroyView.
 */
package com.lorroro.m.ui.trade.wikiList.album

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.content.HhzContentExtend
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.LogUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLazyFragment
import com.lorroro.m.databinding.FragmentAlbumFavBinding
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.trade.wikiList.AlbumStatus
import com.lorroro.m.ui.trade.wikiList.AlbumStatusHolder
import com.lorroro.m.ui.trade.wikiList.bean.AlbumDetailEntity
import com.lorroro.m.ui.trade.wikiList.viewModel.AlbumHomeViewModel
import com.lorroro.m.widget.HhzLoadMorePageHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AlbumListFavFragment:BaseLazyFragment<FragmentAlbumFavBinding>() {
    private var mAdapter:AlbumAdapter? = null
    private var type = TYPE_BUILD
    /**
     * Last is_over value from the server, handed to the load-more helper.
     */
    private var isOver = 0
    /**
     * Paging cursor; empty means the next result is a first page, which clears the list.
     */
    private var start:String = ""
    lateinit var loadMorePageHelper:HhzLoadMorePageHelper<String>
    companion object {
        @JvmStatic
        fun newInstance(type: Int):AlbumListFavFragment {
            val fragment = AlbumListFavFragment()
            val args = Bundle()
            args.putInt(PARAMS_TYPE, type)
            fragment.arguments = args
            return fragment
        }
        const val PARAMS_TYPE = "type"
        const val TYPE_BUILD = 1
        const val TYPE_FAV = 2
    }

    /**
     * Same instance as the adapter's dataList, so each clear or addAll here changes what the
     * adapter shows once it is notified.
     */
    private var favlist = ArrayList<HhzContentExtend<AlbumDetailEntity>>()

    private val viewModel: AlbumHomeViewModel by lazy {
        // Scoped to the activity, so the instance is shared with other users of this provider in
        // the same activity.
        ViewModelProvider(requireActivity())[AlbumHomeViewModel::class.java]
    }

    private fun initObserver() {
        viewModel.favAlbumLiveData.observe(viewLifecycleOwner, Observer {
            // Only a first-page result replaces the list; later pages are appended to it.
            if(start.isEmpty()) favlist.clear()
            isOver = it.is_over
            if(it.list == null || it.list.isEmpty()){
                // empty view only for the first page; later pages keep the list shown
                if(start.isEmpty()){
                    // On an empty first page the container is shown instead of the list; clicking
                    // it opens the explore page, as set in initView.
                    viewBinding.loadContainer.visibility = View.VISIBLE
                }else{
                    viewBinding.loadContainer.visibility = View.GONE
                    if (it.list != null) favlist.addAll(it.list)
                    mAdapter!!.notifyDataSetChanged()
                }
            }else{
                viewBinding.loadContainer.visibility = View.GONE
                favlist.addAll(it.list)
                mAdapter!!.notifyDataSetChanged()
            }
            // An empty last_id keeps the previous cursor. For example, if page one ends with
            // last_id "x", start becomes "x", and the next load-more call asks for the page after
            // "x" and appends its results.
            if (!TextUtils.isEmpty(it.last_id)) start = it.last_id
            loadMorePageHelper.updateLoadState(isOver,start)
        })
    }

    private val clickListener = View.OnClickListener {
        // Only views tagged with an AlbumDetailEntity under tag_item navigate; untagged views do
        // nothing.
        if(it.getTag(R.id.tag_item) != null){
            val item = it.getTag(R.id.tag_item)
            DeepLinkRouter.routeUrl(activity,(item as AlbumDetailEntity).album_link)
        }
    }

    private val addListener = View.OnClickListener {

    }

    private fun initView(){
        // Resets the list and cursor so a recreated view starts again from the first page.
        favlist.clear()
        start = ""
        mAdapter = AlbumAdapter(context, isWithHeader = false, isFavMode = true,favlist,clickListener,addListener)
        viewBinding.albumList.adapter = mAdapter
        viewBinding.albumList.layoutManager = LinearLayoutManager(activity)
        viewBinding.loadContainer.setOnClickListener {
            ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickPageType("my_album_page", "link", "order_general")
            RouteNavigator.openWikiExplore(requireActivity().javaClass.simpleName, "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Without arguments, type stays TYPE_BUILD; if the bundle lacks the key, getInt gives
            // 0.
            type = getInt(PARAMS_TYPE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so events stop once the view is gone.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AlbumStatusHolder) {
        // Adding, deleting or changing an album all reload the list from the first page.
        when(event.status){
            AlbumStatus.ADD -> onRefresh()
            AlbumStatus.DELETE -> onRefresh()
            AlbumStatus.CHANGE -> onRefresh()
            else -> {}
        }
    }

    fun onRefresh() {
        // The cursor is cleared before the request, so the reply is handled as a first page.
        favlist.clear()
        loadMorePageHelper.reset()
        start = ""
        viewModel.loadAlbumList(start, 0,type)
    }
    override fun onFirstUserVisible() {}

    override fun onUserVisible() {
        LogUtils.error("devuser","类型"+type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        viewModel.loadAlbumList(start, 0,type)
        // The lambda reads start when it runs, so each load-more call uses the cursor from the
        // latest result.
        loadMorePageHelper = HhzLoadMorePageHelper({
            viewModel.loadAlbumList(start, 0,type)
        }, "")
        loadMorePageHelper.addScrollListener(viewBinding.albumList)
        EventBus.getDefault().register(this)
    }
}
