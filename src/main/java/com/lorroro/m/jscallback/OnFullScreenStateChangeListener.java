/*
 * Adds a callback taking a NewUserGuide to the shared web view callbacks.
 */
package com.lorroro.m.jscallback;

import com.entity.NewUserGuide;

public interface OnFullScreenStateChangeListener extends OnShowWebViewListener {
    void initToHome(NewUserGuide newUserGuide);
}
