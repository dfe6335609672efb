/*
 * Binds the views of an EditFragment layout to its fields and sends clicks on seven of them to the
 * fragment's single onClick, returning an unbinder that undoes this. bind looks up each required
 * view in the source and casts it into the target's field. For each clickable view it also stores
 * the view in the BindingUnbinder and attaches a debouncing listener. The unbinder uses those
 * stored views to detach the listeners and null the fields. It may be called once per bind; a
 * second call finds target already null and throws.
 */
package com.lorroro.m.ui.publish.publishBlankArticle.webEdit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

/**
 * Generic over the fragment type, so subclasses of EditFragment can be bound by the same code.
 */
public class EditFragment$$ViewBinder<T extends EditFragment> implements ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted description when a view is missing, so every id
     * looked up here must exist in the inflated layout; castView uses its description to name the
     * field when the view has the wrong type.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        BindingUnbinder<T> binding = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (TextView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        binding.backView = view;
        // Every click goes to the same target.onClick, which tells the buttons apart by view id;
        // the debouncing base class filters repeated clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, 2131364672, "field 'tvPublish' and method 'onClick'");
        target.tvPublish = (TextView) finder.castView(view, 2131364672, "field 'tvPublish'");
        binding.publishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, 2131364660, "field 'tvPreview' and method 'onClick'");
        target.tvPreview = (TextView) finder.castView(view, 2131364660, "field 'tvPreview'");
        binding.previewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, 2131362488, "field 'formatBarButtonLine' and method 'onClick'");
        target.formatBarButtonLine = (LinearLayout) finder.castView(view, 2131362488, "field 'formatBarButtonLine'");
        binding.lineButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, 2131362489, "field 'formatBarButtonMedia' and method 'onClick'");
        target.formatBarButtonMedia = (LinearLayout) finder.castView(view, 2131362489, "field 'formatBarButtonMedia'");
        binding.mediaButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This container and the loading view below take no clicks, so nothing is stored for them
        // in the unbinder; clearFields only nulls their fields.
        target.format_bar_buttons = (LinearLayout) finder.castView(finder.findRequiredView(source, 2131362491, "field 'format_bar_buttons'"), 2131362491, "field 'format_bar_buttons'");
        view = finder.findRequiredView(source, 2131362814, "field 'ivSync' and method 'onClick'");
        target.ivSync = (TextView) finder.castView(view, 2131362814, "field 'ivSync'");
        binding.syncView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.loadingView = (HHZLoadingView) finder.castView(finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
        view = finder.findRequiredView(source, 2131362487, "field 'formatBarButtonBold' and method 'onClick'");
        target.formatBarButtonBold = (ImageView) finder.castView(view, 2131362487, "field 'formatBarButtonBold'");
        binding.boldButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return binding;
    }

    /**
     * An overridable factory, so a subclass binder can return an unbinder that carries extra
     * views.
     */
    protected EditFragment$$ViewBinder.BindingUnbinder<T> createUnbinder(T target) {
        return new BindingUnbinder<>(target);
    }

    /**
     * Keeps each clickable view so its listener can still be removed after the target's field is
     * nulled; a null target marks the bindings as already cleared.
     */
    protected static class BindingUnbinder<T extends EditFragment> implements Unbinder {
        private T target;
        View backView;
        View lineButtonView;
        View boldButtonView;
        View publishView;
        View mediaButtonView;
        View previewView;
        View syncView;

        protected BindingUnbinder(T target) {
            super();
            this.target = target;
        }

        /**
         * Clears the fields, then nulls target, so callers must pair each bind with exactly one
         * unbind; a repeated call falls through to the IllegalStateException.
         */
        public final void unbind() {
            if(this.target == null) {
            } else {
                this.clearFields(this.target);
                this.target = null;
                return;
            }

            throw new IllegalStateException("Bindings already cleared.");
        }

        /**
         * Listeners are removed through the stored views, and fields are nulled in the order they
         * were bound; the two views without listeners are only nulled.
         */
        protected void clearFields(T target) {
            this.backView.setOnClickListener(null);
            target.ivBack = null;
            this.publishView.setOnClickListener(null);
            target.tvPublish = null;
            this.previewView.setOnClickListener(null);
            target.tvPreview = null;
            this.lineButtonView.setOnClickListener(null);
            target.formatBarButtonLine = null;
            this.mediaButtonView.setOnClickListener(null);
            target.formatBarButtonMedia = null;
            target.format_bar_buttons = null;
            this.syncView.setOnClickListener(null);
            target.ivSync = null;
            target.loadingView = null;
            this.boldButtonView.setOnClickListener(null);
            target.formatBarButtonBold = null;
        }
    }
}
