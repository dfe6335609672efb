/*
 * Stacks question items vertically, each one right-aligned to its own width with itemSpacing
 * between them, and animates the whole group in or out. setData rebuilds one inflated child per
 * question and routes its click to the callback. onMeasure sizes the group to the widest child and
 * the summed heights plus 16dp. onLayout then places each child against the right edge. Visibility
 * follows the hidden flag: setHide only stores it, and showOrHideQuestionDetailViewWithAnimation
 * plays the out animation (ending GONE) or the in animation (ending VISIBLE).
 */
package com.lorroro.m.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.entity.DesignerQuickQuestionBean
import com.lorroro.m.R
import com.lorroro.mobile.utils.dpToPx
import kotlin.math.max

class DesignerQuestionFloatView(context: Context, attr: AttributeSet) : ViewGroup(context, attr) {

    private var maxWidth = 0
    private var totalHeight = 0
    private var yOffset = 0
    /**
     * Gap between consecutive children, used in both measuring and layout so the two agree.
     */
    private var itemSpacing = 8.dpToPx()
    /**
     * Starts true, so the group is treated as hidden until setHide(false) is called.
     */
    private var hidden = true //默认是隐藏状态

    private var inAnimation: Animation? = null
    private var outAnimation: Animation? = null

    /**
     * 是否隐藏问题浮窗
     */
    fun isHide() = hidden

    init {
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.designer_question_in)
        inAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                visibility = VISIBLE
                // Detaches the finished animation so it is not replayed or left attached to the
                // view.
                clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.designer_question_out)
        outAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // GONE is applied only when the out animation ends, so the exit stays visible
                // while it plays.
                visibility = GONE
                clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        maxWidth = 0
        totalHeight = 0
        yOffset = 0
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            with(child) {
                // Left edge = group width minus child width, so each child hugs the right edge;
                // with a 300px group and a 200px child it spans 100..300.
                layout(
                    this@DesignerQuestionFloatView.measuredWidth - this.measuredWidth,
                    yOffset,
                    this@DesignerQuestionFloatView.measuredWidth,
                    yOffset + this.measuredHeight
                )
                // Heights 40 and 40 with an 8px gap give tops at 0 and 48.
                yOffset += this.measuredHeight + itemSpacing
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        maxWidth = 0
        totalHeight = 0
        yOffset = 0
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            // Every child is measured against the group's own incoming specs.
            this.measureChild(child, widthMeasureSpec, heightMeasureSpec)
            maxWidth = max(child.measuredWidth, maxWidth)
            // The gap is added after every child but the last: two 40px children with an 8px gap
            // total 88.
            totalHeight += child.measuredHeight + if (index == childCount-1) 0 else itemSpacing
        }
        "onMeasure: 测量后的宽高:maxWidth = $maxWidth,totalHeight = $totalHeight"
        // The incoming specs are not applied to the result. The extra 16dp is left empty below the
        // last child, since layout starts at y = 0.
        setMeasuredDimension(maxWidth, totalHeight+ 16.dpToPx())
    }

    fun setData(questionList: List<DesignerQuickQuestionBean>, clickItemListener: (DesignerQuickQuestionBean) -> Unit) {
        // Clearing first makes repeated calls replace the list rather than append to it.
        removeAllViews()
        questionList.forEach { designerQuestionBean ->
            val tipsView = LayoutInflater.from(context).inflate(
                R.layout.item_designer_question_float_view, this, false
            )
            tipsView.setOnClickListener {
                clickItemListener.invoke(designerQuestionBean)
            }
            tipsView.findViewById<TextView>(R.id.question_title)?.text = designerQuestionBean.title?.trim()
            addView(tipsView)
        }
        invalidate()
    }

    /**
     * 是否隐藏问题浮窗
     */
    fun setHide(isHide: Boolean) {
        // Only records the state; nothing changes on screen until
        // showOrHideQuestionDetailViewWithAnimation runs.
        hidden = isHide
    }

    /**
     * 显示or隐藏问题浮窗
     */
    fun showOrHideQuestionDetailViewWithAnimation(){
        if (hidden) {
            startAnimation(outAnimation)
        } else {
            // Made visible before starting, since a GONE view would not draw the in animation.
            this.visibility = View.VISIBLE
            startAnimation(inAnimation)
        }
    }
}
