/*
 * Shows a dismissible banner, filled from a SystemDialogBean, that slides into a parent view from
 * the top or bottom edge. make finds a parent by walking up from a given view, inflates a
 * SnackbarLayout and fills its image, tag, texts, colours and first button from the bean. show2
 * and dismiss2 hand managerCallback to SnackbarManager, and that callback posts MSG_SHOW or
 * MSG_DISMISS to a static main-looper handler, which calls displayView or handleDismiss.
 * displayView attaches the layout and, once it has a size, slides it in; handleDismiss slides it
 * out; both paths end by reporting to the manager and then to the optional Callback. When an
 * accessibility service is enabled, the slides are skipped and shown or dismissed is reported at
 * once.
 */
package com.lorroro.m.router.view;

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
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.lorroro.lib.web.dialog.SystemButtonInfo;
import com.lorroro.lib.web.dialog.SystemDialogBean;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouterViewModel;
import com.lorroro.m.router.StatTracker;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;

/**
 * Snackbar shown at the top (or bottom) of the screen.
 */
public class TopSnackBar {


    /**
     * Message codes for the shared handler: MSG_SHOW leads to displayView and MSG_DISMISS to
     * handleDismiss.
     */
    private static final int MSG_SHOW = 0;
    private static final int MSG_DISMISS = 1;

    //animation time
    static final int ANIMATION_DURATION = 500;
    /**
     * Length in milliseconds of the content fade that runs with the 500 ms slide. animateIn delays
     * it 200 ms, so both end together; animateOut starts it at once, so the content is gone after
     * 300 ms while the frame still moves.
     */
    static final int CHILD_ANIMATION_DURATION = 300;
    public static final int ANIMATION_MODE_SLIDE = 1;
    /**
     * Values for position. Every check compares only against POSITION_TOP, so any other value
     * behaves as bottom.
     */
    public static final int POSITION_BOTTOM = 1;
    public static final int POSITION_TOP = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SHOWS_DIR {
    }

    /**
     * One handler on the main looper serves every instance. The message object carries the target
     * TopSnackBar, and for MSG_DISMISS arg1 carries the Callback.DISMISS_EVENT_* reason; returning
     * false for other codes leaves them unhandled here.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MSG_SHOW:
                    ((TopSnackBar) message.obj).displayView();
                    return true;
                case MSG_DISMISS:
                    ((TopSnackBar) message.obj).handleDismiss(message.arg1);
                    return true;
                default:
                    return false;
            }
        }
    });

    /**
     * The container chosen by findSuitableParent. layout is inflated once per instance, added to
     * this parent in displayView and removed in notifyDismissed.
     */
    private final ViewGroup parentView;
    private final Context context;
    private final SnackbarLayout layout;

    /**
     * Optional listener, checked for null before each use.
     */
    private Callback callback;

    private int animationMode = ANIMATION_MODE_SLIDE;
    /**
     * Read by displayView and by both animations, so set it before show2.
     */
    private int position = POSITION_TOP;
    /**
     * Set on the whole layout in displayView. The default is transparent, so the rounded
     * background that setSystemDialogBean draws on the inner base layout stays visible.
     */
    private int backgroundColor = Color.TRANSPARENT;
    // -1 means unset; the layout then wraps its content
    private int height = -1;

    /**
     * Queried again at each show and each dismiss rather than cached, so a change in accessibility
     * state between the two is followed.
     */
    private final AccessibilityManager accessibilityManager;

    private SystemDialogBean dialogBean;
    private int lastDismissReason;


    /**
     * Runs when the slide-in ends, or at once when the slide is skipped. The manager is told
     * first, then the Callback.
     */
    private void notifyShown() {
        SnackbarManager.getInstance().onShown(managerCallback);
        final Callback callback = this.callback;
        if (callback != null) {
            callback.onShown(this);
        }
    }

    /**
     * True when no accessibility service is enabled; only then do displayView and handleDismiss
     * run the slide animations.
     */
    private boolean isAccessibilityDisabled() {
        return !accessibilityManager.isEnabled();
    }

    /**
     * Passes the dismiss reason to the manager under managerCallback. Used for manual dismissal
     * and after a swipe; the view itself changes only when MSG_DISMISS comes back.
     */
    private void scheduleDismiss(int duration) {
        SnackbarManager.getInstance().dismiss(managerCallback, duration);
    }


    /**
     * Asks the manager to show this Snackbar for the given duration.
     *
     * @param duration How long to display the message.
     */
    public void show2(int duration) {
        // Nothing is drawn here. The view appears only when the manager calls
        // managerCallback.show, which posts MSG_SHOW to the handler.
        SnackbarManager.getInstance().show(duration, managerCallback);
    }


    /**
     * Make a Snackbar to display a message
     * <p>
     * <p>Snackbar will try and find a parent view to hold Snackbar's view from the value given
     * to {@code view}. Snackbar will walk up the view tree trying to find a suitable parent,
     * which is defined as a {@link CoordinatorLayout} or the window decor's content view,
     * whichever comes first.
     * <p>
     * <p>Having a {@link CoordinatorLayout} in your view hierarchy allows Snackbar to enable
     * certain features, such as swipe-to-dismiss.
     *
     * @param view       The view to find a parent from.
     * @param dialogBean The content to show.
     * @return a custom {@link TopSnackBar}.
     */
    @NonNull
    public static TopSnackBar make(@NonNull View view, SystemDialogBean dialogBean) {
        // The bean goes to the constructor, which fills the layout's views, and is also kept in a
        // field.
        TopSnackBar topSnackBar = new TopSnackBar(findSuitableParent(view), dialogBean);
        topSnackBar.dialogBean = dialogBean;
        return topSnackBar;
    }

    /**
     * Handle through which the manager knows this instance. Both methods post to the main-looper
     * handler instead of touching views, so view work runs on the main thread in queue order
     * whichever thread calls them.
     */
    private final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {
        @Override
        public void show() {
            handler.sendMessage(handler.obtainMessage(MSG_SHOW, TopSnackBar.this));
        }

        @Override
        public void dismiss(int event) {
            handler.sendMessage(handler.obtainMessage(MSG_DISMISS, event, 0, TopSnackBar.this));
        }
    };

    private TopSnackBar(ViewGroup parent, SystemDialogBean systemDialogBean) {
        parentView = parent;
        context = parent.getContext();
        // Inflated with parentView as root but not attached, so the root gets layout params of the
        // parent's type; displayView later replaces them and adds the view. setSystemDialogBean
        // depends on onFinishInflate having bound the child views during this inflate.
        layout = (SnackbarLayout) LayoutInflater.from(context).inflate(R.layout.view_hhz_design_layout_snackbar, parentView, false);
        layout.setSystemDialogBean(systemDialogBean);
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    private void animateOut(final int event) {
        // From API 14 the slide is a property animation that depends on position. Older releases
        // load the design_tsnackbar_out XML animation instead.
        if (Build.VERSION.SDK_INT >= 14) {
            // Top target: the layout's height plus the top offset, moved upward. Example: height
            // 180 px and getStatusBarHeight 216 px give -396, so the view spans -396 to -216 and
            // is fully off screen. For bottom, the view moves down by its own height.
            final int offset = -layout.getHeight() - getStatusBarHeight(context);

            ViewCompat.animate(layout)
                    .translationY((position == POSITION_TOP) ? offset : layout.getHeight())
                    .setInterpolator(AnimationInterpolators.FAST_OUT_SLOW_IN_INTERPOLATOR)
                    .setDuration(ANIMATION_DURATION)
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(View view) {
                            // The content fades out with no delay over 300 ms while the frame
                            // slides for 500 ms.
                            layout.animateChildrenOut(0, CHILD_ANIMATION_DURATION);
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            // notifyDismissed, and with it removal from the parent, waits until
                            // the slide has finished.
                            notifyDismissed(event);
                        }
                    }).start();
        } else {
            final Animation anim = AnimationUtils.loadAnimation(
                    layout.getContext(), R.anim.design_tsnackbar_out);
            anim.setInterpolator(AnimationInterpolators.FAST_OUT_SLOW_IN_INTERPOLATOR);
            anim.setDuration(ANIMATION_DURATION);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    notifyDismissed(event);
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            layout.startAnimation(anim);
        }
    }

    private void animateIn() {
        // Uses layout.getHeight, which is zero until the view has been laid out. For that reason
        // displayView calls this only after layout.
        if (Build.VERSION.SDK_INT >= 14) {
            // Starts one full height outside the edge: above it for top, below it for bottom.
            ViewCompat.setTranslationY(layout, (position == POSITION_TOP) ? -layout.getHeight()
                    : layout.getHeight());

            // Top resting offset. Example: a 24 dp status bar at density 3 gives 72 px, plus 48 dp
            // as 144 px, so the banner stops 216 px below the top edge.
            int offset = getStatusBarHeight(context);

            // For bottom, the banner is lifted by the navigation bar height. That height is 0 when
            // getNavigationBarHeight reports gestures or its lookup fails.
            ViewCompat.animate(layout)
                    .translationY((position == POSITION_TOP) ? offset
                            : -getNavigationBarHeight(context))
                    .setInterpolator(AnimationInterpolators.FAST_OUT_SLOW_IN_INTERPOLATOR)
                    .setDuration(ANIMATION_DURATION)
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(View view) {
                            // Content alpha is set to 0 and fades to 1 after a 200 ms delay over
                            // 300 ms, ending together with the 500 ms slide.
                            layout.animateChildrenIn(200, CHILD_ANIMATION_DURATION);
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            // Shown is reported only after the slide completes, not when it
                            // starts.
                            notifyShown();
                        }
                    }).start();
        } else {
            final Animation anim = AnimationUtils.loadAnimation(
                    layout.getContext(), R.anim.design_snackbar_in);
            anim.setInterpolator(AnimationInterpolators.FAST_OUT_SLOW_IN_INTERPOLATOR);
            anim.setDuration(ANIMATION_DURATION);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    notifyShown();
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            layout.startAnimation(anim);
        }
    }

    /**
     * Set whether the Snackbar slides in from the top or from the bottom.
     *
     * @param position {@link #POSITION_TOP} or {@link #POSITION_BOTTOM}.
     * @return this Snackbar object.
     */
    public TopSnackBar setPosition(int position) {
        // Only stores the value. It takes effect the next time displayView or an animation reads
        // it.
        this.position = position;
        return this;
    }

    /**
     * Runs on the main thread from MSG_SHOW. In order, it sizes and places the layout, attaches it
     * (with swipe behaviour under a CoordinatorLayout), watches for detachment, then shows it once
     * it is laid out.
     */
    void displayView() {
        if (layout != null) {
            // Set background color;
            layout.setBackgroundColor(backgroundColor);
            //  set layout params
            if (parentView instanceof CoordinatorLayout) {
                CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (height == -1)
                                ? ViewGroup.LayoutParams.WRAP_CONTENT
                                : height);
                params.gravity = position == POSITION_TOP ? Gravity.TOP : Gravity.BOTTOM;
                layout.setLayoutParams(params);
            } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (height == -1)
                            ? ViewGroup.LayoutParams.WRAP_CONTENT
                            : height);
            params.gravity = position == POSITION_TOP ? Gravity.TOP : Gravity.BOTTOM;
            layout.setLayoutParams(params);
            }
            // LinearLayout gravity for the layout's own children, centring them vertically.
            layout.setGravity(Gravity.CENTER_VERTICAL);
        }
        // Adds the view only when it is detached, so a repeated MSG_SHOW doesn't add it twice.
        if (layout.getParent() == null) {
            final ViewGroup.LayoutParams lp = layout.getLayoutParams();

            if (lp instanceof CoordinatorLayout.LayoutParams) {
                // If our LayoutParams are from a CoordinatorLayout, we'll setup our Behavior
                SwipeDismissBehavior behavior = new SwipeBehavior();
                // SwipeDismissBehavior fractions of the view's width: alpha starts dropping after
                // 10% of the width has been dragged and reaches zero at 60%.
                behavior.setStartAlphaSwipeDistance(0.1f);
                behavior.setEndAlphaSwipeDistance(0.6f);
                // Only a start-to-end swipe dismisses; a drag the other way springs back.
                behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
                behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
                    @Override
                    public void onDismiss(View view) {
                        // Hidden at once. When the dismissal comes back as MSG_DISMISS,
                        // handleDismiss sees the view is not VISIBLE and skips the slide-out.
                        view.setVisibility(View.GONE);
                        scheduleDismiss(Callback.DISMISS_EVENT_SWIPE);
                    }

                    @Override
                    public void onDragStateChanged(int state) {
                        // The timeout is paused while the finger drags or the view settles and
                        // resumed at idle; other states change nothing.
                        switch (state) {
                            case SwipeDismissBehavior.STATE_DRAGGING:
                            case SwipeDismissBehavior.STATE_SETTLING:
                                // If the view is being dragged or settling, cancel the timeout
                                SnackbarManager.getInstance().cancelTimeout(managerCallback);
                                break;
                            case SwipeDismissBehavior.STATE_IDLE:
                                // If the view has been released and is idle, restore the timeout
                                SnackbarManager.getInstance().restoreTimeout(managerCallback);
                                break;
                            default:
                                break;
                        }
                    }
                });

                ((CoordinatorLayout.LayoutParams) lp).setBehavior(behavior);
            }
            parentView.addView(layout);
        }

        // Replaced on each display, so only the latest listener is active.
        layout.setOnAttachStateChangeListener(new SnackbarLayout.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The view was detached, for example with its window, while the manager still
                // holds it. Dismissal is posted rather than run inline, so removeView in
                // notifyDismissed runs after the parent's detach pass instead of during it.
                if (isShown()) {
                    // Detached while still shown, so dismiss the Snackbar
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyDismissed(Callback.DISMISS_EVENT_MANUAL);
                        }
                    });
                }
            }
        });
        // A view that is already laid out has a real height, so it can slide in now.
        if (ViewCompat.isLaidOut(layout)) {
            // It's already laid out, so animate in immediately
            if (isAccessibilityDisabled()) {
                animateIn();
            } else {
                notifyShown();
            }
        } else {
            // Otherwise, add a layout change listener so that we can get notified when
            // its next laid out, especially before we animate it in.
            layout.setOnLayoutChangeListener(new SnackbarLayout.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom) {
                    // Cleared first, so later layout passes, such as text or image changes, don't
                    // start the slide again.
                    layout.setOnLayoutChangeListener(null); // Remove ourselves!
                    if (isAccessibilityDisabled()) {
                        animateIn();
                    } else {
                        notifyShown();
                    }
                }
            });
        }

    }

    /**
     * Order: manager, then Callback, then removal, so the Callback still sees the view attached.
     * Removal is skipped when the view no longer has a parent.
     */
    private void notifyDismissed(int event) {
        SnackbarManager.getInstance().onDismissed(managerCallback);
        final Callback callback = this.callback;
        if (callback != null) {
            callback.onDismissed(this, event);
        }
        ViewParent parent = layout.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(layout);
        }

    }

    /**
     * Delegates to the manager's isCurrentOrNext for managerCallback. The detach listener uses it
     * to tell a live banner from one that was already reported dismissed.
     */
    public boolean isShown() {
        return SnackbarManager.getInstance().isCurrentOrNext(managerCallback);
    }

    /**
     * Walks up the parents. A CoordinatorLayout is returned at once, and so is the FrameLayout
     * with id android.R.id.content. Any other FrameLayout becomes the fallback and is overwritten
     * by each outer one met later. Returns null when neither kind of ancestor exists.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    return (ViewGroup) view;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    fallback = (ViewGroup) view;
                }
            }

            // Also covers a null starting view: the loop ends and the null fallback is returned.
            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
        return fallback;
    }

    /**
     * Installed only when the parent is a CoordinatorLayout; it ties touch and swipe to the
     * manager's timeout.
     */
    final class SwipeBehavior extends SwipeDismissBehavior<SnackbarLayout> {

        @Override
        public boolean onInterceptTouchEvent(CoordinatorLayout parent, SnackbarLayout child, MotionEvent event) {
            // Only touches inside the banner pause or resume the timeout. super always receives
            // the event, so dragging still works.
            if (parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Pause the timeout while the view is touched
                        SnackbarManager.getInstance().cancelTimeout(managerCallback);
                        break;
                    case MotionEvent.ACTION_UP:
                    case android.view.MotionEvent.ACTION_CANCEL:
                        SnackbarManager.getInstance().restoreTimeout(managerCallback);
                        break;
                }
            }

            return super.onInterceptTouchEvent(parent, child, event);
        }

        @Override
        public boolean canSwipeDismissView(View child) {
            // Limits swipe dismissal to the banner layout.
            return child instanceof SnackbarLayout;
        }
    }

    /**
     * Subclass and override either method; both default to doing nothing. They are called on the
     * main thread after the manager has been told.
     */
    public abstract static class Callback {

        public void onDismissed(TopSnackBar snackbar, @DismissEvent int event) {
        }

        public void onShown(TopSnackBar snackbar) {
        }

        /**
         * Used to track what the reason for the dismissal of bar was.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface DismissEvent {
        }

        /**
         * Indicates that the Snackbar was dismissed via a swipe.
         */
        public static final int DISMISS_EVENT_SWIPE = 0;
        /**
         * Reason codes carried in arg1 of MSG_DISMISS and passed on to onDismissed; this class
         * itself sends only SWIPE and MANUAL.
         */
        public static final int DISMISS_EVENT_ACTION = 1;
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        /**
         * Indicates that the Snackbar was dismissed via a call to {@link #dismiss2()} or by
         * being detached from its window.
         */
        public static final int DISMISS_EVENT_MANUAL = 3;
        public static final int DISMISS_EVENT_CONSECUTIVE = 4;
    }

    /**
     * The banner's view. Its child views are bound in onFinishInflate and filled by
     * setSystemDialogBean, and each listener slot holds one listener, set by TopSnackBar.
     */
    public static class SnackbarLayout extends LinearLayout {
        interface OnLayoutChangeListener {
            void onLayoutChange(View view, int left, int top, int right, int bottom);
        }

        interface OnAttachStateChangeListener {
            void onViewAttachedToWindow(View v);

            void onViewDetachedFromWindow(View v);
        }

        private OnAttachStateChangeListener attachStateListener;
        private OnLayoutChangeListener layoutChangeListener;

        public SnackbarLayout(Context context) {
            this(context, null);
        }

        /**
         * Elevation is applied only when the styled attribute at index 6 has a value. The
         * TypedArray is recycled right after, then the include layout is inflated into this view.
         */
        public SnackbarLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SnackbarLayout);
            if (a.hasValue(6)) {
                ViewCompat.setElevation(this, a.getDimensionPixelSize(6, 0));
            }
            a.recycle();
            // Clickable, so taps on the banner are consumed rather than falling through to views
            // behind it.
            setClickable(true);
            LayoutInflater.from(context).inflate(R.layout.view_hhz_design_layout_snackbar_include, this);
            // Set up the accessibility delegate to announce the view when there's an
            // accessibility event
            ViewCompat.setAccessibilityLiveRegion(this, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
            ViewCompat.setImportantForAccessibility(this, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }

        /**
         * Both fades act on contentLayout, which stays null until onFinishInflate has run.
         */
        void animateChildrenIn(int delay, int duration) {
            ViewCompat.setAlpha(contentLayout, 0f);
            ViewCompat.animate(contentLayout)
                    .alpha(1f)
                    .setDuration(duration)
                    .setStartDelay(delay)
                    .start();
        }

        void animateChildrenOut(int delay, int duration) {
            ViewCompat.setAlpha(contentLayout, 1f);
            ViewCompat.animate(contentLayout)
                    .alpha(0f)
                    .setDuration(duration)
                    .setStartDelay(delay)
                    .start();
        }

        /**
         * Forwards to the listener set in displayView. The detach counterpart below is the one
         * that triggers dismissal.
         */
        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (attachStateListener != null) {
                attachStateListener.onViewAttachedToWindow(this);
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (attachStateListener != null) {
                attachStateListener.onViewDetachedFromWindow(this);
            }
        }

        void setOnAttachStateChangeListener(OnAttachStateChangeListener listener) {
            this.attachStateListener = listener;
        }

        private HhzImageView guideIcon;
        private HhzImageView guideIconCircle;
        private HhzImageView tagIcon;
        private ImageView closeButton;
        private FrameLayout contentFrame;
        private TextView titleView, buttonView, subTitleView, tagView;
        private ConstraintLayout baseLayout;
        private ConstraintLayout contentLayout;
        private SystemDialogBean dialogBean;

        /**
         * Binds the children by id after inflation. The fields used by setSystemDialogBean and the
         * fades are null before this runs.
         */
        @Override
        protected void onFinishInflate() {
            super.onFinishInflate();
            guideIcon = (HhzImageView) findViewById(R.id.ivGuideIcon);
            guideIconCircle = (HhzImageView) findViewById(R.id.ivGuideIconCircle);
            tagIcon = (HhzImageView) findViewById(R.id.iv_tag);
            closeButton = (ImageView) findViewById(R.id.iv_close);
            contentFrame = (FrameLayout) findViewById(R.id.fl);
            titleView = (TextView) findViewById(R.id.tvGuideTitle);
            subTitleView = (TextView) findViewById(R.id.tvGuideSubTitle);
            buttonView = (TextView) findViewById(R.id.tvGuideButton);
            tagView = (TextView) findViewById(R.id.tvGuideTag);
            baseLayout = (ConstraintLayout) findViewById(R.id.clBase);
            contentLayout = (ConstraintLayout) findViewById(R.id.clLayout);
        }

        /**
         * A null bean leaves the XML defaults. A non-null bean must have popup info, since it is
         * read without a null check.
         */
        void setSystemDialogBean(SystemDialogBean dialogBean) {
            if (dialogBean == null) {
                return;
            }
            // With an image URL, type 1 uses the circular view and any other type uses the square
            // one. The other view keeps its XML visibility. Without a URL, the whole image frame
            // is hidden.
            if (!TextUtils.isEmpty(dialogBean.getPopup_info().getImg_url())) {
                if (dialogBean.getPopup_info().getImg_type() == 1) {
                    guideIconCircle.setVisibility(View.VISIBLE);
                    BaseHhzImageLoader.loadImage(guideIconCircle, dialogBean.getPopup_info().getImg_url()
                    );
                } else {
                    guideIcon.setVisibility(View.VISIBLE);
                    BaseHhzImageLoader.loadImage(guideIcon, dialogBean.getPopup_info().getImg_url());
                }
            } else {
                contentFrame.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(dialogBean.getPopup_info().getIcon_url())) {
                tagIcon.setVisibility(View.VISIBLE);
                BaseHhzImageLoader.loadImage(tagIcon, dialogBean.getPopup_info().getIcon_url());
            } else {
                tagIcon.setVisibility(View.GONE);
            }
            // Close only hides the banner and doesn't tell the manager. A later MSG_DISMISS finds
            // the view GONE, and handleDismiss then skips the slide-out.
            if (dialogBean.getPopup_info().getShow_close() == 1) {
                closeButton.setVisibility(View.VISIBLE);
                closeButton.setOnClickListener(v -> {
                    setVisibility(GONE);
                });
            }
            if (!TextUtils.isEmpty(dialogBean.getPopup_info().getTag())) {
                tagView.setText(dialogBean.getPopup_info().getTag());
                tagView.setVisibility(View.VISIBLE);
            } else {
                tagView.setVisibility(View.GONE);
            }
            // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException
            // for other strings.
            if (!TextUtils.isEmpty(dialogBean.getPopup_info().getTitle_color())) {
                titleView.setTextColor(Color.parseColor(dialogBean.getPopup_info().getTitle_color()));
            }
            if (!TextUtils.isEmpty(dialogBean.getPopup_info().getDesc_color())) {
                subTitleView.setTextColor(Color.parseColor(dialogBean.getPopup_info().getDesc_color()));
            }
            // Zero keeps the XML size. A non-zero value goes to setTextSize, whose default unit is
            // sp.
            if (dialogBean.getPopup_info().getDesc_size() != 0) {
                subTitleView.setTextSize(dialogBean.getPopup_info().getDesc_size());
            }
            if (dialogBean.getPopup_info().getTitle_size() != 0) {
                titleView.setTextSize(dialogBean.getPopup_info().getTitle_size());
            }
            // A transparency of -1 or below adds no alpha prefix, so bg_color is parsed as given.
            String alphaFloat = "";
            if (dialogBean.getPopup_info().getBg_transparent() > -1f) {
                alphaFloat = alphaToHex(dialogBean.getPopup_info().getBg_transparent());
            }
            if (!TextUtils.isEmpty(dialogBean.getPopup_info().getBg_color())) {
                GradientDrawable gradientDrawable;
                gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(dpToPx(getContext(), 8f));
                gradientDrawable.setStroke(1,
                        buttonView.getResources().getColor(R.color.transparent));
                // The '#' is stripped and written back into the bean, so the alpha hex can go
                // between '#' and the colour. Example: "#FFFFFF" with transparency 0.5 becomes
                // "#80FFFFFF". With a prefix, bg_color needs exactly six digits.
                dialogBean.getPopup_info().setBg_color(dialogBean.getPopup_info().getBg_color().replace("#", ""));
                gradientDrawable.setColor(Color.parseColor("#" + alphaFloat + dialogBean.getPopup_info().getBg_color()));
                baseLayout.setBackground(gradientDrawable);
            }
            titleView.setText(dialogBean.getPopup_info().getTitle());
            subTitleView.setText(dialogBean.getPopup_info().getDesc());
            // Only the first button entry is used; the rest of the list is ignored.
            if (dialogBean.getPopup_info().getButton_list() != null && dialogBean.getPopup_info().getButton_list().size() > 0) {
                buttonView.setVisibility(View.VISIBLE);
                SystemButtonInfo info = (SystemButtonInfo) dialogBean.getPopup_info().getButton_list().get(0);
                if (!TextUtils.isEmpty(info.getBackground_color())) {
                    GradientDrawable gradientDrawable;
                    gradientDrawable = new GradientDrawable();
                    // A fixed 90 px corner radius gives fully rounded ends on buttons up to 180 px
                    // tall.
                    gradientDrawable.setCornerRadius(90f);
                    gradientDrawable.setStroke(1,
                            buttonView.getResources().getColor(R.color.transparent));
                    gradientDrawable.setColor(Color.parseColor(info.getBackground_color()));
                    buttonView.setBackgroundDrawable(gradientDrawable);
                }
                if (!TextUtils.isEmpty(info.getColor())) {
                    buttonView.setTextColor(Color.parseColor(info.getColor()));
                }
                buttonView.setText(info.getTitle());
                // On click, the stat is logged, then scenes_type goes to the RouterViewModel of
                // the current activity (which the cast requires to be a FragmentActivity), then
                // the link is routed. None of these steps dismisses the banner.
                buttonView.setOnClickListener(v -> {
                    StatTracker.trackButtonClick(dialogBean.getType(),
                            info.getStatSign(),
                            info.getLink(), info.getTitle());
                    if (!TextUtils.isEmpty(info.getScenes_type())) {
                        ViewModelProviders.of((FragmentActivity) JApplication.getInstance().getCurrentActivity())
                                .get(RouterViewModel.class)
                                .handleScenesType(info.getScenes_type());
                    }
                    if (!TextUtils.isEmpty(info.getLink())) {
                        LinkRouter.route(JApplication.getInstance().getCurrentActivity(), info.getLink(), "", null, null);
                    }
                });
            } else {
                buttonView.setVisibility(View.GONE);
            }
        }

        /**
         * Calls the listener after super, so child positions and the view's size are final when it
         * runs.
         */
        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            if (layoutChangeListener != null) {
                layoutChangeListener.onLayoutChange(this, l, t, r, b);
            }
        }

        void setOnLayoutChangeListener(OnLayoutChangeListener listener) {
            this.layoutChangeListener = listener;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Returns the system status bar height plus 48 dp, not the bar alone, and is used as the top
     * resting and exit offset. Example: 25 dp at density 2 gives 50 + 96 = 146 px. If the
     * dimension isn't found, only the 48 dp is returned.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result + dpToPx(context, 48);
    }

    /**
     * Public manual dismissal. The MANUAL reason is what Callback.onDismissed receives.
     */
    public void dismiss2() {
        scheduleDismiss(Callback.DISMISS_EVENT_MANUAL);
    }

    /**
     * Set callback.
     *
     * @see Callback
     */
    @NonNull
    public TopSnackBar setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Runs from MSG_DISMISS. It slides out only when no accessibility service is on and the view
     * is VISIBLE. A view hidden by a swipe or the close button, or any dismissal with
     * accessibility on, is reported and removed at once.
     */
    final void handleDismiss(int event) {
        if (isAccessibilityDisabled() && layout.getVisibility() == View.VISIBLE) {
            animateOut(event);
        } else {
            // Otherwise, just dismiss the TopSnackBar
            notifyDismissed(event);
        }
    }

    /**
     * Reads the system property qemu.hw.mainkeys by reflection. "1" returns 0; "0" returns the
     * system navigation_bar_height dimension in pixels; any other value, or an exception, returns
     * 0. resourceId holds that pixel size, not a resource id.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = 0;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class);
            String invoke = (String) method.invoke(clazz, "qemu.hw.mainkeys");
            boolean is_gesture_open = "1".equals(invoke);
            if (is_gesture_open) {
                return 0;
            }
            if ("0".equals(invoke)) {
                resourceId = resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resourceId;
    }

    /**
     * The cast truncates toward zero: 8 dp at density 2.625 gives 21 px, and 1 dp at 1.5 gives 1
     * px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Maps a fraction in (0, 1] to two lowercase hex digits: 0.5 gives round(127.5) = 128, which
     * is "80", and 1 gives "ff". Zero, negatives and values above 1 return "00".
     */
    public static String alphaToHex(float alphaPerCent) {
        if (alphaPerCent <= 1 && alphaPerCent > 0) {
            int roundDown = Math.round(255 * alphaPerCent);
            return String.format("%02x", roundDown);
        }
        return "00";
    }
}
