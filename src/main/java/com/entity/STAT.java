/*
 * Immutable reporting settings set once in the constructor: whether stat reporting is on (1 off, 2
 * on), how many reports to send and the interval in seconds.
 */
package com.entity;

public final class STAT {
    private final int stat_open;         //1不启用  2启用
    private final int stat_count;        //上报次数
    private final long stat_time;        //时间间隔(秒)
    public STAT(int stat_open, int stat_count,long stat_time) {
        this.stat_open = stat_open;
        this.stat_count = stat_count;
        this.stat_time = stat_time;
    }
    public final int getStat_count() {
        return this.stat_count;
    }

    public final int getStat_open() {
        return this.stat_open;
    }

    public final long getStat_time() {
        return this.stat_time;
    }


}
