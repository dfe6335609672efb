/*
 * Lets a company account fill in or edit its service details: mode, house scope, tags, price
 * range, profile, main area and a referral checkbox. onCreate reads the ARGS_INIT extra into
 * isinit, attaches the LiveData observers and asks the view model to load the record. When
 * companyServiceFragmentResult emits, initView fills the rows and attaches their click listeners.
 * Each row opens a chooser fragment over fl_content, or an area dialog. Choices come back through
 * the activity-scoped SettingCenterViewModel, whose observers write them into
 * viewModel.companyService, refresh the row and recheck the confirm button. In setup mode the
 * confirm button submits the whole record, and the next result sends the user to the homepage.
 */
package com.lorroro.m.ui.account.ui.login

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.CompanyService
import com.entity.HZUserInfo
import com.entity.ServiceInfo
import com.lorroro.base.utils.location.ui.SimpleAreaChooseFragment
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityChooseCompanyServiceBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.ui.ChooseCompanyProfileFragment
import com.lorroro.m.ui.account.ui.ChooseCompanyServicePriceFragment
import com.lorroro.m.ui.account.ui.ChooseCompanyServiceScopeFragment
import com.lorroro.m.ui.account.viewmodel.LoginCompanyOnboadingViewModel
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel

@Route(path = "/company/edit_service_info")
class LoginCompanyOnboardingActivity : BaseLifyCycleActivity() {

    // 通过反射调用生成的 inflate 方法创建绑定并设置为内容视图
    private val viewBinding by lazy {
        val binding = ActivityChooseCompanyServiceBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ActivityChooseCompanyServiceBinding
        setContentView(binding.root)
        binding
    }
    private val viewModel by viewModels<LoginCompanyOnboadingViewModel>()
    /**
     * Takes the view model's record in initView and is read by changeConfirmBtn and the confirm
     * button; it is null until initView has run.
     */
    var companyService: CompanyService? = null
    /**
     * True when the ARGS_INIT extra asks for the first-time setup flow: the confirm button is
     * shown and a submit result leads home. False means edit mode.
     */
    var isinit = false
    /**
     * Scoped to this activity through ViewModelProvider(this), so any fragment that gets it from
     * its activity shares these LiveData instances.
     */
    private val settingViewModel by lazy { ViewModelProvider(this).get(SettingCenterViewModel::class.java) }

    private fun bindViewModel() {
        // Whatever value arrives is ignored except in setup mode, where it navigates to the
        // homepage and closes this screen. In edit mode the user stays here.
        viewModel.companyServiceResult.observe(this) {
            if (isinit) {
                RouteNavigator.toHomepageWithKeyword(this@LoginCompanyOnboardingActivity, LoginDesignerOnBoardingActivity::class.java.simpleName, null, 4, "", true)
                finish()
            }
        }
        // initView is only called from here, so the rows show data and respond to taps only after
        // this LiveData has emitted.
        viewModel.companyServiceFragmentResult.observe(this) {
            initView()
        }
        // Each settings observer follows the same pattern: store the value on
        // viewModel.companyService, redraw its row, then re-evaluate whether confirm may be
        // enabled.
        settingViewModel.selectedServices.observe(this) {
            viewModel.companyService.deco_mode = it
            setServiceText(viewBinding.tvMode, it)
            changeConfirmBtn()
        }
        settingViewModel.servicePrice.observe(this) {
            viewModel.companyService.service_price = it
            setServiceText(viewBinding.tvPrice, it)
            changeConfirmBtn()
        }
        settingViewModel.nickname.observe(this) {
            viewModel.companyService.profile = it
            viewBinding.tvProfile.text = it
            changeConfirmBtn()
        }
        settingViewModel.serviceOptions.observe(this) {
            viewModel.companyService.deco_house_scope = it
            setServiceText(viewBinding.tvScope, it)
            changeConfirmBtn()
        }
        settingViewModel.serviceList.observe(this) {
            viewModel.companyService.service_tag = it
            setServiceText(viewBinding.tvTag, it)
            changeConfirmBtn()
        }
    }

    //检测按钮是否可用
    fun changeConfirmBtn() {
        // Enabling needs at least one selected mode, at least one selected house scope, a
        // non-empty area code and both price bounds. Tags and profile are not required. While
        // companyService is still null, all four flags stay false and the button is disabled.
        var hasHouseType = false; var hasHouseScope = false;var hasCity = false; var hasPrice = false;
        companyService?.let {
            it.deco_mode.forEach { o->
                if(o.selected) hasHouseType = true
            }
            companyService!!.deco_house_scope.forEach { o->
                if(o.selected) hasHouseScope = true
            }
            hasCity = !TextUtils.isEmpty(companyService!!.main_area_code)
            hasPrice = companyService!!.service_price != null && !TextUtils.isEmpty(it.service_price?.avg_min_price) && !TextUtils.isEmpty(it.service_price?.avg_max_price)

        }
        if (hasHouseType && hasHouseScope && hasCity && hasPrice) {
            viewBinding.tvConfirm.isEnabled = true
        }else{
            viewBinding.tvConfirm.isEnabled = false
        }

    }

    private fun initView() {
        // From here on, changeConfirmBtn and the confirm button read this field rather than
        // viewModel.companyService.
        companyService = viewModel.companyService
        changeConfirmBtn()
        companyService?.apply {
            if (deco_mode != null) {
                setServiceText(viewBinding.tvMode, deco_mode)
            }
            if (deco_house_scope != null) {
                setServiceText(viewBinding.tvScope, deco_house_scope)
            }
            if (service_tag != null) {
                setServiceText(viewBinding.tvTag, service_tag)
            }
            // A price is shown only when both bounds are non-empty; otherwise the row shows the
            // fill-in prompt.
            if (service_price != null && !TextUtils.isEmpty(service_price!!.avg_max_price) && !TextUtils.isEmpty(
                            service_price!!.avg_min_price)
            ) {
                setServiceText(viewBinding.tvPrice, service_price!!)
            } else {
                viewBinding.tvPrice.text="请填写"
            }

            if (!TextUtils.isEmpty(profile)) {
                viewBinding.tvProfile.text=profile
            } else {
                viewBinding.tvProfile.text = "请填写"
            }
            if (!TextUtils.isEmpty(main_area_name)) {
                viewBinding.tvArea.text = main_area_name
            } else {
                viewBinding.tvArea.text = "请选择"
            }

            // The box is checked only for the exact value 1. It is set before setListener attaches
            // the change listener, so showing the loaded state does not trigger a submit on this
            // first call.
            viewBinding.cbReferDecoration.isChecked = is_refer_decoration == 1

            // The listeners capture this record as item, and later submits from the area dialog
            // and the checkbox send that object.
            setListener(this)
        }
    }

    private fun setListener(item: CompanyService) {
        viewBinding.llArea.setOnClickListener {//地址
            SimpleAreaChooseFragment.newInstance(false, false, item.main_area_code) { item1, item2 ->
                viewModel.companyService.main_area_code = item2.code
                // The row shows both levels' names separated by a space, but only the second
                // level's code is stored as main_area_code.
                viewBinding.tvArea.text = item1.name + " " + item2.name
                changeConfirmBtn()
                // Outside setup mode the new area is submitted at once under the area type code.
                // In setup mode it waits for the confirm button.
                if (!isinit) {
                    viewModel.submitCompanyServiceByType(item, ARGS_INIT_TYPE_AREA)
                }
            }.show(supportFragmentManager, SimpleAreaChooseFragment::class.java.simpleName)
        }
        viewBinding.llMode.setOnClickListener {//装修模式
            // Each chooser is added over fl_content and placed on the back stack, so back or
            // ivBack removes it before leaving the activity. Mode, scope and tag reuse one
            // fragment class, told apart by the type code.
            supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.slide_in_right, R.anim.slide_out_right,
                    R.anim.slide_in_right, R.anim.slide_out_right
            ).add(R.id.fl_content,
                    ChooseCompanyServiceScopeFragment.createInstance(
                            ARGS_INIT_TYPE_MODE, isinit),
                    ChooseCompanyServiceScopeFragment::class.java.simpleName
            ).addToBackStack(null).commit()
        }
        viewBinding.llScope.setOnClickListener {//服务范围
            supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.slide_in_right, R.anim.slide_out_right,
                    R.anim.slide_in_right, R.anim.slide_out_right
            ).add(R.id.fl_content,
                    ChooseCompanyServiceScopeFragment.createInstance(
                            ARGS_INIT_TYPE_SCOPE, isinit),
                    ChooseCompanyServiceScopeFragment::class.java.simpleName
            ).addToBackStack(null).commit()
        }
        viewBinding.llTag.setOnClickListener {//服务标签
            supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.slide_in_right, R.anim.slide_out_right,
                    R.anim.slide_in_right, R.anim.slide_out_right
            ).add(R.id.fl_content,
                    ChooseCompanyServiceScopeFragment.createInstance(
                            ARGS_INIT_TYPE_TAG, isinit),
                    ChooseCompanyServiceScopeFragment::class.java.simpleName
            ).addToBackStack(null).commit()
        }

        viewBinding.llPrice.setOnClickListener {//价格
            supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.slide_in_right, R.anim.slide_out_right,
                    R.anim.slide_in_right, R.anim.slide_out_right
            ).add(R.id.fl_content,
                    ChooseCompanyServicePriceFragment.newInstance(
                            isinit,viewModel.companyService.service_price?.avg_min_price,
                            viewModel.companyService.service_price?.avg_max_price),
                    ChooseCompanyServicePriceFragment::class.java.simpleName
            ).addToBackStack(null).commit()
        }
        viewBinding.llProfile.setOnClickListener {//简介
            supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.slide_in_right, R.anim.slide_out_right,
                    R.anim.slide_in_right, R.anim.slide_out_right
            ).add(R.id.fl_content,
                    ChooseCompanyProfileFragment.newInstance(viewModel.companyService.profile,isinit),
                    ChooseCompanyProfileFragment::class.java.simpleName
            ).addToBackStack(null).commit()
        }
        // Every toggle submits right away under the IM type code, whichever mode the screen is in.
        // Checked stores 1 and unchecked stores 9.
        viewBinding.cbReferDecoration.setOnCheckedChangeListener{ b, isChecked ->
            if(isChecked){
                item.is_refer_decoration = 1
                viewModel.submitCompanyServiceByType(item,
                        ARGS_INIT_TYPE_IM)
            }else{
                item.is_refer_decoration = 9
                viewModel.submitCompanyServiceByType(item,
                        ARGS_INIT_TYPE_IM)
            }

        }
    }

    // 最多列出前两个选中项，超过时附上选中总数
    private fun setServiceText(view: TextView, list: List<ServiceInfo>) {
        var s = ""
        with(list) {
            var count = 0
            // All items are counted, but only the first two selected names are joined with "、".
            // For example, selecting A, B and C gives "A、B等3项", selecting only A gives "A", and
            // selecting none gives "请选择".
            for (i in 0 until size) {
                if (list[i].selected) {
                    count++
                    if (count <= 2) {
                        if (!TextUtils.isEmpty(s)) {
                            s += "、" + list[i].name
                        } else {
                            s = list[i].name.toString()
                        }
                    }
                }
            }

            when {
                count <= 2 -> {
                    if (!TextUtils.isEmpty(s)) {
                        view.text = s
                    } else {
                        view.text = "请选择"
                    }
                }
                count > 2 -> {
                    view.text = s + "等" + count + "项"
                }
            }
        }
    }

    private fun setServiceText(view: TextView, price: HZUserInfo.ServicePrice) {
        // The stripped values are written back into the price object itself, so later reads see,
        // for example, "10" instead of "10.0".
        price.avg_max_price = price.avg_max_price.removeSuffix(".0")
        price.avg_min_price = price.avg_min_price.removeSuffix(".0")
        var s = ""
        // Equal bounds show a single figure: min "15.0" and max "15" both become "15", giving
        // "15万元/套". Different bounds give a range: "10" and "20" give "10-20万元/套". Two empty
        // bounds leave the text blank.
        s = if (TextUtils.equals(price.avg_max_price, price.avg_min_price)) {
            if (!price.avg_max_price.isNullOrEmpty()) {
                price.avg_min_price + "万元/套"
            } else {
                ""
            }
        } else {
            price.avg_min_price + "-" + price.avg_max_price + "万元/套"
        }
        view.text = s
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // Observers are attached before the load is requested. LiveData delivers only once the
        // activity is started, so isinit has already been read from the intent by the time any
        // observer runs.
        bindViewModel()
        intent?.let {
            isinit = it.getBooleanExtra(ARGS_INIT,false)
        }
        // In setup mode the confirm button is shown. In edit mode the back button is shown
        // instead, the area row and its line are hidden, and the edit tip is shown.
        if(isinit){
            viewBinding.tvConfirm.visibility = View.VISIBLE
            viewBinding.ivBack.visibility = View.GONE
        }else{
            viewBinding.tvConfirm.visibility = View.GONE
            viewBinding.ivBack.visibility = View.VISIBLE
            viewBinding.llArea.visibility = View.GONE
            viewBinding.viewAreaLine.visibility = View.GONE
            viewBinding.viewEditTip.visibility = View.VISIBLE
        }
        viewModel.loadCompanyService()
        // The button stays disabled until changeConfirmBtn finds every required field filled.
        viewBinding.tvConfirm.isEnabled = false
        viewBinding.tvConfirm.setOnClickListener {
            // This sends the whole record under type code 0. Until initView has run, the field
            // passed here is still null.
            viewModel.submitCompanyServiceByType(companyService,ARGS_INIT_TYPE_All)
        }
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // This pops the topmost chooser fragment if one is open. Only when the back stack is empty
        // does the activity finish.
        if (!supportFragmentManager.popBackStackImmediate()) {
            finish()
        }
    }

    companion object {
        /**
         * ARGS_INIT is the intent extra key for the setup flag. The numbers below are type codes
         * passed to submitCompanyServiceByType and to the chooser fragments to say which part of
         * the record is meant.
         */
        const val ARGS_INIT = "isInit"
        const val ARGS_INIT_TYPE_All = 0
        const val ARGS_INIT_TYPE_MODE = 1
        const val ARGS_INIT_TYPE_SCOPE = 2
        const val ARGS_INIT_TYPE_TAG = 3
        const val ARGS_INIT_TYPE_PRICE = 4
        const val ARGS_INIT_TYPE_PROFILE = 5
        const val ARGS_INIT_TYPE_AREA = 6
        const val ARGS_INIT_TYPE_IM = 7
    }
}
