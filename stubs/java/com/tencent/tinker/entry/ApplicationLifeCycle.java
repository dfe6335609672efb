// Stand-in for Tencent Tinker's delegate contract (com.tencent.tinker:tinker-android-loader); no registry
// here serves Tinker. Written from the app's use: the delegate that TinkerApplication names gets onCreate.
package com.tencent.tinker.entry;

public interface ApplicationLifeCycle {
    void onCreate();
}
