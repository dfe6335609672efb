/*
 * Turns each snapshot into callback calls, remembering the previous state and message version
 * between calls to decide what to report.
 */
package com.lorroro.base.livedata

import androidx.lifecycle.Observer

class StatefulObserver<T>(private val callback: StatefulCallback<T>) : Observer<Stateful<T>> {
    private var lastState: State? = null
    private var lastVersion = Int.MIN_VALUE

    override fun onChanged(stateful: Stateful<T>) {
        // Fires once for each state change, before the content callback.
        if (stateful.state != lastState) callback.onStateChanged(stateful.state)
        when {
            // A raised version is reported only as a message, and the state callback is skipped
            // for that snapshot; for example, postMessage during Loading calls onMessage but not
            // onLoading.
            stateful.version > lastVersion -> {
                callback.onMessage(stateful.message!!)
                lastVersion = stateful.version
            }
            else -> when (stateful.state) {
                State.Empty -> callback.onEmpty(stateful.message!!)
                State.Loading -> callback.onLoading(stateful.message!!, stateful.progress)
                State.Failure -> callback.onFailure(stateful.message!!, stateful.failure!!)
                State.Success -> callback.onSuccess(stateful.value!!)
            }
        }
        lastState = stateful.state
    }
}
