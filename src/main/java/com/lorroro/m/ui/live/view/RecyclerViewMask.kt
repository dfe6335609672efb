/*
 * Fades the edges of a RecyclerView by masking its drawn content with gradients. onDraw saves an
 * offscreen layer before the children draw, and onDrawOver draws gradient rectangles with DST_IN.
 * DST_IN keeps the content only as far as the gradient is opaque, then restoreToCount composites
 * the layer. Because the layer opened in onDraw is closed in onDrawOver, the two calls must stay
 * paired. A fade is drawn only on the selected edges and only while the list is not fully scrolled
 * to that end.
 */
package com.lorroro.m.ui.live.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * size is the fade length in pixels. edges is a bitmask of the companion flags; for example LEFT
 * or TOP is 0x05, which selects the left and top fades.
 */
class RecyclerViewMask(private val size: Int, private val edges: Int) : RecyclerView.ItemDecoration() {
    private var paint: Paint? = Paint()
    private var xfermode: PorterDuffXfermode? = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

    // 图层的id
    private var layerId: Int = 0
    private var leftGradient: LinearGradient? = null
    private var rightGradient: LinearGradient? = null
    private var topGradient: LinearGradient? = null
    private var bottomGradient: LinearGradient? = null
    /**
     * Width and height the right and bottom gradients were built for; -1 until the first build.
     */
    private var rightGradientWidth: Int = -1
    private var bottomGradientHeight: Int = -1

    companion object {
        const val LEFT = 0x01
        const val RIGHT = 0x02
        const val TOP = 0x04
        const val BOTTOM = 0x08
    }

    //绘制在view后面
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        layerId = c.saveLayer(0f, 0f, parent.width.toFloat(), parent.height.toFloat(), paint)
    }


    //draw方法在view上面
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // drawLeft stands for the start edge and drawRight for the end edge; the top fade uses
        // drawLeft and the bottom fade uses drawRight.
        var drawLeft: Boolean
        var drawRight: Boolean
        val layoutManager = parent.layoutManager
        // With other layout managers, scroll position is not checked, so both ends always fade.
        if (layoutManager !is LinearLayoutManager) {
            drawLeft = true
            drawRight = true
        } else {
            if (layoutManager.reverseLayout) {
                // With reverseLayout, the last adapter item sits at the start edge. For example,
                // with 20 items, the start fade is skipped once item 19 is fully visible.
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                drawLeft = lastVisibleItemPosition != (parent.adapter?.itemCount ?: -1) - 1
                drawRight = layoutManager.findFirstCompletelyVisibleItemPosition() != 0
            } else {
                drawLeft = layoutManager.findFirstCompletelyVisibleItemPosition() != 0
                // With no adapter, the count becomes -1 and the target -2, which no position
                // matches, so the end fade is drawn. findFirst returns -1 when no item is fully
                // visible, so the start fade is drawn then too.
                drawRight = layoutManager.findLastCompletelyVisibleItemPosition() != (parent.adapter?.itemCount ?: -1) - 1
            }
        }
        paint?.let {
            // With DST_IN, only the gradient's alpha matters. Black keeps content and transparent
            // erases it, so each edge fades from transparent at the border to full content at
            // distance size.
            it.xfermode = xfermode
            //绘制左侧的渐变方块
            if (drawLeft && edges and LEFT == LEFT) {
                // Built once; it depends only on size, because the left edge is always at x = 0.
                leftGradient ?: let {
                    leftGradient = LinearGradient(0f, 0f, size.toFloat(), 0f,
                            intArrayOf(Color.TRANSPARENT, Color.BLACK), null, Shader.TileMode.CLAMP)
                }
                it.shader = leftGradient
                c.drawRect(0f, 0f, size.toFloat(), parent.height.toFloat(), it)
            }

            //绘制右侧的渐变方块
            if (drawRight && edges and RIGHT == RIGHT) {
                // Rebuilt when the parent width changes, so it follows the right edge.
                if (rightGradient == null || rightGradientWidth != parent.width) {
                    rightGradientWidth = parent.width
                    rightGradient = LinearGradient(parent.width.toFloat() - size, 0f, parent.width.toFloat(), 0f,
                            intArrayOf(Color.BLACK, Color.TRANSPARENT), null, Shader.TileMode.CLAMP)
                }
                it.shader = rightGradient
                c.drawRect(parent.width.toFloat() - size, 0f, parent.width.toFloat(), parent.height.toFloat(), it)
            }

            //绘制上侧的渐变方块
            if (drawLeft && edges and TOP == TOP) {
                topGradient ?: let {
                    topGradient = LinearGradient(0f, 0f, 0f, size.toFloat(),
                            intArrayOf(Color.TRANSPARENT, Color.BLACK), null, Shader.TileMode.CLAMP)
                }
                it.shader = topGradient
                c.drawRect(0f, 0f, parent.width.toFloat(), size.toFloat(), it)
            }

            //绘制下侧的渐变方块
            if (drawRight && edges and BOTTOM == BOTTOM) {
                // Rebuilt when the parent height changes, since the gradient sits at the bottom
                // edge.
                if (bottomGradient == null || bottomGradientHeight != parent.height) {
                    bottomGradientHeight = parent.height
                    bottomGradient = LinearGradient(0f, parent.height.toFloat() - size, 0f, parent.height.toFloat(),
                            intArrayOf(Color.BLACK, Color.TRANSPARENT), null, Shader.TileMode.CLAMP)
                }
                it.shader = bottomGradient
                c.drawRect(0f, parent.height.toFloat() - size, parent.width.toFloat(), parent.height.toFloat(), it)
            }
            // Reset so the paint has no transfer mode when the next onDraw passes it to saveLayer.
            it.xfermode = null
        }
        c.restoreToCount(layerId)
    }
}
