/*
 * Moves a horizontal indicator inside a ConstraintLayout to mirror how far a RecyclerView has
 * scrolled sideways. Callers invoke setProgress from the list's scroll callbacks.
 */
package com.alvolia.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.alvolia.commonui.R
import com.alvolia.commonui.databinding.ViewProgressBarBinding

class HomeProgressBar @JvmOverloads constructor(
    mContext: Context,
    mAttrs: AttributeSet? = null,
    mDefStyleAttr: Int = 0
) : FrameLayout(mContext, mAttrs, mDefStyleAttr) {

    private val binding = ViewProgressBarBinding.inflate(LayoutInflater.from(mContext), this, true)

    fun setProgress(view: RecyclerView?) {
        view?.run {
            // The scrollable distance is range minus extent; for example a range of 1000 with an
            // extent of 400 gives 600, so an offset of 300 yields a bias of 0.5 and centers
            // tv_progress. When the content fits and total is 0, the bias falls back to 0 instead
            // of dividing by zero.
            val total = this.computeHorizontalScrollRange() - this.computeHorizontalScrollExtent()
            val process = if (total > 0) this.computeHorizontalScrollOffset().toFloat() / total else 0f
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.container)
            constraintSet.setHorizontalBias(R.id.tv_progress, process)
            constraintSet.applyTo(binding.container)
        }
    }
}
