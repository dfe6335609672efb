package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;

/**
 * Binds tabLayout, ivMore and title and returns an unbinder that nulls them.
 */
public class NewGuideTagViewHolder$$ViewBinder<T extends NewGuideTagViewHolder> implements ViewBinder<T> {
    /**
     * Protected so a subclass binder can return an unbinder clearing its own fields too.
     */
    protected NewGuideTagViewHolderUnbinder<T> createUnbinder(T target) {
        return new NewGuideTagViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // If a lookup below throws, earlier fields stay bound and the unbinder is dropped.
        NewGuideTagViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // Throws if source lacks the id or the view has the wrong type.
        View view = (View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = (TabLayout) finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        View view2 = (View) finder.findRequiredView(source, R.id.ivMore, "field 'ivMore'");
        target.ivMore = (ImageView) finder.castView(view2, R.id.ivMore, "field 'ivMore'");
        View view3 = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (RelativeLayout) finder.castView(view3, R.id.title, "field 'title'");
        return unbinder;
    }

    protected static class NewGuideTagViewHolderUnbinder<T extends NewGuideTagViewHolder> implements Unbinder {
        private T target;

        protected NewGuideTagViewHolderUnbinder(T target2) {
            this.target = target2;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, since target is already null.
            if (this.target != null) {
                clearFields(this.target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        protected void clearFields(T target2) {
            target2.tabLayout = null;
            target2.ivMore = null;
            target2.title = null;
        }
    }
}
