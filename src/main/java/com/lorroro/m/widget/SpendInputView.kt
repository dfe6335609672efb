/*
 * A ConstraintLayout compound view that inflates a row with a title, an optional description, a
 * numeric EditText guarded by a DecimalInputFilter and a check box. The init block stores the
 * attribute set and then calls bindViews, which reads the styled attributes and wires every view
 * into the nullable fields that the public methods use later. Checking the box disables and clears
 * the input. Values crossing the view use sentinels: "-1" means no value and "-2" means the box is
 * checked, both in setInputValueToNumber and in getResult.
 */
package com.lorroro.m.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.NumberFormatUtils
import com.lorroro.m.R

import kotlin.jvm.JvmOverloads

class SpendInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    var editTextView: EditText? = null
    var descTextView: TextView? = null
    var priceInputFilter: DecimalInputFilter? = null
    var attrs: AttributeSet? = null
    var selectTextView: TextView? = null
    var checkBox: CheckBox? = null
    var ll: LinearLayout? = null

    init {
        // This must run before bindViews, because bindViews reads this field rather than the
        // constructor parameter.
        this.attrs = attrs

        val view = LayoutInflater.from(context).inflate(R.layout.edit_spend_input, this, true)
        bindViews(view)
    }

    private fun bindViews(view: View) {
        // Attributes are read by index into R.styleable.EditSpendView, so indices 0–3 depend on
        // the order of that styleable's entries.
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.EditSpendView)
        val title = ta.getString(3)
        val desc = ta.getString(2)
        val isMustFill = ta.getBoolean(1, false)
        val canInputZero = ta.getBoolean(0, true)

        title?.apply {
            val titleTV: TextView = view.findViewById(R.id.item_title)
            // For example, a title of "Amount" with must-fill set becomes "* Amount".
            titleTV.text = if (isMustFill) "* $this" else this

            if (isMustFill) {
                // Color the leading "*" red
                val builder = SpannableStringBuilder(titleTV.text)
                // The span covers only index 0 to 1, so only the asterisk turns red.
                builder.setSpan(
                    ForegroundColorSpan(Color.RED),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                titleTV.text = builder
            }
        }
        descTextView = view.findViewById(R.id.desc)
        // When no description is given, the view keeps the visibility set in the layout.
        desc?.apply {
            descTextView?.visibility = View.VISIBLE
            descTextView?.text = this
        }

        editTextView = view.findViewById(R.id.et_input)
        priceInputFilter = DecimalInputFilter(canInputZero)
        // Assigning the array replaces any filters declared in the layout, leaving only the
        // decimal filter.
        editTextView?.filters = arrayOf<InputFilter>(priceInputFilter!!)
        val top = DisplayUtils.dipToPxSystem(12f)
        val bottom = DisplayUtils.dipToPxSystem(17f)
        setPadding(0, top, 0, bottom)

        ll = view.findViewById(R.id.llSize)
        selectTextView = view.findViewById(R.id.tvSelect)
        checkBox = view.findViewById(R.id.ivCheck)
        // Checking the box clears the text, so any earlier input is lost if the box is unchecked
        // again.
        checkBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                editTextView?.isEnabled = false
                editTextView?.setText("")
                editTextView?.hint = "此项将不展示"
                ll?.background = resources.getDrawable(R.drawable.bg_edit_spend_input_dark)
            } else {
                editTextView?.isEnabled = true
                editTextView?.hint = "请输入"
                ll?.background = resources.getDrawable(R.drawable.bg_edit_spend_input)
            }
        }

        // The TypedArray is recycled only after every attribute has been read.
        ta.recycle()
    }

    fun setDesc(desc: String?) {
        desc?.let {
            descTextView?.visibility = View.VISIBLE
            descTextView?.text = desc
        }
    }

    fun setTextWatcher(textWatcher: TextWatcher) {
        editTextView!!.addTextChangedListener(textWatcher)
    }

    fun setInputFilterFlag(mIsFilterEnabled: Boolean) {
        priceInputFilter?.filterEnabled = mIsFilterEnabled
    }

    fun setInputValue(value: String?) {
        value?.let {
            editTextView?.setText(value)
        }
    }

    /**
     * The value is trimmed before each comparison, so "-1" clears the field and "-2" checks the
     * box, which disables and clears the field through the listener. Any other value is shown in
     * its trimmed form.
     */
    fun setInputValueToNumber(value: String?) {
        value?.let {
            if (NumberFormatUtils.trimTrailingZeros(value) == "-1") {
                editTextView?.setText("")
            } else if (NumberFormatUtils.trimTrailingZeros(value) == "-2") {
                checkBox?.isChecked = true
            } else {
                editTextView?.setText(NumberFormatUtils.trimTrailingZeros(value))
            }
        }
    }

    fun getInputText(): String {
        return editTextView?.text?.toString() ?: ""
    }

    /**
     * Returns null when the field is unbound, empty or unparseable, and logs the parse failure.
     */
    fun getInputTextToDouble(): Double? {
        return editTextView?.text?.toString()?.let {
            try {
                if (it.isNotEmpty()) {
                    it.toDouble()
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Returns -2.0 when the check box is checked, -1.0 when there is no usable input,
     * otherwise the entered number.
     */
    fun getResult(): Double? {
        var result: Double? = -1.0
        if (editTextView != null && checkBox != null) {
            val text = editTextView?.text?.toString()
            try {
                result = if (checkBox!!.isChecked) {
                    -2.0
                } else {
                    if (!text.isNullOrEmpty()) {
                        text.toDouble()
                    } else {
                        -1.0
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }
}
