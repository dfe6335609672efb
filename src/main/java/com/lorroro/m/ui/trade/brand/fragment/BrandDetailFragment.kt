/*
 * Shows a brand's profile page: a header list, a tabbed bottom pager, a floating shop badge and a
 * share sheet with blacklist and report actions. The brand user from the arguments is handed to
 * BrandDetailViewModel, whose brandInfoLiveData result replaces the cached brand fields and
 * rebuilds all three areas through refreshUI. Follow and blacklist results from
 * UserOperationViewModel change mUserInfo in place, then repaint the toolbar and the first header
 * row. Bottom-sheet progress asks the view model to show or hide the shop badge. stateLiveData
 * then drives a translationX slide, and the animator reports each phase back as viewState.
 * onViewCreated fixes the setup order, because bindViewModel and refreshUI rely on the arguments
 * already being parsed and the bottom views already inflated.
 */
package com.lorroro.m.ui.trade.brand.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.entity.BlindBoxActivity
import com.entity.BrandBannerBean
import com.entity.BrandDecorationInfoBean
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.IMUserCheckInfo
import com.entity.Ranking
import com.entity.RankingEntity
import com.entity.ShareInfoWithAna
import com.entity.content.HhzContentExtend
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.widget.guide.GuideTip
import com.lorroro.lib.widget.guide.GuideTools
import com.lorroro.lib.widget.guide.OnGuideListener
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.ActivityBrandDetailBinding
import com.lorroro.m.im.helper.IMTalkHelper
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.me.blackList.BlackListActivity
import com.lorroro.m.ui.trade.brand.adapter.BottomViewPagerAdapter
import com.lorroro.m.ui.trade.brand.adapter.HeadContentAdapter
import com.lorroro.m.ui.trade.brand.bean.BrandInfoBean
import com.lorroro.m.ui.trade.brand.bean.TitleBean
import com.lorroro.m.ui.trade.brand.viewModel.BrandDetailViewModel
import com.lorroro.m.ui.trade.brand.weight.BrandDetailView
import com.lorroro.m.ui.trade.brand.weight.OnToolBarClickListener
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.m.widget.xtablayout.XNumberTab
import com.lorroro.m.widget.xtablayout.XTabLayout
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.FollowUtils
import com.lorroro.m.utils.LogicalProcessing
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.m.widget.transition.TransUtils
import com.noober.background.drawable.DrawableCreator
import app.color.parseColorWithAlpha
import analysis.AnalysisReporter
import com.hjq.gson.factory.GsonFactory

/**
 * Binds ActivityBrandDetailBinding. The page content sits under viewBinding.brandDetail, while the
 * shop badge and the loading view sit at the top level.
 */
class BrandDetailFragment : BaseFragment<ActivityBrandDetailBinding>() {

    companion object {
        const val PARAM_USER_INFO = "user_info"
        /**
         * Stores both values under the two keys that initData reads back. Either value may be
         * null.
         */
        fun newInstance(userInfo: HZUserInfo?, fromAnalysisInfo: FromAnalysisInfo?): BrandDetailFragment {
            val args = Bundle()
            val fragment = BrandDetailFragment()
            args.putParcelable(PARAM_USER_INFO, userInfo)
            args.putParcelable("fromAna",fromAnalysisInfo)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Comes from the arguments first, then is replaced by each brandInfoLiveData emission. The
     * follow and blacklist observers mutate it in place instead of reloading.
     */
    private var mUserInfo: HZUserInfo? = null
    /**
     * Rows appended to the header list after the user row and the brand-info row.
     */
    private var brandDecorationInfos: ArrayList<BrandDecorationInfoBean> = arrayListOf()
    private var rankingEntity: RankingEntity? = null
    private var blindBoxActivity: BlindBoxActivity? = null
    /**
     * Never null. initData stamps act_from and the brand_id param, so every link and share opened
     * here carries them.
     */
    private var fromAna= FromAnalysisInfo()


    /**
     * Created in bindViewModel and null before that, which is why most handlers use safe calls.
     */
    private var brandViewModel: BrandDetailViewModel? = null

    private var userOperationViewModel: UserOperationViewModel? = null

    /**
     * The adapter holds this same list, so refreshHeadUI clears and refills it in place. Row 0 is
     * the user info, row 1 is the BrandInfoBean, and the decoration infos follow.
     */
    private val headList = arrayListOf<Any>()


    /**
     * Routes header taps. First action toggles follow, second opens the web page, third opens the
     * attention-and-fans list. Banners and rankings open their links with this page's analysis
     * info.
     */
    private val onItemClickListener = object : HeadContentAdapter.OnItemClickListener {
        override fun onFirstActionClick() {
            FollowUtils.handleAttentionClick(context,mUserInfo,userOperationViewModel,fromAna)
        }

        override fun onThirdActionClick() {
            RouteNavigator.openAttentionAndFans("BrandDetail", mUserInfo, false, true)
        }

        override fun onSecondActionClick() {
            RouteNavigator.openWebPage("BrandDetail", AppConstants.WEB_PAGE_URL)
        }

        override fun onBannerClick(banner: HhzContentExtend<BrandBannerBean>) {
            LinkRouter.openLink(context, banner.content.link,"BrandDetail",fromAna,mUserInfo)
            ApiProxyFactory.getProxy(GioApi::class.java).logBannerClick(banner.content.brand_id, "")
            // A banner without a statSign is reported with an empty sign.
            AnalysisReporter.reportStat(banner.statSign?:"")
        }

        override fun onRankingClick(entity: Ranking) {
            // Both ranking variants emit the same tracking event before opening their link.
            ApiProxyFactory.getProxy(GioApi::class.java).trackEvent("Top_clik")
            LinkRouter.openLink(context, entity.link,"BrandDetail",fromAna,mUserInfo)
        }

        override fun onRankingEntityClick(entity: RankingEntity) {
            ApiProxyFactory.getProxy(GioApi::class.java).trackEvent("Top_clik")
            LinkRouter.openLink(context, entity.link,"BrandDetail",fromAna,mUserInfo)
        }
    }


    /**
     * Built during construction over headList, before any data arrives. It is attached to the
     * RecyclerView in initTopRecycler.
     */
    private val headContentAdapter = HeadContentAdapter(headList, onItemClickListener)


    /**
     * The distance the hide animation slides the badge: shopLayout width minus 30dp, so a 30dp
     * strip stays visible. Example: width 300px at 3x density gives 300 - 90 = 210px. Being lazy,
     * it is measured once, on the first hide.
     */
    private val xDelta: Float by lazy {
        viewBinding.shopLayout.measuredWidth.toFloat() - DisplayUtils.dipToPx(context, 30f)
    }

    /**
     * The blind-box guide tip. It is removed and nulled when the sheet stops floating, on any page
     * change, or when the tip is tapped.
     */
    private var guideTools: GuideTools? = null

    /**
     * Order matters here. initData sets mUserInfo before it is handed to the view model. initView
     * inflates the tab layout and pager that refreshUI later looks up by id. Observers are
     * registered before loadBrandData starts the request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TransUtils.setStateBarHeight(context, viewBinding.transView)
        initData()
        initView()
        setEvent()
        bindViewModel()
        brandViewModel?.userInfo = mUserInfo
        brandViewModel?.loadBrandData()
    }

    private fun initData() {
        val bundle = arguments
        mUserInfo = arguments?.getParcelable(PARAM_USER_INFO)
        bundle?.let {
            // Falls back to a new FromAnalysisInfo when the key is absent or the stored value is
            // null.
            fromAna = if (it.containsKey("fromAna")) it.getParcelable<FromAnalysisInfo>("fromAna")?.clone() ?: FromAnalysisInfo() else FromAnalysisInfo()

        }
        fromAna.act_from = "BrandDetail"
        // The uid is stored as given, so it can be null when no user info was passed.
        fromAna.act_params["brand_id"] = mUserInfo?.uid
    }

    private fun initView() {
        initTopRecycler()
        initBottomLayout()
    }

    private val prePage: String = ""
    private fun setEvent() {

        // Toolbar callbacks. The search callback runs the same follow toggle as the header's first
        // action, and the more callback starts an IM conversation.
        viewBinding.brandDetail.toolBar.setListeners(object : OnToolBarClickListener {
            override fun onSearch() {
                FollowUtils.handleAttentionClick(context,mUserInfo,userOperationViewModel,fromAna)
            }

            override fun onMore() {
                // onStart shows the loading view. Each ending callback (check failed, jumped,
                // error) hides it again.
                val imTalkHelper = IMTalkHelper(activity, mUserInfo, object : IMTalkHelper.IMTalkStatusListener {
                    override fun onUserCheckFailed(userInfo: IMUserCheckInfo?) {
                        viewBinding.loadingView.loadingComplete()
                    }

                    override fun onJumped() {
                        viewBinding.loadingView.loadingComplete()
                    }

                    override fun onStart() {
                        viewBinding.loadingView.showLoading()
                    }

                    override fun onError(failed: String) {
                        viewBinding.loadingView.loadingComplete()
                    }

                })
                imTalkHelper.start()
            }

            override fun onBack() {
                activity?.finish()
            }

            override fun onShare() {
                // Sharing needs the user's share_info and uid, so nothing happens until user info
                // exists.
                if (mUserInfo != null) {
                    showShareDialog()
                }
            }
        })

        viewBinding.brandDetail.setOnBottomViewStateChanged(object : BrandDetailView.OnBottomViewStateChangedListener {
            override fun onBottomViewProgress(process: Int) {
                super.onBottomViewProgress(process)
                // Progress code 1 asks for the badge to show and 2 for it to hide. The view model
                // answers through stateLiveData, which calls showAnim. Other codes are ignored.
                when (process) {
                    1 -> brandViewModel?.requestShow()
                    2 -> brandViewModel?.requestHide()
                }
            }

            override fun onBottomViewFloatingChanged(isFloating: Boolean) {
                // A tip anchored to a tab only makes sense while the sheet floats, so it is
                // dropped when the sheet docks.
                if (!isFloating) {
                    guideTools?.cleanUp()
                    guideTools = null
                }
            }
        })

    }

    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        // Both view models are scoped to this fragment, so they survive configuration changes
        // together with it.
        brandViewModel = ViewModelProvider(this).get(BrandDetailViewModel::class.java)
        userOperationViewModel = ViewModelProvider(this).get(UserOperationViewModel::class.java)

        // Each result replaces all four cached values before the single refreshUI call. A partial
        // update would rebuild views with stale ranking or blind-box data.
        brandViewModel?.brandInfoLiveData?.observe(viewLifecycleOwner, {
            mUserInfo = it.data.hzUserInfo
            brandDecorationInfos = it.data.brandCustomCategoryBean
            rankingEntity = it.data.ranking
            blindBoxActivity = it.data.blindBoxActivity
            refreshUI()
        })

        brandViewModel?.stateLiveData?.observe(viewLifecycleOwner, {
            showAnim(it)
        })

        brandViewModel?.errorLiveData?.observe(viewLifecycleOwner, {
        })

        // On follow success, the follow flag is taken from the response. Fans goes up by one, with
        // a null count treated as 0 (null → 1). Then the toolbar and header row 0 are redrawn.
        // Failures go to handleError.
        userOperationViewModel?.followResult?.observeSafely(viewLifecycleOwner) {
            ToastUtil.showToastText(context, "关注成功")
            mUserInfo?.is_follow_new = it.first.data.is_follow_new
            mUserInfo?.counter?.fans = (mUserInfo?.counter?.fans ?: 0) + 1
            refreshFollowState()

        }?.setCallback {
            userOperationViewModel?.handleError(it, userOperationViewModel?.errorLiveData)
        }

        userOperationViewModel?.unFollowResult?.observeSafely(viewLifecycleOwner) {
            ToastUtil.showToastText(context, "取消关注成功")
            mUserInfo?.is_follow_new = it.first.data.is_follow_new
            // The mirror of the follow case: the flag comes from the response and fans is
            // decremented from the current value (null treated as 0).
            mUserInfo?.counter?.fans = (mUserInfo?.counter?.fans ?: 0) - 1
            refreshFollowState()
        }?.setCallback {
            userOperationViewModel?.handleError(it, userOperationViewModel?.errorLiveData)
        }

        // Blacklisting also clears the follow flag locally, because both sides stop following.
        // BlackListActivity is then told the new ban state along with the second value of the
        // result.
        userOperationViewModel!!.pullBlackResult.observeSafely(viewLifecycleOwner) {
            mUserInfo?.is_ban = 1
            mUserInfo?.is_follow_new = 0
            ToastUtil.showToastText(context, "已将${LogicalProcessing.getTAText(mUserInfo)}加入黑名单")
            refreshFollowState()

            BlackListActivity.sendBlackRefresh(activity, mUserInfo?.is_ban ?: 1, it.second)
        }.setCallback {
            userOperationViewModel!!.postError(it)
        }

        // Unblacklisting does not restore the follow state, so only the flag and the broadcast
        // change here, with no toolbar repaint.
        userOperationViewModel!!.cancelBlackResult.observeSafely(viewLifecycleOwner) {
            mUserInfo?.is_ban = 0
            ToastUtil.showToastText(context, "已将${LogicalProcessing.getTAText(mUserInfo)}移除黑名单")
            BlackListActivity.sendBlackRefresh(activity, mUserInfo?.is_ban ?: 0, it.second)
        }.setCallback {
            userOperationViewModel!!.postError(it)
        }
    }

    private fun initBottomLayout() {

        // Inflates the tab layout and pager into bottomLayout. Later code finds both by id inside
        // bottomLayout, so this must run before refreshBottomUI.
        LayoutInflater.from(viewBinding.brandDetail.bottomLayout.context)
            .inflate(R.layout.view_brand_bottom_content, viewBinding.brandDetail.bottomLayout)
        val xTabLayout = viewBinding.brandDetail.bottomLayout.findViewById<XTabLayout>(R.id.tabLayout)
        val viewPager = viewBinding.brandDetail.bottomLayout.findViewById<ViewPager>(R.id.viewPager)

        viewPager?.let {
            xTabLayout.setupWithViewPager(it)
            // At most four tabs are ever added, so a limit of 4 keeps every page alive while
            // switching tabs.
            it.offscreenPageLimit = 4
            it.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // On a tab switch, a floating sheet that is not fully expanded is expanded. The
                // guide tip is dropped and the shop badge slides back in.
                override fun onPageSelected(position: Int) {
                    if (viewBinding.brandDetail.isBottomViewFloating) {
                        if (viewBinding.brandDetail.bottomSheetLayout.state != BottomSheetBehavior.STATE_EXPANDED) {
                            viewBinding.brandDetail.bottomSheetLayout.setProcess(1f, true)
                        }
                    }
                    guideTools?.cleanUp()
                    guideTools = null
                    startShowAnimation()
                }

            })
        }
    }

    private fun initTopRecycler() {
        viewBinding.brandDetail.topRecyclerView.adapter = headContentAdapter
        viewBinding.brandDetail.topRecyclerView.layoutManager = LinearLayoutManager(viewBinding.brandDetail.context)
    }

    /**
     * Confirmation dialog for blacklisting. The first button closes it and sends pullUserBlack
     * with the uid, or an empty string when the uid is null. The result comes back through the
     * pullBlackResult observer. The second button only closes the dialog.
     */
    private fun pullBlackDialog(uid: String?, context: Context) {
        val view: View = View.inflate(context, R.layout.dialog_fonfirm_title, null)
        val dialog = DialogUtil.showCenteredDialog(context, view)
        val tv_title = dialog.findViewById<TextView>(R.id.tv_title)
        val tv_one = dialog.findViewById<TextView>(R.id.tv_one)
        val tv_two = dialog.findViewById<TextView>(R.id.tv_two)
        tv_title.setTextSize(12f)

        tv_title.text = """你们将自动解除关注关系，Ta不能再关注你或给你发评论
你也不能再关注、评论Ta"""
        tv_one.text = "加入黑名单"
        tv_one.setOnClickListener {
            dialog.cancel()
            userOperationViewModel!!.pullUserBlack(uid?:"")
        }
        tv_two.setOnClickListener { dialog.cancel() }
        dialog.show()
    }

    /**
     * Stops any running view animation first. Only SHOW and HIDE start a slide; the transitional
     * states do nothing.
     */
    private fun showAnim(state: BrandDetailViewModel.State) {
        viewBinding.shopContainer.clearAnimation()
        when (state) {
            BrandDetailViewModel.State.SHOW -> startShowAnimation()
            BrandDetailViewModel.State.HIDE -> startHideAnimation()
            else -> {}
        }
    }

    private fun startShowAnimation() {
        // Starts from the badge's current offset, not from xDelta, so a badge caught mid-hide
        // returns smoothly from where it is.
        val translationX = PropertyValuesHolder.ofFloat("translationX", viewBinding.shopContainer.translationX, 0f)
        val duration = 300L
        ObjectAnimator.ofPropertyValuesHolder(viewBinding.shopContainer, translationX).also {
            it.duration = duration
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                // viewState becomes ONSHOWING at start and SHOW at end. A cancelled run leaves it
                // at ONSHOWING, because onAnimationCancel does nothing.
                override fun onAnimationEnd(animation: Animator?) {
                    brandViewModel?.viewState = BrandDetailViewModel.State.SHOW
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                    brandViewModel?.viewState = BrandDetailViewModel.State.ONSHOWING
                }

            })
            it.start()
        }
    }

    private fun startHideAnimation() {
        // Slides from the current offset out to xDelta over 300ms. viewState goes ONHIDEING at
        // start and HIDE at end.
        val translationX = PropertyValuesHolder.ofFloat("translationX", 0f + viewBinding.shopContainer.translationX, xDelta)
        val duration = 300L
        ObjectAnimator.ofPropertyValuesHolder(viewBinding.shopContainer, translationX).also {
            it.duration = duration
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    brandViewModel?.viewState = BrandDetailViewModel.State.HIDE
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                    brandViewModel?.viewState = BrandDetailViewModel.State.ONHIDEING
                }

            })
            it.start()
        }
    }

    /**
     * Rebuilds the header, pager and shop badge only when user info exists. The blind-box tip is
     * handled separately, because it depends on the tabs built here.
     */
    private fun refreshUI() {
        mUserInfo?.let {
            BaseHhzImageLoader.loadImage(viewBinding.headPicImage, it.cover_img)

            refreshHeadUI()
            refreshBottomUI()
            showShopUI()
        }

        blindBoxActivity?.let {
            // Each blind-box activity id has its own preference flag, so the tip is offered once
            // per activity.
            val isRead = SpUtils.getBoolean(context, AppConstants.BLIND_BOX_KEY_PREFIX + it.id, false)
            if (isRead) return@let
            val tab = viewBinding.brandDetail.bottomLayout.findViewById<XTabLayout>(R.id.tabLayout)
            // The 300ms delay lets the newly set pager adapter create its tabs. Tab index 2 is the
            // goods tab only when goods > 0 (otherwise it would be the shop tab), hence both
            // checks.
            tab?.postDelayed({
                if (tab.tabCount > 2) {
                    val count = mUserInfo?.counter?.goods ?: 0
                    if (count > 0) {
                        val guideTip = GuideTip()
                            .setGravity(Gravity.TOP)
                            .setTitle("${it.prize_title}${it.tips_suffix ?: ""}")
                            .setHighLightTitle("${it.prize_title}")
                            .setHighLightColor("#FEE568")
                        guideTools = GuideTools(guideTip)
                        guideTools?.playOn(activity?.window, tab.getTabAt(2)!!.customView!!.findViewById(R.id.text))?.setGuideListener(object : OnGuideListener {
                            override fun onClick() {
                                guideTools?.cleanUp()
                                guideTools = null
                            }
                        })
                    }
                }
            }, 300L)
            // The flag is written right away, not when the tip is shown. An activity whose tip was
            // skipped (two tabs, or no goods) is not tried again.
            SpUtils.putBoolean(context, AppConstants.BLIND_BOX_KEY_PREFIX + it.id, true)
        }
    }

    private fun refreshHeadUI() {
        mUserInfo?.let {
            // Maps brand_type 1–4 to badge icons, and any other value falls back to the
            // authenticated icon. refreshFollowState repeats this same mapping.
            viewBinding.brandDetail.toolBar.setup(it.nick, it.avatar, it.uid, when (it.brand.brand_type) {
                1 -> R.mipmap.ic_brand_un_authenticate_small
                2 -> R.mipmap.ic_brand_authenticate_small
                3 -> R.mipmap.ic_brand_choice_small
                4 -> R.mipmap.ic_brand_super_small
                else -> R.mipmap.ic_brand_authenticate_small
            }, it.is_follow_new, it.is_show_icon)
            headList.clear()
            headList.add(it)
            headList.add(BrandInfoBean(it.uid, it.brand))
            headList.addAll(brandDecorationInfos)
            // The ranking is passed to the adapter separately from headList, and addRankingHeader
            // then adds it as a header.
            headContentAdapter.ranking = rankingEntity
            headContentAdapter.addRankingHeader()
            viewBinding.brandDetail.topRecyclerView.requestFocus()
        }
    }

    /**
     * Builds the tab titles. Two tabs are always present, the goods tab only when goods > 0 and
     * the shop tab only when shop > 0. That gives two to four pages in this order.
     */
    private fun refreshBottomUI() {
        val viewPager = viewBinding.brandDetail.bottomLayout.findViewById<ViewPager>(R.id.viewPager)
        viewPager?.let {
            val tabLayout = viewBinding.brandDetail.bottomLayout.findViewById<XTabLayout>(R.id.tabLayout)
            val titleList = ArrayList<TitleBean>()

            val liverSaidNum = mUserInfo?.counter?.liver_said ?: 0
            titleList.add(TitleBean("住友说", liverSaidNum, 999))

            val brandNum = mUserInfo?.counter?.brand_dynamic ?: 0
            titleList.add(TitleBean("品牌动态", brandNum, 999))

            val goods = mUserInfo?.counter?.goods ?: 0
            if (goods > 0) {
                titleList.add(TitleBean("商品", goods, 999))
            }

            val shop = mUserInfo?.counter?.shop ?: 0
            if (shop > 0) {
                titleList.add(TitleBean("门店", shop, 99))
            }
            // The blind-box activity is handed to the pager as JSON, or as an empty string when
            // there is none.
            val bean = blindBoxActivity?.let { it1 -> GsonFactory.getSingletonGson().toJson(it1) } ?: ""
            val bottomViewPagerAdapter = BottomViewPagerAdapter(childFragmentManager, mUserInfo, bean,fromAna)
            bottomViewPagerAdapter.setTitles(titleList)
            it.adapter = bottomViewPagerAdapter

            // setupWithViewPager already made one tab per adapter page. Walking titleList in the
            // same order puts each XNumberTab on the matching tab.
            var index = 0
            for (bean1 in titleList) {
                val goods1 = XNumberTab(tabLayout.context).setTabBean(bean1)
                tabLayout.getTabAt(index++)!!.customView = goods1
            }

            // With no posts on the first tab, the pager opens on the second tab instead.
            if (liverSaidNum == 0) {
                it.currentItem = 1
            }

        }
    }

    /**
     * The badge is hidden and given a 54dp bottom margin on every refresh. It only becomes visible
     * when brand_shop_info exists. The return inside the inline let exits the whole function.
     */
    private fun showShopUI() {
        viewBinding.shopContainer.visibility = View.GONE
        val layoutParams = viewBinding.shopContainer.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = DisplayUtils.dipToPxSystem(54f)
        viewBinding.shopContainer.layoutParams = layoutParams
        val userInfo = mUserInfo
        userInfo?.let { info ->
            val brandShopInfo = info.brand_shop_info
            if (brandShopInfo == null) return
            viewBinding.shopContainer.visibility = View.VISIBLE
            viewBinding.shopNameText.text = brandShopInfo.name
            viewBinding.shopIcon.setImageURI(brandShopInfo.icon)

            // The background is a pill rounded on the left corners, in the shop's color and
            // opacity. If building it throws, the exception is swallowed and shopLayout keeps its
            // previous background.
            try {
                val drawableBuilder = DrawableCreator.Builder()
                        .setCornersRadius(DisplayUtils.dipToPxSystem(90f).toFloat(),
                                0f,
                                DisplayUtils.dipToPxSystem(90f).toFloat(),
                                0f)
                        .setSolidColor(parseColorWithAlpha(brandShopInfo.opacity, brandShopInfo.color))
                        .build()
                viewBinding.shopLayout.background = drawableBuilder
            } catch (e: Exception) {
            }

            // Reports the shop click with the viewer's uid and the brand's id and name. It then
            // opens the shop's app link, or an empty link when none is set.
            viewBinding.shopLayout.setOnClickListener {
                val analysisView = AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                analysisView.reportBrandPageShopClick(currentUserUid(),
                        mUserInfo?.brand?.brand_id,
                        mUserInfo?.brand?.name,
                        "BrandDetail")

                LinkRouter.openLink(context, brandShopInfo.open_app_link ?: "", "BrandDetail",this.fromAna, null)
            }
        }

    }

    /**
     * Used after follow or blacklist changes. Redraws the toolbar, and redraws only header row 0,
     * which is the user row.
     */
    private fun refreshFollowState() {
        mUserInfo?.let {
            viewBinding.brandDetail.toolBar.setup(it.nick, it.avatar, it.uid, when (it.brand.brand_type) {
                1 -> R.mipmap.ic_brand_un_authenticate_small
                2 -> R.mipmap.ic_brand_authenticate_small
                3 -> R.mipmap.ic_brand_choice_small
                4 -> R.mipmap.ic_brand_super_small
                else -> R.mipmap.ic_brand_authenticate_small
            }, it.is_follow_new, it.is_show_icon)
            headContentAdapter.notifyItemChanged(0)
        }
    }

    /**
     * Handles share-sheet menu items. Each item's R.id.tag_item tag holds the same drawable id
     * that showShareDialog put into menuIcon.
     */
    var onOtherOperationClickListener = View.OnClickListener { v ->
        when (v.getTag(R.id.tag_item) as Int) {
            // Blacklisting needs a logged-in user. A banned user is unbanned directly, while
            // banning goes through the confirmation dialog.
            R.drawable.ic_share_blacklist -> if (!RouteNavigator.redirectIfNotLoggedIn()) {
                if (mUserInfo?.is_ban == 1) {
                    userOperationViewModel?.cancleUserBlack(mUserInfo?.uid)
                } else {
                    pullBlackDialog(mUserInfo?.uid, v.context)
                }

            }

            R.drawable.ic_share_report -> RouteNavigator.openReport(prePage, "uid:" + mUserInfo?.uid, "", false)

        }
    }

    /**
     * Both menu icons are always passed in. Their labels are added only when the page belongs to
     * someone other than the current user. The blacklist label is chosen from is_ban.
     */
    fun showShareDialog() {
        val menuIcon = arrayListOf<Int>()
        val menuStr = arrayListOf<String>()
        menuIcon.add(R.drawable.ic_share_blacklist)
        menuIcon.add(R.drawable.ic_share_report)
        if (!TextUtils.equals(mUserInfo?.uid, currentUserUid())) {
            menuStr.add(if (mUserInfo?.is_ban == 0) "加入黑名单" else "解除黑名单")
            menuStr.add("举报")
        }

        // The share payload carries the page's analysis info, so shares are attributed to this
        // brand page.
        val shareInfoWithAna = ShareInfoWithAna().also {
            it.event = "brand_tops_share"
            it.type = "user"
            it.value = mUserInfo?.uid
            it.shareInfo = mUserInfo?.share_info
            it.fromAnalysisInfo= fromAna
        }

        val dialog = ShareBoardDialog.newInstance(shareInfoWithAna, menuStr, menuIcon)
        dialog.onOperationClickListener = onOtherOperationClickListener
        dialog.show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
    }
}
