package com.lorroro.device.antifake.jni

/**
 * 属性读取工具类
 */
object PropertiesGet {
    init {
        System.loadLibrary("property_get")
    }

    /**
     * 获取属性值
     *
     * @param key 属性名称
     * @return 属性值
     */
    operator fun get(key: String): String {
        return native_get(key)
    }

    /**
     * 获取属性值
     *
     * @param key 属性名称
     * @param def 默认值
     * @return 属性值
     */
    fun getWithDefault(key: String, def: String): String {
        return native_get(key, def)
    }


    private external fun native_get(key: String): String

    private external fun native_get(key: String, def: String): String
}
