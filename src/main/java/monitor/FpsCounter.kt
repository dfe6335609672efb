/*
 * Groups frame timestamps by wall-clock second and passes each finished second's frame count to
 * MonitorInfo.addSectionSm. A windowStart of 1 marks that no window has begun yet.
 */
package monitor

import com.lorroro.m.monitor.life.MonitorInfo

class FpsCounter {
    private var lastTime = 0L
    private var windowStart = 1L
    private var frameCount = 0

    private fun reportFrames(count: Int, info: MonitorInfo) {
        info.addSectionSm(count)
    }

    fun onFrame(mMonitorInfo: MonitorInfo) {
        lastTime = System.currentTimeMillis()
        if (windowStart == 1L) {
            windowStart = lastTime
        }
        // Whole-second boundaries are compared, not elapsed time. A start of 1500 ms and a frame
        // at 2100 ms give 1, so the window reports after 600 ms. The triggering frame then counts
        // as 1 in the new window.
        val seconds: Long = (lastTime / 1000) - (windowStart / 1000)
        if (seconds == 0L) {
            frameCount++
        } else if (seconds >= 1) {
            reportFrames(frameCount, mMonitorInfo)
            frameCount = 1
            windowStart = lastTime
        }
    }

    fun reset() {
        lastTime = 0L
        windowStart = 1L
        frameCount = 0
    }
}
