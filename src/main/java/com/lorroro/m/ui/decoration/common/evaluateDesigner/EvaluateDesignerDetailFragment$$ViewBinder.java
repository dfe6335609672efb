/*
 * Fills six view fields of an EvaluateDesignerDetailFragment by looking each one up by id in the
 * source and casting it to the field's type. It then returns an unbinder that later sets those
 * same six fields back to null. bind must run before the fragment touches any of these fields, and
 * unbind clears them exactly once.
 */
package com.lorroro.m.ui.decoration.common.evaluateDesigner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class EvaluateDesignerDetailFragment$$ViewBinder<T extends EvaluateDesignerDetailFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, but it is only returned if all six lookups
        // succeed. If a lookup throws partway through, the fields assigned before it stay set.
        ViewBinderUnbinder<T> viewBinderUnbinder = createUnbinder(target);
        // findRequiredView fails with the quoted field description when the id is missing.
        // castView fails in the same way when the found view is not of the field's type.
        target.mBackView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.back, "field 'mBackView'"), R.id.back, "field 'mBackView'");
        target.mTitleView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitleView'"), R.id.tv_title, "field 'mTitleView'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mLoadingView = (HHZLoadingView) finder.castView((View) finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'"), R.id.loading_view, "field 'mLoadingView'");
        target.mMoreView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_more, "field 'mMoreView'"), R.id.iv_more, "field 'mMoreView'");
        target.mReplyView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reply, "field 'mReplyView'"), R.id.tv_reply, "field 'mReplyView'");
        return viewBinderUnbinder;
    }

    /**
     * Protected so a subclass binder can supply an unbinder that also clears its own extra fields.
     */
    protected ViewBinderUnbinder<T> createUnbinder(T target) {
        return new ViewBinderUnbinder<T>(target);
    }


    protected static class ViewBinderUnbinder<T extends EvaluateDesignerDetailFragment> implements Unbinder {

        private T target;

        protected ViewBinderUnbinder(T target) {
            this.target = target;
        }


        /**
         * Final, so every unbind keeps the same guard. Subclasses change only clearViews.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            // target is set to null after the first unbind, so a second call lands here and
            // throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            clearViews(target);

            this.target = null;
        }

        /**
         * Must null exactly the fields that bind assigned, so the fragment holds no views after
         * unbind.
         */
        protected void clearViews(T target) {
            target.mBackView = null;
            target.mTitleView = null;
            target.mRecyclerView = null;
            target.mLoadingView = null;
            target.mMoreView = null;
            target.mReplyView = null;
        }

    }

}
