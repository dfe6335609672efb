/*
 * A custom toolbar for a brand page that inflates its own layout, shows the brand name, icon, sign
 * and follow state, and passes clicks to an OnToolBarClickListener. The process property switches
 * the toolbar between two states. Setting it clamps the value. An animation runs only when the
 * value moves onto exactly 1 or leaves it: the brand block slides and fades, and the message icon
 * fades the other way. onLayout puts the brand offset back after each layout pass. setListeners
 * and setup can be called in any order after construction.
 */
package com.lorroro.m.ui.trade.brand.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.FloatRange
import androidx.constraintlayout.widget.ConstraintLayout
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.account.api.isCurrentUser
import com.lorroro.m.R
import com.lorroro.m.databinding.ViewBrandToolbarLayoutBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ToolbarView : ConstraintLayout {

    /**
     * Every constructor sets this through initView, so it is ready before any public method runs.
     */
    lateinit var viewbinding: ViewBrandToolbarLayoutBinding

    @FloatRange(from = 0.0, to = 1.0)
    var process: Float = 1F
        set(value) {
            // Clamps the value into 0..1. For example, 1.3 becomes 1 and -0.2 becomes 0.
            val ret = when {
                value < 0 -> 0F
                value > 1 -> 1F
                else -> value
            }

            // This runs before the backing field is written, because animateToolbar compares the
            // old value (this.process) with the new one to detect a crossing of 1.
            animateToolbar(ret)
            field = ret
        }

    constructor(context: Context): super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        viewbinding = ViewBrandToolbarLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * With a null listener the handlers are still attached, but a click then only reaches
     * VdsAgent. Calling this again replaces all four handlers.
     */
    fun setListeners(listener: OnToolBarClickListener?) {
        viewbinding.ivBack.setOnClickListener { handleBackClick(listener, it) }
        viewbinding.ivShare.setOnClickListener { handleShareClick(listener, it) }
        viewbinding.tvFollow.setOnClickListener { handleAttentionClick(listener, it) }
        viewbinding.ivMsg.setOnClickListener { handleFollowClick(listener, it) }
    }

    /**
     * 绑定品牌名称、图标、标识、关注状态和消息按钮
     */
    fun setup(name: CharSequence?, imageUrl: String?, uid: String, signRes: Int, attentionState: Int, msgFlag: Int) {
        BaseHhzImageLoader.loadImage(viewbinding.ivBrandIcon, imageUrl)
        viewbinding.tvBrandName.text = name
        viewbinding.ivBrandSign.setImageResource(signRes)
        bindAttentionState(attentionState, uid)
        // Only a flag of exactly 1 shows the message button; any other value hides it.
        viewbinding.ivMsg.visibility = if (msgFlag == 1) VISIBLE else GONE
    }

    private fun bindAttentionState(state: Int, uid: String) {
        viewbinding.tvFollow.run {
            // The follow button is hidden when uid is the current user, and the visibility change
            // is reported to VdsAgent.
            val followVisibility = if (isCurrentUser(uid)) GONE else VISIBLE
            visibility = followVisibility
            VdsAgent.onSetViewVisibility(this, followVisibility)
            // States 2 and 12 show the mutual-follow text and 0 shows the plain follow prompt.
            // Every other value shows attention_n. Only state 0 leaves the button unselected.
            when (state) {
                2, 12 -> {
                    viewbinding.tvFollow.text = context.getString(R.string.attention_mutual)
                    viewbinding.tvFollow.isSelected = true

                }
                0 -> {
                    text = context.getString(R.string.attention)
                    viewbinding.tvFollow.isSelected = false
                }
                else -> {
                    text = context.getString(R.string.attention_n)
                    viewbinding.tvFollow.isSelected = true
                }
            }
        }
    }

    private fun handleBackClick(listener: OnToolBarClickListener?, view: View) {
        VdsAgent.lambdaOnClick(view)
        listener?.onBack()
    }

    private fun handleShareClick(listener: OnToolBarClickListener?, view: View) {
        VdsAgent.lambdaOnClick(view)
        listener?.onShare()
    }

    private fun handleAttentionClick(listener: OnToolBarClickListener?, view: View) {
        VdsAgent.lambdaOnClick(view)
        listener?.onSearch()
    }

    private fun handleFollowClick(listener: OnToolBarClickListener?, view: View) {
        VdsAgent.lambdaOnClick(view)
        listener?.onMore()
    }

    private fun animateToolbar(process: Float) {
        var alpha = 1F
        var originAlpha = 0F
        var brandY = 0F

        // A change that stays below 1, or stays at 1, starts no animation.
        when {
            // When the value rises to exactly 1 (for example 0.6 to 1), the message icon fades out
            // and the brand block returns to y 0 at full opacity.
            this.process != 1F && process == 1F -> {
                alpha = 0F
                originAlpha = 1F
                brandY = 0F
            }
            // When the value drops from 1 to anything lower, the message icon shows and the brand
            // block is pushed down by its own height while it fades out.
            this.process == 1F && process != 1F -> {
                brandY = viewbinding.clBrand.height.toFloat()
            }
            else -> return
        }

        viewbinding.ivMsg.animate()
            .alpha(alpha)
            .setDuration(100)
            .start()
        viewbinding.clBrand.animate()
            .y(brandY)
            .alpha(originAlpha)
            .setDuration(100)
            .start()
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // While the value is below 1, a layout pass would put the brand block back at its laid-out
        // position, so it is pushed down by its height again.
        if (process < 1F) {
            viewbinding.clBrand.y = viewbinding.clBrand.height.toFloat()
        }
    }
}
