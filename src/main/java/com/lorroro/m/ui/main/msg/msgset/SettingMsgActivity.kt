/*
 * Shows and edits the user's notification settings: which people may trigger each of five kinds of
 * notice, whether the system allows notifications, and two locally stored sound and vibration
 * switches. For a logged-in user the view model loads a MsgNoticeInfo into mData, and each row's
 * label is derived from it. Tapping a row opens PermissionChoseActivity with that row's current
 * values. The result comes back through onActivityResult, which updates the label, sends the
 * change to the server through the view model and mirrors it into mData. The sound and vibration
 * switches skip the server and read and write SpUtils booleans directly.
 */
package com.lorroro.m.ui.main.msg.msgset

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorroro.account.api.isLoggedIn
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.base.utils.SpUtils
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityMsgSettingBinding
import com.lorroro.m.push.PushAttentionHelper
import com.lorroro.m.ui.main.model.entity.MsgNoticeInfo
import com.lorroro.m.ui.setting.PermissionChoseActivity
import com.lorroro.m.ui.viewModel.UserSettingViewModel
import com.lorroro.mobile.utils.DeviceApiHelper
import com.lorroro.mobile.utils.NotificationUtils
import com.lorroro.mobile.utils.observeSafely

class SettingMsgActivity : BaseLifyCycleActivity(), View.OnClickListener {

    /**
     * Settings last loaded from the server, shared by the labels, the row clicks and the result
     * handling. It stays null until a load succeeds, which is never for a logged-out user, so
     * clicks and results are ignored until then.
     */
    private var mData: MsgNoticeInfo? = null
    /**
     * Appended to every row label by getDescrip, so each label ends in two tab characters.
     */
    private val SPACE = "\t\t"
    private val userSettingViewModel : UserSettingViewModel by lazy {
        ViewModelProvider(this).get(UserSettingViewModel::class.java)
    }
    private val viewBinding: ActivityMsgSettingBinding by lazy { ActivityMsgSettingBinding.inflate(layoutInflater) }

    /**
     * Registers both observers; onCreateBody calls it before loadUserSettings so the first load's
     * result has an observer.
     */
    @SuppressLint("CheckResult")
    private fun bindViewModel(){
        // Each successful load replaces mData wholesale and redraws all five labels from it.
        userSettingViewModel.userSettings.observeSafely(this) {
            mData = it.data
            initNoticeDescrip()
        }.onError{
            userSettingViewModel.postError(it)
        }

        // Failures of a save are forwarded to postError, the same way as load failures.
        userSettingViewModel.setUserSettingResult.observeSafely(this) {

        }.onError{
            userSettingViewModel.postError(it)
        }
    }

    /**
     * Maps a notice code to its label: "2" gives 关注的人 (people followed), "3" gives 关闭 (off), and
     * "1", null or any other value falls back to 任何人 (anyone). For example, "2" yields "关注的人\t\t".
     */
    private fun getDescrip(code: String?): String {
        var descrip = "任何人"
        when(code){
            "1" -> { }
            "2" -> descrip = "关注的人"
            "3" -> descrip = "关闭"
        }
        return descrip + SPACE
    }

    /**
     * The "privated" row shows the favorited field, matching the BE_PRIVATE branches in onClick
     * and onActivityResult.
     */
    private fun initNoticeDescrip() {
        viewBinding.tvBeAttention.text = getDescrip(mData?.befollowed_notice)
        viewBinding.tvBePraise.text = getDescrip(mData?.beliked_notice)
        viewBinding.tvBeComment.text = getDescrip(mData?.becommented_notice)
        viewBinding.tvBeCalled.text = getDescrip(mData?.bementioned_notice)
        viewBinding.tvBePrivated.text = getDescrip(mData?.befavorited_notice)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        initListener()
        onCreateBody()
    }

    private fun onCreateBody() {
        val titleView = viewBinding.viewHead.mainTitleText
        titleView.text = "通知设置"
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        bindViewModel()
        val intent = intent
        // Only logged-in users see the per-type section and trigger a settings load; otherwise
        // mData remains null.
        if (isLoggedIn()) {
            viewBinding.llUserMessageSetting.visibility = View.VISIBLE
            userSettingViewModel.loadUserSettings()
        }
        viewBinding.llReceiveStatus.setOnClickListener {
            // Opens the system notification settings; onResume then refreshes the status text when
            // the user returns.
            PushAttentionHelper.openNotificationSettings(this)
        }
        // Both switches start from the stored value, defaulting to off when nothing has been saved
        // under the key yet.
        viewBinding.voiceRemind.setCheckedImmediately(SpUtils.getBoolean(JApplication.instance.getAppContext(), VOICE_REMIND, false))
        viewBinding.shakeRemind.setCheckedImmediately(SpUtils.getBoolean(JApplication.instance.getAppContext(), SHAKE_REMIND, false))
        // Passes along the launching intent, which LaunchActivity fills with the caller's class
        // name under "pre_page".
        DeviceApiHelper.trackPrePage(intent, this)
    }

    fun initListener() {
        viewBinding.tvBeAttention.setOnClickListener(this)
        viewBinding.tvBePraise.setOnClickListener(this)
        viewBinding.tvBeComment.setOnClickListener(this)
        viewBinding.tvBeCalled.setOnClickListener(this)
        viewBinding.tvBePrivated.setOnClickListener(this)
        // Each switch change is written straight to SpUtils under its key, with no server call.
        viewBinding.voiceRemind.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                SpUtils.putBoolean(buttonView.getContext(), VOICE_REMIND, true)
            } else {
                SpUtils.putBoolean(buttonView.getContext(), VOICE_REMIND, false)
            }
        }
        viewBinding.shakeRemind.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                SpUtils.putBoolean(buttonView.getContext(), SHAKE_REMIND, true)
            } else {
                SpUtils.putBoolean(buttonView.getContext(), SHAKE_REMIND, false)
            }
        }
    }

    /**
     * Runs on every resume, so the label follows the system setting after a trip to the settings
     * screen. It reads 去开启 (turn on) and is selected when notifications are off, and 已开启 (on)
     * otherwise.
     */
    override fun onResume() {
        super.onResume()
        if (!NotificationUtils.isNotificationEnabled(JApplication.instance.getAppContext())) {
            //通知是关闭的
            viewBinding.tvStatue.text = "去开启"
            viewBinding.tvStatue.isSelected = true
        }else{
            viewBinding.tvStatue.text = "已开启"
            viewBinding.tvStatue.isSelected = false
        }
    }

    /**
     * The result code is matched against the same BE_* values that onClick passes when launching
     * the chooser. A missing "push_value" extra is read as 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        val nowType = data.getStringExtra("now_type")
        val pushValue = data.getIntExtra("push_value", 1)
        // With no loaded settings there is nothing to compare against or update, so the result is
        // dropped.
        val setting = mData ?: return

        when (resultCode) {
            // The label is updated first, then the save is skipped if both values match mData.
            // Otherwise the change is sent and copied into mData, and a push value of 3 that
            // differs from the old one logs a "close" analytics event.
            BE_FOLLOW -> {
                viewBinding.tvBeAttention.text = getDescrip(nowType)
                if (nowType == setting.befollowed_notice && pushValue == setting.befollowed_push) {
                    return
                }
                userSettingViewModel.setUserSetting("befollowed_notice", nowType, "befollowed_push", pushValue.toString(), null)
                setting.befollowed_notice = nowType
                if (pushValue != setting.befollowed_push) {
                    setting.befollowed_push = pushValue
                    if (pushValue == 3) {
                        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickResult("follower_push", "close")
                    }
                }
            }
            // Same flow as BE_FOLLOW, applied to the liked fields.
            BE_PRAISE -> {
                viewBinding.tvBePraise.text = getDescrip(nowType)
                if (nowType == setting.beliked_notice && pushValue == setting.beliked_push) {
                    return
                }
                userSettingViewModel.setUserSetting("beliked_notice", nowType, "beliked_push", pushValue.toString(), null)
                setting.beliked_notice = nowType
                if (pushValue != setting.beliked_push) {
                    setting.beliked_push = pushValue
                    if (pushValue == 3) {
                        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickResult("like_push", "close")
                    }
                }
            }
            // The comment row has a third value, "becommented_notice_all" (default 1), and a
            // change in any of the three values triggers a save. For example, changing only the
            // all-flag from 1 to 2 still saves, sending it as "2". Here mData is updated before
            // the save call, unlike the other branches.
            BE_COMMENT -> {
                viewBinding.tvBeComment.text = getDescrip(nowType)
                val beCommentNoticeAll = data.getIntExtra("becommented_notice_all", 1)
                if (nowType == setting.becommented_notice && beCommentNoticeAll == setting.becommented_notice_all && pushValue == setting.becommented_push) {
                    return
                }

                if (nowType != setting.becommented_notice) {
                    setting.becommented_notice = nowType
                }
                if (beCommentNoticeAll != setting.becommented_notice_all) {
                    setting.becommented_notice_all = beCommentNoticeAll
                }
                if (pushValue != setting.becommented_push) {
                    setting.becommented_push = pushValue
                    if (pushValue == 3) {
                        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickResult("comments_push", "close")
                    }
                }
                userSettingViewModel.setUserSetting("becommented_notice", nowType, "becommented_push", pushValue.toString(), beCommentNoticeAll.toString())
            }
            // Same flow as BE_FOLLOW, applied to the favorited fields.
            BE_PRIVATE -> {
                viewBinding.tvBePrivated.text = getDescrip(nowType)
                if (nowType == setting.befavorited_notice && pushValue == setting.befavorited_push) {
                    return
                }
                userSettingViewModel.setUserSetting("befavorited_notice", nowType, "befavorited_push", pushValue.toString(), null)
                setting.befavorited_notice = nowType
                if (pushValue != setting.befavorited_push) {
                    setting.befavorited_push = pushValue
                    if (pushValue == 3) {
                        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickResult("favorite_push", "close")
                    }
                }
            }
            // Same flow as BE_FOLLOW, applied to the mentioned fields.
            BE_CALLED -> {
                viewBinding.tvBeCalled.text = getDescrip(nowType)
                if (nowType == setting.bementioned_notice && pushValue == setting.bementioned_push) {
                    return
                }
                userSettingViewModel.setUserSetting("bementioned_notice", nowType, "bementioned_push", pushValue.toString(), null)
                setting.bementioned_notice = nowType
                if (pushValue != setting.bementioned_push) {
                    setting.bementioned_push = pushValue
                    if (pushValue == 3) {
                        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickResult("mention_push", "close")
                    }
                }
            }
        }
    }

    /**
     * Ignores taps until settings have loaded. Each row launches the chooser with its request code
     * and current notice and push values. The last argument is the constant 3, except for
     * comments, which pass the stored all-flag.
     */
    override fun onClick(v: View) {
        if (mData == null) {
            return
        }
        val viewId = v.id
        when (viewId) {
            R.id.tv_be_attention -> PermissionChoseActivity.LaunchActivityForResult(this, BE_FOLLOW, mData?.befollowed_notice, mData?.befollowed_push, 3)
            R.id.tv_be_praise -> PermissionChoseActivity.LaunchActivityForResult(this, BE_PRAISE, mData?.beliked_notice, mData?.beliked_push, 3)
            R.id.tv_be_comment -> PermissionChoseActivity.LaunchActivityForResult(this, BE_COMMENT, mData?.becommented_notice, mData?.becommented_push, mData?.becommented_notice_all)
            R.id.tv_be_privated -> PermissionChoseActivity.LaunchActivityForResult(this, BE_PRIVATE, mData?.befavorited_notice, mData?.befavorited_push, 3)
            R.id.tv_be_called -> PermissionChoseActivity.LaunchActivityForResult(this, BE_CALLED, mData?.bementioned_notice, mData?.bementioned_push, 3)
            else -> {
            }
        }
    }

    companion object {
        const val BE_FOLLOW = 101
        const val BE_PRAISE = 102
        const val BE_COMMENT = 103
        const val BE_PRIVATE = 104
        const val BE_CALLED  = 105
        /**
         * SpUtils keys for the two local switches, also read back in onCreateBody.
         */
        const val VOICE_REMIND = "voice_remind_version2"
        const val SHAKE_REMIND = "shake_remind_version2"

        /**
         * Starts this screen and records the caller's simple class name as "pre_page" for
         * DeviceApiHelper.trackPrePage.
         */
        @JvmStatic
        fun LaunchActivity(context: Context) {
            val intent = Intent(context, SettingMsgActivity::class.java)
            intent.putExtra("pre_page", context.javaClass.simpleName)
            context.startActivity(intent)
        }
    }

}
