package com.entity

/**
 * 扫码结果接口的回答；页面只看回答的 code 和 msg
 */
class ScanResult
