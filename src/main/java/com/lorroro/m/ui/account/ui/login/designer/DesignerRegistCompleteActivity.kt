/*
 * Final screen of designer registration, offering to open the application form or to return to the
 * home page.
 */
package com.lorroro.m.ui.account.ui.login.designer

import android.content.Intent
import android.os.Bundle
import android.view.View

import butterknife.OnClick

import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.ui.homepage.HomepageActivity

class DesignerRegistCompleteActivity : BaseLifyCycleActivity() {

    @OnClick(R.id.tvCompleteApplication, R.id.tvReturnHome)
    fun onClick(view: View) {
        when (view.id) {
            R.id.tvCompleteApplication -> startActivity(Intent(this, DesignerApplicationFormActivity::class.java))
            // Clearing the task leaves the home page as the only activity, so back from it does
            // not return to the registration screens.
            R.id.tvReturnHome -> startActivity(Intent(this, HomepageActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558453)
    }
}
