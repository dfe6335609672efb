/*
 * Shows a form where the user reviews and edits decoration details (city, house status, planned
 * move-in time, area, budget, WeChat, phone) before a consultation. It then submits them through
 * DecorationInfoViewModel. The factory packs the arguments and onCreate reads them back.
 * onViewCreated wires the observers, sets up the views, shows the designer card and loads the
 * saved info, which fills the form. Picker callbacks and text watchers write into one shared
 * decorationInfo object. Send copies the text fields into it and submits, and whichever result
 * LiveData then fires decides whether the activity returns a result, opens a chat or finishes
 * after posting a recommend event.
 */
package com.lorroro.m.im.ui.decorationInfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.entity.ChatInfo
import com.entity.DecorationInfo
import com.entity.HZUserInfo
import com.entity.IMUserCheckInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.base.utils.location.ui.SimpleAreaChooseFragment
import com.lorroro.lib.utils.HHZJNILibUtils
import com.lorroro.lib.utils.SignatureUtils
import com.lorroro.lib.utils.StringUtil
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentDecorationInfoSimplifyBinding
import com.lorroro.m.im.viewmodel.DecorationInfoViewModel
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.ui.ChooseDateFragment
import com.lorroro.m.ui.account.ui.VerifyPhoneDialog
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Also acts as the callback target for the date and house-status pickers it opens as child dialogs
 * in initView.
 */
class DecorationInfoSendByConsultFragment : BaseFragment<FragmentDecorationInfoSimplifyBinding>(), ChooseDateFragment.OnChoosedDateListener, ChooseNumFragment.NumChoosedListener {

    private var checkInfo: IMUserCheckInfo? = null
    private var designerUserInfo: HZUserInfo? = null
    private var where: String? = null
    private lateinit var viewModel: DecorationInfoViewModel
    /**
     * This is the single record the whole form edits. A successful load replaces it with the
     * loaded object, so changes made to the old instance before then do not carry over.
     */
    private var decorationInfo = DecorationInfo()

    companion object {
        // The bundle keys must match the ones onCreate reads.
        fun create4(userInfo: HZUserInfo?, checkInfo: IMUserCheckInfo?, where: String?, paramStatus: Int): Fragment {
            var bundle = Bundle()
            bundle.putParcelable("checkInfo", checkInfo)
            bundle.putParcelable("userInfo", userInfo)
            bundle.putString("where", where)
            bundle.putInt("paramStatus", paramStatus)
            val fgm = DecorationInfoSendByConsultFragment()
            fgm.arguments = bundle
            return fgm
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(DecorationInfoViewModel::class.java)
        // Set before any load call so requests target the argument designer. It stays null when no
        // user was passed.
        viewModel.targetUid = designerUserInfo?.uid

        //加载DecorationInfo数据
        viewModel.decorationInfoLiveData.observe(viewLifecycleOwner, {
            viewBinding.loadingView.loadingComplete()
            decorationInfo = it
            setUserInfoData(decorationInfo.designer_info)
            setDecorationInfo()
        })
        // On error the form is still filled, from whatever decorationInfo holds at that point.
        viewModel.decorationInfoErrorLiveData.observe(viewLifecycleOwner, {
            viewBinding.loadingView.loadingComplete()
            setDecorationInfo()
        })
        //更新房型预估费用
        viewModel.avgBudgetLiveData.observe(viewLifecycleOwner, {
            val b = viewBinding
            // The tip row is hidden when the estimate is null or empty, and shown with the amount
            // and city otherwise.
            if (it.num.isNullOrEmpty()) {
                b.houseBudgetTipDiv.visibility = View.GONE
            } else {
                b.houseBudgetTipDiv.visibility = View.VISIBLE
                b.houseBudgetTipBudget.text = it.num + "万元"
                // The city name comes from the area_code held when the estimate arrives, not when
                // it was requested.
                HHZAreaKit.getProvinceAndCityNameByCode(decorationInfo.area_code, true) { province, city ->
                    b.houseBudgetTipCity.text = province + city
                }
            }
        })
        //提交失败
        viewModel.submitErrorLiveData.observe(viewLifecycleOwner, {
            viewBinding.loadingView.loadingComplete()
        })
        //回传装修信息并关闭页面
        viewModel.chatFragmentLiveData.observe(viewLifecycleOwner, {
            viewBinding.loadingView.loadingComplete()

            val intent = Intent()
            intent.putExtra("decorationInfo", decorationInfo)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        })
        //获取聊天信息后进聊天
        viewModel.chatInfoLiveData.observe(viewLifecycleOwner, {
            viewBinding.loadingView.loadingComplete()
            startChat(it)
        })
        //推荐设计师列表
        viewModel.recommendLiveData.observe(viewLifecycleOwner, {
            // This path posts true on the recommend key and closes without setting an activity
            // result.
            HHZEventBus.observeKeyWith("designer_notify_to_im_send_decoration").post(true)
            requireActivity().finish()
        })

        //监听修改电话
        HHZEventBus.observeKeyWith("notify_im_send_decoration_phone").observeForever(viewLifecycleOwner) {
            val b = viewBinding
            ToastUtil.showToastText(b.phoneDiv.context, "修改成功")
            KeyboardUtils.hideKeyboard(b.phoneDiv.context)
            decorationInfo.phone = it as String
            decorationInfo.crypt_phone = HHZJNILibUtils.encryptionPhone(decorationInfo.phone)
            b.phone.text = StringUtil.maskPhone(decorationInfo.phone)
        }
    }

    // 检查必填字段
    private fun checkData(): Boolean {
        // Returns true when the phone is missing, so true means the form must not be sent. No
        // other field is checked.
        return decorationInfo.phone.isNullOrEmpty()
    }

    // 检查装修基本信息
    private fun checkDecorantionInfo() {
        // The text fields are copied before validation, so they stay stored on decorationInfo even
        // when the check fails.
        decorationInfo.space = viewBinding.houseAreaEdit.text.toString()

        decorationInfo.budget = viewBinding.houseBudgetEdit.text.toString()
        decorationInfo.wx = viewBinding.wxEdit.text.toString()
        if (context != null) {
            KeyboardUtils.hideKeyboard(context)
        }

        if (checkData()) {
            ToastUtil.showToastText(context, "请将装修信息填写完整")
            return
        }

        // 提交装修信息
        viewModel.sendSubmit(decorationInfo, where)
    }

    private fun getData() {
        // Loads for the signed-in user's uid. The spinner is cleared by the data, error or later
        // result observers.
        viewModel.loadDecorationInfo(currentUserUid())
        viewBinding.loadingView.showLoading()
    }

    /**
     * checkin_time holds "year,month" separated by a comma. With isDetail false it returns a
     * yyyy-MM-dd value to preselect in the picker; with true it returns display text from a string
     * resource.
     */
    private fun getDate(isDetail: Boolean): String {
        var text = decorationInfo.checkin_time ?: ""
        if (TextUtils.isEmpty(text)) {
            // When nothing is stored, the picker gets today's date and the display gets an empty
            // string.
            text = if (!isDetail) {
                val dateFormat1 = SimpleDateFormat("yyyy-MM-dd")
                dateFormat1.format(Date())
            } else {
                ""
            }
        } else {
            text = StringUtil.removeWhitespace(text)
            text = if (isDetail) {
                val detail = text.split(",".toRegex()).toTypedArray()
                getString(R.string.decoration_info_time_detail, detail[0], detail[1])
            } else {
                // For example, "Y,M" becomes "Y-M-1", with the day fixed at 1 so the picker
                // receives a full date.
                text.replace(",", "-") + "-1"
            }
        }
        return text
    }

    /**
     * Maps the stored status code "1"/"2"/"3" to its label, and anything else to "". chooseNum
     * does the reverse mapping, so the two must stay in sync.
     */
    private fun getHouseStatus(): String {
        return when (decorationInfo.status) {
            "1" -> {
                "毛坯房"
            }
            "2" -> {
                "精装房"
            }
            "3" -> {
                "老房重装"
            }
            else -> {
                ""
            }
        }
    }

    private fun initView() {
        val b = viewBinding
        b.background.setBackgroundResource(R.mipmap.bg_decorationinfo_head)

        b.back.setOnClickListener {
            activity?.finish()
        }
        b.cityDiv.setOnClickListener {
            // The picker preselects the current area_code. On a pick, only the city code is
            // stored, and the budget estimate is reloaded with the current area text.
            val fragment = SimpleAreaChooseFragment.newInstance(true, true, decorationInfo.area_code) { province, city ->
                decorationInfo.area_code = city.code
                b.city.text = "${province.name} ${city.name}"
                viewModel.loadAvgBudget(decorationInfo.area_code, b.houseAreaEdit.text.toString())
            }
            fragment.show(childFragmentManager, SimpleAreaChooseFragment::class.java.simpleName)
        }
        b.houseStatusDiv.setOnClickListener {
            // This is a single column of labels. They must match chooseNum's labels exactly, or
            // the chosen status becomes "".
            val status = arrayOf("毛坯房", "精装房", "老房重装")
            val dataList: MutableList<List<String>> = ArrayList()
            dataList.add(listOf(*status))
            val fragment: ChooseNumFragment = ChooseNumFragment.getInstance("house_status", getHouseStatus())
            fragment.setDataList(listOf("empty_keywords"), dataList)
            fragment.show(childFragmentManager, ChooseNumFragment::class.java.simpleName)
        }
        b.planTimeDiv.setOnClickListener {
            // The selectable years span five before to five after the current year: year Y allows
            // Y-5 through Y+5.
            val mYear = Calendar.getInstance()[Calendar.YEAR]

            val max = mYear + 5
            val min = mYear - 5

            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val date = Calendar.getInstance().time
            val nowDate = simpleDateFormat.format(date)

            val fragment = ChooseDateFragment.getInstance(getDate(false), min, max, nowDate, null, true, false)
            fragment.show(childFragmentManager, ChooseDateFragment::class.java.simpleName)
        }
        b.phoneDiv.setOnClickListener {
            val fragment = VerifyPhoneDialog.newInstance()
            fragment.showNow(childFragmentManager, "")
        }
        // A length of 4 caps the area at 9999.
        b.houseAreaEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        b.houseAreaEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                val area = s.toString()
                // 起始位置为0  直接清空
                if (area.startsWith("0")) {
                    s?.clear()
                    return
                }
                viewModel.loadAvgBudget(decorationInfo.area_code, area)
            }

        })
        b.houseBudgetEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        b.houseBudgetEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A budget cannot start with 0
                if (s.toString().startsWith("0")) {
                    s?.clear()
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        b.houseBudgetHelp.setOnClickListener {
            AlertDialog.Builder(b.houseBudgetHelp.context, R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage("装修预算包含硬装，软装商品采购，人工费，设计费等")
                    .setPositiveButton("确定") { d, _ ->
                        d.dismiss()
                    }.create().apply {
                        setCanceledOnTouchOutside(true)
                        show()
                    }
        }
        b.send.setOnClickListener {
            // Tracked before validation, so a submit attempt is counted even when the phone check
            // stops it.
            ApiProxyFactory.getProxy(GioApi::class.java).trackBasicEvent("form_submit_new")
            checkDecorantionInfo()
        }
    }

    private fun setDecorationInfo() {
        val b = viewBinding
        // The city text is only set when an area code exists.
        decorationInfo.area_code?.let {
            HHZAreaKit.getProvinceAndCityNameByCode(it, true, true) { province, city -> b.city.text = "$province $city" }
        }
        b.houseStatus.text = getHouseStatus()
        b.planTime.text = getDate(true)
        b.houseAreaEdit.setText(decorationInfo.space)
        b.houseBudgetEdit.setText(decorationInfo.budget)
        b.wxEdit.setText(decorationInfo.wx)
        // 手机号码解码
        if (decorationInfo.crypt_phone.isNotEmpty()) {
            val context = JApplication.getInstance().applicationContext
            val key = SignatureUtils.getSignatureKey(context)
            decorationInfo.phone = HHZJNILibUtils.decryptPhone(decorationInfo.crypt_phone, key)
        }
        // With no phone, the phone view keeps its existing text.
        if (!decorationInfo.phone.isNullOrEmpty()) {
            b.phone.text = StringUtil.maskPhone(decorationInfo.phone)
        }
    }

    private fun setUserInfoData(designInfo: HZUserInfo?) {
        val b = viewBinding
        if (designInfo == null)
            b.designerInfoDiv.visibility = View.GONE
        else {
            b.designerInfoDiv.visibility = View.VISIBLE
            BaseHhzImageLoader.loadImage(b.avatar, designInfo.avatar)
            b.nick.text = designInfo.nick

            // Whether to show the service stats is decided from the argument user
            // designerUserInfo, while the values shown come from designInfo.
            if (HZUserInfo.isDesigner(designerUserInfo))
                b.info.text = "可服务" + designInfo.service_area + " | 设计费" + designInfo.min_price +
                        "元/m²起 | 获赞与收藏 " + designInfo.interaction_num
            else
                b.info.visibility = View.GONE
            b.tips.text = designInfo.word
        }
    }

    fun onBackPressed() {
        activity?.finish()
    }

    private fun startChat(info: ChatInfo) {
        // The chat's designer user_info is used when its uid is non-empty, and the argument
        // designer's nick is then recorded as designer_name. Otherwise the argument user is
        // passed.
        val userInfo = if (info.designerInfo.user_info != null && !TextUtils.isEmpty(info.designerInfo.user_info!!.uid)) {
            decorationInfo.designer_name = designerUserInfo?.nick
            info.designerInfo.user_info
        } else {
            designerUserInfo
        }
        // Opens the IM screen with this class's simple name as the source, then closes this page.
        RouteNavigator.toIm(info.designerInfo.uid, userInfo, decorationInfo, null, 0, checkInfo!!, null, where, this::class.java.simpleName, "")

        activity?.finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            checkInfo = it.getParcelable("checkInfo")
            designerUserInfo = it.getParcelable("userInfo")
            where = it.getString("where")
        }
        // The page view is tracked on every onCreate, including recreation.
        EventTracker.trackPage(requireActivity(),"page_form_new",null,"")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViewModel initializes the lateinit viewModel that initView's listeners and getData
        // use, so it must run first. The argument designer is shown until the loaded designer_info
        // replaces it.
        bindViewModel()
        initView()
        setUserInfoData(designerUserInfo)
        getData()
    }

    override fun chooseDate(date: String?) {
        // Only input containing "-" is accepted. Its first two parts are stored as "a,b" and shown
        // through getDate(true).
        if (!date.isNullOrEmpty() && date.contains("-")) {
            val data = date.split("-")
            val startYear = data[0]
            val endYear = data[1]
            decorationInfo.checkin_time = startYear + "," + endYear
            viewBinding.planTime.text = getDate(true)
        }
    }

    override fun chooseNum(tag: String, num: String) {
        // Maps the picked label back to its status code. An unmatched label clears the status.
        decorationInfo.status = when (num) {
            "毛坯房" -> {
                "1"
            }
            "精装房" -> {
                "2"
            }
            "老房重装" -> {
                "3"
            }
            else -> {
                ""
            }
        }
        viewBinding.houseStatus.text = getHouseStatus()
    }

}
