/*
 * Holds team members as HZUserInfo entries, mapped from the JSON key team_members and starting as
 * an empty list.
 */
package com.lorroro.m.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DesignerTeamList {

    @SerializedName("team_members")
    public List<HZUserInfo> teamMembers = new ArrayList<>();

}
