/*
 * Fills BirthHolder's tvBirth from an item view and returns an unbinder that nulls it again. The
 * holder triggers this through ButterKnife.bind in its constructor.
 */
package com.lorroro.m.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class BirthAdapter$BirthHolder$$ViewBinder<T extends BirthAdapter.BirthHolder> implements ViewBinder<T> {
    protected BirthHolderUnbinder<T> createUnbinder(T target) {
        return new BirthHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        BirthAdapter$BirthHolder$$ViewBinder.BirthHolderUnbinder<T> unbinder = this.createUnbinder(target);
        // findRequiredView fails when the item layout lacks this id, and castView checks that the
        // view is a TextView.
        target.tvBirth = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_birth, "field 'tvBirth'"), R.id.tv_birth, "field 'tvBirth'");
        return unbinder;
    }

    protected static class BirthHolderUnbinder<T extends BirthAdapter.BirthHolder> implements Unbinder {
        private T target;

        protected BirthHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // An unbinder can clear only once; a second call throws because target has already
            // been nulled.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            target.tvBirth = null;
        }
    }
}
