/*
 * Binds six view fields of a BadegeViewHolder to views in a source, looked up by resource id, and
 * returns an unbinder that nulls the same six fields. ownView and newView are held as plain View,
 * so they are looked up without a cast, while the other four are cast to HhzImageView, TextView or
 * ImageView. Each lookup is required, so a missing view stops binding partway and leaves the
 * fields assigned before it set.
 */
package com.lorroro.m.ui.userCenter.signet.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class BadegeViewHolder$$ViewBinder<T extends BadegeViewHolder> implements ViewBinder<T> {
    protected BadgeUnbinder<T> createUnbinder(T target) {
        return new BadgeUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        BadgeUnbinder<T> unbinder = createUnbinder(target);
        target.icon = (HhzImageView) finder.castView(finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'"), R.id.ivIcon, "field 'ivIcon'");
        // There is no castView here because the field's type is View, so tvOwn is bound whatever
        // widget it is.
        target.ownView = finder.findRequiredView(source, R.id.tvOwn, "field 'tvOwn'");
        target.badgeName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvBadgeName, "field 'tvBadgeName'"), R.id.tvBadgeName, "field 'tvBadgeName'");
        target.newView = finder.findRequiredView(source, R.id.ivNew, "field 'ivNew'");
        target.peopleCount = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvPeople, "field 'tvPeople'"), R.id.tvPeople, "field 'tvPeople'");
        target.selectedIcon = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivSelected, "field 'ivSelected'"), R.id.ivSelected, "field 'ivSelected'");
        return unbinder;
    }

    protected static class BadgeUnbinder<T extends BadegeViewHolder> implements Unbinder {
        private T target;

        protected BadgeUnbinder(T target2) {
            this.target = target2;
        }

        protected void releaseViews(T target2) {
            target2.icon = null;
            target2.ownView = null;
            target2.badgeName = null;
            target2.newView = null;
            target2.peopleCount = null;
            target2.selectedIcon = null;
        }

        @Override
        public final void unbind() {
            // Clearing target makes unbind one-shot, so calling it again throws
            // IllegalStateException instead of touching the holder.
            if (this.target != null) {
                releaseViews(this.target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
