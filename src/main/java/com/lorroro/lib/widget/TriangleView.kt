/*
 * Draws a filled, downward-pointing triangle at the view's top-left corner, coloured by a vertical
 * two-colour gradient. The triangle's size comes from DisplayUtils.dipToPxFloat, not from the
 * view's measured width or height.
 */
package com.lorroro.lib.widget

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
import com.lorroro.lib.utils.DisplayUtils

/**
 * 向下三角形 带渐变
 *
 */
class TriangleView : View {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)


    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT)
        // The Paint, gradient and Path are rebuilt on every draw. The DrawAllocation suppression
        // above keeps lint from flagging this.
        val paint = Paint()

        paint.isAntiAlias = true // 去锯齿
        paint.style = Paint.Style.FILL//设置填充样式


        // The gradient runs from y=0 to y=100 in canvas pixels, with the first colour at the top.
        // Because x stays 0, the colour changes only vertically. REPEAT restarts the pattern every
        // 100 pixels further down.
        paint.shader = LinearGradient(
            0f,
            0f,
            0f,
            100f,
            intArrayOf(Color.parseColor("#2AACAA"), Color.parseColor("#2CBDA8")),
            null,
            Shader.TileMode.REPEAT
        )

        val topPath = Path()
//向路径中添加直线
        topPath.moveTo(0.0f, 0f)
        // The vertices are (0,0), (s(18),0) and (s(9),s(9)), where s is DisplayUtils.dipToPxFloat.
        // The tip's inputs are half the width input, which puts the tip below the centre of the
        // top edge when the conversion is proportional.
        topPath.lineTo(DisplayUtils.dipToPxFloat(context, 18f), 0.0f)
        topPath.lineTo(
            DisplayUtils.dipToPxFloat(context, 9f),
            DisplayUtils.dipToPxFloat(context, 9f)
        )
        topPath.close()

        canvas.drawPath(topPath, paint)
    }
}
