/*
 * Binds AcceptListFragment's list and loading views and routes clicks on the back and add buttons
 * to the fragment's onClick. The two clickable views are kept on the Unbinder. When unbind clears
 * the fields, it can also remove their listeners. As with the row binder, unbind may run only once
 * per bind.
 */
package com.lorroro.m.ui.mall.acceptManage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class AcceptListFragment$$ViewBinder<T extends AcceptListFragment> implements ViewBinder<T> {
    protected AcceptListFragmentUnbinder<T> createUnbinder(T target) {
        return new AcceptListFragmentUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        AcceptListFragmentUnbinder<T> unbinder = createUnbinder(target);
        target.rvAcceptList = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_accept_list, "field 'rvAcceptList'"), R.id.rv_accept_list, "field 'rvAcceptList'");
        target.loadAnimationView = (HHZLoadingView) finder.castView(finder.findRequiredView(source, R.id.loadAnimationView, "field 'loadAnimationView'"), R.id.loadAnimationView, "field 'loadAnimationView'");
        // Kept on the Unbinder rather than the fragment so clearFields can detach the listener
        // later.
        unbinder.backView = finder.findRequiredView(source, R.id.back_view, "method 'onClick'");
        // Both buttons forward to the same target.onClick, which switches on the view id.
        // DebouncingOnClickListener drops rapid repeat taps before doClick is reached.
        unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.addView = finder.findRequiredView(source, R.id.add_view, "method 'onClick'");
        unbinder.addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected static class AcceptListFragmentUnbinder<T extends AcceptListFragment> implements Unbinder {
        private T fragment;
        /**
         * Hold the clicked views only so their listeners can be removed on unbind.
         */
        View addView;
        View backView;

        protected AcceptListFragmentUnbinder(T target) {
            this.fragment = target;
        }

        @Override
        public final void unbind() {
            // Throws on a repeat unbind, since the fragment reference was already dropped.
            if (this.fragment == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.fragment);
            this.fragment = null;
        }

        protected void clearFields(T target) {
            target.rvAcceptList = null;
            target.loadAnimationView = null;
            // Removing the listeners releases the anonymous listeners that capture the fragment.
            this.backView.setOnClickListener(null);
            this.addView.setOnClickListener(null);
        }
    }
}
