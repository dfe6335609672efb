/*
 * Shows a bitmap in a transparent, wrap-content popup anchored to a target view, and dismisses it
 * after a short countdown. show() launches a coroutine in the caller's lifecycle scope. That
 * coroutine's flow runs the optional onStart callback and opens the popup, ticks once per second
 * for durationSeconds, then calls dismiss() when it completes. Any dismissal, including a tap on
 * the close area, cancels the stored job so the countdown stops.
 */
package com.lorroro.m.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleCoroutineScope
import com.lorroro.m.databinding.DialogDesignerGuideTooltipBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class DesignerGuideTooltip(
    var context: Context,
    var bitmap: Bitmap
) : PopupWindow(context) {

    private val durationSeconds: Long = 3
    var showJob: Job? = null

    private var binding: DialogDesignerGuideTooltipBinding? = null

    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = false
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogDesignerGuideTooltipBinding.inflate(LayoutInflater.from(context))
        binding?.ivTooltip?.setImageBitmap(bitmap)

        setOnDismissListener {
            showJob?.cancel()
        }

        binding?.flClose?.setOnClickListener { dismiss() }

        // binding was assigned just above, so the non-null assertion holds here.
        contentView = binding!!.root
    }


    fun show(
        lifecycleScope: LifecycleCoroutineScope,
        targetView: View,
        xOff: Int,
        yOff: Int,
        onStart: (() -> Unit)? = null
    ) {
        // The job is kept so the dismiss listener can cancel it; each call overwrites the previous
        // reference.
        showJob = lifecycleScope.launch(Dispatchers.Main) {

            // Ticks once per second for durationSeconds, then dismisses the tooltip
            flow {
                // With durationSeconds = 3 this emits 1, 2, 3 with a 1000 ms delay after each, so
                // completion comes about 3 s after the popup opens.
                for (i in 1..durationSeconds) {
                    this.emit(i)
                    delay(1000)
                }
            }.flowOn(Dispatchers.Main)
                .onStart {
                    onStart?.invoke()
                    // Gravity.START lines up the popup's start edge with the anchor's, then xOff
                    // and yOff shift it from below the anchor.
                    showAsDropDown(targetView, xOff, yOff, Gravity.START)
                }
                .onCompletion {
                    // onCompletion also runs when the job is cancelled, so this is reached after a
                    // manual dismissal as well.
                    dismiss()
                }
                .collect { i ->
                    "show: i = $i"
                }
        }
    }
}
