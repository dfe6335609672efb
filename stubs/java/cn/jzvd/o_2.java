// Stand-in for cn.jzvd.o_2, the playback settings of the app's JiaoZi player build under its obfuscated
// name; no registry serves it. Holds the fields that the players, the entity classes and the screens
// set and read; BaseVideoPlayer keeps the one that setUp is given as its videoInfo.
package cn.jzvd;

public class o_2 {
    /** 1 lets play() resume the video */
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    /** a watch report is still due (cleared once sent) */
    public boolean e;
    /** the pause came from the player, not the user */
    public boolean f;
    /** goods id of the reports */
    public String g = "";
    /** shop id of the reports */
    public String h = "";
    /** 1 when the play started by itself */
    public int i;
    /** the saved state of the video (position, completed, resumable) */
    public VideoStateInfo j;
    /** id of the object the video belongs to */
    public String k = "";
}
