/*
 * Shows a finished live screen for one user: a header with avatar, nickname, badge and follow
 * button, and a two-column grid of replay items loaded page by page. onCreate reads the user and
 * analysis info from the arguments set by newInstance. onViewCreated then builds the views,
 * registers the LiveViewModel observers and requests the first page. Each non-empty page is
 * appended to the shared list, advances the page counter and tells the load-more helper whether
 * more remain. Follow taps go to the host Context if it implements LiveActionListener, and its
 * callback writes the new status back and redraws the button.
 */
package com.lorroro.m.ui.live

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.LiveLookBack
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentUserLiveRoomFinishBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.live.view.LookBackAdapter
import com.lorroro.m.ui.live.viewModel.LiveViewModel
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

/**
 * @description 直播回看
 */
class UserLiveFinishFragment : BaseFragment<FragmentUserLiveRoomFinishBinding>() {

    /**
     * Set in onAttach only when the host context implements LiveActionListener; otherwise it stays
     * null and follow taps do nothing.
     */
    private var mAttentionUser: LiveActionListener? = null

    private val mDataList = ArrayList<LiveLookBack>()
    /**
     * Next page to request; starts at 1 and grows by one after each non-empty page, so after pages
     * 1 and 2 have loaded it is 3.
     */
    private var mPage = 1
    private var mUserInfo: HZUserInfo? = null

    private var mFromAnalysisInfo:FromAnalysisInfo?=null

    // ViewModel
    private val mLiveViewModel: LiveViewModel by lazy {
        ViewModelProvider(this).get(LiveViewModel::class.java)
    }
    //上拉加载更多
    private val mLoadMoreHelper:HhzLoadMorePageHelper<Int> by lazy {
        // Created on first access in initView, while mPage is still 1; later pages are requested
        // through this lambda with the page the helper supplies.
        HhzLoadMorePageHelper({page ->
            mLiveViewModel.fetchCloseInfo(page)
        }, mPage)
    }


    private val mItemClickListener: View.OnClickListener by lazy {
        View.OnClickListener {
            // Clicks whose view has no LiveLookBack stored under tag_item, or that arrive after
            // the fragment lost its activity, are ignored.
            val lookBack = it.getTag(R.id.tag_item) as? LiveLookBack
            val activity = activity
            if (lookBack != null && activity != null) {
                RouteNavigator.toLiveLookBack(activity.javaClass.simpleName, lookBack.room_id,"")
            }
        }
    }

    private val mAdapter: LookBackAdapter by lazy {
        // Uses requireContext, so first access must happen while attached; it first happens in
        // initView.
        LookBackAdapter(requireContext(), mDataList, mItemClickListener)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mAttentionUser = context as? LiveActionListener
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.let {
            mUserInfo = it.getParcelable<HZUserInfo>(PARAMS_USER_INFO)
            mFromAnalysisInfo = it.getParcelable<FromAnalysisInfo>(PARAMS_ANALYSIS)
        }

    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        initView()

        bindViewModel()
        // Requests the page held in mPage, which is 1 on a fresh fragment; the result arrives
        // through the lookBackListData observer registered just above.
        mLiveViewModel.fetchCloseInfo(mPage)
    }

    private fun bindViewModel() {
        mLiveViewModel.lookBackListData.observe(viewLifecycleOwner, Observer { model ->
            val data = model?.data
            // A missing or empty list appends nothing, keeps mPage and skips updateLoadState; only
            // the section visibility is rechecked.
            if (data?.list != null && data.list.isNotEmpty()) {
                mDataList.addAll(data.list)
                mAdapter.notifyDataSetChanged()

                // Incremented before updateLoadState, so the helper receives the next page to ask
                // for together with the is_over flag.
                mPage++
                mLoadMoreHelper.updateLoadState(data.is_over, mPage)
            }
            checkEmptyList()

        })
        // Any toast event resets the load-more helper and rechecks visibility; items already in
        // the list are kept.
        mLiveViewModel.toastEvent.observe(viewLifecycleOwner, Observer {
            mLoadMoreHelper.refresh()
            checkEmptyList()
        })

    }
    private fun checkEmptyList() {
        // The whole replay section stays hidden until at least one item has loaded.
        viewBinding.lookBackLayout.visibility =  if (mDataList.isEmpty()) View.GONE else View.VISIBLE
    }

    // 初始化关注按钮
    fun initAttention() {
        // is_follow_new 0 shows a visible "关注" button; 1 or 11 selects "已关注" and hides it; any
        // other value, or a null user, selects "互相关注" and also hides it.
        val mUserBean = mUserInfo
        val attentionView = viewBinding.headBinding.tvAttention
        when {
            mUserBean?.is_follow_new == 0 -> {
                attentionView.text = "关注"
                attentionView.isSelected = false
                attentionView.visibility = View.VISIBLE
            }
            mUserBean?.is_follow_new == 1 || mUserBean?.is_follow_new == 11 -> {
                attentionView.text = "已关注"
                attentionView.isSelected = true
                attentionView.visibility = View.GONE
            }
            else -> {
                attentionView.text = "互相关注"
                attentionView.isSelected = true
                attentionView.visibility = View.GONE
            }
        }
    }

    private fun initView() {
        val binding = viewBinding
        val headBinding = viewBinding.headBinding

        val mUserBean = mUserInfo

        // 加载头像背景图
        BaseHhzImageLoader.loadImage(binding.coverImage, mUserBean?.avatar)
        BaseHhzImageLoader.loadImage(headBinding.ivAvatar, mUserBean?.avatar)

        // 头像后面小图标
        headBinding.ivSign.visibility = View.VISIBLE
        val emblem_logo = mUserBean?.emblem_adorn?.logo_prefix
        // Checks run in order: type "3", type "5" and uncertified designer win even when an emblem
        // logo exists; the type-based fallbacks apply only when emblem_logo is empty; otherwise
        // the emblem image is loaded.
        when {
            mUserBean?.type == "3" -> BaseHhzImageLoader.loadResourceImage(headBinding.ivSign, R.mipmap.ich_user_auth_complete)
            mUserBean?.type == "5" -> BaseHhzImageLoader.loadResourceImage(headBinding.ivSign, R.mipmap.ich_organizational_auth_complete)
            HZUserInfo.isUncertifiedDesigner(mUserBean) -> BaseHhzImageLoader.loadResourceImage(headBinding.ivSign, R.mipmap.ich_uncertified_designer_completed)
            TextUtils.isEmpty(emblem_logo) -> {
                when {
                    mUserBean?.type == "1" -> {
                        // For type "1": no brand gives the brand icon; brand.type 1 picks an icon
                        // by brand_type (1, 3 and 4 have their own, any other value the
                        // authenticated one); other brands use letter_status, where 0 gives the
                        // uncertified shop icon.
                        mUserBean.brand?.let {
                            if (it.type == 1) {
                                var resource = -1
                                when (it.brand_type) {
                                    1 -> resource = R.mipmap.icon_account_brand_un_authenticate
                                    3 -> resource = R.mipmap.icon_account_brand_choice
                                    4 -> resource = R.mipmap.icon_account_brand_super
                                    else -> resource = R.mipmap.icon_account_brand_authenticate
                                }
                                BaseHhzImageLoader.loadResourceImage(headBinding.ivSign, resource)
                            }
                            else if (it.letter_status == 0) {
                                BaseHhzImageLoader.loadResourceImage(headBinding.ivSign, R.mipmap.ich_uncertified_shop)
                            } else {
                                BaseHhzImageLoader.loadResourceImage(headBinding.ivSign, R.mipmap.icon_account_shop)
                            }
                        } ?: BaseHhzImageLoader.loadResourceImage(headBinding.ivSign, R.mipmap.ich_personal_center_brand)
                    }
                    mUserBean?.type == "2" -> BaseHhzImageLoader.loadResourceImage(headBinding.ivSign, R.mipmap.ich_personal_center_designer)
                    mUserBean?.type == "6" -> {
                        if (HZUserInfo.isCertifiedDesignerCompany(mUserBean)) { // 认证设计公司
                            BaseHhzImageLoader.loadResourceImage(headBinding.ivSign, R.mipmap.ich_personal_center_designer_company)
                        } else { // 未认证设计公司
                            BaseHhzImageLoader.loadResourceImage(headBinding.ivSign, R.mipmap.ich_uncertified_designer_company)
                        }
                    }
                    else -> headBinding.ivSign.visibility = View.GONE
                }
            }
            else -> BaseHhzImageLoader.loadImage(headBinding.ivSign, emblem_logo)
        }

        // 昵称
        headBinding.tvName.text = mUserBean?.nick


        //直播回放
        val recyclerView = binding.lookBackList
        // Two vertical columns; GAP_HANDLING_NONE stops the layout from moving items between
        // columns to close gaps.
        val gridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        gridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = mAdapter
        //加载更多
        mLoadMoreHelper.addScrollListener(recyclerView)

        // 关注按钮的初始化及点击事件
        initAttention()
        headBinding.tvAttention.setOnClickListener {
            mUserBean?.let {
                // The listener receives the user, -1 and true; its callback stores the returned
                // status on this same HZUserInfo object, which is mUserInfo, so initAttention
                // reads the new value.
                val isAttention = true
                mAttentionUser?.onAttentionStateChanged(it, -1, isAttention) { newStatus ->
                    it.is_follow_new = newStatus
                    initAttention()
                }
            }
        }

        headBinding.ivBack.setOnClickListener { activity?.onBackPressed() }

        headBinding.ivAvatar.setOnClickListener {
            activity?.let {

                // With no user info a null uid is passed.
                RouteNavigator.toUserCenter(mUserInfo?.uid, it.javaClass.simpleName,null,null,mFromAnalysisInfo)
            }
        }
    }

    companion object {
        const val PARAMS_USER_INFO = "params_user_info"
        const val PARAMS_ANALYSIS = "params_analysis"

        /**
         * The user may be null, in which case the header shows no avatar or name and the follow
         * button is hidden.
         */
        fun newInstance(mUserBean: HZUserInfo?,mFromAnalysisInfo:FromAnalysisInfo): UserLiveFinishFragment {
            val fragment = UserLiveFinishFragment()
            fragment.arguments = Bundle().also {
                it.putParcelable(PARAMS_USER_INFO, mUserBean)
                it.putParcelable(PARAMS_ANALYSIS, mFromAnalysisInfo)
            }
            return fragment
        }
    }

}
