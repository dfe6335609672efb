/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout; only 2.x is on a registry
 * here, under other packages and names). A FrameLayout that runs the refresh cycle: autoRefresh moves it to
 * Refreshing and calls the listeners, finishRefresh brings it back to None; a header among its children
 * (a RefreshHeader) hears each state and is moved by animSpinner. The protected members are those that
 * the code's subclass (WithGuideRefreshLayout) uses.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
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
                notifyStateChanged(RefreshState.Refreshing);
                RefreshHeader header = findHeader();
                if (header != null) {
                    header.onStartAnimator(SmartRefreshLayout.this, header.getView().getHeight(),
                            header.getView().getHeight());
                }
                if (!animationOnly) {
                    if (mRefreshListener != null) {
                        mRefreshListener.onRefresh(SmartRefreshLayout.this);
                    }
                    if (mOnMultiPurposeListener != null) {
                        mOnMultiPurposeListener.onRefresh(SmartRefreshLayout.this);
                    }
                }
            }
        }, delayed);
        return true;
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
        RefreshHeader header = findHeader();
        int height = header == null ? 0 : header.getView().getHeight();
        float percent = height == 0 ? 0f : spinner * 1f / height;
        if (header != null) {
            header.onMoving(false, percent, spinner, height, height);
        }
        if (mOnMultiPurposeListener != null) {
            mOnMultiPurposeListener.onHeaderMoving(header, false, percent, spinner, height, height);
        }
    }

    private RefreshHeader findHeader() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                return (RefreshHeader) child;
            }
        }
        return null;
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
