package com.entity;

/**
 * 直播链接点信息
 */
public class EnterLiveInfo {
    /**
     * An int, so it reads 0 until set rather than null.
     */
    public int room_id; // 直播房间 id
    public String type;
}
