/*
 * A kotlin.random platform Random backed by ThreadLocalRandom, fetching the calling thread's
 * generator on every call rather than holding one.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

class ThreadLocalPlatformRandom : AbstractPlatformRandom() {

    /**
     * A getter rather than a stored field, so each access returns the current thread's generator.
     */
    override val impl: Random get() = ThreadLocalRandom.current()
    override fun nextDouble(until: Double) = ThreadLocalRandom.current().nextDouble(until)
    override fun nextInt(from: Int, until: Int) = ThreadLocalRandom.current().nextInt(from, until)
    override fun nextLong(until: Long) = ThreadLocalRandom.current().nextLong(until)
    override fun nextLong(from: Long, until: Long) = ThreadLocalRandom.current().nextLong(from, until)
}
