/*
 * Runs a designer's profile setup as a chain of fragments stacked into one container, beginning
 * with the user-protocol screen added in onCreate. Each listener callback copies the finished
 * step's values into the shared hzUserInfo and adds the next fragment: service area, price,
 * service scope, then profile. The profile step submits hzUserInfo through the view model. The
 * update observer then reloads the user info, and isFromConfrimUserProtocol decides what that load
 * does: fill the area step after protocol confirmation, or save the user and go to the home page
 * after submission.
 */
package com.lorroro.m.ui.account.ui.login.designer

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.entity.AreaInfo
import com.entity.HZUserInfo
import com.entity.JsonAreaEntity
import com.entity.LocationInfo
import com.entity.ServiceScope
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.router.RouterBase
import com.lorroro.m.ui.account.registerAndLogin.AuthDesignerInfoListener as ActivityContract
import com.lorroro.m.ui.account.ui.ConfirmUserProtocolFragment
import com.lorroro.m.ui.account.viewmodel.AccountLoginViewModel
import com.lorroro.m.ui.setting.ChooseLocationFragment
import com.lorroro.m.ui.setting.ChooseServiceAreaFragment
import com.lorroro.m.ui.setting.ChooseServiceOhterCityFragment
import com.lorroro.m.ui.setting.ChooseServiceScopeFragment
import com.lorroro.mobile.utils.AccountUtils

class DesignerSetUserInfoActivity : BaseLifyCycleActivity(), ActivityContract, ChooseServiceOhterCityFragment.OtherCityListener, ChooseServiceAreaFragment.EditOtherCityListener, ChooseLocationFragment.LocationChoosedListener, ChooseServiceScopeFragment.EditServiceScopeListener, ConfirmUserProtocolFragment.UserProtocolListener {

    /**
     * Shared draft filled by every step; onCreate creates an empty one and the first user-info
     * load after protocol confirmation replaces it with server data.
     */
    lateinit var hzUserInfo: HZUserInfo

    /**
     * Holds the chosen scopes until the profile step, which turns them into an id string on
     * hzUserInfo.
     */
    private var serviceScopeList = mutableListOf<ServiceScope>()

    private lateinit var accountLoginViewModel: AccountLoginViewModel
    /**
     * Set true only by onConfrimUserProtocol and reset by the update observer, so the same
     * userManagerInfoData observer serves both loads.
     */
    private var isFromConfrimUserProtocol = false

    private fun bindViewModel() {
        accountLoginViewModel = ViewModelProvider(this).get(AccountLoginViewModel::class.java)
        accountLoginViewModel.updateUserInfoData.observe(this, Observer {
            // Cleared so the reload after a successful submit takes the finishing branch and does
            // not reopen the area step.
            isFromConfrimUserProtocol = false
            accountLoginViewModel.loadUserManagerInfo()
        })
        // 确认协议后加载的资料用于填写服务地区，否则资料提交完成
        accountLoginViewModel.userManagerInfoData.observe(this, Observer { model: ApiModel<HZUserInfo> ->
            if (isFromConfrimUserProtocol) {
                hzUserInfo = model.data
                // Added without addToBackStack, so it stays as the bottom step that the custom
                // back handling cannot pop.
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.container,
                        ChooseServiceAreaFragment.newInstance(hzUserInfo.main_area, hzUserInfo.other_area, true),
                        ChooseServiceAreaFragment::class.java.simpleName
                    )
                    .commit()
            } else {
                // Reached after the submit round trip; the fresh server copy is stored locally
                // before leaving this flow.
                AccountUtils.updateUserInfo(model.data)
                RouterBase.toHomePage(
                    this,
                    DesignerSetUserInfoActivity::class.java.simpleName,
                    null,
                    0,
                    "",
                    true
                )
                finish()
            }
        })
    }

    // 地图选择地点回掉 - 选在服务地址
    override fun chooseLocation(locationInfo: LocationInfo) {
        // Finds the area fragment by the simple-name tag it was added with; if it is absent, the
        // location is silently dropped.
        val fragment = supportFragmentManager.findFragmentByTag(ChooseServiceAreaFragment::class.java.simpleName) as ChooseServiceAreaFragment?
        fragment?.setServiceArea(locationInfo)
    }

    // 其它城市选择完毕
    override fun choosedOtherCity(otherCitys: ArrayList<AreaInfo>, isSelect: Boolean) {
        val fragment = supportFragmentManager.findFragmentByTag(ChooseServiceAreaFragment::class.java.simpleName) as ChooseServiceAreaFragment?
        fragment?.setProvinceSelect(otherCitys, isSelect)
        // Pops the other-city fragment that editOtherCity pushed, returning to the area fragment.
        supportFragmentManager.popBackStackImmediate()
    }

    // 服务地点选择完毕
    override fun confirmServiceArea(main_area: String, other_area: ArrayList<AreaInfo>) {
        hzUserInfo.main_area = main_area
        hzUserInfo.other_area = other_area
        supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                DesignerSetPriceFragment.newInstance(
                    hzUserInfo.min_price,
                    hzUserInfo.max_price,
                    TextUtils.equals(hzUserInfo.accept_discuss, "1")),
                DesignerSetPriceFragment::class.java.simpleName
            )
            .addToBackStack(null)
            .commit()
    }

    // 报价完毕
    override fun setPrice(minPrice: String, maxPrice: String, acceptDiscuss: Boolean) {
        hzUserInfo.min_price = minPrice
        hzUserInfo.max_price = maxPrice
        hzUserInfo.accept_discuss = if (acceptDiscuss) "1" else "0"

        supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                ChooseServiceScopeFragment.newInstance("from_register", hzUserInfo.service_scope),
                ChooseServiceScopeFragment::class.java.simpleName
            )
            .addToBackStack(null)
            .commit()
    }


    override fun confirmServiceScope(serviceScopeList: List<ServiceScope>) {
        // Clear-then-add means confirming the scope step again replaces the earlier choice and
        // does not append to it.
        this.serviceScopeList.clear()
        this.serviceScopeList.addAll(serviceScopeList)
        supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                DesignerSetProfileFragment.newInstance(hzUserInfo.profile),
                DesignerSetProfileFragment::class.java.simpleName
            )
            .addToBackStack(null)
            .commit()
    }

    override fun setDesignerProfile(designerProfile: String) {
        hzUserInfo.profile = designerProfile
        hzUserInfo.type = "2"

        // Only scope ids are sent, e.g. scopes with ids 3 and 7 give the list [3, 7].
        val serviceScopeArray: MutableList<Int> = ArrayList()

        serviceScopeList.forEach {
            serviceScopeArray.add(it.id)
        }

        // Uses the list's toString, so the example is stored as the text "[3, 7]".
        hzUserInfo.service_scope = serviceScopeArray.toString()

        // The result arrives in the updateUserInfoData observer, which starts the reload that ends
        // the flow.
        accountLoginViewModel.updateUserInfo(hzUserInfo)
    }

    // 编辑其它城市
    override fun editOtherCity(province: JsonAreaEntity.AreasInfo, position: Int) {
        supportFragmentManager.beginTransaction()
                .add(R.id.container, ChooseServiceOhterCityFragment.newInstance(province, position), ChooseServiceOhterCityFragment::class.java.simpleName)
                .addToBackStack(null)
                .commit()
    }

    /**
     * Back only pops fragments; when the back stack is empty nothing happens and the activity is
     * not closed.
     */
    override fun onBackPressed() {
        supportFragmentManager.popBackStackImmediate()
    }

    override fun onConfrimUserProtocol() {
        // Must be set before the load so the observer routes the loaded data into the service-area
        // step.
        isFromConfrimUserProtocol = true
        accountLoginViewModel.loadUserManagerInfo()
    }

    override fun onDisAgreeUserProtocol() {
        // The dialog only dismisses, leaving the user on the protocol screen until they agree.
        val alertDialog: Dialog = AlertDialog.Builder(this, R.style.dialog)
            .setTitle(R.string.str_confirm_user_protocol_tip1)
            .setMessage("当你同意《示例家居用户协议》方可使用示例家居")
            .setPositiveButton(R.string.str_btn_ok) { dialog, _ -> dialog.dismiss() }
            .create()
        alertDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_container)
        // An empty draft exists from the start, so callbacks have an object to write to even
        // before any server data is loaded.
        hzUserInfo = HZUserInfo()
        supportFragmentManager.beginTransaction()
                .add(R.id.container, ConfirmUserProtocolFragment.newInstance(), ConfirmUserProtocolFragment::class.java.simpleName)
                .commit()

        bindViewModel()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DesignerSetUserInfoActivity::class.java))
        }
    }
}
