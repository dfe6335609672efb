/*
 * Immutable record of one logged operation; every field is a string except time, which is a Long.
 */
package com.lorroro.analysis.log

class LogParams constructor(
    /**
     * 当前页面url
     */
    val url: String,
    /**
     * 请求参数
     */
    val params: String,
    /**
     * 当前操作记录（日志）发生的时间
     */
    val time: Long,
    /**
     * 错误类型
     */
    val error_type: String,

    /**
     * 错误信息描述
     */
    val desc: String,
    /**
     * 网络请求相关信息
     */
    val size: String,
    /**
     * 网络请求成功还是失败
     */
    val success: String
)
