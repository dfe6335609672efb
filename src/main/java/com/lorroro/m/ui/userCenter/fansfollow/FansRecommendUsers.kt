/*
 * Shows a paged, pull-to-refresh list of recommended users, each row with avatar, name, tag chips,
 * a liked count and a follow button. onViewCreated sets up the list, subscribes to the list view
 * model and the activity-scoped follow view model, then starts the first load. Each list result
 * either replaces or appends rows depending on page, then advances page and tells both the adapter
 * footer and the scroll helper whether more pages exist. Follow and unfollow results come back
 * through changeFollowStatus, which updates the matching row in place.
 */
package com.lorroro.m.ui.userCenter.fansfollow

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.UserFollowEntity
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.adapter.ViewBindingProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.formatCount
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.base.FooterViewProvider
import com.lorroro.m.databinding.FragmentFansBinding
import com.lorroro.m.databinding.ItemFansRecommUsersBinding
import com.lorroro.m.databinding.ItemUserTagsBinding
import com.lorroro.m.decorationTask.inheritStatSign
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.userCenter.model.viewmodle.AttentionAndFansViewModle
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.FollowUtils
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.vmmaping.DataChangeBinder
import com.lorroro.m.vmmaping.toFollowEntity
import com.lorroro.m.vmmaping.applyFollowToUserInfo
import com.lorroro.m.vmmaping.UserFollowEntity2
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class FansRecommendUsers : BaseFragment<FragmentFansBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Scoped to this fragment, so list data survives configuration changes but is not shared with
     * other screens.
     */
    private val userListViewModel: AttentionAndFansViewModle by lazy {
        ViewModelProvider(this).get(AttentionAndFansViewModle::class.java)
    }

    /**
     * Scoped to the hosting activity, so follow results can be shared with other fragments in the
     * same activity.
     */
    private val userOperationViewModel: UserOperationViewModel by lazy {
        ViewModelProvider(requireActivity()).get(UserOperationViewModel::class.java)
    }

    private val loadMorePageHelper by lazy {
        // Gets a loader lambda that reads page when it runs, plus the page value at creation;
        // updateLoadState and reset keep the helper in step after that.
        HhzLoadMorePageHelper<Int>({ userListViewModel.loadRecommendUsers(page) }, page)
    }

    /**
     * Shared mutable analysis context: each list result and each follow click overwrite statSign
     * before it is passed to follow, unfollow and profile navigation.
     */
    var fromAnalysisInfo = FromAnalysisInfo().apply { act_from = "Recommend_followList" }

    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh and goes up by one after
     * every list result, so page 1 means the next result replaces the whole list.
     */
    var page = 1

    /**
     * Built lazily the first time initView touches it. Rows use a single binding type, with no
     * header provider and a footer provider that shows the load-more state.
     */
    private val mAdapter by lazy {
        MultiLoadMoreAdapter(
            MultiLoadMoreAdapterProvider(
                ViewBindingProvider<HZUserInfo, ItemFansRecommUsersBinding> { parent, _ ->
                    ItemFansRecommUsersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                },
                null,
                FooterViewProvider()
            ),
            object : MultiLoadMoreDelegate() {
                override fun onLoadMore() {
                    // Requests the current page, which already points one past the last page
                    // loaded.
                    userListViewModel.loadRecommendUsers(page)
                }
            },
            { viewBinding, item, position ->
                when (viewBinding) {
                    is ItemFansRecommUsersBinding -> {
                        // Stores the item on the row view so it can be read back from the view
                        // later.
                        viewBinding.root.setTag(R.id.tag_item, item)
                        item.statSign?.let { AnalysisReporter.reportViewClick(it, viewBinding.root) }
                        if (!item.avatar.isNullOrEmpty()) {
                            BaseHhzImageLoader.loadImage(viewBinding.ivAvatar, item.avatar)
                        }
                        viewBinding.tvName.setUser(item, false)
                        viewBinding.ivAttention.setTag(R.id.tag_userinfo, item)
                        FollowUtils.bindAttentionViewWithMode(viewBinding.ivAttention, item)

                        // Rows are recycled, so the previous item's tag chips must be cleared
                        // before this item's labels are added.
                        viewBinding.linTags.removeAllViews()
                        item.labels?.forEachIndexed { index, tagStr ->
                            val tagBinding =
                                ItemUserTagsBinding.inflate(LayoutInflater.from(viewBinding.root.context), null, false)
                            tagBinding.tvTag.text = tagStr
                            // Only the first label is drawn as selected.
                            tagBinding.tvTag.isSelected = index == 0
                            // One dip in pixels. The right margin is four of these, for example 4
                            // px at density 1 or 12 px at density 3.
                            val margin = DisplayUtils.dipToPxSystem(1f)
                            val params = RadioGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                                setMargins(0, 0, margin * 4, 0)
                            }
                            viewBinding.linTags.addView(tagBinding.root, params)
                        }

                        viewBinding.tvBeLiked.text =
                            Html.fromHtml("被 <font color='#36B3B5'>${formatCount(item.be_like_num)}</font> 住友喜爱")

                        // The shared listener reads the user from the tag_userinfo tag set above,
                        // so one listener instance serves every row.
                        viewBinding.ivAttention.setOnClickListener(addAttentionClickListener)
                        viewBinding.root.setOnClickListener {
                            // Reports using the row's tag_type tag when it is present and a
                            // placeholder string otherwise; nothing in this file sets tag_type.
                            AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                                .reportBefollowedToUser(
                                    item.uid,
                                    if (it.getTag(R.id.tag_type) == null) "空" else it.getTag(R.id.tag_type) as String
                                )
                            RouteNavigator.toUserCenter(
                                item.uid,
                                it.context.javaClass.simpleName,
                                null,
                                null,
                                fromAnalysisInfo.inheritStatSign(item)
                            )
                        }
                    }

                    else -> Unit
                }
            },
            { viewBinding, item ->
                val mForm = DataChangeBinder()
                // Each row gets its own DataChangeBinder bound to the item's follow entity. When a
                // UserFollowEntity2 change arrives, the binder writes the new state back into the
                // item and redraws only the follow button.
                mForm.bind(item.toFollowEntity())
                mForm.setCallback {
                    if (it is UserFollowEntity2) {
                        item.applyFollowToUserInfo(it)
                        when (viewBinding) {
                            is ItemFansRecommUsersBinding -> {
                                FollowUtils.bindAttentionViewWithMode(viewBinding.ivAttention, item)
                            }
                        }
                    }
                }
                mForm
            }
        )
    }

    val addAttentionClickListener = View.OnClickListener {
        // Clicks on views that carry no HZUserInfo tag are ignored.
        val userInfo = it.getTag(R.id.tag_userinfo) as? HZUserInfo ?: return@OnClickListener
        fromAnalysisInfo.statSign = userInfo.statSign
        // A user who is already followed gets a bottom confirm dialog before unfollowing; any
        // other user is followed at once, with no dialog.
        if (FollowUtils.isFollowing(userInfo)) {
            val dialogV = View.inflate(it.context, R.layout.dialog_fonfirm_title, null)
            val dialog = DialogUtil.showBottomDialog(it.context, dialogV)

            val tvOne = dialog.findViewById<TextView>(R.id.tv_one)
            val tvTwo = dialog.findViewById<TextView>(R.id.tv_two)
            dialog.findViewById<TextView>(R.id.tv_title).text = "不再关注该好友？"
            tvOne.setOnClickListener { view ->
                dialog.cancel()
                // The dialog is closed first, then unfollow is requested; the outcome arrives
                // through unFollowResult.
                userOperationViewModel.unFollowPhotoUser(userInfo.uid, fromAnalysisInfo)
            }
            tvTwo.setOnClickListener { view -> dialog.cancel() }
            dialog.show()
        } else {
            userOperationViewModel.followPhotoUser(userInfo.uid, fromAnalysisInfo)
        }

    }

    @SuppressLint("CheckResult")
    fun bindViewModel() {
        // The list observer ends both the refresh spinner and the loading view, whichever of them
        // started the request.
        userListViewModel.userListLiveData.observe(viewLifecycleOwner) {
            viewBinding.rlRefresh.isRefreshing = false
            fromAnalysisInfo.statSign = it.statSign
            viewBinding.loadingView.loadingComplete()
            // Example: after a refresh page is 1, so the result replaces the rows and page becomes
            // 2. The next result is then appended, and page becomes 3.
            if (page == 1) {
                mAdapter.setItems(it.list)
            } else {
                mAdapter.addItems(it.list)
            }
            page++
            if (it.is_over == 1) {
                mAdapter.showNoMore()
            } else {
                mAdapter.showLoading()
            }
            loadMorePageHelper.updateLoadState(it.is_over, page)
        }
        userListViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // A full-screen error appears only when no rows are shown, and its retry uses the
            // current page. If rows are already loaded, the error is not shown here.
            if (mAdapter.itemCount == 0) {
                viewBinding.rlRefresh.isRefreshing = false
                viewBinding.loadingView.showError(getString(R.string.error_msg)) {
                    userListViewModel.loadRecommendUsers(page)
                }
            }
        }

        // The pair's second value becomes the entity's uid, and the response's is_follow_new
        // becomes its follow state.
        userOperationViewModel.followResult.observeSafely(viewLifecycleOwner) {
            ToastUtil.showToastText(activity, "关注成功")
            changeFollowStatus(UserFollowEntity(it.second, it.first.data.is_follow_new))

        }.onError {
            // Follow failures are passed to the view model's errorLiveData rather than handled
            // here.
            userOperationViewModel.postErrorTo(it, userOperationViewModel.errorLiveData)
        }

        userOperationViewModel.unFollowResult.observeSafely(viewLifecycleOwner) {
            changeFollowStatus(UserFollowEntity(it.second, it.first.data.is_follow_new))
        }.onError {
            userOperationViewModel.postErrorTo(it, userOperationViewModel.errorLiveData)
        }
    }

    private fun changeFollowStatus(entity: UserFollowEntity?) {
        // A null entity is ignored.
        if (entity == null) return

        // Linear scan by uid. Only the first matching row is updated and redrawn before the method
        // returns; if nothing matches, the list is left unchanged.
        mAdapter.getItems()?.forEach {
            if (TextUtils.equals(entity.uid, it.uid)) {
                val index = mAdapter.getItemPosition(it)
                it.is_follow_new = entity.followState
                mAdapter.notifyItemChanged(index)
                return
            }
        }
    }


    fun initView() {
        viewBinding.apply {
            rlRefresh.setOnRefreshListener(this@FansRecommendUsers)
            rlRefresh.setColorSchemeResources(R.color.main_blue_color)
            // The list scrolls vertically, with the adapter attached before the layout manager.
            val linearLayoutManager = WrapContentLinearLayoutManager(activity)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            listPic.adapter = mAdapter
            listPic.layoutManager = linearLayoutManager
            loadingView.showLoading()
            // The helper watches scrolling on the list to decide when to fetch the next page.
            loadMorePageHelper.addScrollListener(listPic)
        }
    }

    override fun onRefresh() {
        // The helper and page are reset before the request, so both the loader and the replace
        // branch of the list observer see page 1.
        loadMorePageHelper.reset()
        page = 1
        userListViewModel.loadRecommendUsers(page)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView and bindViewModel run before onRefresh, so the adapter exists and the observers
        // are registered before the first result can arrive.
        initView()
        bindViewModel()
        onRefresh()
    }


    companion object {

        /**
         * Puts pre_page into the fragment arguments under the key "pre_page".
         */
        fun newInstance(pre_page: String?): FansRecommendUsers {
            val fragment = FansRecommendUsers()
            val args = Bundle()
            args.putString("pre_page", pre_page)
            fragment.arguments = args
            return fragment
        }
    }


}
