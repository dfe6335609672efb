package com.lorroro.m.ui.live

/**
 * Asks the server to mix the anchor's and the linked viewer's streams (fetchPopup posts createMixStream).
 */
internal class CreateMixStreamAction(private val fragment: LiveFragment) : Runnable {
    override fun run() {
        fragment.mLiveViewModel.fetchPopup(fragment.mRoomId)
    }
}
