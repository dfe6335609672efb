package com.lorroro.vmmapping

/** 绑定时改写单个映射字段的值：getKey 为 MappableKey 的值，getValue 为要写入的值 */
interface MappingAdapter<T> {
    fun getKey(): String?
    fun getValue(): T?
    fun setValue(value: T?)
    fun initValue(key: Any, value: Any): T?
}
