/*
 * Stand-in for Matrix's Plugin (Tencent Matrix APM, com.tencent.matrix; no registry that this build reaches serves it): a monitor that Matrix starts. This stand-in monitors nothing and reports no issue.
 */
package com.tencent.matrix.plugin;

public abstract class Plugin {
    public void start() {
    }
}
