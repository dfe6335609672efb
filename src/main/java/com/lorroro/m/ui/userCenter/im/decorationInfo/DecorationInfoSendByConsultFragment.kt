/*
 * Collects a user's decoration details (city, house status, area, budget, planned move-in time,
 * phone and a WeChat flag) into one mutable DecorationInfo, pre-filled from the server, and
 * submits it. onCreate reads the launch arguments; onViewCreated registers observers, wires the
 * views, shows the designer card and then starts the fetch. The fetched object replaces
 * decorationInfo and fills the views. Picker callbacks and view listeners write back into that
 * same object. On submit, the two free-text fields are copied in, the form is validated and sent;
 * the result either returns the object to the calling activity or opens a chat, and both paths
 * finish the host activity.
 */
package com.lorroro.m.ui.userCenter.im.decorationInfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.entity.ChatInfo
import com.entity.DecorationInfo
import com.entity.HZUserInfo
import com.entity.IMUserCheckInfo
import com.entity.LocationInfo
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.analysis.Analytics
import com.lorroro.m.analysis.PageTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.databinding.FragmentDecorationInfoSimplifyBinding
import com.lorroro.m.im.ui.chat.ChatActivity
import com.lorroro.m.ui.account.ui.ChooseDateFragment
import com.lorroro.m.ui.account.ui.ChooseLocationFragment
import com.lorroro.m.ui.account.ui.VerifyPhoneDialog
import com.lorroro.m.ui.account.viewmodel.PhoneVerifyCodeViewModel
import com.lorroro.m.ui.userCenter.im.viewModel.DecorationInfoViewModel
import com.lorroro.m.utils.DateUtils
import com.lorroro.m.utils.LocationUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DecorationInfoSendByConsultFragment : BaseFragment<FragmentDecorationInfoSimplifyBinding>(), ChooseDateFragment.DateChosenListener, ChooseNumFragment.NumChoosedListener, ChooseLocationFragment.LocationChooseListener {

    companion object {
        /**
         * Packs the check info, the designer's user info and the entry-point tag into the
         * arguments that onCreate reads back under the same keys.
         */
        fun newInstance(hzUserInfo: HZUserInfo?, userCheckInfo: IMUserCheckInfo?, where: String?): Fragment {
            val bundle = Bundle()
            bundle.putParcelable("checkInfo", userCheckInfo)
            bundle.putParcelable("userInfo", hzUserInfo)
            bundle.putString("where", where)
            val fragment = DecorationInfoSendByConsultFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var checkInfo: IMUserCheckInfo? = null
    private var designerUserInfo: HZUserInfo? = null
    private var where: String? = null
    private lateinit var viewModel: DecorationInfoViewModel
    /**
     * Scoped to the host activity rather than this fragment, so any component of that activity
     * that obtains the same view model shares its submitResult; here it delivers the newly
     * verified phone number.
     */
    private val phoneVerifyCodeViewModel: PhoneVerifyCodeViewModel by lazy {
        ViewModelProvider(activity!!).get(PhoneVerifyCodeViewModel::class.java)
    }

    /**
     * Single source of truth for the form: replaced wholesale by the fetch result, then mutated
     * field by field until submission.
     */
    private var decorationInfo = DecorationInfo()

    private fun bindViewModel() {
        // Must run before initView, because the listeners set up there call the lateinit
        // viewModel, and before getData so no emitted result is missed.
        viewModel = ViewModelProvider(this).get(DecorationInfoViewModel::class.java)
        viewModel.setChatId(designerUserInfo?.uid)

        // The fetch result replaces the whole local object, so any edits made before it arrives
        // are discarded.
        viewModel.decorationInfo.observe(viewLifecycleOwner, Observer {
            viewBinding.loadingView.hideLoading()
            decorationInfo = it
            setUserInfoData(decorationInfo.designer_info)
            setDecorationInfo()
        })
        // On error the form is still filled, from the empty default DecorationInfo.
        viewModel.decorationInfoError.observe(viewLifecycleOwner, Observer {
            viewBinding.loadingView.hideLoading()
            setDecorationInfo()
        })
        viewModel.avgBudget.observe(viewLifecycleOwner, Observer { budget ->
            viewBinding.apply {
                // The hint row is shown only when the server returns a non-empty average; the city
                // label is taken from the location already resolved in decorationInfo.
                if (budget.num.isNullOrEmpty()) {
                    llHouseBudgetTipDiv.visibility = View.GONE
                } else {
                    llHouseBudgetTipDiv.visibility = View.VISIBLE
                    tvHouseBudgetTipBudget.text = "${budget.num}万元"
                    tvHouseBudgetTipCity.text = "${decorationInfo.location?.province}${decorationInfo.location?.city}"
                }
            }
        })
        viewModel.avgBudgetError.observe(viewLifecycleOwner, Observer {
            viewBinding.loadingView.hideLoading()
        })
        // Hands the submitted object back through the activity result, so the caller receives the
        // same instance that was validated.
        viewModel.submitResult.observe(viewLifecycleOwner, Observer {
            viewBinding.loadingView.hideLoading()
            val intent = Intent()
            intent.putExtra("decorationInfo", decorationInfo)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        })
        viewModel.chatInfo.observe(viewLifecycleOwner, Observer {
            viewBinding.loadingView.hideLoading()
            startChat(it)
        })
        phoneVerifyCodeViewModel.submitResult.observe(viewLifecycleOwner, Observer {
            ToastUtil.showToastText(viewBinding.rlPhoneDiv.context, "修改成功")
            KeyboardUtils.hideSoftInput(viewBinding.rlPhoneDiv.context)
            decorationInfo.phone = it
            // The mask keeps indexes 0–2 and 7–10 and hides the four characters between, so it
            // needs a number of at least eleven characters.
            viewBinding.tvPhone.text = decorationInfo.phone.substring(0, 3) + "****" + decorationInfo.phone.substring(7, 11)
        })
    }

    /**
     * Returns true when any required field is null or empty, meaning "incomplete"; an unknown
     * house status is stored as "" and so also counts as missing.
     */
    private fun checkData(): Boolean {
        return decorationInfo.area.isNullOrEmpty() ||
                decorationInfo.space.isNullOrEmpty() ||
                decorationInfo.status.isNullOrEmpty() ||
                decorationInfo.budget.isNullOrEmpty() ||
                decorationInfo.phone.isNullOrEmpty() ||
                decorationInfo.checkin_time.isNullOrEmpty()
    }

    private fun checkDecorantionInfo() {
        // Area and budget live only in the EditTexts until here; the other fields were already
        // written by the pickers.
        decorationInfo.space = viewBinding.etHouseArea.text.toString()
        decorationInfo.budget = viewBinding.etHouseBudget.text.toString()
        context?.run {
            KeyboardUtils.hideSoftInput(this)
        }
        if (checkData()) {
            ToastUtil.showToastText(context, "请将装修信息填写完整")
            return
        }
        // The second argument is true only when the screen was opened with the "chat_fragment"
        // tag.
        viewModel.submitDecorationInfo(decorationInfo, "chat_fragment" == where)
    }

    /**
     * Drops the six characters at indexes 3–8 and Base64-decodes what remains; a 15-character
     * input leaves 3 + 6 = 9 characters to decode.
     */
    private fun decryptPhone(enCode: String): String {
        val dec = enCode.substring(0, 3) + enCode.substring(9)
        return String(Base64.decode(dec, Base64.NO_WRAP))
    }

    private fun getData() {
        viewModel.fetchDecorationInfo(JApplication.getInstance().getCurrentUserCache().getUserId())
        viewBinding.loadingView.showLoading()
    }

    /**
     * With isShow the result is display text; without it the result is a yyyy-MM-dd style string
     * for the date picker. An empty check-in time displays as "" but seeds the picker with today.
     */
    private fun getDate(isShow: Boolean): String {
        val result: String
        val date = decorationInfo.checkin_time ?: ""
        if (TextUtils.isEmpty(date)) {
            if (!isShow) {
                result = SimpleDateFormat("yyyy-MM-dd").format(Date())
            } else {
                result = date
            }
        } else {
            val rawTime = DateUtils.formatYearMonth(date)
            if (isShow) {
                // The formatted value is treated as comma-separated, with its first two parts
                // filling the display string.
                val parts = rawTime.split(",".toRegex()).toTypedArray()
                result = getString(R.string.part_previous_built_day, parts[0], parts[1])
            } else {
                // For the picker, commas become dashes and day 1 is appended, so Y,M becomes
                // Y-M-1.
                result = "${rawTime.replace(",", "-")}-1"
            }
        }
        return result
    }

    /**
     * Maps the stored status code "1"–"3" to its label; any other value, including null, yields
     * "".
     */
    private fun getHouseStatus(): String {
        when(decorationInfo.status) {
            "1" -> return "毛坯房"
            "2" -> return "精装房"
            "3" -> return "老房重装"
        }
        return ""
    }

    private fun initView() {
        viewBinding.apply {
            viewBackground.setBackgroundResource(R.drawable.bg_circle_stroke_d9d9d9)
            ivBack.setOnClickListener {
                activity?.finish()
            }
            rlCityDiv.setOnClickListener {
                ChooseLocationFragment.newInstance(decorationInfo.area, null)
                        .show(childFragmentManager, ChooseLocationFragment::class.java.simpleName)
            }

            rlHouseStatusDiv.setOnClickListener {
                // The labels offered here must match the ones chooseNum maps back to status codes.
                val housingTypes = arrayOf("毛坯房", "精装房", "老房重装")
                val values = java.util.ArrayList<List<String>>()
                values.add(arrayListOf(*housingTypes))
                ChooseNumFragment.getInstance("house_status", getHouseStatus()).apply {
                    setDataList(listOf("empty_keywords"), values)
                }.show(childFragmentManager, ChooseNumFragment::class.java.simpleName)
            }

            rlPlanTimeDiv.setOnClickListener {
                // The picker allows a range of five years before and after the current year.
                val thisYear = Calendar.getInstance().get(Calendar.YEAR)
                val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                val currentTime = dateFormat.format(Calendar.getInstance().time)
                ChooseDateFragment.newInstance(getDate(false),
                        thisYear - 5, thisYear + 5, currentTime,null, true, false)
                        .show(childFragmentManager, ChooseDateFragment::class.java.simpleName)
            }

            rlPhoneDiv.setOnClickListener {
                VerifyPhoneDialog.newInstance().showNow(childFragmentManager, "")
            }

            // 装修面积
            etHouseArea.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            // The length filter caps the area at four digits, so at most 9999.
            etHouseArea.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                    val text = s.toString()
                    // Clearing the text fires this watcher again with an empty string, which is
                    // not rejected, so fetchAvgBudget is then called with empty text before this
                    // call returns.
                    if (text.startsWith("0")) {
                        s?.clear()
                        return
                    }
                    // Also fires when setDecorationInfo fills this field, so loading saved data
                    // requests the average budget as well.
                    viewModel.fetchAvgBudget(decorationInfo.area, text)
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            etHouseBudget.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            etHouseBudget.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Unlike the area field, the budget field triggers no request; it is read only
                    // on submit.
                    if (s.toString().startsWith("0")) {
                        s?.clear()
                    }
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            llWxDiv.setOnClickListener {
                cbWx.isChecked = !cbWx.isChecked
            }
            // The stored flag is 1 when checked and 0 otherwise; setDecorationInfo sets the box
            // from the stored flag.
            cbWx.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                if (isChecked) {
                    decorationInfo.is_wx_phone = 1
                } else {
                    decorationInfo.is_wx_phone = 0
                }
            }
            tvSubmit.setOnClickListener {
                ServiceLocator.get(Analytics::class.java).track("form_submit_new")
                checkDecorantionInfo()
            }
        }
    }

    private fun setDecorationInfo() {
        viewBinding.apply {

            // The location is re-derived from the area code on every fill, so a null or unknown
            // code leaves the city text unchanged.
            decorationInfo.location = LocationUtils.getLocationByAreaCode(decorationInfo.area)
            if (decorationInfo.location != null) {

                tvCity.text = "${decorationInfo.location?.province} ${decorationInfo.location?.city}"

            }
            tvHouseStatus.text = getHouseStatus()
            tvPlanTime.text = getDate(true)

            // Setting the area text triggers its watcher, which requests the average budget for
            // the resolved area.
            etHouseArea.setText(decorationInfo.space)
            etHouseBudget.setText(decorationInfo.budget)

            // An encrypted phone, when present, overrides any plain phone field.
            if (decorationInfo.crypt_phone.isNotEmpty()) {
                decorationInfo.phone = decryptPhone(decorationInfo.crypt_phone)
            }
            if (decorationInfo.phone.isNotEmpty()) {
                tvPhone.text = "${decorationInfo.phone.substring(0, 3)}****${decorationInfo.phone.substring(7, 11)}"
            }
            cbWx.isChecked = decorationInfo.is_wx_phone != 0
        }
    }

    private fun setUserInfoData(info: HZUserInfo?) {
        viewBinding.apply {
            if (info == null) {
                rlDesignerInfo.visibility = View.GONE
            } else {
                info.run {
                    rlDesignerInfo.visibility = View.VISIBLE
                    BaseHhzImageLoader.loadImage(ivAvatar, avatar)
                    tvNick.text = nick
                    // Combines service area, minimum design fee per square metre and interaction
                    // count into one line.
                    tvInfo.text = "可服务$service_area | 设计费${min_price}元/m²起 | 获赞与收藏 $interaction_num"
                    tvTips.text = word
                }
            }
        }
    }

    private fun startChat(chatInfo: ChatInfo) {
        // Prefers the designer carried by the chat result when it has a non-empty uid, and then
        // also records the nick from the launch arguments as designer_name; otherwise it falls
        // back to the user passed in.
        val userInfo = if (chatInfo.designerInfo.user_info != null && !TextUtils.isEmpty(chatInfo.designerInfo.user_info.uid)) {
            decorationInfo.designer_name = designerUserInfo?.nick
            chatInfo.designerInfo.user_info
        } else {
            designerUserInfo
        }

        // checkInfo is asserted non-null, so this path requires the "checkInfo" argument.
        ChatActivity.LaunchActivity(activity, chatInfo.designerInfo.uid, userInfo, decorationInfo, null, 0, checkInfo!!, where)
        activity?.finish()
    }

    override fun chooseDate(time: String?) {
        // Expects a dash-separated date, keeps only year and month and stores them comma-joined,
        // so Y-M-D becomes Y,M, the form getDate reads back.
        if (!time.isNullOrEmpty() && time.contains("-")) {
            val dates = time.split("-")
            decorationInfo.checkin_time = "${dates[0]},${dates[1]}"
            viewBinding.tvPlanTime.text = getDate(true)
        }
    }

    /**
     * A null selection clears both the location and the area code.
     */
    override fun chooseLocation(locationInfo: LocationInfo?) {
        decorationInfo.location = locationInfo
        decorationInfo.area = locationInfo?.areaCode

        viewBinding.tvCity.text = "${decorationInfo.location?.province} ${decorationInfo.location?.city}"
        // The average budget depends on both area code and house area, so it is only re-requested
        // when an area has already been typed.
        if (viewBinding.etHouseArea.text.isNotEmpty()) {
            viewModel.fetchAvgBudget(decorationInfo.area, viewBinding.etHouseArea.text.toString())
        }
    }

    override fun chooseNum(tag: String, num: String) {
        // Inverse of getHouseStatus; an unrecognised label stores "", which checkData treats as
        // missing.
        decorationInfo.status = when(num) {
            "毛坯房" -> "1"
            "精装房" -> "2"
            "老房重装" -> "3"
            else -> ""
        }
        viewBinding.tvHouseStatus.text = getHouseStatus()
    }

    fun onBackPressed() {
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, before the view exists, so bindViewModel and startChat can rely
        // on them.
        arguments?.let {
            checkInfo = it.getParcelable("checkInfo")
            designerUserInfo = it.getParcelable("userInfo")
            where = it.getString("where")
        }
        PageTracker.trackPage(activity!!, "page_form_new", null, "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: observers first, then listeners, then the designer card from the
        // arguments, and the fetch last so its result has somewhere to land.
        bindViewModel()

        initView()

        setUserInfoData(designerUserInfo)
        getData()
    }
}
