/*
 * Holds mutable per-video playback fields: a state taken from the CURRENT_ constants, autoplay and
 * pause flags, and goods and shop ids.
 */
package cn.jzvd;

public class VideoInfo {

    public static final int CURRENT_READY = 0;
    public static final int CURRENT_PLAY = 1;
    public static final int CURRENT_PAUSE = 2;
    public int currentState = CURRENT_READY;
    /**
     * 是否自动开始播放
     */
    public boolean autoPlay = true;

    public boolean isFirstPause = true;

    public boolean isAutoPause = true;

    public int isPlay;
    public int enabledSound;

    public String goods_id = "";
    public String shop_id = "";
}
