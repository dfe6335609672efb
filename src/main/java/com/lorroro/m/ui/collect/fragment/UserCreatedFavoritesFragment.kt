/*
 * Shows one user's favorite folders as a paged list with load-more, pull-to-refresh and, for some
 * users, a "create" header row. The tap action depends on a flag read from the arguments. With the
 * flag set, a tapped folder is checked and then returned to the hosting activity as an
 * ImCostomInfo result. Without it, the tap opens the folder detail. onViewCreated copies the
 * arguments into the view model, builds the views and adapter, starts observing and then loads.
 * EventBus ReportInfo events can reload the list, remove a folder or rename one.
 */
package com.lorroro.m.ui.collect.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.entity.FromAnalysisInfo
import com.entity.IdeaBookInfo
import com.entity.IdeaBookList
import com.entity.ImCostomInfo
import com.lorroro.adapter.EmptyAdapterStub
import com.lorroro.adapter.ViewBindingProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentRecyclerAndLoadingLayoutBinding
import com.lorroro.m.databinding.ItemCreatedFavoritesHeaderLayoutBinding
import com.lorroro.m.databinding.ItemFavoritesLayoutBinding
import com.lorroro.m.event.ReportInfo
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.collect.adapter.CreatedFavoritesHeaderProvider
import com.lorroro.m.ui.collect.createIdeaBookBinder
import com.lorroro.m.ui.collect.interf.OnCollectCardClickListener
import com.lorroro.m.ui.collect.viewmodel.UserCreatedFavoriteViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * All page state (userId, pageSize, refreshing, page) lives on the view model; this fragment only
 * reads and updates those fields.
 */
class UserCreatedFavoritesFragment : BaseFragment<FragmentRecyclerAndLoadingLayoutBinding>() {

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it outlives view
     * re-creation.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[UserCreatedFavoriteViewModel::class.java]
    }

    private var fromAnalysisInfo = FromAnalysisInfo()

    /**
     * The adapter is lazy, so it is first built in initView, after initData has filled the view
     * model; viewModel.isValidUser is read once at that point and passed to the card binder.
     */
    private val adapter: MultiLoadMoreAdapter<IdeaBookInfo> by lazy {
        MultiLoadMoreAdapter(
            MultiLoadMoreAdapterProvider(
                ViewBindingProvider(
                    { viewGroup: ViewGroup, i: Int ->
                        ItemFavoritesLayoutBinding.inflate(
                            LayoutInflater.from(viewGroup.context),
                            viewGroup,
                            false
                        )
                    }
                ),
                CreatedFavoritesHeaderProvider(),
                null
            ),
            object : MultiLoadMoreDelegate() {
                // Load-more sends the same request as the first load; the observer in
                // bindViewModel appends its result because page is then above 1.
                override fun onLoadMore() {
                    viewModel.loadFavoriteList()
                }
            },
            createIdeaBookBinder(object : OnCollectCardClickListener {
                override fun onIdeaBookClick(ideaBookInfo: IdeaBookInfo) {
                    // refreshing is copied from the IS_IM argument; when true, a tap offers to
                    // send the folder instead of opening it.
                    if (viewModel.refreshing) {
                        // A folder with count 0 cannot be sent; return skips the confirm dialog
                        // below.
                        if (ideaBookInfo.count < 1) {
                            val dialog = AlertDialog.Builder(requireContext(), R.style.HHZAlerDialogStyle)
                                .setTitle(R.string.prompt)
                                .setMessage("不能发送空收藏夹")
                                .setPositiveButton(
                                    R.string.i_know
                                ) { dialog: DialogInterface, _ ->
                                    dialog.dismiss()
                                }
                                .create()
                            dialog.show()
                            return
                        }

                        // Only is_private equal to 1 blocks sending; any other value reaches the
                        // confirm dialog.
                        if (ideaBookInfo.is_private == 1) {
                            AlertDialog.Builder(requireContext(), R.style.HHZAlerDialogStyle)
                                .setTitle(R.string.prompt)
                                .setMessage("不能发送私密收藏夹")
                                .setPositiveButton(
                                    R.string.i_know
                                ) { dialog: DialogInterface, _ ->
                                    dialog.dismiss()
                                }.create().show()
                            return
                        }
                        AlertDialog.Builder(requireContext(), R.style.HHZAlerDialogStyle)
                            .setTitle(R.string.prompt)
                            .setMessage("发送此收藏夹吗?")
                            .setPositiveButton(
                                R.string.send
                            ) { dialog: DialogInterface, _ ->
                                dialog.dismiss()
                                // The chosen folder goes back under the "costomInfo" extra with
                                // RESULT_OK, and finish closes the picker activity.
                                val intent = Intent()
                                val info = ImCostomInfo()
                                info.im = ideaBookInfo.share.im
                                info.type = ImCostomInfo.TYPE_COSTOM_IDEABOOK
                                intent.putExtra("costomInfo", info)
                                requireActivity().setResult(Activity.RESULT_OK, intent)
                                requireActivity().finish()
                            }.setNegativeButton(R.string.cancel
                            ) { dialog: DialogInterface, _ ->
                                dialog.dismiss()
                            }.create().show()
                    } else {
                        // 我的收藏夹列表点击事件处理
                        ideaBookInfo.book_type = viewModel.pageSize
                        RouteNavigator.toIdeaBookDetailOfUser(
                            "",
                            ideaBookInfo,
                            "",
                            "",
                            viewModel.userId,
                            activity,0
                        )
                    }
                }

            }, viewModel.isValidUser
            ),
            { _, _ -> Any() },
            // header binder
            { viewBinding: ViewBinding, emptyStub: EmptyAdapterStub, itemType: Int ->
                if (viewBinding is ItemCreatedFavoritesHeaderLayoutBinding) {
                    viewBinding.headTitle.text = if (viewModel.pageSize == 0) "创建收藏夹" else "创建内容合集"
                }
                viewBinding.root.setOnClickListener {
                    // The click is logged through the GioApi proxy before the create page opens
                    // with the same pageSize.
                    ApiProxyFactory.getProxy(GioApi::class.java)
                        .logButtonClickEventInfoPagename("link", "favorite", "save_page")
                    RouteNavigator.toCreateIdeaBook(null, activity, 1, "collection", FromAnalysisInfo(), viewModel.pageSize)
                }
            },
            { _, _, _ -> },
            // item binder
            { viewBinding: ViewBinding, item: IdeaBookInfo, itemType, list ->
                if (viewBinding is ItemFavoritesLayoutBinding) {
                    // Only the title is set here; the card binder passed above handles the rest of
                    // the card.
                    viewBinding.tvTitle.text = item.name
                }
            },
        )
    }

    private fun bindViewModel() {
        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, so no
        // callback touches a stale binding.
        viewModel.favoriteListLiveData.observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<IdeaBookList> {
            override fun onLoading(message: String, state: Float) {
                super.onLoading(message, state)
                viewBinding.loading.showLoading()
            }

            override fun onFailure(message: String, cause: Throwable) {
                viewBinding.loading.loadingComplete()
                viewBinding.rlRefresh.finishRefresh()
                // The error view only replaces an empty list; a failed load-more keeps the rows
                // already shown, and retry repeats the load.
                if (adapter.itemCount == 0) {
                    viewBinding.loading.showError(getString(R.string.error_msg)) {
                        viewModel.loadFavoriteList()
                    }
                }
            }

            override fun onSuccess(value: IdeaBookList) {
                viewBinding.loading.loadingComplete()
                // page 1 means a first page or a refresh: finish the refresh spinner and replace
                // the rows; any later page is appended.
                if (viewModel.page == 1) {
                    viewBinding.rlRefresh.finishRefresh()
                    // The empty message depends on isValidUser and pageSize; setItems still runs
                    // with the empty list, so old rows are cleared.
                    if (value.idea_book.isEmpty()) {
                        viewBinding.loading.showEmpty(R.mipmap.empty_collect, if (viewModel.isValidUser) {
                            if (viewModel.pageSize == 0) "没有收藏夹哦，快去创建一个吧" else "没有内容合集哦，快去创建一个吧"
                        } else {
                            "Ta还没有收藏过任何内容"
                        }, requireContext().getColor(R.color.color_f5))
                    }
                    adapter.setItems(value.idea_book)
                } else {
                    adapter.addItems(value.idea_book)
                }
                // page is bumped after each success, e.g. 1 becomes 2, so the next successful
                // load-more goes to addItems.
                viewModel.page = viewModel.page + 1
            }
        }))
    }

    // 获取传递进来的参数值
    private fun initData() {
        // Without arguments the view model keeps its defaults; a missing uid becomes "".
        arguments?.let {
            viewModel.userId = it.getString(UID, "")
            viewModel.pageSize = it.getInt(BOOK_TYPE, 0)
            viewModel.refreshing = it.getBoolean(IS_IM, false)
        }
    }

    private fun initView() {
        // The 5dp top padding is also used below to place the loading view under the header row.
        viewBinding.rlRecyclerView.setPadding(0, DisplayUtils.dipToPxSystem(5f), 0, DisplayUtils.dipToPxSystem(50f))
        viewBinding.rlRecyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.rlRecyclerView.adapter = adapter
        // The create header appears only for a valid user who is not sending a folder.
        if (viewModel.isValidUser && !viewModel.refreshing) {
            adapter.setHeaders(listOf(EmptyAdapterStub()))
            // The loading view's states start below the list's top padding and its 64dp "create" row, so on an
            // empty page that row stays visible and tappable.
            (viewBinding.loading.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                viewBinding.rlRecyclerView.paddingTop + DisplayUtils.dipToPxSystem(64f)
        }
        // Pull-to-refresh calls reset; the spinner is stopped by onSuccess on page 1 or by
        // onFailure.
        viewBinding.rlRefresh.setOnRefreshListener {
            viewModel.reset()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first, because initView reads refreshing and isValidUser and builds
        // the adapter.
        initData()
        initView()
        bindViewModel()
        viewModel.loadFavoriteList()
        // Registration happens here and unregistration in onDestroyView, so refreshTab events arrive
        // only while the view and observers exist.
        EventBus.getDefault().register(this)
    }

    /**
     * MAIN delivery keeps adapter and view changes on the UI thread, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTab(info: ReportInfo) {
        // Type 0 reloads, 1 removes the folder whose ideabook_id equals info.timestamp, and 2
        // renames it to info.title; other types do nothing.
        when (info.type) {
            // 刷新列表
            0 -> viewModel.reset()
            // 删除收藏夹
            1 -> {
                adapter.getItems()?.forEachIndexed { index, ideaBookInfo ->
                    if (info.timestamp == ideaBookInfo.ideabook_id) {
                        adapter.removeItemAt(index)
                    }
                }
                val currentList = adapter.getItems()
                // The comparison with true skips the empty view when getItems returns null, and
                // shows it only when the list exists and is empty.
                if (currentList?.isEmpty() == true) {
                    viewBinding.loading.showEmpty(R.mipmap.empty_collect, if (viewModel.isValidUser) {
                        if (viewModel.pageSize == 0) "没有收藏夹哦，快去创建一个吧" else "没有内容合集哦，快去创建一个吧"
                    } else {
                        "Ta还没有收藏过任何内容"
                    }, requireContext().getColor(R.color.color_f5))
                }
            }
            // 修订收藏夹名称
            2 -> {
                adapter.getItems()?.forEachIndexed { index, ideaBookInfo ->
                    if (info.timestamp == ideaBookInfo.ideabook_id) {
                        ideaBookInfo.name = info.title
                        // The item's position is looked up again, and the item is passed as
                        // payload, so only that row is rebound.
                        adapter.notifyItemChanged(adapter.getItemPosition(ideaBookInfo), ideaBookInfo)
                    }
                }
            }
        }
    }

    /**
     * The keys are private, and the getters let other code read the same bundle keys that
     * newInstance writes.
     */
    companion object {
        private val UID = "uid"
        private val BOOK_TYPE = "BOOK_TYPE"
        private val IS_IM = "isIM"
        val bookTypeKey: String
            get() = BOOK_TYPE
        val isImKey: String
            get() = IS_IM
        val uidKey: String
            get() = UID
        @JvmStatic
        fun newInstance(uid: String, bookType: Int, isIm: Boolean = false): UserCreatedFavoritesFragment {
            val fragment = UserCreatedFavoritesFragment()
            val bundle = Bundle()
            bundle.putString(uidKey, uid)
            bundle.putInt(bookTypeKey, bookType)
            bundle.putBoolean(isImKey, isIm)
            fragment.arguments = bundle
            return fragment
        }
    }
}
