/*
 * Shows the idea books a user follows as a paged list, keeping entries marked private out of view
 * until a footer row is tapped. onViewCreated reads the uid argument into the fragment-scoped view
 * model, attaches the adapter, subscribes to results and starts the first load. Each successful
 * page appends its public entries and stores its private entries in viewModel.ideaBookEntities for
 * the footer to count and reveal. Unfollow events from the activity-scoped BehaviorViewModel
 * remove matching rows from the adapter.
 */
package com.lorroro.m.ui.collect.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.entity.FromAnalysisInfo
import com.entity.IdeaBookEntityList
import com.entity.IdeabookEntity
import com.lorroro.account.api.isCurrentUser
import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.adapter.ViewBindingProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentRecyclerAndLoadingLayoutBinding
import com.lorroro.m.databinding.ItemFavoritesLayoutBinding
import com.lorroro.m.databinding.ItemFollowFavoritesFooterLayoutBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.collect.adapter.FollowFavoritesFooterProvider
import com.lorroro.m.ui.collect.createIdeabookEntityBinder
import com.lorroro.m.ui.collect.interf.OnCollectCardClickListener
import com.lorroro.m.ui.collect.viewmodel.UserFollowFavoriteViewModel
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.mobile.utils.observeSafely

class UserFollowFavoritesFragment : BaseFragment<FragmentRecyclerAndLoadingLayoutBinding>() {

    companion object {
        /**
         * Bundle key written by newInstance and read back in initData.
         */
        val UID = "uid"

        @JvmStatic
        fun newInstance(uid: String): UserFollowFavoritesFragment {
            val fragment = UserFollowFavoritesFragment()
            val bundle =  Bundle()
            bundle.putString(UID, uid)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to this fragment, so paging state such as userId and ideaBookEntities lives only as
     * long as this fragment's view model store.
     */
    private val viewModel: UserFollowFavoriteViewModel by lazy {
        ViewModelProvider(this).get(UserFollowFavoriteViewModel::class.java)
    }

    /**
     * Scoped to the activity, so unfollow results posted by other screens of the same activity
     * also reach the observer in bindViewModel.
     */
    private val behaviorViewModel: BehaviorViewModel by lazy {
        ViewModelProvider(requireActivity()).get(BehaviorViewModel::class.java)
    }

    private var fromAnalysisInfo =  FromAnalysisInfo()

    /**
     * Built lazily on first access in initView, after initData, so viewModel.isValidUser passed to
     * the binder below is read at that moment and not re-read later.
     */
    private val adapter: MultiLoadMoreAdapter<IdeabookEntity> by lazy {
        MultiLoadMoreAdapter(
            MultiLoadMoreAdapterProvider(
                ViewBindingProvider { viewGroup: ViewGroup, _: Int ->
                    ItemFavoritesLayoutBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                },
                null,
                FollowFavoritesFooterProvider()
            ),
            object : MultiLoadMoreDelegate() {
                // Requests the next page; its result arrives through favoriteLiveData and is
                // appended in onSuccess.
                override fun onLoadMore() {
                    viewModel.loadFollowIdeaBooks()
                }
            },
            createIdeabookEntityBinder(object : OnCollectCardClickListener {
                override fun onIdeabookClick(ideaBookInfo: IdeabookEntity) {
                    val ideabook_info = ideaBookInfo.ideabook_info
                    // A value of 1 marks a private idea book, which opens a dialog instead of the
                    // detail page.
                    if (ideabook_info.is_private == 1) {
                        // Only when the viewed user is the signed-in user does the dialog offer
                        // the unfollow button; other viewers get a dismiss button only.
                        if (isCurrentUser(viewModel.userId)) {
                            val builder: AlertDialog.Builder = AlertDialog.Builder(
                                requireContext(),
                                R.style.HHZAlerDialogStyle
                            )
                                .setTitle(R.string.prompt)
                                .setMessage(R.string.prompt_ideabook_private)
                                .setNegativeButton(
                                    "我知道了"
                                ) { di: DialogInterface, i: Int -> di.dismiss()  }
                                .setPositiveButton(
                                    "取消关注"
                                ) { di: DialogInterface, i: Int ->
                                    behaviorViewModel.unfollowInspriation(ideaBookInfo.ideabook_info.ideabook_id.toString())
                                    // The unfollow result comes back through unfavWikiLiveData,
                                    // which removes the row in bindViewModel.
                                    di.dismiss()
                                }
                            val dialog: Dialog = builder.create()
                            // Lets a tap outside the dialog close it, as well as the buttons.
                            dialog.setCanceledOnTouchOutside(true)
                            dialog.show()

                        } else {
                            val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext(), R.style.HHZAlerDialogStyle)
                                    .setTitle(R.string.prompt)
                                    .setMessage(R.string.prompt_ideabook_private)
                                    .setNegativeButton(
                                        "我知道了"
                                    ) { di: DialogInterface, i: Int -> di.dismiss() }

                            val dialog: Dialog = builder.create()
                            dialog.setCanceledOnTouchOutside(true)
                            dialog.show()
                        }
                    } else {
                        ideabook_info.book_type = viewModel.pageSize
                        // Public idea books open the detail page for the user whose list this is.
                        RouteNavigator.toIdeaBookDetailOfUser("", ideaBookInfo.ideabook_info,"","", viewModel.userId, activity,0)
                    }
                }
            }, viewModel.isValidUser),
            { _, _ -> Any() }, { _, _, _ -> },
            // Footer showing how many favorites are private; tapping it reveals them
            { binding: ViewBinding, _: EmptyAdapterMarker, position: Int ->
                if (binding is ItemFollowFavoritesFooterLayoutBinding) {
                    // The count comes from the private list stored by the latest successful page,
                    // e.g. 3 stored entries give a footer reading 3 followed by the suffix text.
                    binding.tvFooter.text = "${viewModel.ideaBookEntities.size.toString()}个收藏夹被设为私密"
                    binding.root.setOnClickListener {
                        // Appends the stored private entries after the visible rows and then
                        // clears the footer so it cannot add them twice.
                        adapter.addItems(viewModel.ideaBookEntities)
                        adapter.setFooters(arrayListOf<EmptyAdapterMarker>())
                    }
                }
            }
        )
    }

    private fun bindViewModel() {
        viewModel.favoriteLiveData.observe(
            viewLifecycleOwner, StatefulObserver(object : StatefulCallback<IdeaBookEntityList> {
                override fun onLoading(message: String, progress: Float) {
                    super.onLoading(message, progress)
                    // Shows the loading overlay until loadingComplete is called on success or
                    // failure.
                    viewBinding.loading.showLoading()
                }

                override fun onFailure(message: String, cause: Throwable) {
                    viewBinding.loading.loadingComplete()
                    // The error view's retry action repeats the same load request.
                    viewBinding.loading.showError(getString(R.string.error_msg)) {
                        viewModel.loadFollowIdeaBooks()
                    }
                }

                override fun onSuccess(data: IdeaBookEntityList) {
                    viewBinding.loading.loadingComplete()
                    viewBinding.rlRefresh.finishRefresh()
                    // The empty view appears only when both lists of this page are empty; its
                    // message differs for isValidUser.
                    if (data.publicList.isEmpty() && data.privateList.isEmpty()) {
                        viewBinding.loading.showEmpty(
                            R.mipmap.empty_collect,
                                if (viewModel.isValidUser)  "你还没有关注收藏夹，去看看住友们的收藏吧" else "Ta还没有收藏过任何内容"
                        )
                    }

                    // Only public entries are listed at first, and each later page is added after
                    // them. Private ones wait behind the footer.
                    adapter.setItems(adapter.getItems().orEmpty() + data.publicList)


                    // A page with no private entries keeps the earlier stored list and footer
                    // state; a non-empty one replaces the stored list and shows the footer again.
                    if (data.privateList.isNotEmpty()) {
                        viewModel.ideaBookEntities = data.privateList
                        adapter.setFooters(listOf(EmptyAdapterMarker()))
                    }
                }
            })
        )

        behaviorViewModel.unfavWikiLiveData.observeSafely(viewLifecycleOwner) {
            adapter.getItems()?.forEachIndexed { index, item ->
                if (TextUtils.equals(item.ideabook_info.ideabook_id.toString(),it.second)) {
                    adapter.removeItemAt(index)
                }
            }
        }.onError{
            behaviorViewModel.postError(it)
        }
    }

    private fun initData() {
        arguments?.let {
            // Falls back to an empty id when the key is absent; if there are no arguments, userId
            // keeps its previous value.
            viewModel.userId = it.getString(UID, "")
        }
    }

    private fun initView() {
        // Adds 5dp of top padding and 50dp of bottom padding, converted to pixels.
        viewBinding.rlRecyclerView.setPadding(0, DisplayUtils.dipToPxSystem(5f), 0, DisplayUtils.dipToPxSystem(50f))
        // Pull-to-refresh is turned off, so new pages come only through load-more.
        viewBinding.rlRefresh.setEnableRefresh(false)
        viewBinding.rlRecyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.rlRecyclerView.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first so userId is set before the adapter is built in initView and before the first
        // load.
        initData()
        initView()
        bindViewModel()
        // Started after the observers are attached, so its result is handled by onSuccess or
        // onFailure.
        viewModel.loadFollowIdeaBooks()
    }
}
