/*
 * Shows a guide overlay that announces the brand course, with its content pushed down by a top
 * margin set at creation, and tapping the overlay removes the fragment. onCreate reads type and
 * top from the arguments, then onViewCreated applies the margin and sets up the click.
 */
package com.lorroro.m.ui.common

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet

import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentGuideBinding

class NewUserGuideFragment : BaseFragment<FragmentGuideBinding>() {

    var type: Int = 0
    /**
     * Top margin for emptyView in pixels, since ConstraintSet.setMargin takes pixels.
     */
    var top: Int = 0

    private fun initUI() {
        viewBinding?.let {
            it.tvDesc.text = "可以在这里快速学习运营技巧"
            it.tvTitle.text = "🎉 品牌商学院上线啦~"
            // Clones the current constraints, changes only emptyView's top margin and applies them
            // again, so the other constraints of clBrandGuide stay as laid out.
            val set = ConstraintSet()
            set.clone(it.clBrandGuide)
            set.setMargin(R.id.emptyView, ConstraintSet.TOP, top)
            set.applyTo(it.clBrandGuide)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments were set, and missing keys fall back to 0.
        type = requireArguments().getInt(PARAMS_TYPE, 0)
        top = requireArguments().getInt(PARAMS_TOP, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        setEvent()
    }

    fun setEvent(){
        viewBinding.clBrandGuide.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        const val GUIDE_USER_BRAND_COURSE = 312
        private const val PARAMS_TYPE = "type"
        private const val PARAMS_TOP = "top"

        fun newInstance(type: Int, top: Int): NewUserGuideFragment {
            val bundle = Bundle()
            bundle.putInt(PARAMS_TYPE, type)
            bundle.putInt(PARAMS_TOP, top)
            val fragment = NewUserGuideFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
