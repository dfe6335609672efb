/*
 * A FrameLayout that lays its page's state overlays over the content: animated loading (inline or
 * full-screen), a static loading image, a progress bar, an error panel with a retry action,
 * several empty-state variants, and a custom empty panel with a remote image. onFinishInflate
 * inflates the six overlay layouts once, adds them as children and hides them; every later show or
 * complete call only flips their visibility, fills text, icons and listeners, and makes the
 * container visible or GONE. The view also acts as a nested-scrolling child. When enabled through
 * isEnabledNestedScrolling, onInterceptTouchEvent forwards vertical drags to a nested-scrolling
 * parent before deciding whether to intercept.
 */
package com.lorroro.m.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

/**
 * Implements NestedScrollingChild by delegating every nested-scroll call to a lazily created
 * NestedScrollingChildHelper. The child views below are looked up in onFinishInflate, so the show
 * and complete methods rely on that having run before they are called.
 */
public class HHZLoadingView extends FrameLayout implements NestedScrollingChild {
    public View errorView;
    public View emptyView;
    TextView retryTextView;
    public View loadingView;
    public View loadingFullScreenView;
    public View emptyParent;
    TextView emptyTextView;
    TextView emptyAction;
    /**
     * The empty layout holds two icon views: this one is filled through BaseHhzImageLoader by
     * showHhzEmpty, while emptyIcon gets setImageResource from the other empty variants; each
     * variant hides the one it does not use.
     */
    HhzImageView ivhhzIconEmpty;
    ImageView emptyIcon;
    TextView errorTextView;
    TextView netConnectErrorView;
    /**
     * loadAnimationView belongs to the inline loadingView and loadAnimationFullScreenView to
     * loadingFullScreenView; both are found under the same id inside different layouts, so each
     * must be started and stopped on its own.
     */
    LoadAnimationView loadAnimationView;
    LoadAnimationView loadAnimationFullScreenView;
    ImageView loadingStaticView;
    ImageView loadingStaticFullScreenView;
    public View progressView;
    ProgressBar progressBar;

    public View customEmptyView;
    TextView customEmptyTextView;
    TextView tvLogo;
    TextView customEmptyLinkTextView;
    ImageView customEmptyTipView;
    HhzImageView ivCustomEmpty;

    /**
     * Read only by onInterceptTouchEvent and changed only by isEnabledNestedScrolling; calling
     * setNestedScrollingEnabled directly updates the helper but not this field, so the intercept
     * logic keeps following the field.
     */
    private boolean nestedScrollingEnabled;
    private NestedScrollingChildHelper scrollingChildHelper;

    public HHZLoadingView(Context context) {
        super(context);
        // At this point the field still holds its default false, so the helper starts disabled
        // until isEnabledNestedScrolling(true) is called.
        setNestedScrollingEnabled(nestedScrollingEnabled);
    }

    public HHZLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(nestedScrollingEnabled);
    }

    public HHZLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(nestedScrollingEnabled);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HHZLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setNestedScrollingEnabled(nestedScrollingEnabled);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Each overlay is inflated with attachToRoot false so it takes this view's layout params
        // and is then added explicitly below, in a fixed order.
        errorView = inflater.inflate(R.layout.no_data_layout, this, false);

        loadingView = inflater.inflate(R.layout.view_loading, this, false);

        emptyView = inflater.inflate(R.layout.empty_view, this, false);

        customEmptyView = inflater.inflate(R.layout.empty_custom_view, this, false);

        loadingFullScreenView = inflater.inflate(R.layout.view_loading_full_screen, this, false);

        progressView = inflater.inflate(R.layout.view_loading_progress_view, this, false);

        errorTextView = (TextView) errorView.findViewById(R.id.tv_descrip);
        retryTextView = (TextView) errorView.findViewById(R.id.tv_action);
        netConnectErrorView = errorView.findViewById(R.id.tv_detect);
        // Tapping the tv_detect text in the error panel calls RouteNavigator.toNetworkDetect();
        // this listener is set once here and never replaced.
        netConnectErrorView.setOnClickListener(v -> RouteNavigator.toNetworkDetect());
        ImageView imageView = errorView.findViewById(R.id.iv_icon_user);
        // The error icon is sized to a square whose side is the screen width, e.g. 1080 px wide
        // gives 1080 x 1080, set through setLayoutParams so the new size is applied.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = DisplayUtils.getScreenWidth();
        layoutParams.height = DisplayUtils.getScreenWidth();
        imageView.setLayoutParams(layoutParams);
        emptyIcon = (ImageView) emptyView.findViewById(R.id.ivIconEmpty);
        ivhhzIconEmpty = (HhzImageView) emptyView.findViewById(R.id.ivhhzIconEmpty);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tvEmptyDescrip);
        emptyParent = emptyView.findViewById(R.id.emptyParent);
        emptyAction = (TextView) emptyView.findViewById(R.id.tvEmptyAction);

        progressBar = (ProgressBar) progressView.findViewById(R.id.progressBar);

        loadingStaticView = (ImageView) loadingView.findViewById(R.id.loadingStaticView);
        loadAnimationView = (LoadAnimationView) loadingView.findViewById(R.id.loadAnimationView);

        loadingStaticFullScreenView = (ImageView) loadingFullScreenView.findViewById(R.id.loadingStaticView);
        loadAnimationFullScreenView = (LoadAnimationView) loadingFullScreenView.findViewById(R.id.loadAnimationView);

        customEmptyTextView = customEmptyView.findViewById(R.id.tvEmpty);
        tvLogo = customEmptyView.findViewById(R.id.tvLogo);
        customEmptyLinkTextView = customEmptyView.findViewById(R.id.tvLink);
        customEmptyTipView = customEmptyView.findViewById(R.id.ivTip);

        ivCustomEmpty = customEmptyView.findViewById(R.id.ivIconEmpty);

        // In a FrameLayout, later children draw on top and get touches first, so this order stacks
        // customEmptyView highest and errorView lowest when more than one is visible.
        addView(errorView);
        addView(loadingView);

        addView(emptyView);
        addView(progressView);
        addView(loadingFullScreenView);
        addView(customEmptyView);

        // All overlays start hidden; the container's own visibility is left to the show and
        // complete methods.
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        loadingFullScreenView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        customEmptyView.setVisibility(View.GONE);

    }

    public void setEmptyViewBackgroundResource(int resid) {
        // Applies the background to the loading overlay (loadingView), not to emptyView, so it
        // only shows behind the inline loading state.
        loadingView.setBackgroundResource(resid);
    }

    public void setBlackBackground() {
        // Like setEmptyViewBackgroundResource, this paints loadingView; the color is resolved from
        // R.color.black at call time.
        loadingView.setBackgroundColor(getResources().getColor(R.color.black));
    }

    public void isEnabledNestedScrolling(boolean nestedScrollingEnabled) {
        // Both the field, which gates onInterceptTouchEvent, and the helper state are updated,
        // keeping the two in step.
        this.nestedScrollingEnabled = nestedScrollingEnabled;
        setNestedScrollingEnabled(nestedScrollingEnabled);
    }

    /**
     * @param iconResourceId  icon的resourceId
     * @param message         显示的文字
     * @param emptyTextColor  空白文案颜色
     * @param emptyMarginTop  空白文案距离顶部
     * @param showEmptyButton 是否显示 button
     * @param actionText      button显示文案
     * @param listener        button点击事件
     */
    public void showHhzEmpty(int iconResourceId, String message, int emptyTextColor,
                             int emptyMarginTop,
                             boolean showEmptyButton,
                             String actionText, View.OnClickListener listener) {
        // Runs the two-argument variant first, which sets 240 dp top padding and 50 dp bottom
        // padding; the lines after it then replace the text color, size, padding and button state.
        showHhzEmpty(iconResourceId, message);
        emptyTextView.setTextColor(emptyTextColor);
        emptyTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        int iconMarginTop = DisplayUtils.dipToPxSystem(20);
        // The top padding is 169 dp plus the caller's offset in dp, converted once, e.g.
        // emptyMarginTop 31 gives 200 dp; the bottom padding becomes 0, overriding the 50 dp set
        // by the short variant.
        emptyTextView.setPadding(0, DisplayUtils.dipToPxSystem(169 + emptyMarginTop), 0, 0);
        emptyAction.setVisibility(showEmptyButton ? VISIBLE : View.GONE);
        emptyAction.setText(actionText);
        // Pads the loaded icon by 20 dp on every side, which shrinks the drawn image inside its
        // view bounds.
        ivhhzIconEmpty.setPadding(iconMarginTop, iconMarginTop, iconMarginTop, iconMarginTop);
        emptyAction.setOnClickListener(listener);
    }

    /**
     * Created on first use rather than in a field initializer, so the first access from a
     * constructor already finds a usable helper.
     */
    private NestedScrollingChildHelper getScrollingChildHelper() {
        if (scrollingChildHelper == null) {
            scrollingChildHelper = new NestedScrollingChildHelper(this);
        }
        return scrollingChildHelper;
    }

    @Override
    public void setNestedScrollingEnabled(boolean nestedScrollingEnabled) {
        // Overrides the View method so every enable or disable goes through the helper that the
        // dispatch methods below use.
        getScrollingChildHelper().setNestedScrollingEnabled(nestedScrollingEnabled);
    }

    public boolean startNestedScroll(int axes) {
        return getScrollingChildHelper().startNestedScroll(axes);
    }

    public void stopNestedScroll() {
        getScrollingChildHelper().stopNestedScroll();

    }

    public boolean isNestedScrollingEnabled() {
        return getScrollingChildHelper().isNestedScrollingEnabled();

    }

    public boolean hasNestedScrollingParent() {
        return getScrollingChildHelper().hasNestedScrollingParent();

    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return getScrollingChildHelper().dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                offsetInWindow);
    }

    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return getScrollingChildHelper().dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);

    }

    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return getScrollingChildHelper().dispatchNestedFling(velocityX, velocityY, consumed);
    }

    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return getScrollingChildHelper().dispatchNestedPreFling(velocityX, velocityY);

    }


    private int lastTouchY;
    private int nestedOffsetY;
    private final int[] scrollConsumed = new int[2];
    private final int[] offsetInWindow = new int[2];

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With nested scrolling off this is plain FrameLayout interception; none of the offset
        // bookkeeping below runs.
        if (!nestedScrollingEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        boolean returnValue = false;
        // vtev is a copy that can be shifted into the coordinates the view had before the parent
        // moved it; the original ev is not modified.
        final MotionEvent vtev = MotionEvent.obtain(ev);
        final int actionMasked = MotionEventCompat.getActionMasked(ev);

        if (actionMasked == MotionEvent.ACTION_DOWN) {
            // A new gesture clears the window shift collected during the previous one.
            nestedOffsetY = 0;
        }
        int eventY = (int) ev.getY();
        // eventY was read before this shift, so lastTouchY stays in raw event coordinates. The
        // copy handed to super on MOVE is shifted by the accumulated nested offset.
        vtev.offsetLocation(0, nestedOffsetY);
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                // Records the down position as the reference for the first MOVE delta and asks for
                // a vertical nested scroll, which finds a parent willing to cooperate for this
                // gesture.
                lastTouchY = eventY;
                // Start NestedScroll
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                returnValue = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE: {
                // A positive delta means the finger moved up, e.g. lastTouchY 500 and eventY 480
                // give deltaY 20; the parent gets first claim on it through the pre-scroll.
                int deltaY = lastTouchY - eventY;
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, offsetInWindow)) {
                    // Whatever the parent consumed is removed, e.g. 8 of 20 leaves deltaY 12, and
                    // the parent's shift of this view in the window is added to the copy and to
                    // the running offset.
                    deltaY -= scrollConsumed[1];
                    vtev.offsetLocation(0, offsetInWindow[1]);
                    nestedOffsetY += offsetInWindow[1];
                }
                int oldY = getScrollY();
                // Subtracting the window shift measures the next delta in the view's moved frame,
                // so a parent moving this view does not feed back as extra finger motion.
                lastTouchY = eventY - offsetInWindow[1];
                // Clamping at 0 models content that cannot scroll above its top: with scrollY 0
                // and deltaY -20, newScrollY is 0, dyConsumed 0 and dyUnconsumed -20, all of which
                // goes to the parent. No scroll is applied to this view here; the figures are only
                // reported.
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = deltaY - dyConsumed;

                // Dispatch event to up to see if it want scroll its content.
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, offsetInWindow)) {
                    lastTouchY -= offsetInWindow[1];
                    vtev.offsetLocation(0, offsetInWindow[1]);
                    nestedOffsetY += offsetInWindow[1];
                }
                // Only when the parent neither consumed pre-scroll distance nor moved this view is
                // normal interception asked, using the shifted copy; otherwise returnValue stays
                // false so children keep receiving the move.
                if (scrollConsumed[1] == 0 && offsetInWindow[1] == 0) {
                    returnValue = super.onInterceptTouchEvent(vtev);
                    vtev.recycle();
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A second pointer, lift or cancel ends the nested scroll before the base class
                // decides on interception.
                stopNestedScroll();
                returnValue = super.onInterceptTouchEvent(ev);
                break;
        }
        return returnValue;
    }

    public void setInterceptTouchEvent(boolean b) {
        // The listener's return value decides whether touches on the loading overlay count as
        // handled: true swallows them there, so they don't reach the loading view's own
        // onTouchEvent or the content beneath; false lets normal handling go on.
        loadingView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return b;
            }
        });
    }

    public void showLoadingFullScreen() {
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        customEmptyView.setVisibility(View.GONE);
        // The static full-screen image is hidden so only the animation shows; inline loadingView
        // is not changed here.
        loadingStaticFullScreenView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);

        loadingFullScreenView.setVisibility(View.VISIBLE);
        loadAnimationFullScreenView.startAnimation();

        setVisibility(View.VISIBLE);
    }

    /**
     * Read only by showLoading; showLoadingCheck and the other show methods ignore it.
     */
    private boolean fullScreen;

    /** A page without a header above it loads with the full-screen animation (showLoading). */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * 显示正常加载动画
     */
    public void showLoading() {
        // With fullScreen set, the full-screen overlay is used and the inline branch below is
        // skipped.
        if (fullScreen) {
            showLoadingFullScreen();
            return;
        }
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        customEmptyView.setVisibility(View.GONE);
        loadingStaticView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);

        loadingView.setVisibility(View.VISIBLE);
        // The animation view is made visible again because showStaticLoading and loadingComplete
        // set it GONE.
        loadAnimationView.setVisibility(View.VISIBLE);
        loadAnimationView.startAnimation();
        setVisibility(View.VISIBLE);
    }

    public void showLoadingCheck() {
        // Only acts when the inline loading overlay is not already visible, so repeated calls
        // during one load do not restart the animation; it never uses the full-screen overlay.
        if (loadingView.getVisibility() != View.VISIBLE) {
            errorView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            customEmptyView.setVisibility(View.GONE);
            loadingStaticView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);

            loadingView.setVisibility(View.VISIBLE);
            loadAnimationView.setVisibility(View.VISIBLE);
            loadAnimationView.startAnimation();
            setVisibility(View.VISIBLE);
        }
    }

    public void showProgressBar() {
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        customEmptyView.setVisibility(View.GONE);
        loadingStaticView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        // The progress overlay replaces the other overlays, but the full-screen loading overlay is
        // not hidden and no animation is stopped here.
        progressView.setVisibility(View.VISIBLE);

        setVisibility(View.VISIBLE);
    }

    public void dismissProgressBar() {
        progressView.setVisibility(View.GONE);
        // Hides the whole container as well as the progress overlay, so any other overlay left
        // visible disappears with it.
        setVisibility(View.GONE);
    }

    /**
     * 显示静态loading view
     *
     * @param loadingResid 图片资源id
     */
    public void showStaticLoading(int loadingResid) {
        // The static image shares loadingView with the animation; the animation view is set GONE
        // but its animation is not stopped.
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        customEmptyView.setVisibility(View.GONE);
        loadAnimationView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);

        loadingView.setVisibility(View.VISIBLE);
        loadingStaticView.setVisibility(View.VISIBLE);
        loadingStaticView.setImageResource(loadingResid);

        setVisibility(View.VISIBLE);
    }

    public void showErrorFullScreen(String message, final OnClickListener onRetryLisenter) {
        errorTextView.setText(message);

        loadingView.setVisibility(View.GONE);
        /**全屏的loading*/
        loadAnimationFullScreenView.stopAnimation();
        loadingFullScreenView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        customEmptyView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);

        setVisibility(View.VISIBLE);
        addErrorRetry(onRetryLisenter);
    }


    /**
     * Unlike showError, this stops only the inline animation and leaves loadingFullScreenView's
     * visibility as it was.
     */
    public void showErrorOnce(String message, OnClickListener retryRequest) {
        errorTextView.setText(message);

        loadingView.setVisibility(View.GONE);
        loadAnimationView.stopAnimation();
        emptyView.setVisibility(View.GONE);
        customEmptyView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);

        setVisibility(View.VISIBLE);
        addErrorRetry(retryRequest);
    }

    public void showError(String message) {
        // Passes a null listener, yet addErrorRetry still shows the retry text, which then has no
        // click action.
        showError(message, null);
    }

    public void showError(String message, final OnClickListener onRetryLisenter) {
        errorTextView.setText(message);

        loadingView.setVisibility(View.GONE);
        // Both animations are stopped and both loading overlays hidden, so this works whichever
        // loading mode was active.
        loadAnimationView.stopAnimation();
        loadAnimationFullScreenView.stopAnimation();
        loadingFullScreenView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        customEmptyView.setVisibility(GONE);
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);

        setVisibility(View.VISIBLE);
        addErrorRetry(onRetryLisenter);
    }

    public void showErrorUnRetry(String message) {
        showError(message, null);
        // Hiding must come after showError, because addErrorRetry makes the retry text visible
        // again; any later error call shows it again.
        retryTextView.setVisibility(View.GONE);
    }

    public void showHhzEmpty(int icon, String message) {
        ivhhzIconEmpty.setVisibility(VISIBLE);
        // The icon is loaded through the image loader into ivhhzIconEmpty; emptyIcon is made
        // INVISIBLE, not GONE, so it keeps its place in the layout.
        BaseHhzImageLoader.setResImage(ivhhzIconEmpty, icon, true);
        emptyIcon.setVisibility(View.INVISIBLE);
        emptyTextView.setText(message);

        loadingView.setVisibility(View.GONE);
        loadAnimationView.stopAnimation();
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        // Clears click listeners left by showEmpty(int, CharSequence, OnClickListener), which sets
        // one on the text; emptyAction's visibility and listener are not changed by this variant.
        emptyIcon.setOnClickListener(null);
        emptyTextView.setOnClickListener(null);
        loadingFullScreenView.setVisibility(View.GONE);
        // The two-argument variant uses 240 dp top padding and 50 dp bottom padding; this padding
        // stays on emptyTextView until another variant sets its own.
        emptyTextView.setPadding(0, DisplayUtils.dipToPx(emptyView.getContext(), 240), 0, DisplayUtils.dipToPx(emptyView.getContext(), 50));
        emptyView.setVisibility(View.VISIBLE);
        customEmptyView.setVisibility(GONE);
        // An icon of 0 hides both icon views. Otherwise only ivhhzIconEmpty is visible.
        if (icon == 0) {
            emptyIcon.setVisibility(View.GONE);
            ivhhzIconEmpty.setVisibility(View.GONE);
        } else {
            ivhhzIconEmpty.setVisibility(VISIBLE);
            emptyIcon.setVisibility(View.INVISIBLE);
        }

        setVisibility(View.VISIBLE);
    }

    public void showEmptyTextCenter(int icon, String message) {
        // setImageResource is called even for icon 0; that case is only hidden by the visibility
        // check further down.
        emptyIcon.setImageResource(icon);
        emptyTextView.setText(message);

        loadingView.setVisibility(View.GONE);
        loadingFullScreenView.setVisibility(View.GONE);
        loadAnimationView.stopAnimation();
        errorView.setVisibility(View.GONE);
        emptyIcon.setOnClickListener(null);
        emptyTextView.setOnClickListener(null);
        progressView.setVisibility(View.GONE);
        // Top padding 0 and horizontal-center gravity persist on emptyTextView, so later variants
        // that set no padding or gravity inherit them.
        emptyTextView.setPadding(0, 0, 0, DisplayUtils.dipToPx(emptyView.getContext(), 50));
        emptyTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        emptyView.setVisibility(View.VISIBLE);
        customEmptyView.setVisibility(GONE);
        if (icon == 0) {
            emptyIcon.setVisibility(View.GONE);
        } else {
            emptyIcon.setVisibility(View.VISIBLE);
        }
        ivhhzIconEmpty.setVisibility(View.GONE);

        setVisibility(View.VISIBLE);
    }

    public void showEmptyCenter(int icon, String message) {
        // Sets neither padding nor gravity, so the text keeps whatever the last empty call
        // applied; emptyAction is also left as it was.
        emptyIcon.setImageResource(icon);
        emptyTextView.setText(message);

        loadingView.setVisibility(View.GONE);
        loadingFullScreenView.setVisibility(View.GONE);
        loadAnimationView.stopAnimation();
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        emptyIcon.setOnClickListener(null);
        emptyTextView.setOnClickListener(null);
        emptyView.setVisibility(View.VISIBLE);
        customEmptyView.setVisibility(GONE);
        if (icon == 0) {
            emptyIcon.setVisibility(View.GONE);
        } else {
            emptyIcon.setVisibility(View.VISIBLE);
        }
        ivhhzIconEmpty.setVisibility(View.GONE);

        setVisibility(View.VISIBLE);
    }

    public void showEmpty(int icon, int top, String message, String actionMsg, OnClickListener onActionLisenter) {
        // The top value is applied in pixels as given, without dp conversion, to the rlEmpty
        // container before the content is filled.
        changeEmptyLocation(top);
        emptyIcon.setImageResource(icon);
        emptyTextView.setText(message);

        loadingView.setVisibility(View.GONE);
        loadingFullScreenView.setVisibility(View.GONE);
        loadAnimationView.stopAnimation();
        errorView.setVisibility(View.GONE);

        progressView.setVisibility(View.GONE);
        emptyIcon.setOnClickListener(null);
        emptyTextView.setOnClickListener(null);
        emptyView.setVisibility(View.VISIBLE);
        customEmptyView.setVisibility(GONE);
        if (icon == 0) {
            emptyIcon.setVisibility(View.GONE);
        } else {
            emptyIcon.setVisibility(View.VISIBLE);
        }
        ivhhzIconEmpty.setVisibility(View.GONE);

        setVisibility(View.VISIBLE);

        // Unlike the two-argument variants, this one always shows the action button, even when
        // actionMsg is null or empty.
        emptyAction.setVisibility(View.VISIBLE);
        emptyAction.setText(actionMsg);
        emptyAction.setOnClickListener(onActionLisenter);
    }

    /**
     * Same as the variant above without moving rlEmpty, so any earlier changeEmptyLocation offset
     * stays in effect.
     */
    public void showEmpty(int icon, String message, String actionMsg, OnClickListener onActionLisenter) {
        emptyIcon.setImageResource(icon);
        emptyTextView.setText(message);

        loadingView.setVisibility(View.GONE);
        loadingFullScreenView.setVisibility(View.GONE);
        loadAnimationView.stopAnimation();
        errorView.setVisibility(View.GONE);

        progressView.setVisibility(View.GONE);
        emptyIcon.setOnClickListener(null);
        emptyTextView.setOnClickListener(null);
        emptyView.setVisibility(View.VISIBLE);
        customEmptyView.setVisibility(GONE);
        if (icon == 0) {
            emptyIcon.setVisibility(View.GONE);
        } else {
            emptyIcon.setVisibility(View.VISIBLE);
        }
        ivhhzIconEmpty.setVisibility(View.GONE);

        setVisibility(View.VISIBLE);

        emptyAction.setVisibility(View.VISIBLE);
        emptyAction.setText(actionMsg);
        emptyAction.setOnClickListener(onActionLisenter);
    }

    /**
     * Accepts a CharSequence so styled text can be shown; the listener goes on the message text
     * itself, not on emptyAction, whose state is left unchanged.
     */
    public void showEmpty(int icon, CharSequence message, OnClickListener onActionLisenter) {
        emptyIcon.setImageResource(icon);
        emptyTextView.setText(message);

        loadingView.setVisibility(View.GONE);
        loadingFullScreenView.setVisibility(View.GONE);
        loadAnimationView.stopAnimation();
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        customEmptyView.setVisibility(GONE);
        setVisibility(View.VISIBLE);
        emptyTextView.setOnClickListener(onActionLisenter);
        // Top padding 0 and bottom padding 50 dp, set after the overlay is visible; the change
        // still applies on the next layout pass.
        emptyTextView.setPadding(0, 0, 0, DisplayUtils.dipToPx(emptyView.getContext(), 50));
        if (icon == 0) {
            emptyIcon.setVisibility(View.GONE);
        } else {
            emptyIcon.setVisibility(View.VISIBLE);
        }
        ivhhzIconEmpty.setVisibility(View.GONE);
    }

    public void showEmpty(int icon, String message) {
        emptyIcon.setImageResource(icon);
        emptyTextView.setText(message);

        loadingView.setVisibility(View.GONE);
        loadingFullScreenView.setVisibility(View.GONE);
        loadAnimationView.stopAnimation();
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        customEmptyView.setVisibility(GONE);
        emptyIcon.setOnClickListener(null);
        emptyTextView.setOnClickListener(null);
        // One 10 dp unit converted to pixels sets the padding to 40 dp left and right and 50 dp
        // below, e.g. at 3x density 30 px gives 120, 0, 120, 150.
        int margin = DisplayUtils.dipToPx(emptyView.getContext(), 10);
        emptyTextView.setPadding(4 * margin, 0, 4 * margin, 5 * margin);

        emptyView.setVisibility(View.VISIBLE);
        if (icon == 0) {
            emptyIcon.setVisibility(View.GONE);
        } else {
            emptyIcon.setVisibility(View.VISIBLE);
        }

        emptyAction.setVisibility(View.GONE);
        ivhhzIconEmpty.setVisibility(View.GONE);

        setVisibility(View.VISIBLE);
    }

    public void showEmpty(int icon, String message, int bgRid) {
        // The value goes to setBackgroundColor, so it must be a resolved color int, not a resource
        // id; the color stays on emptyParent for all later empty calls.
        emptyParent.setBackgroundColor(bgRid);
        emptyIcon.setImageResource(icon);
        emptyTextView.setText(message);

        loadingView.setVisibility(View.GONE);
        loadingFullScreenView.setVisibility(View.GONE);
        loadAnimationView.stopAnimation();
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        customEmptyView.setVisibility(GONE);
        emptyIcon.setOnClickListener(null);
        emptyTextView.setOnClickListener(null);
        int margin = DisplayUtils.dipToPx(emptyView.getContext(), 10);
        emptyTextView.setPadding(4 * margin, 0, 4 * margin, 5 * margin);

        emptyView.setVisibility(View.VISIBLE);
        if (icon == 0) {
            emptyIcon.setVisibility(View.GONE);
        } else {
            emptyIcon.setVisibility(View.VISIBLE);
        }

        emptyAction.setVisibility(View.GONE);
        ivhhzIconEmpty.setVisibility(View.GONE);

        setVisibility(View.VISIBLE);
    }


    public void addErrorRetry(OnClickListener listener) {
        // Every error path calls this, so the retry text becomes visible again each time; a null
        // listener clears any previous click action.
        retryTextView.setVisibility(View.VISIBLE);
        retryTextView.setOnClickListener(listener);
    }

    public void loadingCompleteFullScreen() {
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        customEmptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        // Hides every overlay and the container; of the two animations, only the full-screen one
        // is stopped.
        loadAnimationFullScreenView.stopAnimation();
        loadingFullScreenView.setVisibility(View.GONE);

        loadingStaticFullScreenView.setVisibility(View.GONE);

        progressView.setVisibility(View.GONE);
        setVisibility(View.GONE);
    }

    public void loadingComplete() {
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        customEmptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        // Mirrors loadingCompleteFullScreen for the inline state: the inline animation is hidden
        // and stopped, while loadingFullScreenView is left as it is.
        loadAnimationView.setVisibility(View.GONE);
        loadAnimationView.stopAnimation();

        loadingStaticView.setVisibility(View.GONE);

        progressView.setVisibility(View.GONE);
        setVisibility(View.GONE);
    }

    /**
     * 修改全屏loading view的顶部位置
     */
    public void changeLoadingLocation(int top) {
        ((RelativeLayout) loadingFullScreenView).setGravity(Gravity.CENTER_HORIZONTAL);
        // The cast requires the full-screen loading layout's root to be a RelativeLayout; top is
        // in pixels and replaces any earlier padding, with left, right and bottom set to 0.
        loadingFullScreenView.setPadding(0, top, 0, 0);
    }

    /**
     * 修改空view的顶部位置
     */
    public void changeEmptyLocation(int top) {
        // rlEmpty's parent must be a FrameLayout for the casts below to hold. The params are
        // changed in place without setLayoutParams, so the new gravity and top margin apply on the
        // next layout pass.
        RelativeLayout rlEmpty = (RelativeLayout) emptyView.findViewById(R.id.rlEmpty);
        ((FrameLayout.LayoutParams) rlEmpty.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
        ((FrameLayout.LayoutParams) rlEmpty.getLayoutParams()).topMargin = top;
    }

    public void showCustomEmpty(String image, String text, String linkText, View.OnClickListener textListener,
                                View.OnClickListener listener,
                                View.OnClickListener tipListener) {
        loadingView.setVisibility(View.GONE);
        loadingFullScreenView.setVisibility(View.GONE);
        loadAnimationView.stopAnimation();
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        customEmptyView.setVisibility(View.VISIBLE);
        customEmptyTextView.setText(text);
        customEmptyLinkTextView.setText(linkText);
        // Listeners go where the code puts them: listener on the link text, textListener on the
        // tip image, tipListener on the logo text.
        customEmptyLinkTextView.setOnClickListener(listener);
        customEmptyTipView.setOnClickListener(textListener);
        tvLogo.setOnClickListener(tipListener);
        // The ratio is image height over width as float division, e.g. 300 by 600 gives 0.5; a
        // width of 0 yields Infinity, or NaN if the height is 0 too, rather than an exception.
        float radio = (float) BitmapUtils.getImageHeight(image) / BitmapUtils.getImageWidth(image);
        ivCustomEmpty.setAspectRatio(radio);
        // The aspect ratio is set before loading so ivCustomEmpty takes its shape from the
        // measured image size rather than from when the bitmap arrives.
        BaseHhzImageLoader.loadImage(ivCustomEmpty, image);

        setVisibility(View.VISIBLE);
    }
}
