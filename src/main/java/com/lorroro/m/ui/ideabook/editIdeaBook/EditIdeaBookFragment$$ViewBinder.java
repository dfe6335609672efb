/*
 * Wires the edit fragment's views to its fields and to its click handling. bind looks up each
 * required view in the source by id and casts it into the matching field of the target. It gives
 * the three clickable views a debouncing listener that forwards to the fragment's onClick. The
 * returned unbinder keeps the views that carry listeners, so it can later detach them and null the
 * target's fields. It can be used once: a second unbind call throws.
 */
package com.lorroro.m.ui.ideabook.editIdeaBook;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.kyleduo.switchbutton.SwitchButton;

public class EditIdeaBookFragment$$ViewBinder<T extends EditIdeaBookFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so that each view that gets a listener can be stored on it as binding
        // proceeds.
        EditIdeaBookUnbinder<T> unbinder = createUnbinder(target);
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // One lookup serves both the field and the listener, so the description names both and the
        // same View is kept for unbinding.
        View view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
        unbinder.tvRightView = view;
        // Each listener calls the same onClick, which tells the three views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etEditIdeaBookTitle = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_edit_ideaBook_title, "field 'etEditIdeaBookTitle'"), R.id.et_edit_ideaBook_title, "field 'etEditIdeaBookTitle'");
        target.etEditIdeaBookDesc = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_edit_ideaBook_desc, "field 'etEditIdeaBookDesc'"), R.id.et_edit_ideaBook_desc, "field 'etEditIdeaBookDesc'");
        target.tvDescNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc_num, "field 'tvDescNum'"), R.id.tv_desc_num, "field 'tvDescNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_delete_ideabook, "field 'tvDeleteIdeaBook' and method 'onClick'");
        target.tvDeleteIdeaBook = (TextView) finder.castView(view, R.id.tv_delete_ideabook, "field 'tvDeleteIdeaBook'");
        unbinder.tvDeleteIdeaBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSetPrivate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_setPrivate, "field 'tvSetPrivate'"), R.id.tv_setPrivate, "field 'tvSetPrivate'");
        target.switchButton = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.switchButton, "field 'switchButton'"), R.id.switchButton, "field 'switchButton'");
        target.loadingView = (HHZLoadingView) finder.castView((View) finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
        // ll_save has a click handler but no field on the fragment, so its view is kept only on
        // the unbinder.
        unbinder.saveView = (View) finder.findRequiredView(source, R.id.ll_save, "method 'onClick'");
        unbinder.saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Kept as a separate protected factory method so a subclass binder can supply its own unbinder
     * type.
     */
    protected EditIdeaBookUnbinder<T> createUnbinder(T target) {
        return new EditIdeaBookUnbinder<>(target);
    }

    /**
     * Holds the target and the three views whose listeners must be removed on unbind.
     */
    protected static class EditIdeaBookUnbinder<T extends EditIdeaBookFragment> implements Unbinder {
        View tvRightView;
        View tvDeleteIdeaBookView;
        View saveView;
        private T target;

        protected EditIdeaBookUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls each of the nine fields that bind set and removes the three click listeners, so
         * the views stop calling into the fragment.
         */
        protected void unbind(T target) {
            target.tvTitle = null;
            tvRightView.setOnClickListener(null);
            target.tvRight = null;
            target.etEditIdeaBookTitle = null;
            target.etEditIdeaBookDesc = null;
            target.tvDescNum = null;
            tvDeleteIdeaBookView.setOnClickListener(null);
            target.tvDeleteIdeaBook = null;
            target.tvSetPrivate = null;
            target.switchButton = null;
            target.loadingView = null;
            saveView.setOnClickListener(null);
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so it fails fast instead of touching fields
            // that were already cleared.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Dropping the reference both releases the fragment and marks this unbinder as used.
            this.target = null;
        }
    }
}
