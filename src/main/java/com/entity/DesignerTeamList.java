/*
 * Holds two lists of HZUserInfo, both starting empty. teamMembers is filled from the JSON key
 * "team_members".
 */
package com.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DesignerTeamList {
    @SerializedName("team_members")
    public List<HZUserInfo> teamMembers = new ArrayList<>();
    public List<HZUserInfo> list = new ArrayList<>();
}
