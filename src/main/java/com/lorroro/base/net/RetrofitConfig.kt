/*
 * Mutable global settings with the same names and defaults as BaseRetrofitFactory's fields.
 * BaseRetrofitFactory never reads them, so writing here does not change its clients.
 */
package com.lorroro.base.net

object RetrofitConfig {
    /**
     * 服务器连接时间限制
     */
    var server_time_out = 20
    /**
     * 服务器上的web项目地址
     */
    var URL_WEB_MAIN: String = ""
    /**
     * 与服务器连接地址
     */
    var URL_MAIN: String = ""
    /**
     * 服务器上的图片服务的项目地址
     */
    var URL_IMAIN: String = ""
    /**
     * 用户上传视频最大时长
     */
    var UPLOAD_VIDEO_MAX_TIME = 60
    /**
     * 参数是否需要加密
     */
    var requestParamsEncrypt = true
    /**
     * 需要显式设置到加解密请求的url，单独判断
     */
    var debugSetEncrypt = false
}
