/*
 * Shows a paged list of idea books for one user, either as a profile tab or as a picker that
 * returns the chosen idea book to the host activity as an IM payload. onCreate works out the user
 * and the mode from the arguments. onViewCreated wires the recycler view, the load-more helper and
 * the view-model observers, then requests page 1. Each successful page goes through initResponse,
 * which appends to the rows list that the adapter reads directly. Deletion, creation and editing
 * go out through dialogs or routes. refreshFragment and refreshIdeaBook send returning results
 * into onRefresh, which clears rows and reloads from page 1.
 */
package com.lorroro.m.ui.homepage.me.collection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.IdeaBookInfo
import com.entity.IdeaBookList
import com.entity.ImCostomInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.account.api.isCurrentUser
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentIdeaNewBinding
import com.lorroro.m.event.CouponRefreshEvent
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.main.ideabook.allCollectPhoto.AllCollectPhotoActivity
import com.lorroro.m.ui.main.ideabook.createCollection.CreateCollentionViewModel
import com.lorroro.m.ui.main.model.repository.EditCollectionViewModel
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.m.widget.HhzLoadMorePageHelper
import org.greenrobot.eventbus.EventBus

/**
 * 收藏夹列表页
 */
class CollectionListFragment : BaseFragment<FragmentIdeaNewBinding>(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Both factories write the count under the literal key "contentCount", and onCreate reads it
     * back with the same literal. Keys a factory leaves out fall back to onCreate's defaults, so a
     * user-center instance has forChoose false and bookType 0.
     */
    companion object {
        const val ARG_FOR_CHOOSE: String = "forChoose"
        const val ARG_USER_INFO: String = "user_info"
        const val ARG_BOOK_TYPE: String = "book_type"
        const val ARG_FROM_USER_CENTER = "from_user_center"
        /**
         * 我的-收藏夹
         */
        fun newInstanceForUser(contentCount: Int, UserInfo: HZUserInfo?,
                      fromUserCenter: Boolean): CollectionListFragment {
            val bundle = Bundle()
            bundle.putInt("contentCount", contentCount)
            bundle.putParcelable(ARG_USER_INFO, UserInfo)
            bundle.putBoolean(ARG_FROM_USER_CENTER, fromUserCenter)
            val fragment = CollectionListFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 选择收藏夹
         */
        fun newInstanceForChoose(forChoose: Boolean, contentCount: Int, bookType: Int): CollectionListFragment {
            // forChoose is stored as given, and no user info is passed, so onCreate falls back to
            // the current user.
            val bundle = Bundle()
            bundle.putBoolean(ARG_FOR_CHOOSE, forChoose)
            bundle.putInt("contentCount", contentCount)
            bundle.putBoolean(ARG_FROM_USER_CENTER, false)
            bundle.putInt(ARG_BOOK_TYPE, bookType)
            val fragment = CollectionListFragment()
            fragment.arguments = bundle
            return fragment
        }

        const val REQUEST_COLLECT_PHOTO_DETAIL = 1   //收藏夹详情
        const val REQUEST_ALL_COLLECT_CONTENT = 2   //收藏夹全部
    }

    private var forChoose: Boolean = false // 是否是选择收藏夹发送
    private var contentCount: Int = 0
    private var hzUserInfo: HZUserInfo? = null

    private var fromUserCenter = false // 是否从个人中心进来
    /**
     * Name of an idea book to scroll to once it shows up in a loaded page. refreshIdeaBook sets
     * it, and initResponse clears it when a row matches.
     */
    private var mIdeabookName: String? = null
    /**
     * True when the resolved uid equals the current user's uid. It is decided once, in onCreate.
     */
    private var isMe = false
    /**
     * Stays "" when the fragment has no arguments, because onCreate only resolves it inside the
     * arguments block.
     */
    private var uid: String? = ""
    private var bookType = 0
    /**
     * Next page to request, starting at 1. initResponse increments it only after a successful
     * page.
     */
    private var mPage = 1

    /**
     * Both view models are scoped to this fragment, so they outlive the view and keep their last
     * result when the view is recreated.
     */
    private val editCollectionViewModel: EditCollectionViewModel by lazy {
        ViewModelProvider(this).get(EditCollectionViewModel::class.java)
    }

    private val viewModel: CreateCollentionViewModel by lazy {
        ViewModelProvider(this).get(CreateCollentionViewModel::class.java)
    }
    /**
     * The cast only holds after onViewCreated installs an NpaLinearLayoutManager.
     */
    private val listManager: NpaLinearLayoutManager
        get() = viewBinding.recycleView.layoutManager as NpaLinearLayoutManager
    /**
     * The load lambda reads uid, mPage and bookType at each call, so a scroll-triggered load asks
     * for whatever page initResponse last advanced to.
     */
    private val loadMorePageHelper: HhzLoadMorePageHelper<String> by lazy {
        HhzLoadMorePageHelper({
            viewModel.loadMyFavoriteList(uid, "update_time", mPage.toString(), bookType)
        }, "")
    }
    /**
     * The adapter holds this same list, so every append, removal or clear here must be followed by
     * a notify call on mAdapter.
     */
    private val rows: MutableList<IdeaBookInfo> = mutableListOf()
    /**
     * Lazy, so forChoose, isMe and fromUserCenter are read after onCreate has parsed them. It also
     * means the listener properties declared further down are already initialized. An eager
     * initializer would capture the defaults and null listeners.
     */
    private val mAdapter: CollectionAdapter by lazy {
        CollectionAdapter(requireContext(),
            rows,
            forChoose,
            isMe,
            fromUserCenter,
            mOnClickListener,
            mDeleteClickListener,
            mEditClickListener,
            createIdeabookListener)
    }

    /**
     * Both observers are tied to the view lifecycle, so those from a destroyed view are dropped.
     * onViewCreated calls this before the first load request.
     */
    private fun bindView() {
        viewModel.getMyFavoriteList().observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<IdeaBookList> {
            override fun onFailure(message: String, cause: Throwable) {
                viewBinding.swipeRefresh.isRefreshing = false
                viewBinding.loadAnimationView.showError(getString(R.string.error_msg)) {
                    VdsAgent.lambdaOnClick(it)
                    // The retry button asks for the same page that failed, since mPage only
                    // advances on success.
                    viewModel.loadMyFavoriteList(uid, "update_time", mPage.toString(), bookType)
                }
            }

            override fun onSuccess(value: IdeaBookList) {
                viewBinding.swipeRefresh.isRefreshing = false
                viewBinding.loadAnimationView.loadingComplete()
                initResponse(value)
            }

            override fun onMessage(message: String) {
                viewBinding.loadAnimationView.loadingComplete()
                ToastUtil.showToastText(viewBinding.root.context, message)
            }
        }))
        // it.value?.second is matched against each row's ideabook_id. Only the first match is
        // removed, and the loop stops right away so the indexes stay valid after removeAt.
        editCollectionViewModel.getDelResult().observe(viewLifecycleOwner) {
            for (index in 0 until rows.size) {
                if (it.value?.second == rows[index].ideabook_id) {
                    rows.removeAt(index)
                    mAdapter.notifyItemRemoved(index)
                    break
                }
            }
            // After a deletion in your own list with bookType 1, a single remaining row triggers
            // the empty state with an 80dp top margin, the same as in initResponse.
            if (isMe && bookType == 1 && rows.size == 1) {
                viewBinding.loadAnimationView.showEmpty(
                        R.mipmap.icon_my_collection_empty, "还没有合集哦，快去创建一篇吧！")
                val params = viewBinding.loadAnimationView.layoutParams as FrameLayout.LayoutParams
                params.topMargin = DisplayUtils.dipToPx(context, 80f)
            }
        }
    }

    /**
     * Appends one page of results and advances paging. It then scrolls to a pending idea book, if
     * one is set, and picks between the list and an empty state.
     */
    private fun initResponse(data: IdeaBookList) {
        // In effect the synthetic all-photo row is added only for your own list outside choose
        // mode, and only on page 1 so later pages don't repeat it. Its type 99 is what
        // mOnClickListener routes to the all-photo screen.
        if (!forChoose) {
            if (isMe || !fromUserCenter) {
                if (isMe && mPage == 1) {
                    data.all_photo.apply {
                        name = "全部图片"
                        type = 99
                    }.run {
                        rows.add(this)
                    }
                }
            }
        }
        rows.addAll(data.idea_book)
        mAdapter.notifyDataSetChanged()
        // Example: after page 1 succeeds, mPage becomes 2, and "2" is passed to the load-more
        // helper together with data.is_over.
        mPage++
        loadMorePageHelper.updateLoadState(data.is_over, mPage.toString())
        viewBinding.loadAnimationView.loadingComplete()
        // The pending name is cleared only when a row matches. If the idea book isn't in this
        // page, the search runs again after the next page loads.
        if (!mIdeabookName.isNullOrEmpty()) {
            for (index in 0 until rows.size) {
                if (rows[index].name.equals(mIdeabookName)) {
                    mIdeabookName = null
                    listManager.scrollToPositionWithOffset(index, 0)
                    break
                }
            }
        }
        // Another user's nick goes into the message only when the list was opened from the user
        // center for someone else.
        val emptyText = if (fromUserCenter && !isMe) {
            "${hzUserInfo?.nick}还没收藏过任何内容"
        } else {
            "你的收藏空空如也，记得把喜欢的内容收藏"
        }
        // Empty-state checks run in order. In choose mode the whole list decides. For another user
        // the whole list decides too. For your own collections outside choose mode a single row is
        // just the synthetic all-photo row.
        if (forChoose && rows.isEmpty()) {
            viewBinding.loadAnimationView.showEmpty(R.mipmap.icon_ideabook_empty, emptyText)
        } else if (!isMe && !forChoose && rows.isEmpty()) {
            viewBinding.loadAnimationView.showEmpty(R.mipmap.icon_ideabook_empty, emptyText)
        } else if (isMe && !forChoose && bookType == 1 && rows.size == 1) {
            viewBinding.loadAnimationView.showEmpty(
                    R.mipmap.icon_my_collection_empty, "还没有合集哦，快去创建一篇吧！")
            val params = viewBinding.loadAnimationView.layoutParams as FrameLayout.LayoutParams
            params.topMargin = DisplayUtils.dipToPx(context, 80f)
        } else {
            viewBinding.loadAnimationView.loadingComplete()
        }
    }

    /**
     * In user-center mode the swipe gesture is disabled and the empty view moves to a 30dp
     * location. The refresh listener stays attached in every mode, so refreshes started in code
     * still show the spinner.
     */
    private fun initView() {
        viewBinding.apply {
            if (fromUserCenter) {
                swipeRefresh.isEnabled = false
            }
            swipeRefresh.setOnRefreshListener(this@CollectionListFragment)
            swipeRefresh.isRefreshing = false
            swipeRefresh.setColorSchemeResources(R.color.main_blue_color)
            if (fromUserCenter) {
                loadAnimationView.changeEmptyLocation(DisplayUtils.dipToPx(context, 30f))
            }
        }
    }

    /**
     * If the arguments are null, every field keeps its default: uid stays "", isMe false and
     * forChoose false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { arguments ->
            forChoose = arguments.getBoolean(ARG_FOR_CHOOSE, false)
            contentCount = arguments.getInt("contentCount", 0)
            hzUserInfo = arguments.getParcelable(ARG_USER_INFO)
            bookType = arguments.getInt(ARG_BOOK_TYPE, 0)

            // With no user passed in, the current account's info is used. A thrown exception is
            // printed and ignored, which leaves hzUserInfo null.
            if (hzUserInfo == null) {
                try {
                    hzUserInfo = currentUserInfo()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            uid = hzUserInfo?.uid
            val currentUid = currentUserUid()
            // When neither source gives a uid, the current uid is used, which makes isMe true
            // below.
            if (uid.isNullOrEmpty()) {
                uid = currentUid
            }

            // TextUtils.equals accepts nulls and treats two nulls as equal.
            isMe = TextUtils.equals(uid, currentUid)

            // Read without a default, so a missing key gives false.
            fromUserCenter = arguments.getBoolean(ARG_FROM_USER_CENTER)
        }
    }

    /**
     * The coupon refresh event is posted on every refresh, including those started through
     * refreshIdeaBook. The helper reset and the mPage reset together make the next load request
     * page 1.
     */
    override fun onRefresh() {
        EventBus.getDefault().post(CouponRefreshEvent())
        mPage = 1
        rows.clear()
        viewBinding.loadAnimationView.loadingComplete()
        mAdapter.notifyDataSetChanged()
        viewBinding.loadAnimationView.showLoading()
        loadMorePageHelper.reset()
        viewModel.loadMyFavoriteList(uid, "update_time", mPage.toString(), bookType)
    }

    /**
     * Runs for each new view. It rebinds the host activity's title-bar buttons, sets up the list
     * and requests page 1.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // iv_back must exist in the host activity, because the lookup isn't null-checked. tv_right
        // is optional.
        requireActivity().findViewById<View>(R.id.iv_back).setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            requireActivity().onBackPressed()
        }
        requireActivity().findViewById<View>(R.id.tv_right)?.setOnClickListener(createIdeabookListener)

        // The title, the right button and the title text depend on bookType. With bookType 1 the
        // right button opens creation, the same as tv_right.
        viewBinding.apply {
            rlTitleBar.isVisible = forChoose
            VdsAgent.onSetViewVisibility(rlTitleBar, rlTitleBar.visibility)
            rlTitleBar.isVisible = bookType == 1
            VdsAgent.onSetViewVisibility(rlTitleBar, rlTitleBar.visibility)
            vhTvTitle.isVisible = bookType == 1
            VdsAgent.onSetViewVisibility(vhTvTitle, vhTvTitle.visibility)
            vhTvRight.isVisible = bookType == 1
            VdsAgent.onSetViewVisibility(vhTvRight, vhTvRight.visibility)
            vhTvRight.setOnClickListener(createIdeabookListener)
            if (bookType == 1) {
                vhTvTitle.text = "我的合集"
            }
        }
        // Fragment fields outlive the view, so leftover rows and mPage are reset here. Otherwise
        // page 1 would be appended after stale rows.
        rows.clear()
        mPage = 1
        initView()

        viewBinding.recycleView.apply {
            setPadding(0, 0, 0, DisplayUtils.dipToPx(context, 70f))
            layoutManager = NpaLinearLayoutManager(context)
            setBackgroundColor(resources.getColor(R.color.white))
            // headMode is set before the adapter is attached, so the first layout already uses
            // bookType.
            mAdapter.headMode = bookType
            adapter = mAdapter
        }
        loadMorePageHelper.addScrollListener(viewBinding.recycleView)
        // The view model still holds the last page loaded for the old view; marked as loading, it
        // doesn't reach the new observer as a page of its own.
        viewModel.getMyFavoriteList().showLoading()
        bindView()
        viewModel.loadMyFavoriteList(uid, "update_time", mPage.toString(), bookType)
    }

    /**
     * A true result from the bind-phone check stops the click. Only bookType 1 sends an analytics
     * event before the create route opens.
     */
    val createIdeabookListener: View.OnClickListener =
            View.OnClickListener {
                VdsAgent.lambdaOnClick(it)
                if (DialogUtil.checkBindPhoneRequired(activity)) {
                    return@OnClickListener
                }
                if (bookType == 1) {
                    ApiProxyFactory.getProxy(GioApi::class.java).trackBasicEvent("create_collection")
                }
                RouteNavigator.openCreateIdeaBook(
                        null, activity, 1, "collection", FromAnalysisInfo(), bookType)
            }


    /**
     * The tapped view must carry its IdeaBookInfo under R.id.tag_item. The when checks choose mode
     * first, then the type 99 all-photo row, then a normal idea book.
     */
    val mOnClickListener: View.OnClickListener =
            View.OnClickListener {
                VdsAgent.lambdaOnClick(it)
                val item: IdeaBookInfo = it.getTag(R.id.tag_item) as IdeaBookInfo
                when {
                    forChoose -> {
                        // In choose mode, an empty idea book and a private one are refused with a
                        // dialog. Only a non-empty, non-private one gets a send confirmation.
                        if (item.count < 1) {
                            val dialog = AlertDialog.Builder(requireContext(), R.style.HHZAlerDialogStyle)
                                    .setTitle(R.string.prompt)
                                    .setMessage("不能发送空收藏夹")
                                    .setPositiveButton(R.string.i_know) { dialog, which ->
                                        VdsAgent.lambdaOnDialogClick(dialog, which)
                                        dialog.dismiss()
                                    }.create()
                            dialog.show()
                            VdsAgent.showDialog(dialog)
                            return@OnClickListener
                        }

                        if (item.is_private == 1) {
                            val dialog = AlertDialog.Builder(requireContext(), R.style.HHZAlerDialogStyle)
                                    .setTitle(R.string.prompt)
                                    .setMessage("不能发送私密收藏夹")
                                    .setPositiveButton(R.string.i_know) { dialog, which ->
                                        VdsAgent.lambdaOnDialogClick(dialog, which)
                                        dialog.dismiss()
                                    }.create()
                            dialog.show()
                            VdsAgent.showDialog(dialog)
                            return@OnClickListener
                        } else {
                            val dialog = AlertDialog.Builder(requireContext(), R.style.HHZAlerDialogStyle)
                                    .setTitle(R.string.prompt)
                                    .setMessage("发送此收藏夹吗?")
                                    .setPositiveButton(R.string.send) { dialog, which ->
                                        VdsAgent.lambdaOnDialogClick(dialog, which)
                                        dialog.dismiss()
                                        // On send, the item's share.im goes back to the host
                                        // activity as RESULT_OK with a "costomInfo" extra, and the
                                        // activity finishes.
                                        val intent = Intent()
                                        val costomInfo = ImCostomInfo()
                                        costomInfo.im = item.share.im
                                        costomInfo.type = ImCostomInfo.TYPE_COSTOM_IDEABOOK
                                        intent.putExtra("costomInfo", costomInfo)
                                        requireActivity().setResult(Activity.RESULT_OK, intent)
                                        requireActivity().finish()
                                    }
                                    .setNegativeButton(R.string.cancel) { dialog, p1 ->
                                        VdsAgent.lambdaOnDialogClick(dialog, p1)
                                        dialog.dismiss()
                                    }.create()
                            dialog.show()
                            VdsAgent.showDialog(dialog)
                            return@OnClickListener
                        }
                    }
                    // The all-photo row opens AllCollectPhotoActivity for bookType 1 and the
                    // favorite route for other types.
                    item.type == 99 -> {
                        if (bookType == 1) {
                            AllCollectPhotoActivity.LaunchAllCollectPhotoActivityResult(this, uid, item.count, 1, bookType)
                        } else {
                            RouteNavigator.openFavorite(it.context, 0, activity, 2, bookType)
                        }

                    }
                    else -> {
                        // A private idea book that doesn't belong to the current user is not
                        // opened, and a dialog is shown instead.
                        if (!isCurrentUser(hzUserInfo?.uid)
                                && item.is_private == 1) {
                            val dialog = AlertDialog.Builder(requireContext(), R.style.HHZAlerDialogStyle)
                                    .setTitle(R.string.prompt)
                                    .setMessage(R.string.prompt_ideabook_private)
                                    .setNegativeButton("我知道了") { dialog, which ->
                                        VdsAgent.lambdaOnDialogClick(dialog, which)
                                        dialog.dismiss()
                                    }.create()
                            dialog.setCanceledOnTouchOutside(true)
                            dialog.show()
                            VdsAgent.showDialog(dialog)
                            return@OnClickListener
                        }
                        if (bookType == 1) {
                            ApiProxyFactory.getProxy(GioApi::class.java).trackBasicEvent("collection_list_click")
                        }
                        // The analytics id prefers item.id and falls back to ideabook_id when id
                        // is empty.
                        val stat_params: String = if (!TextUtils.isEmpty(item.id)) item.id else item.ideabook_id.toString()
                        ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("collection_my_contents", stat_params, "collection")
                        val from_source = if (fromUserCenter) "collectionMy" else "collection"
                        // bookType is copied onto the item before the detail route gets it.
                        // REQUEST_COLLECT_PHOTO_DETAIL is the code refreshFragment checks for a
                        // returned name.
                        item.book_type = bookType
                        RouteNavigator.openIdeaBookDetailWithUid(from_source, item, "", "", hzUserInfo?.uid, activity, REQUEST_COLLECT_PHOTO_DETAIL)
                    }
                }
            }

    /**
     * This only confirms and asks editCollectionViewModel to delete. The row is removed later, by
     * the delete-result observer in bindView.
     */
    val mDeleteClickListener: View.OnClickListener = View.OnClickListener {
        VdsAgent.lambdaOnClick(it)
        val info = it.getTag(R.id.tag_item) as IdeaBookInfo?
        val promptId =
                if (bookType == 1) R.string.my_collection_confirm_delete_ideabook_prompt
                else R.string.ideabook_confirm_delete_ideabook_prompt
        val dialog = AlertDialog.Builder(requireContext(), R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt).setMessage(promptId)
                .setNegativeButton(R.string.cancel) { dialog, p1 ->
                    VdsAgent.lambdaOnDialogClick(dialog, p1)
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.delete) { dialog, p1 ->
                    VdsAgent.lambdaOnDialogClick(dialog, p1)
                    dialog.dismiss()
                    editCollectionViewModel.deleteIdeaBook(info?.ideabook_id, bookType)
                }.create()
        dialog.show()
        VdsAgent.showDialog(dialog)
    }
    /**
     * Opens the edit route with request code 100, which refreshFragment treats as an edit result.
     * A missing item falls back to id 0.
     */
    val mEditClickListener: View.OnClickListener = View.OnClickListener {
        VdsAgent.lambdaOnClick(it)
        if (DialogUtil.checkBindPhoneRequired(activity)) {
            return@OnClickListener
        }
        val item: IdeaBookInfo? = it.getTag(R.id.tag_item) as IdeaBookInfo?
        RouteNavigator.openEditCollection(requireActivity(), item?.ideabook_id ?: 0, 100, requireActivity().javaClass.simpleName, null, bookType)
    }

    /**
     * Turns activity results back into a reload. Only a RESULT_OK from the detail screen passes a
     * name on, so the list scrolls to that idea book. Edit (100) and all-content results reload
     * without a target.
     */
    fun refreshFragment(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_COLLECT_PHOTO_DETAIL && resultCode == Activity.RESULT_OK) {
            var newName = ""
            if (data?.hasExtra("ideaBook_name") == true) {
                newName = data.getStringExtra("ideaBook_name") ?: ""
            }
            // Example: the detail screen returns "ideaBook_name" = "Kitchen", refreshIdeaBook
            // stores it, and onRefresh loads page 1. initResponse then finds the row named
            // "Kitchen" and scrolls to it.
            refreshIdeaBook(newName)
        } else if (requestCode == 100) {
            var newName = ""
            if (data?.hasExtra("ideaBook_name") == true) {
                newName = data.getStringExtra("ideaBook_name") ?: ""
            }
            refreshIdeaBook("")
        } else if (requestCode == REQUEST_ALL_COLLECT_CONTENT) {
            refreshIdeaBook("")
        }
    }

    /**
     * 更新收藏合集列表
     */
    fun refreshIdeaBook(ideaBookName: String?) {
        // Shows the refresh spinner, which the next success or failure callback turns off. A null
        // or empty name leaves any earlier pending name in place instead of clearing it.
        viewBinding.swipeRefresh.isRefreshing = true
        if (ideaBookName?.isNotEmpty() == true) {
            this.mIdeabookName = ideaBookName
        }
        onRefresh()
    }

    /**
     * Reloads from page 1 without a new scroll target.
     */
    fun refreshFragment() {
        refreshIdeaBook("")
    }
}
