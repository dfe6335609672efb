/*
 * Hosts the list of badges a user has earned. The router fills the user_id field, and onCreate
 * puts a BadgeGotListFragment for that id into a layout that holds one fragment.
 */
package com.lorroro.m.ui.userCenter.signet

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

@Route(path = "/usercenter/badgegotList")
class BadgeGotListActivity : BaseLifyCycleActivity() {

    @Autowired
    lateinit var user_id: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_fragment)
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, so adding it again would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.content, BadgeGotListFragment.newInstance(user_id)).commit()

        BaseHhzImageLoader.resumeRequests(this)
    }

    companion object {
        const val ARG_ID = "user_id"
    }
}
