/*
 * Supplies GsonFactory's singleton Gson rather than a new instance.
 */
package com.lorroro.m.ui.live

import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory

private class GsonSupplier : () -> Gson {
    override fun invoke(): Gson {
        return GsonFactory.getSingletonGson()
    }
}
