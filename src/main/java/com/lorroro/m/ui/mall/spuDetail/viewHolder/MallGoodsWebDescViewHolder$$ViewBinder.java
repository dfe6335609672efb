/*
 * Fills the web view field of a MallGoodsWebDescViewHolder from an inflated view and returns an
 * unbinder that clears it again. bind creates the unbinder first, then looks the view up by id and
 * casts it into the field. unbind nulls that field and drops its holder reference, so each
 * unbinder can be used once.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.tencent.smtt.sdk.WebView;

public class MallGoodsWebDescViewHolder$$ViewBinder<T extends MallGoodsWebDescViewHolder> implements ViewBinder<T> {

    protected static class UnbinderImpl<T extends MallGoodsWebDescViewHolder> implements Unbinder {
        private T holder;

        protected UnbinderImpl(T holder) {
            this.holder = holder;
        }

        protected void clearWebView(T holder) {
            holder.webView = null;
        }

        @Override
        public final void unbind() {
            T holder = this.holder;
            if (holder == null) {
                // A second unbind on the same unbinder ends here, because the first call set the
                // holder reference to null.
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearWebView(holder);
            this.holder = null;
        }
    }

    protected MallGoodsWebDescViewHolder$$ViewBinder.UnbinderImpl<T> createUnbinder(T target) {
        return new UnbinderImpl<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        MallGoodsWebDescViewHolder$$ViewBinder.UnbinderImpl<T> unbinder = createUnbinder(target);

        // findRequiredView fails with the field description when the id is not in the view, and
        // castView checks that the found view is a WebView.
        target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
        return unbinder;
    }
}
