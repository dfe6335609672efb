/*
 * Contract for switching an Activity's status bar text between dark and light; StatusBarHelper
 * reads the boolean as whether the call took effect.
 */
package com.lorroro.m.widget.statusbarHelper;

import android.app.Activity;

public interface IHelper {

    boolean setStatusBarLightMode(Activity activity, boolean isFontColorDark);

}
