/*
 * Binds the directory dialog's close button and recycler view by id, and routes the close button's
 * clicks to onViewClicked. The same looked-up view serves as both the tvClose field and the click
 * target. It is kept in the unbinder so unbind can detach its listener. unbind clears the listener
 * first, then nulls both fields, and throws if called a second time.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class ArticleDetailDirectoryFragment$$ViewBinder<T extends ArticleDetailDirectoryFragment> implements ViewBinder<T> {

    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(source, 2131365460, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = ((ImageView) finder.castView(view, 2131365460, "field 'tvClose'"));

        // Kept only so releaseFields can remove the listener set below; nulling the fields alone
        // would leave it attached.
        unbinder.clickedView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to
        // onViewClicked, which dismisses the dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        target.rlDirectory = ((BetterRecyclerView) finder.castView((View) finder.findRequiredView(source, 2131364095, "field 'rlDirectory'"), 2131364095, "field 'rlDirectory'"));
        return unbinder;
    }

    protected static class FragmentUnbinder<T extends ArticleDetailDirectoryFragment> implements Unbinder {

        View clickedView;
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        protected void releaseFields(T target) {
            clickedView.setOnClickListener(null);
            target.tvClose = null;
            target.rlDirectory = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseFields(target);
            this.target = null;
        }
    }
}
