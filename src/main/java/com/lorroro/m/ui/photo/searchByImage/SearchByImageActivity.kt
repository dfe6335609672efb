/*
 * Shows search-by-image results. onCreate adds a SearchByImageFragment built from the passed
 * PicEntity, tagged with its class simple name. dispatchTouchEvent finds the fragment by that tag
 * and lets it see every touch first.
 */
package com.lorroro.m.ui.photo.searchByImage

import android.os.Bundle
import android.view.MotionEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.PicEntity
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity

/**
 * 以图搜索结果页
 *
 * com.lorroro.m.ui.photo.searchByImage.SearchByImageActivity
 *
 */
@Route(path = "/search/search_by_image")
class SearchByImageActivity : BaseLifyCycleActivity() {

    companion object {
        /**
         * This key holds a parcelable PicEntity, not a URL string.
         */
        const val ARGS_PIC_URL = "pic_url"
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Before the fragment is attached the lookup finds nothing. The fragment's own return
        // value is ignored, and the activity's normal dispatch result is returned.
        val fragment = supportFragmentManager.findFragmentByTag(SearchByImageFragment::class.java.simpleName)
        if (fragment is SearchByImageFragment) {
            fragment.dispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_by_image)

        val entity = intent.getParcelableExtra<PicEntity>(ARGS_PIC_URL)
        supportFragmentManager
                .beginTransaction()
                .add(R.id.flContent, SearchByImageFragment.newInstance(entity), SearchByImageFragment::class.java.simpleName)
                .commit()
    }
}
