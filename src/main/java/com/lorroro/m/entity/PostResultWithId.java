/*
 * Holds a single string id, with no other fields or logic.
 */
package com.lorroro.m.entity;

public class PostResultWithId {
    public String id;

    public PostResultWithId() {
    }
}
