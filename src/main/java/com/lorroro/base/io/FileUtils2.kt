package com.lorroro.base.io

import android.content.Context
import androidx.annotation.RawRes

object FileUtils2 {

    /**
     * 读取 raw 资源的全部文本（UTF-8）。
     */
    @JvmStatic
    fun readRawAsString(context: Context, @RawRes resId: Int): String {
        return context.resources.openRawResource(resId).bufferedReader(Charsets.UTF_8).use { it.readText() }
    }
}
