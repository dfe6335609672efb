/*
 * Binds the collection screen's views into a CollectionFragment and later releases them. bind
 * looks up each required view by id and casts it into the matching target field. It hooks the back
 * button to the fragment's onClick through a debouncing listener. It returns an InnerUnbinder that
 * keeps the target and the back button view. Calling unbind on that object detaches the listener
 * and nulls every bound field, so bind must come first and unbind may run only once.
 */
package com.lorroro.m.ui.acitivty.collection;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class CollectionFragment$$ViewBinder<T extends CollectionFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so the back button view can be stored in it as soon as
        // that view is found.
        CollectionFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with an error naming the field when the id is missing from the
        // layout; the description string supplies that text.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        unbinder.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        }); 
        view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle'");
        target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
        view = finder.findRequiredView(source, R.id.list_pic, "field 'listPic'");
        target.listPic = finder.castView(view, R.id.list_pic, "field 'listPic'");
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
        view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
        target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
        view = finder.findRequiredView(source, R.id.article_tv_num, "field 'num'");
        target.num = finder.castView(view, R.id.article_tv_num, "field 'num'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends CollectionFragment> implements Unbinder {
        private T target;

        View ivBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null, because the first call clears it after
            // releasing the views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // The listener is removed through the stored view, because the target's ivBack field
            // is cleared on the next line.
            ivBackView.setOnClickListener(null);
            target.ivBack = null;
            target.vhTvTitle = null;
            target.listPic = null;
            target.rlRefresh = null;
            target.noData = null;
            target.num = null;
        }
    }
}
