/*
 * Declares one call that takes an activity and a boolean flag and returns a boolean.
 */
package com.lorroro.base.statusbarHelper;

import android.app.Activity;

public interface IHelper {
    boolean applyStatusBar(Activity activity, boolean isLightMode);
}
