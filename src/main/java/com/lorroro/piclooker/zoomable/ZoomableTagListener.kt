/*
 * Offsets arrive as whole pixels (Int), while scale is a Float factor.
 */
package com.lorroro.piclooker.zoomable

/**
 * 图片缩放、平移时通知标签层跟随：onTranslate给出当前缩放比例、当前偏移和起始偏移，setScale给出缩放比例
 */
interface ZoomableTagListener {

    fun onTranslate(scale: Float, x: Int, y: Int, originX: Int, originY: Int)

    fun setScale(scale: Float)
}
