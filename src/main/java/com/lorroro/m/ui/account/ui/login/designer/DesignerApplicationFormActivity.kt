/*
 * Hosts the designer application form in a web page fragment, with one control that closes the
 * screen and another that opens the user info settings; its view binder connects both views to
 * onClick.
 */
package com.lorroro.m.ui.account.ui.login.designer

import android.os.Bundle
import android.view.View

import butterknife.OnClick

import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.h5.HhzWebviewFragment
import com.lorroro.m.utils.ApiConstants

class DesignerApplicationFormActivity : BaseLifyCycleActivity() {

    @OnClick(R.id.flBack, R.id.tvWangsheng)
    fun onClick(view: View) {
        when (view.id) {
            R.id.flBack -> finish()
            R.id.tvWangsheng -> RouteNavigator.toSettingUserInfo(true, null, javaClass.simpleName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558452)
        // Added only on first creation, since after recreation the fragment manager restores the
        // fragment under the same tag and adding it again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.fl_webview,
                HhzWebviewFragment.newInstance(ApiConstants.designerApplicationFormUrl()), HhzWebviewFragment::class.java.simpleName).commit()

    }
}
