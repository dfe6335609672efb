/*
 * Carries one DayAdminEntity.DayAdminInfo and one AllTagEntity.AllTagInfo together as two public
 * mutable fields, with no behavior.
 */
package com.lorroro.m.ui.acitivty.homepage.discovery;

import com.lorroro.m.entity.AllTagEntity;
import com.lorroro.m.entity.DayAdminEntity;

public class MergeTagUser {

    public DayAdminEntity.DayAdminInfo mergeUsers;
    public AllTagEntity.AllTagInfo mergeTags;
}
