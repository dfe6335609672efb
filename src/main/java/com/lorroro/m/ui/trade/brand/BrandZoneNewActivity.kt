/*
 * Opens the brand zone screen: onCreate reads an optional brand id from the launching intent and
 * adds a BrandZoneTabFragment built from it into the fl_content container of a single-fragment
 * layout.
 */
package com.lorroro.m.ui.trade.brand

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.ui.trade.brand.fragment.BrandZoneTabFragment

@Route(path = "/brand/brandzone")
class BrandZoneNewActivity: BaseLifyCycleActivity() {

    companion object {
        const val OBJ_ID = "obj_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_fragment)
        // Stays null when the extra is absent, so the fragment is then created without a brand id.
        var brandId : String? = null
        if (intent.hasExtra(OBJ_ID)){
            brandId = intent.getStringExtra(OBJ_ID)
        }

        supportFragmentManager.beginTransaction().add(R.id.fl_content, BrandZoneTabFragment.newInstance(brandId), BrandZoneTabFragment::class.java.simpleName).commit()

    }
}
