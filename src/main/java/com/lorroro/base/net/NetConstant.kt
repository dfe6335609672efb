/*
 * Integer result codes returned by the server, plus a fallback error message. Small values cover
 * general states such as login, ban, maintenance and token expiry, while the mall codes are
 * grouped by their leading digit: 1 for goods, 2 for sku, 3 for orders and 4 for payment.
 */
package com.lorroro.base.net

object NetConstant {
    /**************************请根据服务器的返回码来进行相应页面的跳转等******************************/
    const val SUCCESS = 1

    const val FAIL = 0
    const val NO_LOGIN = 2//用户未登录，请跳转到登录界面
    const val FIRST_LOGIN = 3//第一次使用
    const val PRO_FIRST_LOGIN = 13//第一次使用
    const val BLOCKED_USER = 4//用户被封禁，跳转到申述界面
    const val SYSTEM_MAINTENANCE = 5//系统维护，跳转到维护界面
    const val DATA_UNMODIFIED = 7//满足条件，数据未更新
    const val EXPIRE_OUT = 8//参数过期，请提醒更新app
    const val NOTFOUND = 9
    const val ENCRYPT_ERROR = 10
    const val UNREGISTER_USER = 15 //未登录用户
    /**
     * The login- and guest-related codes are spread over separate ranges (2, 3, 13, 15, 101 to
     * 104, 201), so check each value rather than a range.
     */
    const val TOKEN_EXPIRED = 201
    const val NOT_REAL_NAME = 101 //用户未实名

    //登录过期
    const val GUEST_EXPIRED = 102

    //游客需要重新登陆
    const val GUEST_NEED_LOGIN = 103
    const val PHONE_AUTH_LOGIN_FAIL = 104

    /** 通用业务错误码 */
    /**商品**/
    const val MALL_GOODS_NON_EXIST = 10001       //商品不存在/已下架
    const val MALL_GOODS_PRICE_CHANGE = 10002    //商品的价格有变化，请重新下单

    /**sku**/
    const val MALL_SKU_STOCK_UNAVAILABLE = 20001 //商品已下架或已售完
    const val MALL_SKU_NON_EXIST = 20002         //商品不存在/已下架

    /**订单**/
    const val MALL_ORDER_INFO_EXPIERD = 30001   // 订单信息已过期
    const val MALL_ORDER_SHIPPING_FEE_ERROR = 30002 //运费错误
    const val MALL_ORDER_USE_INTERGAL_ERROR = 30003 //积分错误
    const val MALL_CREATE_ORDER_DATA_FAILED = 30004 // 生成订单失败

    /**支付**/
    const val MALL_PAY_ORDER_CLOSED = 40001    //"订单已关闭"
    const val MALL_PAY_ORDER_PAYED = 40020    //"订单已支付"

    /**
     * Shown to the user when no server message is available.
     */
    const val DEFAULT_MSG = "网络异常，请检查网络后重试"
}
