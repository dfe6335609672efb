// Stand-in for React Native's ReactInstanceManager (a JS engine host; not rebuilt here): it keeps the
// packages, bundle and lifecycle state that the host sets and creates the packages' native modules
// when a root view starts; no JavaScript runs.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.LifecycleState;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    final Application application;
    final List<ReactPackage> packages;
    final String jsBundleFile;
    LifecycleState lifecycleState;
    final List<NativeModule> nativeModules = new ArrayList<>();

    ReactInstanceManager(Application application, List<ReactPackage> packages, String jsBundleFile, LifecycleState state) {
        this.application = application;
        this.packages = packages;
        this.jsBundleFile = jsBundleFile;
        this.lifecycleState = state;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    void createModules() {
        ReactApplicationContext context = new ReactApplicationContext(application);
        for (ReactPackage reactPackage : packages) {
            nativeModules.addAll(reactPackage.createNativeModules(context));
        }
    }

    public void onHostResume(Activity activity) {
        lifecycleState = LifecycleState.RESUMED;
    }

    public void onHostPause(Activity activity) {
        lifecycleState = LifecycleState.BEFORE_RESUME;
    }

    public void onHostDestroy(Activity activity) {
        lifecycleState = LifecycleState.BEFORE_CREATE;
    }
}
