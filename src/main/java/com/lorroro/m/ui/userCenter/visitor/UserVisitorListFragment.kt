/*
 * Shows a paged list of users who visited the current user's page, with pull-to-refresh, load-more
 * paging and a follow button on each row. onViewCreated shows the loading view, builds the
 * adapter, requests data, then observes VisitorHistoryViewModel's history LiveData, whose states
 * drive the loading view, the refresh spinner and whether rows are replaced or appended. Follow
 * clicks go to the activity-scoped UserOperationViewModel, whose result LiveData feed back into
 * changeFollowStatus to patch matching rows in place. The adapter field is null until initView
 * runs, so the callbacks here reach it through null-safe calls or an early return.
 */
package com.lorroro.m.ui.userCenter.visitor

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

import com.entity.FansInfoEntity
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.UserFollowEntity
import com.lorroro.account.api.currentUserUid
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.adapter.loadmore.LoadMoreBean
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentUserCentreVisitorListBinding
import com.lorroro.m.databinding.ItemUserCentreVisitorBinding
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.search.user.LoadingFooterBindingProvider
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.FollowUtils
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class UserVisitorListFragment : BaseFragment<FragmentUserCentreVisitorListBinding>(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Scoped to this fragment; its page counter is what onSuccess reads to choose between
     * replacing and appending rows.
     */
    private val viewModel: VisitorHistoryViewModel by viewModels()
    /**
     * Assigned in initView, which onViewCreated calls before bindViewModle registers the observers
     * that use it.
     */
    var adapter: MultiLoadMoreAdapter<HZUserInfo>? = null
    /**
     * A default instance, passed unchanged with every follow and unfollow request made from this
     * list.
     */
    private var fromAnalysisInfo: FromAnalysisInfo = FromAnalysisInfo()
    /**
     * Taken from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity; lazy so requireActivity is only called after attachment.
     */
    private val userOperationViewModel: UserOperationViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            UserOperationViewModel::class.java
        )
    }

    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again on the next onViewCreated.
     */
    @SuppressLint("CheckResult")
    private fun bindViewModle() {
        viewModel.historyLiveData.observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<FansInfoEntity> {

            override fun onLoading(message: String, progress: Float) {
                viewBinding.loadingView.showLoading()
            }

            override fun onSuccess(value: FansInfoEntity) {
                viewBinding.picList.visibility = View.VISIBLE
                viewBinding.loadingView.loadingComplete()
                viewBinding.refreshLayout.isRefreshing = false
                // Page 1 replaces the list so earlier rows are dropped; any other page, e.g. 2,
                // appends its rows after the existing ones.
                if (viewModel.page == 1) {
                    adapter?.setItems(value.rows)
                } else {
                    adapter?.addItems(value.rows)
                }

                // is_over equal to 1 marks the last page and puts the footer into its no-more
                // state, where footInit shows the 30-day note; any other value keeps the loading
                // footer so more can be fetched.
                if (value.is_over == 1) {
                    adapter?.showNoMore()
                } else {
                    adapter?.showLoading()
                }
            }

            // Stops the spinner and shows an empty state whose action logs a button click and
            // opens a full-screen web page built from the current uid.
            override fun onEmpty(message: String) {
                viewBinding.refreshLayout.isRefreshing = false
                viewBinding.loadingView.showEmpty(R.mipmap.icon_visitor_empty, "最近没有住友浏览你的主页", "去提升") {
                    ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickUidType(currentUserUid(), "qutisheng", "link", "designer_home_visitor_list")
                    RouteNavigator.toFullScreenWeb("tab5", AppConstants.getDesignerDataCenterUrl(currentUserUid(), 2), null, 0)
                }
            }

            // Resets the footer to loading, toasts the message and shows a full-screen error whose
            // retry requests with isLoadmore false, the same call as the first load.
            override fun onFailure(message: String, cause: Throwable) {
                viewBinding.refreshLayout.isRefreshing = false
                viewBinding.loadingView.loadingComplete()
                adapter?.showLoading()
                ToastUtil.showToastText(context, message)
                viewBinding.loadingView.showErrorFullScreen(getString(R.string.error_msg)) {
                    requestData(false)
                }
            }
        }))

        // Each result pairs the server response (first) with a second value; both go into a
        // UserFollowEntity so changeFollowStatus can set the new follow state on matching rows.
        userOperationViewModel.followResult
                .observeSafely(viewLifecycleOwner, {
                    ToastUtil.showToastText(activity, "关注成功")
                    viewBinding.loadingView.loadingComplete()
                    changeFollowStatus(UserFollowEntity(it.second, it.first.data.is_follow_new))
                }).onError {
                    userOperationViewModel.postErrorTo(it, userOperationViewModel.errorLiveData)
                    viewBinding.loadingView.loadingComplete()
                }
        // Same handling as follow, except that success shows no toast.
        userOperationViewModel.unFollowResult
                .observeSafely(viewLifecycleOwner, {
                    viewBinding.loadingView.loadingComplete()
                    changeFollowStatus(UserFollowEntity(it.second, it.first.data.is_follow_new))
                }).onError {
                    userOperationViewModel.postErrorTo(it, userOperationViewModel.errorLiveData)
                    viewBinding.loadingView.loadingComplete()
                }

        // Shared reporting point for follow and unfollow errors: toasts the message and hides the
        // overlay.
        userOperationViewModel.errorLiveData.observe(viewLifecycleOwner, {
            ToastUtil.showToastText(activity, it.message)
            viewBinding.loadingView.loadingComplete()
        })
    }

    /**
     * Scans every adapter item and updates each whose uid matches, so a user appearing in several
     * rows has all of them redrawn; TextUtils.equals treats two null uids as equal.
     */
    private fun changeFollowStatus(followEntity: UserFollowEntity?) {
        followEntity?.let { followEntity ->
            val adapter = adapter ?: return
            val infoList = adapter.getItems()
            val size = infoList?.size ?: return
            for (i in 0 until size) {
                if (TextUtils.equals(followEntity.uid, infoList[i].uid)) {
                    // The position comes from the adapter rather than the loop index, so the
                    // notified row is the one the adapter maps to this item.
                    val position = adapter.getItemPosition(infoList[i])
                    // Mutates the shared item object in place, then redraws only that row.
                    infoList[i].is_follow_new = followEntity.followState
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * One listener shared by all rows; the user is read from the view tag set during binding, and
     * a click on a view with no tag does nothing.
     */
    private val attentionClickListener: View.OnClickListener = View.OnClickListener {
        val tag = it.tag as HZUserInfo? ?: return@OnClickListener
        // Unfollowing needs confirmation in a bottom dialog; following is sent at once. Either way
        // the loading overlay stays up until a result or error observer hides it.
        if (FollowUtils.isFollowing(tag)) {//关注状态
            val layoutId = R.layout.dialog_fonfirm_title
            val dialogView = View.inflate(it.context, layoutId, null)
            val dialog: Dialog = DialogUtil.showBottomDialog(it.context, dialogView)
            val tvOne = dialog.findViewById<TextView>(R.id.tv_one)
            val tvTwo = dialog.findViewById<TextView>(R.id.tv_two)
            val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
            tvTitle.text = "不再关注该好友？"
            // Confirm option: closes the dialog, shows the overlay and sends the unfollow request.
            tvOne.setOnClickListener {
                dialog.cancel()
                viewBinding.loadingView.showLoading()
                userOperationViewModel.unFollowPhotoUser(tag.uid, fromAnalysisInfo)
            }
            // The second option only dismisses the dialog.
            tvTwo.setOnClickListener { dialog.cancel() }
            dialog.show()
        } else {
            viewBinding.loadingView.showLoading()
            userOperationViewModel.followPhotoUser(tag.uid, fromAnalysisInfo)
        }
    }

    /**
     * Builds the adapter from the item provider, no header (null) and a loading footer; the
     * delegate's load-more callback requests the next page, the binder fills each visitor row, and
     * footInit maps footer state to visibility.
     */
    private fun createAdapter(): MultiLoadMoreAdapter<HZUserInfo> {
        return MultiLoadMoreAdapter(MultiLoadMoreAdapterProvider(
            createItemAdapterProvider(),
            null,
            LoadingFooterBindingProvider()
        ), object : MultiLoadMoreDelegate() {
            override fun onLoadMore() {
                requestData(true)
            }
        }, { holder, userVisitorEntity, position ->
            when (holder) {
                is ItemUserCentreVisitorBinding -> {
                    BaseHhzImageLoader.loadImage(holder.ivAvatar, userVisitorEntity.avatar)
                    holder.tvNick.setUser(userVisitorEntity, false)
                    // The fans label is visible only when FollowUtils reports that this visitor
                    // follows the current user.
                    holder.tvFans.visibility = if (FollowUtils.isFollowedByUser(userVisitorEntity)) View.VISIBLE else View.GONE
                    FollowUtils.bindAttentionViewWithMode(holder.ivAttention, userVisitorEntity)
                    holder.tvSubTitle.text = userVisitorEntity.lookTime
                    holder.ivAttention.setOnClickListener(attentionClickListener)

                    holder.ivAvatar.setOnClickListener { view ->
                        RouteNavigator.toUserCenter(userVisitorEntity.uid, view.context::class.java.simpleName, null, null, FromAnalysisInfo())
                    }
                    // Rows are recycled, so the tag is reset on every bind and a click always
                    // refers to the user currently shown in that row.
                    holder.ivAttention.tag = userVisitorEntity
                }
                else -> {}
            }
        }, footInit = { holder, commonFooterBean, position ->
            when (holder) {
                is ViewFooterWithLoadingBinding -> {
                    // Text is set on every bind; the state below decides whether it is visible.
                    holder.normalTime.text = "— · 仅保留近 30 天记录 · —"
                    if (commonFooterBean is LoadMoreBean) {
                        when (commonFooterBean.state) {
                            LoadMoreBean.LoadingMoreState.NONE -> {
                                holder.normalTime.visibility = View.GONE
                                holder.loadAnimationView.visibility = View.GONE
                            }
                            LoadMoreBean.LoadingMoreState.LOADING -> {
                                holder.normalTime.visibility = View.GONE
                                holder.loadAnimationView.visibility = View.VISIBLE
                            }
                            LoadMoreBean.LoadingMoreState.NO_MORE -> {
                                holder.normalTime.visibility = View.VISIBLE
                                holder.loadAnimationView.visibility = View.GONE
                            }
                            else -> {
                                holder.normalTime.visibility = View.GONE
                            }
                        }
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * getItemViewType always returns 1 and isViewTypeSupported accepts any type, so every row is
     * inflated as a visitor item.
     */
    private fun createItemAdapterProvider(): IMultiTypeViewBindingProvider<HZUserInfo> {
        return object : IMultiTypeViewBindingProvider<HZUserInfo> {
            override fun isViewTypeSupported(viewType: Int): Boolean {
                return true
            }

            override fun getItemViewType(bean: HZUserInfo): Int {
                return 1
            }

            override fun createViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
                return ItemUserCentreVisitorBinding.inflate(LayoutInflater.from(requireContext()), parent, false)
            }

            override fun createViewHolder(viewType: Int, viewBinding: ViewBinding): MultiViewBindingViewHolder {
                return MultiViewBindingViewHolder(viewBinding)
            }
        }
    }

    /**
     * Must run before requestData and bindViewModle, since both the result callbacks and load-more
     * rely on the adapter created here.
     */
    private fun initView() {
        viewBinding.headerBinding.mainTitleText.text = "主页访客"
        viewBinding.refreshLayout.setOnRefreshListener(this)
        viewBinding.refreshLayout.setColorSchemeResources(R.color.main_blue_color)

        adapter = createAdapter()
        viewBinding.picList.adapter = adapter
    }

    /**
     * true asks the view model for the next page, false for the first load; the result arrives
     * through historyLiveData.
     */
    private fun requestData(isLoadmore: Boolean) {
        viewModel.loadVisitorHistory(isLoadmore)
    }

    /**
     * A swipe reloads with isLoadmore false; onSuccess, onEmpty or onFailure then stops the
     * spinner.
     */
    override fun onRefresh() {
        viewModel.loadVisitorHistory(false)
    }

    companion object {
        fun newInstance(): UserVisitorListFragment {
            return UserVisitorListFragment()
        }
    }

    /**
     * The request is sent before the observers are registered; LiveData delivers its latest value
     * when an observer starts, so a result posted in between is still shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.loadingView.showLoading()
        initView()
        requestData(false)
        bindViewModle()
    }
}
