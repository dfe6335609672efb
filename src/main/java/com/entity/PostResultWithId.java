/*
 * Plain holder carrying one string id and no behavior.
 */
package com.entity;

public class PostResultWithId {
    public String id;
}
