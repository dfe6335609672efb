/*
 * A bottom sheet for booking with an enterprise that submits either a phone number passed in its
 * arguments or a newly typed number checked by an SMS code. onCreateDialog builds the sheet, reads
 * the arguments, binds the views, wires the clicks and observes the view model's send-code and
 * submit results. The chosen area code comes back from the area-number picker as an EventBus
 * event, so the fragment is registered from onCreate to onDestroy. The send-code countdown is kept
 * as a wall-clock deadline, so reopening edit mode can resume it.
 */
package com.lorroro.m.ui.userCenter

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseBottomSheetDialogFragment
import com.lorroro.m.event.AreaNumEvent
import com.lorroro.m.ui.account.registerAndLogin.AreaNumDialogFragment
import com.lorroro.m.ui.viewModel.ReservationViewModel
import com.lorroro.m.utils.MutiTimeCount as SendCodeTimer
import com.jakewharton.rxbinding3.widget.textChanges
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReservationDialog : BaseBottomSheetDialogFragment() {

    private lateinit var dialogView: View
    private lateinit var clHasPhone: View
    private lateinit var clChangePhone: View
    private lateinit var llTel: View
    private lateinit var etTel: EditText
    private lateinit var etVerifyCode: EditText
    /**
     * Created only in editPhone, so it exists only after edit mode has been entered; onDestroy
     * checks isInitialized before cancelling it.
     */
    lateinit var timer: SendCodeTimer
    private lateinit var reservationViewModel: ReservationViewModel

    private lateinit var tvPhoneNumber: TextView
    private lateinit var tvCompanyName: TextView
    private lateinit var tvCommentDesc: TextView
    private lateinit var tvCodeDesc: TextView
    private lateinit var tvNext: TextView
    private lateinit var tvAreaNum: TextView
    private lateinit var tvGetCode: TextView


    /**
     * Epoch millis at which the current countdown ends; 0 means no code has been requested yet.
     */
    private var nextGetCodeTime: Long = 0
    /**
     * Counts get-code taps; from the second tap on, tvCodeDesc is shown.
     */
    private var sendCount: Int = 0
    private var areaCode = "+86"
    private var phone = ""
    private var title = ""
    private var name = ""
    /**
     * "2" selects the booking-success toast in bindViewModel; any other value selects the other
     * message.
     */
    private var type = "0"
    private var uid = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so setAreaNum receives AreaNumEvent; it is balanced by unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        reservationViewModel = ViewModelProvider(this).get(ReservationViewModel::class.java)
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
        dialogView = View.inflate(context, R.layout.dialog_reservation_company, null)
        dialog.setContentView(dialogView)

        // The height update is posted, so it runs only after the inflated view has been measured.
        refreshHeight()

        (dialogView.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))
        // initData must run before initViews, which reads phone, title and name; setEvent and
        // bindViewModel need the views bound first.
        initData()
        initViews(dialogView)
        setEvent()
        bindViewModel()
        return dialog
    }
    private fun bindViewModel() {
        // Only 1 counts as a sent code; any other value, null included, resets the get-code
        // button.
        reservationViewModel.codeLiveData.observe(this, Observer { t ->
            if (t == 1) {
                return@Observer
            }
            sendCodeFailed()

        })
        // Only status 1 counts as success: it shows a toast chosen by type and closes the sheet.
        reservationViewModel.statusLiveData.observe(this, Observer { t ->
            if (t == null || t != 1) {
                return@Observer
            }
            ToastUtil.showToastText(context, if (TextUtils.equals("2", type)) "预约成功，稍后商家将电话联系您，请保持手机畅通" else "已领取，到店后可凭手机号码享受优惠。稍后商家将电话联系您，请保持手机畅通。")

            dismiss()
        })
    }

    private fun initData() {
        arguments?.run {
            // A missing key falls back to the given default.
            name = this.getString(ENTERPRISE_NAME, "")!!
            title = this.getString(TITLE, "")!!
            phone = this.getString(PHONE, "")!!
            uid = this.getString(UID, "")!!
            type = this.getString(TYPE, "0")!!
        }

    }

    private fun initViews(view: View) {
        llTel = view.findViewById(R.id.llTel)
        clHasPhone = view.findViewById(R.id.clHasPhone)
        clChangePhone = view.findViewById(R.id.clChangePhone)
        tvAreaNum = view.findViewById(R.id.tvAreaNum)
        tvGetCode = view.findViewById(R.id.tvGetCode)
        etTel = view.findViewById(R.id.etTel)
        etVerifyCode = view.findViewById(R.id.etVerifyCode)
        tvPhoneNumber = view.findViewById(R.id.tvPhoneNumber)
        tvCompanyName = view.findViewById(R.id.tvCompanyName)
        tvCommentDesc = view.findViewById(R.id.tvCommentDesc)
        tvCodeDesc = view.findViewById(R.id.tvCodeDesc)
        tvNext = view.findViewById(R.id.tvNext)
        // With no phone passed in, the sheet opens straight in edit mode.
        if (TextUtils.isEmpty(phone)) {
            clHasPhone.visibility = View.GONE
            llTel.visibility = View.VISIBLE
            editPhone()
        } else {
            tvPhoneNumber.text = phone
        }
        tvCommentDesc.text = title
        tvCompanyName.text = name
    }

    private fun setEvent() {
        clChangePhone.setOnClickListener {
            clHasPhone.visibility = View.GONE
            llTel.visibility = View.VISIBLE
            editPhone()
        }
        tvGetCode.setOnClickListener {
            sendCount++
            if (sendCount >= 2) {
                tvCodeDesc.visibility = View.VISIBLE
                refreshHeight()
            }
            // Example: a tap at 1,000,000 ms sets the deadline to 1,060,000 ms.
            nextGetCodeTime = System.currentTimeMillis() + 60 * 1000
            timer.start()
            val areaNum = areaCode
            // The trim predicate drops leading and trailing chars up to and including space; the
            // area code is sent separately.
            phone = etTel.text.toString().trim { it <= ' ' }
            reservationViewModel.sendSmsCode(areaNum, phone, 1)
        }

        tvAreaNum.setOnClickListener {
            val dialog = AreaNumDialogFragment()
            dialog.show(childFragmentManager, dialog.javaClass.getSimpleName())
        }

        tvNext.setOnClickListener {
            // In edit mode both phone and code come from the fields; otherwise the stored phone is
            // sent with an empty code.
            if (isEditModel) phone = etTel.text.toString().trim { it <= ' ' }
            reservationViewModel.submitReservation(if (isEditModel) etVerifyCode.text.toString().trim { it <= ' ' } else "", phone, uid, type)
        }
    }

    /**
     * Sets the collapsed height to the content's measured height, so the whole sheet is visible
     * when it opens.
     */
    private fun refreshHeight() {
        dialogView.post {
            val view: View = dialogView.parent as View
            val params = view.layoutParams
            val behavior = (params as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>
            behavior.peekHeight = dialogView.measuredHeight
        }
    }
    /**
     * Runs on the main thread because it updates tvAreaNum; an areaNum() of "86" becomes "+86".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setAreaNum(code: AreaNumEvent) {
        areaCode = "+" + code.areaNum()
        tvAreaNum.text = "+" +code.areaNum()
    }

    private fun editPhone() {
        refreshHeight()
        // Next stays enabled only while the phone is non-blank and the trimmed code is exactly 6
        // chars.
        setBtnStatusNew(tvNext, etTel.text.toString().trim { it <= ' ' }.isNotEmpty() && etVerifyCode.text.toString().trim { it <= ' ' }.length == 6)
        tvGetCode.isEnabled = false
        // RxBinding emits the current text when subscribing, so the button states are set right
        // away.
        etTel.textChanges().subscribe {
            setBtnStatusNew(tvNext, it!!.trim().isNotEmpty() && etVerifyCode.text.toString().trim { it <= ' ' }.length == 6)
            // The get-code button follows the phone field only while it shows an idle label, so
            // typing cannot enable it during a countdown.
            if (TextUtils.equals("获取验证码", tvGetCode.text.toString()) || TextUtils.equals("重新发送", tvGetCode.text.toString())) {
                setBtnStatusNew(tvGetCode, it!!.trim().isNotEmpty())
            }
        }
        etVerifyCode.textChanges()
                .subscribe {
                    setBtnStatusNew(tvNext, it!!.toString().trim { it <= ' ' }.length == 6 && etTel.text.toString().trim { it <= ' ' }.isNotEmpty())
                }
        // Three cases: never sent, deadline already passed, or countdown still running.
        if (nextGetCodeTime == 0L) {
            tvGetCode.text = "获取验证码"
            setBtnStatusNew(tvGetCode, etTel.text.toString().trim { it <= ' ' }.isNotEmpty())
            timer = SendCodeTimer(60 * 1000, 1000, tvGetCode)
        } else if (System.currentTimeMillis() > nextGetCodeTime) {
            setBtnStatusNew(tvGetCode, etTel.text.toString().trim { it <= ' ' }.isNotEmpty())
            tvGetCode.text = "重新发送"
            timer = SendCodeTimer(60 * 1000, 1000, tvGetCode)
        } else {
            // a countdown is still running: resume it with the remaining time
            setBtnStatusNew(tvGetCode, false)
            // Example: deadline 1,060,000 and now 1,035,500 gives a 24,500 ms timer and a label of
            // 24 seconds, by integer division.
            timer = SendCodeTimer(nextGetCodeTime - System.currentTimeMillis(), 1000, tvGetCode)
            timer.start()
            tvGetCode.text = ((nextGetCodeTime - System.currentTimeMillis()) / 1000).toString() +"秒后重新发送"
        }
    }

    private fun sendCodeFailed() {
        // The label is reset before setBtnStatusNew, so its idle-label check matches and the blue
        // background is restored.
        timer.cancel()
        tvGetCode.text = "获取验证码"
        setBtnStatusNew(tvGetCode, true)
    }

    private fun setBtnStatusNew(tv: TextView, enable: Boolean) {
        // The background is only changed for tvGetCode while it shows an idle label; every view
        // passed in gets the enabled flag.
        if (tv === tvGetCode) {
            if (TextUtils.equals("获取验证码", tvGetCode.text.toString()) || TextUtils.equals("重新发送", tvGetCode.text.toString())) {
                tv.setBackgroundResource(R.drawable.btn_corner_blue)
            }
        }
        tv.isEnabled = enable
    }

    private val isEditModel: Boolean
        get() = llTel.isShown

    override fun onDestroy() {
        super.onDestroy()
        // timer may never have been created if edit mode was never entered.
        if (::timer.isInitialized) timer.cancel()
        EventBus.getDefault().unregister(this)
    }
    companion object {
        const val ENTERPRISE_NAME = "enterprisenName"
        const val TITLE = "title"
        const val PHONE = "phone"
        const val UID = "uid"
        const val TYPE = "type"

        /**
         * Packs the keys that initData reads back when the dialog is created.
         */
        fun newInstance(title: String, enterprisenName: String, uid: String, phone: String, type: String): ReservationDialog {
            return ReservationDialog().apply {
                arguments = Bundle().apply {
                    putString(ENTERPRISE_NAME, enterprisenName)
                    putString(TITLE, title)
                    putString(PHONE, phone)
                    putString(UID, uid)
                    putString(TYPE, type)
                }
            }
        }
    }
}
