/*
 * Immutable pair of a user id and that user's follow state, both fixed at construction.
 */
package com.entity;

/**
 * 帖子及作品集相关cell的头像跟关注提示
 */
public class UserFollowEntity {
    public final String uid;
    public final int followState;//0：未关注，1：已被设计师关注，2：已也关注设计师，3：相互关注

    public UserFollowEntity(String uid, int followState) {
        this.uid = uid;
        this.followState = followState;
    }
}
