/*
 * Activity routed at /usercenter/visitorList that hosts UserVisitorListFragment in the shared
 * fragment-container layout.
 */
package com.lorroro.m.ui.userCenter.visitor

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity

@Route(path = "/usercenter/visitorList")
class VisitorListActivity : BaseLifyCycleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_fragment)
        val ft = supportFragmentManager.beginTransaction()
        val fragment = UserVisitorListFragment.newInstance()
        // ft.replace runs as an argument before VdsAgent receives the transaction, so the replace
        // takes effect before the commit.
        VdsAgent.onFragmentTransactionReplace(ft, R.id.fl_content, fragment, ft.replace(R.id.fl_content, fragment))
        ft.commit()
    }
}
