/*
 * Follow state as the int is_follow_new, with a uid string.
 */
package com.entity;

public class RelationShipInfo {
    /**
     * is_follow_new : 3
     */

    public int is_follow_new;
    public String uid;


}
