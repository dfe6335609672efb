/*
 * Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper, published on jcenter only; no
 * registry that this build reaches serves it) under the names that code taken from a release build calls:
 * c_2 is the helper and c_2.a_2 its Builder; a_2.o(builder, showKeyboard, mask, unused) is the Kotlin
 * default-argument form of build.
 */
package com.effective.android.panel;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class c_2 extends PanelSwitchHelper {

    c_2(Builder builder, boolean showKeyboard) {
        super(builder, showKeyboard);
    }

    public static class a_2 extends PanelSwitchHelper.Builder {
        public a_2(Activity activity) {
            super(activity);
        }

        public a_2(Fragment fragment) {
            super(fragment);
        }

        public static c_2 o(PanelSwitchHelper.Builder builder, boolean showKeyboard, int mask, Object unused) {
            return builder.n(showKeyboard);
        }
    }
}
