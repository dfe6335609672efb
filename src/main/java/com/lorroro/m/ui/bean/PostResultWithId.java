/*
 * Has a single public string field, id, and no logic.
 */
package com.lorroro.m.ui.bean;

public class PostResultWithId {
    public String id;
}
