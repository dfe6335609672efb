/*
 * Stand-in for Matrix's TracePlugin (Tencent Matrix APM, com.tencent.matrix; no registry that this build reaches serves it): frame, slow-method, ANR and start-up traces. This stand-in monitors nothing and reports no issue.
 */
package com.tencent.matrix.trace;

import com.tencent.matrix.plugin.Plugin;
import com.tencent.matrix.trace.config.TraceConfig;

public class TracePlugin extends Plugin {
    public TracePlugin(TraceConfig config) {
    }
}
