/*
 * Binds the single container view of a MallLinViewHolder by id and returns an unbinder that nulls
 * it again. A second unbind call on that unbinder throws.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MallLinViewHolder$$ViewBinder<T extends MallLinViewHolder> implements ViewBinder<T> {


    protected LinHolderUnbinder<T> createUnbinder(T target) {
        return new LinHolderUnbinder<T>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        LinHolderUnbinder<T> unbinder = createUnbinder(target);
        // Binding fails at once if lin_container is missing from the layout or is not a
        // LinearLayout.
        target.mLinContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_container,
                "field 'mLinContainer'"), R.id.lin_container, "field 'mLinContainer'");
        return unbinder;
    }

    protected static class LinHolderUnbinder<T extends MallLinViewHolder> implements Unbinder {

        private T target;

        protected LinHolderUnbinder(T target) {
            this.target = target;
        }

        protected void clearFields(T target) {
            target.mLinContainer = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Once the target is cleared, further unbind calls throw instead of doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearFields(target);

            this.target = null;
        }
    }


}
