/*
 * Hooks a screen supplies: its layout id, view lookup, listener wiring and startup body.
 */
package com.lorroro.m;

import android.app.Activity;

public interface IBaseActivity {

    void addActivity(Activity activity);

    int contentViewID();
    
    void initView();
    
    void initListener();

    void onCreateBody();
    
}
