package com.lorroro.m.ui.homepage.home.feed

import android.util.Pair

import com.lorroro.base.net.ApiModel

import io.reactivex.functions.Consumer

/**
 * Drops the result unused; a null pair is accepted as well.
 */
internal object IgnoreResultConsumer: Consumer<Pair<ApiModel<Any>, String>> {

    override fun accept(pair: Pair<ApiModel<Any>, String>?) {
        // nothing to do
    }

}
