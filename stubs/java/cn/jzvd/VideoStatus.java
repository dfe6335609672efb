// Stand-in for the playback settings of the app's JiaoZi player build (cn.jzvd.VideoInfo in an older version of
// the app, which src/main/java/cn/jzvd/VideoInfo.java holds; the fields it shares keep its names); no registry
// serves it. Holds the fields that the players, the entity classes and the screens set and read; BaseVideoPlayer
// keeps the one that setUp is given as its videoInfo.
package cn.jzvd;

public class VideoStatus {
    /** 1 lets play() resume the video */
    public int currentState;
    public int enabledSound;
    public boolean c;
    public boolean autoPlay;
    /** a watch report is still due (cleared once sent) */
    public boolean isFirstPause;
    /** the pause came from the player, not the user */
    public boolean isAutoPause;
    /** goods id of the reports */
    public String goods_id = "";
    /** shop id of the reports */
    public String shop_id = "";
    /** 1 when the play started by itself */
    public int i;
    /** the saved state of the video (position, completed, resumable) */
    public VideoStateInfo videoStateInfo;
    /** id of the object the video belongs to */
    public String obj_id = "";
}
