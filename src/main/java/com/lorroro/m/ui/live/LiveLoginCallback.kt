/*
 * Forwards login success and error to a LiveFragment held through a weak reference, so this
 * callback does not keep the fragment reachable; once the fragment is collected, results are
 * dropped.
 */
package com.lorroro.m.ui.live

import com.lorroro.m.ui.live.util.Callback
import java.lang.ref.WeakReference

class LiveLoginCallback(fragment: LiveFragment) : Callback {

    private var fragmentRef: WeakReference<LiveFragment>? = WeakReference<LiveFragment>(fragment)

    override fun onError(code: Int, errorInfo: String) {
        fragmentRef?.get()?.loginError(code, errorInfo)
    }

    override fun onSuccess() {
        fragmentRef?.get()?.loginSuccess()
    }
}
