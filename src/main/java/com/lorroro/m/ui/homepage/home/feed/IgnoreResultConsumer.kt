package com.lorroro.m.ui.homepage.home.feed

import android.util.Pair

import com.lorroro.base.net.ApiModel

import h.a.g0.g_2

/**
 * Drops the result unused; a null pair is accepted as well.
 */
internal object IgnoreResultConsumer: g_2<Pair<ApiModel<Any>, String>> {

    override fun accept(pair: Pair<ApiModel<Any>, String>?) {
        // nothing to do
    }

}
