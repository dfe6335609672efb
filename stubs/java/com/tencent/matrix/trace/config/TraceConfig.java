/*
 * Stand-in for Matrix's TraceConfig (Tencent Matrix APM, com.tencent.matrix; no registry that this build reaches serves it): which traces the trace plugin takes. This stand-in monitors nothing and reports no issue.
 */
package com.tencent.matrix.trace.config;

public class TraceConfig {
    public static class Builder {
        public Builder enableFPS(boolean enable) {
            return this;
        }

        public Builder enableEvilMethodTrace(boolean enable) {
            return this;
        }

        public Builder enableAnrTrace(boolean enable) {
            return this;
        }

        public Builder enableStartup(boolean enable) {
            return this;
        }

        public Builder isDebug(boolean debug) {
            return this;
        }

        public Builder isDevEnv(boolean devEnv) {
            return this;
        }

        public TraceConfig build() {
            return new TraceConfig();
        }
    }
}
