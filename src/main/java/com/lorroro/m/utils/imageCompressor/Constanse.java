/*
 * Groups fixed string keys and two status codes, 0 for success and 1 for error, as public
 * constants; being abstract, the class cannot be instantiated directly.
 */
package com.lorroro.m.utils.imageCompressor;

public abstract class Constanse {
    /*广播响应*/
    public static final String ACTION_BROADCAST = "gui.com.lgimagecompressor.message.broadcast";

    public static final String MESSAGE_PROCESSING = "gui.com.lgimagecompressor.message.proccessing";
    public static final String MESSAGE_FLAG = "gui.com.lgimagecompressor.message.flag";
    public static final String MESSAGE_RESULT = "gui.com.lgimagecompressor.message.result";

    /*兼容Service传递参数键值*/
    public static final String EXTRA_PARAM = "gui.com.lgimagecompressor.extra.PARAM";

    /*服务响应结果*/
    public static final int STATUS_OK = 0;
    public static final int STATUS_ERROR = 1;
}
