/*
 * Binds the cutDownView field of a TestViewHolder to the DigitalTimerView with id cutDownView, and
 * returns an Unbinder that clears it again. Each unbinder keeps its target only until its single
 * allowed unbind call.
 */
package com.lorroro.m.ui.trade.mall.orderCenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvolia.commonui.widget.cutDownTimerView.DigitalTimerView;
import com.lorroro.m.R;

public class TestViewHolder$$ViewBinder<T extends TestViewHolder>
        implements ViewBinder<T> {
    protected TestViewHolderUnbinder<T> createUnbinder(T target) {
        return new TestViewHolderUnbinder<T>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        TestViewHolderUnbinder unbinder = createUnbinder(target);

        View view;
        // This fails if the id is missing from the source, and the quoted text names the field in
        // that error.
        view = finder.findRequiredView(source, R.id.cutDownView, "field \'cutDownView\'");
        target.cutDownView = (DigitalTimerView) finder.castView(view, R.id.cutDownView, "field \'cutDownView\'");
        return unbinder;
    }

    protected static class TestViewHolderUnbinder<T extends TestViewHolder> implements Unbinder {
        private T target;

        protected TestViewHolderUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            target.cutDownView = null;
        }

        @Override
        public final void unbind() {
            // Throws on a repeated call, since the first call sets target to null.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(this.target);
            this.target = null;
        }
    }
}
