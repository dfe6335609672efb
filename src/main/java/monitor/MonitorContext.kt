/*
 * An empty IMonitorContext, used as the frame monitor's context type.
 */
package monitor

import com.lorroro.m.monitor.IMonitorContext

class MonitorContext : IMonitorContext
