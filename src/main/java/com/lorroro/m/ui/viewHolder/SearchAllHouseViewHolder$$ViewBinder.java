package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Binds eight views by id and returns an unbinder that nulls all of them.
 */
public class SearchAllHouseViewHolder$$ViewBinder<T extends SearchAllHouseViewHolder> implements ViewBinder<T> {
    /**
     * Protected so a subclass binder can return an unbinder that also clears its own fields.
     */
    protected SearchAllHouseViewHolderUnbinder<T> createUnbinder(T target) {
        return new SearchAllHouseViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Lookups run in field order. A throw partway leaves earlier fields set and returns no
        // unbinder.
        SearchAllHouseViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // Throws if the id is missing from source or the view is not of the field's type.
        View view = (View) finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
        target.ivIcon = (HhzImageView) finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
        View view2 = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view2, R.id.tvTitle, "field 'tvTitle'");
        View view3 = (View) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        target.tvContent = (TextView) finder.castView(view3, R.id.tvContent, "field 'tvContent'");
        View view4 = (View) finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = (UserNameTextView) finder.castView(view4, R.id.tvUserName, "field 'tvUserName'");
        View view5 = (View) finder.findRequiredView(source, R.id.tvLeft, "field 'tvLeft'");
        target.tvLeft = (TextView) finder.castView(view5, R.id.tvLeft, "field 'tvLeft'");
        // These two fields are typed View, so the found view is assigned with no castView check.
        target.viewSplit = (View) finder.findRequiredView(source, R.id.viewSplit, "field 'viewSplit'");
        target.viewShadow = (View) finder.findRequiredView(source, R.id.viewShadow, "field 'viewShadow'");
        View view6 = (View) finder.findRequiredView(source, R.id.mHouseAreaTv, "field 'mHouseAreaTv'");
        target.mHouseAreaTv = (TextView) finder.castView(view6, R.id.mHouseAreaTv, "field 'mHouseAreaTv'");
        return unbinder;
    }

    protected static class SearchAllHouseViewHolderUnbinder<T extends SearchAllHouseViewHolder> implements Unbinder {
        private T target;

        protected SearchAllHouseViewHolderUnbinder(T target2) {
            this.target = target2;
        }

        @Override
        public final void unbind() {
            // target is used by clearFields before being nulled. Calling unbind twice throws.
            if (this.target != null) {
                clearFields(this.target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        protected void clearFields(T target2) {
            target2.ivIcon = null;
            target2.tvTitle = null;
            target2.tvContent = null;
            target2.tvUserName = null;
            target2.tvLeft = null;
            target2.viewSplit = null;
            target2.viewShadow = null;
            target2.mHouseAreaTv = null;
        }
    }
}
