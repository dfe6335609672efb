/*
 * Backs a simplified house-information editor: it loads the user's decoration record through an
 * activity-scoped DecorationSimpleViewModel, shows it in text fields and picker rows, and sends it
 * back when saving. Blank fields are held as the NO_SELECT or NO_CONTENT sentinels while editing
 * and turned into empty strings only in saveDecorationData. initDecorationInfo fills those
 * sentinels and then clones the record, so dataHasChanged can compare the live record against a
 * baseline in the same form. The city, start-time and check-in rows open child dialogs whose
 * callbacks write straight into decorationInfo. A successful save returns the record to the
 * calling activity as the "decorationInfo" extra and finishes it.
 */
package com.lorroro.m.decorationTask

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.entity.DecorationInfo
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.account.api.isLoggedIn
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.base.utils.location.ui.SimpleAreaChooseFragment
import com.lorroro.lib.utils.KeyboardChangeListener
import com.lorroro.lib.utils.StringUtil
import com.lorroro.lib.widget.LastInputEditText
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.ui.account.ui.ChooseDateFragment
import com.lorroro.m.ui.viewModel.DecorationSimpleViewModel
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.ui.account.ui.ChooseCompanyServicePriceFragment.DecimalInputWatcher
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

class DecorationInfoSimplifyNewFragment : BaseLifeCycleSupportFragment(), ChooseDateFragment.OnChoosedDateListener {

    var titleView: TextView? = null
    var sendView: TextView? = null
    var etHouseName: LastInputEditText? = null
    var tvCity: TextView? = null
    var tvHouseBudget: LastInputEditText? = null
    var tvHouseBudgetHint: TextView? = null
    var tvArea: LastInputEditText? = null
    var tvStartTime: TextView? = null
    var tvEndTime: TextView? = null
    /**
     * Created in onViewCreated and unregistered in onDestroyView, so onDestroyView assumes
     * onViewCreated has already run.
     */
    private var keyboardChangeListener: KeyboardChangeListener? = null
    /**
     * The logged-in user's area code, or "" when logged out; it becomes the default area_code for
     * a record that has none.
     */
    private var currentUserArea: String? = null
    private var decorationInfo: DecorationInfo? = null//装修信息
    /**
     * Set only in initDecorationInfo, so dataHasChanged returns false until the first record
     * arrives from the view model.
     */
    private var originalDecorationInfo: DecorationInfo? = null//装修信息,编辑会改变decorationInfo的值,保留一份原始的数据做比对
    private var decorationViewModel: DecorationSimpleViewModel? = null
    /**
     * True means the open date picker is editing start_time; false means it is editing
     * checkin_time. onViewClicked sets it before showing the picker, and chooseDate reads it.
     */
    private var timeTag = false//开工时间和入住时间的标志

    private val houseTimeKeywords = arrayOf("年", "月")
    /**
     * Read once, when the fragment is constructed; the date pickers allow this year minus 5 to
     * this year plus 5.
     */
    private val currentYear = Calendar.getInstance().get(Calendar.YEAR)

    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        // Scoped to the activity, so the fragment shares its instance with anything else in the
        // same activity.
        decorationViewModel = ViewModelProvider(requireActivity()).get(DecorationSimpleViewModel::class.java)

        decorationViewModel!!.decorationInfoLiveData.observeSafely(viewLifecycleOwner){
            // A response with null data is ignored, which leaves any record already shown
            // unchanged.
            it.data?.let {
                decorationInfo = it
                initDecorationInfo()
            }
        }.onError { decorationViewModel!!.postError(it) }

        //房屋信息保存成功,带回结果并关闭页面
        decorationViewModel!!.houseInfoLiveData.observeSafely(viewLifecycleOwner) {
            // Put decorationInfo into the result after saveDecorationData has written the field
            // values into it, with sentinels turned into empty strings.
            val intent = Intent()
            intent.putExtra("decorationInfo", decorationInfo)
            requireActivity().setResult(RESULT_OK, intent)
            requireActivity().finish()
        }.onError { decorationViewModel!!.postError(it) }
    }

    /**
     * 将输入框内容trim后写回decorationInfo, 再与原始数据比对, 判断是否有修改
     */
    private fun dataHasChanged(): Boolean {
        // Local copies let the null checks smart-cast the mutable properties.
        val originalDecorationInfo = originalDecorationInfo
        val decorationInfo = decorationInfo
        if (originalDecorationInfo == null || decorationInfo == null) {
            return false
        }

        // A stored area of "0" or "0.0" counts as not filled in, like the sentinel, so an empty
        // field does not look like an edit.
        if ("no_content" == originalDecorationInfo.space || "0" == originalDecorationInfo.space || "0.0" == originalDecorationInfo.space) {
            originalDecorationInfo.space = "no_content"
        }

        if ("no_content" == originalDecorationInfo.budget || "0" == originalDecorationInfo.budget || "0.0" == originalDecorationInfo.budget) {
            originalDecorationInfo.budget = "no_content"
        }

        // This writes the trimmed field text into the live record, so a check that finds no change
        // still updates decorationInfo.
        decorationInfo.space = tvArea!!.text.toString().trim { it <= ' ' }
        decorationInfo.budget = tvHouseBudget!!.text.toString().trim { it <= ' ' }
        decorationInfo.house_name = etHouseName!!.text.toString().trim { it <= ' ' }
        // Space and budget match when both map to the same sentinel or when the original is the
        // field text plus ".0". For example, an original "120.0" matches a field showing "120"
        // after removeEndDot, and an original "0.0" matches an empty field.
        return !(originalDecorationInfo.decoration_status == decorationInfo.decoration_status
                && originalDecorationInfo.area_code == decorationInfo.area_code
                && originalDecorationInfo.house_type == decorationInfo.house_type
                && (toSentinel(originalDecorationInfo.space) == toSentinel(decorationInfo.space) || originalDecorationInfo.space == decorationInfo.space + ".0")
                && originalDecorationInfo.status == decorationInfo.status
                && originalDecorationInfo.people == decorationInfo.people
                && originalDecorationInfo.phone == decorationInfo.phone
                && (toSentinel(originalDecorationInfo.budget) == toSentinel(decorationInfo.budget) || originalDecorationInfo.budget == decorationInfo.budget + ".0")
                && originalDecorationInfo.start_time == decorationInfo.start_time
                && originalDecorationInfo.checkin_time == decorationInfo.checkin_time
                && originalDecorationInfo.remark == decorationInfo.remark
                && originalDecorationInfo.house_name == decorationInfo.house_name)
                || originalDecorationInfo.area_code != decorationInfo.area_code
    }

    private fun toSentinel(s: String?): String? {
        // Maps null, "", "0" and "0.0" to NO_CONTENT, so these count as equal in the comparisons
        // in dataHasChanged.
        return if (s.isNullOrEmpty() || "0" == s || "0.0" == s) NO_CONTENT else s
    }

    private fun filterData(s: String?): String {
        // Turns the editing sentinels back into "" before the values are sent in
        // saveDecorationData.
        return if (s == null || NO_CONTENT == s || NO_SELECT == s) {
            ""
        } else {
            s
        }
    }

    /**
     * The stored time is "year,month". With position true it returns the display text built from
     * R.string.decoration_info_time_detail. With position false it returns the picker's start
     * date: "Y,M" becomes "Y-M-1", and a blank value becomes today as yyyy-MM-dd.
     */
    private fun getDate(s: String, position: Boolean): String {
        var str = s
        if (TextUtils.equals(str, NO_SELECT) || TextUtils.equals(str, NO_CONTENT) || TextUtils.isEmpty(str)) {
            // With position true the sentinel itself is returned, and initTextStatus shows it as
            // the not-selected hint. An empty string also comes back as "".
            str = if (position) str else SimpleDateFormat("yyyy-MM-dd").format(Date())
            return str
        }
        str = StringUtil.removeWhitespace(str)
        return if (position) {
            val v = str.split(",").toTypedArray()
            // This expects a comma, as written by chooseDate; a value with no comma has no v[1].
            getString(R.string.decoration_info_time_detail, v[0], v[1])
        } else {
            str.replace(",", "-") + "-1"
        }
    }

    private fun initClick(view: View) {
        view.findViewById<View>(R.id.rl_city).setOnClickListener(this::onViewClicked)
        view.findViewById<View>(R.id.rl_house_area).setOnClickListener(this::onViewClicked)
        view.findViewById<View>(R.id.rl_start_time).setOnClickListener(this::onViewClicked)
        view.findViewById<View>(R.id.rl_end_time).setOnClickListener(this::onViewClicked)
        view.findViewById<View>(R.id.vh_iv_back).setOnClickListener(this::onViewClicked)
        view.findViewById<View>(R.id.vh_tv_right).setOnClickListener(this::onViewClicked)
        // Tapping the budget hint row opens a dialog explaining what the budget includes: hard and
        // soft furnishing purchases, labour and design fees.
        tvHouseBudgetHint?.setOnClickListener {
            val dialog = AlertDialog.Builder(requireContext(), R.style.HHZAlerDialogStyle)
                .setMessage("含硬装+软装商品采购, 人工费, 设计费等")
                .setPositiveButton("好的") { dialog, which ->
                    dialog.dismiss()
                }
                .create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    /**
     * It runs each time the view model delivers a record. It replaces blank fields with sentinels,
     * renders every row and then takes the baseline copy.
     */
    private fun initDecorationInfo() {
        if (decorationInfo == null) {
            decorationInfo = DecorationInfo()
        }
        val decorationInfo = decorationInfo
        if (TextUtils.isEmpty(decorationInfo!!.decoration_status)) {
            decorationInfo.decoration_status = NO_SELECT
        }
        if (TextUtils.isEmpty(decorationInfo.area_code)) {
            // When logged out, currentUserArea is "", so area_code stays empty and the city row
            // falls through to NO_SELECT.
            decorationInfo.area_code = currentUserArea
        }
        if (TextUtils.isEmpty(decorationInfo.space)) {
            decorationInfo.space = NO_CONTENT
        }
        if (TextUtils.isEmpty(decorationInfo.status)) {
            decorationInfo.status = NO_SELECT
        }
        if (TextUtils.isEmpty(decorationInfo.start_time)) {
            decorationInfo.start_time = NO_SELECT
        }
        if (TextUtils.isEmpty(decorationInfo.checkin_time)) {
            decorationInfo.checkin_time = NO_SELECT
        }

        val codeArr = decorationInfo.area_code
        if (codeArr != null && codeArr.isNotEmpty()) {
            // The names are looked up from the code and delivered in a callback, which sets the
            // city row text.
            HHZAreaKit.getProvinceAndCityNameByCode(codeArr, true, true) { provinceName, cityName ->
                initTextStatus(tvCity, "${provinceName} ${cityName}")
            }
        } else {
            initTextStatus(tvCity, NO_SELECT)
        }
        // The clone is taken after the sentinel defaults are filled in, so the baseline and the
        // live record use the same blank markers. The photo list is defaulted after this line, so
        // the clone can still hold a null photo list.
        originalDecorationInfo = decorationInfo.clone() as DecorationInfo

        var timeStr = decorationInfo.start_time
        initTextStatus(tvStartTime, getDate(timeStr, true))
        timeStr = decorationInfo.checkin_time
        initTextStatus(tvEndTime, getDate(timeStr, true))

        if (!TextUtils.equals(NO_CONTENT, decorationInfo.space)) {
            initTextStatus(tvArea, decorationInfo.space)
            // Normalises a loaded area such as "120.0" to "120" before display.
            removeEndDot(tvArea)
        }
        if (decorationInfo.photo == null) {
            decorationInfo.photo = ArrayList()
        }
        if (!TextUtils.isEmpty(decorationInfo.house_name)) {
            etHouseName!!.setText(decorationInfo.house_name)
        }
        if (!TextUtils.isEmpty(decorationInfo.budget)) {
            tvHouseBudget!!.setText(decorationInfo.budget)
        }
    }

    private fun initEditText() {
        // Budget and area accept decimal digits only: two after the point, up to 999.99 for the
        // budget and 9999.99 for the area.
        tvHouseBudget!!.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        tvHouseBudget!!.addTextChangedListener(DecimalInputWatcher(tvHouseBudget!!, 3, 2))
        tvArea!!.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        tvArea!!.addTextChangedListener(DecimalInputWatcher(tvArea!!, 4, 2))
    }

    private fun initTextStatus(textView: TextView?, content: String?) {
        val isSelect = TextUtils.equals(content, NO_CONTENT) || TextUtils.equals(content, NO_SELECT)
        // Selected state marks a row that holds a real value; the sentinels leave the row
        // unselected.
        textView!!.isSelected = !isSelect
        if (isSelect) {

            // NO_SELECT shows the "not selected" hint; NO_CONTENT, and any other blank marker,
            // shows the "not filled in" hint.
            val showText = if (TextUtils.equals(NO_SELECT, content)) {
                "未选择"
            } else {
                "未填写"
            }
            textView.text = showText
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.hint_color))
        } else {
            textView.text = content
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
        }
    }

    private fun initView(view: View) {
        titleView = view.findViewById(R.id.vh_tv_title)
        sendView = view.findViewById(R.id.vh_tv_right)

        etHouseName = view.findViewById(R.id.etHouseName)
        tvCity = view.findViewById(R.id.tv_city)
        tvHouseBudget = view.findViewById(R.id.tv_house_budget)
        tvHouseBudgetHint = view.findViewById(R.id.tvHouseBudget)
        tvArea = view.findViewById(R.id.tv_house_area)
        tvStartTime = view.findViewById(R.id.tv_start_time)
        tvEndTime = view.findViewById(R.id.tv_end_time)
    }

    /**
     * Reformats the number with two decimals in the US locale and strips a trailing ".00". For
     * example, "120" becomes "120.00" and then "120", and "85.5" becomes "85.50", which is kept.
     */
    private fun removeEndDot(editText: EditText?) {
        var text = editText!!.text
        if (TextUtils.isEmpty(text.toString())) {
            return
        }
        // toFloat throws on text that is not a number.
        val num = text.toString().toFloat()
        var s = DecimalFormat("##0.00", DecimalFormatSymbols(Locale.US)).format(num)
        if (s.endsWith(".0")) {
            s = s.replace(".0", "")
        } else if (s.endsWith(".00")) {
            s = s.replace(".00", "")
        }
        // Clearing and appending on the same Editable rewrites the field text in place.
        text.clear()
        text.append(s)
        editText.text = text
    }

    override fun chooseDate(date: String?) {
        // Only the first two "-" parts, year and month, are kept, stored as "year,month", the form
        // getDate parses back.
        val split = date!!.split("-").toTypedArray()
        val decorationInfo = decorationInfo
        if (decorationInfo != null) {
            if (timeTag) {
                decorationInfo.start_time = split[0] + "," + split[1]
                val temp = getString(R.string.decoration_info_time_detail, split[0], split[1])
                initTextStatus(tvStartTime, temp)
            } else {
                decorationInfo.checkin_time = split[0] + "," + split[1]
                val temp = getString(R.string.decoration_info_time_detail, split[0], split[1])
                initTextStatus(tvEndTime, temp)
            }
        }
    }

    /**
     * Asks to save only when dataHasChanged() reports an edit. Cancel finishes the activity right
     * away; after a save, the houseInfoLiveData observer finishes it.
     */
    fun onBackPressed() {
        // A changed record prompts "Save?". Saving leaves the activity open until the
        // houseInfoLiveData observer finishes it.
        if (dataHasChanged()) {
            val dialog = AlertDialog.Builder(requireContext(), R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage("是否保存?")
                .setPositiveButton(R.string.save) { dialog, _ ->
                    saveDecorationData(false)
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    requireActivity().finish()
                    dialog.dismiss()
                }
                .create()
            dialog.show()
        } else {
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the keyboard callback, which would otherwise call removeEndDot on views that have
        // been torn down.
        keyboardChangeListener!!.unregisterLayoutListener()
    }

    fun onViewClicked(view: View) {
        // The date pickers get the current value from getDate(…, false) and, as the fourth
        // argument, today minus one year in yyyy-MM-dd format.
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -1)
        val time = calendar.time
        var dialog: DialogFragment?
        val tag: String?
        when (view.id) {
            R.id.rl_city -> {
                // The chooser opens on the current code, or "" when there is no record. Its
                // callback stores only the city code as area_code and shows "province city".
                val code = decorationInfo?.area_code ?: ""
                dialog = SimpleAreaChooseFragment.newInstance(
                    true,
                    true,
                    code) { provinceCodeArr, cityCodeArr ->
                    val decorationInfo = decorationInfo
                    if (decorationInfo != null) {
                        decorationInfo.area_code = cityCodeArr.code
                        initTextStatus(tvCity, "${provinceCodeArr.name} ${cityCodeArr.name}")
                    }
                }
                dialog.show(childFragmentManager, SimpleAreaChooseFragment::class.java.simpleName)
            }

            R.id.rl_end_time -> {
                // The date rows do nothing before a record has been loaded.
                if (decorationInfo == null) {
                    return
                }
                // Set before the dialog is shown, so chooseDate writes the picked date to
                // checkin_time.
                timeTag = false
                val checkInTime = decorationInfo!!.checkin_time
                val date = getDate(checkInTime, false)
                dialog =
                    ChooseDateFragment.getInstance(date,
                        currentYear - 5,
                        currentYear + 5,
                        formatter.format(time),
                        null, true, false)
                tag = ChooseDateFragment::class.java.simpleName
                dialog.show(childFragmentManager, tag)
            }
            R.id.rl_start_time -> {
                if (decorationInfo == null) {
                    return
                }
                // Set to true here, so chooseDate writes the picked date to start_time.
                timeTag = true
                val startTime = decorationInfo!!.start_time
                val date = getDate(startTime, false);
                dialog =
                    ChooseDateFragment.getInstance(date,
                        currentYear - 5,
                        currentYear + 5,
                        formatter.format(time),
                        null, true, false)
                tag = ChooseDateFragment::class.java.simpleName
                dialog.show(childFragmentManager, tag)
            }

            R.id.vh_iv_back ->
                onBackPressed()

            // Sends the save; the houseInfoLiveData observer sets RESULT_OK and finishes.
            R.id.vh_tv_right -> {
                saveDecorationData(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be set before getDecoration below, since initDecorationInfo uses it as the default
        // area.
        currentUserArea = if (isLoggedIn()) {
            currentUserInfo().area_code
        } else {
            ""
        }

        keyboardChangeListener = KeyboardChangeListener(activity)
        keyboardChangeListener!!.setKeyBoardListener { isShow, keyboardHeight ->
            if (!isShow) {
                removeEndDot(tvArea)
            }
        }

        // Views are looked up first, because initClick uses tvHouseBudgetHint. The observers are
        // bound before the load request below, so the response is received.
        initView(view)
        initClick(view)
        bindViewModel()
        initEditText()

        titleView!!.text = "房屋信息"
        sendView!!.text = "保存"
        sendView!!.visibility = View.VISIBLE
        sendView!!.setTextColor(resources.getColor(R.color.main_blue_color))
        sendView!!.setBackgroundResource(R.drawable.bg_stroke_blue_corner_90)

        decorationViewModel!!.getDecoration(currentUserUid(), null)
    }

    /**
     * isPublishTask is sent to SetHouseInfo as "1" or "0". The record itself is changed here:
     * sentinels become "" and the field text replaces the stored values.
     */
    fun saveDecorationData(isPublishTask: Boolean) {
        // 保存装修信息
        if (decorationInfo == null) {
            return
        }

        decorationInfo?.apply {
            house_name = etHouseName!!.text.toString().trim { it <= ' ' }
            budget = tvHouseBudget!!.text.toString().trim { it <= ' ' }
            decoration_status = filterData(decoration_status)
            area_code = filterData(area_code)
            house_type = filterData(house_type)
            // Unlike the other text fields, the area text is sent without trimming.
            space = tvArea!!.text.toString()
            status = filterData(status)
            people = filterData(people)
            start_time = filterData(start_time)
            checkin_time = filterData(checkin_time)
            // Only photo IDs are sent; photo is assumed non-null, as initDecorationInfo sets it to
            // a list when it is missing.
            val photoIds = ArrayList<String>()
            for (item in photo) {
                photoIds.add(item.pic_id)
            }
            decorationViewModel!!.SetHouseInfo(
                decoration_status, area_code, house_type,
                space, status, people, budget, start_time, checkin_time, phone, remark, if (isPublishTask) "1" else "0", "", "", photoIds,
                house_name
            )
        }
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_decoration_info_simplify_new
    }

    companion object {
        /**
         * Marks an unchosen picker field; NO_CONTENT marks an empty typed field.
         */
        private const val NO_SELECT = "no_select"
        private const val NO_CONTENT = "no_content"

        @JvmStatic
        fun createFragment(): DecorationInfoSimplifyNewFragment {
            return DecorationInfoSimplifyNewFragment()
        }

        @JvmStatic
        fun newInstance(): DecorationInfoSimplifyNewFragment {
            return createFragment()
        }
    }
}
