package com.lorroro.m.ui.live

/**
 * Asks the server to stop mixing the streams (fetchLookBackList posts cancelMixStream).
 */
internal class CancelMixStreamAction(private val fragment: LiveFragment) : Runnable {
    override fun run() {
        fragment.mLiveViewModel.fetchLookBackList(fragment.mRoomId)
    }
}
