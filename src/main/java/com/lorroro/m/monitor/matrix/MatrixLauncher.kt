/*
 * Builds a Matrix instance for the application with a trace plugin and an IO plugin, then
 * initializes it and starts all plugins, in that order. Reported issues pass through
 * IssueListener, which lets the default listener handle each one first and then forwards every
 * non-null issue to the caller as plain values.
 */
package com.lorroro.m.monitor.matrix

import android.app.Application
import com.tencent.matrix.Matrix
import com.tencent.matrix.iocanary.IOCanaryPlugin
import com.tencent.matrix.iocanary.config.IOConfig
import com.tencent.matrix.plugin.DefaultPluginListener
import com.tencent.matrix.report.Issue
import com.tencent.matrix.trace.TracePlugin
import com.tencent.matrix.trace.config.TraceConfig

object MatrixLauncher {

    fun launch(application: Application, listener: SimplePluginListener) {
        val builder = Matrix.Builder(application)
        builder.patchListener(IssueListener(listener, application))
        val dynamicConfig = DefaultDynamicConfig()
        // Frame-rate tracking is off; slow-method, ANR and startup tracing are on, in debug mode
        // outside the dev environment.
        val traceConfig = TraceConfig.Builder()
                .enableFPS(false)
                .enableEvilMethodTrace(true)
                .enableAnrTrace(true)
                .enableStartup(true)
                .isDebug(true)
                .isDevEnv(false)
                .build()
        val tracePlugin = TracePlugin(traceConfig)

        val ioConfig = IOConfig.Builder()
                .dynamicConfig(dynamicConfig)
                .build()
        val ioCanaryPlugin = IOCanaryPlugin(ioConfig)

        builder.plugin(tracePlugin)
        builder.plugin(ioCanaryPlugin)

        Matrix.init(builder.build()).startAllPlugins()

    }

    class IssueListener(private val listener: SimplePluginListener, application: Application) : DefaultPluginListener(application) {

        override fun onReportIssue(issue: Issue?) {
            super.onReportIssue(issue)
            // A null issue is dropped, and the issue content is flattened with toString.
            issue?.let {
                listener.onIssueReported(it.type, it.tag, it.key, it.content.toString())
            }
        }
    }
}
