/*
 * Builds a rounded white AlertDialog with an optional title, message and up to two buttons.
 * Callers chain the nested Builder's setters, call create() to pass the builder into the private
 * constructor, then call show(). The init block copies the builder's values once, inflates the
 * layout and wires every view, so later builder changes do not reach an already created dialog. An
 * empty string hides the matching view. Button taps forward the dialog to the caller's listener,
 * and the click handlers do not dismiss it themselves.
 */
package com.alvolia.commonui.widget

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.alvolia.commonui.R
import com.alvolia.commonui.databinding.HhzCustomAlertDialogBinding
import com.lorroro.lib.utils.DisplayUtils
import com.noober.background.drawable.DrawableCreator

class HhzCustomerAlertDialog private constructor(
    context: Context,
    val builder: Builder
) {
    class Builder constructor(private val context: Context) {
        var title: String = ""
        var message: String = ""
        var positiveText: String = ""
        var negativeText: String = ""
        var positiveListener: OnClickListener? = null
        var negativeListener: OnClickListener? = null
        /**
         * Feeds only setCanceledOnTouchOutside in init; it is not passed to setCancelable.
         */
        var cancelable: Boolean = false

        fun withTitle(title: String) = this.apply {
            this.title = title
        }

        fun withMessage(message: String) = this.apply {
            this.message = message
        }

        fun withPositiveButton(text: String, listener: OnClickListener?) = this.apply {
            this.positiveText = text
            this.positiveListener = listener
        }

        fun withNegativeButton(text: String, listener: OnClickListener?) = this.apply {
            this.negativeText = text
            this.negativeListener = listener
        }

        fun withCancelable(cancelable: Boolean) = this.apply {
            this.cancelable = cancelable
        }

        /**
         * Hands the builder itself to the dialog, which reads its fields once during construction.
         */
        fun create() = HhzCustomerAlertDialog(context, this)
    }

    interface OnClickListener {
        fun onClick(dialog: DialogInterface?, which: Int)
    }

    private val title = builder.title
    private val message = builder.message
    private val negativeText = builder.negativeText
    private val positiveText = builder.positiveText
    private val negativeListener = builder.negativeListener
    private val positiveListener = builder.positiveListener
    private val dialog: AlertDialog
    /**
     * The initial true is always replaced by builder.cancelable in init.
     */
    private var cancelableOnTouchOutside = true

    init {
        cancelableOnTouchOutside = builder.cancelable
        val view = LayoutInflater.from(context).inflate(R.layout.hhz_custom_alert_dialog, null)
        val binding = HhzCustomAlertDialogBinding.bind(view)
        dialog = AlertDialog.Builder(context, R.style.HhzCustomAlerDialogStyle).setView(view).create()
        // Corner radius is 8dp converted to pixels, and white fill comes from resources; this
        // drawable replaces the window background so the style's frame does not show behind the
        // rounded card.
        val background = DrawableCreator.Builder()
            .setCornersRadius(DisplayUtils.dipToPxSystem(8f))
            .setSolidColor(ContextCompat.getColor(binding.root.context, R.color.white))
        dialog.window?.setBackgroundDrawable(background.build())
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside)
        // An empty title leaves tvTitle at the visibility the layout gives it, unlike the message
        // and buttons below, which are set to GONE explicitly.
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.text = title
            binding.tvTitle.visibility = View.VISIBLE
        }
        binding.tvMessage.visibility = if (TextUtils.isEmpty(message)) View.GONE else View.VISIBLE
        binding.tvMessage.text = message
        // GONE removes the view from layout, so passing "" as the negative text yields a
        // single-button dialog whose positive button can take the freed space.
        binding.btnNegative.visibility = if (TextUtils.isEmpty(negativeText)) View.GONE else View.VISIBLE
        binding.btnNegative.text = negativeText
        binding.btnPositive.visibility = if (TextUtils.isEmpty(positiveText)) View.GONE else View.VISIBLE
        binding.btnPositive.text = positiveText
        // The negative button reports which = 0 and the positive button reports which = 1; with a
        // null listener the tap does nothing and the dialog stays open.
        binding.btnNegative.setOnClickListener {
            negativeListener?.onClick(dialog, 0)
        }
        binding.btnPositive.setOnClickListener {
            positiveListener?.onClick(dialog, 1)
        }
    }

    fun show() {
        dialog.show()
    }
}
