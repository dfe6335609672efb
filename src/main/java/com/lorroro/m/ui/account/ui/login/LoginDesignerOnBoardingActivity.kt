/*
 * Runs the designer onboarding flow: choose service areas, then set service prices, then save the
 * profile and open the home page. LoginDesignerOnboadingViewModel holds the userInfo draft and
 * reports init, loading and update events. SettingCenterViewModel emits the chosen areas and the
 * finished service info. The activity copies data from the second model into the first and calls
 * updateUserInfo once the service info arrives. A completed update routes to the home page and
 * closes this screen.
 */
package com.lorroro.m.ui.account.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.observe
import com.entity.DesignerServiceInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityWithFragmentAndLoadingBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.ui.ChooseServiceAreaFragment
import com.lorroro.m.ui.account.ui.NewChooseServiceAreaFragment
import com.lorroro.m.ui.account.ui.SetServicePriceFragment
import com.lorroro.m.ui.account.viewmodel.LoginDesignerOnboadingViewModel
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel

class LoginDesignerOnBoardingActivity : BaseLifyCycleActivity() {
    /**
     * Inflated on first access, which also sets it as the content view; onCreate is the first
     * place that touches it.
     */
    private val viewBinding by lazy {
        ActivityWithFragmentAndLoadingBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private val viewModel: LoginDesignerOnboadingViewModel by viewModels()
    private val settingViewModel: SettingCenterViewModel by viewModels()

    private fun bindViewModel() {
        viewModel.initLiveData.observe(this) {
            // Skips the add when a fragment with this tag is already attached, for example one
            // restored after recreation, so the area picker is never shown twice.
            if (supportFragmentManager.findFragmentByTag(ChooseServiceAreaFragment::class.java.simpleName) != null) return@observe
            // Added without a back stack entry, so the area picker is the base screen and back
            // from it finishes the activity through onBackPressed.
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fl_content,
                    NewChooseServiceAreaFragment.newInstance(
                        true,
                        viewModel.userInfo.is_show_all == 1,
                        false,
                        viewModel.userInfo.new_main_area,
                        viewModel.userInfo.new_other_area
                    ),
                    ChooseServiceAreaFragment::class.java.simpleName
                )
                .commit()
        }
        // After the profile is saved, opens the home page with this activity's name as the source
        // and fixed arguments. finish() then keeps back from returning to onboarding.
        viewModel.updateLiveData.observe(this) {
            RouteNavigator.toHomepageWithKeyword(
                this,
                LoginDesignerOnBoardingActivity::class.java.simpleName,
                null,
                4,
                "",
                true
            )
            finish()
        }
        // true shows the loading overlay and false hides it.
        viewModel.loadingLiveData.observe(this) {
            if (it) {
                viewBinding.loadingView.showLoading()
            } else {
                viewBinding.loadingView.loadingComplete()
            }
        }

        // Copies both the new and the old area fields into the draft, but only the new ones into
        // the DesignerServiceInfo handed to the price screen.
        settingViewModel.userInfo.observe(this) {
            viewModel.userInfo.new_main_area = it.new_main_area
            viewModel.userInfo.new_other_area = it.new_other_area
            viewModel.userInfo.main_area = it.main_area
            viewModel.userInfo.other_area = it.other_area
            val designerServiceInfo = DesignerServiceInfo()
            designerServiceInfo.new_main_area = it.new_main_area
            designerServiceInfo.new_other_area = it.new_other_area
            // Stops a second price screen from being added if areas are emitted again while one is
            // open.
            if (supportFragmentManager.findFragmentByTag(SetServicePriceFragment::class.java.simpleName) != null) return@observe
            // Goes on the back stack with slide animations, so back pops it and returns to the
            // area picker. accept_discuss "1" gives true; null or any other value gives false.
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_right,
                    R.anim.slide_in_right,
                    R.anim.slide_out_right
                )
                .add(
                    R.id.fl_content,
                    SetServicePriceFragment.newInstance(
                        true,
                        TextUtils.equals(viewModel.userInfo.accept_discuss, "1"),
                        true,
                        designerServiceInfo
                    ),
                    SetServicePriceFragment::class.java.simpleName
                )
                .addToBackStack(null)
                .commit()
        }
        settingViewModel.designerServiceInfo.observe(this) {
            // Replaces the whole draft, so the area fields copied earlier stay only if toUserInfo
            // carries them. type is set to "2" before saving.
            viewModel.userInfo = it.toUserInfo()
            viewModel.userInfo.type = "2"
            viewModel.updateUserInfo()
        }
    }

    override fun onBackPressed() {
        // popBackStackImmediate returns false when nothing can be popped, which is the case on the
        // area picker; the activity then closes.
        if (!supportFragmentManager.popBackStackImmediate()){
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        bindViewModel()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginDesignerOnBoardingActivity::class.java))
        }
    }
}
