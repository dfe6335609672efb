// Stand-in for the video state snapshot of the app's JiaoZi player build (the served cn.jzvd:jiaozivideoplayer
// has no such class; an older player of the app names it VideoStateInfo). Holds the fields that the players and
// their list helpers set and read.
package cn.jzvd;

public class VideoStateInfo {
    /** id of the video or note */
    public String id = "";
    /** position in seconds */
    public long endLocation;
    /** 1 once played to the end */
    public int playCompleted;
    /** play count */
    public int playCount;
    /** duration in seconds */
    public int duration;
    /** the play was reported */
    public boolean playReported;
    /** playback may resume from endLocation */
    public boolean resumable;
}
