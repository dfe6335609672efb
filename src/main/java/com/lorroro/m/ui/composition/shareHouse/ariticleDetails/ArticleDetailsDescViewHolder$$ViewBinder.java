/*
 * Binds the two views of an article description row, a TextView and its LinearLayout container,
 * into an ArticleDetailsDescViewHolder by resource id. It returns an Unbinder that nulls both
 * fields once, and a second unbind throws IllegalStateException.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ArticleDetailsDescViewHolder$$ViewBinder<T extends ArticleDetailsDescViewHolder> implements ViewBinder<T> {

    protected static class ViewBinderUnbinder<T extends ArticleDetailsDescViewHolder> implements Unbinder {
        private T target;

        protected ViewBinderUnbinder(T target) {
            this.target = target;
        }

        protected void releaseViews(T target) {
            target.tvContent = null;
            target.ll = null;
        }

        @Override // butterknife.Unbinder
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(this.target);
            // Nulling the target makes the next unbind call fail the check above.
            this.target = null;
        }
    }

    protected ViewBinderUnbinder<T> createUnbinder(T target) {
        return new ViewBinderUnbinder<>(target);
    }

    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T target, Object source) {
        ViewBinderUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView and castView throw when an id is absent or holds a different widget
        // type, and the message names the field.
        target.tvContent = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_desc_content, "field 'tvContent'"), R.id.tv_desc_content, "field 'tvContent'");
        target.ll = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.la_desc, "field 'll'"), R.id.la_desc, "field 'll'");
        return unbinder;
    }
}
