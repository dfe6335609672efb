/*
 * Supplies the pages of a brand-store pager; each page is a horizontal list of brand cards with a
 * pull-past-the-end area that opens a link for more brands. The constructor adds one title only
 * when brand_list is non-empty, so the pager has zero or one page. instantiateItem builds a page
 * through createItemView the first time and caches it in viewList. destroyItem only detaches the
 * view, so a later instantiateItem re-adds the cached view instead of inflating it again.
 */
package com.lorroro.m.ui.trade.commodity.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.entity.WaterFallBrandBean
import com.entity.content.HhzContentExtend
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.MultiViewBindingProviderFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.FragmentBrandStoresBinding
import com.lorroro.m.databinding.ItemCommodityRecommendBrandLayoutBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.trade.commodity.model.entity.CommodityBrandStoreEntity
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class BrandOrStorePageAdapter(sumData: CommodityBrandStoreEntity) : PagerAdapter() {

    val storeEntity = sumData
    val titles = ArrayList<String>()
    /**
     * Page views are kept in creation order, and the lookup by position assumes that pages are
     * created in position order.
     */
    private val viewList = ArrayList<View>()

    init {
        sumData.brand_list?.let { list ->
            if (list.isNotEmpty()) {
                titles.add("品牌精选")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun createItemView(container: ViewGroup, position: Int): View {
        val viewBinding = FragmentBrandStoresBinding.inflate(LayoutInflater.from(container.context), container, false)
        // Only page 0 gets the real link and brand list; any other position gets an empty link and
        // an empty list.
        val link = if (position == 0) storeEntity.more_brand_link else ""
        val brandList = if (position == 0) storeEntity.brand_list else ArrayList<HhzContentExtend<WaterFallBrandBean>>()

        //设置"松开查看"的部分
        val moreBrandStoreView = LayoutInflater.from(viewBinding.jellyBrandStores.context).inflate(R.layout.frame_commodity_head_look_more_layout, viewBinding.jellyBrandStores, false)
        // The prompt is vertical text, one character per line.
        moreBrandStoreView.findViewById<TextView>(R.id.tvLookMore).text = "松\n开\n查\n看"
        viewBinding.jellyBrandStores.rightView = moreBrandStoreView
        viewBinding.jellyBrandStores.setOnScrollChangedListener { jellyLayout, _, _ ->
            val iv = moreBrandStoreView.findViewById<ImageView>(R.id.iv)
            // At a full pull (currProcess exactly 1f) the icon is selected and the prompt switches
            // to the release text; below that it shows the other prompt.
            iv.isSelected = jellyLayout.currProcess == 1f
            moreBrandStoreView.findViewById<TextView>(R.id.tvLookMore).text = if (jellyLayout.currProcess == 1f) "松\n开\n查\n看" else "查\n看\n更\n多"
        }
        viewBinding.jellyBrandStores.setOnResetListener {
            // The link opens only when the layout resets from a full pull, so a partial drag that
            // springs back does nothing; a null link skips both the tracking event and the
            // navigation.
            if (it.currProcess == 1f) {
                //点击逻辑
                if (link != null) {
                    ApiProxyFactory.getProxy(GioApi::class.java).trackEventPageName("brand_more","MallSuggest")
                    LinkRouter.openLink(viewBinding.root.context, link,"MallSuggest", null, null)
                }
            }
            false
        }

        //设置recycle
        viewBinding.rlView.layoutManager = LinearLayoutManager(viewBinding.root.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = MultiViewBindingAdapter(MultiViewBindingProviderFactory(
                { viewGroup: ViewGroup, _: Int ->
                    ItemCommodityRecommendBrandLayoutBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                }), { viewBinding, data, pos ->
            val mPaddingStart = DisplayUtils.dipToPxSystem(16f)
            val mPaddingEdge = DisplayUtils.dipToPxSystem(4f)
            if (viewBinding is ItemCommodityRecommendBrandLayoutBinding) {
                // Each item's content is cast to WaterFallBrandBean, so the list must hold only
                // brand entries.
                val entity = data.content as WaterFallBrandBean
                AnalysisReporter.reportViewClick(data.statSign, viewBinding.root)
                //设置paddingLeft和Right
                when {
                    // For 3 brands, position 0 gets (16, 4), position 1 gets (4, 4) and position 2
                    // gets (4, 16) in dp. A single brand matches the first branch and gets (16,
                    // 4). A null list gives size 0, so the last-item check compares against -1,
                    // which never matches.
                    pos == 0 -> {
                        viewBinding.clParent.setPadding(mPaddingStart, 0, mPaddingEdge, 0)
                    }
                    // The last item gets the wider padding at its end.
                    pos == (brandList?.size ?: 0) - 1 -> {
                        viewBinding.clParent.setPadding(mPaddingEdge, 0, mPaddingStart, 0)
                    }
                    else -> {
                        viewBinding.clParent.setPadding(mPaddingEdge, 0, mPaddingEdge, 0)
                    }
                }
                BaseHhzImageLoader.loadImage(viewBinding.brandBgImage, entity.user_info?.cover_img)
                BaseHhzImageLoader.loadImage(viewBinding.brandAvatarImage, entity.user_info?.avatar)
                viewBinding.brandDescText.text = entity.counter?.let {
                    // This card shows the fans count, and a null counter clears the text so a
                    // recycled card drops the old value.
                    ViewStateHelper.formatCountWan(it.fans) + "位住友关注"
                } ?: ""
                viewBinding.brandDescText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                viewBinding.brandNickText.text = entity.user_info?.nick
                viewBinding.root.setOnClickListener {
                    entity.user_info?.let {
                        if (it.uid != null) {
                            //只做跳转
                            RouteNavigator.openUserCenterWithParams(it.uid ,"MallSuggest",null,null,null)
                        }
                    }
                }
            }
        })
        viewBinding.rlView.adapter = adapter
        adapter.setItems(brandList)
        // The view is cached before it is returned so that instantiateItem can reuse it.
        viewList.add(viewBinding.root)
        return viewBinding.root
    }


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The view stays in viewList after it is removed.
        container.removeView(viewList[position])
    }


    override fun getCount(): Int {

        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = if (position < viewList.size) {
            viewList[position]
        } else {
            createItemView(container, position)
        }
        container.addView(view)
        return view

    }

    /**
     * instantiateItem returns the page view itself as its key, so a view matches its own key.
     */
    override fun isViewFromObject(view: View, arg1: Any): Boolean {
        return view == arg1
    }


}
