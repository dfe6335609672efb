/*
 * Stand-in for the one-tap login SDK's LoginAuthActivity (China Mobile one-tap login SDK, com.cmic.sso.sdk; no
 * registry that this build reaches serves it): its login page. This stand-in never
 * opens it.
 */
package com.cmic.sso.sdk.view;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
