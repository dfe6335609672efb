/*
 * Collects a designer's fee ranges for four house types, a minimum billable area and one of two
 * area-basis checkboxes, prefilled from a DesignerServiceInfo passed in the arguments.
 * onViewCreated calls initView, which reads the arguments, wires up the checkboxes and
 * zero-trimming watchers and fills the fields from the designer_price JSON. It then calls
 * setEvent, whose tvNext handler validates the form and packs everything into one bracketed string
 * of DesignerPrice entries. In the init flow that string goes onto the service info and
 * ChooseServiceScopeFragment is pushed; otherwise it is posted inside an HZUserInfo to the
 * activity-scoped SettingCenterViewModel.
 */
package com.lorroro.m.ui.account.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.entity.DesignerPrice
import com.entity.DesignerServiceInfo
import com.entity.HZUserInfo
import com.google.gson.reflect.TypeToken
import com.growingio.android.sdk.autoburry.VdsAgent
import com.hjq.gson.factory.GsonFactory
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentSetDesinerPriceBinding
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel

class SetServicePriceFragment : BaseFragment<FragmentSetDesinerPriceBinding>() {

    companion object {

        /**
         * Bundle keys written by newInstance; of these, initView reads only PARAM_INIT and
         * PARAM_DESIGNER_INFO.
         */
        const val PARAM_INIT = "param_init"
        const val PARAM_ACCEPT_DISCUSS = "param_accept_discuss"
        const val PARAM_DESIGNER_INFO = "designer_info"
        const val FROM_FIRST_LOGIN = "from_first_login"


        /**
         * A null designerInfo is simply left out of the bundle, so initView's getParcelable
         * returns null and every prefill block is skipped.
         */
        fun newInstance(isInit: Boolean, accept_discuss: Boolean,
                        fromFirstLogin: Boolean,
                        designerInfo:
                        DesignerServiceInfo?): SetServicePriceFragment {
            val fragment = SetServicePriceFragment()
            val bundle = Bundle()
            bundle.putBoolean(PARAM_INIT, isInit)
            bundle.putBoolean(PARAM_ACCEPT_DISCUSS, accept_discuss)
            bundle.putBoolean(FROM_FIRST_LOGIN, fromFirstLogin)
            if (designerInfo != null) {
                bundle.putParcelable(PARAM_DESIGNER_INFO, designerInfo)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Shared with the host activity, so the HZUserInfo posted in setEvent reaches observers of
     * savedUserInfo outside this fragment.
     */
    private val settingViewModel by activityViewModels<SettingCenterViewModel>()

    /**
     * Read from the arguments in initView; it picks the button label and style and whether tvNext
     * navigates onward or posts to the view model.
     */
    private var isInit = false
    /**
     * May stay null; the init branch of setEvent creates an empty instance before writing
     * designer_price into it.
     */
    private var designerServiceInfo: DesignerServiceInfo? = null


    /**
     * The subclass keeps the full generic type ArrayList<DesignerPrice> so Gson knows the element
     * type when parsing designer_price.
     */
    private class DesignerPriceListType : TypeToken<ArrayList<DesignerPrice>>()


    // Strips a leading zero from the entered number
    class ZeroTrimWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        /**
         * Removes only the first character per call, but the replace edits the Editable and fires
         * this callback again, so "007" becomes "07" and then "7". A lone "0" ends up empty.
         */
        override fun afterTextChanged(editable: Editable?) {
            val s = editable.toString()
            // The null check is there for the smart cast; a null editable gives the text "null",
            // which does not start with "0".
            if (s.isNotEmpty() && s.startsWith("0") && editable != null) {
                editable.replace(0, 1, "")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {

        val binding = viewBinding
        // Falls back to false when there are no arguments, which selects the confirm-style button
        // and the view-model path.
        isInit = arguments?.getBoolean(PARAM_INIT, false) ?: false
        designerServiceInfo = arguments?.getParcelable<DesignerServiceInfo>(PARAM_DESIGNER_INFO)

        // This and the next listener make the two checkboxes act as a radio pair. Checking one
        // unchecks the other, but unchecking leaves both off, which the tvNext handler rejects.
        binding.cbPriceStr.setOnCheckedChangeListener { buttonView, isChecked ->
            VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked)
            if (isChecked && binding.cbPriceInside.isChecked) {
                binding.cbPriceInside.isChecked = false
            }
            return@setOnCheckedChangeListener

        }

        binding.cbPriceInside.setOnCheckedChangeListener { buttonView, isChecked ->
            VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked)

            if (isChecked && binding.cbPriceStr.isChecked) {
                binding.cbPriceStr.isChecked = false
            }
            return@setOnCheckedChangeListener
        }
        // default_space_type "1" selects cbPriceInside, and any other non-null value selects
        // cbPriceStr.
        designerServiceInfo?.let {
            if (it.default_space_type != null) {
                if (it.default_space_type == "1") {
                    binding.cbPriceInside.isChecked = true
                } else {
                    binding.cbPriceStr.isChecked = true
                }
            }

        }
        designerServiceInfo?.let {
            // This value can be overwritten further down by a house_type 5 entry from
            // designer_price.
            if (!it.minimum_count_space.isNullOrEmpty() && it.minimum_count_space!!.isNotEmpty()) {
                binding.etMinSize.setText(it.minimum_count_space)
            }
        }

        // The watchers are attached before the price fields are filled, so prefilled prices are
        // trimmed too. etMinSize gets no watcher.
        binding.etNormalMin.addTextChangedListener(ZeroTrimWatcher())
        binding.etNormalMax.addTextChangedListener(ZeroTrimWatcher())

        binding.etCompoundMin.addTextChangedListener(ZeroTrimWatcher())
        binding.etCompoundMax.addTextChangedListener(ZeroTrimWatcher())

        binding.etVillaMin.addTextChangedListener(ZeroTrimWatcher())
        binding.etVillaMax.addTextChangedListener(ZeroTrimWatcher())

        binding.etSelfBuiltMin.addTextChangedListener(ZeroTrimWatcher())
        binding.etSelfBuiltMax.addTextChangedListener(ZeroTrimWatcher())

        // Runs after the default_space_type block, so its checkbox choices win. Because the
        // listeners clear the other box, the last box checked is the one left on.
        designerServiceInfo?.let {
            if (it.designer_price.isNullOrEmpty()) {
                return@let
            } else {
                val designerPriceList = GsonFactory.getSingletonGson()
                        .fromJson<ArrayList<DesignerPrice>>(it.designer_price, DesignerPriceListType().type)
                // "1" is tested first, so an inside_space containing both "1" and "2" selects
                // cbPriceInside.
                if (it.inside_space?.contains("1") == true) {
                    binding.cbPriceInside.isChecked = true
                } else if (it.inside_space?.contains("2") == true) {
                    binding.cbPriceStr.isChecked = true
                }
                designerPriceList?.let {
                    designerPriceList.forEach { designerPrice ->
                        designerPrice?.let { designer ->
                            when (designer.house_type) {
                                1 -> {
                                    binding.etNormalMin.setText("${designer.min_price}")
                                    binding.etNormalMax.setText("${designer.max_price}")
                                }
                                2 -> {
                                    binding.etCompoundMin.setText("${designer.min_price}")
                                    binding.etCompoundMax.setText("${designer.max_price}")
                                }
                                3 -> {
                                    binding.etVillaMin.setText("${designer.min_price}")
                                    binding.etVillaMax.setText("${designer.max_price}")
                                }

                                4 -> {
                                    binding.etSelfBuiltMin.setText("${designer.min_price}")
                                    binding.etSelfBuiltMax.setText("${designer.max_price}")
                                }

                                5 -> {
                                    binding.etMinSize.setText("${designer.min_price}")
                                }

                                // An entry with space_type 2, for example, checks cbPriceStr, and
                                // the listener then unchecks any cbPriceInside set earlier from
                                // inside_space.
                                6 -> {
                                    if (designer.space_type == 1) {
                                        binding.cbPriceInside.isChecked = true
                                    }
                                    if (designer.space_type == 2) {
                                        binding.cbPriceStr.isChecked = true
                                    }
                                }
                            }
                        }
                    }
                }

            }

        }

        // Outside the init flow the button shows the confirm label with a 12dp end margin. In the
        // init flow it shows the next-step label with the selector background and white text.
        if (!isInit) {
            binding.tvNext.text = "确定"
            val layoutParams = binding.tvNext.layoutParams as RelativeLayout.LayoutParams
            layoutParams.marginEnd = DisplayUtils.dipToPxSystem(12f)
        } else {
            binding.tvNext.text = "下一步"
            binding.tvNext.setBackgroundResource(R.drawable.selector_designer_choose_service)
            binding.tvNext.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
    }




    /**
     * Both fields empty passes, because the extra house types are optional. Exactly one empty
     * fails. Both filled requires min <= max, so 80/80 passes and 100/80 fails. Every failure
     * shows the same toast.
     */
    private fun checkNumber(minEdit: EditText, maxEdit: EditText): Boolean {
        val minStr = minEdit.text.toString()
        val maxStr = maxEdit.text.toString()
        var isPass =  true
        if (minStr.isNullOrEmpty() && maxStr.isNullOrEmpty()) {
            isPass =  true
        } else if (minStr.isNullOrEmpty() && maxStr.isNotEmpty()) {
            ToastUtil.showToastText(requireActivity(), "上限数字应等于大于下限哦")
            isPass =  false
        } else if (minStr.isNotEmpty() && maxStr.isNullOrEmpty()) {
            ToastUtil.showToastText(requireActivity(), "上限数字应等于大于下限哦")
            isPass =  false
        } else if (minStr.toInt() > maxStr.toInt()) {
            ToastUtil.showToastText(requireActivity(), "上限数字应等于大于下限哦")
            isPass =  false
        }
        return isPass
    }

    @SuppressLint("SetTextI18n")
    private fun setEvent() {

        // Hides the keyboard first so it does not stay open over the screen being returned to.
        viewBinding.ivBack.setOnClickListener { view ->
            VdsAgent.lambdaOnClick(view)
            KeyboardUtils.hideKeyboard(activity)
            activity?.onBackPressed()
        }


        // The checks run in order: the normal range is required, then an area basis, then a
        // minimum area, then every range must pass checkNumber. The first failure shows its toast
        // and stops the handler.
        viewBinding.tvNext.setOnClickListener { view ->
            VdsAgent.lambdaOnClick(view)
            val normalMinIsEmpty = viewBinding.etNormalMin.text.toString().isNullOrEmpty()
            val normalMaxIsEmpty = viewBinding.etNormalMax.text.toString().isNullOrEmpty()

            if (normalMinIsEmpty || normalMaxIsEmpty) {
                ToastUtil.showToastText(activity, "请完善平层设计费")
                return@setOnClickListener
            }

            if (!viewBinding.cbPriceStr.isChecked && !viewBinding.cbPriceInside.isChecked) {
                ToastUtil.showToastText(activity, "请选择面积计算方式")
                return@setOnClickListener
            }

            if (viewBinding.etMinSize.text.toString().isEmpty()) {
                ToastUtil.showToastText(activity, "请填写最低面积")
                return@setOnClickListener
            }

            // The || chain stops at the first failing pair, so only one toast is shown.
            if (!checkNumber(viewBinding.etNormalMin, viewBinding.etNormalMax) ||
                    !checkNumber(viewBinding.etCompoundMin, viewBinding.etCompoundMax) ||
                    !checkNumber(viewBinding.etVillaMin, viewBinding.etVillaMax) ||
                    !checkNumber(viewBinding.etSelfBuiltMin, viewBinding.etSelfBuiltMax)) {
                return@setOnClickListener
            }
            val normalMin = viewBinding.etNormalMin.text.toString()
            val normalMax = viewBinding.etNormalMax.text.toString()
            val compoundMin = viewBinding.etCompoundMin.text.toString()
            val compoundMax = viewBinding.etCompoundMax.text.toString()
            val villaMin = viewBinding.etVillaMin.text.toString()
            val villaMax = viewBinding.etVillaMax.text.toString()
            val selfBuildMin = viewBinding.etSelfBuiltMin.text.toString()
            val selfBuildMax = viewBinding.etSelfBuiltMax.text.toString()
            val minimumCountSpace = viewBinding.etMinSize.text.toString()

            // The checkbox exclusivity means at most one of these assignments applies, and the
            // earlier validation ensures one does.
            var insideSpace = ""//内空/建面
            if (viewBinding.cbPriceStr.isChecked) {
                insideSpace = "2"
            }
            if (viewBinding.cbPriceInside.isChecked) {
                insideSpace = "1"
            }


            // LinkedHashSet keeps insertion order, so the entries come out by type from 1 to 6.
            val designerPriceSet = LinkedHashSet<DesignerPrice>()

            // The normal range is always present after validation. Because checkNumber allowed
            // only both-or-neither, the other house types are added only when the designer filled
            // them.
            if (normalMin.isNotEmpty() && normalMax.isNotEmpty()) {
                val designerPrice = DesignerPrice(1, normalMin.toInt(), normalMax.toInt())
                designerPriceSet.add(designerPrice)
            }
            if (compoundMin.isNotEmpty() && compoundMax.isNotEmpty()) {
                val designerPrice = DesignerPrice(2, compoundMin.toInt(), compoundMax.toInt())
                designerPriceSet.add(designerPrice)
            }
            if (villaMin.isNotEmpty() && villaMax.isNotEmpty()) {
                val designerPrice = DesignerPrice(3, villaMin.toInt(), villaMax.toInt())
                designerPriceSet.add(designerPrice)
            }
            if (selfBuildMin.isNotEmpty() && selfBuildMax.isNotEmpty()) {
                val designerPrice = DesignerPrice(4, selfBuildMin.toInt(), selfBuildMax.toInt())
                designerPriceSet.add(designerPrice)
            }
            if (minimumCountSpace.isNotEmpty()) {
                // Type 5 carries the minimum area as its min_price, the field initView reads back
                // into etMinSize.
                val designerPrice = DesignerPrice(5, minimumCountSpace.toInt(), 0, 0)
                designerPriceSet.add(designerPrice)
            }

            if (insideSpace.isNotEmpty()) {
                // Type 6 carries the area-basis code ("1" or "2") as both the second and fourth
                // argument; initView reads it back through space_type.
                val designerPrice = DesignerPrice(6, insideSpace.toInt(), 0, insideSpace.toInt())
                designerPriceSet.add(designerPrice)
            }


            // Joins each entry's toString() with commas and no trailing comma, so three entries
            // give "[a,b,c]". The set is never empty because the normal range is always added.
            val designerPriceJsonString = StringBuffer().run {
                append("[")
                designerPriceSet.forEachIndexed { index, designerPrice ->
                    val end = if (index != designerPriceSet.size - 1) "," else ""
                    append(designerPrice.toString() + end)
                }
                append("]")
            }.toString()
            // The whole form travels inside designer_price, including the minimum area and area
            // basis as types 5 and 6. The next fragment is added over fl_content rather than
            // replacing it, and the back stack entry lets back return to this form.
            if (isInit) {
                if (designerServiceInfo == null) {
                    designerServiceInfo = DesignerServiceInfo()
                }
                designerServiceInfo?.designer_price = designerPriceJsonString
                activity?.supportFragmentManager?.beginTransaction()?.setCustomAnimations(R.anim.slide_in_right,
                        R.anim.slide_out_right,
                        R.anim.slide_in_right,
                        R.anim.slide_out_right)
                        ?.apply {
                            val scopeFragment = ChooseServiceScopeFragment.newInstance(true, designerServiceInfo)
                            val tag = ChooseServiceScopeFragment::class.java.simpleName
                            val added = add(R.id.fl_content, scopeFragment, tag)
                            VdsAgent.onFragmentTransactionAdd(this, R.id.fl_content, scopeFragment, tag, added)
                            addToBackStack(null)
                        }?.commit()
            } else {
                // Starts from a new HZUserInfo with only designer_price set. postValue hands it to
                // observers on the main thread after this handler returns.
                val userInfo = HZUserInfo()
                userInfo.designer_price = designerPriceJsonString
                settingViewModel.savedUserInfo.postValue(userInfo)
            }
        }
    }






    /**
     * initView must run before setEvent, because it sets isInit and designerServiceInfo, which the
     * tvNext handler reads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setEvent()

    }
}
