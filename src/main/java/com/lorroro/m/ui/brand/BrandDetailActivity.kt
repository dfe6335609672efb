/*
 * Shows a brand detail screen: a header RecyclerView and a bottom-sheet ViewPager with four tabs,
 * filled when BrandDetailViewModel emits data for the intent's brand id. Each emission stores user
 * info and decorations in fields, and refreshUI rebuilds both areas from them. The toolbar share
 * button opens ShareBoardDialog, whose extra operation clicks come back through
 * onOtherOperationClickListener keyed by drawable ids.
 */
package com.lorroro.m.ui.brand

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.BrandDecorationInfoBean
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.ShareInfoWithAna
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.base.net.ApiModel
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseActivity
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.Router
import com.lorroro.m.ui.brand.bean.BrandDetailData
import com.lorroro.m.ui.brand.bean.BrandHeadItem
import com.lorroro.m.ui.brand.bean.BrandTab
import com.lorroro.m.ui.brand.adapter.BottomViewPagerAdapter
import com.lorroro.m.ui.brand.adapter.HeadContentAdapter
import com.lorroro.m.ui.brand.viewModel.BrandDetailViewModel
import com.lorroro.m.ui.brand.weight.ToolbarListener
import com.lorroro.m.widget.transition.TransitionHelper
import com.lorroro.m.widget.xtablayout.XNumberTab
import com.lorroro.m.widget.xtablayout.XTabLayout
import com.lorroro.piclooker.imageloader.ImageLoader
import kotlinx.android.synthetic.main.brand_feed_activity_new.*

@Route(path = "/brand/detail")
class BrandDetailActivity : BaseActivity() {

    companion object {

        /**
         * Extra key for the brand id; onCreate falls back to an empty string when it is absent.
         */
        const val PARAMS_ID = "UID"
    }

    private var brandViewModel : BrandDetailViewModel? = null
    // Set from each brandLiveData emission and null until then; refreshUI, the share button and
    // the share dialog all check it.
    private var mUserInfo: HZUserInfo? = null
    private var brandDecorationInfos : ArrayList<BrandDecorationInfoBean> = ArrayList()

    private val fromAna = FromAnalysisInfo()
    private val prePage = ""
    private val headList = ArrayList<Any>()
    // Holds the same headList instance, so refreshHeadUI changes the list in place and only needs
    // notifyDataSetChanged.
    private val headContentAdapter:HeadContentAdapter = HeadContentAdapter(headList,null)

    private var brandId = ""

    private fun bindViewModel() {
        brandViewModel = ViewModelProvider(this).get(BrandDetailViewModel::class.java)
        // Each emission replaces both fields before refreshUI, so a later emission rebuilds the
        // screen from the newer data; result and its data are expected to be non-null.
        brandViewModel?.brandLiveData?.observe(this, object : Observer<ApiModel<BrandDetailData>>{
            override fun onChanged(result: ApiModel<BrandDetailData>?) {
                mUserInfo = result!!.data.userInfo

                brandDecorationInfos = result.data.decorationInfos

                refreshUI()
            }
        })
        // Errors go to ThrowableObserver, which ignores them, so a failed load updates nothing on
        // screen.
        brandViewModel?.errorLiveData?.observe(this, ThrowableObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.brand_feed_activity_new)
        TransitionHelper.enableTransition(this)
        TransitionHelper.bindTransitionView(this, transView)
        brandId = intent.getStringExtra(PARAMS_ID) ?: ""

        initView()
        setEvent()
        bindViewModel()
        // The id is assigned before brandData is read, so whatever that property does sees the
        // intent's id.
        brandViewModel?.brandId = brandId
        brandViewModel?.brandData
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initBottomLayout() {
        brandDetailView.bottomLayout.setBackgroundResource(R.drawable.brand_detail_bottom_bg)
        // Inflating with a root attaches the layout to bottomLayout, which is why tabLayout and
        // pager can then be found inside it.
        LayoutInflater.from(brandDetailView.bottomLayout.context).inflate(R.layout.brand_feed_bottom_layout,brandDetailView.bottomLayout)
        val tabLayout : XTabLayout = brandDetailView.bottomLayout.findViewById(R.id.tabLayout)
        val pager :ViewPager? = brandDetailView.bottomLayout.findViewById(R.id.pager)

        // The tabs are linked to the pager only here; refreshBottomUI later just sets a new
        // adapter and decorates the tabs.
        pager?.apply {
            tabLayout.setupWithViewPager(this)
            addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(px: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    // expand the bottom sheet fully when a page is picked while it is not at state 3
                    if (brandDetailView.isBottomShowing() && brandDetailView.bottomSheetLayout.getState() != 3) {
                        brandDetailView.bottomSheetLayout.slideTo(1f, true)
                    }
                }
            })
        }
    }



    private fun initTopRecycler() {
        brandDetailView.topRecyclerView.apply {
            adapter = headContentAdapter
            layoutManager = LinearLayoutManager(brandDetailView.context)
        }
    }

    private fun initView() {
        initTopRecycler()
        initBottomLayout()
    }

    private fun refreshBottomUI() {
        val pager :ViewPager? = brandDetailView.bottomLayout.findViewById(R.id.pager)
        if(pager == null){
            return
        }
        val tabLayout : XTabLayout = brandDetailView.bottomLayout.findViewById(R.id.tabLayout)


        val titles = arrayOf(BrandTab("住友说", 1, 293),
                BrandTab("品牌动态", 1, 23),
                BrandTab("商品", 12, 93),
                BrandTab("门店", 1, 23)
        ).toList()

        // A new adapter is built on every refresh, using the current mUserInfo and the shared
        // fromAna.
        val bottomViewPagerAdapter = BottomViewPagerAdapter(supportFragmentManager, mUserInfo, "", fromAna)
        bottomViewPagerAdapter.setTitles(titles)
        pager.adapter = bottomViewPagerAdapter

        // Each tab gets an XNumberTab bound to its BrandTab; getTabAt is asserted non-null, so the
        // tab layout must already hold one tab per title once the adapter is set.
        titles.forEachIndexed { index, title ->
            val tabTitle = XNumberTab(tabLayout.context)
            tabTitle.bindTab(title)
            val tab = tabLayout.getTabAt(index)!!
            tab.setCustomView(tabTitle)
        }
    }

    private fun refreshHeadUI() {
        val userInfo = mUserInfo ?: return
        brandDetailView.toolBar.bindBrand(userInfo.nick, userInfo.avatar, userInfo.uid, R.mipmap.jyq_icon_alone, userInfo.is_follow_new, userInfo.is_show_icon)

        // Clearing first keeps repeated emissions from stacking rows: the list is always the user
        // info, then one BrandHeadItem, then the decorations, so two decorations give four rows.
        headList.clear()

        headList.add(userInfo)
        headList.add(BrandHeadItem(userInfo.uid,userInfo.brand))
        headList.addAll(brandDecorationInfos);
        headContentAdapter.notifyDataSetChanged()
        brandDetailView.topRecyclerView.requestFocus()
    }

    private fun refreshUI() {
        val userInfo = mUserInfo ?: return
        ImageLoader.loadImage(hivHeadPic, userInfo.cover_img)
        refreshHeadUI()
        refreshBottomUI()
    }

    private fun setEvent() {
      brandDetailView.toolBar.setListeners(object : ToolbarListener {
          override fun onBackClick() {
              finish()
          }

          override fun onFollowClick() {
          }

          override fun onMoreClick() {
          }

          override fun onShareClick() {
              // The dialog reads share_info from the user info, so it opens only after data has
              // loaded.
              if(mUserInfo != null) {
                  showShareDialog()
              }
          }

      })
    }

    // Receives the extra operation clicks from ShareBoardDialog; each item view carries its
    // drawable id under R.id.operationId, and that tag must be an Int for the cast.
    var onOtherOperationClickListener = object : View.OnClickListener {

        override fun onClick(otherOperationItemView: View) {
            when (otherOperationItemView.getTag(R.id.operationId) as Int) {
                R.drawable.op_add_black -> //加入黑名单
                    if (mUserInfo!=null&&mUserInfo!!.is_ban == 1) {
                        TODO("解除拉黑")
                    } else {
                        TODO("弹起对话框")
                    }


                R.drawable.op_jb -> {  //举报
                    // Reports the shown user as a string prefixed with uid:, with prePage as the
                    // empty source page.
                    Router.toReport(prePage, "uid:" + mUserInfo?.uid + "", "", false)
                }
            }
        }
    }

    fun showShareDialog() {
        val urls: ArrayList<Int> = ArrayList()
        val descs: ArrayList<String> = ArrayList()
            // Both operation icons are always passed; their drawable ids are the values
            // onOtherOperationClickListener switches on.
            urls.add(R.drawable.op_add_black)
            urls.add(R.drawable.op_jb)

        val uid = mUserInfo?.uid
        // Labels are added only when the shown user is not the logged-in user; is_ban 0 gives the
        // add label, and any other value or a null user gives the remove label.
        if (!TextUtils.equals(uid, JApplication.getInstance().getCurrentUserCache().uid)) {
            if (mUserInfo!=null&&mUserInfo!!.is_ban == 0) {
                descs.add("加入黑名单")
            } else {
                descs.add("解除黑名单")
            }
            descs.add("举报")
        }

        val shareInfoWithAna = ShareInfoWithAna()
        shareInfoWithAna.event = "brand_tops_share"
        shareInfoWithAna.type = "user"
        shareInfoWithAna.value = mUserInfo?.uid
        shareInfoWithAna.shareInfo =mUserInfo?.share_info
        shareInfoWithAna.fromAnalysisInfo = fromAna

        val shareBoardDialog = ShareBoardDialog.newInstance(shareInfoWithAna, descs, urls)
        shareBoardDialog.setOnOperationClickListener(onOtherOperationClickListener)
        val tag = ShareBoardDialog::class.java.simpleName
        shareBoardDialog.show(supportFragmentManager, tag)
        VdsAgent.showDialogFragment(shareBoardDialog, supportFragmentManager, tag)
    }


}
