/*
 * Draws a small filled triangle along the view's top edge, with corners at (0,0) and (dip2px(18),
 * 0) and its apex at (dip2px(9), dip2px(9)), painted with a two-colour vertical gradient. Its size
 * comes only from the DensityUtil values, not from the view's measured width or height.
 */
package com.lorroro.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.lorroro.base.util.DensityUtil

class TriangleView : View {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL

        // The gradient runs from y=0 to y=100 px and repeats beyond that, so its span is fixed in
        // pixels. For example, if dip2px(9) were 27, the triangle would cover only the top 27% of
        // one gradient cycle.
        val mShader = LinearGradient(0f, 0f, 0f, 100f, intArrayOf(Color.parseColor("#2AACAA"), Color.parseColor("#2CBDA8")), null, Shader.TileMode.REPEAT)
        paint.shader = mShader
        val path = Path()
        path.moveTo(0f, 0f)
        path.lineTo(DensityUtil.dip2px(context, 18f).toFloat(), 0f)
        path.lineTo(DensityUtil.dip2px(context, 9f).toFloat(), DensityUtil.dip2px(context, 9f).toFloat())
        path.close()//形成封闭曲线

        canvas.drawPath(path, paint)
    }
}
