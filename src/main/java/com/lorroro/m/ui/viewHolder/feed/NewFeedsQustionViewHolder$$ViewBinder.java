/*
 * Fills six fields of a NewFeedsQustionViewHolder with child views found by fixed resource ids:
 * the feed label, the user info view, and four text views. It returns an Unbinder that nulls those
 * fields once when unbind is called. Each field goes through the same find-then-cast steps, so a
 * missing or mistyped view stops the bind with an exception.
 */
package com.lorroro.m.ui.viewHolder.feed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvolia.commonui.widget.FeedLableView;
import com.lorroro.m.widget.FeedUserInfoView;

public class NewFeedsQustionViewHolder$$ViewBinder<T extends NewFeedsQustionViewHolder>
        implements ViewBinder<T> {

    protected ViewBinderUnbinder<T> createUnbinder(T holder) {
        return new ViewBinderUnbinder<>(holder);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // If any lookup below throws, bind exits early and this unbinder is never handed to the
        // caller.
        ViewBinderUnbinder<T> unbinder = createUnbinder(target);


        // 绑定控件
        target.feedLable = (FeedLableView) finder.castView(finder.findRequiredView(source, 2131363658, "field 'rlFeedLable'")
                , 2131363658, "field 'rlFeedLable'");
        target.userInfoView = (FeedUserInfoView) finder.castView(finder.findRequiredView(source, 2131365250, "field 'userInfoView'")
                , 2131365250, "field 'userInfoView'");
        target.titleText = (TextView) finder.castView(finder.findRequiredView(source, 2131364672, "field 'tvQustionTitle'")
                , 2131364672, "field 'tvQustionTitle'");
        target.contentText = (TextView) finder.castView(finder.findRequiredView(source, 2131364671, "field 'tvQustionContent'")
                , 2131364671, "field 'tvQustionContent'");

        // These two lookups are written on single lines but pass the same id and field name to
        // both calls, like the ones above.
        target.praiseText = (TextView) finder.castView(finder.findRequiredView(source, 2131365103, "field 'mTvPraise'"), 2131365103, "field 'mTvPraise'");
        target.commentText = (TextView) finder.castView(finder.findRequiredView(source, 2131364908, "field 'mTvComm'"), 2131364908, "field 'mTvComm'");


        return unbinder;
    }

    protected static class ViewBinderUnbinder<T extends NewFeedsQustionViewHolder> implements Unbinder {

        private T holder;

        protected ViewBinderUnbinder(T holder) {
            this.holder = holder;
        }

        /**
         * Clears the same six fields that bind set. The order differs from bind, which does not
         * matter because each assignment is independent.
         */
        protected void clearFields(T target) {

            target.feedLable = null;
            target.userInfoView = null;
            target.titleText = null;
            target.contentText = null;
            target.commentText = null;
            target.praiseText = null;
        }

        @Override
        public final void unbind() {
            T target = this.holder;
            // The null check makes repeated unbind calls fail instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);

            this.holder = null;
        }
    }
}
