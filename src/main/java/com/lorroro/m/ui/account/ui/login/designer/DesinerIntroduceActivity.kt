/*
 * Shows a designer introduction web page inside a fragment with back and next buttons bound
 * through ButterKnife. Next opens the register/login route with the designer-registration flag
 * set. When a result for REQUEST_CODE_DESIGNER_REGIST comes back as RESULT_OK, this screen passes
 * RESULT_OK to its caller and closes.
 */
package com.lorroro.m.ui.account.ui.login.designer

import android.content.Intent
import android.os.Bundle
import android.view.View

import butterknife.OnClick

import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.router.RouterBase
import com.lorroro.m.ui.account.bean.LoginEntryParams
import com.lorroro.m.ui.h5.HhzWebviewFragment
import com.lorroro.mobile.utils.AppConstants

class DesinerIntroduceActivity : BaseLifyCycleActivity() {

    /**
     * Assigned in onCreate before the buttons can be clicked, so onClick can use it directly.
     */
    lateinit var hhzWebviewFragment: HhzWebviewFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_designer_introduce)
        hhzWebviewFragment = HhzWebviewFragment.newInstance(AppConstants.getAboutDesignerUrl())
        supportFragmentManager.beginTransaction().add(R.id.container, hhzWebviewFragment, HhzWebviewFragment::class.java.simpleName).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or a cancelled result leaves the introduction page open.
        if (requestCode == REQUEST_CODE_DESIGNER_REGIST && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    @OnClick(R.id.backView, R.id.nextView)
    fun onClick(view: View) {
        when (view.id) {
            // The back button hands back handling to the web fragment, not to the activity.
            R.id.backView -> hhzWebviewFragment.onBackPressed()
            R.id.nextView -> RouterBase.toRegisterAndLogin(this, LoginEntryParams().setDesignerRegist(true))
        }
    }

    companion object {
        const val REQUEST_CODE_DESIGNER_REGIST = 1
    }
}
