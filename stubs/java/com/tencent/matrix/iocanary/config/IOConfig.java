/*
 * Stand-in for Matrix's IOConfig (Tencent Matrix APM, com.tencent.matrix; no registry that this build reaches serves it): settings of the IO canary. This stand-in monitors nothing and reports no issue.
 */
package com.tencent.matrix.iocanary.config;

import com.tencent.mrs.plugin.IDynamicConfig;

public class IOConfig {
    public static class Builder {
        public Builder dynamicConfig(IDynamicConfig config) {
            return this;
        }

        public IOConfig build() {
            return new IOConfig();
        }
    }
}
