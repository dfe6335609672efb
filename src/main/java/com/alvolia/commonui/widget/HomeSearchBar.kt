/*
 * Wraps a text banner that cycles search suggestions, exposing only its adapter and rotation delay
 * to the host screen.
 */
package com.alvolia.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.alvolia.commonui.databinding.ViewHomeSearchTabBinding
import com.lorroro.m.ui.homepage.home.research.adapter.SearchRecommendAdapter

class HomeSearchBar @JvmOverloads constructor(
    mContext: Context,
    mAttrs: AttributeSet? = null,
    mDefStyleAttr: Int = 0
) : FrameLayout(mContext, mAttrs, mDefStyleAttr) {

    private val binding = ViewHomeSearchTabBinding.inflate(LayoutInflater.from(mContext), this, true)

    /**
     * A null adapter is ignored, so the banner keeps whatever adapter it already had.
     */
    fun setAdapter(adapter: SearchRecommendAdapter?) {
        adapter?.run {
            binding.textBanner.setAdapter(this)
        }
    }

    /**
     * The value is passed unchanged to the banner, which interprets its unit.
     */
    fun setDelayTime(delayTime: Int) {
        binding.textBanner.setDelayTime(delayTime)
    }
}
