/*
 * Binds the edit-reply fragment's views into its fields by resource id and sends taps on the save
 * and back views to the fragment's onClick. bind fills the fields and keeps both clickable views
 * in the unbinder it returns. Calling unbind on that unbinder later removes both click listeners
 * and nulls the fields, and it works only once.
 */
package com.lorroro.m.ui.userCenter.im.frequentlyReply;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class EditFrequentlyReplyFragment$$ViewBinder<T extends EditFrequentlyReplyFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so that each clickable view can be stored in it as soon as it is found.
        EditFragmentUnbinder<T> editFragmentUnbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given description if the id is not in the layout, so
        // every view here must exist.
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
        editFragmentUnbinder.saveView = view;
        // The debounced listener ignores more taps until it re-enables itself, so a quick double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
        target.etDesc = finder.castView(finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'"), R.id.et_desc, "field 'etDesc'");
        target.tvCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
        target.loadAnimationView = finder.castView(finder.findRequiredView(source, R.id.load_animation_view, "field 'loadAnimationView'"), R.id.load_animation_view, "field 'loadAnimationView'");
        // The back view gets no fragment field; only the unbinder keeps it, so that unbind can
        // clear its listener.
        view = finder.findRequiredView(source, R.id.back_view, "method 'onClick'");
        editFragmentUnbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return editFragmentUnbinder;
    }

    protected EditFragmentUnbinder<T> createUnbinder(T target) {
        return new EditFragmentUnbinder<>(target);
    }

    protected static class EditFragmentUnbinder<T extends EditFrequentlyReplyFragment> implements Unbinder {
        View backView;
        View saveView;
        private T target;

        protected EditFragmentUnbinder(T target) {
            this.target = target;
        }

        /**
         * Runs only from unbind, and relies on bind having stored both clickable views.
         */
        protected void releaseViews(T target) {
            saveView.setOnClickListener(null);
            target.tvSave = null;
            target.etName = null;
            target.etDesc = null;
            target.tvCount = null;
            target.loadAnimationView = null;
            backView.setOnClickListener(null);
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means the bindings were already released, so a second unbind throws
            // instead of touching nulled views.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(target);
            this.target = null;
        }
    }
}
