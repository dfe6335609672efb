package com.lorroro.m.ui.eventbus;

/**
 * A user-center tab list started (0) or stopped (1) scrolling; type is the user's type, and the user center of that
 * type hides or shows its follow bar (UserCenterFragment.showAni).
 */
public class ShowAniEvent {
    private final String type;
    private final int direction;

    public ShowAniEvent(String type, int direction) {
        this.type = type;
        this.direction = direction;
    }

    public String getType() {
        return type;
    }

    public int getDirection() {
        return direction;
    }
}
