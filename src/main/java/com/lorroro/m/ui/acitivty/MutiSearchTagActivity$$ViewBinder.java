/*
 * Wires the tag search screen's views into the activity's fields and sends clicks on the clear,
 * cancel and add controls to its onClick method. bind looks up each required view by id in the
 * source and casts it into the matching field on the target. For the three clickable views it also
 * stores the view on the unbinder and attaches a debouncing listener. The returned InnerUnbinder
 * holds the target until unbind is called once. That call detaches those three listeners and nulls
 * every bound field, and a second call throws.
 */
package com.lorroro.m.ui.acitivty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MutiSearchTagActivity$$ViewBinder<T extends com.lorroro.m.ui.acitivty.MutiSearchTagActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that the clickable views can be recorded on it as they
        // are found. createUnbinder is the hook a subclass can override to supply its own
        // InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView is the required lookup, so every id listed in this method must be
        // present in the bound layout. The quoted text names the field in the failure message.
        view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'vhIvBack'");
        target.vhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'vhIvBack'");
        view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle'");
        target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
        view = finder.findRequiredView(source, R.id.vh_iv_right, "field 'vhIvRight'");
        target.vhIvRight = finder.castView(view, R.id.vh_iv_right, "field 'vhIvRight'");
        view = finder.findRequiredView(source, R.id.vh_tv_right, "field 'vhTvRight'");
        target.vhTvRight = finder.castView(view, R.id.vh_tv_right, "field 'vhTvRight'");
        view = finder.findRequiredView(source, R.id.vh_iv_share, "field 'vhIvShare'");
        target.vhIvShare = finder.castView(view, R.id.vh_iv_share, "field 'vhIvShare'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
        target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
        // The view is kept here so that unbind can still reach it to remove the listener after
        // target.ivClear has been nulled.
        unbinder.ivClearView = view;
        // DebouncingOnClickListener drops further clicks that arrive before the current one has
        // been handed back to the main thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        unbinder.tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.frame_edit, "field 'frameEdit'");
        target.frameEdit = finder.castView(view, R.id.frame_edit, "field 'frameEdit'");
        view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
        unbinder.tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.loading_tv, "field 'loadingTv'");
        target.loadingTv = finder.castView(view, R.id.loading_tv, "field 'loadingTv'");
        view = finder.findRequiredView(source, R.id.base_layout, "field 'baseLayout'");
        target.baseLayout = finder.castView(view, R.id.base_layout, "field 'baseLayout'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorroro.m.ui.acitivty.MutiSearchTagActivity> implements Unbinder {
        private T target;

        View ivClearView;
        View tvCancelView;
        View tvAddView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled at the end of this method, so calling unbind a second time reaches
            // this check and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.vhIvBack = null;
            target.vhTvTitle = null;
            target.vhIvRight = null;
            target.vhTvRight = null;
            target.vhIvShare = null;
            target.etSearch = null;
            // Listeners are removed through the stored views rather than the target fields,
            // because this same pass nulls those fields.
            ivClearView.setOnClickListener(null);
            target.ivClear = null;
            tvCancelView.setOnClickListener(null);
            target.tvCancel = null;
            target.frameEdit = null;
            tvAddView.setOnClickListener(null);
            target.tvAdd = null;
            target.listview = null;
            target.loadingTv = null;
            target.baseLayout = null;
        }
    }
}
