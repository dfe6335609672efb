/*
 * Stand-in for Matrix's IOCanaryPlugin (Tencent Matrix APM, com.tencent.matrix; no registry that this build reaches serves it): watches file IO on the main thread. This stand-in monitors nothing and reports no issue.
 */
package com.tencent.matrix.iocanary;

import com.tencent.matrix.iocanary.config.IOConfig;
import com.tencent.matrix.plugin.Plugin;

public class IOCanaryPlugin extends Plugin {
    public IOCanaryPlugin(IOConfig config) {
    }
}
