/*
 * Shows a brand's detail page: a header list, a tabbed bottom pager and a sliding shop strip, all
 * driven by one HZUserInfo. onViewCreated reads the user and analytics info from the arguments,
 * builds the views and wires the listeners. It then subscribes to BrandDetailViewModel and
 * UserOperationViewModel before asking for brand data. Each brand response replaces mUserInfo and
 * the decoration, ranking and blind-box fields, then rebuilds the header, tabs and shop strip
 * through refreshUI. Follow, block and unblock results patch mUserInfo in place and redraw only
 * the toolbar and head item, while the view-state LiveData drives the shop strip's slide-in and
 * slide-out animations.
 */
package com.lorroro.m.ui.brand.fragment

import com.lorroro.m.utils.ToastUtil
import com.lorroro.m.utils.SafeConsumer
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.entity.BlindBoxActivity
import com.entity.BrandBannerBean
import com.entity.BrandDecorationInfoBean
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.IMUserCheckInfo
import com.entity.Ranking
import com.entity.RankingEntity
import com.entity.RelationShipInfo
import com.entity.ShareInfoWithAna
import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.base.net.ApiModel
import com.lorroro.base.utils.DensityUtil
import com.lorroro.base.utils.SpUtil
import com.lorroro.base.widget.guide.GuideTools
import com.lorroro.m.R
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.chat.dialog.IMCheckDialog
import com.lorroro.m.databinding.ActivityBrandDetailBinding
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.Router
import com.lorroro.m.stat.StatHelper
import com.lorroro.m.ui.brand.adapter.BottomViewPagerAdapter
import com.lorroro.m.ui.brand.adapter.HeadContentAdapter
import com.lorroro.m.ui.brand.model.BrandHeadItem
import com.lorroro.m.ui.brand.model.BrandTab
import com.lorroro.m.ui.brand.viewModel.BrandDetailViewModel
import com.lorroro.m.ui.brand.weight.BrandDetailView
import com.lorroro.m.ui.brand.weight.ToolbarListener
import com.lorroro.m.ui.homepage.home.util.ColorUtil
import com.lorroro.m.ui.homepage.me.blackList.BlackListActivity
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.utils.Constants
import com.lorroro.m.utils.FollowActionUtil
import com.lorroro.m.utils.HouseInfoUtils
import com.lorroro.m.utils.LifecycleUtils
import com.lorroro.m.widget.transition.TransitionHelper
import com.lorroro.m.widget.xtablayout.XNumberTab
import com.lorroro.m.widget.xtablayout.XTabLayout
import com.lorroro.piclooker.imageloader.ImageLoader
import com.noober.background.drawable.DrawableCreator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class BrandDetailFragment : BaseFragment<ActivityBrandDetailBinding>() {

    /**
     * Obtained from ViewModelProvider in bindViewModel, so it is null until then and every use
     * goes through a safe call.
     */
    private var brandViewModel: BrandDetailViewModel? = null
    /**
     * Brand being shown: set from the arguments, replaced by each brand response and patched in
     * place by follow and block results. GuideTooltipRunnable and ShopClickListener read it
     * directly.
     */
    var mUserInfo: HZUserInfo? = null
    private var rankingEntity: RankingEntity? = null
    private var blindBoxActivity: BlindBoxActivity? = null

    /**
     * Replaced wholesale by each brand response and appended after the two fixed head items in
     * refreshHeadUI.
     */
    private var brandDecorationInfos = ArrayList<BrandDecorationInfoBean>()
    /**
     * Built directly in bindViewModel, not through ViewModelProvider.
     */
    private var userOperationViewModel: UserOperationViewModel? = null

    /**
     * Analytics context passed on to routing, follow and share calls; initData replaces it with a
     * copy of the argument and tags it with act_from BrandDetail and the brand uid.
     */
    var fromAna = FromAnalysisInfo()
    private val prePage = ""
    /**
     * Backing list shared with headContentAdapter, so refreshHeadUI edits it in place instead of
     * handing the adapter a new list.
     */
    private val headList = ArrayList<Any>()
    /**
     * Handles the header's clicks; each route it opens passes the page name BrandDetail and the
     * current fromAna.
     */
    private val onItemClickListener = object : HeadContentAdapter.HeadActionListener {
        override fun onHeadFirstClick() {
            // toggleFollow receives userOperationViewModel, whose followStatus and unfollowStatus
            // results are handled in bindViewModel.
            FollowActionUtil.toggleFollow(context, mUserInfo, userOperationViewModel, fromAna)
        }

        override fun onHeadSecondClick() {
            Router.toUserPage("BrandDetail", mUserInfo, false, true)
        }

        override fun onHeadThirdClick() {
            Router.toPage("BrandDetail", Constants.BRAND_HEAD_ENTRY)
        }

        override fun onBannerClick(banner: BrandBannerBean) {
            LinkRouter.open(context, banner.link, "BrandDetail", fromAna, mUserInfo)
            ServiceLocator.get(AnalyticsService::class.java).trackBannerClick(banner.brand_id, "")
            // A null statSign is reported as an empty string.
            StatHelper.reportStatSign(banner.statSign ?: "")
        }

        override fun onRankingEntityClick(rankingEntity: RankingEntity) {
            // Both ranking handlers log the same Top_clik event before opening the item's link.
            ServiceLocator.get(AnalyticsService::class.java).trackClick("Top_clik")
            LinkRouter.open(context, rankingEntity.link, "BrandDetail", fromAna, mUserInfo)
        }

        override fun onRankingClick(ranking: Ranking) {
            ServiceLocator.get(AnalyticsService::class.java).trackClick("Top_clik")
            LinkRouter.open(context, ranking.link, "BrandDetail", fromAna, mUserInfo)
        }
    }

    /**
     * Built at field initialisation with headList, before any view exists.
     */
    private val headContentAdapter = HeadContentAdapter(headList, onItemClickListener)

    /**
     * Blind-box tooltip created by GuideTooltipRunnable; a page change, hiding the bottom view and
     * a click on the tooltip each dismiss it and clear this field.
     */
    var guideTools: GuideTools? = null

    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        brandViewModel = ViewModelProvider(this).get(BrandDetailViewModel::class.java)
        userOperationViewModel = UserOperationViewModel(LifecycleUtils.bindErrorSubject(bindToLifecycle(), activity))
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed. Each response
        // copies all four fields before refreshUI, which reads every one of them.
        brandViewModel?.brandLiveData?.observe(viewLifecycleOwner, Observer { brandCountDataMode ->
            mUserInfo = brandCountDataMode.data.userInfo
            brandDecorationInfos = brandCountDataMode.data.decorationInfos
            rankingEntity = brandCountDataMode.data.rankingEntity
            blindBoxActivity = brandCountDataMode.data.blindBoxActivity
            refreshUI()
        })

        // SHOW and HIDE start the matching shop strip animation; see showAnim.
        brandViewModel?.viewStateLiveData?.observe(viewLifecycleOwner, Observer { viewState ->
            showAnim(viewState)
        })

        // Errors from the brand view model are observed and discarded.
        brandViewModel?.errorLiveData?.observe(viewLifecycleOwner, NoOpErrorObserver.INSTANCE)

        // Rx results are moved to the main thread and tied to the fragment lifecycle before they
        // touch views.
        userOperationViewModel?.followStatus
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.compose(bindToLifecycle())
            ?.subscribe(SafeConsumer(Consumer<Pair<ApiModel<RelationShipInfo>, String>> { data ->
                ToastUtil.show(context, "关注成功")
                // Follow state comes from the server reply, while the fan count is adjusted
                // locally: fans 10 becomes 11. If counter is null, the safe-call assignment is
                // skipped.
                mUserInfo?.is_follow_new = data.first.data.is_follow_new
                mUserInfo?.counter?.fans = (mUserInfo?.counter?.fans ?: 0) + 1
                refreshFollowState()
            }, SafeConsumer.wrap(Consumer<Throwable> { e ->
                userOperationViewModel?.handleError(e, userOperationViewModel?.errorHandler)
            })))

        userOperationViewModel?.unfollowStatus
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.compose(bindToLifecycle())
            ?.subscribe(SafeConsumer(Consumer<Pair<ApiModel<RelationShipInfo>, String>> { data ->
                ToastUtil.show(context, "取消关注成功")
                mUserInfo?.is_follow_new = data.first.data.is_follow_new
                // Unfollow mirrors the follow path: fans 11 becomes 10.
                mUserInfo?.counter?.fans = (mUserInfo?.counter?.fans ?: 0) - 1
                refreshFollowState()
            }, SafeConsumer.wrap(Consumer<Throwable> { e ->
                userOperationViewModel?.handleError(e, userOperationViewModel?.errorHandler)
            })))

        userOperationViewModel!!.banResult
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(SafeConsumer(Consumer<Pair<ApiModel<String>, String>> { data ->
                mUserInfo?.is_ban = 1
                mUserInfo?.is_follow_new = 0
                ToastUtil.show(context, "已将" + HouseInfoUtils.getDisplayName(mUserInfo) + "加入黑名单")
                refreshFollowState()

                // Passes the new ban flag and the second value of the result pair to
                // BlackListActivity.sycnData.
                BlackListActivity.sycnData(activity, mUserInfo?.is_ban ?: 1, data.second)
            }, SafeConsumer.wrap(Consumer<Throwable> { e ->
                userOperationViewModel!!.handleError(e)
            })))

        userOperationViewModel!!.unbanResult
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(SafeConsumer(Consumer<Pair<ApiModel<String>, String>> { data ->
                mUserInfo?.is_ban = 0
                ToastUtil.show(context, "已将" + HouseInfoUtils.getDisplayName(mUserInfo) + "移除黑名单")
                BlackListActivity.sycnData(activity, mUserInfo?.is_ban ?: 0, data.second)
            }, SafeConsumer.wrap(Consumer<Throwable> { e ->
                userOperationViewModel!!.handleError(e)
            })))
    }

    /**
     * Inflates the bottom tabs and pager into bottomLayout; refreshBottomUI later finds them again
     * by id and supplies the adapter.
     */
    private fun initBottomLayout() {
        LayoutInflater.from(viewBinding.brandDetailView.bottomLayout.context)
            .inflate(R.layout.view_bottom_layout, viewBinding.brandDetailView.bottomLayout)
        val xTabLayout = viewBinding.brandDetailView.bottomLayout.findViewById<XTabLayout>(R.id.tab_layout)
        val viewPager = viewBinding.brandDetailView.bottomLayout.findViewById<ViewPager>(R.id.view_pager)

        // If view_pager is not found, nothing else is set up here, and refreshBottomUI skips its
        // work too.
        if (viewPager != null) {
            xTabLayout.setupWithViewPager(viewPager)
            // At most four tabs exist, so a limit of 4 keeps every page alive while switching.
            viewPager.offscreenPageLimit = 4
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // 切换tab后，未完全展开的bottomSheet先展开
                    if (viewBinding.brandDetailView.isBottomShowing() && viewBinding.brandDetailView.bottomSheetLayout.state != 3) {
                        viewBinding.brandDetailView.bottomSheetLayout.expandTo(1f, true)
                    }

                    // A page change drops any blind-box tooltip and slides the shop strip back in.
                    guideTools?.dismiss()
                    guideTools = null
                    startShowAnimation()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    /**
     * Runs before bindViewModel, so setUserInfo receives the argument user.
     */
    private fun initData() {
        mUserInfo = arguments?.getParcelable(PARAM_USER_INFO)

        arguments?.let {
            // A missing key, a null value or a value of another type all yield a fresh
            // FromAnalysisInfo; an existing one is cloned before the edits below. When arguments
            // is null, the field's initial value is kept.
            fromAna = if (it.containsKey("fromAna")) {
                (it.getParcelable<Parcelable>("fromAna") as? FromAnalysisInfo)?.clone() ?: FromAnalysisInfo()
            } else {
                FromAnalysisInfo()
            }
        }
        fromAna.act_from = "BrandDetail"
        // Uses the argument user's uid; a later brand response does not update it.
        fromAna.act_params.put("brand_id", mUserInfo?.uid)
    }

    private fun initTopRecycler() {
        viewBinding.brandDetailView.topRecyclerView.adapter = headContentAdapter
        viewBinding.brandDetailView.topRecyclerView.layoutManager = LinearLayoutManager(viewBinding.brandDetailView.context)
    }

    /**
     * Must run before bindViewModel, because refreshUI and refreshBottomUI look up views inflated
     * by initBottomLayout.
     */
    private fun initView() {
        initTopRecycler()
        initBottomLayout()
    }

    /**
     * Confirmation dialog for blocking: the request is sent only when the confirm text is clicked,
     * and its result is handled by the banResult subscription.
     */
    private fun pullBlackDialog(userId: String?, context: Context) {
        val dialog = DialogUtils.createDialog(context, View.inflate(context, R.layout.dialog_user_info, null))
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        val tvOne = dialog.findViewById<TextView>(R.id.tv_one)
        val tvDismiss = dialog.findViewById<TextView>(R.id.tv_dismiss)
        tvTitle.textSize = 12f
        tvTitle.text = "你们将自动解除关注关系，Ta不能再关注你或给你发评论\n你也不能再关注、评论Ta"
        tvOne.text = "加入黑名单"
        tvOne.setOnClickListener(object : View.OnClickListener {
            @Instrumented
            override fun onClick(v1: View) {
                VdsAgent.onClick(this, v1)
                // Closes the dialog first, then sends block for the given id.
                dialog.cancel()
                userOperationViewModel!!.block(userId)
            }
        })
        // The dismiss text only cancels the dialog.
        tvDismiss.setOnClickListener(DismissClickListener(dialog))
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    /**
     * 刷新底部的信息
     */
    private fun refreshBottomUI() {
        //底部视图
        val viewPager = viewBinding.brandDetailView.bottomLayout.findViewById<ViewPager>(R.id.view_pager)
        // Builds a new adapter and new tab views on every brand response. The tab order is fixed:
        // two tabs always, then goods if counter.goods > 0, then shops if counter.shop > 0. For
        // example, goods 5 and shop 0 gives three tabs with goods at index 2, which
        // GuideTooltipRunnable relies on.
        if (viewPager != null) {
            val xTabLayout = viewBinding.brandDetailView.bottomLayout.findViewById<XTabLayout>(R.id.tab_layout)
            val titles = ArrayList<BrandTab>()
            // A missing counter counts as 0 for every tab.
            val brandSaidCount = mUserInfo?.counter?.liver_said ?: 0
            titles.add(BrandTab("住友说", brandSaidCount, 999))

            val brandDynamicCount = mUserInfo?.counter?.brand_dynamic ?: 0

            titles.add(BrandTab("品牌动态", brandDynamicCount, 999))

            var qCount = mUserInfo?.counter?.goods ?: 0
            // The blind-box activity is handed to the pager adapter serialised with Gson.
            val blindBoxStr = blindBoxActivity?.let { Gson().toJson(it) } ?: ""
            if (qCount > 0) {
                qCount = mUserInfo?.counter?.goods ?: 0
                titles.add(BrandTab("商品", qCount, 999))
            }
            val shopCount = mUserInfo?.counter?.shop ?: 0
            if (shopCount > 0) {
                val shopNum = mUserInfo?.counter?.shop ?: 0
                titles.add(BrandTab("门店", shopNum, 99))
            }
            // Uses childFragmentManager, so the pager's fragments belong to this fragment.
            val bottomViewPagerAdapter = BottomViewPagerAdapter(childFragmentManager, mUserInfo, blindBoxStr, fromAna)
            bottomViewPagerAdapter.setTitles(titles)
            viewPager.adapter = bottomViewPagerAdapter
            for (i in titles.indices) {
                val brandTab = titles[i]
                val xNumberTab = XNumberTab(xTabLayout.context)
                xNumberTab.setTabData(brandTab)
                // Relies on the tab layout holding one tab per title once the adapter is set; the
                // !! throws otherwise.
                xTabLayout.getTabAt(i)!!.setCustomView(xNumberTab)
            }

            // A liver_said count that is missing or 0 makes the pager open on index 1.
            val selectPos = mUserInfo?.counter?.liver_said ?: 0
            if (selectPos == 0) {
                //需要直接选择品牌动态的tab
                viewPager.currentItem = 1
            }
        }
    }

    /**
     * Lighter redraw after follow or block changes: it rebinds the toolbar and only head position
     * 0, the HZUserInfo entry that refreshHeadUI puts first.
     */
    private fun refreshFollowState() {
        mUserInfo?.let {
            var premiumResId = R.drawable.brand_type_normal_significant_small

            // brand_type 1 to 4 selects a badge; any other value, such as 0, keeps the normal
            // badge set above, the same as 2.
            when (it.brand.brand_type) {
                1 -> premiumResId = R.drawable.brand_type_premium_significant_small
                2 -> premiumResId = R.drawable.brand_type_normal_significant_small
                3 -> premiumResId = R.drawable.brand_type_mid_significant_small
                4 -> premiumResId = R.drawable.brand_type_premium_plus_significant_small
            }
            viewBinding.brandDetailView.toolBar.bindUser(it.nick, it.avatar, it.uid,
                premiumResId, it.is_follow_new, it.is_show_icon)

            headContentAdapter.notifyItemChanged(0)
        }
    }

    /**
     * Rebuilds headList as the user, then a BrandHeadItem, then the decoration infos. The ranking
     * entity is not added to the list but handed to the adapter, and insertRankingIfAbsent decides
     * whether it goes in.
     */
    private fun refreshHeadUI() {
        mUserInfo?.let {
            var premiumResId = R.drawable.brand_type_normal_significant_small

            // Same brand_type to badge mapping as refreshFollowState.
            when (it.brand.brand_type) {
                1 -> premiumResId = R.drawable.brand_type_premium_significant_small
                2 -> premiumResId = R.drawable.brand_type_normal_significant_small
                3 -> premiumResId = R.drawable.brand_type_mid_significant_small
                4 -> premiumResId = R.drawable.brand_type_premium_plus_significant_small
            }
            viewBinding.brandDetailView.toolBar.bindUser(it.nick, it.avatar, it.uid,
                premiumResId, it.is_follow_new, it.is_show_icon)

            headList.clear()

            headList.add(it)
            headList.add(BrandHeadItem(it.uid, it.brand))
            headList.addAll(brandDecorationInfos)
            headContentAdapter.setRankingEntity(rankingEntity)
            headContentAdapter.insertRankingIfAbsent()

            viewBinding.brandDetailView.topRecyclerView.requestFocus()
        }
    }

    /**
     * Called for every brand response. Without a user nothing on the page is refreshed, but the
     * blind-box guide check below still runs.
     */
    private fun refreshUI() {
        mUserInfo?.let {
            ImageLoader.load(viewBinding.ivCover, it.cover_img)
            refreshHeadUI()
            refreshBottomUI()
            showShopUI()
        }

        blindBoxActivity?.let {
            // 盲盒引导每个活动只展示一次
            val hasShowGuideTip = SpUtil.getBoolean(context, Constants.BLIND_BOX_GUIDE_SHOWN + it.id, false)
            if (!hasShowGuideTip) {
                val xTabLayout = viewBinding.brandDetailView.bottomLayout.findViewById<XTabLayout>(R.id.tab_layout)
                if (xTabLayout != null) {
                    // Posted 300 ms later, after refreshBottomUI above has rebuilt the tabs;
                    // GuideTooltipRunnable then decides whether the tooltip appears.
                    xTabLayout.postDelayed(GuideTooltipRunnable(xTabLayout, it, this), 300)
                }
                // The flag is stored at once, before the runnable runs. An activity whose tooltip
                // is skipped by the runnable's checks, or whose tab layout is missing, is never
                // offered it again.
                SpUtil.putBoolean(context, Constants.BLIND_BOX_GUIDE_SHOWN + it.id, true)
            }
        }
    }

    /**
     * The toolbar and bottom-view callbacks read mUserInfo when they fire, so they act on whatever
     * the latest response put there.
     */
    private fun setEvent() {
        viewBinding.brandDetailView.toolBar.setListeners(object : ToolbarListener {
            override fun onFollowClick() {
                FollowActionUtil.toggleFollow(context, mUserInfo, userOperationViewModel, fromAna)
            }

            override fun onShareClick() {
                if (mUserInfo != null) {
                    // Sharing needs a user, since the share info and uid come from it.
                    showShareDialog()
                }
            }

            override fun onBackClick() {
                activity?.finish()
            }

            override fun onChatClick() {
                // The loading view is shown on start and hidden on finish, success and failure
                // alike.
                val dialog = IMCheckDialog(activity, mUserInfo, object : IMCheckDialog.Callback {
                    override fun onFinish() {
                        viewBinding.loadingView.loadingComplete()
                    }

                    override fun onStart() {
                        viewBinding.loadingView.showLoading()
                    }

                    override fun onSuccess(result: IMUserCheckInfo?) {
                        viewBinding.loadingView.loadingComplete()
                    }

                    override fun onFailed(failed: String) {
                        viewBinding.loadingView.loadingComplete()
                    }
                })
                dialog.check()
            }
        })
        viewBinding.brandDetailView.setOnBottomViewStateChanged(object : BrandDetailView.BottomViewStateListener {
            override fun onStateChanged(newState: Int) {
                // States 1 and 2 are forwarded as dragging and settling; every other state only
                // reaches the default handler.
                super.onStateChanged(newState)

                when (newState) {
                    1 -> brandViewModel?.onBottomDragging()
                    2 -> brandViewModel?.onBottomSettling()
                }
            }

            override fun onVisibilityChanged(isShowing: Boolean) {
                // Hiding the bottom view removes the blind-box tooltip anchored in it.
                if (!isShowing) {
                    guideTools?.dismiss()
                    guideTools = null
                }
            }
        })
    }

    /**
     * Only SHOW and HIDE start animations; the in-between ONSHOWING and ONHIDEING states fall into
     * the empty branch.
     */
    private fun showAnim(viewState: BrandDetailViewModel.ViewState) {
        viewBinding.clShop.clearAnimation()
        when (viewState) {
            BrandDetailViewModel.ViewState.SHOW -> startShowAnimation()
            BrandDetailViewModel.ViewState.HIDE -> startHideAnimation()
            else -> {
            }
        }
    }

    /**
     * Each call resets the strip to hidden with a 54 dp bottom margin, then shows it only when the
     * brand has brand_shop_info. A response without shop info therefore hides a strip shown
     * earlier.
     */
    private fun showShopUI() {
        viewBinding.clShop.visibility = View.GONE
        VdsAgent.onSetViewVisibility(viewBinding.clShop, View.GONE)
        val layoutParams = viewBinding.clShop.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = DensityUtil.dp2px(context, 54f)
        viewBinding.clShop.layoutParams = layoutParams

        mUserInfo?.brand_shop_info?.let { brandShopInfo ->
            viewBinding.clShop.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(viewBinding.clShop, View.VISIBLE)
            viewBinding.tvShopName.text = brandShopInfo.name
            viewBinding.ivShopIcon.setImageURI(brandShopInfo.icon)
            // The background colour combines the shop's opacity and color through
            // ColorUtil.parseColor. The 90 dp radii go to the first and third corner arguments,
            // and the other two corners stay square.
            val drawable = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dp2pxFloat(context, 90f), 0f, DensityUtil.dp2pxFloat(context, 90f), 0f)
                .setSolidColor(ColorUtil.parseColor(brandShopInfo.opacity, brandShopInfo.color)).build()
            viewBinding.llShop.background = drawable

            // ShopClickListener tries the shop's app URL first and falls back to its web URL.
            viewBinding.llShop.setOnClickListener(ShopClickListener(brandShopInfo, this))
        }
    }

    /**
     * Slides the shop strip from its current offset to xDelta over 300 ms. Starting from
     * translationX lets a hide begun mid-show continue from where the strip is.
     */
    private fun startHideAnimation() {
        val translationX = PropertyValuesHolder.ofFloat("translationX", viewBinding.clShop.translationX + 0f, xDelta)
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(viewBinding.clShop, translationX)
        objectAnimator.duration = 300
        // Reports ONHIDEING at the start and HIDE at the end. Android also calls onAnimationEnd
        // after a cancel, so HIDE is reported then too.
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                brandViewModel?.updateViewState(BrandDetailViewModel.ViewState.ONHIDEING)
            }

            override fun onAnimationEnd(animation: Animator) {
                brandViewModel?.updateViewState(BrandDetailViewModel.ViewState.HIDE)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        objectAnimator.start()
    }

    /**
     * Mirror of startHideAnimation back to offset 0, reporting ONSHOWING and then SHOW, including
     * after a cancel.
     */
    private fun startShowAnimation() {
        val translationX = PropertyValuesHolder.ofFloat("translationX", viewBinding.clShop.translationX, 0f)
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(viewBinding.clShop, translationX)
        objectAnimator.duration = 300
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                brandViewModel?.updateViewState(BrandDetailViewModel.ViewState.ONSHOWING)
            }

            override fun onAnimationEnd(animation: Animator) {
                brandViewModel?.updateViewState(BrandDetailViewModel.ViewState.SHOW)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        objectAnimator.start()
    }

    /**
     * Handles the share board's extra operation items; the as Int cast throws if the item has no
     * tag.
     */
    var onOtherOperationClickListener: View.OnClickListener = object : View.OnClickListener {
        @Instrumented
        override fun onClick(otherOperationItemView: View) {
            VdsAgent.onClick(this, otherOperationItemView)
            // tag 中存放的是被点击操作项的图标资源
            when (otherOperationItemView.getTag(R.id.other_operation_item_click_action) as Int) {
                // This handler treats the copy-link icon as the blacklist toggle; nothing happens
                // while Router.needLogin() is true.
                R.drawable.selector_share_copy_link -> {
                    if (!Router.needLogin()) {
                        // is_ban 1 unblocks at once; any other value, or a null user, opens the
                        // confirmation dialog instead.
                        if (mUserInfo != null && mUserInfo?.is_ban == 1) {
                            //解除黑名单
                            userOperationViewModel?.unblock(mUserInfo?.uid)
                        } else {
                            //加入黑名单
                            val userID = mUserInfo?.uid
                            pullBlackDialog(userID, otherOperationItemView.context)
                        }
                    }
                }
                R.drawable.selector_report -> {
                    //record uid
                    val sourceUrl = prePage
                    // The value is uid: followed by the uid, for example uid:123; a null uid
                    // yields uid:null.
                    val sourceValue = "uid:" + mUserInfo?.uid + ""
                    Router.toReport(sourceUrl, sourceValue, "", false)
                }
            }
        }
    }

    /**
     * Hide offset for the shop strip: llShop's measured width minus 30 dp, for example 300 px
     * minus 90 px at density 3 gives 210. It is lazy, so it is fixed at the first hide and later
     * width changes are ignored.
     */
    private val xDelta: Float by lazy {
        viewBinding.llShop.measuredWidth.toFloat() - DensityUtil.dp2px(context, 30f)
    }

    /**
     * The order matters: arguments are read first, views exist before observers can call
     * refreshUI, and observers are in place before getBrandData requests data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TransitionHelper.fitStatusBar(context, viewBinding.viewStatusBar)
        initData()
        initView()
        setEvent()
        bindViewModel()
        brandViewModel?.setUserInfo(mUserInfo)
        brandViewModel?.getBrandData()
    }

    /**
     * 展示分享弹框
     */
    fun showShareDialog() {
        // The two icons are always offered, whoever the brand is.
        val operation1Map = ArrayList<Int>()
        val operation2List = ArrayList<String>()

        operation1Map.add(R.drawable.selector_share_copy_link)
        operation1Map.add(R.drawable.selector_report)

        // The signed-in user's own page gets no operation texts. Otherwise, is_ban 0 offers adding
        // to the blacklist, and any other value or a null user offers removing.
        if (!TextUtils.equals(mUserInfo?.uid, JApplication.getInstance().currentUserCache.uid)) {
            if (mUserInfo != null && mUserInfo?.is_ban == 0) {
                operation2List.add("加入黑名单")
            } else {
                operation2List.add("解除黑名单")
            }
            operation2List.add("举报")
        }
        val shareInfoWithAna = ShareInfoWithAna()
        shareInfoWithAna.event = "brand_tops_share"
        shareInfoWithAna.type = "user"
        shareInfoWithAna.value = mUserInfo?.uid
        shareInfoWithAna.shareInfo = mUserInfo?.share_info
        shareInfoWithAna.fromAnalysisInfo = fromAna
        val shareBoardDialog = ShareBoardDialog.newInstance(shareInfoWithAna, operation2List, operation1Map)
        // Taps on the operation items go to onOtherOperationClickListener.
        shareBoardDialog.setOnOperationClickListener(onOtherOperationClickListener)

        val fragmentManager = childFragmentManager
        val str = ShareBoardDialog::class.java.simpleName
        // Shown in childFragmentManager with the dialog's simple class name as tag.
        shareBoardDialog.show(fragmentManager, str)
        VdsAgent.showDialogFragment(shareBoardDialog, fragmentManager, str)
    }

    companion object {
        const val PARAM_USER_INFO = "user_info"

        /**
         * Packs the user under PARAM_USER_INFO and the analytics info under fromAna, the keys
         * initData reads back; either may be null.
         */
        fun newInstance(userInfo: HZUserInfo?, fromAna: FromAnalysisInfo?): BrandDetailFragment {

            val args = Bundle()

            val fragment = BrandDetailFragment()
            args.putParcelable(PARAM_USER_INFO, userInfo)
            args.putParcelable("fromAna", fromAna)

            fragment.arguments = args
            return fragment
        }
    }
}
