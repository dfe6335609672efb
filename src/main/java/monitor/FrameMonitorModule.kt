/*
 * Forwards monitor lifecycle calls to the single ChoreographerEngine it owns. onBackground maps to
 * cancel, so frame counting stops in the background and restarts on the next onForeground.
 */
package monitor

import com.lorroro.m.monitor.IMonitorModule
import com.lorroro.m.monitor.life.MonitorInfo

class FrameMonitorModule : IMonitorModule<MonitorContext> {
    private val engine = ChoreographerEngine()
    override fun onPause(info: MonitorInfo?) {
        engine.onPause(info)
    }

    override fun onResume(monitorInfo: MonitorInfo) {
        engine.onResume(monitorInfo)
    }

    override fun onBackground() {
        engine.cancel()
    }

    override fun onForeground(monitorContext: MonitorContext) {
        engine.onForeground(monitorContext)
    }
}
