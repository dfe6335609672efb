/*
 * One feed entry: its id, an addtime string and an ActionInfo.
 */
package com.lorroro.m.entity;

public class FeedInfo {
    public String feed_id;
    public String addtime;
    public ActionInfo action_info;
}
