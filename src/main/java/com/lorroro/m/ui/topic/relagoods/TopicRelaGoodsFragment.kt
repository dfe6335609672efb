/*
 * Shows a paged list of goods related to the object given by objId and objType, and lets the user
 * mark goods as wanted or start a note about one. onViewCreated builds the adapter over mData,
 * binds the activity-scoped view models and asks for page 1. Each relatedGoodsData response is
 * appended to mData by initResponse, which moves mPage on and updates the load-more helper.
 * Scrolling then asks for mPage again. Favourite and unfavourite results from BehaviorViewModel
 * flip is_fav on the matching item in place.
 */
package com.lorroro.m.ui.topic.relagoods

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.ApiList
import com.entity.MallGoodsInfo
import com.entity.PhotoInfo
import com.entity.TopicInfo
import com.entity.content.HhzContentExtend
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentTopicRelaGoodsBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.publish.note.EntryParams
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CollectWikiListener
import com.lorroro.m.ui.trade.mall.viewmodel.MallGoodsDetailViewModel
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.HhzLoadMorePageHelper

class TopicRelaGoodsFragment : BaseFragment<FragmentTopicRelaGoodsBinding>(), SwipeRefreshLayout.OnRefreshListener {
    var topicInfo: TopicInfo?= null
    lateinit var mallGoodsDetailViewModel: MallGoodsDetailViewModel
    var collectWikiListener = CollectWikiListener()
    /**
     * Scoped to the activity, so favourite results posted by other screens of the same activity
     * also reach this list.
     */
    private var behaviorViewModel : BehaviorViewModel? = null
    lateinit var loadMorePageHelper: HhzLoadMorePageHelper<String?>
    var mData = ArrayList<HhzContentExtend<MallGoodsInfo>>()
    /**
     * Next page to request. It starts at 1 and moves on only when a response reports is_over == 0.
     */
    private var mPage = 1
    lateinit var mAdapter: TopicRelaGoodsAdapter
    var objId: String = ""
    var objType: String = ""


    companion object {
        /**
         * Argument keys must match those read in onCreate, where objId and objType are
         * force-unwrapped, so neither may be left out.
         */
        fun newInstance(objId: String, objType: String, topicInfo: TopicInfo): TopicRelaGoodsFragment {
            val fragment = TopicRelaGoodsFragment()
            val bundle = Bundle()
            bundle.putString("objId", objId)
            bundle.putString("objType", objType)
            bundle.putParcelable("topic_info", topicInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        behaviorViewModel = ViewModelProvider(requireActivity()).get(BehaviorViewModel::class.java)

        collectWikiListener.setThemeSource("brandDetail", objId)
        collectWikiListener.bind(behaviorViewModel, null, "")


        // Each emission carries the goods id as its second value. A favourite sets is_fav to 1 and
        // an unfavourite sets it to 0 on that item.
        behaviorViewModel!!.run {
            favWikiLiveData.observeSafely(viewLifecycleOwner) {
                notifyItemChanged(it.second, 1)
            }.onError {
                behaviorViewModel?.postError(it)
            }
            unfavWikiLiveData.observeSafely(viewLifecycleOwner) {
                ToastUtil.showToastText(context, "已取消想买")
                notifyItemChanged(it.second, 0)
            }.onError {
                behaviorViewModel?.postError(it)
            }
        }

        mallGoodsDetailViewModel = ViewModelProvider(requireActivity()).get(MallGoodsDetailViewModel::class.java)
        mallGoodsDetailViewModel.run {
            // Stops the refresh spinner, then appends the page. The response's data is
            // force-unwrapped, so a null payload throws here.
            relatedGoodsData.observeSafely(viewLifecycleOwner, {
                viewBinding.refreshLayout.isRefreshing = false
                initResponse(it.data!!)
            }).onError {
                viewBinding.loadingView.loadingComplete()
                mallGoodsDetailViewModel.postError(it)
            }

            goodsError.observeSafely(viewLifecycleOwner, {
                viewBinding.refreshLayout.isRefreshing = false
                // Retry requests the current mPage, which is the page that failed because mPage
                // only advances on success.
                viewBinding.loadingView.showError(getString(R.string.error_msg)) {
                    mallGoodsDetailViewModel.getRelatedList(objId, mPage, objType)
                }
            })

            spuError.observeSafely(viewLifecycleOwner, {
                viewBinding.refreshLayout.isRefreshing = false
                viewBinding.loadingView.showError(getString(R.string.error_msg)) {
                    mallGoodsDetailViewModel.getRelatedList(objId, mPage, objType)
                }
            })
        }
    }

    /**
     * Appends rather than replaces, so the empty state shows only when the whole list, not just
     * this page, is empty.
     */
    private fun initResponse(bean: ApiList<HhzContentExtend<MallGoodsInfo>>) {
        viewBinding.loadingView.loadingComplete()
        mData.addAll(bean.list)
        mAdapter.notifyDataSetChanged()
        if (mData.size == 0) {
            viewBinding.loadingView.showEmpty(R.mipmap.icon_empty_decoration, "当前内容还没有关联过商品")
        }
        // For example, page 1 with is_over 0 sets mPage to 2, and the helper is told "2". When
        // is_over is nonzero, mPage stays put.
        if (bean.is_over == 0) {
            mPage++
        }
        loadMorePageHelper.updateLoadState(bean.is_over, mPage.toString())
    }

    /**
     * Linear search by content id. It updates and redraws only the first match, and return@find
     * leaves the run block at once. Only a favourite (1) opens the album dialog or snackbar.
     */
    fun notifyItemChanged(goodsId: String?, is_fav: Int) {
        run find@{
            mData.forEachIndexed { index, extend ->
                if (TextUtils.equals(extend.content.id, goodsId)) {
                    extend.content.is_fav = is_fav
                    if (is_fav == 1) {
                        DialogUtil.showAlbumDialogOrSnack(childFragmentManager, context, extend.content, 2, 12, "topic_related_goods_drawer")
                    }
                    mAdapter.notifyItemChanged(index)
                    return@find
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            objId = getString("objId")!!
            objType = getString("objType")!!
            topicInfo = getParcelable("topic_info")
        }
    }

    /**
     * Resets page and helper before requesting page 1, and clears mData so the coming response
     * starts a fresh list instead of appending to stale items.
     */
    override fun onRefresh() {
        mPage = 1
        loadMorePageHelper.reset()
        mallGoodsDetailViewModel.getRelatedList(objId, mPage, objType)
        mData.clear()
        mAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.refreshLayout.setOnRefreshListener(this)
        viewBinding.refreshLayout.setColorSchemeResources(R.color.main_blue_color)
        // Pull-to-refresh is disabled, so the swipe gesture never calls onRefresh.
        viewBinding.refreshLayout.isEnabled = false

        viewBinding.recyclerView.layoutManager = WrapContentLinearLayoutManager(activity).apply {
            this.orientation = LinearLayoutManager.VERTICAL
        }
        // The adapter holds the same mData instance, so the appends, clears and is_fav edits here
        // show up after the notify calls.
        mAdapter = TopicRelaGoodsAdapter(view.context, mData, onClickListener, collectWikiListener)
        viewBinding.recyclerView.adapter = mAdapter

        viewBinding.loadingView.showLoading()
        // Must run before the request below, because it assigns the lateinit
        // mallGoodsDetailViewModel.
        bindViewModel()
        mallGoodsDetailViewModel.getRelatedList(objId, mPage, objType)

        // Load-more requests reuse mPage, which initResponse has already advanced past the last
        // loaded page.
        loadMorePageHelper = HhzLoadMorePageHelper<String?>(
            HhzLoadMorePageHelper.OnLoadMorePageListener {
                mallGoodsDetailViewModel.getRelatedList(objId, mPage, objType)
            },
            ""
        )

        loadMorePageHelper.addScrollListener(viewBinding.recyclerView)
    }


    /**
     * Reads the item stored under R.id.tag_item on the clicked view. The whole row opens the goods
     * detail. The publish button logs the click and opens note publishing, prefilled with this
     * topic, its title as a hashtag and this goods as a related item.
     */
    var onClickListener = View.OnClickListener {
        val extend = it.getTag(R.id.tag_item) as HhzContentExtend<MallGoodsInfo>
        val bean = extend.content
        when (it.id) {
            R.id.ctlItem -> {
                RouteNavigator.toWikiDetailOrLink(activity?.javaClass?.simpleName, bean.id, bean.middle_link, null)
            }
            R.id.tvToPublish -> {
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickObjectUserPos("", "publish", "", "topic_related_goods_drawer", "", "i_want_show")
                val photoInfo = PhotoInfo()
                photoInfo.topic = topicInfo
                photoInfo.remark = "#${topicInfo?.title} "
                val params = EntryParams().setPhotoInfo(photoInfo).setShow(true).setBackgroundPublish(true).setWhat(3)
                params.photoInfo.relate_goods_list.add(bean)
                RouteNavigator.toPublishNote("topicDetail", params, requireActivity(), this, 1)
            }
        }
    }
}
