/*
 * Connects the avatar, name, content and root layout fields of a BadgeListHeadViewHolder to views
 * in a source, and hands back an unbinder that resets those four fields to null. The field names
 * differ from the view ids: avatar comes from ivIcon and rootLayout from rlRoot. Each view is
 * required and cast to the field's type, so binding fails on a layout that lacks one of these ids
 * or holds the wrong widget type for it.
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

public class BadgeListHeadViewHolder$$ViewBinder<T extends BadgeListHeadViewHolder> implements ViewBinder<T> {
    protected ListHeadUnbinder<T> createUnbinder(T target) {
        return new ListHeadUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ListHeadUnbinder<T> unbinder = createUnbinder(target);
        target.avatar = (HhzImageView) finder.castView(finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'"), R.id.ivIcon, "field 'ivIcon'");
        target.nameView = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.contentView = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'");
        target.rootLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rlRoot, "field 'rlRoot'"), R.id.rlRoot, "field 'rlRoot'");
        return unbinder;
    }

    protected static class ListHeadUnbinder<T extends BadgeListHeadViewHolder> implements Unbinder {
        private T target;

        protected ListHeadUnbinder(T target2) {
            this.target = target2;
        }

        /**
         * Must clear the same fields that bind assigns, so adding a binding in bind needs a
         * matching line here.
         */
        protected void releaseViews(T target2) {
            target2.avatar = null;
            target2.nameView = null;
            target2.contentView = null;
            target2.rootLayout = null;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, and it throws rather than returning
            // silently.
            if (this.target != null) {
                releaseViews(this.target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
