package com.utils.aop.analysis.log

class DialogLog {
    var params: Params? = null
    var uid: String = ""                    //弹窗标识
    var time: String = ""
    var type: Int = 1                       //1、弹出 2、成功 3、失败
    /**
     * Nullable, but starts as an empty map rather than null.
     */
    var statSign: Map<String, Any>? = HashMap()  //业务参数 {"匹配类型":"是否匹配成功"}
    var fail_reason: String = ""            //失败原因
}
