/*
 * Plays one replay video from a URL in a BaseVideoPlayer subclass with its own layout and several
 * inherited views hidden. a(Context) finds the overlay and play button and creates playerConfig.
 * setVideo, and c() later, depend on that having run, because they use those three fields.
 * setVideo passes the URL and playerConfig to the inherited a(...) and then calls F(). c() repeats
 * the load, with playerConfig.c set, when a URL is stored and m() is false. Play-button taps are
 * forwarded to f.performClick() and reported through an AspectJ join point built from the static
 * joinPoint.
 */
package com.lorroro.m.ui.live;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayer;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.aop.AspectManager;
import com.lorroro.m.R;
import cn.jzvd.BaseVideoPlayer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LookBackVideoPlayer extends BaseVideoPlayer {
    /**
     * Join-point description for the play-button click lambda. It is set once by initJoinPoints
     * from the static block and combined with the tapped view on each click.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Set by setVideo. c() does nothing while it is null or empty.
     */
    private String videoUrl;
    private View overlayView;
    private ImageView playButton;
    private boolean pausedOnce = false;
    private boolean wasPaused = false;
    /**
     * The one config object passed to every a(...) load call here. a(Context) creates it with
     * enabledSound 1, and c() later sets its c field to true.
     */
    private cn.jzvd.VideoStatus playerConfig;

    public LookBackVideoPlayer(Context context) {
        super(context);
    }

    public LookBackVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Display type 0 is set on every call, before the inherited F() runs.
     */
    @Override
    public void F() {
        JZVideoPlayer.setVideoImageDisplayType(0);
        super.F();
    }

    @Override
    public void N() {
        super.N();
    }

    @Override
    public void V() {
        // Nothing happens in states 0, 6 and 7. In any other state the hiding is posted, so it
        // runs later on the UI thread rather than inside this call.
        if (currentState != 0
                && currentState != 7
                && currentState != 6) {

            post(()->{
                f.setVisibility(View.INVISIBLE);
                r0.setVisibility(View.GONE);
                // The null check guards o0, since the posted code can run when it has no value.
                if (o0 != null)
                    o0.dismiss();
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_look_back_player;
    }

    @Override
    public void a(Context context) {
        // The two lookups search this view's children for ids in layout_look_back_player, which
        // getLayoutId returns.
        super.a(context);
        overlayView = this.findViewById(R.id.view_disable_actions);
        playButton = this.findViewById(R.id.video_btn_play);
        s0.setVisibility(View.GONE);
        n0.setVisibility(View.GONE);
        e0.setVisibility(View.GONE);
        j.setVisibility(View.GONE);
        b(true);
        // M is a static field, so clearing it affects every JZVideoPlayer in the process, not only
        // this one.
        JZVideoPlayer.M = false;

        playerConfig = new cn.jzvd.VideoStatus();
        playerConfig.enabledSound = 1;
    }

    /**
     * Calling this again replaces the URL and both click listeners. Overlay taps go to the
     * caller's listener, and play-button taps go to f.performClick().
     */
    public void setVideo(String videoUrl, View.OnClickListener overOnClickListener) {
        this.videoUrl = videoUrl;
        a(videoUrl, 0, playerConfig, new Object[]{"", playerConfig});
        F();
        overlayView.setOnClickListener(overOnClickListener);
        playButton.setOnClickListener(view -> {
            // click tracking around the play button handler
            JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, view);
            try {
                VdsAgent.lambdaOnClick(view);
                f.performClick();
            } finally {
                // afterClick is in finally so the tap is still reported if performClick throws.
                AspectManager.aspectOf().afterClick(clickPoint);
            }
        });
    }

    @Override
    public void c() {
        // A reload happens only when a URL is stored and m() is false. The c field is set before
        // the load, so that call receives playerConfig with c already true.
        if(!TextUtils.isEmpty(videoUrl) && !m()){
            playerConfig.c = true;
            a(videoUrl, 0, playerConfig, playerConfig, "");
            F();
            b0();
            f.setVisibility(View.GONE);
        }
    }

    public void setCover(Bitmap shareBitmap) {
        // Only the bitmap changes here. The seven-argument a(...) override sets j0 to GONE on each
        // call.
        j0.setImageBitmap(shareBitmap);
    }

    @Override
    public void a(Object[] p, int p_, int sc, cn.jzvd.VideoStatus picParams, Object... objects) {
        // n0 is hidden again after the inherited load, as it is in a(Context).
        super.a(p, p_, sc, picParams, objects);
        n0.setVisibility(View.GONE);
    }

    /**
     * The static JZVideoPlayer.P becomes true on every call. pausedOnce turns true only when
     * wasPaused is already true.
     */
    @Override
    public void w() {
        super.w();
        if(wasPaused && !pausedOnce){
            pausedOnce = true;
        }

        JZVideoPlayer.P = true;
    }

    /**
     * The empty override means the inherited I() never runs for this player.
     */
    @Override
    public void I() {
    }

    /**
     * The empty override means the inherited a0() never runs for this player.
     */
    @Override
    public void a0() {
    }

    @Override
    public void b() {
        // c0() always runs. v() and JZMediaManager.pause() run only while m() is true.
        c0();
        if (m()) {
            v();
            cn.jzvd.JZMediaManager.pause();
        }
    }

    @Override
    public boolean a(int percent, int currentPositionSecond, int durationSecond, int currentPositionMS, int durationMS, int timeBarHeight, int controlsFullscreenContainerHeight){
        // State 6 is checked first, so it deselects the button even when m() is true. Otherwise
        // the button is selected in state 3 or while m() is true. For example, state 2 with m()
        // false leaves it unselected.
        if(this.currentState == 6){
            playButton.setSelected(false);
        }else{
            playButton.setSelected(this.currentState == 3 || m());
        }
        f.setVisibility(durationSecond);
        // On every call o and i_3 are forced visible, and n_3, f0 and j0 are hidden. The method
        // always returns true.
        o.setVisibility(View.VISIBLE);
        i_3.setVisibility(View.VISIBLE);
        n_3.setVisibility(View.GONE);
        h0.setVisibility(currentPositionMS);
        f0.setVisibility(View.GONE);
        j0.setVisibility(View.GONE);

        return true;
    }

    static {
        initJoinPoints();
    }

    /**
     * Runs once from the static block, so joinPoint is set before any instance can register the
     * play-button listener.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("LookBackVideoPlayer.java", LookBackVideoPlayer.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initVideo$0", "com.lorroro.m.ui.live.LookBackVideoPlayer", "android.view.View", "v", "", "void"), 0);
    }
}
