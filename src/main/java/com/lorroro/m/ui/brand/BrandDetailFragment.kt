/*
 * Shows a brand's profile page, with a list of header rows on top and a tab pager below whose tabs
 * depend on the user's counters. onViewCreated reads the arguments into mUserInfo and fromAna,
 * builds the views and listeners, then binds the view models and asks BrandDetailViewModel to
 * load. Each brandData result replaces the cached user, decoration and ranking state and redraws
 * the whole page through refreshUI. Follow, unfollow and blacklist results arrive on RxJava
 * streams from UserOperationViewModel and change mUserInfo in place; all but blacklist removal
 * then redraw the toolbar and the first header row. initData must run before loadData, because the
 * load uses the user read from the arguments.
 */
package com.lorroro.m.ui.brand

import com.lorroro.m.utils.ToastUtil
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.m.analysis.ServiceLocator

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.entity.BrandBannerBean
import com.entity.BrandDecorationInfoBean
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.Ranking
import com.entity.RankingEntity
import com.entity.RelationShipInfo
import com.entity.ShareInfoWithAna
import com.lorroro.base.net.ApiModel
import com.lorroro.m.R
import com.lorroro.m.analysis.SensorsTracker
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouterHelper
import com.lorroro.m.ui.brand.model.BrandInfoItem
import com.lorroro.m.ui.brand.model.BrandTabItem
import com.lorroro.m.ui.brand.adapter.BottomViewPagerAdapter
import com.lorroro.m.ui.brand.adapter.HeadContentAdapter
import com.lorroro.m.ui.brand.viewModel.BrandDetailViewModel
import com.lorroro.m.ui.brand.weight.ToolbarListener
import com.lorroro.m.ui.homepage.me.blackList.BlackListActivity
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.m.utils.AttentionHelper
import com.lorroro.m.utils.AttentionUtils
import com.lorroro.m.utils.ApiConstants
import com.lorroro.m.utils.SafeConsumer
import com.lorroro.m.utils.UserNameHelper
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.widget.transition.TransitionUtils
import com.lorroro.m.widget.xtablayout.XNumberTab
import com.lorroro.m.widget.xtablayout.XTabLayout
import com.lorroro.piclooker.imageloader.ImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fra_brand_detail.*

class BrandDetailFragment : BaseLifeCycleSupportFragment() {
    // Created in bindViewModel, so it stays null until onViewCreated has run; it is handed the
    // argument user before loadData.
    private var brandViewModel: BrandDetailViewModel? = null
    // Built directly with an error subject bound to this fragment's lifecycle, not through
    // ViewModelProvider; bindViewModel subscribes to its follow and blacklist streams.
    private var userOperationViewModel: UserOperationViewModel? = null

    // State shared by every click handler and refresh. It is read first from the arguments, then
    // replaced by each brandData result, and follow and blacklist callbacks change it in place.
    private var mUserInfo: HZUserInfo? = null
    // Appended after the user and brand rows of the header list on each refreshHeadUI.
    private var brandDecorationInfos: ArrayList<BrandDecorationInfoBean> = arrayListOf()
    private var rankingEntity: RankingEntity? = null
    // initData replaces this with a tagged copy, which is then passed along with every route and
    // share.
    private var fromAna = FromAnalysisInfo()
    // Always empty; it is used as the source page when the share dialog opens the user home.
    private val prePage = ""

    // Backing list given to headContentAdapter; refreshHeadUI clears and refills this same list
    // before calling refreshData.
    private val headList: ArrayList<Any> = arrayListOf()
    // Header clicks route through LinkRouter or RouterHelper with "BrandDetail" as the source, and
    // the link routes also attach fromAna.
    private val onItemClickListener = object : HeadContentAdapter.HeadItemListener {
        override fun onAttentionClick() {
            AttentionUtils.handleFollow(context, mUserInfo, userOperationViewModel, fromAna)
        }

        override fun onMessageClick() {
            RouterHelper.openUserHome("BrandDetail", mUserInfo, false, true)
        }

        override fun onRuleClick() {
            RouterHelper.openWebUrl("BrandDetail", ApiConstants.getRuleUrl())
        }

        override fun onBannerClick(banner: BrandBannerBean) {
            LinkRouter.route(context, banner.link, "BrandDetail", fromAna, mUserInfo)
            // Banner clicks are also sent to analytics and to the sensors tracker; a missing
            // statSign is sent as an empty string.
            ServiceLocator.getService(AnalyticsService::class.java).trackBrandClick(banner.brand_id, "")
            SensorsTracker.trackStatSign(banner.statSign ?: "")
        }

        override fun onRankingClick(entity: RankingEntity) {
            ServiceLocator.getService(AnalyticsService::class.java).trackEvent("Top_clik")
            LinkRouter.route(context, entity.link, "BrandDetail", fromAna, mUserInfo)
        }

        // Same handling as the RankingEntity overload, for a single Ranking item.
        override fun onRankingClick(entity: Ranking) {
            ServiceLocator.getService(AnalyticsService::class.java).trackEvent("Top_clik")
            LinkRouter.route(context, entity.link, "BrandDetail", fromAna, mUserInfo)
        }

    }

    // Created during construction while headList is still empty; it is filled later through
    // refreshHeadUI.
    private val headContentAdapter: HeadContentAdapter = HeadContentAdapter(headList, onItemClickListener)


    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        // Scoped to the fragment, so the view model lives as long as the fragment rather than only
        // its view.
        brandViewModel = ViewModelProvider(this).get(BrandDetailViewModel::class.java)
        // Error subject tied to bindToLifecycle and the host activity, handed to
        // UserOperationViewModel for its request errors.
        val throwable = ErrorUtils.createErrorSubject(bindToLifecycle(), activity)
        userOperationViewModel = UserOperationViewModel(throwable)

        // Observed with viewLifecycleOwner so the observer is dropped with the view; each result
        // overwrites all three cached fields before a full redraw.
        brandViewModel?.brandData?.observe(viewLifecycleOwner, Observer {
            mUserInfo = it.data.userInfo
            brandDecorationInfos = it.data.decorationInfos
            rankingEntity = it.data.rankingEntity
            refreshUI()
        })
        // Load errors are swallowed, and the page keeps whatever it last showed.
        brandViewModel?.errorData?.observe(viewLifecycleOwner, IgnoreErrorObserver)

        // Results are moved to the main thread before they touch views, and they stop at the end
        // set by bindToLifecycle; SafeConsumer wraps both callbacks.
        userOperationViewModel?.followObservable?.observeOn(AndroidSchedulers.mainThread())
                ?.compose(bindToLifecycle())
                ?.subscribe(SafeConsumer(Consumer<Pair<ApiModel<RelationShipInfo>, String>> { p ->
                    ToastUtil.show(context, "关注成功")
                    // The follow state comes from the reply, but the fan count is adjusted
                    // locally: a null count counts as 0, so it becomes 1.
                    mUserInfo?.is_follow_new = p.first.data.is_follow_new
                    mUserInfo?.counter?.fans = (mUserInfo?.counter?.fans ?: 0) + 1
                    refreshFollowState()
                }, SafeConsumer.wrap(Consumer<Throwable> { e -> userOperationViewModel?.handleError(e, userOperationViewModel?.errorTag) })))

        userOperationViewModel?.unfollowObservable?.observeOn(AndroidSchedulers.mainThread())
                ?.compose(bindToLifecycle())
                ?.subscribe(SafeConsumer(Consumer<Pair<ApiModel<RelationShipInfo>, String>> { p ->
                    ToastUtil.show(context, "取消关注成功")
                    mUserInfo?.is_follow_new = p.first.data.is_follow_new
                    // Mirrors the follow case: fans drops by 1, so a null count becomes -1.
                    mUserInfo?.counter?.fans = (mUserInfo?.counter?.fans ?: 0) - 1
                    refreshFollowState()
                }, SafeConsumer.wrap(Consumer<Throwable> { e -> userOperationViewModel?.handleError(e, userOperationViewModel?.errorTag)})))

        // The non-null assertion holds because the same method assigned this view model above.
        userOperationViewModel!!.addBlackObservable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<Pair<ApiModel<String>, String>> { p->
                    mUserInfo?.is_ban = 1
                    // Blacklisting also clears the follow state locally, as the confirm dialog
                    // text says following ends.
                    mUserInfo?.is_follow_new = 0
                    ToastUtil.show(context, "已将" + UserNameHelper.getDisplayName(mUserInfo) + "加入黑名单")
                    refreshFollowState()
                    // Passes the ban flag and the second element of the reply pair to
                    // BlackListActivity.sycnData.
                    BlackListActivity.sycnData(activity, mUserInfo?.is_ban ?: 1, p.second)
                }, SafeConsumer.wrap(Consumer<Throwable> { userOperationViewModel!!.handleError(it) })))
        userOperationViewModel!!.removeBlackObservable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(SafeConsumer(Consumer<Pair<ApiModel<String>, String>> { p ->
                    mUserInfo?.is_ban = 0
                    // No refreshFollowState here, so the toolbar keeps its last drawn state until
                    // the next refresh.
                    ToastUtil.show(context, "已将" + UserNameHelper.getDisplayName(mUserInfo) + "移除黑名单")
                    BlackListActivity.sycnData(activity,  mUserInfo?.is_ban ?: 0, p.second)
                }, SafeConsumer.wrap(Consumer<Throwable> { userOperationViewModel!!.handleError(it)})))
    }

    // Inflates the tab and pager layout into bottomLayout once; refreshBottomUI later finds these
    // views by id and fills them.
    private fun initBottomLayout() {
        LayoutInflater.from(brandDetailView.bottomLayout.context).inflate(R.layout.ap_brand_pager, brandDetailView.bottomLayout)
        val tab = brandDetailView.bottomLayout.findViewById<XTabLayout>(R.id.tl_mine_liver_tabs)
        val vp = brandDetailView.bottomLayout.findViewById<ViewPager>(R.id.vp_mine_liver)
        // Without the pager the tabs stay unlinked, and refreshBottomUI skips its work as well.
        if (vp != null) {
            tab.setupWithViewPager(vp)

            // Keeps up to four pages on each side alive, so switching among the at most four tabs
            // does not recreate them.
            vp.offscreenPageLimit = 4
            vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

                override fun onPageSelected(i: Int) {
                    // 底部弹出层可见且未完全展开时，切换页签后将其展开
                    if (brandDetailView.isBottomSheetVisible && brandDetailView.bottomSheetLayout.state != 3) {
                        brandDetailView.bottomSheetLayout.setOffset(1.0f, true)
                    }
                }

                override fun onPageScrollStateChanged(i: Int) {
                }
            })
        }
    }

    // Fills mUserInfo and fromAna from the arguments; it must run before the view model gets the
    // user.
    private fun initData() {
        val bundle = arguments
        // A missing user leaves mUserInfo null, and refreshUI then draws nothing until a result
        // with a user arrives.
        mUserInfo = arguments?.getParcelable(PARAM_USER_INFO)
        bundle?.run{
            // A present non-null value is copied as FromAnalysisInfo, and the result is then tagged
            // below with this page's source and brand id.
            fromAna = if (containsKey("fromAna")) {
                (getParcelable<Parcelable>("fromAna") as? FromAnalysisInfo)?.clone() ?: FromAnalysisInfo()
            } else {
                FromAnalysisInfo()
            }
        }
        // Overwrites the source tag and adds brand_id, which is null when no user was passed.
        fromAna.act_from = "BrandDetail"
        fromAna.act_params["brand_id"] = mUserInfo?.uid
    }

    private fun initTopRecycler() {
        brandDetailView.topRecyclerView.adapter = headContentAdapter
        brandDetailView.topRecyclerView.layoutManager = LinearLayoutManager(brandDetailView.context)
    }

    private fun initView() {
        initTopRecycler()
        initBottomLayout()
    }

    override fun getFragmentLayout(): Int = R.layout.fra_brand_detail

    // Builds the blacklist confirm dialog; only the first button calls addToBlackList, whose
    // result arrives on addBlackObservable.
    private fun pullBlackDialog(uid: String?, context: Context) {
        val view = View.inflate(context, R.layout.ap_brand_black_list, null)
        val dialog = DialogUtils.createDialog(context, view)

        val tvTitle = dialog.findViewById<TextView>(R.id.tv_pull_title)
        val tv_pull_one = dialog.findViewById<TextView>(R.id.tv_pull_one)
        val tv_pull_two = dialog.findViewById<TextView>(R.id.tv_pull_two)
        tvTitle.textSize = 12F
        tvTitle.text = "你们将自动解除关注关系，Ta不能再关注你或给你发评论\n你也不能再关注、评论Ta"
        tv_pull_one.text = "加入黑名单"

        tv_pull_one.setOnClickListener {
            dialog.cancel()
            // The non-null assertion relies on bindViewModel having run in onViewCreated before
            // any share dialog could open.
            userOperationViewModel!!.addToBlackList(uid)
        }
        // The second button only closes the dialog.
        tv_pull_two.setOnClickListener(PullBlackCancelListener(dialog))

        dialog.show()
    }

    private fun refreshUI() {
        // Nothing is drawn without a user, so a missing argument and no result leave the page
        // blank.
        if (mUserInfo == null) {
            return
        }

        //header
        ImageLoader.displayImage(hivHeadPic, mUserInfo?.cover_img)
        refreshHeadUI()

        //bottom layout
        refreshBottomUI()
    }

    // Builds tabs from the counters: the first two always, goods and shop only when their count is
    // above 0. For example, goods 5 and shop 0 give three tabs. Every call sets a new adapter, so
    // the pages are rebuilt on each brandData result.
    private fun refreshBottomUI() {
        val vp = brandDetailView.bottomLayout.findViewById<ViewPager>(R.id.vp_mine_liver)
        if (vp != null) {
            val tab = brandDetailView.bottomLayout.findViewById<XTabLayout>(R.id.tl_mine_liver_tabs)
            val list = ArrayList<BrandTabItem>()
            list.add(BrandTabItem("住友说", mUserInfo?.counter?.liver_said ?: 0, 999))
            list.add(BrandTabItem("品牌动态", mUserInfo?.counter?.brand_dynamic ?: 0, 999))
            if ((mUserInfo?.counter?.goods ?: 0) > 0) {
                list.add(BrandTabItem("商品", mUserInfo?.counter?.goods ?: 0, 999))
            }
            if ((mUserInfo?.counter?.shop ?: 0) > 0) {
                list.add(BrandTabItem("门店", mUserInfo?.counter?.shop ?: 0, 99))
            }

            val pagerAdapter = BottomViewPagerAdapter(childFragmentManager, mUserInfo, fromAna)
            pagerAdapter.titles = list
            vp.adapter = pagerAdapter

            // Puts a custom view on each tab by index; a missing tab at any index makes the
            // assertion throw.
            list.iterator().withIndex().forEach {
                val item = it.value
                val tabHzhu = XNumberTab(tab.context).setData(item)
                val tablayoutCustom = tab.getTabAt(it.index)!!

                tablayoutCustom.setCustomView(tabHzhu)
            }
            // With no posts in the first tab, the pager opens on the second tab, which is always
            // present.
            if ((mUserInfo?.counter?.liver_said ?: 0) == 0){
                vp.currentItem = 1
            }
        }
    }

    // Header order is the user at 0, then brand info, then decorations; refreshFollowState relies
    // on the user being item 0.
    private fun refreshHeadUI() {
        mUserInfo?.run {
            //toolbar
            brandDetailView.toolBar.setUserInfo(nick, avatar, uid, when (brand.brand_type) {
                1 -> R.drawable.ic_personal_brand
                3 -> R.drawable.vector_drawable_brand_v
                4 -> R.drawable.vector_drawable_shop_v
                else -> R.drawable.vector_drawable_v
            }
                    , is_follow_new, is_show_icon)

            // head recycler view
            headList.clear()
            headList.add(this)
            headList.add(BrandInfoItem(uid, brand))
            headList.addAll(brandDecorationInfos)

            headContentAdapter.setRanking(rankingEntity)
            headContentAdapter.refreshData()
            brandDetailView.topRecyclerView.requestFocus()
        }

    }

    // Lighter refresh after follow or blacklist changes: it redraws the toolbar and only header
    // item 0, which holds mUserInfo.
    private fun refreshFollowState() {
        mUserInfo?.run {
            brandDetailView.toolBar.setUserInfo(nick, avatar, uid, when (brand.brand_type) {
                1 -> R.drawable.ic_personal_brand
                3 -> R.drawable.vector_drawable_brand_v
                4 -> R.drawable.vector_drawable_shop_v
                else -> R.drawable.vector_drawable_v
            }
                    , is_follow_new, is_show_icon)

            headContentAdapter.notifyItemChanged(0)
        }

    }

    private fun setEvent() {
        // The toolbar follow button uses the same handleFollow call as the header button.
        brandDetailView.toolBar.setListeners(object : ToolbarListener {
            override fun onAttentionClick() {
                AttentionUtils.handleFollow(context, mUserInfo, userOperationViewModel, fromAna)
            }

            override fun onBackClick() {
                activity?.finish()
            }

            override fun onShareClick() {

                // Share does nothing until a user exists.
                if (mUserInfo != null) {
                    showShareDialog()
                }
            }

            // The loading view is shown during the request; both end and failure hide it, and the
            // failure text is dropped.
            override fun onFollowRequest() {
                AttentionHelper(activity, mUserInfo, object : AttentionHelper.FollowRequestCallback {
                    override fun onStart() {
                        loadingView.showLoading()
                    }

                    override fun onEnd() {
                        loadingView.hideLoading()
                    }

                    override fun onFailed(failed: String) {
                        loadingView.hideLoading()
                    }

                }).request()

            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // initData fills mUserInfo before the view model receives it, and the views exist before
    // bindViewModel's observers can call refreshUI.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TransitionUtils.initTransparentView(context, transView)
        initData()
        initView()
        setEvent()

        bindViewModel()
        brandViewModel?.userInfo = mUserInfo
        brandViewModel?.loadData()
    }

    // Blacklist and report entries are added only when the page is not the current user's own; the
    // entry text follows is_ban, and a null user gets the remove text. Both icons are always
    // passed.
    fun showShareDialog() {
        val imgRes = ArrayList<Int>()
        val imgText = ArrayList<String>()
        imgRes.add(R.drawable.vector_drawable_share_more)
        imgRes.add(R.drawable.vector_drawable_share_refresh)

        if (!TextUtils.equals(mUserInfo?.uid, JApplication.getInstance().currentUserCache.uid)) {
            if (mUserInfo != null && 0 == mUserInfo!!.is_ban) {
                imgText.add("加入黑名单")
            } else {
                imgText.add("解除黑名单")
            }
            imgText.add("举报")
        }
        val info = ShareInfoWithAna()
        info.event = "brand_tops_share"
        info.type = "user"
        info.value = mUserInfo?.uid
        info.shareInfo = mUserInfo?.share_info
        info.fromAnalysisInfo = fromAna
        val dialog = ShareBoardDialog.newInstance(info, imgText, imgRes)
        dialog.setOnOperationClickListener(onOtherOperationClickListener)
        dialog.show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
    }

    // The action is chosen by the drawable stored under the R.id.item tag. The "more" action acts
    // only when checkLogin returns false: banned users are removed from the blacklist at once, and
    // others get the confirm dialog.
    var onOtherOperationClickListener: View.OnClickListener = View.OnClickListener {
        when (it.getTag(R.id.item) as Int) {
            R.drawable.vector_drawable_share_more -> {
                if (!RouterHelper.checkLogin()) {
                    if (mUserInfo != null && mUserInfo!!.is_ban == 1) {
                        userOperationViewModel?.removeFromBlackList(mUserInfo?.uid)
                    } else {
                        pullBlackDialog(mUserInfo?.uid, it.context)
                    }
                }
            }
            R.drawable.vector_drawable_share_refresh -> {
                // Opens the user home with an id string such as "uid:123" and prePage as the
                // source.
                RouterHelper.openUserHomeById(prePage, "uid:${mUserInfo?.uid}", "", false)
            }
        }
    }

    companion object {
        const val PARAM_USER_INFO = "user_info"

        /**
         * Packs both values into the arguments; either may be null, and initData then falls back
         * to a null user and a new FromAnalysisInfo.
         */
        fun create(userInfo: HZUserInfo?, fromAnalysis: FromAnalysisInfo?): BrandDetailFragment {
            val bundle = Bundle()
            val fragment = BrandDetailFragment()
            bundle.putParcelable(PARAM_USER_INFO, userInfo)
            bundle.putParcelable("fromAna", fromAnalysis)
            fragment.arguments = bundle
            return fragment
        }
    }


}
