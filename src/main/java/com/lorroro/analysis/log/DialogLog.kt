/*
 * Mutable record of one dialog event; fields default to 0 or empty text, so none is null.
 */
package com.lorroro.analysis.log

class DialogLog {
    /**
     * 弹窗日志类型
     */
    var type = 0

    /**
     * 用户编号
     */
    var uid = ""

    /**
     * 日志发生的时间
     */
    var time = ""

    /**
     * 弹窗唯一标识
     */
    var statSign = ""

    /**
     * 跳转失败的错误原因
     */
    var fail_reason = ""

    /**
     * 三方参数
     */
    var params = ""
}
