/*
 * Answers every typed lookup with the given default, ignoring the key, so readers keep their
 * built-in values; the four extra flags are fixed constants.
 */
package com.lorroro.m.monitor.matrix

import com.tencent.mrs.plugin.IDynamicConfig

class DefaultDynamicConfig : IDynamicConfig {
    override fun get(key: String?, defStr: String?) = defStr

    override fun get(key: String?, defInt: Int) = defInt

    override fun get(key: String?, defLong: Long) = defLong

    override fun get(key: String?, defFloat: Float) = defFloat

    override fun get(key: String?, defBool: Boolean) = defBool

    fun isLogEnabled() = true

    fun isCheckEnabled() = true

    fun isReportDisabled() = false

    fun isSampleDisabled() = false
}
