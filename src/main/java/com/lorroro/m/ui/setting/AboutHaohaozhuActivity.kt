/*
 * Builds the about screen: it inflates the layout, shows fixed rows and permission-gated protocol
 * links, and wires each row to a web page or another screen. Three tap counters turn quick
 * repeated taps into hidden actions: eight on the icon (logged-in only) open the club list, five
 * on the version text toast the channel, and five in showDebugInfo ask the DebugInfoViewModel for
 * debug data. bindViewModel must run before showDebugInfo, which dereferences the view model with
 * !!. The debug response arrives through LiveData and opens a DebugInfoFragment. Back handling
 * returns a result only when setResultCode and mRequestCode are both set.
 */
package com.lorroro.m.ui.setting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import com.annimon.stream.Stream
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.account.api.currentUserUid
import com.lorroro.account.api.hasPermission
import com.lorroro.account.api.isLoggedIn
import com.lorroro.base.base.BaseActivity
import com.lorroro.device.DeviceInfo2
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.databinding.ActivityAccountSafeBinding
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.debug.DebugInfoFragment
import com.lorroro.m.ui.debug.DomainSwitchActivity
import com.lorroro.m.ui.viewModel.DebugInfoViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DeviceApiHelper
import com.lorroro.mobile.utils.observeSafely

@SuppressLint("SetTextI18n")
class AboutHaohaozhuActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun LaunchActivity(context: Context) {
            context.startActivity(Intent(context, AboutHaohaozhuActivity::class.java))
        }
        
    }
    
    /**
     * Reflection calls the binding class's static inflate(LayoutInflater), and the also block sets
     * the content view, so the layout is installed on first access, which is the title assignment
     * in onCreateBody.
     */
    private val activityAccountSafeBinding: ActivityAccountSafeBinding by lazy {
         (ActivityAccountSafeBinding::class.java.getMethod("inflate",LayoutInflater::class.java)
             .invoke(null,layoutInflater)  as ActivityAccountSafeBinding).also { setContentView(it.root) }
     }
    
    /**
     * Null until bindViewModel assigns it.
     */
    var debugInfoViewModel: DebugInfoViewModel? = null
    private var setResultCode: Boolean = false
    private var mRequestCode: Int = 0
    var lastClickTime: Long = 0
    var thisClickTime: Long = 0
    /**
     * Taps still needed on the icon, reset to 8 after a gap of over 1000 ms.
     */
    var needClickTime = 8

    var debugNeedClickTime = 5
    var debugThisClickTime: Long = 0
    var debugLastClickTime: Long = 0

    var showChannelLastClickTime: Long = 0
    var showChannelThisClickTime: Long = 0
    var showChannelNeedClickTime = 5

    var showUid = false
    var showHttp = false

    /**
     * bindViewModel runs inside onCreateBody, so the view model exists before any listener from
     * initListener can fire.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateBody()
        initListener()

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only when the flag is set and the request code is nonzero does the back key finish
            // with mRequestCode as the result code; otherwise default key handling runs.
            if (setResultCode && mRequestCode != 0) {
                val intent = Intent(this, SettingActivity::class.java)
                setResult(mRequestCode, intent)
                finish()
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    fun decryptPhone(encryptPhone: String): String{
        // Characters 3 to 8 are dropped before Base64-decoding
        var from = encryptPhone.substring(0, 3)
        // For a 12-character input, indices 0–2 and 9–11 are kept, leaving 6 characters to decode.
        from += encryptPhone.substring(9)
        // Base64.decode throws IllegalArgumentException on malformed input, and Kotlin's
        // String(ByteArray) reads the bytes as UTF-8.
        return String(Base64.decode(from, Base64.NO_WRAP))
    }

    private fun showDebugInfo() {
        debugThisClickTime = System.currentTimeMillis()
        // Same scheme as showSurprise but with 5 taps, and the count is not restored after firing,
        // so each further tap within a second drops it below zero and requests again.
        if (debugThisClickTime - debugLastClickTime > 1000) {
            debugNeedClickTime = 5
        }
        debugNeedClickTime--
        debugLastClickTime = debugThisClickTime
        if (debugNeedClickTime <= 0) {
            debugInfoViewModel!!.requestDebug(currentUserUid())
        }
    }

    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        debugInfoViewModel = ViewModelProvider(this).get(DebugInfoViewModel::class.java)
        debugInfoViewModel!!.debugInfoLiveData.observeSafely(this) {
            // Both flags are cleared on every emission, so a later response without "myuid" or
            // "https" leaves those options off.
            showUid = false
            showHttp = false
            // If items is null, both flags stay false and the fragment still opens with only the
            // uid.
            if (it.data.items != null) {
                Stream.of(it.data.items).forEach {
                    if (TextUtils.equals("myuid", it)) {
                        showUid = true
                    } else if (TextUtils.equals("https", it)) {
                        showHttp = true
                    }
                }
            }
            DebugInfoFragment.newInstance(showHttp, showUid, it.data.uid).show(supportFragmentManager, DebugInfoFragment::class.java.simpleName)
        }
            .onError {
                // Load failures are handed back to the view model.
                debugInfoViewModel!!.postError(it)
            }
    }

    private fun showChannel() {
        showChannelThisClickTime = System.currentTimeMillis()
        if (showChannelThisClickTime - showChannelLastClickTime > 1000) {
            showChannelNeedClickTime = 5
        }
        // Five taps each within 1000 ms toast the channel; later quick taps keep toasting because
        // the count is not reset.
        showChannelNeedClickTime--
        showChannelLastClickTime = showChannelThisClickTime
        if (showChannelNeedClickTime <= 0) {
            ToastUtil.showToastText(this, DeviceInfo2.getChannel(this))
        }
    }


    /**
     * Forwards the new checked state as the first argument; the button itself is not read.
     */
    private fun onEncryptionChanged(button: CompoundButton, bool: Boolean) {
        //开关切换时的bool值
        RetrofitManager.configureEncryption(bool, true)
    }

    private fun onCreateBody() {
        bindViewModel()
        val intent = intent

        activityAccountSafeBinding.viewHead.mainTitleText.text = "关于示例应用"

        with(activityAccountSafeBinding.tvShequ) {
            visibility = View.VISIBLE
        }
        with(activityAccountSafeBinding.llIcon){
            visibility = View.VISIBLE
        }


        activityAccountSafeBinding.viewHead.mainTitleText.setOnClickListener {
        }
        // Checked in order, so a user holding both permissions sees only the designer protocol
        // link.
        if(hasPermission("user_permission_show_designer_protocol")){
            with(activityAccountSafeBinding.tvDesignerProtocol) {
                visibility = View.VISIBLE

            }

            activityAccountSafeBinding.tvDesignerProtocol.setOnClickListener {
                RouteNavigator.toWeb(this.javaClass.simpleName, AppConstants.designerProtocolUrl)
            }

        }else if(hasPermission("user_permission_show_brand_protocol")){
            with(activityAccountSafeBinding.tvBrandProtocol) {
                visibility = View.VISIBLE
            }

            activityAccountSafeBinding.tvBrandProtocol.setOnClickListener {
                RouteNavigator.toWeb(this.javaClass.simpleName, AppConstants.brandProtocolUrl)
            }
        }
        // A version name of 1.2.3 gives " Version 1.2.3".
        activityAccountSafeBinding.appVersion.text = " Version " + DeviceInfo2.getAppVersionName(this)
        // Uses the launching intent read above, before the contact-us listener can replace the
        // activity's intent.
        DeviceApiHelper.trackPrePage(intent, this)
    }

    private fun showSurprise() {
        thisClickTime = System.currentTimeMillis()
        // Tap counter: a gap over 1000 ms since the previous tap restarts the count at 8, so eight
        // taps each within a second of the last are needed. For example, taps at 0, 400, 800 …
        // 2800 ms take the count 7, 6 … 0, and the eighth opens the club page and restarts the
        // count at 8.
        if (thisClickTime - lastClickTime > 1000) {
            needClickTime = 8
        }
        needClickTime--
        lastClickTime = thisClickTime
        if (needClickTime <= 0) {
            needClickTime = 8
            // The count is reset before navigating, so a further page needs another eight quick
            // taps.
            RouteNavigator.toClubList(AboutHaohaozhuActivity::class.java.simpleName)
        }
    }


    fun initListener() {
        activityAccountSafeBinding.tvUserProtocol.setOnClickListener {
            RouteNavigator.toWeb(this.javaClass.simpleName, AppConstants.protocolListUrl)
        }
        activityAccountSafeBinding.tvContactUs.setOnClickListener {
            intent = Intent(this@AboutHaohaozhuActivity, ContactUsActivity::class.java)
            startActivity(intent)
        }
        // Taps while logged out are ignored and do not advance the counter.
        activityAccountSafeBinding.llIcon.setOnClickListener {
            if (isLoggedIn()) {
                showSurprise()
            }
        }

        activityAccountSafeBinding.tvShequ.setOnClickListener {
            RouteNavigator.toWeb(this.javaClass.simpleName, AppConstants.communityConventionUrl)
        }

        activityAccountSafeBinding.appVersion.setOnClickListener {
            showChannel()
        }

        activityAccountSafeBinding.tvSwitchDomain.setOnClickListener {
            startActivity(Intent(this, DomainSwitchActivity::class.java))
        }
        activityAccountSafeBinding.tvUserRule.setOnClickListener {
            RouteNavigator.toWeb(this.javaClass.simpleName, AppConstants.qualificationsUrl)
        }
    }

    fun onBack(view: View?) {
        // Same result rule as the back key; when it does not apply, this falls through to
        // onBackPressed.
        if (setResultCode && mRequestCode != 0) {
            val intent = Intent(this@AboutHaohaozhuActivity, SettingActivity::class.java)
            setResult(mRequestCode, intent)
            finish()
        } else {
            onBackPressed()
        }
    }
}
