/*
 * A bottom-anchored dialog collects a reservation: an area, a phone number and, when the phone
 * must be changed, an SMS code. In onCreateView the arguments written by create are handed to
 * StoreConsultViewModel. initViews then wires clicks and text watchers that push input into that
 * view model, and bindModel, run in onViewCreated, redraws the screen from its LiveData. The type
 * on reserveLiveData switches between the reservation view (0) and the phone-edit view (1).
 * PhoneVerifyCodeViewModel drives the code countdown and, once a phone is bound, returns the
 * screen to type 0, while a successful reservation dismisses the dialog.
 */
package com.lorroro.m.ui.trade.store.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.base.utils.KeyboardHelper
import com.lorroro.base.utils.location.ui.SimpleAreaChooseFragment
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.DialogStoreConsultBinding
import com.lorroro.m.databinding.ItemStoreActivityBinding
import com.lorroro.m.ui.account.viewmodel.PhoneVerifyCodeViewModel
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel
import com.lorroro.m.ui.trade.store.model.entity.ReserveEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreActivity
import com.lorroro.m.ui.trade.store.viewmodel.StoreConsultViewModel
import com.lorroro.m.utils.SpanUtils
import com.jakewharton.rxbinding3.widget.RxTextView
import com.noober.background.drawable.DrawableCreator

/**
 *    desc   : 立即预约
 */
class StoreConsultBottomDialogFragment : DialogFragment() {

    /**
     * Pixel size of 24dp, used for every corner radius of the confirm button background; lazy so
     * context is read only after the fragment is attached.
     */
    private val dp24: Float by lazy { DisplayUtils.dip2px(context, 24f) }
    private lateinit var viewBinding: DialogStoreConsultBinding

    /**
     * Rows that refreshUI added to traitLayout, kept so a later delivery removes just those and
     * leaves the layout's other children in place.
     */
    private val activityRows = mutableListOf<View>()

    /**
     * Scoped to this fragment, so its state lives only as long as the dialog fragment.
     */
    private val storeConsultViewModel by lazy { ViewModelProvider(this).get(StoreConsultViewModel::class.java) }
    private val phoneVerifyCodeViewModel: PhoneVerifyCodeViewModel by viewModels()
    private val settingViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SettingCenterViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    private fun bindModel() {

        // Each successful entity rebuilds the activity rows.
        storeConsultViewModel.reserveEntityLiveData.observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<ReserveEntity> {
            override fun onSuccess(value: ReserveEntity) {
                refreshUI(value)
            }

            override fun onFailure(message: String, cause: Throwable) {
                // failures are ignored here
            }
        }))

        // Any emission closes the dialog, whatever value it carries.
        storeConsultViewModel.reserveSuccessLiveData.observe(viewLifecycleOwner) {
            dismiss()
        }

        // Redraws either mode from one entity, enabling and tinting the confirm button only when
        // that mode's input passes validation; the confirm click handler reads the same type to
        // choose its action.
        storeConsultViewModel.reserveLiveData.observe(viewLifecycleOwner) { reserveEntity ->
            when (reserveEntity.type) {
                0 -> { //立即预约

                    viewBinding.consultLayout.visibility = View.VISIBLE
                    viewBinding.editLayout.visibility = View.GONE
                    viewBinding.cancelIcon.visibility = View.GONE
                    viewBinding.closeIcon.visibility = View.VISIBLE
                    viewBinding.cityView.text = reserveEntity.area_name
                    // Masks the middle digits, so 12345678901 becomes 123****8901, while an empty
                    // phone shows nothing; the edit label below switches on the same emptiness
                    // test.
                    viewBinding.phoneView.text = if (reserveEntity.phone.isNotEmpty()) reserveEntity.phone.substring(0, 3) + "****" + reserveEntity.phone.substring(7) else ""
                    viewBinding.titleView.text = "立即预约"
                    viewBinding.confirmView.text = "完成提交"
                    viewBinding.phoneEditView.text = if (reserveEntity.phone.isEmpty()) "编辑" else "修改"

                    val builder = DrawableCreator.Builder()
                        .setCornersRadius(dp24, dp24, dp24, dp24)
                    // Reservation needs both a phone that isMobileNumber accepts and a non-empty
                    // area name; if either is missing, the button turns grey and is disabled.
                    if (SpanUtils.isMobileNumber(null, reserveEntity.phone) && !TextUtils.isEmpty(reserveEntity.area_name)) {
                        builder.setSolidColor(resources.getColor(R.color.color_36B3B5))
                        viewBinding.confirmView.isEnabled = true
                    } else {
                        builder.setSolidColor(resources.getColor(R.color.color_dddddd))
                        viewBinding.confirmView.isEnabled = false
                    }
                    val drawable: android.graphics.drawable.Drawable = builder.build()
                    viewBinding.confirmView.background = drawable
                }
                1 -> { //修改手机号

                    viewBinding.consultLayout.visibility = View.GONE
                    viewBinding.editLayout.visibility = View.VISIBLE
                    viewBinding.cancelIcon.visibility = View.VISIBLE
                    viewBinding.closeIcon.visibility = View.GONE
                    viewBinding.titleView.text = if (reserveEntity.phone.isEmpty()) "编辑手机号" else "修改手机号"
                    viewBinding.confirmView.text = if (reserveEntity.phone.isEmpty()) "完成编辑" else "完成修改"

                    val builder = DrawableCreator.Builder()
                        .setCornersRadius(dp24, dp24, dp24, dp24)
                    // Edit mode validates the typed phone and code, not the saved phone, and the
                    // code must be exactly six characters after trimming, so " 123456 " passes and
                    // "12345" fails.
                    if (SpanUtils.isMobileNumber(null, reserveEntity.etPhone) && reserveEntity.etCode.trim().length == 6) {
                        builder.setSolidColor(resources.getColor(R.color.color_36B3B5))
                        viewBinding.confirmView.isEnabled = true
                    } else {
                        builder.setSolidColor(resources.getColor(R.color.color_dddddd))
                        viewBinding.confirmView.isEnabled = false
                    }
                    val drawable: android.graphics.drawable.Drawable = builder.build()
                    viewBinding.confirmView.background = drawable
                }
            }
        }

        // A value at or below zero means the countdown is over, so the button shows the resend
        // label, becomes clickable and takes the active colour; otherwise it shows t divided by
        // 1000 with the seconds suffix and stays disabled.
        phoneVerifyCodeViewModel.countDownLiveData().observe(viewLifecycleOwner) { t ->
            if (t <= 0) {
                viewBinding.getCodeView.text = "重新发送"
            } else {
                viewBinding.getCodeView.text = "${t / 1000}秒"
            }
            viewBinding.getCodeView.isEnabled = t <= 0
            viewBinding.getCodeView.setTextColor(resources.getColor(
                if (t <= 0) R.color.color_36B4B5
                else R.color.color_dddddd
            ))
        }
        // The bound phone becomes the reservation phone, and the screen then returns to
        // reservation mode, which reruns the reservation validation in the reserveLiveData
        // observer.
        phoneVerifyCodeViewModel.bindPhoneLiveData().observe(viewLifecycleOwner) { t ->
            storeConsultViewModel.setReservePhone(t)

            storeConsultViewModel.setReserveType(0)
        }

    }


    /**
     * Missing arguments leave the view model untouched, and each absent key reads as an empty
     * string; the TYPE value is stored as the sales id, which initViews compares with
     * "StoreServices".
     */
    private fun initData() {
        arguments?.let {
            storeConsultViewModel.setStoreId(it.getString(STORE_ID, ""))
            storeConsultViewModel.setSalesId(it.getString(TYPE, ""))
            storeConsultViewModel.setSourceId(it.getString(WIKI_ID, ""))
            storeConsultViewModel.init(it.getString(INFO, ""))
        }
    }

    @SuppressLint("CheckResult")
    private fun initViews() {
        // Reads the current mode from the view model's reserve rather than from the views: mode 0
        // posts the reservation, and any other mode binds the typed phone and code.
        viewBinding.confirmView.setOnClickListener {
            if (storeConsultViewModel.reserve.type == 0) {
                storeConsultViewModel.postReserve()
            } else {
                phoneVerifyCodeViewModel.bindPhone(storeConsultViewModel.reserve.etPhone, storeConsultViewModel.reserve.etCode)
            }
        }
        viewBinding.closeIcon.setOnClickListener { dismiss() }


        // Depends on initData having already set salesId, which is why onCreateView calls initData
        // before initViews.
        val html = if (TextUtils.equals(storeConsultViewModel.salesId, "StoreServices")) {
            context?.resources?.getString(R.string.store_consult_hint)

        } else {
            context?.resources?.getString(R.string.store_consult_hint_1)
        }
        viewBinding.descView.text = Html.fromHtml(html)

        viewBinding.cityView.setOnClickListener {
            // Seeds the chooser with the area code of the last successful entity, or an empty
            // string if none has arrived yet; the chosen province and city go to setArea.
            val provinceFragment = SimpleAreaChooseFragment.newInstance(true, true, storeConsultViewModel.reserveEntityLiveData.successData()?.area_code ?: "") { province, city ->
                storeConsultViewModel.setArea(province, city)
            }
            provinceFragment.show(
                childFragmentManager,
                SimpleAreaChooseFragment::class.java.simpleName
            )
        }

        // Leaving edit mode also stops any running countdown and hides the keyboard.
        viewBinding.cancelIcon.setOnClickListener {
            storeConsultViewModel.setReserveType(0)
            phoneVerifyCodeViewModel.stopCountDown()
            KeyboardHelper.hideKeyboard(requireActivity())

        }
        viewBinding.phoneEditView.setOnClickListener {
            storeConsultViewModel.setReserveType(1)
        }
        // Each keystroke stores the phone and recolours the code button, painting it active only
        // when the number is valid and the button shows one of its idle labels, so a running
        // countdown stays grey.
        RxTextView.textChanges(viewBinding.etPhone).subscribe {
            storeConsultViewModel.setPhoneInput(it.toString())
            val getCodeStr = (viewBinding.getCodeView.text.toString())
            if (SpanUtils.isMobileNumber(null, it.toString()) && (TextUtils.equals(getCodeStr, "重新发送") || TextUtils.equals(getCodeStr, "获取验证码"))) {
                viewBinding.getCodeView.setTextColor(resources.getColor(R.color.color_36B3B5))
            } else {
                viewBinding.getCodeView.setTextColor(resources.getColor(R.color.color_dddddd))
            }
        }

        RxTextView.textChanges(viewBinding.etCode).subscribe {
            storeConsultViewModel.setCodeInput(it.toString())
        }

        viewBinding.getCodeView.setOnClickListener {
            // The phone is trimmed before sending, and "+86" is passed as its prefix.
            phoneVerifyCodeViewModel.sendVerifyCode("+86", viewBinding.etPhone.text.toString().trim(), 1, "ConsultPage")
        }

    }


    private fun refreshUI(reserveEntity: ReserveEntity) {
        // A null activity list leaves the trait layout unchanged; each item is inflated and
        // appended in place of the rows an earlier delivery added.
        val storeActivities = reserveEntity.store_activity
        if (storeActivities != null) {
            viewBinding.traitLayout.visibility = View.VISIBLE
            activityRows.forEach { row -> viewBinding.traitLayout.removeView(row) }
            activityRows.clear()
            for (storeActivity: StoreActivity in storeActivities) {
                val itemViewBinding = ItemStoreActivityBinding.inflate(LayoutInflater.from(context), null, false)
                itemViewBinding.tvTitle.text = storeActivity.title
                itemViewBinding.tvContent.text = storeActivity.desc
                viewBinding.traitLayout.addView(itemViewBinding.root)
                activityRows.add(itemViewBinding.root)
            }
        }
    }

    /**
     * Inflated without a parent; viewBinding must be assigned here because initViews and, later,
     * bindModel both reach it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        viewBinding = DialogStoreConsultBinding.inflate(LayoutInflater.from(context), null, false)

        initData()
        initViews()
        return viewBinding.root
    }

    /**
     * Runs once the dialog window exists and pins it to the bottom at full width with zero decor
     * padding and a transparent background, so the layout's own shape shows through; it also sets
     * the bottom animation style.
     */
    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        val params = dialog?.window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.setWindowAnimations(R.style.AnimBottom)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The observers use viewLifecycleOwner, which is valid only after onCreateView has returned a
     * view, so binding happens here rather than in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindModel()
    }

    companion object {
        const val STORE_ID = "storeId"
        const val WIKI_ID = "wiki_id"
        const val TYPE = "type"
        const val INFO = "info"

        /**
         * sid is required, and the other arguments default to empty strings, which initData passes
         * through unchanged.
         */
        fun create(sid: String, wikiId: String = "", type: String = "", info: String = "") =
            StoreConsultBottomDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(STORE_ID, sid)
                    putString(TYPE, type)
                    putString(WIKI_ID, wikiId)
                    putString(INFO, info)
                }
            }
    }


}
