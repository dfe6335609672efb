/*
 * Shows a form for recording one decoration expense, either creating a new bill or editing the
 * bill passed in through the fragment arguments. onCreate reads that bill and the keyboard flag.
 * onViewCreated wires the listeners, fills the form from the bill, subscribes to the view models
 * and requests the expense categories, which are drawn as tappable chips that set the shared
 * `bill` field. Save validates the inputs, copies them into taskBill through generateTag and
 * publishes it, and the publish result finishes the activity with RESULT_OK. onBackPressed
 * compares the form against taskBill, or against an empty form, to decide whether to ask before
 * discarding.
 */
package com.lorroro.m.decorationTask

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.entity.DecorationTaskBill
import com.entity.DecorationTaskType
import com.entity.MallGoodsInfo
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentKeepAccountsBinding
import com.lorroro.m.databinding.ItemDecorationBillTypeBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.publish.choiceTag.GenerateTagViewModel
import com.lorroro.m.ui.publish.video.LoadingDialog
import com.lorroro.m.ui.viewModel.BillViewModel
import com.lorroro.m.ui.viewModel.DecorationKeepAccountsViewModel
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.transition.TransUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.noober.background.drawable.DrawableCreator
import com.utils.hideView
import com.utils.showView

class DecorationKeepAccounts : BaseFragment<FragmentKeepAccountsBinding>() {

    /**
     * Request code handed to the related-goods picker opened from tvRelatedGood.
     */
    val requestCode = 3236
    /**
     * When true, initView focuses the amount field and opens the keyboard; onCreate overwrites it
     * from the "showInput" argument.
     */
    var showInput = true
    /**
     * Currently selected category. It is null until a chip is tapped or initView copies it from
     * taskBill, and it drives save validation, dataChanged and which fields generateTag copies.
     */
    var bill: DecorationTaskType? = null
    /**
     * Bill being edited; null for a new entry, in which case generateTag creates one just before
     * publishing.
     */
    var taskBill: DecorationTaskBill? = null


    lateinit var decorationKeepAccountsViewModel: DecorationKeepAccountsViewModel
    private lateinit var billViewModel: BillViewModel
    lateinit var generateTagViewModel: GenerateTagViewModel

    /**
     * Lazy because viewBinding exists only once the view is created; the same instance is removed
     * again in onDestroyView.
     */
    private val moneyTextWatcher: DecimalTextWatcher by lazy { DecimalTextWatcher(viewBinding.etMoney) }

    private val nameTextWatcher: LengthLimitTextWatcher by lazy {
        LengthLimitTextWatcher(viewBinding.tvGoodsName)
    }


    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        decorationKeepAccountsViewModel = ViewModelProvider(this).get(DecorationKeepAccountsViewModel::class.java)
        billViewModel = ViewModelProvider(this).get(BillViewModel::class.java)

        // Any publish result closes the screen with RESULT_OK; the loading dialog is dismissed
        // only when taskBill carries non-empty content.
        billViewModel.billResult.observe(viewLifecycleOwner, {
            if (taskBill != null && !TextUtils.isEmpty(taskBill?.content)) {
                LoadingDialog.dismissLoading()
            }
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        })

        // Each non-null category list is rendered as chips by initResponse.
        decorationKeepAccountsViewModel.taskTypesLiveData.observe(viewLifecycleOwner, {
            it?.run {
                initResponse(this)
            }
        })

        generateTagViewModel = ViewModelProvider(this).get(GenerateTagViewModel::class.java)
        // A tag result carrying data leads straight into generateTag, which publishes the bill;
        // results without data only dismiss the loading dialog.
        generateTagViewModel.tagResult.observeSafely(viewLifecycleOwner) {
            LoadingDialog.dismissLoading()
            if (it.data != null) {
                generateTag()
            }
        }.onError {
            generateTagViewModel.handleError(it, generateTagViewModel.generateTagError)
        }
        generateTagViewModel.generateTagError.observeSafely(viewLifecycleOwner) {
            LoadingDialog.dismissLoading()
        }
    }


    /**
     * Reports unsaved edits. For a new entry, any non-blank field or a chosen category counts. For
     * an edit, trimmed texts are compared with TextUtils.equals, which treats null as equal only
     * to null: a bill whose remarks are null with an empty remark field compares "" to null and
     * reports a change.
     */
    private fun dataChanged(): Boolean {
        if (taskBill == null) {
            if (viewBinding.etMoney.text.toString().trim().isNotEmpty() ||
                    viewBinding.tvGoodsName.text.toString().trim().isNotEmpty() ||
                    viewBinding.etRemark.text.toString().trim().isNotEmpty() ||
                    bill != null) {
                return true
            }
        } else {
            val money = viewBinding.etMoney.text.toString().trim()
            if (!TextUtils.equals(money, taskBill?.amount)) {
                return true
            }
            val goodsName = viewBinding.tvGoodsName.text.toString().trim()
            if (!TextUtils.equals(goodsName, taskBill?.title)) {
                return true
            }
            val description = viewBinding.etRemark.text.toString().trim()
            if (!TextUtils.equals(description, taskBill?.remarks)) {
                return true
            }

            // Compared with equals on DecorationTaskType, so a category object equal to the stored
            // one counts as unchanged.
            if (bill != taskBill?.bill_type) {
                return true
            }
        }

        return false
    }

    /**
     * Copies the form into taskBill and publishes it. For labour categories, brand, model,
     * wiki_id, buy_way and content are not touched, so an edited labour bill keeps whatever it
     * already held in those fields. The callback passed to publishBill re-enables the save button
     * that the click handler disabled.
     */
    private fun generateTag() {
        if (taskBill == null){
            taskBill = DecorationTaskBill()
        }
        taskBill?.run {
            amount = viewBinding.etMoney.text.toString().trim()
            title = viewBinding.tvGoodsName.text.toString().trim()
            bill_type = bill
            val isLabour = bill != null && bill!!.isLabor()
            if (!isLabour) {
                brand = viewBinding.tvBrandName.text.toString().trim()
                model = viewBinding.tvBrandType.text.toString().trim()
                // A visible card with a picked MallGoodsInfo tag supplies its id. A visible card
                // without a tag (shown by initView for an existing bill) keeps the current
                // wiki_id. A hidden card clears it.
                wiki_id = if (viewBinding.clWikiCard.visibility == View.VISIBLE) {
                    if (viewBinding.clWikiCard.getTag(R.id.tag_item) != null) {
                        (viewBinding.clWikiCard.getTag(R.id.tag_item) as MallGoodsInfo).id
                    } else {
                        wiki_id
                    }
                } else {
                    null
                }

                // rb_local maps to "1", and any other state, including no selection, maps to "2";
                // initView maps "1" back to rb_local and anything else to rb_online.
                buy_way = if (viewBinding.rgBuyWay.checkedRadioButtonId == R.id.rb_local) "1"
                else "2"

                content = viewBinding.tvShopName.text.toString().trim()
            }
            remarks = viewBinding.etRemark.text.toString().trim()
            billViewModel.publishBill(this) {
                viewBinding.btnSave.isEnabled = true
            }
        }
    }

    private fun initListener() {
        viewBinding.vhIvBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Added before initView fills the amount, so a prefilled amount also passes through the
        // decimal rules.
        viewBinding.etMoney.addTextChangedListener(moneyTextWatcher)

        viewBinding.tvGoodsName.addTextChangedListener(nameTextWatcher)

        // The store row is shown only while local purchase is checked.
        viewBinding.rgBuyWay.setOnCheckedChangeListener { _, checkedId ->
            viewBinding.clStore.visibility = if (checkedId == R.id.rb_local) View.VISIBLE else View.GONE
        }

        viewBinding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Text stays right-aligned while it fits on one line and switches to start
                // alignment once it wraps.
                viewBinding.etRemark.gravity = if (viewBinding.etRemark.lineCount > 1) (Gravity.START) else (Gravity.END)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        viewBinding.tvRelatedGood.setOnClickListener {
            KeyboardUtils.hideKeyboard(requireContext())
            // The keyboard is hidden first so it does not stay over the picker screen.
            RouteNavigator.openChoiceTagFull(
                    DecorationKeepAccounts::class.java.simpleName,
                    true,
                    14,
                    -1f,
                    -1f,
                    "",
                    1,
                    requireActivity(),
                    requestCode,
                    true,
                    false,
                    null
            )
        }

        // Clearing the tag and hiding the card makes generateTag send a null wiki_id.
        viewBinding.ivDeleteGood.setOnClickListener {
            viewBinding.clWikiCard.setTag(R.id.tag_item, null)
            viewBinding.clWikiCard.hideView()
            viewBinding.tvRelatedGood.text = "添加关联商品"
        }

        // Checks run in this order: amount, category, then for input_type 1 the goods name and
        // purchase way, otherwise only the fee name. Each failure shows a toast and stops.
        viewBinding.btnSave.setOnClickListener {
            if (TextUtils.isEmpty(viewBinding.etMoney.text.toString().trim())) {
                ToastUtil.showToastText(it.context, "请填写金额")
                return@setOnClickListener
            }
            if (this.bill == null) {
                ToastUtil.showToastText(it.context, "请选择花费类别")
                return@setOnClickListener
            }
            if (this.bill!!.input_type == 1) {
                if (TextUtils.isEmpty(viewBinding.tvGoodsName.text.toString().trim())) {
                    ToastUtil.showToastText(it.context, "请填写商品名称")
                    return@setOnClickListener
                }
                if (viewBinding.rgBuyWay.checkedRadioButtonId == View.NO_ID) {
                    ToastUtil.showToastText(it.context, "请选择购买途径")
                    return@setOnClickListener
                }
            } else {
                if (TextUtils.isEmpty(viewBinding.tvGoodsName.text.toString().trim())) {
                    ToastUtil.showToastText(it.context, "请填写费用名称")
                    return@setOnClickListener
                }
            }
            if (!it.isEnabled) return@setOnClickListener
            // Disabled until publishBill's callback re-enables it, so repeated taps cannot submit
            // twice.
            it.isEnabled = false

            generateTag()
        }
    }

    /**
     * Keeps the amount to decimalPlaces fractional digits, turns a lone "." into "0.", reverts
     * values whose integer part exceeds 999999999 and drops a digit typed after a leading zero.
     * lastText holds the last accepted text for reverting.
     */
    class DecimalTextWatcher(editText: EditText) : TextWatcher {
        var editText: EditText = editText

        var decimalPlaces = 2
        var lastText = ""

        fun withDecimalPlaces(decimalPlaces: Int) : DecimalTextWatcher {
            this.decimalPlaces = decimalPlaces
            return this
        }

        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val stringWatch = s.toString()
            if (stringWatch.contains(".")) {
                var watchText = s
                //因为内容是从0开始的，所以小数位数之后的长度应该小于小数位数
                if (s!!.length - 1 - s.toString().indexOf(".") > this.decimalPlaces) {
                    watchText = s.toString().subSequence(0, s.toString().indexOf(".") + this.decimalPlaces + 1)
                    val decimalFormat = watchText.makeDecimalSpan()
                    editText.setText(decimalFormat)
                    editText.setSelection(decimalFormat.length)
                }

                val index = watchText!!.indexOf(".")
                // Reformats only when the dot is neither first nor last and the text differs from
                // lastText. The listener is detached around setText so the replacement does not
                // re-enter this method.
                if (index > 0 && index != watchText.length - 1 && lastText != watchText.toString()) {
                    val decimalFormat = watchText.makeDecimalSpan()
                    lastText = watchText.toString()
                    this.editText.removeTextChangedListener(this)
                    this.editText.setText(decimalFormat)
                    this.editText.addTextChangedListener(this)
                    this.editText.setSelection(decimalFormat.length)
                }
            }
            val substring = s.toString().trim().substring(0)

            // Typing "." alone becomes "0." with the cursor after it, at position 2.
            if (substring == ".") {
                editText.setText("0$s")
                editText.setSelection(2)
            }

            if (s != null && s.isNotEmpty() && !TextUtils.equals(s, ".")) {
                // Example: "1000000000" gives 1000000000, which is above 999999999, so the field
                // is restored to lastText and the cursor moved to the end.
                if (s.toString().toDouble().toLong() > 999999999) {
                    editText.setText(lastText)
                    editText.setSelection(editText.text.length)
                }
            }

            // "05" becomes "0" with the cursor at 1, while "0.5" is left alone because its second
            // character is the dot.
            if (stringWatch.startsWith("0") && s?.toString()?.trim()?.length!! > 1) {
                if (stringWatch.substring(1, 2) != ".") {
                    editText.setText(s?.subSequence(0, 1))
                    editText.setSelection(1)
                    lastText = editText.text.toString()
                    return
                }
            }
            lastText = editText.text.toString()
        }
    }

    /**
     * Caps the text at 50 characters. The setText it issues fires onTextChanged again, but 50 is
     * not above 50, so the second pass does nothing.
     */
    class LengthLimitTextWatcher(editText: EditText): TextWatcher {
        private val editText: EditText = editText
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if ((s?.length ?: 0) > 50) {
                editText.setText(s.toString().subSequence(0, 50))
                editText.setSelection(editText.text.length)
            }
        }
    }


    /**
     * Only views tagged with a DecorationTaskType change the selection; untagged or otherwise
     * tagged views are ignored.
     */
    private var onTagClickListener = View.OnClickListener {
        val any = it.getTag(R.id.tag_item)
        if (any == null || any is DecorationTaskType) {
            any?.let { data ->
                initStatus(data)
            }
        }
    }

    /**
     * Appends one chip per category to linTags. Each chip gets weight 1 so the chips share the row
     * width equally and carries its category as a tag for onTagClickListener and initStatus.
     */
    private fun initResponse(list: List<DecorationTaskType>) {
        list.run {
            for (bill in this) {
                val itemView = ItemDecorationBillTypeBinding.inflate(layoutInflater, viewBinding.linTags, false).apply {
                    (root.layoutParams as LinearLayout.LayoutParams).run {
                        weight = 1f
                    }
                    tvType.text = bill.name
                    BaseHhzImageLoader.loadImage(this.ivIcon, bill.icon)

                    root.setTag(R.id.tag_item, bill)
                    root.setOnClickListener(onTagClickListener)
                }

                viewBinding.linTags.addView(itemView.root, itemView.root.layoutParams)
            }
            // initView may already have set bill from taskBill before any chips existed, so the
            // selection is applied again once they are added.
            this@DecorationKeepAccounts.bill?.let {
                initStatus(it)
            }
        }

    }


    /**
     * Records the new category and restyles every chip. Chips match by id through
     * TextUtils.equals, and the matching chip gets the selected text state and the first
     * background colour, while all others get the second.
     */
    private fun initStatus(newBill: DecorationTaskType) {
        bill = newBill

        val lastIndex = viewBinding.linTags.childCount - 1
        for (index in 0..lastIndex) {
            val itemView = viewBinding.linTags.getChildAt(index)
            val any = itemView.getTag(R.id.tag_item)
            if (any is DecorationTaskType) {
                val isSelected = TextUtils.equals(any.id, newBill.id)
                val bind = ItemDecorationBillTypeBinding.bind(itemView)
                    bind.tvType.isSelected = isSelected
                    val backgroundString = if (isSelected) "#FF36B3B5" else "#0D36B3B5"
                    bind.ivIcon.background = DrawableCreator.Builder()
                        .setCornersRadius(DisplayUtils.dipToPxSystem(24f))
                        .setSolidColor(Color.parseColor(backgroundString))
                        .build()

            }
            if (index == lastIndex) break
        }

        // input_type 1 uses the goods-name wording and shows linAll; any other value uses the
        // fee-name wording and hides it. Save validation uses the same split.
        if (newBill.input_type == 1) {
            viewBinding.tvGoodsName.hint = "请填写商品名称"
            viewBinding.tvGoodsHint.text = "商品名称"
            viewBinding.linAll.visibility = View.VISIBLE
        } else {
            viewBinding.tvGoodsName.hint = "请填写费用名称"
            viewBinding.tvGoodsHint.text = "费用名称"
            viewBinding.linAll.visibility = View.GONE
        }
    }

    private fun initView() {
        TransUtils.setStateBarHeight(context, viewBinding.transView)

        if (showInput) {
            viewBinding.etMoney.requestFocus()
            KeyboardUtils.showKeyboard(viewBinding.etMoney.context)
        }

        viewBinding.btnSave.isSelected = true

        // Prefills from the bill being edited; bill is taken from it so validation and dataChanged
        // start from the stored category.
        if (taskBill != null) {
            bill = taskBill!!.bill_type
            viewBinding.etMoney.setText(
                    taskBill!!.amount.makeDecimalSpan())
            viewBinding.tvGoodsName.setText(taskBill!!.title)
            viewBinding.etRemark.setText(taskBill!!.remarks)
            // Posted because lineCount is only reliable after the remark text has been laid out.
            viewBinding.etRemark.post {
                viewBinding.etRemark.gravity = if (viewBinding.etRemark.lineCount > 1) (Gravity.START) else (Gravity.END)
            }
            // Brand, model, purchase way, store and related goods are restored only for input_type
            // 1 categories.
            if (bill != null && bill?.input_type == 1) {

                viewBinding.tvBrandName.setText(taskBill!!.brand)
                viewBinding.tvBrandType.setText(taskBill!!.model)
                //购买途径
                viewBinding.rgBuyWay.check(
                        if (taskBill!!.buy_way == "1") R.id.rb_local
                        else R.id.rb_online)
                viewBinding.clStore.visibility = if (viewBinding.rbLocal.isChecked) View.VISIBLE else View.GONE
                if (viewBinding.rbLocal.isChecked) {
                    viewBinding.tvShopName.setText(taskBill!!.content)
                }

                // The card is shown without a MallGoodsInfo tag, so generateTag keeps the bill's
                // existing wiki_id unless a new goods item is picked.
                if (taskBill!!.wiki_title != null && taskBill!!.wiki_title!!.isNotEmpty()) {
                    viewBinding.tvRelatedGood.text = ""
                    viewBinding.clWikiCard.showView()
                    viewBinding.tvGoodName.text = taskBill!!.wiki_title
                    BaseHhzImageLoader.loadImage(viewBinding.ivGood, taskBill!!.cover_img)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            taskBill = it.getParcelable("obj_params")
            showInput = it.getBoolean("showInput")
        }
    }

    /**
     * Only a RESULT_OK with a "photo_wiki" MallGoodsInfo changes anything. The item is stored as
     * the card's tag, where generateTag reads its id.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val bu: Bundle? = data?.extras
            val item: MallGoodsInfo? = bu?.getParcelable("photo_wiki")
            item?.run {
                viewBinding.clWikiCard.setTag(R.id.tag_item, this)
                viewBinding.clWikiCard.visibility = View.VISIBLE

                BaseHhzImageLoader.loadImage(viewBinding.ivGood, this.cover_img)
                viewBinding.tvGoodName.text = this.title

                viewBinding.tvRelatedGood.text = ""
            }
        }
    }

    /**
     * Listeners come first so the prefilled amount runs through its watcher. initView then sets
     * bill before the chips exist, and the observers are registered before loadTaskTypes asks for
     * the categories.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListener()

        initView()

        bindViewModel()

        decorationKeepAccountsViewModel.loadTaskTypes()
    }

    /**
     * The lazily created watchers are detached before the binding goes away with the view.
     */
    override fun onDestroyView() {
        viewBinding.etMoney.removeTextChangedListener(moneyTextWatcher)
        viewBinding.tvGoodsName.removeTextChangedListener(nameTextWatcher)
        super.onDestroyView()
    }

    /**
     * Returns true when nothing changed so the caller can continue with the normal back action.
     * Otherwise it shows a confirmation and returns false, and only the dialog's positive button
     * finishes the activity.
     */
    fun onBackPressed(): Boolean {
        KeyboardUtils.hideKeyboard(context)

        if (dataChanged()) {
            val alertDialog = AlertDialog.Builder(requireActivity(), R.style.HHZAlerDialogStyle)
                    .setTitle(getString(R.string.prompt))
                    .setMessage("退出后不会保存修改内容，确定退出？")
                    .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton(R.string.ssl_exit) { dialog, _ ->
                        dialog.dismiss()
                        activity?.finish()
                    }.create()
            alertDialog.show()
            return false
        }
        return true
    }

    companion object {
        /**
         * Pass null for a new entry. showInput controls whether the amount field gets focus and
         * the keyboard on open.
         */
        fun newInstance(bill: DecorationTaskBill?, showInput: Boolean): DecorationKeepAccounts {
            val decorationKeepAccounts = DecorationKeepAccounts()
            val bundle = Bundle()
            bundle.putParcelable("obj_params", bill)
            bundle.putBoolean("showInput", showInput)
            decorationKeepAccounts.arguments = bundle
            return decorationKeepAccounts
        }
    }
}
