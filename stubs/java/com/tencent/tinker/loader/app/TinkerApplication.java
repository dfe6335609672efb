// Stand-in for Tencent Tinker's TinkerApplication (com.tencent.tinker:tinker-android-loader); no registry
// here serves Tinker. No hot patch is loaded: it only creates the delegate named by string, handing it
// this Application through its (Application) constructor, and passes onCreate on to it.
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Context;

import com.tencent.tinker.entry.ApplicationLifeCycle;

public abstract class TinkerApplication extends Application {
    private final String delegateClassName;
    private ApplicationLifeCycle delegate;

    protected TinkerApplication(int tinkerFlags, String delegateClassName, String loaderClassName,
                                boolean tinkerLoadVerifyFlag, boolean useDelegateLastClassLoader) {
        this.delegateClassName = delegateClassName;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            delegate = (ApplicationLifeCycle) Class.forName(delegateClassName, false, getClassLoader())
                    .getConstructor(Application.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create application delegate " + delegateClassName, e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        delegate.onCreate();
    }
}
