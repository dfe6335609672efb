/*
 * Binds eight view fields of a SearchAllHouseViewHolder to views found by id in the source, and
 * returns an unbinder that nulls the same eight fields. Most lookups are cast to a specific widget
 * type such as HhzImageView, UserNameTextView or TextView. viewSplit and viewShadow are kept as
 * plain View, so any view type under those ids is accepted. bind assigns fields in order and stops
 * at the first failing lookup, leaving the earlier ones set.
 */
package com.lorroro.m.ui.viewHolder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

public class SearchAllHouseViewHolder$$ViewBinder<T extends SearchAllHouseViewHolder> implements ViewBinder<T> {
    protected SearchAllHouseViewHolderUnbinder<T> createUnbinder(T target) {
        return new SearchAllHouseViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        SearchAllHouseViewHolderUnbinder<T> unbinder = createUnbinder(target);
        target.ivIcon = (HhzImageView) finder.castView(finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'"), R.id.ivIcon, "field 'ivIcon'");
        target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.tvContent = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'");
        target.tvUserName = (UserNameTextView) finder.castView(finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'"), R.id.tvUserName, "field 'tvUserName'");
        target.tvLeft = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvLeft, "field 'tvLeft'"), R.id.tvLeft, "field 'tvLeft'");
        // There is no castView step here: the field type is View, so the found view is stored as
        // is.
        target.viewSplit = finder.findRequiredView(source, R.id.viewSplit, "field 'viewSplit'");
        target.viewShadow = finder.findRequiredView(source, R.id.viewShadow, "field 'viewShadow'");
        target.mHouseAreaTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.mHouseAreaTv, "field 'mHouseAreaTv'"), R.id.mHouseAreaTv, "field 'mHouseAreaTv'");
        return unbinder;
    }

    protected static class SearchAllHouseViewHolderUnbinder<T extends SearchAllHouseViewHolder> implements Unbinder {
        private T target;

        protected SearchAllHouseViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Clearing runs before target is set to null, so clearFields still sees the holder. A
            // second unbind skips this branch and throws.
            if (this.target != null) {
                clearFields(this.target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        /**
         * Keep this in step with bind when adding or removing a bound field, or the removed view
         * stays referenced after unbind.
         */
        protected void clearFields(T target) {
            target.ivIcon = null;
            target.tvTitle = null;
            target.tvContent = null;
            target.tvUserName = null;
            target.tvLeft = null;
            target.viewSplit = null;
            target.viewShadow = null;
            target.mHouseAreaTv = null;
        }
    }
}
