/*
 * Shows a brand's detail page. onCreate reads the brand id from the intent, builds the top list
 * and the bottom tab pager, hooks up the toolbar, and then observes the view model before asking
 * it to load. Each loaded result stores the user info and decoration list in fields and calls
 * refreshUI, which fills the header image, toolbar and top list and rebuilds the pager and its
 * tabs. The share action builds a dialog from the same user info, and its extra operations come
 * back through onOtherOperationClickListener, keyed by the drawable id stored in each clicked
 * view's tag.
 */
package com.lorroro.m.ui.trade.brand

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.BrandDecorationInfoBean
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.ShareInfoWithAna
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.account.api.currentUserUid
import com.lorroro.base.base.BaseActivity
import com.lorroro.m.R
import com.lorroro.m.databinding.ActivityBrandDetailBinding
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.trade.brand.adapter.BottomViewPagerAdapter
import com.lorroro.m.ui.trade.brand.adapter.HeadContentAdapter
import com.lorroro.m.ui.trade.brand.bean.BrandInfoBean
import com.lorroro.m.ui.trade.brand.bean.TitleBean
import com.lorroro.m.ui.trade.brand.viewModel.BrandDetailViewModel
import com.lorroro.m.ui.trade.brand.weight.OnToolBarClickListener
import com.lorroro.m.widget.transition.TransUtils
import com.lorroro.m.widget.xtablayout.XNumberTab
import com.lorroro.m.widget.xtablayout.XTabLayout
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

@Route(path = "/brand/detail")
class BrandDetailActivity : BaseActivity() {

    companion object {
        const val PARAMS_ID = "UID"
    }

    /**
     * Inflated on first access, and the apply block sets it as the content view at that moment, so
     * the first read of viewBinding attaches the layout.
     */
    val viewBinding: ActivityBrandDetailBinding by lazy {
        ActivityBrandDetailBinding.inflate(layoutInflater).apply { setContentView(this.root)}
    }

    private var mUserInfo: HZUserInfo? = null
    /**
     * Each loaded result replaces this list rather than merging into it; refreshHeadUI appends it
     * after the user and brand entries.
     */
    private var brandDecorationInfos = arrayListOf<BrandDecorationInfoBean>()
    private val brandViewModel: BrandDetailViewModel by lazy { ViewModelProvider(this).get(BrandDetailViewModel::class.java)}
    private val fromAna = FromAnalysisInfo()
    private val prePage: String = ""
    /**
     * Backing list shared with headContentAdapter; it is changed in place and the adapter is
     * notified, so this instance must never be swapped for another.
     */
    private val headList = ArrayList<Any>()
    private val headContentAdapter = HeadContentAdapter(headList, null)
    private var brandId: String = ""


    private fun bindViewModel() {
        // Every emission overwrites the cached user and decoration data and redraws; if hzUserInfo
        // is null, refreshUI does nothing.
        brandViewModel.brandInfoLiveData?.observe(this){
            mUserInfo = it.data.hzUserInfo
            brandDecorationInfos = it.data.brandCustomCategoryBean
            refreshUI()

        }
        brandViewModel.errorLiveData?.observe(this){

        }

    }


    /**
     * Inflates the tab and pager layout into bottomLayout once; refreshBottomUI later finds these
     * same views by id, so this must run before any data arrives.
     */
    private fun initBottomLayout() {

        viewBinding.brandDetail.bottomLayout.setBackgroundResource(R.drawable.bg_white_corner_top_12)

        LayoutInflater.from(viewBinding.brandDetail.bottomLayout.context).inflate(R.layout.view_brand_bottom_content, viewBinding.brandDetail.bottomLayout)

        val tabLayout = viewBinding.brandDetail.bottomLayout.findViewById<XTabLayout>(R.id.tabLayout)
        val viewPager = viewBinding.brandDetail.bottomLayout.findViewById<ViewPager>(R.id.viewPager)

        // setupWithViewPager and the page listener are attached only if the inflated layout really
        // contains a pager.
        viewPager?.let {
            tabLayout.setupWithViewPager(viewPager)
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {

                    // while floating and not in sheet state 3, open the bottom sheet fully
                    if (viewBinding.brandDetail.isBottomViewFloating &&
                            viewBinding.brandDetail.bottomSheetLayout.state != 3) {
                        viewBinding.brandDetail.bottomSheetLayout.setProcess(1f, true)
                    }

                }
            })
        }

    }

    private fun initTopRecycler() {
        viewBinding.brandDetail.topRecyclerView.adapter = headContentAdapter
        viewBinding.brandDetail.topRecyclerView.layoutManager = LinearLayoutManager(viewBinding.brandDetail.context)
    }

    private fun initView(){
        initTopRecycler()
        initBottomLayout()

    }
    private fun refreshBottomUI() {
        // Looks the pager up again by id; if initBottomLayout had not inflated it, this returns
        // null and nothing is rebuilt.
        val viewPager = viewBinding.brandDetail.bottomLayout.findViewById<ViewPager>(R.id.viewPager)
        viewPager?.let {
            val tabLayout = viewBinding.brandDetail.bottomLayout.findViewById<XTabLayout>(R.id.tabLayout)
            val titles = arrayOf(
                TitleBean("住友说", 1, 293),
                TitleBean("品牌动态", 1, 23),
                TitleBean("商品", 12, 93),
                TitleBean("门店", 1, 23))

            val list = titles.asList()

            // A new adapter is created on every refresh and fed the current user info and fromAna,
            // so each load rebuilds the pager's pages from the latest data.
            val adapter = BottomViewPagerAdapter(supportFragmentManager, mUserInfo, "", fromAna)
            adapter.setTitles(list)
            viewPager.adapter = adapter

            // Sets a custom tab view for each title by index after the adapter is attached; this
            // requires a tab at every index, since the !! throws otherwise.
            list.forEachIndexed { index, bean ->

                tabLayout.getTabAt(index)!!.setCustomView(XNumberTab(tabLayout.context).setTabBean(bean))
            }
        }
    }

    /**
     * Rebuilds the head rows in a fixed order: user info, then a BrandInfoBean of uid and brand,
     * then all decoration entries; for example, three decorations give five rows.
     */
    private fun refreshHeadUI() {
        mUserInfo?.let { mUserInfo ->
            viewBinding.brandDetail.toolBar.setup(mUserInfo.nick, mUserInfo.avatar, mUserInfo.uid, R.mipmap.ich_brand,
                    mUserInfo.is_follow_new, mUserInfo.is_show_icon)
            headList.clear()
            headList.add(mUserInfo)
            headList.add(BrandInfoBean(mUserInfo.uid, mUserInfo.brand))
            headList.addAll(brandDecorationInfos)
            headContentAdapter.notifyDataSetChanged()
            viewBinding.brandDetail.topRecyclerView.requestFocus()
        }
    }

    private fun refreshUI() {
        // Nothing is drawn until user info exists, so the header, top list and pager are all
        // skipped together.
        mUserInfo?.let { mUserInfo ->
            BaseHhzImageLoader.loadImage(viewBinding.headPicImage, mUserInfo.cover_img)
            refreshHeadUI()
            refreshBottomUI()
        }
    }

    private fun setEvent() {

        viewBinding.brandDetail.toolBar.setListeners(
                object : OnToolBarClickListener {
                    override fun onBack() {
                        finish()
                    }

                    override fun onShare() {
                        // Share taps are ignored until user info has loaded.
                        mUserInfo?.let {
                            showShareDialog()
                        }

                    }

                    override fun onSearch() {

                    }

                    override fun onMore() {

                    }

                })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        TransUtils.setCheckNotchFullScreen(this)
        TransUtils.setStateBarHeight(this, viewBinding.transView)
        // A missing UID extra gives an empty brandId rather than null.
        brandId = intent.getStringExtra(PARAMS_ID)?: ""

        initView()
        setEvent()
        // The observer is registered before loadBrandData is called, so a result posted during the
        // load is not missed.
        bindViewModel()
        brandViewModel.brandId = brandId
        brandViewModel.loadBrandData()

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    fun showShareDialog() {

        // Both operation icons always go into limits, but text items are added only when the page
        // belongs to another user: is_ban 0 gets the first label, any other value or missing user
        // info gets the second, and then the report label follows.
        val limits = ArrayList<Int>()
        val items = ArrayList<String>()
        limits.add(R.drawable.ic_share_blacklist)
        limits.add(R.drawable.ic_share_report)
        if (!TextUtils.equals(mUserInfo?.uid, currentUserUid())) {
            if (mUserInfo != null && mUserInfo!!.is_ban == 0) {
                items.add("加入黑名单")
            } else {
                items.add("解除黑名单")
            }
            items.add("举报")
        }

        // The analytics wrapper carries event, type, uid and fromAna along with the share info,
        // which is null when no user info is loaded.
        val shareInfo = mUserInfo?.share_info
        val shareInfoWithAna = ShareInfoWithAna()
        shareInfoWithAna.event = "brand_tops_share"
        shareInfoWithAna.type = "user"
        shareInfoWithAna.value = mUserInfo?.uid
        shareInfoWithAna.shareInfo = shareInfo
        shareInfoWithAna.fromAnalysisInfo = fromAna
        val shareBoardDialog = ShareBoardDialog.newInstance(shareInfoWithAna, items, limits)
        shareBoardDialog.onOperationClickListener = onOtherOperationClickListener
        shareBoardDialog.show(supportFragmentManager, ShareBoardDialog::class.java.simpleName)

    }

    var onOtherOperationClickListener = View.OnClickListener { view ->
        VdsAgent.lambdaOnClick(view)
        // The clicked view's tag must be an Int drawable id matching one put into limits; a
        // non-Int tag makes this cast throw, and an unmatched id does nothing.
        when (view.getTag(R.id.tag_item) as Int) {

            R.drawable.ic_share_blacklist -> {
                // Branches on is_ban == 1, while showShareDialog chooses its label by is_ban == 0,
                // so a null user falls into the else branch here.
                if (mUserInfo != null && mUserInfo!!.is_ban == 1) {
                    TODO("解除拉黑")
                } else {
                    TODO("弹起对话框")
                }
            }
            R.drawable.ic_share_report -> {
                // The report target is built from the uid as "uid:<uid>", with prePage passed as
                // the source page.
                RouteNavigator.toReport(prePage, "uid:${mUserInfo?.uid}","",false)
            }
        }
    }
}
