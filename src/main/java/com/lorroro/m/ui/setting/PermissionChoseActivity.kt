/*
 * Lets the user configure one notification type, chosen by a request code from 101 to 105, and
 * returns the choice to the launching activity. LaunchActivityForResult packs the code, nowType,
 * pushValue and beCommentedNoticeAll into extras and starts the screen for result under the same
 * code. onCreateBody reads the extras back, sets the title and the visible rows, and then attaches
 * listeners that keep the three fields in step with the switches. onBack runs from the back icon
 * or the back key, returns the fields under the same keys and finishes.
 */
package com.lorroro.m.ui.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.lorroro.base.base.BaseActivity
import com.lorroro.m.R
import com.lorroro.m.databinding.ActivityPermissionChooseBinding
import com.lorroro.mobile.utils.DeviceApiHelper
import kotlin.jvm.JvmStatic

class PermissionChoseActivity : BaseActivity() {

  private val viewBinding: ActivityPermissionChooseBinding by lazy {
    ActivityPermissionChooseBinding.inflate(layoutInflater).apply {
      setContentView(root)
    }
  }
  /**
   * The values "1" and "2" mean on, with tvAll or tvAttention selected. The value "3" means off.
   */
  private var nowType = "1"
  /**
   * Holds 1 while sbAcceptAllComm is on and 3 while it is off, and it is returned only for code
   * 103.
   */
  private var beCommentedNoticeAll = 1
  // 101：被关注提醒    102：被点赞提醒    103：被评论提醒    104：被收藏提醒    105：被@提醒
  private var resultCode = 0
  /**
   * Uses the same 1-for-on, 3-for-off encoding for acceptPushSb.
   */
  private var pushValue = 1
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    onCreateBody()
  }

  private fun onCreateBody() {
    val intent = intent
    // A missing extra gives 0, which matches no branch, so no row is revealed here and setPush
    // does nothing.
    resultCode = intent.getIntExtra(PARAM_REQUEST_CODE, 0)
    when (resultCode) {
      101 -> {
        viewBinding.linAcceptPush.visibility = View.VISIBLE
        viewBinding.attentTitle.text = "被关注提醒"
      }
      102 -> {
        viewBinding.linAcceptPush.visibility = View.VISIBLE
        viewBinding.attentTitle.text = "被点赞提醒"
      }
      103 -> {
        viewBinding.linAcceptPush.visibility = View.VISIBLE
        viewBinding.frameAcceptAllComm.visibility = View.VISIBLE
        // Only a present extra overrides the default 1, and the switch shows on only for the value
        // 1, so a value of 3 unchecks it.
        if (intent.hasExtra(PARAM_BECOMMENTED_NOTICE_ALL)) {
          beCommentedNoticeAll = intent.getIntExtra(PARAM_BECOMMENTED_NOTICE_ALL, 1)
          viewBinding.sbAcceptAllComm.isChecked = beCommentedNoticeAll == 1
        }
        viewBinding.attentTitle.text = "被评论提醒"
      }
      104 -> {
        viewBinding.linAcceptPush.visibility = View.VISIBLE
        viewBinding.attentTitle.text = "被收藏提醒"
      }
      105 -> {
        viewBinding.linAcceptPush.visibility = View.VISIBLE
        viewBinding.attentTitle.text = "被@提醒"
      }
      else -> {
      }
    }
    pushValue = intent.getIntExtra(PARAM_PUSH_VALUE, 1)
    // A null string extra becomes "", which matches none of the three branches, so the views keep
    // their inflated state.
    if (intent.hasExtra(PARAM_NOW_TYPE)) {
      nowType = intent.getStringExtra(PARAM_NOW_TYPE) ?: ""
      // "1"、"2"：提醒开启，"3"：提醒关闭
      if (TextUtils.equals(nowType, "1")) {
        setTipAreaVisiable(View.VISIBLE, true)
        selectType(nowType)
        setPush(resultCode, pushValue, View.VISIBLE)
      } else if (TextUtils.equals(nowType, "2")) {
        setTipAreaVisiable(View.VISIBLE, true)
        selectType(nowType)
        setPush(resultCode, pushValue, View.VISIBLE)
      } else if (TextUtils.equals(nowType, "3")) {
        // Off hides the tab area, unchecks the master switch, and hides the push and all-comments
        // rows.
        setTipAreaVisiable(View.GONE, false)
        setAcceptAllComm(resultCode, false)
        setPush(resultCode, pushValue, View.GONE)
      }
    }
    // These listeners are attached only after the initial state has been applied, so the
    // setCheckedImmediately and isChecked calls above cannot run them and overwrite the incoming
    // values.
    viewBinding.switchButton.setOnCheckedChangeListener { _, isChecked ->
      if (isChecked) {
        nowType = "1"
        viewBinding.llAttention.visibility = View.VISIBLE
        selectType(nowType)
        viewBinding.linAcceptPush.visibility = View.VISIBLE
        viewBinding.acceptPushSb.setCheckedImmediately(true)
      } else {
        nowType = "3"
        viewBinding.llAttention.visibility = View.GONE
        viewBinding.linAcceptPush.visibility = View.GONE
        viewBinding.acceptPushSb.setCheckedImmediately(false)
      }
      setAcceptAllComm(resultCode, isChecked)
    }
    // Unchecking stores 3 and checking stores 1, matching the values the caller sends in.
    viewBinding.sbAcceptAllComm.setOnCheckedChangeListener { _, isChecked -> beCommentedNoticeAll = if (isChecked) 1 else 3 }
    viewBinding.acceptPushSb.setOnCheckedChangeListener { _, isChecked -> pushValue = if (isChecked) 1 else 3 }
    // This method reference resolves to the onBack(View) overload, because it matches the click
    // listener's signature.
    viewBinding.viewHead.backIcon.setOnClickListener(::onBack)
    viewBinding.tvAll.setOnClickListener {
      nowType = "1"
      selectType(nowType)
    }
    viewBinding.tvAttention.setOnClickListener {
      nowType = "2"
      selectType(nowType)
    }
    DeviceApiHelper.trackPrePage(intent, this)
  }

  fun onBack(view: View) {
    onBack()
  }

  /**
   * Any other value, such as "3", leaves both tabs unchanged. Otherwise the selected tab gets
   * R.mipmap.shape as its right drawable and the other tab loses its drawables.
   */
  private fun selectType(nowType: String) {
    if (TextUtils.equals(nowType, "1")) {
      viewBinding.tvAll.isSelected = true
      viewBinding.tvAll.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.mipmap.shape), null)

      viewBinding.tvAttention.isSelected = false
      viewBinding.tvAttention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    } else if (TextUtils.equals(nowType, "2")) {
      viewBinding.tvAll.isSelected = false
      viewBinding.tvAll.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

      viewBinding.tvAttention.isSelected = true
      viewBinding.tvAttention.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.mipmap.shape), null)
    }
  }

  /**
   * Does nothing for any code other than 103, so only the comment screen shows or hides the
   * all-comments row.
   */
  private fun setAcceptAllComm(resultCode: Int, isChecked: Boolean) {
    if (resultCode == 103) {
      viewBinding.frameAcceptAllComm.visibility = if (isChecked) View.VISIBLE else View.GONE
      viewBinding.sbAcceptAllComm.setCheckedImmediately(isChecked)
    }
  }

  /**
   * Any code outside 101 to 105, including 0, leaves the view unchanged.
   */
  private fun setPush(resultCode: Int, pushValue: Int, visiable: Int) {
    when (resultCode) {
      101, 102, 103, 104, 105 -> {
        viewBinding.linAcceptPush.visibility = visiable
        viewBinding.acceptPushSb.isChecked = pushValue == 1
      }
      else -> {
      }
    }
  }

  private fun setTipAreaVisiable(visiable: Int, isChecked: Boolean) {
    viewBinding.llAttention.visibility = visiable
    viewBinding.switchButton.setCheckedImmediately(isChecked)
  }

  /**
   * Back returns the result; other keys keep their normal action.
   */
  override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    // Consuming the event stops the default back handling from finishing the screen without
    // calling setResult.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      onBack()
      return true
    }
    return super.onKeyDown(keyCode, event)
  }

  fun onBack() {
    val intent = Intent()
    intent.putExtra(PARAM_NOW_TYPE, nowType)
    intent.putExtra(PARAM_PUSH_VALUE, pushValue)
    //只有被评论提醒才回传 beCommentedNoticeAll
    if (resultCode == 103) {
      intent.putExtra(PARAM_BECOMMENTED_NOTICE_ALL, beCommentedNoticeAll)
    }
    // The request code is also used as the result code, so the caller receives, for example, 103
    // together with now_type "3".
    setResult(resultCode, intent)
    finish()
  }

  companion object {
    const val PARAM_NOW_TYPE  = "now_type"
    /**
     * Only this class reads this key, while the public keys let callers read the returned extras.
     */
    private const val PARAM_REQUEST_CODE = "request_code"
    const val PARAM_PUSH_VALUE    = "push_value"
    const val PARAM_BECOMMENTED_NOTICE_ALL        = "becommented_notice_all"

    /**
     * Starts the screen for result with resultCode as the request code, and pre_page carries the
     * caller's simple class name.
     */
    @JvmStatic
    fun LaunchActivityForResult(context: Activity, resultCode: Int, nowType: String?, pushValue: Int? = 0, beCommentedNoticeAll: Int? = 0) {
      val intent = Intent(context, PermissionChoseActivity::class.java)
      intent.putExtra("pre_page", context.javaClass.simpleName)
      intent.putExtra(PARAM_REQUEST_CODE, resultCode)
      intent.putExtra(PARAM_NOW_TYPE, nowType)
      intent.putExtra(PARAM_PUSH_VALUE, pushValue)
      intent.putExtra(PARAM_BECOMMENTED_NOTICE_ALL, beCommentedNoticeAll)
      context.startActivityForResult(intent, resultCode)
    }
  }
}
