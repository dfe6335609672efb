/*
 * Opens from the route "/usercenter/bindingVirutalPhone" and reads the PHONE_NUMBER extra. It
 * places a BindingVirtualNumberFragment created with that number into fl_content of
 * activity_with_fragment.
 */
package com.lorroro.m.ui.userCenter

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity

/**
 * 更新虚拟号码Activity
 * **/
@Route(path = "/usercenter/bindingVirutalPhone")
class UpdateVirtualNumberActivity : BaseLifyCycleActivity() {
    companion object {
        const val PHONE_NUMBER = "phone"
    }

    var phone: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_fragment)
        phone = intent.getStringExtra(PHONE_NUMBER)
        // replace rather than add, so after each onCreate the container holds a single fragment.
        supportFragmentManager.beginTransaction().run {
            val fragment = BindingVirtualNumberFragment.newInstance(phone)
            replace(R.id.fl_content, fragment)
            commit()
        }
    }
}
