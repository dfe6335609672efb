/*
 * Binds a PaySuccessFragment's finish button, title bar and recycler view by looking each one up
 * by id in the source and casting it to the field's type. It also wires the finish button to the
 * fragment's onViewClicked through a debouncing listener. bind fills the target fields and returns
 * an unbinder, and that unbinder's first unbind clears the button's listener and nulls the fields
 * while a second call throws.
 */
package com.lorroro.m.ui.mall.settlement;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class PaySuccessFragment$$ViewBinder<T extends PaySuccessFragment> implements ViewBinder<T> {

    /**
     * Protected, so a subclass binder can return its own unbinder type.
     */
    protected ViewBinderUnbinder<T> createUnbinder(T target) {
        return new ViewBinderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(final Finder finder,
                               final T target, Object source) {
        ViewBinderUnbinder<T> unbinder = createUnbinder(target);
        target.tvFinish = finder.castView(finder.findRequiredView(source, 2131365535, "field 'tvFinish' and method 'onViewClicked'"), 2131365535, "field 'tvFinish'");
        // The finish button is kept as rootView so that unbindFields can still reach it to remove
        // its click listener after tvFinish is nulled.
        unbinder.rootView = (View) target.tvFinish;
        // DebouncingOnClickListener drops repeated clicks that arrive before the first one is
        // handled, so a double tap calls onViewClicked once.
        target.tvFinish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        // As with tvFinish, a missing view makes findRequiredView throw instead of leaving the
        // field null.
        target.rlTitleBar = finder.castView(finder.findRequiredView(source, 2131364052, "field 'rlTitleBar'"), 2131364052, "field 'rlTitleBar'");
        target.recycleView = finder.castView(finder.findRequiredView(source, 2131363863, "field 'recycleView'"), 2131363863, "field 'recycleView'");
        return unbinder;
    }
    protected static class ViewBinderUnbinder<T extends PaySuccessFragment> implements Unbinder {
        private T target;
        View rootView;
        protected ViewBinderUnbinder(T target) {
            this.target = target;
        }

        /**
         * The listener is cleared through rootView before the fields are nulled.
         */
        protected void unbindFields(T target) {
            this.rootView.setOnClickListener(null);
            target.tvFinish = null;
            target.rlTitleBar = null;
            target.recycleView = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call throws instead of touching
            // cleared fields.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindFields(target);
                this.target = null;
            }
        }
    }
}
