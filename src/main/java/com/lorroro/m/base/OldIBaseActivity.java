/*
 * Contract for activities that supply a layout id and then set up their body, views and listeners.
 */
package com.lorroro.m.base;

public interface OldIBaseActivity {

    int contentViewID();

    void onCreateBody();

    void initView();

    void initListener();
}
