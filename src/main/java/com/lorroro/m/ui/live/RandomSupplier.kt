/*
 * Supplies a fresh, default-seeded java.util.Random on each call.
 */
package com.lorroro.m.ui.live

import java.util.Random

private class RandomSupplier : () -> Random {
    override fun invoke(): Random {
        return Random()
    }
}
