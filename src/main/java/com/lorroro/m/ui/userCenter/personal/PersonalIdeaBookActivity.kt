/*
 * Hosts PersonalIdeaBookFragment for the route "/person/ideabook". The tab, user info and analysis
 * info come in through the autowired fields, which keep their defaults if nothing is injected. The
 * header title depends on whether the user's uid matches currentUserUid().
 */
package com.lorroro.m.ui.userCenter.personal

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityPersonalIdeabookBinding
import kotlin.jvm.JvmField

@Route(path = "/person/ideabook")
class PersonalIdeaBookActivity : BaseLifyCycleActivity() {

    @JvmField
    @Autowired(name = "param_from_tab")
    var tab: Int = 0
    @JvmField
    @Autowired(name = "param_user_info")
    var hzUserInfo: HZUserInfo = HZUserInfo()

    @JvmField
    @Autowired(name = "param_from_analysis")
    var fromAnalysisInfo = FromAnalysisInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPersonalIdeabookBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Shows "my collection" for the signed-in user's own uid and "their collection" for anyone
        // else.
        binding.viewHead.mainTitleText.text = if(hzUserInfo?.uid == currentUserUid()) "我的收藏" else "ta的收藏"

        // The fragment is built on every create but added only when there is no saved state,
        // because after recreation the fragment manager restores the earlier one.
        val fragment = PersonalIdeaBookFragment.newInstance(hzUserInfo, tab, fromAnalysisInfo)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fl_content, fragment, PersonalIdeaBookFragment::class.java.simpleName)
            .commit()
    }
}
