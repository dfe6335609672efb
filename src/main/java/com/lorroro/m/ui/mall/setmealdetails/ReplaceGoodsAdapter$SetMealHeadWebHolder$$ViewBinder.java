/*
 * Binds the single webview field of ReplaceGoodsAdapter.SetMealHeadWebHolder to the view with id
 * webview, and returns an unbinder that nulls it again. A second unbind throws
 * IllegalStateException, because the first one cleared the stored target.
 */
package com.lorroro.m.ui.mall.setmealdetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.tencent.smtt.sdk.WebView;

public class ReplaceGoodsAdapter$SetMealHeadWebHolder$$ViewBinder<T extends ReplaceGoodsAdapter.SetMealHeadWebHolder> implements ViewBinder<T> {

    protected static class SetMealHeadWebHolderUnbinder<T extends ReplaceGoodsAdapter.SetMealHeadWebHolder> implements Unbinder {
        private T target;

        protected SetMealHeadWebHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Only webview is bound, so only webview is cleared.
         */
        protected void clearFields(T target) {
            target.webview = null;
        }

        @Override
        public final void unbind() {
            T t = this.target;
            if (t != null) {
                clearFields(t);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    protected SetMealHeadWebHolderUnbinder<T> createUnbinder(T target) {
        return new SetMealHeadWebHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        SetMealHeadWebHolderUnbinder<T> unbinder = createUnbinder(target);
        // The view must exist and be of the imported WebView type. The quoted field name is what a
        // failed lookup or cast reports.
        target.webview = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
        return unbinder;
    }
}
