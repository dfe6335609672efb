/*
 * Fades the chosen edges of a RecyclerView to transparent. onDraw opens an offscreen layer before
 * the children draw into it. onDrawOver then paints gradient rectangles with DST_IN, which keeps
 * the layer's pixels scaled by the gradient's alpha, and restores the layer by the count onDraw
 * saved. An edge is not faded when the list is already scrolled fully to that end.
 */
package com.lorroro.m.ui.live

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
 * maskSize is the fade length in pixels. edges is a bitwise OR of the EDGE_ constants; for
 * example, EDGE_TOP or EDGE_BOTTOM is 4 + 8 = 12 and fades only the vertical edges.
 */
class RecyclerViewMask(private val maskSize: Int, private val edges: Int) : RecyclerView.ItemDecoration() {
    private var paint: Paint? = null
    private var xfermode: PorterDuffXfermode? = null
    private var leftGradient: LinearGradient? = null
    private var rightGradient: LinearGradient? = null
    private var topGradient: LinearGradient? = null
    private var bottomGradient: LinearGradient? = null
    /**
     * Parent width the right gradient was built for. Its coordinates depend on that width, so a
     * width change rebuilds it.
     */
    private var rightGradientWidth: Int = -1
    private var bottomGradientHeight: Int = -1
    private var saveCount: Int = 0

    init {
        //DST_IN: 保留上层和下层相交部分×上层透明度，达到Mask效果
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        paint = Paint()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // The layer covers the whole RecyclerView so every child pixel can be masked.
        saveCount = c.saveLayer(0F, 0F, parent.width.toFloat(), parent.height.toFloat(), paint)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        var showFirst = true
        var showLast = true
        // Any other layout manager leaves both flags true, so every selected edge fades.
        if (parent.layoutManager is LinearLayoutManager) {
            val layoutManager = parent.layoutManager as LinearLayoutManager
            if (layoutManager.reverseLayout) {
                // In reverse layout, the last adapter item sits at the start edge. With no
                // adapter, the target is -1 - 1 = -2, which no position matches, so the start fade
                // stays.
                showFirst = layoutManager.findLastCompletelyVisibleItemPosition() != (parent.adapter?.itemCount
                        ?: -1) - 1

                showLast = layoutManager.findFirstCompletelyVisibleItemPosition() != 0
            } else {
                // The start fade is shown unless item 0 is fully visible.
                showFirst = layoutManager.findFirstCompletelyVisibleItemPosition() != 0

                showLast = layoutManager.findLastCompletelyVisibleItemPosition() != (parent.adapter?.itemCount
                        ?: -1) - 1
            }
        }
        paint?.apply {
            // 设置混合模式，dst后期处理的图层和src后期处理图层相交的部分上进行混合
            xfermode = this@RecyclerViewMask.xfermode
            // 左边
            if (showFirst && edges and EDGE_LEFT == EDGE_LEFT) {
                if (leftGradient == null) {
                    // Runs from transparent at x = 0 to black at maskSize, so DST_IN clears the
                    // outer edge and leaves content past maskSize untouched. It is built only once
                    // because it does not depend on the parent size.
                    leftGradient = LinearGradient(0F, 0F, maskSize.toFloat(), 0F, intArrayOf(Color.TRANSPARENT, Color.BLACK),
                            null,
                            Shader.TileMode.CLAMP)
                }
                shader = leftGradient
                c.drawRect(0F, 0F, maskSize.toFloat(), parent.height.toFloat(), this)
            }

            // 右边
            if (showLast && edges and EDGE_RIGHT == EDGE_RIGHT) {
                if (rightGradient == null || rightGradientWidth != parent.width) {
                    rightGradientWidth = parent.width
                    rightGradient = LinearGradient(parent.width.toFloat() - maskSize, 0F, parent.width.toFloat(), 0F,
                            intArrayOf(Color.BLACK, Color.TRANSPARENT),
                            null,
                            Shader.TileMode.CLAMP)
                }
                shader = rightGradient
                c.drawRect(parent.width.toFloat() - maskSize, 0F, parent.width.toFloat(), parent.height.toFloat(), this)
            }

            // 上边
            if (showFirst && edges and EDGE_TOP == EDGE_TOP) {
                if (topGradient == null) {
                    topGradient = LinearGradient(0F, 0F, 0F, maskSize.toFloat(),
                            intArrayOf(Color.TRANSPARENT, Color.BLACK),
                            null,
                            Shader.TileMode.CLAMP)
                }
                shader = topGradient
                c.drawRect(0F, 0F, parent.width.toFloat(), maskSize.toFloat(), this)
            }

            // 下边
            if (showLast && edges and EDGE_BOTTOM == EDGE_BOTTOM) {
                if (bottomGradient == null || bottomGradientHeight != parent.height) {
                    bottomGradientHeight = parent.height
                    bottomGradient = LinearGradient(0F, parent.height.toFloat() - maskSize, 0F, parent.height.toFloat(),
                            intArrayOf(Color.BLACK, Color.TRANSPARENT),
                            null,
                            Shader.TileMode.CLAMP)
                }
                shader = bottomGradient
                c.drawRect(0F, parent.height.toFloat() - maskSize, parent.width.toFloat(), parent.height.toFloat(), this)
            }
            // 清除
            xfermode = null
        }
        // Restoring composites the masked layer onto the canvas. The blend mode was cleared just
        // before, so the paint, which onDraw passes to saveLayer, no longer carries DST_IN.
        c.restoreToCount(saveCount)
    }

    companion object {
        const val EDGE_LEFT = 1
        const val EDGE_RIGHT = 1 shl 1
        const val EDGE_TOP = 1 shl 2
        const val EDGE_BOTTOM = 1 shl 3
    }
}
