/*
 * Pairs one DayAdminInfo of users with one AllTagInfo of tags in one public-field holder.
 */
package com.lorroro.m.ui.acitivty.homepage;

import com.lorroro.m.entity.AllTagEntity;
import com.lorroro.m.entity.DayAdminEntity;

public class MergeTagUser {
    public DayAdminEntity.DayAdminInfo mergeUsers;
    public AllTagEntity.AllTagInfo mergeTags;
}
