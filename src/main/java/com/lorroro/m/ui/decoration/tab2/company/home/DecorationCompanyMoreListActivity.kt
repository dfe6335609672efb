/*
 * Shows one of three list screens in a single container, picked by an integer page type in the
 * launching intent. onCreate reads the intent extras and stores the user info, analysis info and
 * coordinates in DecorationCompanyViewModel. It then calls routerToFragment, which sets the header
 * title and puts the matching fragment into flContent.
 */
package com.lorroro.m.ui.decoration.tab2.company.home

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityWithConstructionNoteListBinding
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.ui.decoration.tab2.company.DecorationCompanyViewModel
import com.lorroro.m.ui.decoration.tab2.company.home.constructionnote.ConstructionNoteFragment
import com.lorroro.m.ui.decoration.tab2.company.home.shop.DecorationCompanyShopFragment
import com.lorroro.m.ui.userCenter.designer.DesignerWaterFallFragment

@Route(path = "/contractor/constructionNote")
class DecorationCompanyMoreListActivity : BaseLifyCycleActivity() {

    /**
     * Callers must use these extra keys and page type values. Any other page type matches no
     * branch of routerToFragment.
     */
    companion object {
        const val ARG_LOCATION = "arg_location"
        const val ARG_PAGE_TYPE = "arg_page_type"
        const val ARG_USER_INFO = "arg_user_info"
        const val ARG_USER_ID = "arg_user_id"
        const val ARG_FROM_ANA = "arg_from_ana"

        const val PAGE_TYPE_CONSTRUCTION_NOTE = 1
        const val PAGE_TYPE_DYNAMIC = 2  // 全部动态
        const val PAGE_TYPE_SHOP = 3   //线下店铺
    }

    /**
     * Inflated on first access, which also sets the binding root as the content view.
     */
    private val viewBinding: ActivityWithConstructionNoteListBinding by lazy {
        ActivityWithConstructionNoteListBinding.inflate(layoutInflater).apply { setContentView(root) }
    }
    private val viewModel: DecorationCompanyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // A missing user id or location becomes an empty string. A missing page type becomes 0, so
        // no fragment is added and the title is left as the layout sets it.
        val uid = intent.getStringExtra(ARG_USER_ID) ?: ""
        val location = intent.getStringExtra(ARG_LOCATION) ?: ""
        val pageType = intent.getIntExtra(ARG_PAGE_TYPE, 0)
        // Both parcelable extras are required; if either is absent, the non-null assertion throws
        // here.
        val userInfo = intent.getParcelableExtra<HZUserInfo>(ARG_USER_INFO)!!
        val fromAna = intent.getParcelableExtra<FromAnalysisInfo>(ARG_FROM_ANA)!!
        viewModel.setUserInfo(userInfo)
        viewModel.fromAnalysisInfo = fromAna
        //初始化经纬度
        if (location.isNotEmpty()) {
            // The location is read as "lat,lng". For example, "30.5,114.3" sets lat to "30.5" and
            // lng to "114.3".
            val locations = location.split(",")
            viewModel.setLat(locations[0])
            viewModel.setLng(locations[1])
        }
        // If either coordinate is still null or empty, both are taken from LocationCenter. This
        // keeps lat and lng from the same source instead of mixing an intent value with a located
        // one.
        if (viewModel.getLat().isNullOrEmpty()) {
            val locationInfo = LocationCenter.getInstance().getLocationInfo()
            viewModel.setLat(locationInfo.lat.toString())
            viewModel.setLng(locationInfo.lng.toString())
        } else if (viewModel.getLng().isNullOrEmpty()) {
            val locationInfo = LocationCenter.getInstance().getLocationInfo()
            viewModel.setLat(locationInfo.lat.toString())
            viewModel.setLng(locationInfo.lng.toString())
        }
        viewBinding.viewHead.backIcon.setOnClickListener {
            finish()
        }
        routerToFragment(pageType, uid, userInfo, fromAna)
    }


    /**
     * Each branch sets the title, then replaces whatever is in flContent. All three branches
     * register the fragment under the same tag.
     */
    private fun routerToFragment(pageType: Int, uid: String, userInfo: HZUserInfo, fromAna: FromAnalysisInfo) {
        when (pageType) {
            PAGE_TYPE_CONSTRUCTION_NOTE -> {
                //工地日记
                viewBinding.viewHead.mainTitleText.text = "工地日记"
                val ts = supportFragmentManager.beginTransaction()
                // Only the user id is passed here; the dynamic page gets user and analysis info,
                // and the shop page gets analysis info only.
                val fragment = ConstructionNoteFragment.newInstance(uid)
                ts.replace(R.id.flContent, fragment, ConstructionNoteFragment::class.java.simpleName).commit()
            }
            PAGE_TYPE_DYNAMIC -> {
                //全部动态
                viewBinding.viewHead.mainTitleText.text = "全部动态"
                val ts = supportFragmentManager.beginTransaction()
                val fragment = DesignerWaterFallFragment.newInstance(userInfo, fromAna)
                ts.replace(R.id.flContent, fragment, ConstructionNoteFragment::class.java.simpleName).commit()
            }
            PAGE_TYPE_SHOP -> {
                //线下店铺
                viewBinding.viewHead.mainTitleText.text = "线下店"
                val ts = supportFragmentManager.beginTransaction()
                val fragment = DecorationCompanyShopFragment.newInstance(fromAna)
                ts.replace(R.id.flContent, fragment, ConstructionNoteFragment::class.java.simpleName).commit()
            }
        }
    }
}
