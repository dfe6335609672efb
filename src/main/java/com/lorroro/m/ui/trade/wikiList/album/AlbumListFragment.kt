/*
 * Shows a paged list of albums fetched through an activity-scoped view model, appending each page
 * that arrives on buildAlbumLiveData to buildList, which the adapter renders. onViewCreated builds
 * the adapter, attaches the observer, requests page 1 and lets the helper request further pages on
 * scroll. onRefresh and EventBus album status events reset the page counter, the list and the
 * helper, then reload. The observer advances page after each response, so page holds the next page
 * to request.
 */
package com.lorroro.m.ui.trade.wikiList.album

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.content.HhzContentExtend
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.R
import com.lorroro.m.base.BaseLazyFragment
import com.lorroro.m.databinding.FragmentAlbumListBinding
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.trade.wikiList.AlbumStatus
import com.lorroro.m.ui.trade.wikiList.AlbumStatusHolder
import com.lorroro.m.ui.trade.wikiList.bean.AlbumDetailEntity
import com.lorroro.m.ui.trade.wikiList.viewModel.AlbumHomeViewModel
import com.lorroro.m.widget.HhzLoadMorePageHelper
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AlbumListFragment : BaseLazyFragment<FragmentAlbumListBinding>() {

    /**
     * Next page number to request; set back to 1 on view creation and on refresh.
     */
    private var page: Int = 1
    /**
     * Holds is_over from the latest response.
     */
    private var isOver: Int = 0

    private var mAdapter: AlbumAdapter? = null

    /**
     * Read from the arguments in onCreate and passed to every loadAlbumList call.
     */
    private var type: Int = 1

    private val loadMorePageHelper: HhzLoadMorePageHelper<Int> by lazy {
        // The helper hands this lambda the page number to load; page is read once, when the helper
        // is first created.
        HhzLoadMorePageHelper<Int>({ page -> viewModel.loadAlbumList("", page, type) }, page)
    }

    private val viewModel: AlbumHomeViewModel by lazy {
        // Scoped to the host activity, so other fragments in the same activity get the same
        // instance and its live data.
        ViewModelProvider(requireActivity()).get(AlbumHomeViewModel::class.java)
    }

    /**
     * Passed to the adapter by reference, so adding items and then calling notifyDataSetChanged
     * redraws the list.
     */
    private var buildList: ArrayList<HhzContentExtend<AlbumDetailEntity>> = ArrayList()

    private val clickListener: View.OnClickListener = View.OnClickListener {
        // Views without an item tag are ignored; AlbumViewHolder.bind puts the album content in
        // this tag.
        if (it.getTag(R.id.tag_item) == null) return@OnClickListener
        val data: AlbumDetailEntity = it.getTag(R.id.tag_item) as AlbumDetailEntity
        DeepLinkRouter.routeUrl(activity, data.album_link)
    }

    private val addListener: View.OnClickListener = View.OnClickListener {
        ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickEventInfo("my_album_page", "publish", "album_list")
        // The second argument tells the editor whether the list currently holds any albums.
        RouteNavigator.openEditAlbumItems("", buildList.size > 0)
    }

    private fun initObserver() {
        viewModel.buildAlbumLiveData.observe(viewLifecycleOwner, Observer {
            isOver = it.is_over
            if (page == 1) {
                // On the first page the empty view appears only when there are no items and
                // building is not allowed; otherwise the list is shown, even if empty.
                if ((it.list.isNullOrEmpty() && !viewModel.isBuildAlbumAllowed())) {
                    viewBinding.emptyContainer.visibility = View.VISIBLE
                } else {
                    it.list?.let { list -> buildList.addAll(list) }
                    mAdapter!!.notifyDataSetChanged()
                    viewBinding.emptyContainer.visibility = View.GONE
                }
            } else {
                buildList.addAll(it.list)
                mAdapter!!.notifyDataSetChanged()
            }
            // Pre-increment: after page 1 arrives the helper is told that page 2 comes next.
            loadMorePageHelper.updateLoadState(it.is_over, ++page)
        })
    }

    private fun initView() {
        // Fields outlive the view, so a recreated view starts again from an empty list at page 1.
        buildList.clear()
        page = 1
        loadMorePageHelper.reset()
        // isBuildAlbumAllowed is evaluated once here, when the adapter is built.
        mAdapter = AlbumAdapter(context, viewModel.isBuildAlbumAllowed(), false, buildList, clickListener, addListener)
        viewBinding.albumList.adapter = mAdapter
        viewBinding.albumList.layoutManager = LinearLayoutManager(this.activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Bundle.getInt gives 0 when the key is missing.
            type = getInt(PARAMS_TYPE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call at the end of onViewCreated.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because onRefresh changes the list used by the adapter; CHANGE, ADD
     * and DELETE all reload, and other statuses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AlbumStatusHolder) {
        when (event.status) {
            AlbumStatus.CHANGE -> {
                onRefresh()
            }
            AlbumStatus.ADD -> {
                onRefresh()
            }
            AlbumStatus.DELETE -> {
                onRefresh()
            }
            else -> {
            }
        }
    }

    fun onRefresh() {
        // The adapter is not notified here; it redraws when the first page's response arrives.
        page = 1
        buildList.clear()
        loadMorePageHelper.reset()
        viewModel.loadAlbumList("", page, type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        viewModel.loadAlbumList("", page, type)

        loadMorePageHelper.addScrollListener(viewBinding.albumList)
        EventBus.getDefault().register(this)
    }

    override fun onUserVisible() {
    }

    override fun onFirstUserVisible() {
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int): AlbumListFragment {
            val fragment = AlbumListFragment()
            val bundle = Bundle()
            bundle.putInt(PARAMS_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }

        const val TYPE_BUILD: Int = 1
        const val TYPE_FAV: Int = 2
        const val PARAMS_TYPE = "type"

    }
}
