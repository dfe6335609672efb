/*
 * Extends the app bar scrolling behavior so that the tab strip inside a RelativeLayout container
 * reacts while the app bar scrolls. onStartNestedScroll cancels any running fling through
 * reflection and looks up the tab views. onNestedPreScroll first lets the superclass scroll. It
 * then reads the container's screen position and either shrinks the container and pushes the tab
 * strips down (scrolling up while the container is pinned) or restores them (scrolling down while
 * it is not). onStopNestedScroll clears the fling flags and snaps the strips back when the
 * container ends below its pinned position. Fields are shared across these callbacks, so start
 * must run before pre-scroll and stop.
 */
package com.lorroro.m.ui.decoration.tab2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.m.widget.xtablayout.XTabLayout;

import java.lang.reflect.Field;

/**
 * 用CoordinatorLayout实现tab粘性效果
 */

public class Tab2AppBarLayoutBehavior extends AppBarLayout.Behavior {
  /**
   * Set when a pre-scroll of the non-touch (fling) type arrives, and cleared only in
   * onStopNestedScroll.
   */
  private boolean nonTouchScrolling;     //用来标记是否是非触摸时的滚动

  /**
   * While true, the superclass does not get onNestedScroll or onNestedPreScroll, so a fling that
   * is still running cannot move the app bar under a new touch.
   */
  private boolean scrollBlocked;


  public Tab2AppBarLayoutBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Looks up the platform's status_bar_height dimension so that on-screen positions can be
    // compared against the pinned position below the status bar.
    statusBarResId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    statusBarHeight = context.getResources().getDimensionPixelSize(statusBarResId);
  }

  @Override
  public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
    log("onInterceptTouchEvent:" + child.getTotalScrollRange());
    // Takes a snapshot of the fling flag when a touch begins: a touch that starts during a
    // non-touch scroll blocks superclass scrolling until the nested scroll stops.
    scrollBlocked = nonTouchScrolling;
    return super.onInterceptTouchEvent(parent, child, ev);
  }

  @Override
  public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    log("onNestedScroll: target:" + target.getClass() + " ," + child.getTotalScrollRange() + " ,dxConsumed:" + dxConsumed + " ,dyConsumed:" + dyConsumed + " ,type:" + type);
    if (!scrollBlocked) {
      super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }
  }

  @Override
  public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
    log("onNestedPreScroll:" + child.getTotalScrollRange() + " ,dx:" + dx + " ,dy:" + dy + " ,type:" + type);
    // The value 1 matches the non-touch type that nested scrolling uses for fling steps.
    if (type == TYPE_NON_TOUCH) {
      nonTouchScrolling = true;
    }
    if (!scrollBlocked) {
      super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }
    // The position is read after the superclass has handled this step, and both blocks below use
    // it.
    int[] location = {0, 0};
    tabLayoutContainer.getLocationOnScreen(location);
    // Applies when the container sits exactly at tabLayoutOffset + statusBarHeight, dy is positive
    // and the container is visible. The block below requires a different position, so at most one
    // of the two blocks runs per call.
    if (isTabAtOffset(dy, location[1])) {

      if (tabLayoutContainer.getHeight() != collapsedHeight) {
        ((RelativeLayout.LayoutParams) tabLayoutContainer.getLayoutParams()).height = collapsedHeight;
      }

      RelativeLayout.LayoutParams stickyTabLayoutParams = (RelativeLayout.LayoutParams) stickyTabLayout.getLayoutParams();
      // Margins grow by dy while under the limit. For example, with maxTopMargin at 90 px,
      // topMargin 0 and dy 15, the margin becomes 15 and alpha becomes 1 - 15/90 ≈ 0.83.
      if (stickyTabLayoutParams.topMargin < maxTopMargin && dy < maxTopMargin) {
        stickyTabLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(stickyTabLayout, View.VISIBLE);
        stickyTabLayoutParams.topMargin += dy;
        stickyTabLayout.requestLayout();
        stickyTabLayout.setAlpha(1.0f - (float) stickyTabLayoutParams.topMargin / (float) maxTopMargin);
      } else if (dy > maxTopMargin && stickyTabLayoutParams.topMargin != maxTopMargin) {
        stickyTabLayoutParams.topMargin = maxTopMargin;
        stickyTabLayout.setAlpha(1.0f);
        stickyTabLayout.requestLayout();
        stickyTabLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(stickyTabLayout, View.GONE);
      }

      RelativeLayout.LayoutParams tabLayoutParams = (RelativeLayout.LayoutParams) tabLayout.getLayoutParams();
      // The tab strip uses the smaller maxTabMargin limit but has no alpha change.
      if (tabLayoutParams.topMargin < maxTabMargin && dy < maxTabMargin) {
        tabLayoutParams.topMargin += dy;
        tabLayout.requestLayout();
      } else if (dy > maxTabMargin && tabLayoutParams.topMargin != maxTabMargin) {
        tabLayoutParams.topMargin = maxTabMargin;
        tabLayout.requestLayout();
      }
    }

    // Applies when the container is away from its pinned position, dy is negative and the
    // container is visible. This is the reverse of the collapsing block.
    if (isTabShowing(location[1] != tabLayoutOffset + statusBarHeight, dy < 0)) {

      if (tabLayoutContainer.getHeight() != expandedHeight) {
        ((RelativeLayout.LayoutParams) tabLayoutContainer.getLayoutParams()).height = expandedHeight;
      }

      RelativeLayout.LayoutParams stickyTabLayoutParams = (RelativeLayout.LayoutParams) stickyTabLayout.getLayoutParams();
      // A negative dy shrinks the margin and raises alpha. For example, with maxTopMargin at 90
      // px, margin 45 and dy -15, the margin becomes 30 and alpha 1 - 30/90 ≈ 0.67.
      if (stickyTabLayoutParams.topMargin > 0 && Math.abs(dy) < maxTopMargin) {
        stickyTabLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(stickyTabLayout, View.VISIBLE);
        stickyTabLayoutParams.topMargin += dy;
        stickyTabLayout.requestLayout();
        stickyTabLayout.setAlpha(1.0f - (float) stickyTabLayoutParams.topMargin / (float) maxTopMargin);
      } else if (Math.abs(dy) > maxTopMargin && stickyTabLayoutParams.topMargin != 0) {
        stickyTabLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(stickyTabLayout, View.VISIBLE);
        stickyTabLayoutParams.topMargin = 0;
        stickyTabLayout.requestLayout();
      }

      RelativeLayout.LayoutParams tabLayoutParams = (RelativeLayout.LayoutParams) tabLayout.getLayoutParams();
      if (tabLayoutParams.topMargin > 0 && Math.abs(dy) < maxTabMargin) {
        tabLayoutParams.topMargin += dy;
        tabLayout.requestLayout();
      } else if (Math.abs(dy) > maxTabMargin && tabLayoutParams.topMargin != 0) {
        tabLayoutParams.topMargin = 0;
        tabLayout.requestLayout();
      }
    }
  }

  private boolean isTabAtOffset(int dy, int offset) {
    // True only for an exact match with the pinned screen y and a positive dy.
    return isTabShowing(offset == tabLayoutOffset + statusBarHeight, dy > 0);
  }

  private boolean isTabShowing(boolean dy1, boolean b) {
    // Both conditions must hold and the container must be VISIBLE; a hidden or gone container
    // disables every margin change.
    return dy1 && b && tabLayoutContainer.getVisibility() == View.VISIBLE;
  }

  @Override
  public boolean onStartNestedScroll(CoordinatorLayout parent, final AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
    log("onStartNestedScroll,target = " + target.getClass().getSimpleName() + ",directTargetChild = " + directTargetChild.getClass().getSimpleName());
    // Stops any fling left over from an earlier gesture before a new nested scroll is accepted.
    stopFling(child);
    // The views are looked up again on every start, and the other callbacks dereference them, so
    // they depend on this call having run first.
    tabLayout = parent.findViewById(R.id.tabLayout);
    tabLayoutContainer = parent.findViewById(R.id.tab_layout);
    if(target instanceof HhzRecyclerView){
      // A HhzRecyclerView takes part only when its getEnableInterceptTouchEvent is false and the
      // superclass also accepts.
      return !((HhzRecyclerView) target).getEnableInterceptTouchEvent() && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }
    return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
  }

  @Override
  public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
    super.onStopNestedScroll(coordinatorLayout, abl, target, type);
    // Both flags are reset here, so the next touch is not blocked.
    nonTouchScrolling = false;
    scrollBlocked = false;

    int[] location = {0, 0};
    tabLayoutContainer.getLocationOnScreen(location);

    // When the container ends below its pinned position while both the container and the sticky
    // strip are visible, its expanded state is restored without animation.
    if (location[1] > tabLayoutOffset + statusBarHeight && tabLayoutContainer.getVisibility() == View.VISIBLE && stickyTabLayout.getVisibility() == View.VISIBLE) {

      if (tabLayoutContainer.getHeight() != expandedHeight) {
        ((RelativeLayout.LayoutParams) tabLayoutContainer.getLayoutParams()).height = expandedHeight;
      }

      RelativeLayout.LayoutParams stickyTabLayoutParams = (RelativeLayout.LayoutParams) stickyTabLayout.getLayoutParams();
      if (stickyTabLayoutParams.topMargin != 0) {
        stickyTabLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(stickyTabLayout, View.VISIBLE);
        stickyTabLayoutParams.topMargin = 0;
        stickyTabLayout.requestLayout();
      }

      RelativeLayout.LayoutParams tabLayoutParams = (RelativeLayout.LayoutParams) tabLayout.getLayoutParams();
      if (tabLayoutParams.topMargin != 0) {
        tabLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(tabLayout, View.VISIBLE);
        tabLayoutParams.topMargin = 0;
        tabLayout.requestLayout();
      }
    }
  }

  /**
   * Debug logging; output is disabled.
   *
   * @param message debug message
   */
  private void log(String message) {
  }

  private final static String TAG = "AppBarLayoutBehavior";
  /**
   * Same numeric value as the nested-scroll non-touch type that onNestedPreScroll compares dy
   * callbacks against.
   */
  private final static int TYPE_NON_TOUCH = 1;

  private RelativeLayout tabLayoutContainer;
  private XTabLayout tabLayout, stickyTabLayout;
  /**
   * maxTopMargin and maxTabMargin are the largest downward shifts, in pixels, for the sticky strip
   * and the tab strip.
   */
  private final int maxTopMargin = DisplayUtils.dipToPxSystem(30);
  private final int maxTabMargin = DisplayUtils.dipToPxSystem(12);
  /**
   * The container height in pixels while collapsed (44dp) and while expanded (48dp).
   */
  private final int collapsedHeight = DisplayUtils.dipToPxSystem(44);
  private final int expandedHeight = DisplayUtils.dipToPxSystem(48);
  /**
   * The container counts as pinned when its screen y equals this offset plus statusBarHeight.
   */
  private int tabLayoutOffset = DisplayUtils.dipToPxSystem(56);
  private int statusBarResId;
  private int statusBarHeight;


  private Field getFlingRunnableField() throws NoSuchFieldException {
    Field field;

    try {
      // Looks two levels up the hierarchy for "mFlingRunnable", then three levels up for
      // "flingRunnable". If neither exists, the exception reaches stopFling.
      field = this.getClass().getSuperclass().getSuperclass().getDeclaredField("mFlingRunnable");
    } catch (NoSuchFieldException e) {
      field = this.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("flingRunnable");
    }

    return field;
  }

  private Field getScrollerField() throws NoSuchFieldException {
    Field field;

    try {
      // Uses the same two-level, then three-level lookup as the fling runnable, with "mScroller"
      // and "scroller".
      field = this.getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
    } catch (NoSuchFieldException e) {
      field = this.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("scroller");
    }

    return field;
  }

  /**
   * 使AppBarLayout停止 fling 滚动
   */
  private void stopFling(AppBarLayout abl) {
    // Missing fields or denied access are printed and ignored, leaving any fling running.
    try {
      Field flingRunnableField = getFlingRunnableField();
      Field scrollerField = getScrollerField();
      flingRunnableField.setAccessible(true);
      scrollerField.setAccessible(true);

      Runnable flingRunnable = (Runnable) flingRunnableField.get(this);
      OverScroller overScroller = (OverScroller) scrollerField.get(this);
      if (flingRunnable != null) {
        // Removes the pending fling step from the app bar's queue and clears the field, so the
        // behavior no longer holds that runnable.
        abl.removeCallbacks(flingRunnable);
        flingRunnableField.set(this, null);
      }

      if (overScroller != null && !overScroller.isFinished()) {
        // Aborts the scroller only while it is still animating.
        overScroller.abortAnimation();
      }

    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }
}
