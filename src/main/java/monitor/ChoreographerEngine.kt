/*
 * Drives frame counting by posting itself as a Choreographer frame callback that re-posts on every
 * frame while running. Each frame goes to an FpsCounter along with the MonitorInfo from the latest
 * onResume. onForeground starts the loop, cancel stops it at the next frame, and onPause resets
 * the counter window.
 */
package monitor

import android.view.Choreographer
import com.lorroro.m.monitor.IEngine
import com.lorroro.m.monitor.life.MonitorInfo

class ChoreographerEngine : IEngine<MonitorContext>, Choreographer.FrameCallback {
    private var running = false
    private val counter = FpsCounter()
    private var currentInfo: MonitorInfo? = null

    override fun onPause(info: MonitorInfo?) {
        counter.reset()
    }

    override fun onResume(monitorInfo: MonitorInfo) {
        currentInfo = monitorInfo
    }

    override fun cancel() {
        running = false
    }

    override val isRunning: Boolean
        get() = running

    override fun doFrame(frameTimeNanos: Long) {
        if (!running) {
            return
        }
        val monitorInfo = currentInfo
        if (null != monitorInfo) {
            counter.onFrame(monitorInfo)
        }
        // A frame callback fires only once, so re-posting is what keeps the loop going.
        Choreographer.getInstance().postFrameCallback(this)
    }

    override fun onForeground(monitorContext: MonitorContext) {
        if (running) return
        running = true
        // Removing first ensures at most one pending callback from this engine.
        Choreographer.getInstance().removeFrameCallback(this)
        Choreographer.getInstance().postFrameCallback(this)
    }
}
