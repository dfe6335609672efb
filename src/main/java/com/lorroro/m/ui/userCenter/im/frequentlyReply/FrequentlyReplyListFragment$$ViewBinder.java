/*
 * Wires a FrequentlyReplyListFragment to its layout views. bind looks up the back button, title
 * text, list and loading view inside the source, casts each one to its field type and stores it on
 * the fragment. Back-button clicks go to the fragment's onClick through a debouncing listener. The
 * returned unbinder keeps the fragment and the back-button view, so that unbind can later detach
 * that listener and null every bound field; a second unbind throws.
 */
package com.lorroro.m.ui.userCenter.im.frequentlyReply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.HHZLoadingView;

public class FrequentlyReplyListFragment$$ViewBinder<T extends FrequentlyReplyListFragment> implements ViewBinder<T> {
    public FrequentlyReplyListFragment$$ViewBinder() {
    }

    protected FrequentlyReplyListFragment$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
        return new FrequentlyReplyListFragment$$ViewBinder.ViewUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        FrequentlyReplyListFragment$$ViewBinder.ViewUnbinder<T> unbinder = this.createUnbinder(target);
        // findRequiredView fails with the description string if the view is absent, so each of
        // these views must exist in the layout. The back button is looked up once and used for
        // both the field and the click listener.
        View view = (View)finder.findRequiredView(source, 2131362728, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView)finder.castView(view, 2131362728, "field 'ivBack'");
        // Kept on the unbinder so unbindViews can remove the click listener from this exact view.
        unbinder.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target is final so this listener can call it on each later click.
                target.onClick(clickedView);
            }
        });
        // Title, list and loading view get no listeners, so unbind only has to null their fields.
        target.tvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131365064, "field 'tvTitle'"), 2131365064, "field 'tvTitle'");
        target.recycleView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, 2131363735, "field 'recycleView'"), 2131363735, "field 'recycleView'");
        target.loadAnimationView = (HHZLoadingView)finder.castView((View)finder.findRequiredView(source, 2131363551, "field 'loadAnimationView'"), 2131363551, "field 'loadAnimationView'");
        return unbinder;
    }

    protected static class ViewUnbinder<T extends FrequentlyReplyListFragment> implements Unbinder {
        View ivBackView;
        private T fragment;

        protected ViewUnbinder(T fragment) {
            this.fragment = fragment;
        }

        protected void unbindViews(T fragment) {
            this.ivBackView.setOnClickListener(null);
            fragment.ivBack = null;
            fragment.tvTitle = null;
            fragment.recycleView = null;
            fragment.loadAnimationView = null;
        }

        @Override
        public final void unbind() {
            // The fragment reference also serves as the bound flag: it is cleared after the first
            // unbind, so a second call throws instead of touching the views again.
            T target = this.fragment;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(target);
                this.fragment = null;
            }
        }
    }
}
