/*
 * Lets the user pick one of two watermark positions: bottom-right (type 1) or center (type 2). The
 * current choice is shown as a selected row with a trailing mark image. When the view is created,
 * it reads the stored type from the current user info and marks that row. A tap marks the tapped
 * row, passes its type to the callback given to newInstance, and navigates back.
 */
package com.lorroro.m.ui.setting

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.account.api.currentUserInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentWaterMarkLocationBinding

class WaterMarkLocationFragment : BaseFragment<FragmentWaterMarkLocationBinding>() {
    var itemClickFun: ((Int) -> Unit)? = null

    /**
     * Puts the mark image at the end (right side) of the chosen row and clears it from the other
     * row. Any type other than 1 or 2 leaves both rows unchanged.
     */
    private fun setDrawable(type: Int) {
        val drawable = ResourcesCompat.getDrawable(resources, R.mipmap.shape, null)
        when (type) {
            1 -> {
                viewBinding.tvBottomRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                viewBinding.tvCenter.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            2 -> {
                viewBinding.tvBottomRight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                viewBinding.tvCenter.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            }
        }
    }

    /**
     * Keeps the mark image and the selected state in step, so both always reflect the same type.
     */
    private fun setMarkView(type: Int) {
        setDrawable(type)
        when (type) {
            1 -> {
                viewBinding.tvBottomRight.isSelected = true
                viewBinding.tvCenter.isSelected = false
            }
            2 -> {
                viewBinding.tvBottomRight.isSelected = false
                viewBinding.tvCenter.isSelected = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A failure reading the user's type is printed and ignored, so the screen still opens with
        // neither row marked.
        try {
            setMarkView(currentUserInfo().watermarking_type)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        viewBinding.viewHead.mainTitleText.let {
            it.text = "水印位置"
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        viewBinding.tvBottomRight.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            setMarkView(1)
            // The callback runs before back navigation and is skipped if none was set.
            itemClickFun?.invoke(1)
            activity?.onBackPressed()
        }

        viewBinding.tvCenter.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            setMarkView(2)
            itemClickFun?.invoke(2)
            activity?.onBackPressed()
        }
    }

    companion object {

        fun newInstance(block: (Int) -> Unit): WaterMarkLocationFragment {
            val fragment = WaterMarkLocationFragment()
            fragment.itemClickFun = block
            return fragment
        }
    }
}
