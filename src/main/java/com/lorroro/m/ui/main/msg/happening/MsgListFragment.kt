/*
 * Shows one paged list of notices for a single NoticeMsgType, which is read from the fragment
 * arguments. onViewCreated must set noticeMsgType and adapter before initByType and initView run,
 * because both use the adapter through safe calls and would do nothing with null. initByType sets
 * the header, and for NEW_FOLLOW_USER it subscribes to follow and unfollow results. initView
 * connects pull-to-refresh, the RecyclerView, the paging flow from HappeningViewModel and a
 * load-state listener that shows the empty view for the type.
 */
package com.lorroro.m.ui.main.msg.happening

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager
import com.entity.ThingsAround
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.app.cache.CountCache
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentMsgBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.mobile.utils.bindLoadState
import com.lorroro.mobile.utils.StateBottomAdapter
import com.utils.gone
import com.utils.visible
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch

class MsgListFragment : BaseFragment<FragmentMsgBinding>() {
    /**
     * Holds HAPPENING only until onViewCreated replaces it with the type from the arguments; the
     * load-state listener reads this field.
     */
    private var noticeMsgType :NoticeMsgType = NoticeMsgType.HAPPENING


    val showErrorObs: PublishSubject<Throwable> by lazy {
        ErrorUtils.createErrorSubject(bindToLifecycle(), activity)
    }

    val userOperationViewModel by lazy { ViewModelProvider(this).get(UserOperationViewModel::class.java) }
    private val happeningViewModel by lazy { ViewModelProvider(this).get(HappeningViewModel::class.java) }

    private var adapter: PagingDataAdapter<ThingsAround, *>?  = null

    companion object {

        const val NOTICE_MSG_TYPE = "noticeMsgType"

        /**
         * Stores the enum ordinal, not its name, so reordering NoticeMsgType constants changes
         * which type a stored Bundle resolves to.
         */
        fun newInstance(noticeMsgType : NoticeMsgType) : MsgListFragment {
            val fragment = MsgListFragment()
            val bundle = Bundle()
            bundle.putInt(NOTICE_MSG_TYPE,noticeMsgType.ordinal)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if newInstance was bypassed; a missing key makes getInt return 0
        // and so picks the first enum constant.
        noticeMsgType = NoticeMsgType.values()[requireArguments().getInt(NOTICE_MSG_TYPE)]
        // FollowUserAdapter receives the shared UserOperationViewModel; MsgListPagingAdapter is
        // built without one, so its viewModel stays null.
        adapter = if(noticeMsgType == NoticeMsgType.NEW_FOLLOW_USER)
            FollowUserAdapter(userOperationViewModel)
        else  MsgListPagingAdapter()
        initByType()
        initView()
    }



    private fun initByType(){
        // Resolves the type from the arguments again rather than using noticeMsgType, with the
        // same result.
        when(NoticeMsgType.values()[requireArguments().getInt(NOTICE_MSG_TYPE)]){
            NoticeMsgType.HAPPENING ->{
                viewBinding.viewHead.root.visible()
                viewBinding.viewHead.mainTitleText.text = "正在发生"

            }
            NoticeMsgType.NEW_FOLLOW_USER ->{
                viewBinding.viewHead.root.gone()
                // The follow observers are registered only for this type, since only its list
                // shows follow state.
                registerObs()
            }
            NoticeMsgType.NEW_FOLLOW_COLLECTION ->{
                viewBinding.viewHead.root.gone()
            }
            NoticeMsgType.LIKE_FAV ->{
                viewBinding.viewHead.root.visible()
                viewBinding.viewHead.mainTitleText.text = "赞与收藏"

            }
            else -> {}
        }
    }


    private fun initView() {
        viewBinding.loadingView.showLoading()
        viewBinding.swipeRefresh.setColorSchemeResources(R.color.main_blue_color)
        viewBinding.swipeRefresh.setOnRefreshListener {
            // Reloads the paging source from the start; the spinner is turned off by the
            // load-state listener below.
            adapter?.refresh()
        }

        viewBinding.recycleView.setPadding(0, 0, 0, 0)
        viewBinding.recycleView.layoutManager = NpaLinearLayoutManager(context)
        // withLoadStateFooter wraps the adapter in a ConcatAdapter, so the footer from
        // StateBottomAdapter shows append-state rows after the list.
        viewBinding.recycleView.adapter = adapter?.withLoadStateFooter(StateBottomAdapter())
        // The flow is collected in the view lifecycle scope, so collection stops when the view is
        // destroyed; submitData suspends while each PagingData is active.
        viewLifecycleOwner.lifecycleScope.launch {
            happeningViewModel.loadNoticePaging(NoticeMsgType.values()[requireArguments().getInt(NOTICE_MSG_TYPE)])
                .collect {
                    adapter?.submitData(it)
                }
        }

        adapter?.addLoadStateListener { combinedLoadStates ->
            if (combinedLoadStates.refresh != LoadState.Loading) {
                viewBinding.swipeRefresh.isRefreshing = false
            }
            // The block given to bindLoadState picks the empty view that matches noticeMsgType.
            bindLoadState(combinedLoadStates, viewBinding.loadingView) {
                when(noticeMsgType){
                    NoticeMsgType.HAPPENING -> happeningEmpty(viewBinding)
                    NoticeMsgType.NEW_FOLLOW_USER -> newFollowUserEmpty(viewBinding)
                    NoticeMsgType.NEW_FOLLOW_COLLECTION -> newFollowCollectionEmpty(viewBinding)
                    NoticeMsgType.LIKE_FAV -> likeAndFavEmpty(viewBinding)
                    else -> {}
                }
            }

        }

    }


    //事件监听
    private fun registerObs() {
        // Each result is a pair: second is the user uid and first is the response whose
        // data.is_follow_new holds the new state.
        userOperationViewModel.followResult
            .observeSafely(viewLifecycleOwner) {
                ToastUtil.showToastText(activity, "关注成功")
                // Updates the shared per-uid cache first, so other screens reading CountCache see
                // the same follow state.
                CountCache.getInstance().secondaryCounts[it.second] = it.first.data.is_follow_new
                // Items are changed in place, which a diff would not detect, so each changed row
                // is redrawn with notifyItemChanged. item!! requires every snapshot slot to be a
                // loaded item, not a placeholder.
                adapter?.snapshot()?.forEachIndexed { index, item ->
                    val around = item!!
                    if (TextUtils.equals(it.second, around.info.operation_user_info.uid)) {
                        around.info.operation_user_info.is_follow_new = it.first.data.is_follow_new
                        adapter?.notifyItemChanged(index)
                    }
                }
            }.onError { error ->
                userOperationViewModel.postErrorTo(error, userOperationViewModel.errorLiveData)
            }


        // Works like the follow handler but shows no toast; errors from either stream go to
        // errorLiveData.
        userOperationViewModel.unFollowResult
            .observeSafely(viewLifecycleOwner) {
                CountCache.getInstance().secondaryCounts[it.second] = it.first.data.is_follow_new
                adapter?.snapshot()?.forEachIndexed { index, item ->
                    val userInfo = item!!.info.operation_user_info
                    if (TextUtils.equals(it.second, userInfo.uid)) {
                        userInfo.is_follow_new = it.first.data.is_follow_new
                        adapter?.notifyItemChanged(index)
                    }
                }
            }.onError { error ->
                userOperationViewModel.postErrorTo(error, userOperationViewModel.errorLiveData)
            }

    }


    /**
     *  empty
     */

    private fun happeningEmpty(binding: FragmentMsgBinding) {
        val spannableStr = SpannableString("你还没有关注任何人，去找到你喜欢的住友吧\n~去看看 >")
        // The span covers indices 22 to 27, which in this 27-character string is the final "去看看 >"
        // after "\n~". EXCLUSIVE_INCLUSIVE would extend it over text appended at the end.
        spannableStr.setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.loadingView.context, R.color.main_blue_color)),
            22,
            27,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // Tapping the empty view logs a "happening" click and then opens the recommended-users
        // page.
        binding.loadingView.showEmpty(R.mipmap.empty_msg, spannableStr) {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickButton("happening")
            RouteNavigator.openRecommendUsers("happening", true, null, "")
        }
    }

    private fun likeAndFavEmpty(binding: FragmentMsgBinding) {
        binding.loadingView.showEmpty(R.mipmap.empty_msg,
            "还没有消息哦")
    }

    private fun newFollowCollectionEmpty(binding: FragmentMsgBinding) {
        binding.loadingView.showEmpty(R.mipmap.empty_msg,
            "最近没有人关注你的收藏夹")

    }

    private fun newFollowUserEmpty(binding: FragmentMsgBinding) {
        binding.loadingView.showEmpty(R.mipmap.msg_new_attent_empty,
            "最近没有人关注你，送你一份涨粉秘籍", "去看看") {
            // The button opens a web page at AppConstants.blankPageUrl.
            RouteNavigator.openWebPage("comment", AppConstants.blankPageUrl)
        }
    }
}
