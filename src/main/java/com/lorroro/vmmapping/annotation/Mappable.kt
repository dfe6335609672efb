package com.lorroro.vmmapping.annotation

/** 可映射的模型类；mappingSpaces 为其所在的映射空间，与主键拼成绑定键 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Mappable(val mappingSpaces: Array<String>)
