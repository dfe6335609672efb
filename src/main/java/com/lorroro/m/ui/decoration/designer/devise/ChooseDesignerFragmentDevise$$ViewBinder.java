/*
 * Wires the views of a ChooseDesignerFragmentDevise to its fields and click handler, and returns
 * an object that undoes that wiring. bind looks up each view by numeric id in source through the
 * Finder, casts it to the field's declared type and stores it on the target. Eight of those views
 * also get a DebouncingOnClickListener that forwards the tap to target.onViewClicked, and those
 * eight are kept on the ViewBinderUnbinder so their listeners can be removed later. unbind is
 * meant to follow bind once; a second call throws.
 */
package com.lorroro.m.ui.decoration.designer.devise;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class ChooseDesignerFragmentDevise$$ViewBinder<T extends ChooseDesignerFragmentDevise> implements ViewBinder<T> {
    /**
     * Factory for the unbinder, called first in bind; bind then stores each click-bound view on it
     * before returning it to the caller.
     */
    protected ChooseDesignerFragmentDevise$$ViewBinder.ViewBinderUnbinder<T> createUnbinder(T target) {
        return new ChooseDesignerFragmentDevise$$ViewBinder.ViewBinderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ChooseDesignerFragmentDevise$$ViewBinder.ViewBinderUnbinder<T> unbinder = this.createUnbinder(target);
        // findRequiredView fails instead of returning null when source has no view with that id,
        // and the quoted text names the field in that failure's message; castView then checks the
        // view against the field's type.
        target.tvType1 = (TextView)((TextView)finder.castView((android.view.View)finder.findRequiredView(source, 2131365941, "field 'tvType1'"), 2131365941, "field 'tvType1'"));
        target.ivType1 = (ImageView)((ImageView)finder.castView((android.view.View)finder.findRequiredView(source, 2131363290, "field 'ivType1'"), 2131363290, "field 'ivType1'"));
        // A view that is both a field and a click source is looked up once into clickView, and
        // that same View goes to the field, to the unbinder and gets the listener.
        View clickView = (View)finder.findRequiredView(source, 2131363729, "field 'llType1' and method 'onViewClicked'");
        target.llType1 = (RelativeLayout)finder.castView(clickView, 2131363729, "field 'llType1'");
        // Kept on the unbinder so clearFields can still reach the view to detach its listener
        // after the target's field has been nulled.
        unbinder.llType1View = clickView;
        // The debouncing listener suppresses rapid repeated clicks before calling doClick;
        // onViewClicked receives the tapped view and tells the eight sources apart by their ids.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvType2 = (TextView)((TextView)finder.castView((android.view.View)finder.findRequiredView(source, 2131365942, "field 'tvType2'"), 2131365942, "field 'tvType2'"));
        target.ivType2 = (ImageView)((ImageView)finder.castView((android.view.View)finder.findRequiredView(source, 2131363291, "field 'ivType2'"), 2131363291, "field 'ivType2'"));
        // clickView is reused for each clickable view, so each block stores it on the unbinder
        // before the next lookup reassigns it.
        clickView = (View)finder.findRequiredView(source, 2131363730, "field 'llType2' and method 'onViewClicked'");
        target.llType2 = (RelativeLayout)finder.castView(clickView, 2131363730, "field 'llType2'");
        unbinder.llType2View = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvType3 = (TextView)((TextView)finder.castView((android.view.View)finder.findRequiredView(source, 2131365943, "field 'tvType3'"), 2131365943, "field 'tvType3'"));
        target.ivType3 = (ImageView)((ImageView)finder.castView((android.view.View)finder.findRequiredView(source, 2131363292, "field 'ivType3'"), 2131363292, "field 'ivType3'"));
        clickView = (View)finder.findRequiredView(source, 2131363731, "field 'llType3' and method 'onViewClicked'");
        target.llType3 = (RelativeLayout)finder.castView(clickView, 2131363731, "field 'llType3'");
        unbinder.llType3View = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMore = (TextView)((TextView)finder.castView((android.view.View)finder.findRequiredView(source, 2131365779, "field 'tvMore'"), 2131365779, "field 'tvMore'"));
        target.ivMore = (ImageView)((ImageView)finder.castView((android.view.View)finder.findRequiredView(source, 2131363231, "field 'ivMore'"), 2131363231, "field 'ivMore'"));
        clickView = (View)finder.findRequiredView(source, 2131363684, "field 'llMore' and method 'onViewClicked'");
        target.llMore = (RelativeLayout)finder.castView(clickView, 2131363684, "field 'llMore'");
        unbinder.llMoreView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFilter = (TextView)((TextView)finder.castView((android.view.View)finder.findRequiredView(source, 2131365684, "field 'tvFilter'"), 2131365684, "field 'tvFilter'"));
        target.ivFilter = (ImageView)((ImageView)finder.castView((android.view.View)finder.findRequiredView(source, 2131362924, "field 'ivFilter'"), 2131362924, "field 'ivFilter'"));
        clickView = (View)finder.findRequiredView(source, 2131363500, "field 'llFilter' and method 'onViewClicked'");
        // llFilter is cast to LinearLayout while the three type headers and llMore are
        // RelativeLayouts; each cast has to match the field's declared type in the fragment.
        target.llFilter = (LinearLayout)finder.castView(clickView, 2131363500, "field 'llFilter'");
        unbinder.llFilterView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views bound without a click handler are not stored on the unbinder; clearFields only
        // nulls their fields.
        target.llCommit = (LinearLayout)finder.castView((android.view.View)finder.findRequiredView(source, 2131363462, "field 'llCommit'"), 2131363462, "field 'llCommit'");
        target.list = (BetterRecyclerView)finder.castView((android.view.View)finder.findRequiredView(source, 2131363417, "field 'list'"), 2131363417, "field 'list'");
        target.loadingView = (HHZLoadingView)finder.castView((android.view.View)finder.findRequiredView(source, 2131363754, "field 'loadingView'"), 2131363754, "field 'loadingView'");
        target.llSelect = (FrameLayout)finder.castView((android.view.View)finder.findRequiredView(source, 2131363710, "field 'llSelect'"), 2131363710, "field 'llSelect'");
        target.listFilter = (HhzRecyclerView)finder.castView((android.view.View)finder.findRequiredView(source, 2131363423, "field 'listFilter'"), 2131363423, "field 'listFilter'");
        clickView = (View)finder.findRequiredView(source, 2131365860, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = (TextView)finder.castView(clickView, 2131365860, "field 'tvReset'");
        unbinder.tvResetView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        clickView = (View)finder.findRequiredView(source, 2131365619, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = (TextView)finder.castView(clickView, 2131365619, "field 'tvCommit'");
        unbinder.tvCommitView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rlFilter uses its own local, filterView, but follows the same pattern as the clickView
        // blocks.
        View filterView = (View)finder.findRequiredView(source, 2131364211, "field 'rlFilter' and method 'onViewClicked'");
        target.rlFilter = (LinearLayout)finder.castView(filterView, 2131364211, "field 'rlFilter'");
        unbinder.rlFilterView = filterView;
        filterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The caller keeps this unbinder and calls unbind when the bound views are no longer in
        // use.
        return unbinder;
    }

    /**
     * Holds the target and the eight click-bound views between bind and unbind. target stays
     * non-null until unbind runs, which is how a second unbind is detected.
     */
    protected static class ViewBinderUnbinder<T extends ChooseDesignerFragmentDevise> implements Unbinder {
        private T target;
        View llType1View;
        View llType2View;
        View llType3View;
        View llMoreView;
        View llFilterView;
        View tvResetView;
        View tvCommitView;
        View rlFilterView;

        protected ViewBinderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls every bound field on the target and removes the click listeners from the stored
         * views, so the views no longer call into the fragment. It relies on bind having finished:
         * each stored view is dereferenced without a null check.
         */
        protected void clearFields(T target) {
            target.tvType1 = null;
            target.ivType1 = null;
            this.llType1View.setOnClickListener(null);
            target.llType1 = null;
            target.tvType2 = null;
            target.ivType2 = null;
            this.llType2View.setOnClickListener(null);
            target.llType2 = null;
            target.tvType3 = null;
            target.ivType3 = null;
            this.llType3View.setOnClickListener(null);
            target.llType3 = null;
            target.tvMore = null;
            target.ivMore = null;
            this.llMoreView.setOnClickListener(null);
            target.llMore = null;
            target.tvFilter = null;
            target.ivFilter = null;
            this.llFilterView.setOnClickListener(null);
            target.llFilter = null;
            target.llCommit = null;
            target.list = null;
            target.loadingView = null;
            target.llSelect = null;
            target.listFilter = null;
            this.tvResetView.setOnClickListener(null);
            target.tvReset = null;
            this.tvCommitView.setOnClickListener(null);
            target.tvCommit = null;
            this.rlFilterView.setOnClickListener(null);
            target.rlFilter = null;
        }

        @Override
        public final void unbind() {
            // target is cleared only after clearFields returns, so if clearing throws, the
            // unbinder is still treated as bound.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(target);
                this.target = null;
            }
        }
    }
}
