/*
 * Shows the goods list for the user handed in through the ARouter route by placing a
 * PersonalGoodsListFragment in the default single-fragment layout, with its analytics origin
 * tagged as the designer list.
 */
package com.lorroro.m.ui.mall.goodsList

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.FromAnalysisInfo
import com.entity.GoodsListEntryParams
import com.entity.HZUserInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.ui.trade.mall.goodsList.PersonalGoodsListFragment

@Route(path = "/designer/detailed_list")
class DesignerDetailedListActivity  : BaseLifyCycleActivity() {

    @Autowired
    @JvmField
    var userInfo: HZUserInfo? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default_fragment)
        // The fragment is added only on a fresh start, because on recreation the fragment manager
        // restores the one added before and adding again would stack a duplicate; if userInfo is
        // null, the container stays empty.
        if (savedInstanceState == null) userInfo?.let {
            val goodsListEntryParams = GoodsListEntryParams()
            goodsListEntryParams.listType = 11
            goodsListEntryParams.shop_id = it.uid
            goodsListEntryParams.nick = it.nick
            val fromAnalysisInfo = FromAnalysisInfo()
            // PersonalGoodsListFragment checks for this exact value to show its header row with a
            // title.
            fromAnalysisInfo.act_from = "designer_list"
            val fragment = PersonalGoodsListFragment.newInstance(goodsListEntryParams, it, fromAnalysisInfo)
            supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
        }
    }

}
