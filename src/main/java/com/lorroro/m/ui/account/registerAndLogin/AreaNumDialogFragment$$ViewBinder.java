/*
 * ButterKnife view binder for AreaNumDialogFragment. bind finds the required RecyclerView and
 * cancel button in the source view and stores the list in the fragment's rlAreaNum field. It then
 * wires the button through a DebouncingOnClickListener to the fragment's onClick. The returned
 * unbinder remembers the fragment and the button so that unbind can clear both later.
 */
package com.lorroro.m.ui.account.registerAndLogin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class AreaNumDialogFragment$$ViewBinder<T extends AreaNumDialogFragment> implements ViewBinder<T> {
    protected static class FragmentUnbinder<T extends AreaNumDialogFragment> implements Unbinder {
        View clickView;
        private T fragment;

        protected FragmentUnbinder(T fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void unbind() {
            // unbind may run only once. A second call finds the fragment already cleared and
            // throws IllegalStateException.
            if (this.fragment == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseFields(this.fragment);
            this.fragment = null;
        }

        protected void releaseFields(T t) {
            t.rlAreaNum = null;
            // Removing the listener drops the button's reference to the lambda that calls back
            // into the fragment.
            this.clickView.setOnClickListener(null);
        }
    }

    protected FragmentUnbinder<T> createUnbinder(T fragment) {
        return new FragmentUnbinder<>(fragment);
    }

    @Override
    public Unbinder bind(Finder finder, T fragment, Object source) {
        FragmentUnbinder<T> unbinder = createUnbinder(fragment);
        fragment.rlAreaNum = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rl_area_num, "field 'rlAreaNum'"), R.id.rl_area_num, "field 'rlAreaNum'");
        View view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        // The button is kept so that releaseFields can detach the listener from this exact view.
        unbinder.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onClick();
            }
        });
        return unbinder;
    }
}
