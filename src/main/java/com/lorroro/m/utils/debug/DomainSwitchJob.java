/*
 * Runs the domain check on the JobIntentService worker thread. enqueue adds work only while the
 * manager reports inactive, cancel forwards to cancelCheck, and each handled intent starts one
 * full multi-round check.
 */
package com.lorroro.m.utils.debug;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

public class DomainSwitchJob extends JobIntentService {
    static final int JOB_ID = 1000;

    public static void enqueue(Context context) {
        if (context != null && !DomainManager.getInstance().isActive()) {
            enqueueWork(context, DomainSwitchJob.class, JOB_ID, new Intent());
        }
    }

    public static void cancel() {
        DomainManager.getInstance().cancelCheck();
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        DomainManager.getInstance().startDomainCheck();
    }
}
