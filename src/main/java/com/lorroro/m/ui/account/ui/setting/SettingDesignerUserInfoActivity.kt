/*
 * Shows and edits a designer's service settings on one screen. On creation it asks
 * SettingUserInfoViewModel to load the designer service info, and each emission fills every
 * summary row through initView and the set* helpers. Tapping a row does one of three things: it
 * slides an editing fragment into fl_content on the back stack, opens another route, or shows a
 * notice. Results come back through SettingCenterViewModel LiveData, whose observers pop the
 * sub-page and pass the value to SettingUserInfoViewModel, whose own LiveData then refresh single
 * rows. A progress dialog follows the loading flag, and the consult switch writes "1" or "9" back
 * unless it is being synced from loaded data.
 */
package com.lorroro.m.ui.account.ui.setting

import android.app.ProgressDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.DesignerServiceInfo
import com.entity.HZUserInfo
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.core.type.DesignerType
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.FragmentSettingDesignerUserInfoBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.ui.ChooseConstructionFragment
import com.lorroro.m.ui.account.ui.ChooseServiceScopeFragment
import com.lorroro.m.ui.account.ui.ChooseTeamConstructionFragment
import com.lorroro.m.ui.account.ui.EditDesignerAddressFragment
import com.lorroro.m.ui.account.ui.NewChooseServiceAreaFragment
import com.lorroro.m.ui.account.ui.SetCostPriceFragment
import com.lorroro.m.ui.account.ui.SetServicePriceFragment
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel
import com.lorroro.m.ui.account.viewmodel.SettingUserInfoViewModel
import com.lorroro.mobile.utils.AppConstants
import org.json.JSONObject

/**
 * Registers this activity with ARouter under this path, so it can be opened by route string.
 */
@Route(path = "/user/UserInfoSettingActivity")
class SettingDesignerUserInfoActivity : BaseLifyCycleActivity() {

    /**
     * Created on the first true loading value and reused afterwards, so only one progress dialog
     * instance is made per activity.
     */
    private var mDialog: ProgressDialog? = null

    /**
     * True only while setReferDecoration writes the switch from loaded data; the switch listener
     * checks it to tell user taps from programmatic changes.
     */
    private var isSyncingRefer = false

    /**
     * Inflates the binding by calling the generated static inflate(LayoutInflater) through
     * reflection and sets its root as the content view on first access. The first read of
     * viewBinding is therefore what puts the layout on screen.
     */
    private val viewBinding: FragmentSettingDesignerUserInfoBinding by lazy {
        val inflate = FragmentSettingDesignerUserInfoBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as FragmentSettingDesignerUserInfoBinding
        setContentView(inflate.root)
        return@lazy inflate
    }

    /**
     * Both view models are activity-scoped through viewModels(). viewModel holds the loaded
     * designer data and performs updates, while settingCenterViewModel carries the results picked
     * in the sub-pages.
     */
    private val viewModel by viewModels<SettingUserInfoViewModel>()
    private val settingCenterViewModel by viewModels<SettingCenterViewModel>()


    companion object {
        // Intent extra: when true, initView unchecks the consult switch, sends "9" and shows a
        // toast on each data load.
        const val PARAM_IS_AUTO_CLOSE_FILL_IN_INFO = "param_is_auto_close_fill_in_info"
        // Intent extra: when true, the address editing fragment is added over the screen on each
        // data load, without a back stack entry.
        const val PARAM_IS_AUTO_OPEN_SET_ADDRESS_PAGER = "param_is_auto_open_set_address_pager"
        // Request code passed along with the company introduction route.
        const val REQUEST_CODE_EDIT_DESIGNER = 10
    }

    /**
     * Wires every LiveData observer. The load is requested first with two empty arguments.
     * Observers can still be registered afterwards because LiveData delivers values only once the
     * activity is started, and then replays the latest one.
     */
    private fun bindViewModel() {
        viewModel.getDesignerService("", "")
        viewModel.designerServiceLive.observe(this) {
            // A null emission is ignored, so the screen keeps its previous contents.
            it?.run {
                initView(this)
            }
        }
        viewModel.loading.observe(this) { b ->
            if (b) {
                val dialog = mDialog
                if (dialog == null) {
                    mDialog = ProgressDialog.show(this, "提示", "正在更新，请稍等...", true, false)
                } else {
                    dialog.show()
                }
            } else {
                val dialog = mDialog
                // Cancels only a dialog that is showing; when none was ever created, the safe call
                // does nothing.
                if (dialog == null || dialog.isShowing) {
                    mDialog?.cancel()
                }
            }
        }
        // The result observers below first pop the sub-page added by a row click handler, then
        // hand the chosen value to viewModel, which reports back through its own LiveData.
        settingCenterViewModel.userInfo.observe(this) {
            onBackPressed()
            viewModel.setServiceArea(it)
        }
        settingCenterViewModel.savedUserInfo.observe(this) {
            onBackPressed()
            viewModel.setServicePrice(it)
        }
        settingCenterViewModel.serviceScopes.observe(this) {
            onBackPressed()
            // The same setter serves three result sources, told apart only by the integer passed:
            // 3 here, 1 for scopeOptions, 2 for selectedScopes.
            viewModel.setServiceScope(it, 3)
        }
        settingCenterViewModel.scopeOptions.observe(this) {
            onBackPressed()
            viewModel.setServiceScope(it, 1)
        }
        settingCenterViewModel.selectedScopes.observe(this) {
            onBackPressed()
            viewModel.setServiceScope(it, 2)
        }

        // Unlike the other results, title and priceRange are forwarded without popping the
        // sub-page.
        settingCenterViewModel.title.observe(this) {
            viewModel.setServiceTeamSize(it)
        }

        settingCenterViewModel.priceRange.observe(this) {
            viewModel.setProfile(it)
        }
        settingCenterViewModel.hint.observe(this) {
            onBackPressed()
            viewModel.chooseTeamConstruction(it)
        }
        settingCenterViewModel.remark.observe(this) {
            onBackPressed()
            viewModel.chooseConstruction(it)
        }
        // These observers refresh a single row after viewModel applies an update, instead of
        // rerunning initView.
        viewModel.serviceArea.observe(this) {
            setServiceArea(it)
        }
        viewModel.serviceScope.observe(this) {
            setServiceScope(it)
        }
        viewModel.userInfoLive.observe(this) {
            setCompanyAddress(it.new_company_address)
        }
        viewModel.designerInfoLive.observe(this) {
            setServiceConstraction(it.designer_crew)
        }
        viewModel.submitUserInfo.observe(this) {
            setLable(it.designer_tag)
        }
        // Changes only the text; the color last set by setContact stays as it was.
        viewModel.saveSuccess.observe(this) {
            viewBinding.contactWrite.text = if (it) "已开启" else "未开启"
        }
        // Copies the picked address fields into a fresh HZUserInfo, turning is_show_homepage into
        // its string form. The address row is updated right away only when the new address is
        // non-empty, so clearing it leaves the old text until userInfoLive emits.
        settingCenterViewModel.companyAddress.observe(this) {
            if (it != null) {
                val info = HZUserInfo()
                info.new_company_address = it.company_address
                info.address_name = it.address_name
                info.company_lat = it.company_lat
                info.company_lng = it.company_lng
                info.is_show_homepage = it.is_show_homepage.toString()
                info.reserve_call = it.reserve_call
                info.house_number = it.house_number
                if (!info.new_company_address.isNullOrEmpty()) {
                    viewBinding.tvCompanyText.text = info.new_company_address
                    viewBinding.tvCompanyText.setTextColor(ContextCompat.getColor(this, R.color.color_33))
                }
                viewModel.setCompanyAddress(info)
            }
        }

        // A successful refer update also pops the top sub-page.
        viewModel.referSuccess.observe(this) {
            onBackPressed()
        }
        // Labels can also arrive as a JSON string on the event bus, holding an array under "tag".
        // For example, {"tag":["a","b"]} becomes [a, b] and shows as "a b ". Malformed JSON or a
        // missing array is caught and printed, leaving the label row unchanged.
        HHZEventBus.observeKeyClass("notify_designer_service_message_good_tab", String::class.java).observe(this) { tags ->
            try {
                val jsonObject = JSONObject(tags)
                val jsonArray = jsonObject.getJSONArray("tag")
                val list = ArrayList<String>()
                val length = jsonArray.length()
                for (i in 0 until length) {
                    list.add(jsonArray.getString(i))
                }
                setLable(list)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fills every row from one DesignerServiceInfo, then applies the intent options. It runs on
     * every designerServiceLive emission, so the intent extras are re-read each time.
     */
    private fun initView(designerService: DesignerServiceInfo) {
        val llCompany = viewBinding.llCompany
        val defaultUser = currentUserInfo()
        // designer_type 4 hides the company address row; every other value shows it.
        if (defaultUser.designer_type != 4) {
            llCompany.visibility = View.VISIBLE
        } else {
            llCompany.visibility = View.GONE
        }
        setServicePrice(designerService)
        setServiceConstraction(designerService.designer_crew)
        setServiceArea(designerService.service_area)
        setServiceScope(designerService.service_scope)
        val address = designerService.address
        setCompanyAddress(address?.company_address)
        setLable(designerService.designer_tag)
        setHighlit(designerService.service_spot)
        setReferDecoration(designerService.is_refer_decoration)
        setContact(designerService.reply_switch_status)
        val autoClose:Boolean = intent.getBooleanExtra(PARAM_IS_AUTO_CLOSE_FILL_IN_INFO, false)

        if (autoClose) {
            // Runs after setReferDecoration above, so the intent option overrides the loaded
            // switch state on screen.
            viewBinding.btnConsulting.isChecked = false
            viewModel.setReferDecoration("9")
            ToastUtil.showToastText(this, "已允许业主直接发出咨询")
        }

        val isAutoOpenSetAddressPager = intent.getBooleanExtra(PARAM_IS_AUTO_OPEN_SET_ADDRESS_PAGER, false)
        if (isAutoOpenSetAddressPager) {
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right,R.anim.slide_out_right,R.anim.slide_in_right,R.anim.slide_out_right)
                    .add(R.id.fl_content, EditDesignerAddressFragment.newInstance(), EditDesignerAddressFragment::class.java.simpleName)
                    .commit()
        }

        // Individual designers and organization designers get the single construction row, while
        // organizations and sub-accounts get the team row. Any other type leaves both rows at
        // their layout visibility.
        val designerType = currentUserInfo().designer_type
        if (designerType == DesignerType.NDIVIDUAL.value
            || designerType == DesignerType.DESIGN_ORGANIZATION_DESIGNER.value
        ) {
            viewBinding.llConstruction.visibility = View.VISIBLE
            viewBinding.llConstructionTeam.visibility = View.GONE
        } else if (designerType == DesignerType.DESIGN_ORGANIZATION.value
            || designerType == DesignerType.DESIGN_ORGANIZATION_SUB.value
        ) {
            viewBinding.llConstructionTeam.visibility = View.VISIBLE
            viewBinding.llConstruction.visibility = View.GONE
        }

    }

    /**
     * Null or empty shows a placeholder in the hint color; otherwise the address is shown in the
     * normal text color.
     */
    private fun setCompanyAddress(companyAddress: String?) {
        if (companyAddress.isNullOrEmpty()) {
            viewBinding.tvCompanyText.text = "未设置"
            viewBinding.tvCompanyText.setTextColor(ContextCompat.getColor(this, R.color.hint_color))
        } else {
            viewBinding.tvCompanyText.text = companyAddress
            viewBinding.tvCompanyText.setTextColor(ContextCompat.getColor(this, R.color.color_33))
        }

    }

    /**
     * Only the exact string "1" counts as on; null or any other value shows off in the hint color.
     */
    private fun setContact(status: String?) {
        if (status == "1") {
            viewBinding.contactWrite.text = "已开启"
            viewBinding.contactWrite.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_33))
        } else {
            viewBinding.contactWrite.text = "未开启"
            viewBinding.contactWrite.setTextColor(ContextCompat.getColor(applicationContext, R.color.hint_color))
        }
    }

    /**
     * Appends each spot name followed by a space, so spots A and B give "A B ". A null or empty
     * list shows the choose placeholder.
     */
    private fun setHighlit(serviceSpot: List<HZUserInfo.ServiceSpot>?) {
        if (serviceSpot.isNullOrEmpty()) {
            viewBinding.tvHighlightText.text = "请选择"
            viewBinding.tvHighlightText.setTextColor(ContextCompat.getColor(this, R.color.hint_color))
        } else {
            val sb = StringBuilder()
            serviceSpot.forEach {
                sb.append(it.spot_name).append(" ")
            }
            viewBinding.tvHighlightText.text = sb.toString()
            viewBinding.tvHighlightText.setTextColor(ContextCompat.getColor(this, R.color.color_33))
        }
    }

    /**
     * Same joining rule as setHighlit, applied to plain label strings.
     */
    private fun setLable(designerTag: List<String>?) {
        if (designerTag.isNullOrEmpty()) {
            viewBinding.tvLabelText.text = "请选择"
            viewBinding.tvLabelText.setTextColor(ContextCompat.getColor(this, R.color.hint_color))
        } else {
            val sb = StringBuilder()
            designerTag.forEach {
                sb.append(it).append(" ")
            }
            viewBinding.tvLabelText.text = sb.toString()
            viewBinding.tvLabelText.setTextColor(ContextCompat.getColor(this, R.color.color_33))
        }
    }

    /**
     * Each editing row adds its fragment to fl_content with slide animations and addToBackStack.
     * Back, or a result observer's onBackPressed, then removes the fragment and returns to this
     * list.
     */
    private fun setListener() {
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        viewBinding.llServiceScope.setOnClickListener {
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right,R.anim.slide_out_right,R.anim.slide_in_right,R.anim.slide_out_right)
                    .add(R.id.fl_content, ChooseServiceScopeFragment.newInstance(false,viewModel.designerServiceInfo), ChooseServiceScopeFragment::class.java.simpleName)
                    .addToBackStack(null)
                    .commit()

        }
        viewBinding.llServiceArea.setOnClickListener {
            // Passes the current main and other area codes and whether is_show_all equals 1. A
            // null userInfo yields false and null codes.
            val otherAreaCode = viewModel.userInfo?.new_other_area
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right,R.anim.slide_out_right,R.anim.slide_in_right,R.anim.slide_out_right)
                    .add(R.id.fl_content, NewChooseServiceAreaFragment.newInstance(false, viewModel.userInfo?.is_show_all == 1, false, viewModel.userInfo?.new_main_area, otherAreaCode), NewChooseServiceAreaFragment::class.java.simpleName)
                    .addToBackStack(null)
                    .commit()
        }

        // accept_discuss becomes true only for the exact string "1"; null or anything else gives
        // false.
        viewBinding.llPrice.setOnClickListener {
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right,R.anim.slide_out_right,R.anim.slide_in_right,R.anim.slide_out_right)
                    .add(R.id.fl_content, SetServicePriceFragment.newInstance(false, TextUtils.equals(viewModel.userInfo?.accept_discuss, "1"),false,viewModel.designerServiceInfo), SetServicePriceFragment::class.java.simpleName)
                    .addToBackStack(null)
                    .commit()

        }

        viewBinding.llCostPrice.setOnClickListener {
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right,R.anim.slide_out_right,R.anim.slide_in_right,R.anim.slide_out_right)
                    .add(R.id.fl_content, SetCostPriceFragment.newInstance(false,viewModel.designerServiceInfo), SetCostPriceFragment::class.java.simpleName)
                    .addToBackStack(null)
                    .commit()
        }
        viewBinding.llConstruction.setOnClickListener {
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right,R.anim.slide_out_right,R.anim.slide_in_right,R.anim.slide_out_right)
                    .add(R.id.fl_content, ChooseConstructionFragment.newInstance(false,viewModel.designerServiceInfo), ChooseConstructionFragment::class.java.simpleName)
                    .addToBackStack(null)
                    .commit()
        }
        // Leaves this screen for the introduction route instead of adding a fragment.
        viewBinding.llCompanyInfo.setOnClickListener {
            RouteNavigator.toDesignerIntroduction(localClassName, this, null,REQUEST_CODE_EDIT_DESIGNER)
        }

        viewBinding.llConstructionTeam.setOnClickListener {
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right,R.anim.slide_out_right,R.anim.slide_in_right,R.anim.slide_out_right)
                    .add(R.id.fl_content, ChooseTeamConstructionFragment.newInstance(false, viewModel.designerServiceInfo), ChooseTeamConstructionFragment::class.java.simpleName)
                    .addToBackStack(null)
                    .commit()

        }

        viewBinding.llCompany.setOnClickListener {
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right,R.anim.slide_out_right,R.anim.slide_in_right,R.anim.slide_out_right)
                    .add(R.id.fl_content, EditDesignerAddressFragment.newInstance(), EditDesignerAddressFragment::class.java.simpleName)
                    .addToBackStack(null)
                    .commit()
        }

        // Opens the label page as a full-screen web page rather than a fragment.
        viewBinding.llLabel.setOnClickListener {
            RouteNavigator.toFullScreenWeb("niceliving", AppConstants.getDesignerGoodLabelingUrl(), this, 0)
        }

        // Highlights cannot be edited here. A dialog explains where to set them, with slightly
        // different wording when designer_type is 4.
        viewBinding.llHighlight.setOnClickListener {
            val hint = if (viewModel.userInfo?.designer_type == 4) "如需设置服务流程和亮点，请在电脑端商户管理后台（merchant.example）登录机构主账号设置" else "如需设置服务流程和亮点，请在电脑端商户管理后台（merchant.example）设置"
            AlertDialog.Builder(viewBinding.llHighlight.context, R.style.HHZAlerDialogStyle)
                .setTitle("温馨提示").setMessage(hint).setPositiveButton("知道了") { dialog, _ -> dialog?.dismiss() }.create().show()
        }

        viewBinding.contactLayout.setOnClickListener {
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right,R.anim.slide_out_right,R.anim.slide_in_right,R.anim.slide_out_right)
                    .add(R.id.fl_content, SettingDesignerContactFragment.newInstance(), SettingDesignerContactFragment::class.java.simpleName)
                    .addToBackStack(null)
                    .commit()
        }

        // User taps send "1" for checked and "9" for unchecked.
        viewBinding.btnConsulting.setOnCheckedChangeListener { _, isChecked ->
            if (!isSyncingRefer) viewModel.setReferDecoration(if (isChecked) "1" else "9")
        }
    }

    private fun setReferDecoration(isReferPick: String?) {
        // Changing isChecked fires the listener from setListener whenever the state actually
        // changes; the flag keeps syncing from loaded data from calling viewModel.setReferDecoration.
        isSyncingRefer = true
        viewBinding.btnConsulting.isChecked = TextUtils.equals(isReferPick, "1")
        isSyncingRefer = false
    }

    /**
     * TextUtils.isEmpty treats null and "" alike and shows the unset placeholder; unlike most
     * rows, the text color is left unchanged.
     */
    private fun setServiceArea(serviceArea: String?) {
        if (TextUtils.isEmpty(serviceArea)) {
            viewBinding.tvServiceAreaText.text = "未设置"
        } else {
            viewBinding.tvServiceAreaText.text = serviceArea
        }

    }

    /**
     * Maps "1" and "0" to yes and no text. Any other non-empty value leaves the previous text but
     * still switches to the normal color.
     */
    private fun setServiceConstraction(designerCrew: String?) {
        if (designerCrew.isNullOrEmpty()) {
            viewBinding.tvConstructionText.text = "请选择"
            viewBinding.tvConstructionText.setTextColor(ContextCompat.getColor(this, R.color.hint_color))
        } else {
            if (designerCrew == "1") {
                viewBinding.tvConstructionText.text = "有"
            } else if (designerCrew == "0") {
                viewBinding.tvConstructionText.text = "没有"
            }
            viewBinding.tvConstructionText.setTextColor(ContextCompat.getColor(this, R.color.color_33))
        }
    }

    /**
     * Each of the four rows shows only filled or not filled, never the value itself. A null
     * designerInfo makes every safe call yield null, so all four show the placeholder.
     */
    private fun setServicePrice(designerInfo: DesignerServiceInfo?) {
        if (designerInfo?.designer_price.isNullOrEmpty()) {
            viewBinding.tvPriceText.text = "请填写"
            viewBinding.tvPriceText.setTextColor(ContextCompat.getColor(this, R.color.hint_color))
        } else {
            viewBinding.tvPriceText.text = "已填写"
            viewBinding.tvPriceText.setTextColor(ContextCompat.getColor(this, R.color.color_33))
        }

      if (designerInfo?.square_price.isNullOrEmpty()) {
            viewBinding.costPriceHint.text = "请填写"
            viewBinding.costPriceHint.setTextColor(ContextCompat.getColor(this, R.color.hint_color))
        } else {
            viewBinding.costPriceHint.text = "已填写"
            viewBinding.costPriceHint.setTextColor(ContextCompat.getColor(this, R.color.color_33))
        }
        if (designerInfo?.intro_about.isNullOrEmpty()) {
            viewBinding.tvCompanyInfoText.text = "请填写"
            viewBinding.tvCompanyInfoText.setTextColor(ContextCompat.getColor(this, R.color.hint_color))
        } else {
            viewBinding.tvCompanyInfoText.text = "已填写"
            viewBinding.tvCompanyInfoText.setTextColor(ContextCompat.getColor(this, R.color.color_33))
        }
        if (designerInfo?.org_scope.isNullOrEmpty()) {
            viewBinding.tvConstructionTeamText.text = "请填写"
            viewBinding.tvConstructionTeamText.setTextColor(ContextCompat.getColor(this, R.color.hint_color))
        } else {
            viewBinding.tvConstructionTeamText.text = "已填写"
            viewBinding.tvConstructionTeamText.setTextColor(ContextCompat.getColor(this, R.color.color_33))
        }

    }

    /**
     * Same rule as setServiceArea: null or empty shows the unset placeholder, otherwise the text
     * as given.
     */
    private fun setServiceScope(serviceScope: String?) {

        if (TextUtils.isEmpty(serviceScope)) {
            viewBinding.tvServiceScopeText.text = "未设置"
        } else {
            viewBinding.tvServiceScopeText.text = serviceScope
        }

    }

    /**
     * Reading viewBinding here inflates the layout and sets the content view on first access.
     * bindViewModel runs before setListener, yet no data reaches the views before the listeners
     * exist, because LiveData delivers only after the activity starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        bindViewModel()
        setListener()

    }


}
