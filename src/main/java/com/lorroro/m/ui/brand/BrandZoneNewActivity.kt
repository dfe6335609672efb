/*
 * Hosts a BrandZoneTabFragment in fragment_container, passing it the obj_id extra as the brand id.
 */
package com.lorroro.m.ui.brand

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.ui.brand.fragment.BrandZoneTabFragment

@Route(path = "/brand/brandzone")
class BrandZoneNewActivity : BaseLifyCycleActivity() {

    companion object {

        const val OBJ_ID = "obj_id"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.brand_zone_new_activity)

        var brandId : String? = null

        // brandId stays null when the extra is missing, and the fragment is still added with that
        // null id.
        if (intent.hasExtra(OBJ_ID)) {
            brandId = intent.getStringExtra(OBJ_ID);
        }

        // The fragment is tagged with its simple class name.
        supportFragmentManager.beginTransaction().add(
                R.id.fragment_container, BrandZoneTabFragment.newInstance(brandId),
                BrandZoneTabFragment::class.java.simpleName).commit()

    }


}
