// Stand-in for CodePush's React Native package (react-native-code-push, an update service; no Maven
// artifact): it keeps the deployment key and gives the bundle shipped in the assets, as no update
// is ever fetched.
package com.microsoft.codepush.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class CodePush implements ReactPackage {
    private String deploymentKey;

    public void setDeploymentKey(String deploymentKey) {
        this.deploymentKey = deploymentKey;
    }

    public static String getJSBundleFile() {
        return "assets://index.android.bundle";
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }
}
