/*
 * Looks up a TabLayout, an ImageView and a RelativeLayout by id in the source and assigns them to
 * the matching NewGuideTagViewHolder fields, returning an unbinder that later nulls all three. The
 * target passed to bind is the one the unbinder holds, so unbind clears exactly the holder that
 * was bound. After one unbind the held reference is null, and any further unbind throws
 * IllegalStateException.
 */
package com.lorroro.m.ui.viewHolder;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;

public class NewGuideTagViewHolder$$ViewBinder<T extends NewGuideTagViewHolder> implements ViewBinder<T> {
    protected NewGuideTagViewHolderUnbinder<T> createUnbinder(T target) {
        return new NewGuideTagViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        NewGuideTagViewHolderUnbinder<T> unbinder = createUnbinder(target);
        target.tabLayout = (TabLayout) finder.castView(finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.ivMore = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivMore, "field 'ivMore'"), R.id.ivMore, "field 'ivMore'");
        // The title field takes a RelativeLayout, so a title id that points at a different view
        // type fails the cast here.
        target.title = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        return unbinder;
    }

    protected static class NewGuideTagViewHolderUnbinder<T extends NewGuideTagViewHolder> implements Unbinder {
        private T target;

        protected NewGuideTagViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target != null) {
                clearFields(this.target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        protected void clearFields(T target) {
            target.tabLayout = null;
            target.ivMore = null;
            target.title = null;
        }
    }
}
