/*
 * Shows a Snackbar-style floating card at the top or bottom of a screen, built from a
 * SystemDialogBean. make() finds a host ViewGroup and inflates a SnackbarLayout that binds the
 * bean's images, texts, colours and first button; show2() and dismiss2() only pass managerCallback
 * to the shared SnackbarManager. The manager's show()/dismiss(event) calls are posted to a
 * main-looper HANDLER, which runs showView() or dismissWithAnimation(). showView() attaches the
 * view and animates it in once it has a height, then reports onShown. Hiding reports onDismissed
 * to the manager and the user Callback, then removes the view from its parent.
 */
package com.lorroro.dialog.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.lorroro.dialog.R;
import com.lorroro.dialog.app.DialogApp;
import com.lorroro.dialog.router.DialogRouter;
import com.lorroro.dialog.viewModel.DialogViewModel;
import com.lorroro.lib.web.dialog.SystemButtonInfo;
import com.lorroro.lib.web.dialog.SystemDialogBean;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;

/**
 * 仿SnackBar从顶部或底部弹出的浮层
 */
public class TopSnackBar {
    public final static int POSITION_TOP = 0;//顶部
    public final static int POSITION_BOTTOM = 1;//底部

    @Retention(RetentionPolicy.SOURCE)
    public @interface SHOWS_DIR {
    }

    /**
     * Message codes read by HANDLER: MSG_SHOW calls showView(); MSG_DISMISS calls
     * dismissWithAnimation() with the dismiss event carried in arg1.
     */
    private final static int MSG_SHOW = 0;
    private final static int MSG_DISMISS = 1;
    public final static int LENGTH_LONG = 1;

    static final int ANIMATION_DURATION = 500;
    /**
     * 300 ms for the content fade. animateIn delays it by ANIMATION_DURATION -
     * CHILDREN_ANIMATION_DURATION = 200 ms, so the fade ends together with the 500 ms slide.
     */
    static final int CHILDREN_ANIMATION_DURATION = ANIMATION_DURATION - 200;

    private int duration = LENGTH_LONG;//时长
    private int position = POSITION_TOP;//位置
    /**
     * Applied to the root SnackbarLayout in showView(). The rounded card colour from the bean is
     * set separately on the inner baseLayout.
     */
    private int backgroundColor = 0;//背景色
    /**
     * Any value other than -1 is passed to the LayoutParams as a height in pixels.
     */
    private int layoutHeight = -1;//高度，-1 表示自适应

    private TopSnackBar.Callback callback;//回调
    private SystemDialogBean bean;
    private int lastEvent;

    private final Context context;
    private final ViewGroup parent;
    private final SnackbarLayout view;
    private final AccessibilityManager accessibilityManager;

    /**
     * The object the SnackbarManager uses to refer to this bar. Both methods only post a message
     * to HANDLER, so showView() and dismissWithAnimation() run on the main thread whichever thread
     * the manager calls from.
     */
    private final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {
        @Override
        public void show() {
            getHandler().sendMessage(getHandler().obtainMessage(MSG_SHOW, TopSnackBar.this));
        }

        @Override
        public void dismiss(int event) {
            getHandler().sendMessage(getHandler().obtainMessage(MSG_DISMISS, event, 0, TopSnackBar.this));
        }
    };

    /**
     * The bar is always built through make(), which picks the parent first.
     */
    private TopSnackBar(ViewGroup parent, SystemDialogBean bean) {
        this.parent = parent;
        context = parent.getContext();
        // The parent is passed with attachToRoot false, so the parent supplies matching
        // LayoutParams but the view is not added yet; showView() adds it later. The cast requires
        // the root of that layout to be a SnackbarLayout.
        view = (SnackbarLayout) LayoutInflater.from(context)
                .inflate(R.layout.d_view_hhz_design_layout_snackbar, parent, false);

        // Children are already bound here, because SnackbarLayout finds them in onFinishInflate
        // during the inflate above.
        view.setSystemDialogBean(bean);

        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    // dp 转 px
    public static int dpToPx(Context context, float dpToPx) {
        // The cast truncates toward zero. For example, 8 dp at a density of 2.75 gives 22.0 px,
        // and 48 dp at 2.625 gives 126 px.
        final Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpToPx,
                r.getDisplayMetrics());
    }

    // 向上查找适合承载SnackBar的父控件
    private static ViewGroup findSuitableParent(View view) {
        // Walks from the given view up the parent chain. A CoordinatorLayout, or a FrameLayout
        // with the id android.R.id.content, ends the search at once. Any other FrameLayout
        // replaces fallback, so fallback holds the highest one passed. The result is null when no
        // FrameLayout or CoordinatorLayout is an ancestor.
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // 如果找到CoordinatorLayout则直接返回
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // 如果在 FrameLayout 向上找到标识为 "android.R.id.content"，优先选择它
                    return (ViewGroup) view;
                } else {
                    // 将最后一个 FrameLayout 当成备选
                    fallback = (ViewGroup) view;
                }
            }

            // A parent that is not a View, such as the view root at the top of the hierarchy, ends
            // the loop.
            if (view != null) {
                // 3. 向上遍历
                final ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // 4. 如果找到了 CoordinatorLayout 直接返回, 否则将 FrameLayout 作为备选项返回.
        return fallback;
    }

    /**
     * Reads the system property qemu.hw.mainkeys by reflection. "1" gives 0, "0" gives the
     * platform navigation_bar_height dimension, and any other value, or any exception from the
     * reflective lookup, gives 0. animateIn uses this to lift a bottom bar above the navigation
     * bar.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            String navBarOverride = (String) get.invoke(c, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                return 0;
            } else if ("0".equals(navBarOverride)) {
                int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                return resources.getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Result is the status bar height plus 48 dp. For example, a 24 dp status bar at a density of
     * 2 gives 48 + 96 = 144 px. When the platform dimension is not found, only the 48 dp is
     * returned.
     */
    public static int getStatusBarOffset(Context context) {
        int topOffset = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            topOffset = context.getResources().getDimensionPixelSize(resourceId);
        }
        topOffset += dpToPx(context, 48);
        return topOffset;
    }

    /**
     * Turns an alpha in (0, 1] into the two hex digits used as the AA part of #AARRGGBB. Zero,
     * negative values and values above 1 give "00", which is fully transparent.
     */
    public static String alphaToHex(float alpha) {
        if (!(alpha <= 1 && alpha > 0)) {
            return "00";
        }
        // Example: 0.5 rounds 127.5 to 128, giving "80". 0.02 rounds 5.1 to 5, giving "5", which
        // the padding below turns into "05". 1.0 gives "ff".
        int binAlpha = Math.round(alpha * 255);
        String hex = Integer.toHexString(binAlpha);
        // 保证两位十六进制，否则拼出的颜色值长度不合法
        return hex.length() < 2 ? "0" + hex : hex;
    }


    /**
     * Only creates the bar and binds the bean. Nothing is shown until show2() is called. The bean
     * is bound in the constructor and also stored in the field.
     */
    @NonNull
    public static TopSnackBar make(@NonNull View view, SystemDialogBean bean) {
        TopSnackBar snackbar = new TopSnackBar(findSuitableParent(view), bean);
        snackbar.bean = bean;
        return snackbar;
    }

    /**
     * Runs only after the view has been laid out (see showView), because the start offset uses
     * view.getHeight().
     */
    private void animateIn() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Starts the view a full height off its edge: above the top for POSITION_TOP, below
            // the bottom otherwise.
            ViewCompat.setTranslationY(view, position == POSITION_TOP ? -view.getHeight() : view.getHeight());//根据位置确定方向

            int statusHeight = getStatusBarOffset(context);
            // A top bar comes to rest status bar height + 48 dp below the top. A bottom bar rests
            // raised by the navigation bar height, which is 0 when getNavigationBarHeight finds
            // none.
            ViewCompat.animate(view).translationY(position == POSITION_TOP ? statusHeight : -getNavigationBarHeight(context)).setInterpolator(
                    new FastOutSlowInInterpolator())
                    .setDuration(ANIMATION_DURATION)
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(View view) {
                            // Fades contentLayout from 0 to 1 over 300 ms, starting 200 ms into
                            // the 500 ms slide.
                            getSnackbarLayout(TopSnackBar.this).animateChildrenIn(ANIMATION_DURATION - CHILDREN_ANIMATION_DURATION,
                                    CHILDREN_ANIMATION_DURATION);
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            onViewShown(TopSnackBar.this);
                        }
                    }).start();
        } else {
            // This branch uses an XML animation and does not fade the children. It still reports
            // onViewShown at the end.
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.design_snackbar_in);
            animation.setInterpolator(new FastOutSlowInInterpolator());
            animation.setDuration(ANIMATION_DURATION);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    onViewShown(TopSnackBar.this);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(animation);
        }
    }

    /**
     * Mirror of animateIn. The bar slides back off its edge and onViewHidden runs when the
     * animation ends, passing the original dismiss event through.
     */
    private void animateOut(final int event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            int statusOffset = getStatusBarOffset(context);
            // A top bar was moved down by the status offset on entry, so it must travel its height
            // plus that offset to clear the top edge.
            ViewCompat.animate(view).translationY(position == POSITION_TOP ? (-view.getHeight() - statusOffset) : view.getHeight())
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .setDuration(ANIMATION_DURATION)
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(View view) {
                            // The content fades out during the first 300 ms of the 500 ms slide,
                            // with no delay.
                            getSnackbarLayout(TopSnackBar.this).animateChildrenOut(0, CHILDREN_ANIMATION_DURATION);
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            onViewHidden(TopSnackBar.this, event);
                        }
                    }).start();
        } else {
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.design_tsnackbar_out);
            animation.setInterpolator(new FastOutSlowInInterpolator());
            animation.setDuration(ANIMATION_DURATION);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    onViewHidden(TopSnackBar.this, event);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            view.startAnimation(animation);
        }

    }

    /**
     * Does not hide anything itself. It asks the manager to dismiss; the manager's dismiss(event)
     * call then comes back through HANDLER to dismissWithAnimation.
     */
    private void scheduleDismiss(int event) {
        SnackbarManager manager = SnackbarManager.getInstance();
        manager.dismiss(managerCallback, event);
    }

    /*
    view's callbacks
     */
    private void onViewShown() {
        // Tells the manager the bar is on screen, then notifies the user callback, if one is set.
        SnackbarManager manager = SnackbarManager.getInstance();
        manager.onShown(managerCallback);
        if (callback != null) {
            callback.onShown(this);
        }
    }

    /**
     * The final step of every hide path: animated, immediate, swipe and detach.
     */
    private void onViewHidden(int event) {
        // Now that the snackbar has been dismissed, clear the current callback
        SnackbarManager manager = SnackbarManager.getInstance();
        // The manager is told before removeView below. Removing the view fires the detach listener
        // from showView, whose isShown() check therefore runs after the manager has been told.
        manager.onDismissed(managerCallback);
        // Notify the delegate that we've been dismissed
        if (callback != null) {
            callback.onDismissed(this, event);
        }
        // Finally, remove ourselves from the parent
        final ViewParent parent = view.getParent();
        // A parent that is not a ViewGroup, or no parent at all, leaves nothing to remove.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * True when accessibility services are off. Only then do showView and dismissWithAnimation
     * animate; otherwise the bar appears or goes without motion.
     */
    private boolean isAccessibilityDisabled() {
        return !accessibilityManager.isEnabled();
    }

    /**
     * Attached only when the host is a CoordinatorLayout (see showView). It lets the user swipe
     * the bar away and stops the auto-dismiss timer while a finger is on the bar.
     */
    final class SnackbarSwipeBehavior extends SwipeDismissBehavior<SnackbarLayout> {
        @Override
        public boolean onInterceptTouchEvent(CoordinatorLayout parent, SnackbarLayout child,
                                             MotionEvent event) {
            // We want to make sure that we disable any Snackbar timeouts if the user is
            // currently touching the Snackbar. We restore the timeout when complete
            if (parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())) {
                // Touches outside the bar's bounds leave the timer as it is. A press inside pauses
                // it, and lifting or cancelling inside resumes it.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        SnackbarManager.getInstance().pauseTimeout(managerCallback);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        SnackbarManager.getInstance().resumeTimeout(managerCallback);
                        break;
                }
            }

            return super.onInterceptTouchEvent(parent, child, event);
        }

        /**
         * Only the SnackbarLayout child may be swiped away.
         */
        @Override
        public boolean canSwipeDismissView(View child) {
            return child instanceof SnackbarLayout;
        }


    }

    /**
     * Called from HANDLER when the manager asks to show. It sets the LayoutParams, adds the view
     * to the parent once, installs the detach and layout hooks, and then animates in, directly or
     * after the first layout.
     */
    final void showView() {
        if (view != null) {
            // backgroundColor keeps its initial value 0 unless it is set somewhere; the visible
            // card colour comes from baseLayout instead.
            view.setBackgroundColor(backgroundColor);
            // Now update the layout's width/height based on our width/height
            if (parent instanceof CoordinatorLayout) {
                // The LayoutParams type must match the host. Any position other than POSITION_TOP
                // gets BOTTOM gravity.
                CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        layoutHeight == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : layoutHeight);
                params.gravity = position == POSITION_TOP ? Gravity.TOP : Gravity.BOTTOM;//根据位置显示在顶部或底部
                view.setLayoutParams(params);
            } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                    layoutHeight == -1 ? android.widget.FrameLayout.LayoutParams.WRAP_CONTENT : layoutHeight);
            params.gravity = position == POSITION_TOP ? Gravity.TOP : Gravity.BOTTOM;//根据位置显示在顶部或底部
            view.setLayoutParams(params);
            }
            // Centers the LinearLayout's children vertically.
            view.setGravity(Gravity.CENTER_VERTICAL);
        }
        // Adding only when there is no parent avoids the IllegalStateException addView throws for
        // a view that already has one.
        if (view.getParent() == null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();

            // Only CoordinatorLayout params can carry a Behavior, so FrameLayout hosts get no
            // swipe-to-dismiss.
            if (lp instanceof CoordinatorLayout.LayoutParams) {
                // If our LayoutParams are from a CoordinatorLayout, we'll setup our Behavior
                final CoordinatorLayout.LayoutParams clp = (CoordinatorLayout.LayoutParams) lp;
                final SnackbarSwipeBehavior behavior = new SnackbarSwipeBehavior();
                // The bar starts to fade after 10% of its width has been dragged and is fully
                // faded by 60%. Only start-to-end swipes dismiss it.
                behavior.setStartAlphaSwipeDistance(0.1f);
                behavior.setEndAlphaSwipeDistance(0.6f);
                behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
                // After a swipe, the view is made GONE before dismissing, so dismissWithAnimation
                // sees it as not VISIBLE and hides it at once, without an out animation.
                behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
                    @Override
                    public void onDismiss(View view) {
                        view.setVisibility(View.GONE);
                        scheduleDismiss(Callback.DISMISS_EVENT_SWIPE);
                    }

                    @Override
                    public void onDragStateChanged(int state) {
                        // While the bar is dragged or settling, the timer is paused; it resumes
                        // once the bar is idle again.
                        switch (state) {
                            case SwipeDismissBehavior.STATE_DRAGGING:
                            case SwipeDismissBehavior.STATE_SETTLING:
                                // If the view is being dragged or settling, cancel the timeout
                                SnackbarManager.getInstance().pauseTimeout(managerCallback);
                                break;
                            case SwipeDismissBehavior.STATE_IDLE:
                                // If the view has been released and is idle, restore the timeout
                                SnackbarManager.getInstance().resumeTimeout(managerCallback);
                                break;
                        }
                    }
                });
                clp.setBehavior(behavior);
            }

            // Adding to the parent triggers a layout pass, which the layout listener below waits
            // for when the view is not yet laid out.
            parent.addView(view);
        }

        // Replaces any earlier attach listener, because SnackbarLayout holds only one.
        view.setOnAttachStateChangeListener(new SnackbarLayout.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // If the view leaves the window while the manager still counts it as shown,
                // onViewHidden is posted with DISMISS_EVENT_MANUAL so the manager and callback are
                // still told. Posting runs it after the detach callback returns.
                if (isShown()) {
                    // If view is detached during isShown, animated dismissal can't proceed.
                    // Force out the Snackbar as soon as its animation is done
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            onViewHidden(TopSnackBar.this, Callback.DISMISS_EVENT_MANUAL);
                        }
                    });
                }
            }
        });

        // animateIn needs a real height. When the view is already laid out it starts at once;
        // otherwise it waits for the first onLayout.
        if (ViewCompat.isLaidOut(view)) {
            if (isAccessibilityDisabled()) {
                animateIn();
            } else {
                // 开启无障碍服务时不做动画，直接视为已显示
                onViewShown();
            }
        } else {
            // Otherwise, if we're not laid out, wait for the layout before starting
            view.setOnLayoutChangeListener(new SnackbarLayout.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom) {
                    // The listener removes itself first, so later layout passes do not start the
                    // animation again.
                    getSnackbarLayout(TopSnackBar.this).setOnLayoutChangeListener(null);
                    // Now that we're laid out, we can start our animation
                    if (isAccessibilityDisabled()) {
                        animateIn();
                    } else {
                        onViewShown();
                    }
                }
            });
        }
    }

    /**
     * Equivalent to a manual dismissal, event 3. The hiding itself happens asynchronously, through
     * the manager and HANDLER.
     */
    public void dismiss2() {
        scheduleDismiss(Callback.DISMISS_EVENT_MANUAL);//主动销毁，状态码为3
    }

    /**
     * Run by HANDLER for MSG_DISMISS. With accessibility on, or with the view hidden, for example
     * by a swipe or the close button making it GONE, the bar is removed at once. Otherwise it
     * slides out first.
     */
    final void dismissWithAnimation(int event) {
        if (!isAccessibilityDisabled() || view.getVisibility() != View.VISIBLE) {
            onViewHidden(event);
        } else {
            animateOut(event);
        }
    }

    /**
     * @return snackbar是否正在显示中
     */
    public boolean isShown() {
        // Delegates to the manager, so the answer reflects the manager's state rather than whether
        // the view is attached or visible.
        return SnackbarManager.getInstance().isShowing(managerCallback);
    }

    /**
     * 设置回调监听
     *
     * @param callback 接口
     * @return snackbar
     */
    @NonNull
    public TopSnackBar setCallback(TopSnackBar.Callback callback) {
        // Holds one callback at a time. A later call replaces it, and null stops the
        // notifications.
        this.callback = callback;
        return this;
    }

    /**
     * 设置snackbar在顶部或底部
     * <p>
     * {@link #POSITION_TOP} 或 {@link #POSITION_BOTTOM}
     *
     * @param position 位置
     * @return snackbar
     */
    public TopSnackBar setPosition(int position) {
        // Only POSITION_TOP is tested for. Any other value, including an invalid one, is laid out
        // and animated as bottom.
        this.position = position;
        return this;
    }

    /**
     * 显示弹窗
     *
     * @param duration 时长
     */
    public void show2(int duration) {
        // Hands the duration and this bar's managerCallback to the shared manager. Showing happens
        // only when the manager calls managerCallback.show(), which posts MSG_SHOW.
        SnackbarManager manager = SnackbarManager.getInstance();
        manager.update(duration, managerCallback);
    }


    /**
     * Both methods are empty, so a subclass can override only the one it needs. onDismissed
     * receives one of the event codes below.
     */
    public abstract static class Callback {
        /**
         * Indicates that the Snackbar was dismissed via a swipe.
         */
        public static final int DISMISS_EVENT_SWIPE = 0;
        /**
         * Indicates that the Snackbar was dismissed via an action click.
         */
        public static final int DISMISS_EVENT_ACTION = 1;
        /**
         * Indicates that the Snackbar was dismissed via a timeout.
         */
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        /**
         * Indicates that the Snackbar was dismissed via a call to {@link TopSnackBar#dismiss2()}.
         */
        public static final int DISMISS_EVENT_MANUAL = 3;
        /**
         * Indicates that the Snackbar was dismissed from a new Snackbar being shown.
         */
        public static final int DISMISS_EVENT_CONSECUTIVE = 4;

        @Retention(RetentionPolicy.SOURCE)
        public @interface DismissEvent {
        }

        /**
         * Called when the given {@link TopSnackBar} has been dismissed, either through a time-out,
         * having a manual dismiss called, or an automatic dismissal.
         *
         * @param snackBar snackBar
         * @param event    event one of: {@link #DISMISS_EVENT_SWIPE}, {@link #DISMISS_EVENT_ACTION},
         *                 {@link #DISMISS_EVENT_TIMEOUT}, {@link #DISMISS_EVENT_MANUAL} or
         *                 {@link #DISMISS_EVENT_CONSECUTIVE}.
         */
        public void onDismissed(TopSnackBar snackBar, @DismissEvent int event) {
        }

        /**
         * Called when the given {@link TopSnackBar} is visible.
         *
         * @param snackBar snack bar
         */
        public void onShown(TopSnackBar snackBar) {
        }
    }

    /**
     * The static helpers below let the anonymous classes and the static HANDLER reach this
     * instance's members.
     */
    static SnackbarManager.Callback getManagerCallback(TopSnackBar snackBar) {
        return snackBar.managerCallback;
    }

    /**
     * The single main-looper Handler shared by every TopSnackBar.
     */
    static Handler getHandler() {
        return HANDLER;
    }

    static SnackbarLayout getSnackbarLayout(TopSnackBar snackBar) {
        return snackBar.view;
    }

    static void animateIn(TopSnackBar snackBar) {
        snackBar.animateIn();
    }

    static void onViewHidden(TopSnackBar snackBar, int dismissEvent) {
        snackBar.onViewHidden(dismissEvent);
    }

    static void onViewShown(TopSnackBar snackBar) {
        snackBar.onViewShown();
    }

    static void scheduleDismiss(TopSnackBar snackBar, int event) {
        snackBar.scheduleDismiss(event);
    }

    static boolean isAccessibilityDisabled(TopSnackBar snackBar) {
        return snackBar.isAccessibilityDisabled();
    }

    /**
     * Bound to the main looper, so every show and dismiss the manager requests runs on the UI
     * thread. message.obj always carries the target bar.
     */
    private final static Handler HANDLER = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MSG_SHOW:
                    ((TopSnackBar) message.obj).showView();
                    return true;
                case MSG_DISMISS:
                    ((TopSnackBar) message.obj).dismissWithAnimation(message.arg1);
                    return true;
            }
            // Any other message code is left unhandled.
            return false;
        }
    });

    /**
     * 指定显示的布局
     */
    public static class SnackbarLayout extends LinearLayout {
        /**
         * The bar's root view. It inflates the include layout into itself, keeps references to its
         * children, and forwards layout and attach events to at most one listener of each kind.
         */
        private SystemDialogBean bean;
        /**
         * View引用
         */
        private TextView tagView;
        private TextView titleView;
        private TextView subtitleView;
        private TextView actionButton;
        private SimpleHhzImageView guideIcon;
        private SimpleHhzImageView guideIconCircle;
        private ConstraintLayout contentLayout;
        private ConstraintLayout baseLayout;
        private FrameLayout flContainer;
        private SimpleHhzImageView tagIcon;
        private ImageView closeButton;
        /**
         * 布局监听器
         */
        private SnackbarLayout.OnLayoutChangeListener layoutListener;
        /**
         * Set by showView to force a hide if the view is detached while shown.
         */
        private SnackbarLayout.OnAttachStateChangeListener attachListener;

        /**
         * The one-argument constructor passes a null AttributeSet, so the elevation attribute is
         * never read in that case.
         */
        public SnackbarLayout(Context context) {
            this(context, null);
        }

        public SnackbarLayout(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);

            TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.SnackbarLayout);
            // Elevation is applied only when the attribute is present in XML.
            if (ta.hasValue(R.styleable.SnackbarLayout_elevation)) {
                ViewCompat.setElevation(this, ta.getDimensionPixelSize(
                        R.styleable.SnackbarLayout_elevation, 0));
            }

            ta.recycle();

            // A clickable root consumes taps on its empty areas, so they do not fall through to
            // the views underneath.
            setClickable(true);

            // Now inflate our content. We just inflate the content because the SnackbarLayout
            // itself takes care of the background etc.
            LayoutInflater.from(context).inflate(R.layout.d_view_hhz_design_layout_snackbar_include, this);

            // A polite live region has accessibility services announce the bar's content without
            // interrupting current speech.
            ViewCompat.setAccessibilityLiveRegion(this, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
            ViewCompat.setImportantForAccessibility(this, View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        }

        // 弹出 收起动画
        void animateChildrenIn(int delay, int duration) {
            // Alpha is reset to 0 before the fade, so the fade always starts from invisible
            // whatever state a previous run left.
            ViewCompat.setAlpha(contentLayout, 0f);
            ViewCompat.animate(contentLayout)
                    .alpha(1f)
                    .setDuration(duration)
                    .setStartDelay(delay)
                    .start();
        }

        /**
         * Like animateChildrenIn but fades contentLayout from 1 to 0.
         */
        void animateChildrenOut(int delay, int duration) {
            ViewCompat.setAlpha(contentLayout, 1f);
            ViewCompat.animate(contentLayout)
                    .alpha(0f)
                    .setDuration(duration)
                    .setStartDelay(delay)
                    .start();
        }

        /**
         * Forwards attach events to the single listener installed by showView.
         */
        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();

            if (attachListener != null) {
                attachListener.onViewAttachedToWindow(this);
            }
        }

        /**
         * Forwards detach events to the listener in showView, which can then force the bar's
         * dismissal.
         */
        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();

            if (attachListener != null) {
                attachListener.onViewDetachedFromWindow(this);
            }
        }

        /**
         * All child references are resolved here. setSystemDialogBean relies on them being
         * non-null, so the include layout must contain every one of these ids.
         */
        @Override
        protected void onFinishInflate() {
            super.onFinishInflate();

            guideIcon = findViewById(R.id.ivGuideIcon);
            guideIconCircle = findViewById(R.id.ivGuideIconCircle);
            tagIcon = findViewById(R.id.iv_tag);
            closeButton = findViewById(R.id.iv_close);
            flContainer = findViewById(R.id.fl);
            titleView = findViewById(R.id.tvGuideTitle);
            subtitleView = findViewById(R.id.tvGuideSubTitle);
            actionButton = findViewById(R.id.tvGuideButton);
            tagView = findViewById(R.id.tvGuideTag);

            baseLayout = findViewById(R.id.clBase);
            contentLayout = findViewById(R.id.clLayout);
        }

        /**
         * Reports each layout pass to layoutListener, which showView uses to wait for the first
         * real height.
         */
        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);

            if (layoutListener != null) {
                layoutListener.onLayoutChange(this, l, t, r, b);
            }
        }

        /**
         * Adds nothing to LinearLayout's measuring.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        // 关闭按钮点击
        private void onCloseClick(View view) {
            // Only makes the bar GONE. The manager and the user callback are not told here; a
            // later dismissal skips the out animation because the view is no longer VISIBLE.
            this.setVisibility(GONE);
        }

        /**
         * Records the click first, then runs up to two independent actions: a scene click on the
         * activity-scoped DialogViewModel when scenes_type is set, and opening the link when link
         * is set.
         */
        private static void onButtonClick(SystemDialogBean bean, SystemButtonInfo info, View view) {
            DialogRouter.trackDialogClick(bean.getType(), info.getStatSign(), info.getLink(), info.getTitle());
            if (!TextUtils.isEmpty(info.getScenes_type())) {
                // The cast throws ClassCastException if the current activity is not a
                // FragmentActivity. The ViewModel is scoped to that activity, so it is shared with
                // other users of DialogViewModel in that activity.
                FragmentActivity activity = (FragmentActivity) DialogApp.Companion.getCurrentActivity();
                ViewModelProvider viewModelProvider = new ViewModelProvider(activity);
                DialogViewModel mViewModel = viewModelProvider.get(DialogViewModel.class);
                mViewModel.popupClick(info.getScenes_type());
            }

            // The link is handed, with the current activity, to the dialog service's action
            // function.
            if (!TextUtils.isEmpty(info.getLink())) {//跳转页面
                DialogApp.Companion.getDialogService().getActionWithContext().invoke(
                        DialogApp.Companion.getCurrentActivity(), info.getLink(), "");
            }
        }

        /**
         * Holds a single listener, so a later call replaces the earlier one.
         */
        void setOnAttachStateChangeListener(SnackbarLayout.OnAttachStateChangeListener listener) {
            attachListener = listener;
        }

        /**
         * Setting null, as showView's listener does after the first layout, stops the forwarding.
         */
        void setOnLayoutChangeListener(SnackbarLayout.OnLayoutChangeListener listener) {
            layoutListener = listener;
        }

        // 根据弹窗数据设置显示内容
        void setSystemDialogBean(SystemDialogBean bean) {
            // A null bean leaves the inflated defaults untouched. A non-null bean is assumed to
            // have non-null popup_info, because every branch below calls it without a check.
            if (bean != null) {
                // An img_type of 1 loads the image into the circular view. Any other value uses
                // the plain view. Without an image URL, the whole image container is hidden.
                if (!TextUtils.isEmpty(bean.getPopup_info().getImg_url())) {
                    // 判断圆形 非圆形
                    if (bean.getPopup_info().getImg_type() == 1) {
                        guideIconCircle.setVisibility(VISIBLE);
                        BaseHhzImageLoader.loadImage(guideIconCircle, bean.getPopup_info().getImg_url());
                    } else {
                        guideIcon.setVisibility(VISIBLE);
                        BaseHhzImageLoader.loadImage(guideIcon, bean.getPopup_info().getImg_url());
                    }
                } else {
                    flContainer.setVisibility(GONE);
                }

                // 判断标签icon
                if (!TextUtils.isEmpty(bean.getPopup_info().getIcon_url())) {
                    tagIcon.setVisibility(VISIBLE);
                    BaseHhzImageLoader.loadImage(tagIcon, bean.getPopup_info().getIcon_url());
                } else {
                    tagIcon.setVisibility(GONE);
                }

                // 判断关闭按钮
                if (bean.getPopup_info().getShow_close() == 1) {
                    // The close button is made visible only when show_close is 1. Otherwise its
                    // visibility stays as the layout defines it.
                    closeButton.setVisibility(VISIBLE);
                    closeButton.setOnClickListener(this::onCloseClick);
                }
                // 判断标签
                if (!TextUtils.isEmpty(bean.getPopup_info().getTag())) {
                    tagView.setText(bean.getPopup_info().getTag());
                    tagView.setVisibility(VISIBLE);
                } else {
                    tagView.setVisibility(GONE);
                }

                //标题文字色
                if (!TextUtils.isEmpty(bean.getPopup_info().getTitle_color())) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, and the same holds for the other colour fields below.
                    titleView.setTextColor(Color.parseColor(bean.getPopup_info().getTitle_color()));
                }
                //说明文字色
                if (!TextUtils.isEmpty(bean.getPopup_info().getDesc_color())) {
                    subtitleView.setTextColor(Color.parseColor(bean.getPopup_info().getDesc_color()));
                }
                //说明文字大小
                if (bean.getPopup_info().getDesc_size() != 0) {
                    // A size of 0 keeps the layout's size. setTextSize(float) interprets the value
                    // in sp.
                    subtitleView.setTextSize(bean.getPopup_info().getDesc_size());
                }
                //标题文字大小
                if (bean.getPopup_info().getTitle_size() != 0) {
                    titleView.setTextSize(bean.getPopup_info().getTitle_size());
                }

                //背景色
                String alpha = "";
                // A bg_transparent of -1 or less leaves alpha empty, so the colour below stays
                // #RRGGBB and is opaque. Any larger value goes through alphaToHex, so 0 makes it
                // fully transparent.
                if (bean.getPopup_info().getBg_transparent() > -1f) {
                    alpha = alphaToHex(bean.getPopup_info().getBg_transparent());
                }

                // Builds the card background: 8 dp corners, a 1 px transparent stroke, and the
                // bean's colour with the optional alpha prefix.
                if (!TextUtils.isEmpty(bean.getPopup_info().getBg_color())) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(dpToPx(getContext(), 8));
                    gradientDrawable.setStroke(1, actionButton.getResources().getColor(R.color.transparent));
                    // The '#' is stripped and stored back into the bean, so the alpha can be
                    // placed between '#' and the hex digits. Binding the same bean again still
                    // works, because the replace then finds nothing.
                    bean.getPopup_info().setBg_color(bean.getPopup_info().getBg_color().replace("#", ""));
                    // Example: bg_color "#FFFFFF" with bg_transparent 0.5 gives "#80FFFFFF", white
                    // at about half opacity. With no alpha it gives "#FFFFFF".
                    gradientDrawable.setColor(Color.parseColor("#" + alpha + bean.getPopup_info().getBg_color()));
                    baseLayout.setBackground(gradientDrawable);
                }
                titleView.setText(bean.getPopup_info().getTitle());
                subtitleView.setText(bean.getPopup_info().getDesc());
                // 判断是否存在内置的按钮
                if (bean.getPopup_info().getButton_list() != null && bean.getPopup_info().getButton_list().size() > 0) {
                    // Only the first entry of button_list is shown, even when the list holds more.
                    actionButton.setVisibility(VISIBLE);
                    SystemButtonInfo info = bean.getPopup_info().getButton_list().get(0);

                    if (!TextUtils.isEmpty(info.getBackground_color())) {
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        // A 90 px corner radius rounds the ends fully, giving a pill shape, for
                        // any button up to 180 px tall.
                        gradientDrawable.setCornerRadius(90);
                        gradientDrawable.setStroke(1, actionButton.getResources().getColor(R.color.transparent));
                        gradientDrawable.setColor(Color.parseColor(info.getBackground_color()));
                        actionButton.setBackgroundDrawable(gradientDrawable);
                    }
                    if (!TextUtils.isEmpty(info.getColor())) {
                        actionButton.setTextColor(Color.parseColor(info.getColor()));
                    }
                    actionButton.setText(info.getTitle());
                    // The listener captures this bean and button, so a click uses the data bound
                    // at this moment.
                    actionButton.setOnClickListener(view -> {
                        onButtonClick(bean, info, view);
                    });

                } else {
                    actionButton.setVisibility(GONE);
                }

            }

        }

        /**
         * Receives the bounds from SnackbarLayout.onLayout on each layout pass while it is set.
         */
        interface OnLayoutChangeListener {
            void onLayoutChange(View view, int left, int top, int right, int bottom);
        }

        /**
         * Receives the attach and detach events from the SnackbarLayout overrides.
         */
        interface OnAttachStateChangeListener {
            void onViewAttachedToWindow(View v);

            void onViewDetachedFromWindow(View v);
        }

    }
}
