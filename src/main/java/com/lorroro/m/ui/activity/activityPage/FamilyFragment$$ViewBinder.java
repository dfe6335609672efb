/*
 * Binds a FamilyFragment's view fields to views found under a source by resource id, and returns
 * an unbinder that undoes the binding. bind looks up each required view, casts it to its field's
 * type and assigns it to the target. Only the back image gets a click handler, which calls
 * target.onClick(). The unbinder holds the target and the back view, so unbind can detach that
 * handler and null every bound field. A second unbind call throws IllegalStateException.
 */
package com.lorroro.m.ui.activity.activityPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class FamilyFragment$$ViewBinder<T extends FamilyFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is made first so the back view can be stored on it while it is being bound.
        FamilyFragmentUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description text names both the field and the click method tied to this view, so a
        // lookup failure reports both.
        view = (View) finder.findRequiredView(source, 2131365281, "field 'vhIvBack' and method 'onClick'");
        target.vhIvBack = (ImageView) finder.castView(view, 2131365281, "field 'vhIvBack'");
        // Kept so unbindViews can remove the listener later, because that listener's closure holds
        // the target.
        unbinder.backView = view;
        // The Butterknife debouncing listener drops further clicks that arrive before the current
        // one has been handled, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = (View) finder.findRequiredView(source, 2131365286, "field 'vhTvTitle'");
        target.vhTvTitle = (TextView) finder.castView(view, 2131365286, "field 'vhTvTitle'");
        view = (View) finder.findRequiredView(source, 2131364798, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, 2131364798, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, 2131365162, "field 'tvSmallTitle'");
        target.tvSmallTitle = (TextView) finder.castView(view, 2131365162, "field 'tvSmallTitle'");
        view = (View) finder.findRequiredView(source, 2131363266, "field 'llAggreagtion'");
        target.llAggreagtion = (LinearLayout) finder.castView(view, 2131363266, "field 'llAggreagtion'");
        view = (View) finder.findRequiredView(source, 2131365282, "field 'vhIvNote'");
        target.vhIvNote = (ImageView) finder.castView(view, 2131365282, "field 'vhIvNote'");
        view = (View) finder.findRequiredView(source, 2131365283, "field 'vhIvRight'");
        target.vhIvRight = (ImageView) finder.castView(view, 2131365283, "field 'vhIvRight'");
        view = (View) finder.findRequiredView(source, 2131365285, "field 'vhTvRight'");
        target.vhTvRight = (TextView) finder.castView(view, 2131365285, "field 'vhTvRight'");
        view = (View) finder.findRequiredView(source, 2131365284, "field 'vhIvShare'");
        target.vhIvShare = (ImageView) finder.castView(view, 2131365284, "field 'vhIvShare'");
        view = (View) finder.findRequiredView(source, 2131365338, "field 'viewHead'");
        target.viewHead = (RelativeLayout) finder.castView(view, 2131365338, "field 'viewHead'");
        view = (View) finder.findRequiredView(source, 2131363110, "field 'listGuide'");
        target.listGuide = (HhzRecyclerView) finder.castView(view, 2131363110, "field 'listGuide'");
        view = (View) finder.findRequiredView(source, 2131363805, "field 'rlRefresh'");
        target.rlRefresh = (SwipeRefreshLayout) finder.castView(view, 2131363805, "field 'rlRefresh'");
        view = (View) finder.findRequiredView(source, 2131363382, "field 'loadingView'");
        target.loadingView = (HHZLoadingView) finder.castView(view, 2131363382, "field 'loadingView'");
        // Every field is set by the time this returns; the unbinder is the only way to release
        // them.
        return unbinder;
    }

    /**
     * Protected factory so a subclass binder can supply its own unbinder subclass with extra
     * cleanup.
     */
    protected FamilyFragmentUnbinder<T> createUnbinder(T target) {
        return new FamilyFragmentUnbinder<T>(target);
    }

    protected static class FamilyFragmentUnbinder<T extends FamilyFragment> implements Unbinder {
        /**
         * Nulled by unbind and then used as the already-unbound flag.
         */
        private T target;

        /**
         * Set by bind only; unbindViews assumes bind has already run.
         */
        View backView;

        protected FamilyFragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Calling unbind twice lands here, because the first call cleared target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbindViews(target);

            // Cleared only after unbindViews returns, so if unbindViews throws, the unbinder still
            // counts as bound.
            this.target = null;
        }

        protected void unbindViews(T target) {
            // The listener is removed before the field is nulled, since backView stays valid after
            // target.vhIvBack is cleared.
            backView.setOnClickListener(null);
            target.vhIvBack = null;

            target.vhTvTitle = null;
            target.tvTitle = null;
            target.tvSmallTitle = null;
            target.llAggreagtion = null;
            target.vhIvNote = null;
            target.vhIvRight = null;
            target.vhTvRight = null;
            target.vhIvShare = null;
            target.viewHead = null;
            target.listGuide = null;
            target.rlRefresh = null;
            target.loadingView = null;

        }
    }
}
