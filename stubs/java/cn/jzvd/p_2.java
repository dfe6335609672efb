// Stand-in for cn.jzvd.p_2, the video state snapshot of the app's JiaoZi player build under its
// obfuscated name (the served cn.jzvd:jiaozivideoplayer has no such class). Holds the fields that
// the players and their list helpers set and read.
package cn.jzvd;

public class p_2 {
    /** id of the video or note */
    public String a = "";
    /** position in seconds */
    public long b;
    /** 1 once played to the end */
    public int c;
    /** play count */
    public int d;
    /** duration in seconds */
    public int e;
    /** the play was reported */
    public boolean f;
    /** playback may resume from b */
    public boolean g;
}
