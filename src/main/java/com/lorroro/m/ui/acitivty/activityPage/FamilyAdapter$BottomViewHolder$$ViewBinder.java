/*
 * Binds the normalTime text view of FamilyAdapter's footer holder by resource id and returns an
 * InnerUnbinder that nulls the field again. unbind may be called only once per bind.
 */
package com.lorroro.m.ui.acitivty.activityPage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class FamilyAdapter$BottomViewHolder$$ViewBinder<T extends FamilyAdapter.BottomViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // ButterKnife's required lookup fails when the inflated footer layout has no normalTime
        // view.
        view = finder.findRequiredView(source, R.id.normalTime, "field 'normalTime'");
        target.normalTime = finder.castView(view, R.id.normalTime, "field 'normalTime'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends FamilyAdapter.BottomViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings were already cleared, so a repeated unbind throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(final T target) {
            target.normalTime = null;
        }
    }
}
