/*
 * Pairs an AppUpdateInfo with an is_sync integer flag.
 */
package com.entity;

public class AppUpdate {
    public AppUpdateInfo version_info;
    public int is_sync;
}
