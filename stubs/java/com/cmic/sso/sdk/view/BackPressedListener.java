/*
 * Stand-in for the one-tap login SDK's BackPressedListener (China Mobile one-tap login SDK, com.cmic.sso.sdk; no
 * registry that this build reaches serves it): back was pressed on its page.
 */
package com.cmic.sso.sdk.view;

public interface BackPressedListener {
    void onBackPressed();
}
