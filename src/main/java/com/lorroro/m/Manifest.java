/*
 * Holds the app's custom permission name as a string constant.
 */
package com.lorroro.m;

public final class Manifest {
  public static final class permission {
    /**
     * 小米接收消息权限
     */
    public static final String MIPUSH_RECEIVE = "com.lorroro.m.permission.MIPUSH_RECEIVE";
  }
}
