package com.lorroro.m.ui.wiki.middleList

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.MallGoodsInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity

/**
 * The wiki goods layer (RouteNavigator.toWikiDialog): hosts WikiDialogFragment with the goods,
 * the source and the content that the route hands on; the fragment shares WikiDialogViewModel
 * with this activity.
 */
@Route(path = "/wiki/wiki_dialog")
class WikiDialogActivity : BaseLifyCycleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        if (savedInstanceState == null) {
            val wikiInfo = intent.getParcelableExtra<MallGoodsInfo>("wikiInfo") ?: MallGoodsInfo()
            val fragment = WikiDialogFragment.newInstance(
                wikiInfo,
                intent.getStringExtra("actFrom") ?: "",
                intent.getStringExtra("contentId") ?: "",
                intent.getStringExtra("obj_statSign") ?: ""
            )
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
        }
    }
}
