package com.lorroro.vmmapping.annotation

/** 标记主键字段，其值接在映射空间之后组成绑定键 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
