/*
 * Wires the views of a ConfirmOrderFragment for Butter Knife. bind looks up four required views by
 * resource id, casts them and stores them in the fragment's fields, then puts a debouncing click
 * listener on the back button that forwards to the fragment's onClick. The returned unbinder keeps
 * the fragment and that button; unbind clears the fields and the listener and then drops the
 * fragment, so a second call throws.
 */
package com.lorroro.m.ui.mall.settlement;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.RmbView;

public class ConfirmOrderFragment$$ViewBinder<T extends ConfirmOrderFragment> implements ViewBinder<T> {

    /**
     * Holds the bound fragment until unbind; clickTarget is filled in by bind so clearFields can
     * detach the listener bind attached.
     */
    protected static class ViewBinderUnbinder<T extends ConfirmOrderFragment> implements Unbinder {
        private T target;
        View clickTarget;

        protected ViewBinderUnbinder(T target) {
            this.target = target;
        }

        protected void clearFields(T target) {
            target.tvSummary = null;
            target.recycleView = null;
            target.tvSubmit = null;
            target.loadAnimationView = null;

            // clickTarget is assigned in bind before the unbinder is returned, so it is set here
            // whenever bind finished.
            this.clickTarget.setOnClickListener(null);
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // target is nulled after the first unbind, so this check is what makes a repeated
            // unbind fail instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearFields(target);

            this.target = null;
        }
    }

    /**
     * Overridable factory, so a subclass can return an unbinder that clears extra fields.
     */
    protected ViewBinderUnbinder<T> createUnbinder(T target) {
        return new ViewBinderUnbinder(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ViewBinderUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent from source; the description string names
        // the field in that failure.
        target.tvSummary = (RmbView)finder.castView((View)finder.findRequiredView(source, R.id.tvSummary, "field 'tvSummary'"), R.id.tvSummary, "field 'tvSummary'");
        target.recycleView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
        target.tvSubmit = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit'"), R.id.tvSubmit, "field 'tvSubmit'");
        target.loadAnimationView = (HHZLoadingView)finder.castView((View)finder.findRequiredView(source, R.id.loadAnimationView, "field 'loadAnimationView'"), R.id.loadAnimationView, "field 'loadAnimationView'");
        View view;
        view = (View)finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
        unbinder.clickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }
}
