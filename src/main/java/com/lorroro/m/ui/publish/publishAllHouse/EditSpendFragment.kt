/*
 * Lets the user enter renovation costs in eight categories, keeps a running total in tvAllPrice,
 * and on save posts the figures through HHZEventBus before popping itself off the back stack.
 * Existing figures arrive as an ArticleHouseEntity in the arguments. initParams fills the fields
 * and records the saved total in houseStuff, which onBack compares with the current total to
 * decide whether to ask before leaving. Integer keys tie each field to its category label in
 * getMinDesc, and key 100 carries the total.
 */
package com.lorroro.m.ui.publish.publishAllHouse

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import com.entity.ArticleHouseEntity
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.NumberFormatUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentEditSpendBinding
import java.math.BigDecimal

/**
 * 家装：装修花费填写
 */
class EditSpendFragment : BaseFragment<FragmentEditSpendBinding>() {

    var houseInfo: ArticleHouseEntity? = null
    /**
     * Saved total from the entry with type 100, trimmed of trailing zeros, and empty when none was
     * passed in. onBack compares it with the current total string.
     */
    var houseStuff = ""// 用来判断是否修改过


    /**
     * Shared by all eight fields, so any edit recomputes the whole sum. A whole total such as 12.0
     * shows as 12万元; otherwise the decimal is kept, as in 12.5 万元.
     */
    private val PriceWatcher = object : TextWatcher {
        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable) {
            val priceDouble = sumInputs()

            if (priceDouble.toString().endsWith(".0")) {
                viewBinding.tvAllPrice?.text = priceDouble.toString().replace(".0", "") + "万元"
            } else {
                viewBinding.tvAllPrice?.text = "$priceDouble 万元"
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

    }


    /**
     * Keys are the category types also used by the incoming stuffs and by getMinDesc; type 1 has a
     * label but no field here. A null value is left out of the sum.
     */
    private fun getInputMaps(): Map<Int, Double?> {
        return mapOf(
            0 to viewBinding.designFee.getInputTextToDouble(),
            8 to viewBinding.hardFee.getInputTextToDouble(),
            2 to viewBinding.mainWoodFee.getInputTextToDouble(),
            3 to viewBinding.cabinetFee.getInputTextToDouble(),
            4 to viewBinding.deviceFee.getInputTextToDouble(),
            5 to viewBinding.appliancesFee.getInputTextToDouble(),
            6 to viewBinding.furnitureFee.getInputTextToDouble(),
            7 to viewBinding.otherFee.getInputTextToDouble()
        )
    }

    /**
     * Adds through BigDecimal values built from each Double's string form, so 0.1 and 0.2 give 0.3
     * rather than 0.30000000000000004. An empty map or all-null values give 0.0.
     */
    private fun sumInputs(): Double =
        getInputMaps().values.filterNotNull()
            .fold(BigDecimal.ZERO) { acc, v -> acc.add(BigDecimal(v.toString())) }.toDouble()


    /**
     * Same keys as getInputMaps, but read through getResult, whose -1.0 the save handler treats as
     * a field left unfilled.
     */
    private fun getInputMapsNew(): Map<Int, Double?> {
       return mapOf(
            0 to viewBinding.designFee.getResult(),
            8 to viewBinding.hardFee.getResult(),
            2 to viewBinding.mainWoodFee.getResult(),
            3 to viewBinding.cabinetFee.getResult(),
            4 to viewBinding.deviceFee.getResult(),
            5 to viewBinding.appliancesFee.getResult(),
            6 to viewBinding.furnitureFee.getResult(),
            7 to viewBinding.otherFee.getResult()
        )
    }

    private fun getMinDesc(type: Int): String {
        return when (type) {
            0 -> "设计"
            1 -> "硬装"
            2 -> "主材"
            3 -> "定制/木作"
            4 -> "设备"
            5 -> "家电"
            6 -> "家具软装"
            7 -> "其他"
            8 -> "基础施工"
            else -> "明细"
        }
    }

    private fun initListener() {
        viewBinding.save.setOnClickListener {
            val inputMap = getInputMapsNew()
            for (entity in inputMap) {
                // Stops at the first unfilled field in map order, design first, and names its
                // category in the toast. The value is asserted non-null here.
                if ((entity.value!!.toString()) == (-1.0).toString()) {
                    ToastUtil.showToastText(
                        requireActivity(),
                        "请填写【${getMinDesc(entity.key)}】花费"
                    )
                    return@setOnClickListener
                }
            }
            val priceDouble = sumInputs()
            // A zero total, including the case where every field is empty, blocks the save.
            if (priceDouble == 0.0) {
                ToastUtil.showToastText(requireActivity(), "总花费不能为0哦")
            } else {
                // Key 100 adds the total, and null entries are dropped before posting so that the
                // map sent holds only Double values.
                val tmpMap = inputMap.toMutableMap()
                // 100 为总花费
                tmpMap[100] = priceDouble
                // Receivers of the article_save_spend_item key get the per-type map plus the
                // total.
                HHZEventBus.observeKeyWith("article_save_spend_item")
                    .post(  tmpMap.filter { it.value != null }.mapValues { it.value!! })
                KeyboardUtils.hideKeyboard(requireActivity())
                requireActivity().supportFragmentManager.popBackStackImmediate()
            }
        }
        viewBinding.ivBack.setOnClickListener {
            onBack()
        }
        // Watchers are attached after initParams has filled the fields, so prefilling never passes
        // through PriceWatcher, and initParams draws the first total itself.
        viewBinding.designFee.setTextWatcher(PriceWatcher)
        viewBinding.hardFee.setTextWatcher(PriceWatcher)
        viewBinding.appliancesFee.setTextWatcher(PriceWatcher)
        viewBinding.mainWoodFee.setTextWatcher(PriceWatcher)
        viewBinding.cabinetFee.setTextWatcher(PriceWatcher)
        viewBinding.furnitureFee.setTextWatcher(PriceWatcher)
        viewBinding.deviceFee.setTextWatcher(PriceWatcher)
        viewBinding.otherFee.setTextWatcher(PriceWatcher)

    }

    private fun initParams() {
        val arguments = arguments
        // Null when newInstance got null; in that case every field and houseStuff stay empty.
        houseInfo = arguments?.getParcelable(PARAMS_HOUSE_INFO)
        if (houseInfo != null) {
            val list =
                houseInfo!!.stuffs.filter { it.stuff.length > 0 }
            for (data in list) {
                // A value that fails to parse or format becomes an empty string and is written to
                // its field that way.
                val stuff = try {
                    NumberFormatUtils.formatPrice(NumberFormatUtils.formatWanDecimal(data.stuff.toDouble()))
                } catch (e: Exception) {
                    ""
                }
                when (data.type) {
                    0 -> {
                        viewBinding.designFee.setInputValueToNumber(stuff)
                    }
                    8 -> {
                        viewBinding.hardFee.setInputValueToNumber(stuff)
                    }
                    2 -> {
                        viewBinding.mainWoodFee.setInputValueToNumber(stuff)
                    }
                    3 -> {
                        viewBinding.cabinetFee.setInputValueToNumber(stuff)
                    }
                    4 -> {
                        viewBinding.deviceFee.setInputValueToNumber(stuff)
                    }
                    5 -> {
                        viewBinding.appliancesFee.setInputValueToNumber(stuff)
                    }
                    6 -> {

                        viewBinding.furnitureFee.setInputValueToNumber(stuff)
                    }
                    7 -> {
                        viewBinding.otherFee.setInputValueToNumber(stuff)
                    }
                    // Type 100 is the stored total. It is kept only as the baseline for onBack and
                    // is not shown in a field.
                    100 -> {
                        houseStuff = NumberFormatUtils.trimTrailingZeros(stuff)
                    }
                }
            }
            // Same formatting as PriceWatcher. A failure here leaves the total text as it was.
            try {
                val priceDouble = sumInputs()
                if (priceDouble.toString().endsWith(".0")) {
                    viewBinding.tvAllPrice?.text = priceDouble.toString().replace(".0","")+"万元"
                } else {
                    viewBinding.tvAllPrice?.text = "$priceDouble 万元"
                }
            } catch (e: Exception) {
                //ignore
            }
        }
    }

    private fun initView() {
        // Colors the first character of the existing tvAll label red.
        val span = SpannableStringBuilder(viewBinding.tvAll.text).apply {
            setSpan(ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        viewBinding.tvAll.text = span
    }
    /**
     * Formats the current total the same way as the display, so 12.0 becomes "12" and 0.0 becomes
     * "0", then compares it with houseStuff. With no saved total and a zero sum it leaves at once.
     * Otherwise any difference opens a confirm dialog, whose negative button 确定 leaves and whose
     * positive button 再想想 stays.
     */
    private fun onBack(){
        val priceDouble = sumInputs()
        var house = priceDouble.toString()
        if (priceDouble.toString().endsWith(".0")) {
            house = house.replace(".0","")
        }
        if ("" != houseStuff || house != "0") {
            if (house != houseStuff) {
                AlertDialog.Builder(requireActivity(), R.style.HHZAlerDialogStyle)
                    .setMessage("记录未保存，确定退出吗？")
                    .setNegativeButton("确定") { dialog, which ->
                        requireActivity().supportFragmentManager.popBackStackImmediate()
                    }
                    .setPositiveButton("再想想") { dialog, which ->
                        dialog.dismiss()
                    }.show()
            } else {
                requireActivity().supportFragmentManager.popBackStackImmediate()
            }
        }else{
            requireActivity().supportFragmentManager.popBackStackImmediate()
        }
    }
    /**
     * Public route into the same unsaved-changes check as the back icon.
     */
    fun onBackPressed() {
        onBack()
    }

    companion object {
        const val PARAMS_HOUSE_INFO = "params_house_info"

        @JvmStatic
        fun newInstance(houseInfo: ArticleHouseEntity?): EditSpendFragment {
            return EditSpendFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PARAMS_HOUSE_INFO, houseInfo)
                }
            }
        }

    }

    override fun onStop() {
        super.onStop()
        // Hides the soft keyboard whenever the fragment stops, whichever way the user left.
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initParams()
        initView()
        initListener()
    }
}
