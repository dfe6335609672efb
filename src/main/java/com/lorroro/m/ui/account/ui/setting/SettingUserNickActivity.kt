/*
 * Full-screen nickname editor opened through the "/settings/edit_nickname" route, with its own
 * activity-scoped SettingUserInfoViewModel. The field starts as currentUserNick(), and save is
 * enabled only while the trimmed text is non-empty. Save passes the text to editNickName. When
 * nickName emits, or close is tapped, the activity sends a broadcast with the share_again extra
 * and finishes.
 */
package com.lorroro.m.ui.account.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.account.api.currentUserNick
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.FragmentResetUserNickBinding
import com.lorroro.m.ui.account.viewmodel.SettingUserInfoViewModel
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.jakewharton.rxbinding3.widget.textChanges

@Route(
    path = "/settings/edit_nickname"
)
class SettingUserNickActivity : BaseLifyCycleActivity() {
    private val viewModel: SettingUserInfoViewModel by viewModels()

    /**
     * The first access inflates the layout and sets it as the content view.
     */
    private val viewBinding: FragmentResetUserNickBinding by lazy {
        FragmentResetUserNickBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        initView()
        setEvent()
        bindViewModel()
    }

    private fun bindViewModel() {
        // Any emission from nickName, whatever its value, sends the broadcast and closes the
        // screen.
        viewModel.nickName.observe(this, {
            shareAgain()
            finish()
        })
    }


    private fun initView() {
        val binding = viewBinding
        // Starts disabled; the text watcher below re-enables it once setText fills in a non-empty
        // current nickname.
        binding.saveText.isEnabled = false
        binding.ruleText.text = "创建一个专属于你的个性昵称吧~"
        binding.titleText.text = "住友如何称呼你"
        BaseHhzImageLoader.loadResourceImage(
            binding.backgroundImage,
            R.mipmap.bg_login_new
        )
        binding.userNameInput.textChanges()
            .subscribe {
                binding.saveText.isEnabled = it.toString().trim { it <= ' ' }.isNotEmpty()
            }
        binding.saveText.text = "完成"
        binding.closeImage.visibility = View.VISIBLE
        binding.userNameInput.setText(currentUserNick())
        binding.userNameInput.setSelection(currentUserNick().length)
    }

    private fun setEvent() {
        val binding = viewBinding
        binding.saveText.setOnClickListener {
            // Passes the untrimmed text, so " abc " is sent with its spaces.
            viewModel.editNickName(binding.userNameInput.text.toString())
        }
        binding.closeImage.setOnClickListener {
            shareAgain()
            finish()
        }
    }

    private fun shareAgain() {
        // Sent through the application context to any receiver registered for this action, with
        // share_again set to true.
        val share_again = Intent("com.zhuqu.m.TabHostChangeRecevied")
        share_again.putExtra("share_again", true)
        JApplication.getInstance().applicationContext.sendBroadcast(share_again)
    }
}
