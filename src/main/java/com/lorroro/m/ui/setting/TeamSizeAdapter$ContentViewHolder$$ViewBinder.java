/*
 * Connects a TeamSizeAdapter content holder to its row. bind fills the split, label and tick icon
 * fields from `source` and returns an Unbinder that keeps that holder. The unbinder nulls the
 * three fields on its first unbind and throws IllegalStateException on any later one.
 */
package com.lorroro.m.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TeamSizeAdapter$ContentViewHolder$$ViewBinder<T extends TeamSizeAdapter.ContentViewHolder> implements ViewBinder<T> {
    protected TeamSizeContentUnbinder<T> createUnbinder(T target) {
        return new TeamSizeContentUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        TeamSizeContentUnbinder<T> unbinder = createUnbinder(target);
        target.split = finder.findRequiredView(source, 2131364029, "field 'split'");
        // The label and icon must be a TextView and an ImageView in the layout, because they are
        // cast to those types here.
        target.tvSelect = (TextView) finder.castView(finder.findRequiredView(source, 2131364717, "field 'tvSelect'"), 2131364717, "field 'tvSelect'");
        target.ivSelect = (ImageView) finder.castView(finder.findRequiredView(source, 2131362791, "field 'ivSelect'"), 2131362791, "field 'ivSelect'");
        return unbinder;
    }

    protected static class TeamSizeContentUnbinder<T extends TeamSizeAdapter.ContentViewHolder> implements Unbinder {
        private T target;

        protected TeamSizeContentUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clears exactly the fields bind assigned, leaving the holder with no view references.
         */
        protected void releaseViews(T target) {
            target.split = null;
            target.tvSelect = null;
            target.ivSelect = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(target);
            this.target = null;
        }
    }
}
