// Stand-in for React Native's ReactRootView (a JS engine host; not rebuilt here): starting an app on
// it creates the manager's native modules and keeps the module name and its initial props; it draws
// nothing, as no JavaScript runs.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
    private String moduleName;
    private Bundle appProperties;

    public ReactRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
        this.moduleName = moduleName;
        this.appProperties = initialProperties;
        reactInstanceManager.createModules();
    }

    public void unmountReactApplication() {
        this.moduleName = null;
        this.appProperties = null;
    }
}
