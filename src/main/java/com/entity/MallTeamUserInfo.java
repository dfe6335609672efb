/*
 * Holds the string fields of a team join entry, plus a MallActivityParams value named time_down.
 */
package com.entity;

public class MallTeamUserInfo {
    public String avatar;

    public String last_member_num;

    public MallActivityParams time_down;

    public String team_join_id;

    public String nick;


}
