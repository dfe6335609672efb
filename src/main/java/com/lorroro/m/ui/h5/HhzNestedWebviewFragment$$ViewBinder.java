/*
 * Binds the fragment's web view and loading view by looking each one up in the source through the
 * Finder and casting it, then returns an unbinder that later sets those same two fields to null.
 * The bind method creates the unbinder first, assigns both fields, and returns the unbinder. The
 * unbinder can be used once: it clears its target reference after clearing the fields.
 */
package com.lorroro.m.ui.h5;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.HHZLoadingView;
import com.tencent.smtt.sdk.WebView;

public class HhzNestedWebviewFragment$$ViewBinder<T extends HhzNestedWebviewFragment> implements ViewBinder<T> {
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ViewUnbinder<T> viewBinding = createUnbinder(target);
        // findRequiredView fails rather than returning null when the id is absent, so after bind
        // returns both fields hold views of the declared types.
        target.webview = (WebView) finder.castView(finder.findRequiredView(source, 2131365373, "field 'webview'"), 2131365373, "field 'webview'");
        target.loadAnimationView = (HHZLoadingView) finder.castView(finder.findRequiredView(source, 2131363379, "field 'loadAnimationView'"), 2131363379, "field 'loadAnimationView'");
        return viewBinding;
    }

    protected static class ViewUnbinder<T extends HhzNestedWebviewFragment> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a second call throws here instead of
            // silently doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.webview = null;
            target.loadAnimationView = null;
        }
    }
}
