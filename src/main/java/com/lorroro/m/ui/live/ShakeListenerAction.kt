package com.lorroro.m.ui.live

/**
 * Posted by shakeChest: shakes the treasure chest once; the animation's last value queues the next
 * shake.
 */
internal class ShakeListenerAction(private val fragment: LiveFragment) : Runnable {
    override fun run() {
        fragment.mShakeAnimation.start()
    }
}
