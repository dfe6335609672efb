/*
 * Shows the user results of a search as a paged list with five filter tabs, and lets the viewer
 * follow, unfollow or open each user. Requests go through SearchUserViewModel.loadUserList, and
 * its userList result lands in checkData, which fills the adapter and advances mPage for the
 * load-more helper. Keyword changes come from the activity-scoped SearchResultViewModel. Follow
 * results from the activity-scoped UserOperationViewModel update the matching row through
 * changeFollowStatus. netRequestTag and refreshTag track whether a request is still owed when the
 * tab becomes visible, so setUserVisibleHint and setNewKeyword must be read together.
 */
package com.lorroro.m.ui.search.user

import com.lorroro.m.vmmaping.applyFollowToUserInfo
import com.lorroro.m.vmmaping.toFollowEntity
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.FromAnalysisInfo
import com.entity.Rows
import com.entity.SearchUserInfo
import com.entity.UserFollowEntity
import com.hjq.gson.factory.GsonFactory
import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.exception.HHZToastException
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.AdapterSearchUserBinding
import com.lorroro.m.databinding.DialogFonfirmTitleBinding
import com.lorroro.m.databinding.FragmentSearchUserBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.search.interf.OnClickUserListener
import com.lorroro.m.ui.search.viewmodel.SearchResultViewModel
import com.lorroro.m.ui.search.viewmodel.SearchUserViewModel
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.FollowUtils
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.vmmaping.DataChangeBinder
import com.lorroro.m.vmmaping.UserFollowEntity2
import com.lorroro.m.widget.HhzLoadMorePageHelper

/**
 * @描述 搜索界面 -- 用户标签使用的 fragment
 */
class SearchUserFragment : BaseFragment<FragmentSearchUserBinding>() {
    companion object {

        const val ARG_COUNT = "keyword"
        const val ARG_type = "user_type"
        const val ARG_FROM = "from"
        const val ARG_RID = "requestId"

        /**
         * Packs the keyword, type, source, request id and tab into the arguments under the keys
         * onViewCreated reads back; the result is never null despite the nullable return type.
         */
        fun newInstance(keyword: String?, type: Int, from: String?, tab: Int, requestId: String?): SearchUserFragment? {
            return SearchUserFragment().apply {
                val bundle = Bundle()
                bundle.putString(ARG_COUNT, keyword)
                bundle.putInt(ARG_type, type)
                bundle.putString(ARG_FROM, from)
                bundle.putString(ARG_RID, requestId)
                bundle.putInt("tab", tab)
                arguments = bundle
            }
        }
    }

    /**
     * Set by setNewKeyword when a new keyword arrives while the tab is hidden; the next visible
     * call to setUserVisibleHint then runs refresh and clears it.
     */
    private var refreshTag = false

    private var fromType = ""
    private var keyword = ""

    private var type: Int = 0

    /**
     * Next page to request: set to 1 before a fresh search and raised by checkData only after a
     * page of rows arrives, so after the first page it is 2.
     */
    private var mPage: Int = 1
    private var mPageSize: Int = 10
    private var tab: Int = 0

    private var newTab: String? = null

    private var fromAnalysisInfo: FromAnalysisInfo? = null
    /**
     * True until the first request is sent; updateSearchType clears it, and initViews already
     * reaches updateSearchType in onViewCreated through changeUserType(-1).
     */
    private var netRequestTag = true

    private val searchUserViewModel: SearchUserViewModel by lazy {
        ViewModelProvider(this).get(SearchUserViewModel::class.java)
    }

    /**
     * Scoped to the activity, so the follow results and errors observed below are shared with
     * anything else that uses the same activity.
     */
    private val userOperationViewModel: UserOperationViewModel by lazy {
        ViewModelProvider(requireActivity()).get(UserOperationViewModel::class.java)
    }

    private val searchResultViewModel: SearchResultViewModel? by lazy {
        activity?.let {
            ViewModelProvider(it).get(SearchResultViewModel::class.java)
        }
    }

    /**
     * Has a per-item binding lambda and a payload binder, so notifyItemChanged with a payload, as
     * in changeFollowStatus, redraws only the follow button. keyword is passed to createBindUIFun
     * with the value it has when the adapter is first accessed.
     */
    private val adapter: MultiViewBindingAdapter<SearchUserInfo> by lazy {
        MultiViewBindingAdapter(
            SearchUserProviderFactory.createProvider(createSearchUserBindingFun()),
            createBindUIFun(keyword, onClickUserListener),
            { searchUserInfo ->
                val viewBinding = this
                // Binds the row's follow state to a DataChangeBinder; when it reports a
                // UserFollowEntity2, the user info is updated in place and this row's follow
                // button is redrawn.
                DataChangeBinder().apply {
                    bind(searchUserInfo.user_info.toFollowEntity())
                    setCallback { follow ->
                        if (follow is UserFollowEntity2) {
                            searchUserInfo.user_info.applyFollowToUserInfo(follow)
                            (viewBinding as? AdapterSearchUserBinding)?.let { b ->
                                FollowUtils.bindAttentionViewSimple(b.attentionView, searchUserInfo.user_info)
                            }
                        }
                    }
                }
            },
            payloadBinder = { item, _, _ ->
                (this as? AdapterSearchUserBinding)?.let {
                    FollowUtils.bindAttentionViewSimple(it.attentionView, item.user_info)
                }
            })
    }

    /**
     * Calls loadUserList with the page number the helper supplies, starting from mPage's value at
     * first access; checkData passes it the next page and is_over through updateLoadState.
     */
    private val loadMorePageHelper: HhzLoadMorePageHelper<Int> by lazy {
        HhzLoadMorePageHelper({
            searchUserViewModel.loadUserList(keyword, it, type, fromType, newTab, mPageSize)
        }, mPage)
    }

    /**
     * 搜索界面的用户列表页操作的监听
     */
    private val onClickUserListener = object : OnClickUserListener {
        // An already followed user gets a bottom dialog first, where tvOne unfollows and tvTwo
        // only closes it; any other user is followed at once. The list changes only when
        // followResult or unFollowResult delivers the outcome.
        override fun onUserClick(userInfo: SearchUserInfo) {
            if (FollowUtils.isFollowing(userInfo.user_info)) {
                val bindingInner = DialogFonfirmTitleBinding.inflate(LayoutInflater.from(context), null, false)
                val dialog = DialogUtil.showBottomDialog(context, bindingInner.root)
                bindingInner.tvTitle.text = "不再关注该好友？"
                bindingInner.tvOne.setOnClickListener {
                    dialog.cancel()
                    userOperationViewModel.unFollowPhotoUser(userInfo.user_info.uid, fromAnalysisInfo)
                }
                bindingInner.tvTwo.setOnClickListener {
                    dialog.cancel()
                }
                dialog.show()
            } else {
                userOperationViewModel.followPhotoUser(userInfo.user_info.uid, fromAnalysisInfo)
            }
        }

        override fun onUserItemClick(userInfo: SearchUserInfo, position: Int) {
            // The item's statSign is written into the shared fromAnalysisInfo before navigation,
            // so the user center receives it; a null statSign becomes an empty string.
            fromAnalysisInfo?.act_params?.put("statSign", userInfo.statSign ?: "")
            fromAnalysisInfo?.statSign = userInfo.statSign ?: ""
            RouteNavigator.toUserCenter(userInfo.user_info.uid, "searchResultUser", null, null, fromAnalysisInfo)
            AnalysisProxyFactory.getProxy(AnalysisAPI::class.java)
                .reportSearchResultClickStat("user", keyword, userInfo.user_info.uid, "user", position, GsonFactory.getSingletonGson().toJson(userInfo.stat_info))
            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectIndexEvent("searchresultusers_contents", userInfo.user_info.uid, "user", position)

            // A user info type of "2" also logs a separate tracker message.
            if (TextUtils.equals(userInfo.user_info.type, "2")) {
                EventTracker.logMessage("SearchResultUser")
            }
        }
    }

    private fun bindViewModel() {
        // The result path and the error path both end the loading state. Rows go to checkData,
        // which replaces, appends or shows the empty view; an error instead calls refresh on the
        // load-more helper.
        searchUserViewModel.userList.observe(viewLifecycleOwner) {
            viewBinding.loadingView.loadingComplete()
            checkData(it)
        }
        searchUserViewModel.error.observe(viewLifecycleOwner) {
            viewBinding.loadingView.loadingComplete()
            loadMorePageHelper.refresh()
        }
        searchResultViewModel?.apply {
            // Each value emitted by total is used as the type filter and triggers a reload from
            // page 1 through updateSearchType.
            total.observe(viewLifecycleOwner) {
                updateSearchType(it)
            }
            message.observe(viewLifecycleOwner) {
                // Stores the message in the view model's keyword field, the same field that
                // setNewKeyword and onViewCreated fill with a request id.
                searchUserViewModel.keyword = it ?: ""
            }
            newKeyword.observe(viewLifecycleOwner) {
                setNewKeyword(it.newKeyword, it.type, it.requestId)
            }
        }

        userOperationViewModel.errorLiveData.observe(viewLifecycleOwner) {
            if (it is HHZToastException) {
                ToastUtil.showToastText(requireContext(), it.message)
            }
        }

        // The toast is shown before the row is updated. The UserFollowEntity is built from the
        // pair's second element and the response's is_follow_new. Errors are routed to
        // errorLiveData, which shows only HHZToastException messages.
        userOperationViewModel.followResult.observeSafely(viewLifecycleOwner) {
            ToastUtil.showToastText(activity, "关注成功")
            changeFollowStatus(UserFollowEntity(it.second, it.first.data.is_follow_new))
        }.onError { userOperationViewModel.postErrorTo(it, userOperationViewModel.errorLiveData) }

        userOperationViewModel.unFollowResult.observeSafely(viewLifecycleOwner) {
            changeFollowStatus(UserFollowEntity(it.second, it.first.data.is_follow_new))
        }.onError { userOperationViewModel.postErrorTo(it, userOperationViewModel.errorLiveData) }

    }

    /**
     * Maps tabs to type codes: -1 all, 0 common, 2 designer, 1 brand, 3 company. Only the matching
     * tab is selected, then the list reloads from page 1.
     */
    private fun changeUserType(type: Int) {
        viewBinding.tvTypeUserAll.isSelected = type == -1
        viewBinding.tvTypeUserCommon.isSelected = type == 0
        viewBinding.tvTypeUserDesigner.isSelected = type == 2
        viewBinding.tvTypeUserBrand.isSelected = type == 1
        viewBinding.tvTypeUserCompany.isSelected = type == 3
        updateSearchType(type)
    }

    /**
     * On page 1, an empty result shows the feedback empty view and clears the list, and non-empty
     * rows replace the list; later pages are appended. In both non-empty cases mPage moves on, and
     * an is_over of 1 adds an end footer.
     */
    private fun checkData(rows: Rows<SearchUserInfo>) {
        if (mPage == 1) {
            if (rows.rows.isEmpty()) {
                val string = SpannableString("没搜到你想看的内容？点这里告诉我们")
                // Colors the characters at indices 11 and 12, the tappable part of the prompt, in
                // the main blue.
                string.setSpan(
                    ForegroundColorSpan(
                        requireContext().resources.getColor(R.color.main_blue_color)
                    ), 11, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                viewBinding.loadingView.showEmpty(R.mipmap.empty_search, string) {
                    // Type 0 reports "user" and 2 reports "designer"; every other type, including
                    // -1 for all, reports "brand". Feedback opens afterwards in every case.
                    when (type) {
                        0 -> {
                            AnalysisProxyFactory.getProxy(AnalysisAPI::class.java)
                                .clickSearchNull(keyword, "user")
                        }
                        2 -> {
                            AnalysisProxyFactory.getProxy(AnalysisAPI::class.java)
                                .clickSearchNull(keyword, "designer")
                        }
                        else -> {
                            AnalysisProxyFactory.getProxy(AnalysisAPI::class.java)
                                .clickSearchNull(keyword, "brand")
                        }
                    }
                    RouteNavigator.toFeedback("searchResultUser", 0)
                }
                adapter.setItems(null)
            } else {
                adapter.setItems(rows.rows)
                mPage++
                loadMorePageHelper.updateLoadState(rows.is_over, mPage)
                if (rows.is_over == 1) {
                    adapter.setFooters(mutableListOf(EmptyAdapterMarker()))
                }
            }
        } else {
            adapter.addItems(rows.rows)
            mPage++
            loadMorePageHelper.updateLoadState(rows.is_over, mPage)
            if (rows.is_over == 1) {
                adapter.setFooters(mutableListOf(EmptyAdapterMarker()))
            }
        }
    }

    /**
     * Selects the all tab at start, which also sends the first request and overrides any type read
     * from the arguments.
     */
    private fun initViews() {
        changeUserType(-1)

        viewBinding.tvTypeUserAll.setOnClickListener { changeUserType(-1) }
        viewBinding.tvTypeUserCommon.setOnClickListener { changeUserType(0) }
        viewBinding.tvTypeUserDesigner.setOnClickListener { changeUserType(2) }
        viewBinding.tvTypeUserBrand.setOnClickListener { changeUserType(1) }
        viewBinding.tvTypeUserCompany.setOnClickListener { changeUserType(3) }
    }

    /**
     * Resets the filter to all for the new keyword. When the tab is visible, changeUserType
     * reloads at once. Otherwise only the tab selection changes, and refreshTag defers the reload
     * to setUserVisibleHint while the loading view stays up.
     */
    private fun setNewKeyword(newKeyword: String?, type: String?, requestId: String?) {
        this.keyword = newKeyword ?: ""
        this.fromType = type ?: ""

        viewBinding.loadingView.showLoading()

        searchUserViewModel.keyword = requestId ?: ""

        this.type = -1
        if (userVisibleHint) {
            changeUserType(-1)
        } else {
            viewBinding.tvTypeUserAll.isSelected = true
            listOf(viewBinding.tvTypeUserCommon, viewBinding.tvTypeUserDesigner, viewBinding.tvTypeUserBrand, viewBinding.tvTypeUserCompany).forEach { it.isSelected = false }
            refreshTag = true
        }
    }

    /**
     * Arguments must be read before initViews, because changeUserType(-1) sends the first request
     * with keyword and fromType. bindViewModel then attaches the observers that receive its
     * result.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            keyword = it.getString(ARG_COUNT, "")
            type = it.getInt(ARG_type)
            fromType = it.getString(ARG_FROM, "")
            tab = it.getInt("tab", 0)
            searchUserViewModel.keyword = it.getString(ARG_RID) ?: ""
        }

        fromAnalysisInfo = FromAnalysisInfo()
        fromAnalysisInfo!!.act_from = "search_user_card"
        fromAnalysisInfo!!.act_params.put("tag", keyword)
        loadMorePageHelper.addScrollListener(viewBinding.list)
        viewBinding.list.layoutManager = LinearLayoutManager(context)
        viewBinding.list.adapter = adapter
        viewBinding.loadingView.isEnabledNestedScrolling(true)
        viewBinding.loadingView.showLoading()

        initViews()
        bindViewModel()
    }

    /**
     * Starts a new search for the given type: clears the rows, sets mPage to 1, resets the
     * load-more helper and requests page 1. The tab selection is left as callers set it.
     */
    private fun updateSearchType(type: Int) {
        adapter.setItems(null)
        mPage = 1
        this.type = type

        viewBinding.loadingView.showLoading()
        loadMorePageHelper.reset()
        searchUserViewModel.loadUserList(keyword, mPage, type, fromType, newTab, mPageSize)
        netRequestTag = false
    }

    /**
     * Reloads from page 1 with a new keyword and source but keeps the current type, and clears
     * act_params so only the new tag remains. Unlike updateSearchType, it neither shows the
     * loading view nor clears netRequestTag.
     */
    fun refresh(key: String, from: String) {
        adapter.setItems(null)
        keyword = key
        fromAnalysisInfo?.act_params?.clear()
        fromAnalysisInfo?.act_params?.put("tag", keyword)
        mPage = 1
        loadMorePageHelper.reset()
        fromType = from
        
        searchUserViewModel.loadUserList(this.keyword, this.mPage, this.type, fromType, newTab, mPageSize)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // On becoming visible the list is redrawn. A request is sent if none has been sent yet;
        // otherwise a refresh left pending by setNewKeyword runs once.
        if (isVisibleToUser) {
            adapter.notifyDataSetChanged()
            if (netRequestTag) {
                searchUserViewModel.loadUserList(keyword, mPage, type, fromType, newTab, mPageSize)
                netRequestTag = false
            } else {
                if (refreshTag) {
                    refresh(keyword, fromType)
                    refreshTag = false
                }
            }
        }
    }

    /**
     * 关注或取消关注成功以后，更新列表中对应用户的关注状态
     */
    fun changeFollowStatus(userFollowEntity: UserFollowEntity?) {
        if (userFollowEntity == null) return
        adapter.getItems()?.apply {
            for (i in this.indices) {
                // Only the first row with the same uid is updated; a uid not in the list, or a
                // null entity, changes nothing. Passing the item as payload makes the adapter's
                // payloadBinder redraw just the follow button.
                if (TextUtils.equals(userFollowEntity.uid, this[i].user_info.uid)) {
                    this[i].user_info.is_follow_new = userFollowEntity.followState
                    adapter.notifyItemChanged(i, this[i])
                    break
                }
            }
        }
    }
}
