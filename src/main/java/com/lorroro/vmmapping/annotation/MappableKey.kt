package com.lorroro.vmmapping.annotation

/** 标记参与映射的字段；value 相同的字段在同一主键的对象之间互相拷贝 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class MappableKey(val value: String)
