/*
 * Holds one user in a mall team join: avatar, nick, join id, countdown parameters and a
 * member-count string.
 */
package com.lorroro.m.entity;

public class MallTeamUserInfo {
    public String avatar;
    public String nick;
    public String team_join_id;
    public MallActivityParams time_down;
    public String last_member_num;
}
