/*
 * Shows whether the account is bound to QQ, Weibo, WeChat and Taobao, and binds or unbinds each
 * one. Tapping a row reads that platform's bind_* flag on viewModel.userInfo: a value of 1 asks
 * for confirmation and unbinds by a lowercase key, and any other value starts that platform's own
 * login. Login results come back by two routes. onActivityResult passes them to the Weibo SSO
 * handler or the Tencent SDK, and the WeChat code arrives as a CodeMessage on EventBus, which is
 * only received between onStart and onStop. Whenever resultLiveData emits, initView redraws all
 * four labels from userInfo.
 */
package com.lorroro.m.ui.account.ui.setting

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityBindThirdAccountBinding
import com.lorroro.m.event.CodeMessage
import com.lorroro.m.ui.account.viewmodel.ThirdAccountViewModel
import com.sina.weibo.sdk.auth.sso.SsoHandler
import com.tencent.tauth.Tencent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/setting/bindThirdAccount")
class SettingThirdAccountBindActivity : BaseLifyCycleActivity() {

    /**
     * Scoped to this activity through ViewModelProvider, so it survives configuration changes; the
     * first access happens in initView during onCreate.
     */
    private val viewModel: ThirdAccountViewModel by lazy {
        ViewModelProvider(this)[ThirdAccountViewModel::class.java]
    }

    /**
     * The same lazy instance starts Weibo authorization in the sina click handler and receives its
     * result in onActivityResult.
     */
    private val mSsoHandler by lazy { SsoHandler(this) }
    private lateinit var viewBinding: ActivityBindThirdAccountBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView and initListener touch its views, so inflation
        // comes first; observing last means the first redraw has already happened.
        viewBinding = ActivityBindThirdAccountBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initView()
        initListener()
        bindViewModel()
    }

    private fun bindViewModel() {
        // The emitted value is ignored; any emission only triggers a full redraw from the current
        // userInfo.
        viewModel.resultLiveData.observe(this) {
            initView()
        }
    }

    /**
     * The platform name is inserted twice into the message; the listener runs only on the positive
     * button, and the negative button just dismisses.
     */
    private fun confirmUnbindThirdAccount(text: String, listener: DialogInterface.OnClickListener?) {

        // backIcon's context is this activity, so the dialog attaches to this window.
        val builder = AlertDialog.Builder(viewBinding.backIcon.context, R.style.HHZAlerDialogStyle)
            .setTitle(R.string.prompt)
            .setMessage("解绑会影响用${text}登录安家乐，确定解绑${text}账号吗？")
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog?.dismiss() }
            .setPositiveButton(R.string.sure, listener)
            .create()
        builder.show()

    }

    private fun initListener() {
        viewBinding.qqLayout.setOnClickListener {
            // The safe call makes a null userInfo compare unequal to 1, so the row is treated as
            // unbound and login starts.
            if (viewModel.userInfo?.bind_qq == 1) {
                confirmUnbindThirdAccount("QQ") { dialog, _ ->
                    viewModel.unBindThirdAccount("qq")
                    dialog.dismiss()
                }
            } else {
                viewModel.tencent.login(this, "", viewModel.tencentListener)
            }
        }
        viewBinding.sinaLayout.setOnClickListener {

            if (viewModel.userInfo?.bind_sina == 1) {
                confirmUnbindThirdAccount("微博") { dialog, _ ->
                    viewModel.unBindThirdAccount("sina")
                    dialog.dismiss()
                }
            } else {
                mSsoHandler.authorize(viewModel.weiboListener)
            }
        }
        viewBinding.weixinLayout.setOnClickListener {

            if (viewModel.userInfo?.bind_weixin == 1) {
                confirmUnbindThirdAccount("微信") { dialog, _ ->
                    viewModel.unBindThirdAccount("weixin")
                    dialog.dismiss()
                }
            } else {
                viewModel.sendWechatAuthRequest()
            }
        }
        viewBinding.taobaoLayout.setOnClickListener {
            if (viewModel.userInfo?.bind_taobao == 1) {
                confirmUnbindThirdAccount("淘宝") { dialog, _ ->
                    viewModel.unBindThirdAccount("taobao")
                    dialog.dismiss()
                }
            } else {
                viewModel.bindTaobao()
            }
        }
        viewBinding.backIcon.setOnClickListener {
            finish()
        }
    }


    private fun initView() {
        // Only an exact 1 counts as bound: a flag of 1 gives isSelected true and "已绑定", while 0,
        // any other value or a null userInfo gives false and "未绑定".
        if (viewModel.userInfo?.bind_qq == 1) {
            viewBinding.qqText.isSelected = true
            viewBinding.qqText.text = "已绑定"
        } else {
            viewBinding.qqText.isSelected = false
            viewBinding.qqText.text = "未绑定"
        }

        if (viewModel.userInfo?.bind_sina == 1) {
            viewBinding.sinaText.isSelected = true
            viewBinding.sinaText.text = "已绑定"
        } else {
            viewBinding.sinaText.isSelected = false
            viewBinding.sinaText.text = "未绑定"
        }


        if (viewModel.userInfo?.bind_weixin == 1) {
            viewBinding.weixinText.isSelected = true
            viewBinding.weixinText.text = "已绑定"
        } else {
            viewBinding.weixinText.isSelected = false
            viewBinding.weixinText.text = "未绑定"
        }


        if (viewModel.userInfo?.bind_taobao == 1) {
            viewBinding.taobaoText.isSelected = true
            viewBinding.taobaoText.text = "已绑定"
        } else {
            viewBinding.taobaoText.isSelected = false
            viewBinding.taobaoText.text = "未绑定"
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 32973 is the request code of the Weibo SSO authorization
        if (requestCode == 32973) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data)
        } else {
            // Every other request code goes to the Tencent SDK with the same tencentListener that
            // was given to login.
            Tencent.onActivityResultData(requestCode, resultCode, data, viewModel.tencentListener)
        }

    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means a CodeMessage posted while the
        // activity is stopped is not delivered to it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }
    /**
     * Runs on the main thread and forwards the WeChat authorization code to bindWechat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CodeMessage) {
        viewModel.bindWechat(event.code)
    }

}
