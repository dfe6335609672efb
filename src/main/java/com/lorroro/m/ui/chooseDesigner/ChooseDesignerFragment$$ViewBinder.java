/*
 * Binds ChooseDesignerFragment's view fields to views found in source by resource id, and sends
 * clicks on ten of them to target.onViewClicked. bind looks up each required view, casts it to the
 * field's declared type, and assigns it to the target. For the ten clickable views it also keeps
 * the view in the returned FragmentUnbinder and attaches a debouncing click listener. That
 * unbinder later detaches those listeners and nulls every bound field, and it can be used exactly
 * once.
 */
package com.lorroro.m.ui.chooseDesigner;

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
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class ChooseDesignerFragment$$ViewBinder<T extends ChooseDesignerFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be recorded in
        // it as soon as it is found; createUnbinder is protected so a subclass can supply a
        // different unbinder.
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with an exception if source has no view with this id. The
        // description text names the field and method in that error message.
        View view = finder.findRequiredView(source, 2131362856, "field 'ivBack' and method 'onViewClicked'");
        // castView checks that the found view really is an ImageView and fails with the same kind
        // of described error if it is not.
        target.ivBack = (ImageView) finder.castView(view, 2131362856, "field 'ivBack'");
        // The view is kept separately because unbind must still reach it to remove the listener
        // after target.ivBack has been set to null.
        unbinder.ivBackView = view;
        // A DebouncingOnClickListener ignores further clicks until the pending one has been
        // handled, so a rapid double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten clickable views share this single handler; the fragment tells them apart
                // by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131365202, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = (TextView) finder.castView(view, 2131365202, "field 'tvTitle'");
        unbinder.tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that have no click handler are found, cast and assigned in one expression. They
        // are not stored in the unbinder because there is no listener to remove later.
        target.rlTitle = (RelativeLayout) finder.castView(finder.findRequiredView(source, 2131363823, "field 'rlTitle'"), 2131363823, "field 'rlTitle'");
        target.list = (HhzRecyclerView) finder.castView(finder.findRequiredView(source, 2131363106, "field 'list'"), 2131363106, "field 'list'");
        target.loadingView = (HHZLoadingView) finder.castView(finder.findRequiredView(source, 2131363385, "field 'loadingView'"), 2131363385, "field 'loadingView'");
        view = finder.findRequiredView(source, 2131365288, "field 'vhIvNote' and method 'onViewClicked'");
        target.vhIvNote = (ImageView) finder.castView(view, 2131365288, "field 'vhIvNote'");
        unbinder.vhIvNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSelect = (FrameLayout) finder.castView(finder.findRequiredView(source, 2131363349, "field 'llSelect'"), 2131363349, "field 'llSelect'");
        target.listTag = (HhzRecyclerView) finder.castView(finder.findRequiredView(source, 2131363117, "field 'listTag'"), 2131363117, "field 'listTag'");
        view = finder.findRequiredView(source, 2131363819, "field 'rlTag' and method 'onViewClicked'");
        target.rlTag = (RelativeLayout) finder.castView(view, 2131363819, "field 'rlTag'");
        unbinder.rlTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHonour = (TextView) finder.castView(finder.findRequiredView(source, 2131365017, "field 'tvHonour'"), 2131365017, "field 'tvHonour'");
        target.ivHonour = (ImageView) finder.castView(finder.findRequiredView(source, 2131362915, "field 'ivHonour'"), 2131362915, "field 'ivHonour'");
        view = finder.findRequiredView(source, 2131363308, "field 'llHonour' and method 'onViewClicked'");
        target.llHonour = (RelativeLayout) finder.castView(view, 2131363308, "field 'llHonour'");
        unbinder.llHonourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131364982, "field 'tvFilter' and method 'onViewClicked'");
        target.tvFilter = (TextView) finder.castView(view, 2131364982, "field 'tvFilter'");
        unbinder.tvFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131362901, "field 'ivFilter' and method 'onViewClicked'");
        target.ivFilter = (ImageView) finder.castView(view, 2131362901, "field 'ivFilter'");
        unbinder.ivFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.listFilter = (HhzRecyclerView) finder.castView(finder.findRequiredView(source, 2131363110, "field 'listFilter'"), 2131363110, "field 'listFilter'");
        view = finder.findRequiredView(source, 2131365138, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = (TextView) finder.castView(view, 2131365138, "field 'tvReset'");
        unbinder.tvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131364918, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = (TextView) finder.castView(view, 2131364918, "field 'tvCommit'");
        unbinder.tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131363780, "field 'rlFilter' and method 'onViewClicked'");
        target.rlFilter = (LinearLayout) finder.castView(view, 2131363780, "field 'rlFilter'");
        unbinder.rlFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The caller must keep this unbinder and call unbind when the fragment's views go away.
        return unbinder;
    }

    /**
     * Hook point for the unbinder instance; the default simply wraps the target.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    /**
     * Holds the target plus the ten views that received click listeners, which is everything that
     * unbind needs to undo.
     */
    protected static class FragmentUnbinder<T extends ChooseDesignerFragment> implements Unbinder {
        View ivBackView;
        View tvTitleView;
        View vhIvNoteView;
        View rlTagView;
        View llHonourView;
        View tvFilterView;
        View ivFilterView;
        View tvResetView;
        View tvCommitView;
        View rlFilterView;
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        /**
         * Mirrors bind field by field. Clickable views lose their listeners through the stored
         * references, and every bound field on the fragment is nulled. The stored view references
         * themselves are left as they are.
         */
        protected void unbind(T fragment) {
            ivBackView.setOnClickListener(null);
            fragment.ivBack = null;
            tvTitleView.setOnClickListener(null);
            fragment.tvTitle = null;
            fragment.rlTitle = null;
            fragment.list = null;
            fragment.loadingView = null;
            vhIvNoteView.setOnClickListener(null);
            fragment.vhIvNote = null;
            fragment.llSelect = null;
            fragment.listTag = null;
            rlTagView.setOnClickListener(null);
            fragment.rlTag = null;
            fragment.tvHonour = null;
            fragment.ivHonour = null;
            llHonourView.setOnClickListener(null);
            fragment.llHonour = null;
            tvFilterView.setOnClickListener(null);
            fragment.tvFilter = null;
            ivFilterView.setOnClickListener(null);
            fragment.ivFilter = null;
            fragment.listFilter = null;
            tvResetView.setOnClickListener(null);
            fragment.tvReset = null;
            tvCommitView.setOnClickListener(null);
            fragment.tvCommit = null;
            rlFilterView.setOnClickListener(null);
            fragment.rlFilter = null;
        }

        @Override
        public final void unbind() {
            // The target is read into a local because the null check, the unbind call and the
            // clearing must all act on the same value.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Clearing the target after unbinding means any second call to unbind reaches the
            // IllegalStateException above instead of unbinding twice.
            this.target = null;
        }
    }
}
