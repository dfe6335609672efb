/*
 * Copies HomepageActivity's launch arguments out of its intent into its fields, following
 * ARouter's ISyringe injection contract. inject looks up the serialization service first, then
 * casts target to HomepageActivity, so any other target type throws ClassCastException.
 */
package com.lorroro.m.ui.homepage

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.entity.HomePageInfo
import com.entity.PublishShareInfo

class `HomepageActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as HomepageActivity).let {
            it.mObjShare = it.intent.getParcelableExtra<PublishShareInfo>("obj_share")
            // When "tab_index" is absent, mTabIndex keeps its current value, because that value is
            // passed as the default.
            it.mTabIndex = it.intent.getIntExtra("tab_index", it.mTabIndex)
            it.mGalleryKeyword = it.intent.getStringExtra("gallery_keyword")
            it.mHomeTab = it.intent.getParcelableExtra<HomePageInfo>("home_tab")
        }
    }
}
