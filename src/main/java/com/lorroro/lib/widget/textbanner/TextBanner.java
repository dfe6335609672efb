/*
 * Rotates adapter-supplied items through a banner by animating between two reused child views.
 * setAdapter stores and observes the adapter. refresh rebuilds both views, binds item 0, and
 * starts a timer when there are at least size items. Each run of flipTask calls showNext, which
 * binds the next item into the other view and animates the pair, then posts itself again after
 * delayTime. running records whether flipping was started, so reattaching to a window resumes it;
 * detaching only cancels the pending post.
 */
package com.lorroro.lib.widget.textbanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.R;

public class TextBanner extends FrameLayout {
    private View primaryView;
    private View secondaryView;
    /**
     * Item count needed before flipping starts, and also the modulus that picks which view gets
     * the next item. With the default 2, the two views alternate.
     */
    private int size = 2;
    /**
     * Counts flips since the last reset. It is reduced modulo the item count only when binding.
     */
    private int index = 0;

    private TextBannerAdapter adapter;

    /**
     * Both values are in ms and can be overridden by XML attributes.
     */
    private int delayTime = 5000;
    private int duration = 800;

    private FlipScheduler scheduler = new FlipScheduler();
    private boolean running;
    /**
     * Posts itself again after each flip, so flipping continues until stop or detach removes it
     * from the scheduler.
     */
    private Runnable flipTask = new Runnable() {
        @Override
        public void run() {
            showNext();
            scheduler.postDelayed(this, delayTime);
        }
    };
    private Animation inAnimation;
    private Animation outAnimation;

    public TextBanner(Context context) {
        this(context, null);
    }

    public TextBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes, the default animations use the default 800 ms duration.
        if (attrs == null) {
            inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.com_textbanner_view_anim_in);
            outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.com_textbanner_view_anim_out);
            inAnimation.setDuration(duration);
            outAnimation.setDuration(duration);
            return;
        }

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextBanner, defStyleAttr, 0);
        duration = array.getInteger(R.styleable.TextBanner_duration, duration);
        delayTime = array.getInteger(R.styleable.TextBanner_delayTime, delayTime);
        int animIn = array.getResourceId(R.styleable.TextBanner_animIn, R.anim.com_textbanner_view_anim_in);
        int animOut = array.getResourceId(R.styleable.TextBanner_animOut, R.anim.com_textbanner_view_anim_out);
        array.recycle();

        inAnimation = AnimationUtils.loadAnimation(getContext(), animIn);
        outAnimation = AnimationUtils.loadAnimation(getContext(), animOut);

        //Override duration.
        if (animIn == R.anim.com_textbanner_view_anim_in && animOut == R.anim.com_textbanner_view_anim_out) {
            inAnimation.setDuration(duration);
            outAnimation.setDuration(duration);
        }
    }

    private void checkAdapter() {
        if (adapter == null) {
            throw new NullPointerException("TextBanner has no adapter.");
        }
    }

    private void bindView(View view, int index) {
        adapter.bindView(view, index);
    }

    private void initViews() {
        primaryView = adapter.createView(this);
        secondaryView = adapter.createView(this);
        // secondaryView is added first, so primaryView starts on top. With fewer than size items
        // it is created but never attached.
        if (adapter.getCount() >= this.size) {
            addView(secondaryView);
        }
        addView(primaryView);
    }

    private void reset() {
        if (secondaryView != null) {
            secondaryView.clearAnimation();
        }
        if (primaryView != null) {
            primaryView.clearAnimation();
        }
        clearAnimation();
        removeAllViews();
        // stop clears running, so a rebuilt banner flips only if refresh calls start again.
        stop();
        index = 0;
    }

    private void refresh() {
        reset();
        // An empty adapter leaves the banner with no children and stopped.
        if (adapter.getCount() == 0) {
            return;
        }
        initViews();
        bindView(primaryView, index);

        if (adapter.getCount() < size) {//只有一项不需要滚动
            return;
        }
        start();
    }

    /**
     * Reads the item count on every flip, so adapter changes take effect even before
     * notifyChanged.
     */
    private void showNext() {
        checkAdapter();

        if (adapter.getCount() == 0) {
            return;
        }

        index++;

        //偶数换primaryView，奇数换secondaryView，这样是为了显示的正确性。
        if (index % size == 0) {
            bindView(primaryView, index % adapter.getCount());
            switchViews(primaryView, secondaryView);
            bringChildToFront(secondaryView);
        } else {
            bindView(secondaryView, index % adapter.getCount());
            switchViews(secondaryView, primaryView);
            bringChildToFront(primaryView);
        }
    }

    public void setAdapter(@Nullable final TextBannerAdapter adapter) {
        // A null adapter is ignored and the current one stays.
        if (adapter == null) {
            return;
        }
        this.adapter = adapter;
        // Calling notifyChanged on the adapter triggers refresh, which rebuilds from scratch and
        // restarts at item 0.
        adapter.setObserver(new AdapterObserver() {
            @Override
            public void onChanged() {
                refresh();
            }
        });
        refresh();
    }

    /**
     * Sets how long, in ms, each item stays before the next one is shown.
     */
    public void setDelayTime(int delayTime) {
        // flipTask reads this field on each post, so a new value applies from the next scheduled
        // flip.
        this.delayTime = delayTime;
    }

    public void setSize(int size) {
        // showNext reads this value on every flip, and initViews and refresh read it on the next
        // rebuild.
        this.size = size;
    }
    public void start() {
        running = true;
        // Removing first keeps at most one flipTask pending, so repeated start calls do not speed
        // up flipping.
        scheduler.removeCallbacks(flipTask);
        scheduler.postDelayed(flipTask, delayTime);
    }

    public void stop() {
        running = false;
        scheduler.removeCallbacks(flipTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // running stays true across a detach, since detaching only removes the callback, so
        // flipping resumes here.
        if (running) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        scheduler.removeCallbacks(flipTask);
        super.onDetachedFromWindow();
    }

    private void switchViews(final View inView, final View outView) {
        inView.startAnimation(inAnimation);
        inView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(inView, View.VISIBLE);

        outView.startAnimation(outAnimation);
        // The outgoing view stays visible while its animation plays. It is hidden only when the
        // incoming animation ends.
        outView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(outView, View.VISIBLE);
        // The listener is set on the shared inAnimation each time, replacing the last one, so only
        // the latest outgoing view gets hidden.
        inAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 保证动画结束时view完全不可见
                outView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(outView, View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public static abstract class TextBannerAdapter {
        /**
         * Set only by the owning TextBanner in setAdapter; the outer class can call the private
         * setter.
         */
        private AdapterObserver observer;

        public abstract int getCount();

        public abstract View createView(@NonNull ViewGroup parent);

        public abstract void bindView(@NonNull View view, int index);

        /**
         * Does nothing until the adapter has been given to a banner.
         */
        public void notifyChanged() {
            if (observer != null) {
                observer.onChanged();
            }
        }

        private void setObserver(AdapterObserver observer) {
            this.observer = observer;
        }
    }

    private interface AdapterObserver {
        void onChanged();
    }

}
