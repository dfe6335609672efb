/*
 * Binds and unbinds the tvBirth text view of a ChooseNumAdapter.BirthHolder. bind looks up the
 * required view in the source, casts it into the holder's field and returns an unbinder that keeps
 * the target. unbind clears the field and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.lorroro.m.ui.userCenter.im.decorationInfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ChooseNumAdapter$BirthHolder$$ViewBinder<T extends ChooseNumAdapter.BirthHolder> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, final T target, Object source) {
        ChooseNumAdapter$BirthHolder$$ViewBinder.HolderUnbinder unbinder = this.createUnbinder(target);
        // The lookup is required: the quoted field name is used in the error raised if the view is
        // absent from the source.
        target.tvBirth = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, 2131364494, "field 'tvBirth'"), 2131364494, "field 'tvBirth'"));
        return unbinder;
    }

    protected ChooseNumAdapter$BirthHolder$$ViewBinder.HolderUnbinder<T> createUnbinder(T target) {
        return new ChooseNumAdapter$BirthHolder$$ViewBinder.HolderUnbinder(target);
    }

    protected static class HolderUnbinder<T extends ChooseNumAdapter.BirthHolder> implements Unbinder {
        private T target;

        protected HolderUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            target.tvBirth = null;
        }

        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }
    }
}
