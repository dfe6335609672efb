/*
 * Immutable event with two flags fixed at construction: isFollow holds the follow state and
 * fromFollow a second flag.
 */
package com.lorroro.m.event;

/**
 * 关注人或者圈子后的状态通知
 */

public class FollowStateEvent {

    private boolean fromFollow;
    private boolean isFollow;

    public FollowStateEvent(boolean fromFollow, boolean isFollow) {
        this.fromFollow = fromFollow;
        this.isFollow = isFollow;
    }

    public boolean isFromFollow() {
        return fromFollow;
    }

    public boolean isFollow() {
        return isFollow;
    }
}
