/*
 * Binds the avatar, name, content and root layout fields of a BadgeManagerHeadViewHolder to views
 * in a source, using the ids ivIcon, tvName, tvContent and rlRoot, and returns an unbinder that
 * clears them. Binding stops at the first required id that is missing or of the wrong type, and
 * the fields bound before it keep their views.
 */
package com.lorroro.m.ui.userCenter.signet.viewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class BadgeManagerHeadViewHolder$$ViewBinder<T extends BadgeManagerHeadViewHolder> implements ViewBinder<T> {
    /**
     * A subclass may override this to return a ManagerHeadUnbinder subclass, for example one whose
     * releaseViews clears extra fields.
     */
    protected ManagerHeadUnbinder<T> createUnbinder(T target) {
        return new ManagerHeadUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ManagerHeadUnbinder<T> unbinder = createUnbinder(target);
        target.avatar = (HhzImageView) finder.castView(finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'"), R.id.ivIcon, "field 'ivIcon'");
        target.nameView = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.contentView = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'");
        target.rootLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rlRoot, "field 'rlRoot'"), R.id.rlRoot, "field 'rlRoot'");
        return unbinder;
    }

    protected static class ManagerHeadUnbinder<T extends BadgeManagerHeadViewHolder> implements Unbinder {
        private T target;

        protected ManagerHeadUnbinder(T target2) {
            this.target = target2;
        }

        /**
         * Nulls every field that bind set, which drops the holder's references to the views.
         */
        protected void releaseViews(T target2) {
            target2.avatar = null;
            target2.nameView = null;
            target2.contentView = null;
            target2.rootLayout = null;
        }

        @Override
        public final void unbind() {
            // Unbind is allowed once per bind, and a repeat call throws because target is already
            // null.
            if (this.target != null) {
                releaseViews(this.target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
