/*
 * Picks and plays one video player inside a vertically laid-out RecyclerView, choosing the player
 * whose vertical center sits closest to a target screen line. attachRecyclerView registers a
 * scroll listener, a child-detach listener and a one-shot layout listener, and each of these leads
 * into playVisibleVideo or a release. The helper tracks currentPlayer and playingPosition, which
 * the detach, pause and resume paths share. A VideoStateListener supplied by the caller stores
 * per-position VideoStateInfo, so playback state survives items scrolling away and the host
 * pausing. bindLifecycle connects host lifecycle events to pausePlayback, resumePlayback and
 * release.
 */
package com.lorroro.m.ui.publish.video.util;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayerManager;
import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.BaseVideoPlayer;
import cn.jzvd.GetVideoStateInfo;
import cn.jzvd.VideoStateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description RecyclerView中视频列表自动播放组件
 */
public class VideoAutoPlayHelper implements LifecycleEventObserver {
    //设置目标播放位置
    private boolean targetLocationSet;
    /**
     * A value of -1 or 0 means no seek; only values above zero trigger a seek on the first-layout
     * start.
     */
    private int playDelay = -1;
    //显示重播, 默认显示
    private boolean showReplay = true;
    //仅在wifi下自动播放
    private boolean onlyPlayInWifi;
    /**
     * Largest allowed distance in pixels between a player's center and screenCenterY. It stays 0
     * until the first global layout sets it to 150dp.
     */
    private int maxCenterOffset;

    /**
     * Target line in screen coordinates. It defaults to the list's vertical center unless
     * setTargetLocation was called.
     */
    private int screenCenterY;
    private RecyclerView recyclerView;
    private RecyclerView.OnScrollListener scrollListener;
    private LifecycleOwner lifecycleOwner;
    //当前可视区域的视频播放器
    private List<Pair<BaseVideoPlayer, Integer>> visiblePlayers = new ArrayList<>();
    //当前正在播放的视频
    private BaseVideoPlayer currentPlayer;
    private VideoStateListener stateListener;
    private RecyclerView.OnChildAttachStateChangeListener childAttachListener;
    /**
     * Adapter position of currentPlayer, or -1 when none is tracked. pausePlayback saves state
     * only when this is not -1.
     */
    private int playingPosition = -1;
    
    public VideoAutoPlayHelper() {
        // The no-argument form restricts auto-play to Wi-Fi.
        this(true);
    }

    public VideoAutoPlayHelper(boolean onlyPlayInWifi) {
        this.lifecycleOwner = null;
        this.onlyPlayInWifi = onlyPlayInWifi;
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Selection runs only once scrolling settles, not on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVisibleVideo(recyclerView, false);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };

        childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // 列表中的一个 Item 被移除时释放视频播放
                JZVideoPlayer videoPlayer = findPlayer(view);
                //当播放的和要移除的不是同一个视屏，过滤掉
                if (videoPlayer == null) return;
                // Playback is released only when the detached item's player holds the data source
                // the media manager is currently playing. Detaching any other item leaves the
                // playing video alone.
                if (JZUtils.dataSourceObjectsContainsUri(videoPlayer.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer player = JZVideoPlayerManager.getCurrentJzvd();
                    // When there is no current player, or its currentScreen is 2, the method
                    // returns without saving or releasing.
                    if (player == null || player.currentScreen == 2) return;

                    if (player instanceof GetVideoStateInfo && stateListener != null) {
                        int position = recyclerView.getChildAdapterPosition(view);
                        // A negative adapter position means the view no longer maps to an item, so
                        // no state is saved for it.
                        if (position >= 0) {
                            stateListener.saveState(position, ((GetVideoStateInfo) player).getVideoStateInfo());
                        }
                    }
                    // Tracking is cleared together with the release, so a later pausePlayback does
                    // not act on a player that no longer plays.
                    JZVideoPlayer.releaseAllVideos();
                    currentPlayer = null;
                    playingPosition = -1;
                }
            }
        };
    }

    /**
     * 找到视频列表中可视区域的视频播放器，并计算应该播放的视频
     *
     * @param recyclerView 视频列表
     */
    private void playVisibleVideo(RecyclerView recyclerView, boolean onGlobalLayout) {
        if (recyclerView == null) {
            return;
        }
        // Without Wi-Fi, the method returns early only when onlyPlayInWifi is set; otherwise
        // selection continues on any network.
        boolean r = JZUtils.isWifiConnected(recyclerView.getContext());
        if (!r) {
            if (onlyPlayInWifi) return;
        }
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager || recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int firstPosition = -1, lastPosition = -1;
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                lastPosition = linearLayoutManager.findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager localLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                // For a staggered grid, only the first span's entry is read from each per-span
                // array.
                firstPosition = localLayoutManager.findFirstVisibleItemPositions(new int[localLayoutManager.getSpanCount()])[0];
                lastPosition = localLayoutManager.findLastVisibleItemPositions(new int[localLayoutManager.getSpanCount()])[0];
            }

            // Either value is -1 when the list is empty or not yet laid out, and then nothing is
            // chosen.
            if (firstPosition < 0 || lastPosition < 0) {
                return;
            }
            // The first-layout pass starts the first visible item's player directly, without the
            // center-distance test. Later idle-scroll passes take the other branch.
            if (onGlobalLayout) {
                // 首次进入时，应该先找到第一个可视的视频进行加载，再去决策最接近中心线的视频
                View childAt = layoutManager.findViewByPosition(firstPosition);
                BaseVideoPlayer player = findPlayer(childAt);
                if (player != null && !player.isPlaying()) {
                    //播放视频
                    player.startVideo();
                    if (playDelay > 0) {
                        // playDelay is multiplied by 1000 before the seek, so a value of 5 seeks
                        // to 5000.
                        JZMediaManager.seekTo(playDelay * 1000);
                    }
                    currentPlayer = player;
                    playingPosition = firstPosition;
                }
            } else {
                //找到屏幕中的所有视频播放器
                for (int i = firstPosition; i <= lastPosition; i++) {
                    View childAt = layoutManager.findViewByPosition(i);
                    BaseVideoPlayer player = findPlayer(childAt);
                    if (player != null) {
                        visiblePlayers.add(new Pair<>(player, i));
                    }
                }
                //遍历所有视频播放器找到离中心线最近切在可接受范围内的那一个
                int min = screenCenterY;
                int closetIndex = -1;
                for (int i = 0; i < visiblePlayers.size(); i++) {
                    BaseVideoPlayer player = visiblePlayers.get(i).first;
                    int[] location = new int[2];
                    player.getLocationOnScreen(location);
                    // Example: screenCenterY 1000 and players centered at 700 and 1100 give
                    // offsets 300 and 100. The first sets min to 300 and the second lowers it to
                    // 100, so index 1 wins if 100 <= maxCenterOffset.
                    int centerY = location[1] + player.getHeight() / 2;
                    int offset = Math.abs(centerY - screenCenterY);

                    // A player is paused when its offset does not beat the minimum seen so far at
                    // the moment it is checked.
                    if (offset < min) {
                        //更新最小偏移值和坐标
                        min = offset;
                        closetIndex = i;
                    } else {
                        //不是要播放的视频就暂停
                        player.attachedActivityOnPause();
                    }
                }
                //排除超过最大偏移值的情况
                if (closetIndex != -1 && min <= maxCenterOffset) {
                    BaseVideoPlayer player = visiblePlayers.get(closetIndex).first;
                    //排除已经播放的视频
                    if (!player.isPlaying()) {
                        // When replay is shown and the saved state's playCompleted is 1, the start is skipped,
                        // but the player is still tracked so pause and resume act on it.
                        if (!showReplay || stateListener == null
                                || stateListener.getSavedState(visiblePlayers.get(closetIndex).second) == null
                                || stateListener.getSavedState(visiblePlayers.get(closetIndex).second).playCompleted != 1) {
                            //播放视频
                            player.startVideo();
                        }
                        currentPlayer = player;
                        playingPosition = visiblePlayers.get(closetIndex).second;
                    }
                }
            }
            // visiblePlayers is scratch storage for one pass and is emptied here, so pairs do not
            // pile up across calls.
            visiblePlayers.clear();
        }
    }

    /**
     * Depth-first search that returns the first BaseVideoPlayer found in the view or its
     * descendants, or null.
     */
    private BaseVideoPlayer findPlayer(View childAt) {
        if (childAt == null) {
            return null;
        }
        if (childAt instanceof BaseVideoPlayer) {
            return (BaseVideoPlayer) childAt;
        } else if (childAt instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) childAt).getChildCount(); i++) {
                BaseVideoPlayer player = findPlayer(((ViewGroup) childAt).getChildAt(i));
                if (player != null) {
                    return player;
                }
            }
        }
        return null;
    }

    /**
    *   绑定视频列表
    */
    public void attachRecyclerView(RecyclerView recyclerView, final VideoStateListener videoStateListener) {
        // Passing the already attached list, or null, returns early and changes nothing.
        if (this.recyclerView == recyclerView || recyclerView == null) {
            return;
        }
        this.recyclerView = recyclerView;
        this.stateListener = videoStateListener;

        // Accepts a vertical LinearLayoutManager, which includes its GridLayoutManager subclass,
        // or any StaggeredGridLayoutManager. Any other layout manager throws.
        if ((!(recyclerView.getLayoutManager() instanceof LinearLayoutManager) || ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation() != RecyclerView.VERTICAL)
                && !(recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager)) {
            throw new IllegalArgumentException("必须使用竖直排列的LinearLayoutManager!");
        }
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.addOnChildAttachStateChangeListener(childAttachListener);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the center setup and initial play run once
                // per attach.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!targetLocationSet) {
                    //默认使用视频列表中心
                    int height = recyclerView.getHeight();
                    int[] location = new int[2];
                    recyclerView.getLocationOnScreen(location);
                    // Example: a list whose top is at screen y 200 with height 1600 gives
                    // screenCenterY 1000.
                    screenCenterY = location[1] + height / 2;
                }
                maxCenterOffset = JZUtils.dip2px(recyclerView.getContext(), 150.0F);
                playVisibleVideo(recyclerView, true);
            }
        });
    }

    /**
    *   绑定生命周期
    */
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        // The observer is moved off any previous owner before a new one is registered, so events
        // never arrive twice.
        if (this.lifecycleOwner != null) {
            this.lifecycleOwner.getLifecycle().removeObserver(this);
        }
        // A null or already destroyed owner is not registered.
        if (lifecycleOwner != null && lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            this.lifecycleOwner = lifecycleOwner;
            this.lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    /**
    *   释放
    */
    public void release() {
        detach(true);
    }

    /**
     * Removes both listeners, forgets the player and the state listener, and releases all videos.
     * When clearCache is true, JZUtils.clearSavedProgress is also called with the list's context
     * and null.
     */
    public void detach(boolean clearCache) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
            this.recyclerView.removeOnChildAttachStateChangeListener(childAttachListener);
            if (clearCache) {
                JZUtils.clearSavedProgress(this.recyclerView.getContext(), null);
            }
            this.recyclerView = null;
        }
        visiblePlayers.clear();
        currentPlayer = null;
        stateListener = null;
        JZVideoPlayer.releaseAllVideos();
    }
    
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            resumePlayback();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            // Pausing comes first so that state is saved through stateListener before release
            // clears the listener.
            pausePlayback();
            if (source instanceof Activity && ((Activity) source).isFinishing()) {
                release();
            }
            if (source instanceof Fragment) {
                final Activity activity = ((Fragment) source).getActivity();
                // A fragment is released when it is being removed or its activity is gone or finishing.
                if (activity == null || activity.isFinishing() || ((Fragment) source).isRemoving()) {
                    release();
                }
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Destroy only unregisters this observer. Releasing is left to the pause handling
            // above or to an explicit call.
            source.getLifecycle().removeObserver(this);
            lifecycleOwner = null;
        }
    }

    public void pausePlayback() {
        // Both a tracked player and a valid position are needed. State is saved only when the
        // player implements GetVideoStateInfo and a listener is set.
        if (currentPlayer != null && playingPosition != -1) {
            if (currentPlayer instanceof GetVideoStateInfo && stateListener != null) {
                stateListener.saveState(playingPosition, ((GetVideoStateInfo) currentPlayer).getVideoStateInfo());
            }
            currentPlayer.attachedActivityOnPause();
        }
    }

    public void resumePlayback() {
        // Resumes only the tracked player and never selects a new one; selection waits for the
        // next idle scroll.
        if (currentPlayer != null) {
            currentPlayer.attachedActivityOnResume();
        }
    }

    /**
     * The value is read only when the first layout starts a video.
     */
    public void setPlayDelay(int progress) {
        playDelay = progress;
    }

    /**
     * When this is true, a position whose saved state has playCompleted equal to 1 is tracked but
     * not restarted.
     */
    public void setShowReplay(boolean showReplay) {
        this.showReplay = showReplay;
    }

    /**
     * Once this flag is set, the first layout keeps this y instead of computing the list's center.
     * Calling it later still moves the target line for the next idle-scroll selection.
     */
    public void setTargetLocation(int y) {
        targetLocationSet = true;
        screenCenterY = y;
    }

    /**
     * Both methods are keyed by adapter position. saveState is called on item detach and on pause,
     * and getSavedState is read while the closest player is being chosen.
     */
    public interface VideoStateListener {
        void saveState(int position, VideoStateInfo videoState);

        VideoStateInfo getSavedState(int position);

    }
}
