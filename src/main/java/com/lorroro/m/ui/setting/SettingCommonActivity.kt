/*
 * Hosts CommonSettingFragment full-screen in fl_content. The replace call is evaluated as the last
 * argument to VdsAgent.onFragmentTransactionReplace, which also receives the transaction,
 * container and fragment, and the transaction is committed after that.
 */
package com.lorroro.m.ui.setting

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity

@Route(path = "/common/list")
class SettingCommonActivity : BaseLifyCycleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_fragment)
        supportFragmentManager.beginTransaction().also {
            val commonSettingFragment = CommonSettingFragment()
            VdsAgent.onFragmentTransactionReplace(it, R.id.fl_content, commonSettingFragment, it.replace(R.id.fl_content, commonSettingFragment))
            it.commit()
        }
    }
}
