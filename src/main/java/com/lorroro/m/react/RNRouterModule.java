/*
 * Exposes a native module named RNRouter to React Native JavaScript, so scripts can close the
 * current screen and open links through LinkRouter.
 */
package com.lorroro.m.react;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.router.LinkRouter;

@ReactModule(name = RNRouterModule.NAME)
public class RNRouterModule extends ReactContextBaseJavaModule {

  public static final String NAME = "RNRouter";

  private final ReactApplicationContext reactContext;

  public RNRouterModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
  }

  @Override
  @NonNull
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public void dismiss(Boolean animated) {
    final Activity activity = JApplication.getInstance().getTopActivity();
    activity.finish();
  }

  @ReactMethod
  public void open(String url, Callback callback) {
    // Routes with the application context and source "react". The result of LinkRouter.openLink goes
    // back to JS through the callback.
    Application app = JApplication.getInstance().getApplication();
    callback.invoke(LinkRouter.openLink(app, url, "react", null, null));
  }
}
