/*
 * Looks up six views of an InfoViewHolder's item view by id, casts each to its field's type and
 * assigns it, then returns an unbinder that nulls all six. The cast fails if a view's class
 * differs from the field type, for example if pic_list were not a RecyclerView. Lookups run in the
 * order written and stop at the first missing or mistyped view, which leaves the later fields
 * unset.
 */
package com.lorroro.m.ui.acitivty.answerDetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class AnswerInfoAdapter$InfoViewHolder$$ViewBinder<T extends AnswerInfoAdapter.InfoViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Made before the lookups through the overridable createUnbinder hook.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = (SimpleDraweeView) finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
        target.tvComment = (TextView) finder.castView(view, R.id.tv_comment, "field 'tvComment'");
        // Must be a RecyclerView, since the adapter sets a grid layout manager and an image
        // adapter on it.
        view = finder.findRequiredView(source, R.id.pic_list, "field 'picList'");
        target.picList = (RecyclerView) finder.castView(view, R.id.pic_list, "field 'picList'");
        view = finder.findRequiredView(source, R.id.iv_private, "field 'ivPrivate'");
        target.ivPrivate = (ImageView) finder.castView(view, R.id.iv_private, "field 'ivPrivate'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AnswerInfoAdapter.InfoViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is cleared after the first unbind, so any later call ends here with an
            // IllegalStateException.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        /**
         * Nulls the same six fields bind assigned, so the holder keeps no view references.
         */
        protected void unbind(T target) {
            target.ivIcon = null;
            target.tvName = null;
            target.tvTime = null;
            target.tvComment = null;
            target.picList = null;
            target.ivPrivate = null;
        }
    }
}
