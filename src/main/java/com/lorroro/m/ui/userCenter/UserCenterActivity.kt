/*
 * Shows a user's profile page: it loads the user by uid through UserCenterViewModel, then adds one
 * fragment into R.id.fl_content, picked by the user's type code, and reports page analytics.
 * Fields marked @Autowired are filled by ARouter injection in onCreate; bindViewModel then
 * registers the observers, and only after that does the load start. Each fragment is added with
 * its class simple name as its tag, and backClick and onActivityResult find fragments by that tag
 * to pass on back presses and results. The public getVirtualSwitchInfo stores a business uid and
 * phone, which the virtual-switch observer later reads to either open a dialog or dial.
 */
package com.lorroro.m.ui.userCenter

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.HHZJNILibUtils
import com.lorroro.lib.utils.SignatureUtils
import com.lorroro.lib.web.exception.HHZToastException
import com.lorroro.lib.widget.KeyboardAdjustHelper
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityWithFragmentAndLoadingBinding
import com.lorroro.m.ui.decoration.common.virtualphone.VirtualPhoneModifyDialog
import com.lorroro.m.ui.decoration.tab2.company.home.DecorationCompanyFragment
import com.lorroro.m.ui.trade.brand.fragment.BrandDetailFragment
import com.lorroro.m.ui.userCenter.bydesigner.UserCenterByDesignerFragmentNew
import com.lorroro.m.ui.userCenter.personal.NewPersonalFragment
import com.lorroro.m.ui.userCenter.personal.Tab5PersonalFragment
import com.lorroro.m.ui.viewModel.UserCenterHeadViewModel
import com.lorroro.m.ui.viewModel.UserCenterSuspendViewModel
import com.lorroro.m.ui.viewModel.UserCenterViewModel
import com.lorroro.m.widget.transition.TransUtils
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.AppExitUtils
import kotlin.jvm.JvmField

@Route(path = "/user/UserCenterActivity")
class UserCenterActivity : BaseLifyCycleActivity() {
    @Autowired
    @JvmField
    var mUserInfo: HZUserInfo? = null
    @Autowired
    @JvmField
    var uid: String = "22829"
    @Autowired
    @JvmField
    var obj_id: String = ""
    @Autowired
    @JvmField
    var obj_type: String = ""
    @Autowired
    @JvmField
    var mPrePage: String = ""
    @Autowired
    @JvmField
    var fromAna: FromAnalysisInfo? = null
    @Autowired
    @JvmField
    var keyword: String? = ""
    /**
     * The first read of viewBinding inflates the layout and also sets it as the content view,
     * through the also block.
     */
    private val viewBinding by lazy { ActivityWithFragmentAndLoadingBinding.inflate(this.layoutInflater).also { this.setContentView(it.root) } }
    /**
     * Its intLiveData receives the request code of successful results 40, 50 and 51 from
     * onActivityResult.
     */
    private val viewModel by viewModels<UserCenterSuspendViewModel>()
    private val userCenterViewModel by viewModels<UserCenterViewModel>()
    private val userCenterHeadViewModel by viewModels<UserCenterHeadViewModel>()
    /**
     * Stays null until getVirtualSwitchInfo sets it, together with businessPhone; the
     * virtual-switch observer reads both.
     */
    private var businessUid: String? = null
    private var businessPhone: String? = null

    /**
     * Forwards the back event to each of the three fragment types that can be found by tag; a
     * missing fragment is skipped by the safe cast, and if several are present, each one is
     * notified.
     */
    private fun backClick() {
        val tab5PersonalFragment = supportFragmentManager.findFragmentByTag(Tab5PersonalFragment::class.java.simpleName) as? Tab5PersonalFragment
        tab5PersonalFragment?.onBackPressed()
        val newPersonalFragment = supportFragmentManager.findFragmentByTag(NewPersonalFragment::class.java.simpleName) as? NewPersonalFragment
        newPersonalFragment?.onBackPressed()
        val decorationCompanyFragment = supportFragmentManager.findFragmentByTag(DecorationCompanyFragment::class.java.simpleName) as? DecorationCompanyFragment
        decorationCompanyFragment?.onBackPressed()
    }


    private fun bindViewModel() {
        // Any non-logout error shows an error view whose retry shows loading again and reloads the
        // same uid; the two Int parameters are ignored.
        var userCenterError: (Int, Int) -> Unit = { _: Int, _: Int ->
            viewBinding.loadingView.showError(getString(R.string.error_msg)) {
                viewBinding.loadingView.showLoading()
                userCenterViewModel.loadUserCenterWithDiary(uid)
            }
        }
        this.userCenterViewModel.error.observe(this) {
            var exception = it
            // A toast exception whose message equals the exc_log_out string gets an empty state
            // with the user_log_out text and no retry.
            if (exception is HHZToastException && TextUtils.equals(exception.message, this.getString(R.string.exc_log_out))) {
                viewBinding.loadingView.showEmptyTextCenter(R.mipmap.empty_search, this.getString(R.string.user_log_out))
            } else {
                userCenterError(0, 0)
            }
        }
        // Each delivered user info ends the loading state, replaces mUserInfo and adds a fragment
        // through add, so a second delivery adds a second fragment to the container.
        this.userCenterViewModel.userInfo.observe(this) {
            val userInfo = it
            this.viewBinding.loadingView.loadingComplete()
            this.mUserInfo = userInfo.data
            loadingFragmentByUser()
            val map: HashMap<String, String> = HashMap()
            // keyword.toString() gives the text "null" when keyword is null, so the tab entry is
            // never missing.
            map["tab"] = keyword.toString()
            map["owner_type"] = mUserInfo?.type ?: ""
            map["owner_uid"] = mUserInfo?.uid ?: ""
            EventTracker.trackPage(this, "userDetail", map, mPrePage)
        }

        userCenterHeadViewModel.getVirtualSwitchInfo().observe(this, Observer {
            val virtualSwitchInfoEntity = it
            // With the virtual number switched on, the number is shown in a dialog instead of being dialled directly
            if (virtualSwitchInfoEntity.virtualSwitch == 1 && !businessPhone.isNullOrEmpty() && !businessUid.isNullOrEmpty()) {
                val phoneVirtual = virtualSwitchInfoEntity.phone
                // The number from the switch response is decrypted by the native helper with the
                // key that SignatureUtils returns for the application context.
                val dePhone = HHZJNILibUtils.decryptPhone(phoneVirtual, SignatureUtils.getSignatureKey(JApplication.getInstance().applicationContext))
                val dialog = VirtualPhoneModifyDialog.newInstance(businessPhone, dePhone,
                        businessUid, 4, "", "")
                dialog.showNow(this.supportFragmentManager, VirtualPhoneModifyDialog::class.java.simpleName)
            } else {
                // The direct dial also runs when the switch is on but the business uid or phone is
                // empty; with a null phone, the dialer gets "tel:null".
                callPhone(businessPhone)
            }
        })
    }

    private fun callPhone(phone: String?) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phone")
        intent.data = data
        startActivity(intent)
    }

    private fun loadingFragmentByUser() {

        // Skipping a finishing activity avoids committing fragment transactions while it is being
        // torn down.
        if (!this.isFinishing) {
            val userInfo = this.mUserInfo
            // Only the designer branch sets fromName, so the access report below is sent only for
            // type "2".
            var fromName = ""
            // Picks the fragment by the user's type code
            when (userInfo?.type) {
                "4" -> {
                    controllerTool()
                }
                "2" -> {
                    controllerDesign()
                    fromName = "designer"
                }
                "1" -> {
                    controllerBrand()
                }
                "0", "3", "5", "11" -> {
                    tab5ControllerTool()
                }
                "6" -> {
                    // For type "6", act_from is overwritten with the previous page, which drops
                    // the suffix appended in onCreate.
                    fromAna?.let {
                        it.act_from = mPrePage
                    }
                    userInfo?.let { controllerDecoration(it) }
                }
            }
            if (!TextUtils.isEmpty(fromName)) {
                val analysisAPI = AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                analysisAPI.reportUserDetailAccess(mUserInfo?.uid, mPrePage, obj_id, obj_type, fromName)
            }
        }
    }

    private fun controllerDecoration(userInfo: HZUserInfo) {
        // The !! relies on fromAna being non-null; onCreate creates a default when it is null.
        val fragmentInstance = DecorationCompanyFragment.newInstance(userInfo, keyword, fromAna!!)
        supportFragmentManager
                .beginTransaction()
                .add(
                        R.id.fl_content, fragmentInstance,
                        DecorationCompanyFragment::class.java.simpleName
                )
                .commitAllowingStateLoss()
    }

    private fun controllerDesign() {
        val fragmentInstance = UserCenterByDesignerFragmentNew.newInstance(mUserInfo, keyword, fromAna)
        supportFragmentManager
                .beginTransaction()
                .add(
                        R.id.fl_content, fragmentInstance,
                        UserCenterByDesignerFragmentNew::class.java.simpleName
                )
                .commitAllowingStateLoss()
    }

    private fun controllerBrand() {
        val brand = mUserInfo?.brand
        val brandType = brand?.brand_type
        // Brand types 2, 3 and 4 get the brand detail page; any other type, or a missing brand,
        // falls back to the personal fragment, so brand_type 1 shows Tab5PersonalFragment.
        if (brand != null && brandType != null && (brandType == 2 || brandType == 3 || brandType == 4))
            supportFragmentManager.beginTransaction()
                    .add(
                            R.id.fl_content,
                            BrandDetailFragment.newInstance(mUserInfo, fromAna),
                            BrandDetailFragment::class.java.simpleName
                    )
                    .commitAllowingStateLoss()
        else
            supportFragmentManager.beginTransaction()
                    .add(
                            R.id.fl_content,
                            Tab5PersonalFragment.newInstance(mUserInfo, keyword, fromAna),
                            Tab5PersonalFragment::class.java.simpleName
                    )
                    .commitAllowingStateLoss()
    }

    /**
     * It uses the same fragment and tag as the fallback in controllerBrand, so backClick and the
     * CHANGE_USER_INFO result reach it the same way.
     */
    private fun tab5ControllerTool() {
        supportFragmentManager.beginTransaction()
                .add(
                        R.id.fl_content,
                        Tab5PersonalFragment.newInstance(mUserInfo, keyword, fromAna),
                        Tab5PersonalFragment::class.java.simpleName
                )
                .commitAllowingStateLoss()
    }

    private fun controllerTool() {

        // Used for type "4"; backClick finds it by its simple-name tag.
        val userCenterFragmentInstance = NewPersonalFragment.newInstance(mUserInfo, keyword, fromAna)

        supportFragmentManager
                .beginTransaction()
                .add(
                        R.id.fl_content,
                        userCenterFragmentInstance,
                        NewPersonalFragment::class.java.simpleName
                )
                .commitAllowingStateLoss()

    }

    /**
     * The uid and phone are stored before the fetch starts, so the observer in bindViewModel has
     * them when the switch info arrives; the fetch passes the signed-in user's uid and bound phone
     * along with them.
     */
    fun getVirtualSwitchInfo(businessUid: String, businessPhone: String) {
        this.businessPhone = businessPhone
        this.businessUid = businessUid
        userCenterHeadViewModel.fetchVirtualSwitchInfo(currentUserUid(), currentUserInfo().bindPhone, businessUid, businessPhone, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; any other request code or result is ignored after
        // super.
        when {
            requestCode == CHANGE_USER_INFO && resultCode == Activity.RESULT_OK -> {
                val tab5PersonalFragment = supportFragmentManager.findFragmentByTag(Tab5PersonalFragment::class.java.simpleName) as Tab5PersonalFragment?
                tab5PersonalFragment?.changeUserInfo(data)
            }

            (requestCode == 40 || requestCode == 50 || requestCode == 51) && resultCode == Activity.RESULT_OK -> {
                // Setting value directly needs the main thread, and onActivityResult is called on
                // it.
                viewModel.intLiveData.value = requestCode
            }
            requestCode == CHANGE_REFRESH_EVALUATE && resultCode == RESULT_OK -> {
                try {
                    // Any exception while refreshing is caught and printed, so a failed refresh
                    // does not crash the screen.
                    val decorationCompanyFragment = supportFragmentManager.findFragmentByTag(DecorationCompanyFragment::class.java.simpleName) as DecorationCompanyFragment?
                    decorationCompanyFragment?.onRefreshEvaluate()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * The toolbar back notifies the fragments and then finishes, without going through
     * super.onBackPressed.
     */
    override fun onBack(view: View) {
        backClick()
        finish()
    }

    override fun onBackPressed() {
        backClick()
        // The fragments are notified first, before the default back handling can finish the
        // activity.
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewBinding is read here for the first time, which triggers the inflation in its lazy
        // initializer.
        this.setContentView(this.viewBinding.root)
        TransUtils.setCheckNotchFullScreen(this)
        KeyboardAdjustHelper.assistActivity(this)
        if (fromAna == null) {
            fromAna = FromAnalysisInfo()
        }
        // Appends the suffix once per onCreate, so an act_from of "home" becomes
        // "home-UserDetail".
        fromAna?.act_from = fromAna?.act_from + FROM_NAME
        // Injection copies the @Autowired fields from the intent extras, including uid, which the
        // load below uses.
        ARouter.getInstance().inject(this)
        this.bindViewModel()
        this.viewBinding.loadingView.showLoading()
        // Loading is shown first; the userInfo or error observer replaces it when the load
        // finishes.
        this.userCenterViewModel.loadUserCenterWithDiary(this.uid)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the stored user-center value to an empty string whenever this screen is
        // destroyed.
        SpUtils.putString(this, AppConstants.SP_KEY_USER_CENTER, "")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the back key, so onBackPressed and the
        // fragment hooks in backClick are not reached by the hardware key. Opened with a "uid"
        // extra, back only closes this screen; otherwise the app's exit-on-back handling decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Checks the same key as ARG_UID.
            if (this.intent.hasExtra("uid")) {
                finish()
            } else {
                AppExitUtils.exitOnBackPress(this)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The ARG constants are the extra keys for this screen; CHANGE_USER_INFO and
     * CHANGE_REFRESH_EVALUATE are the request codes matched in onActivityResult, and FROM_NAME is
     * the suffix added to act_from.
     */
    companion object {
        const val ARG_IS_ME = "notMe"
        const val ARG_UID = "uid"
        const val ARG_OBJ_ID = "obj_id"
        const val ARG_OBJ_TYPE = "obj_type"
        const val ARG_KEYWORD = "keyword"
        const val ARG_PRE_PAGE = "mPrePage"
        const val ARG_TAB = "tab"
        const val CHANGE_USER_INFO = 101
        const val ARG_USERINFO = "userInfo"
        const val CHANGE_REFRESH_EVALUATE = 103
        private const val FROM_NAME = "-UserDetail"
    }
}
