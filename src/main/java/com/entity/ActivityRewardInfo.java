/*
 * Pairs an activity reward with a user record. Both start null and may be set back to null, as the
 * Nullable marks on every getter and setter show.
 */
package com.entity;

import org.jetbrains.annotations.Nullable;

public final class ActivityRewardInfo {
    @Nullable
    private ActivityReward activity_info;
    @Nullable
    private HZUserInfo user_info;

    @Nullable
    public final ActivityReward getActivity_info() {
        return this.activity_info;
    }

    @Nullable
    public final HZUserInfo getUser_info() {
        return this.user_info;
    }

    public final void setActivity_info(@Nullable ActivityReward activityReward) {
        this.activity_info = activityReward;
    }

    public final void setUser_info(@Nullable HZUserInfo userInfo) {
        this.user_info = userInfo;
    }
}
