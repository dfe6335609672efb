/*
 * Finds the six views of SearchBrandViewHolder by id through a ButterKnife Finder, casts the typed
 * ones and stores them in the holder's fields, then returns an Unbinder that sets those six fields
 * back to null. Binding must happen before the holder reads any of these fields, and the Unbinder
 * may be used once.
 */
package com.lorroro.m.ui.search.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;

public class SearchBrandViewHolder$$ViewBinder<T extends SearchBrandViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        SearchBrandViewHolder$$ViewBinder.BrandViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup fails at once if the id is missing from the source or the view has the wrong
        // class, naming the field in the message.
        target.ivIcon = (AvatarWithIconView) finder.castView(finder.findRequiredView(source, 2131362917, "field 'ivIcon'"), 2131362917, "field 'ivIcon'");
        target.tvName = (UserNameTextView) finder.castView(finder.findRequiredView(source, 2131365075, "field 'tvName'"), 2131365075, "field 'tvName'");
        target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, 2131365202, "field 'tvTitle'"), 2131365202, "field 'tvTitle'");
        target.tvInfo = (TextView) finder.castView(finder.findRequiredView(source, 2131365030, "field 'tvInfo'"), 2131365030, "field 'tvInfo'");
        // viewSplit and viewShadow are plain Views, so they are fetched without a cast and only
        // their presence is checked.
        target.viewSplit = finder.findRequiredView(source, 2131365332, "field 'viewSplit'");
        target.viewShadow = finder.findRequiredView(source, 2131365331, "field 'viewShadow'");
        return unbinder;
    }

    protected SearchBrandViewHolder$$ViewBinder.BrandViewHolderUnbinder<T> createUnbinder(T target) {
        return new SearchBrandViewHolder$$ViewBinder.BrandViewHolderUnbinder<>(target);
    }

    protected static class BrandViewHolderUnbinder<T extends SearchBrandViewHolder> implements Unbinder {
        private T target;

        protected BrandViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means the bindings were already cleared, so a repeated unbind throws
            // IllegalStateException.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(target);
                this.target = null;
            }
        }

        /**
         * Clears exactly the six fields bind set; any new binding needs a matching reset here.
         */
        protected void clearViews(T target) {
            target.ivIcon = null;
            target.tvName = null;
            target.tvTitle = null;
            target.tvInfo = null;
            target.viewSplit = null;
            target.viewShadow = null;
        }
    }
}
