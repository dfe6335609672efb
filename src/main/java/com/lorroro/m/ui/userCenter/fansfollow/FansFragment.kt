/*
 * Shows a paged, pull-to-refresh list of the users a given user follows, or of that user's fans,
 * depending on the isFollow argument. onCreate reads the arguments and builds the analytics
 * source. onViewCreated registers the LiveData observers and starts the first load, and onResume
 * attaches the adapter and scroll paging. Each page response either replaces the list (when lastId
 * is empty) or appends to it, moves lastId forward, and keeps loading until there are 15 items or
 * the last page arrives. Follow and unfollow taps go through UserOperationViewModel, and its
 * results update the matching row in place.
 */
package com.lorroro.m.ui.userCenter.fansfollow

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.UserFollowEntity
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.account.api.currentUserType
import com.lorroro.account.api.isCurrentUser
import com.lorroro.account.core.type.UserType
import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.adapter.EmptyAdapterStub
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentFansBinding
import com.lorroro.m.databinding.ItemFansBinding
import com.lorroro.m.event.FollowStateEvent
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.userCenter.model.viewmodle.AttentionAndFansViewModle
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.FollowUtils
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.vmmaping.DataChangeBinder
import com.lorroro.m.vmmaping.toFollowEntity
import com.lorroro.m.vmmaping.applyFollowToUserInfo
import com.lorroro.m.vmmaping.UserFollowEntity2
import com.lorroro.m.widget.HhzLoadMorePageHelper
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList

class FansFragment
    : BaseFragment<FragmentFansBinding>(), SwipeRefreshLayout.OnRefreshListener {

    // Parcelable from the arguments, the owner of the list; null when no user was passed.
    private var userInfo: HZUserInfo? = null
    private var isFollow = false
    private var isMe = false
    private var isFromUsercenter = false
    private var isFromUserManager = false
    // Passed to bindFansUIFun; nothing here changes it from 0.
    private var mHeaderCount: Int = 0
    // Number of new fans from the first fans-mode page; in fans mode a blank separator row sits at
    // this index.
    internal var recentFollow: Int = 0

    // Scoped to the activity when there is one, so its LiveData may carry responses for either
    // list mode; each observer below acts only on its own mode.
    private val userListViewModel: AttentionAndFansViewModle by lazy {
        val owner = activity ?: this
        ViewModelProvider(owner).get(AttentionAndFansViewModle::class.java)
    }

    private val showErrorObs: PublishSubject<Throwable> =
        ErrorUtils.createErrorSubject(bindToLifecycle(), activity)

    private val userOperationViewModel: UserOperationViewModel by lazy {
        ViewModelProvider(requireActivity()).get(UserOperationViewModel::class.java)
    }

    // lastId is read once, when the helper is first used; onRefresh calls reset() on it first, at
    // which point lastId is still empty.
    private val loadMorePageHelper by lazy {
        HhzLoadMorePageHelper({ userListViewModel.loadUsers(it, isFollow) }, lastId)
    }

    // bindFansUIFun gets isFollow, mHeaderCount and recentFollow as values at first use of the
    // adapter, while the header lambda below reads recentFollow again on every call.
    private val fansAdapter: MultiViewBindingAdapter<HZUserInfo> by lazy {
        MultiViewBindingAdapter(
            FansAdapterFactory.createAdapter(createFansViewBindingFun(), isFollow),
            bindFansUIFun(isFollow, mHeaderCount, recentFollow, fromAnalysisInfo, addAttentionClickListener),
            { item ->
                val binding = this
                // One binder per bound item. It only gets data and a callback when the row is an
                // ItemFansBinding; other row types get an unbound binder.
                val binder2 = DataChangeBinder()
                if (binding is ItemFansBinding) {
                    binder2.bind(item.toFollowEntity())
                    // When the follow entity changes, the new state is copied back into the
                    // HZUserInfo and only the follow button is redrawn, not the whole row.
                    binder2.setCallback {
                        if (it is UserFollowEntity2) {
                            item.applyFollowToUserInfo(it)

                            FollowUtils.bindAttentionViewSimple(binding.ivAttention, item)
                        }
                    }
                }
                binder2
            },
            { head, position ->
                bindFansItem(recentFollow, this, head, position)
            },
            { _, _ ->
            }
        )
    }

    private var fromAnalysisInfo = FromAnalysisInfo()
    private var lastId: String = ""

    // The row stores its HZUserInfo under R.id.tag_userinfo; a click on a view without that tag
    // does nothing.
    val addAttentionClickListener = View.OnClickListener { v ->
        (v.getTag(R.id.tag_userinfo) as HZUserInfo?)?.let { userInfo ->
            if (FollowUtils.isFollowing(userInfo)) {
                val contentView: View = View.inflate(v.context, R.layout.dialog_fonfirm_title, null)
                val dialog: Dialog = DialogUtil.showBottomDialog(v.context, contentView)
                val tv_one = dialog.findViewById<TextView>(R.id.tv_one)
                val tv_two = dialog.findViewById<TextView>(R.id.tv_two)
                dialog.findViewById<TextView>(R.id.tv_title).apply {
                    text = "不再关注该好友？"
                }
                // tv_one confirms the unfollow; tv_two only closes the dialog.
                tv_one.setOnClickListener {
                    dialog.cancel()
                    userOperationViewModel.unFollowPhotoUser(userInfo.uid, fromAnalysisInfo)
                }
                tv_two.setOnClickListener { dialog.cancel() }
                dialog.show()
            } else {
                userOperationViewModel.followPhotoUser(userInfo.uid, fromAnalysisInfo)
            }
        }
    }

    // Updates the first row whose uid matches and returns. The position comes from the adapter,
    // not from the list index, so notifyItemChanged gets the adapter's own position for that item.
    private fun changeFollowStatus(entity: UserFollowEntity?) {
        if (entity == null) {
            return
        }

        val list = fansAdapter.getItems() ?: return

        list.forEachIndexed { index, hzUserInfo ->
            if (TextUtils.equals(entity.uid, hzUserInfo.uid)) {
                val position = fansAdapter.getItemPosition(list[index])
                list[index].is_follow_new = entity.followState
                fansAdapter.notifyItemChanged(position)
                return
            }
        }
    }

    @SuppressLint("CheckResult")
    fun bindViewModel() {
        userListViewModel.startId = userInfo?.uid
        userListViewModel.fansInfoLiveData.observe(viewLifecycleOwner) {
            // Follow mode. lastId is the id of the last row received, so an empty page leaves it
            // unchanged.
            if (isFollow) {
                viewBinding.rlRefresh.isRefreshing = false
                val rowCount = it.rows.size
                // An empty first page clears the rows, header and footer of an earlier load, so
                // checkData shows the empty state.
                if (rowCount == 0 && TextUtils.isEmpty(lastId)) {
                    fansAdapter.setItems(null)
                    fansAdapter.setHeaders(ArrayList())
                    fansAdapter.setFooters(ArrayList())
                }
                if (rowCount > 0) {
                    if (TextUtils.isEmpty(lastId)) {
                        fansAdapter.setItems(it.rows)
                        // The stub header is only added when viewing one's own follow list from
                        // outside the user center.
                        if (isFollow && isMe && !isFromUsercenter) {
                            fansAdapter.setHeaders(listOf(EmptyAdapterStub()))
                        } else {
                            fansAdapter.setHeaders(ArrayList())
                        }
                    } else {
                        fansAdapter.addItems(it.rows)
                    }
                    lastId = it.rows[rowCount - 1].id
                }

                checkData()

                if (it.is_over == 1) {
                    fansAdapter.setFooters(listOf(EmptyAdapterMarker()))
                } else {
                    // Each non-empty response that leaves fewer than 15 items and is_over != 1
                    // triggers another load. Loading stops at 15 items or at the last page.
                    if (rowCount > 0 && fansAdapter.itemCount < 15) {
                        userListViewModel.loadUsers(lastId, isFollow)
                    }
                }
                // Runs after every response, including auto-filling ones, so the scroll helper
                // always has the latest is_over and cursor.
                loadMorePageHelper.updateLoadState(it.is_over, lastId)
            }
        }

        userListViewModel.fanGroupLiveData.observe(viewLifecycleOwner) {
            // Fans mode. The cursor comes from the server's next_id, not from the last row.
            if (!isFollow) {
                viewBinding.rlRefresh.isRefreshing = false
                if (TextUtils.isEmpty(lastId)) {
                    // recentFollow is only set on the first page; later pages keep the earlier
                    // value.
                    recentFollow = it.new_fans

                    if (recentFollow > 0) {
                        val rowCount = it.fans_list.size
                        // Example: new_fans 3 and 10 rows puts a blank HZUserInfo at index 3,
                        // giving 11 rows. With only 2 rows nothing is inserted.
                        if (rowCount >= recentFollow) {
                            // empty entry placed right after the new fans
                            it.fans_list.add(recentFollow, HZUserInfo())
                        }
                    }

                    fansAdapter.setItems(it.fans_list)
                    if (recentFollow > 0 && fansAdapter.itemCount >= recentFollow) {
                        fansAdapter.setHeaders(listOf(EmptyAdapterStub()))
                    } else {
                        fansAdapter.setHeaders(ArrayList())
                    }
                } else {
                    fansAdapter.addItems(it.fans_list)
                }
                lastId = it.next_id

                checkData()

                if (it.is_over == 1) {
                    fansAdapter.setFooters(listOf(EmptyAdapterMarker()))
                } else {
                    // Unlike the follow branch, this does not check whether the page had rows, so
                    // it runs on every response with is_over != 1 while fewer than 15 items are
                    // shown.
                    if (fansAdapter.itemCount < 15) {
                        userListViewModel.loadUsers(lastId, isFollow)
                    }
                }
                loadMorePageHelper.updateLoadState(it.is_over, lastId)
            }
        }

        userListViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // Errors only replace the view when the list is empty. With rows already shown, the
            // list is left as it is.
            viewBinding.rlRefresh.isRefreshing = false
            if (fansAdapter.itemCount == 0) {
                viewBinding.loadingView.showError(getString(R.string.error_msg)) {
                    // Retries from the current cursor, so the page that failed is requested again.
                    userListViewModel.loadUsers(lastId, isFollow)
                }
            }
        }

        // it.first carries the new follow state and it.second the uid. The event tells other
        // screens which list mode changed and in which direction.
        userOperationViewModel.followResult.observeSafely(viewLifecycleOwner) {
            ToastUtil.showToastText(activity, "关注成功")
            userListViewModel.postFansEvent(FollowStateEvent(isFollow, true))
            changeFollowStatus(UserFollowEntity(it.second, it.first.data.is_follow_new))
        }.onError {
            // Errors go to the operation view model's own errorLiveData, not to the list view
            // model's, so the list's error view is not triggered by them.
            userOperationViewModel.postErrorTo(it, userOperationViewModel.errorLiveData)
        }


        userOperationViewModel.unFollowResult.observeSafely(viewLifecycleOwner) {
            userListViewModel.postFansEvent(FollowStateEvent(isFollow, false))
            changeFollowStatus(UserFollowEntity(it.second, it.first.data.is_follow_new))
        }.onError {
            userOperationViewModel.postErrorTo(it, userOperationViewModel.errorLiveData)
        }
    }

    // Only acts on an empty adapter. The empty view depends on whether the list belongs to the
    // current user and on the mode. Any non-empty result just ends the loading state.
    fun checkData() {
        if (fansAdapter.itemCount == 0) {
            if (isCurrentUser(userInfo?.uid)) {
                val colorSpan = ForegroundColorSpan(ContextCompat.getColor(viewBinding.root.context, R.color.main_blue_color))
                if (isFollow) {
                    val content = SpannableString("你还没有关注任何人，去找到你喜欢的住友吧\n~去看看 >").apply {
                        // Offsets 22 to 27 (end exclusive) color "去看看 >" after the newline and
                        // leave the "~" uncolored; they must move if the text changes.
                        setSpan(colorSpan, 22, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    viewBinding.loadingView.showEmpty(R.mipmap.empty_search, content) {
                        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickButton("my_follow")
                        RouteNavigator.toRecommendUsers(context?.javaClass?.simpleName, true, null, "")

                    }
                } else {
                    val content = SpannableString("还没有人关注你，我们送你一份涨粉秘籍\n去看看 >").apply {
                        // Offsets 19 to 24 color the "去看看 >" after the newline.
                        setSpan(colorSpan, 19, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    viewBinding.loadingView.showEmpty(R.mipmap.empty_search, content) {
                        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickButton("my_follower")
                        // The fans tip page depends on the current user's type: designers get one
                        // page and everyone else another.
                        if (currentUserType() == UserType.DESIGNER) {
                            RouteNavigator.toWeb(activity?.javaClass?.simpleName, "https://m.homeapp.example/static_page/rise_fans")
                        } else {
                            RouteNavigator.toWeb(activity?.javaClass?.simpleName, "https://m.homeapp.example/static_page/how_get_attention")
                        }
                    }

                }

            } else {
                var tipsHint = ""
                // gender "1" picks 他; any other value, null included, picks 她.
                val text = if ("1" == userInfo?.gender) "他" else "她"
                // Type "1" uses fixed tips without the pronoun. Type "2" and all others build the
                // tip from the pronoun.
                if (userInfo?.type == "1") { //品牌号
                    if (isFollow) {
                        tipsHint = "该品牌还没有发现有趣的屋主"
                    } else {
                        tipsHint = "成为他的第一个粉丝吧！"
                    }
                } else if (userInfo?.type == "2") {
                    if (isFollow) {
                        tipsHint = StringBuilder().append(text).append("还没有发现有趣的屋主").toString()
                    } else {
                        tipsHint = StringBuilder().append(text).append("还没有被人发现").toString()
                    }
                } else {
                    if (isFollow) {
                        tipsHint = StringBuilder().append(text).append("连「安居汇」都没有关注！").toString()
                    } else {
                        tipsHint = StringBuilder().append("成为").append(text).append("的第一个粉丝吧！").toString()
                    }
                }
                viewBinding.loadingView.showEmpty(R.mipmap.empty_search, tipsHint)
            }
            // Clears the items again so the adapter stays empty beneath the empty view.
            fansAdapter.setItems(null)
        } else {
            viewBinding.loadingView.loadingComplete()
        }
    }

    // Called from onResume. The adapter == null check makes the adapter, layout manager and scroll
    // listener attach only once per view.
    fun initView() {
        with(viewBinding) {
            rlRefresh.setOnRefreshListener(this@FansFragment)
            rlRefresh.setColorSchemeResources(R.color.main_blue_color)
            if (listPic.adapter == null) {
                val layoutManager = WrapContentLinearLayoutManager(activity)
                layoutManager.orientation = LinearLayoutManager.VERTICAL
                listPic.adapter = fansAdapter
                listPic.layoutManager = layoutManager
                loadMorePageHelper.addScrollListener(listPic)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // pre_page feeds only the analytics source built below.
        var prePage: String? = null
        arguments?.apply {
            userInfo = getParcelable("userInfo")
            this@FansFragment.isFollow = getBoolean("isFollow")
            isFromUsercenter = getBoolean("isFromUsercenter")
            isFromUserManager = getBoolean("isFromManager")
            isMe = isCurrentUser(userInfo?.uid)
            prePage = getString("pre_page")
        }
        // Example: pre_page "Mine" in fans mode gives act_from "Mine-FansList". With no pre_page
        // it is just "FansList".
        var prefix = if (!TextUtils.isEmpty(prePage)) "$prePage-" else ""
        fromAnalysisInfo.act_from = prefix + if (isFollow) "FollowList" else "FansList"
        fromAnalysisInfo.act_params.put("uid", userInfo?.uid)
    }

    // Clearing lastId makes the next response replace the list instead of appending to it.
    override fun onRefresh() {
        loadMorePageHelper.reset()
        lastId = ""
        userListViewModel.loadUsers(lastId, isFollow)
    }


    // Observers are registered before the first load so that its response is not missed. The
    // adapter is attached later, in onResume.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        onRefresh()
    }

    override fun onResume() {
        super.onResume()

        initView()
    }

    companion object {
        /**
         * The keys must match the ones onCreate reads. isFromManager is stored under
         * "isFromManager" and read into isFromUserManager.
         */
        fun newInstance(isFollow: Boolean, isFromUsercenter: Boolean, isFromManager: Boolean, userInfo: HZUserInfo?, prePage: String?): FansFragment {
            return FansFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("userInfo", userInfo)
                    putBoolean("isFollow", isFollow)
                    putBoolean("isFromUsercenter", isFromUsercenter)
                    putBoolean("isFromManager", isFromManager)
                    putString("pre_page", prePage)
                }
            }
        }
    }
}
