/*
 * Stand-in for Matrix's DefaultPluginListener (Tencent Matrix APM, com.tencent.matrix; no registry that this build reaches serves it): hears the issues plugins report. This stand-in monitors nothing and reports no issue.
 */
package com.tencent.matrix.plugin;

import android.content.Context;

import com.tencent.matrix.report.Issue;

public class DefaultPluginListener {
    public DefaultPluginListener(Context context) {
    }

    public void onReportIssue(Issue issue) {
    }
}
