/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout; only 2.x is on a registry
 * here, under other packages and names). A FrameLayout that runs the refresh cycle: autoRefresh moves it to
 * Refreshing and calls the listeners, finishRefresh brings it back to None; a header among its children
 * (a RefreshHeader, or one in a TwoLevelHeader) hears each state and is moved by animSpinner: the header, laid
 * above the top, and the content come down by the spinner. A drag down with the content at its top pulls the
 * header: released past the first child's (the header's) height times mHeaderTriggerRate it refreshes, a
 * shorter pull springs back. The protected members are those that the code's subclass (WithGuideRefreshLayout)
 * uses.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    protected static DefaultRefreshInitializer sRefreshInitializer;

    protected float mHeaderTriggerRate = 1f;
    protected int mReboundDuration = 300;
    protected int mFloorDuration = 1000;
    protected Interpolator mReboundInterpolator = new DecelerateInterpolator();
    protected boolean mAttachedToWindow;
    protected RefreshState mState = RefreshState.None;
    protected int mSpinner;
    protected ValueAnimator reboundAnimator;
    protected boolean mEnableRefresh = true;
    protected OnRefreshListener mRefreshListener;
    protected OnMultiPurposeListener mOnMultiPurposeListener;
    private float mTouchY;
    private boolean mDragging;

    protected final RefreshKernel mKernel = new RefreshKernel() {
        @Override
        public RefreshKernel setState(RefreshState state) {
            notifyStateChanged(state);
            return this;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (sRefreshInitializer != null) {
            sRefreshInitializer.initialize(context, this);
        }
    }

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        sRefreshInitializer = initializer;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mOnMultiPurposeListener = listener;
        return this;
    }

    public boolean autoRefresh() {
        return autoRefresh(mAttachedToWindow ? 0 : 400, mReboundDuration, 1f, false);
    }

    public boolean autoRefreshAnimationOnly() {
        return autoRefresh(mAttachedToWindow ? 0 : 400, mReboundDuration, 1f, true);
    }

    /** Starts a refresh after delayed ms; with animationOnly the listeners are not called. */
    public boolean autoRefresh(int delayed, final int duration, float dragRate, final boolean animationOnly) {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.None) {
                    return;
                }
                refresh(animationOnly);
            }
        }, delayed);
        return true;
    }

    private void refresh(boolean animationOnly) {
        notifyStateChanged(RefreshState.Refreshing);
        RefreshHeader header = findHeader();
        if (header != null) {
            header.onStartAnimator(this, header.getView().getHeight(), header.getView().getHeight());
        }
        if (!animationOnly) {
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
            if (mOnMultiPurposeListener != null) {
                mOnMultiPurposeListener.onRefresh(this);
            }
        }
    }

    /**
     * The pull: a drag down past the touch slop with the content at its top (nothing under the finger can scroll up),
     * the header's offset counted from there.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouchY = e.getY();
        } else if (action == MotionEvent.ACTION_MOVE && !mDragging && isEnabled() && mEnableRefresh
                && mState == RefreshState.None && e.getY() - mTouchY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && !canScrollUp(getChildAt(getChildCount() - 1), e.getX(), e.getY())) {
            mDragging = true;
            mTouchY = e.getY();
            if (reboundAnimator != null) {
                reboundAnimator.cancel();
            }
            MotionEvent cancel = MotionEvent.obtain(e);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        }
        if (!mDragging) {
            return super.dispatchTouchEvent(e);
        }
        int spinner = Math.max((int) (e.getY() - mTouchY), 0);
        int height = getChildAt(0).getHeight();
        boolean past = spinner >= height * mHeaderTriggerRate;
        if (action == MotionEvent.ACTION_MOVE) {
            notifyStateChanged(past ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            moveSpinner(spinner);
        } else if (action == MotionEvent.ACTION_UP && past) {
            mDragging = false;
            animSpinner(height, 0, mReboundInterpolator, mReboundDuration);
            refresh(false);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mDragging = false;
            notifyStateChanged(RefreshState.None);
            animSpinner(0, 0, mReboundInterpolator, mReboundDuration);
        }
        return true;
    }

    /** Whether view, or a view in it under (x, y) (in view's parent's coordinates), can scroll up. */
    private static boolean canScrollUp(View view, float x, float y) {
        if (view.getVisibility() != VISIBLE || x < view.getLeft() || x >= view.getRight() || y < view.getTop()
                || y >= view.getBottom()) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (canScrollUp(((ViewGroup) view).getChildAt(i), x - view.getLeft() + view.getScrollX(),
                    y - view.getTop() + view.getScrollY())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            notifyStateChanged(RefreshState.RefreshFinish);
            RefreshHeader header = findHeader();
            if (header != null) {
                header.onFinish(this, true);
            }
            animSpinner(0, 0, mReboundInterpolator, mReboundDuration);
            notifyStateChanged(RefreshState.None);
        }
        return this;
    }

    protected void notifyStateChanged(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        RefreshHeader header = findHeader();
        if (header != null) {
            header.onStateChanged(this, old, state);
        }
    }

    /** Moves the header offset to endSpinner; null when it is there already. */
    protected ValueAnimator animSpinner(int endSpinner, int startDelay, Interpolator interpolator, int duration) {
        if (mSpinner == endSpinner) {
            return null;
        }
        if (reboundAnimator != null) {
            reboundAnimator.cancel();
        }
        reboundAnimator = ValueAnimator.ofInt(mSpinner, endSpinner);
        reboundAnimator.setDuration(duration);
        reboundAnimator.setStartDelay(startDelay);
        reboundAnimator.setInterpolator(interpolator);
        reboundAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        reboundAnimator.start();
        return reboundAnimator;
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
        RefreshHeader header = findHeader();
        int height = header == null ? 0 : header.getView().getHeight();
        float percent = height == 0 ? 0f : spinner * 1f / height;
        if (header != null) {
            header.onMoving(mDragging, percent, spinner, height, height);
        }
        if (mOnMultiPurposeListener != null) {
            mOnMultiPurposeListener.onHeaderMoving(header, mDragging, percent, spinner, height, height);
        }
    }

    private RefreshHeader findHeader() {
        return findHeader(this);
    }

    /** The RefreshHeader among group's children, or in a TwoLevelHeader among them (which wraps its header). */
    private static RefreshHeader findHeader(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RefreshHeader) {
                return (RefreshHeader) child;
            }
            RefreshHeader wrapped = child instanceof TwoLevelHeader ? findHeader((ViewGroup) child) : null;
            if (wrapped != null) {
                return wrapped;
            }
        }
        return null;
    }

    /** The header (the first of two or more children) lies above the top, where the spinner brings it down from. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            getChildAt(0).offsetTopAndBottom(-getChildAt(0).getBottom());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttachedToWindow = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttachedToWindow = false;
        if (reboundAnimator != null) {
            reboundAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
