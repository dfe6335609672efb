/*
 * Hosts a main company-information page in fl_content and opens editor screens over it for
 * address, profile, area, price, coupon and service scope. Each editor reports back through one of
 * the listener callbacks. The activity then puts the result in a ServiceInformationBean and passes
 * it with a type code to the main page's setCompanyService. The codes are 1 coupon, 2 scope, 3
 * main area, 4 price, 5 address and 6 profile. After forwarding, it hides the editor. requestCode
 * chooses between create and edit mode, and in create mode the back key is blocked on the main
 * page.
 */
package com.lorroro.m.ui.account.ui.login.decoration

import android.os.Bundle
import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.LocationInfo
import com.entity.ServiceInformationBean
import com.entity.ServiceScope
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.ui.setting.ChooseLocationFragment
import com.lorroro.m.ui.setting.ChooseServiceAreaFragment
import com.lorroro.m.ui.setting.userInfoSetting.EditUserProfileFragment

@Route(path = "/company/improveInfo")
class ImproveServiceInformationActivity : BaseLifyCycleActivity(),
        ImproveServiceInformation.EditInfoListener, ImproveServiceInformation.CompanyServiceListener,
        ServiceScopeSetFragment.EditServiceScopeListener, EditUserProfileFragment.ProfileListener,
        ChooseLocationFragment.LocationChoosedListener {

    /**
     * The main page, reused by tag after recreation or created in onCreate. Result callbacks
     * forward nothing to it while it is null.
     */
    private var improveServiceInformation: ImproveServiceInformation? = null

    /**
     * Set by the intent injector, then overridden in onCreate by an "obj_params" extra when one is
     * present.
     */
    @Autowired
    @JvmField
    var serviceInfo: ServiceInformationBean? = null

    /**
     * Defaults to create mode when the launch intent carries no requestCode.
     */
    @Autowired
    @JvmField
    var requestCode:Int = COMPANY_SERVICE_INFO_CREAT

    override fun editCompanyAddress() {
        // Editors are added over the main page with addToBackStack, so back removes them. The
        // argument 1 marks address editing, matching the type check in setProfile.
        supportFragmentManager.beginTransaction().add(R.id.fl_content, EditUserProfileFragment.newInstance(serviceInfo?.address, 1), EditUserProfileFragment::class.java.simpleName).addToBackStack(null).commit()
    }

    override fun editProfile() {
        supportFragmentManager.beginTransaction().add(R.id.fl_content, EditUserProfileFragment.newInstance(serviceInfo?.profile, 0), EditUserProfileFragment::class.java.simpleName).addToBackStack(null).commit()
    }

    fun editServiceArea() {
        // Opens the area picker seeded with the current main_area. Its choice comes back through
        // chooseLocation.
        supportFragmentManager.beginTransaction().add(R.id.fl_content, ChooseServiceAreaFragment.newInstance(serviceInfo?.main_area, null ,false), ChooseServiceAreaFragment::class.java.simpleName).addToBackStack(null).commit()
    }

    override fun editPrice() {
        supportFragmentManager.beginTransaction().add(R.id.fl_content, ServicePriceFragment.newInstance(serviceInfo), ServicePriceFragment::class.java.simpleName).addToBackStack(null).commit()
    }

    override fun editAmountOfRoomVoucher() {
        supportFragmentManager.beginTransaction().add(R.id.fl_content, ServiceCouponFragment.newInstance(serviceInfo), ServiceCouponFragment::class.java.simpleName).addToBackStack(null).commit()
    }

    override fun editServiceScope() {
        // Makes sure a bean exists, so the scope editor gets a value derived from a real object.
        // The scope is passed as its toString() text.
        if (serviceInfo == null) {
            serviceInfo = ServiceInformationBean()
        }
        supportFragmentManager.beginTransaction().add(R.id.fl_content, ServiceScopeSetFragment.newInstance("from_user_setting", serviceInfo?.service_scope.toString()), ServiceScopeSetFragment::class.java.simpleName).addToBackStack(null).commit()
    }

    /**
     * Converts the confirmed scopes to id strings, for example scopes with ids 3 and 7 become
     * ["3", "7"]. It sends them as type 2 on a fresh bean holding only service_scope, then hides
     * the scope editor. Nothing happens when the main page is absent.
     */
    override fun confirmServiceScope(serviceScopeList: List<ServiceScope>) {
        if (improveServiceInformation != null) {
            val ids = ArrayList<String>()
            if (serviceScopeList != null) {
                serviceScopeList.iterator()?.forEach {
                    ids.add(it.id.toString())
                }
            }
            val bean = ServiceInformationBean()
            bean.service_scope = ids
            improveServiceInformation?.setCompanyService(2, bean)
            val fragment = supportFragmentManager.findFragmentByTag(ServiceScopeSetFragment::class.java.simpleName)
            if (fragment != null) {
                supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Type 0 sends the profile text as type 6, and type 1 sends the address as type 5. Both need a
     * non-null profileString, or the !! throws. Any other type only hides the editor.
     */
    override fun setProfile(profileString: String?, type:Int) {
        val bean = ServiceInformationBean()
        if (type == 0) {
            bean.profile = profileString!!
            improveServiceInformation?.setCompanyService(6, bean)
        } else if (type == 1) {
            bean.address = profileString!!
            improveServiceInformation?.setCompanyService(5, bean)
        }
        val fragment = supportFragmentManager.findFragmentByTag(EditUserProfileFragment::class.java.simpleName)
        if (fragment != null) {
            supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
        }
    }

    /**
     * When the service area picker is open, the choice goes to it. Otherwise main_area is updated
     * in place, on a new bean when none was passed, and the whole serviceInfo is sent as type 3.
     */
    override fun chooseLocation(locationInfo: LocationInfo?) {
        val fragment = supportFragmentManager.findFragmentByTag(ChooseServiceAreaFragment::class.java.simpleName) as ChooseServiceAreaFragment?
        if (fragment != null) {
            if (locationInfo != null) {
                fragment.setServiceArea(locationInfo)
            }
        }else{
            locationInfo?.let {
                if (serviceInfo == null) {
                    serviceInfo = ServiceInformationBean()
                }
                serviceInfo?.main_area = it.areaCode
            }
            if (improveServiceInformation != null) {
                improveServiceInformation?.setCompanyService(3, serviceInfo)
            }
        }
    }

    /**
     * Forwards an editor's result and hides the editor whose tag matches the type.
     */
    override fun setCompanyService(type: Int, bean: ServiceInformationBean?) {
        if (improveServiceInformation != null) {
            improveServiceInformation?.setCompanyService(type, bean)
        }
        // Types without their own branch, such as 3, fall back to the coupon tag.
        var simpleName = ServiceCouponFragment::class.java.simpleName
        when(type) {
            1 -> simpleName = ServiceCouponFragment::class.java.simpleName
            2 -> simpleName = ServiceScopeSetFragment::class.java.simpleName
            4 -> simpleName = ServicePriceFragment::class.java.simpleName
        }
        val fragment = supportFragmentManager.findFragmentByTag(simpleName)
        if (fragment != null) {
            supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_improve_service_information)
        // An "obj_params" extra takes precedence over the value the injector set.
        if (intent.getParcelableExtra<ServiceInformationBean>(COMPANY_SERVICE_INFO) != null) {
            serviceInfo = intent.getParcelableExtra(COMPANY_SERVICE_INFO)
        }
        // After recreation the fragment manager restores the main page, so it is looked up by tag
        // first and a second copy is not added.
        improveServiceInformation = supportFragmentManager.findFragmentByTag(ImproveServiceInformation::class.java.simpleName) as ImproveServiceInformation?
        if (improveServiceInformation == null) {
            improveServiceInformation = ImproveServiceInformation.newInstance(serviceInfo, requestCode)
            supportFragmentManager.beginTransaction().add(R.id.fl_content, improveServiceInformation!!, ImproveServiceInformation::class.java.simpleName).commit()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_content)
        // While creating, the back key is swallowed on the main info page
        if (fragment != null && requestCode == COMPANY_SERVICE_INFO_CREAT && keyCode == KeyEvent.KEYCODE_BACK && fragment is ImproveServiceInformation) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * This is the same "obj_params" key the editor fragments use for their arguments.
         */
        const val COMPANY_SERVICE_INFO = "obj_params"
        const val COMPANY_REQUEST_CODE = "requestCode"
        const val COMPANY_SERVICE_INFO_CREAT = 1
        const val COMPANY_SERVICE_INFO_EDIT = 2
    }
}
