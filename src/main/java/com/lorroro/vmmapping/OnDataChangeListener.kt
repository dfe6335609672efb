/*
 * Single callback; t arrives untyped as Any, so receivers cast it.
 */
package com.lorroro.vmmapping

/** 绑定对象的映射字段被更新后在主线程回调 */
interface OnDataChangeListener {
    fun onDataChanged(t: Any)
}
