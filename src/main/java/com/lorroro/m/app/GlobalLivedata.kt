/*
 * A process-wide SingleLiveEvent carrying (type, payload) pairs, created lazily under
 * synchronisation the first time instance is read.
 */
package com.lorroro.m.app

import com.lorroro.base.livedata.SingleLiveEvent

class GlobalLivedata private constructor() : SingleLiveEvent<Pair<Int, Any?>>() {
    companion object {
        val instance: GlobalLivedata
            get() = instanceLazy.value

        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalLivedata() }

        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
    }
}
