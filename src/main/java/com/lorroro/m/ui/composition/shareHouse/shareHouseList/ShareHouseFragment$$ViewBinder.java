/*
 * Binds the share-house list fragment's views onto its fields and click handlers, and returns an
 * unbinder that undoes the binding. bind looks up each required view by id, casts it to the
 * field's type and stores it on the target. For the six clickable views it also keeps the View in
 * the unbinder and attaches a debouncing listener that forwards to the fragment's onViewClicked.
 * The unbinder holds the target until unbind, which clears those fields and listeners once and
 * rejects any later call.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class ShareHouseFragment$$ViewBinder<T extends ShareHouseFragment> implements ViewBinder<T> {
    /**
     * Created before any lookup so bind can record each clickable view in it as it goes.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        // The description text is what the finder reports if the id is absent from the layout or
        // the view has the wrong type.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // Kept in a local so the field, the listener and the unbinder all use the same view
        // instance.
        View view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // Stored only so unbindViews can later detach this view's click listener.
        unbinder.ivBackView = view;
        // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on
        // the next main-thread post, so a fast double tap triggers one doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlList = (HhzRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rl_list, "field 'rlList'"), R.id.rl_list, "field 'rlList'");
        target.loadingView = (HHZLoadingView) finder.castView((View) finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
        View view2 = (View) finder.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onViewClicked'");
        target.tvHot = (TextView) finder.castView(view2, R.id.tv_hot, "field 'tvHot'");
        unbinder.tvHotView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llTypeFilter = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_type_filter, "field 'llTypeFilter'"), R.id.ll_type_filter, "field 'llTypeFilter'");
        View view3 = (View) finder.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
        target.llOrder = (LinearLayout) finder.castView(view3, R.id.ll_order, "field 'llOrder'");
        unbinder.llOrderView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llOrderFilter = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_order_filter, "field 'llOrderFilter'"), R.id.ll_order_filter, "field 'llOrderFilter'");
        View view4 = (View) finder.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'onViewClicked'");
        target.rlSelect = (RelativeLayout) finder.castView(view4, R.id.rl_select, "field 'rlSelect'");
        unbinder.rlSelectView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSelect = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect'"), R.id.tv_select, "field 'tvSelect'");
        target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        target.ivSelect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'"), R.id.iv_select, "field 'ivSelect'");
        // This view carries both click handlers, so its description names the method twice.
        View view5 = (View) finder.findRequiredView(source, R.id.ll_address, "field 'llAddress', method 'onViewClicked', and method 'onViewClicked'");
        target.llAddress = (LinearLayout) finder.castView(view5, R.id.ll_address, "field 'llAddress'");
        unbinder.llAddressView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both handlers run on each click, the view-taking one first and then the
                // no-argument one.
                target.onViewClicked(p0);
                target.onViewClicked();
            }
        });
        target.ivAddress = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_address, "field 'ivAddress'"), R.id.iv_address, "field 'ivAddress'");
        // The search area has no field on the fragment; only its view is kept, so its listener can
        // be removed.
        View view6 = (View) finder.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
        unbinder.searchView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * Holds the target and the clickable views between bind and unbind.
     */
    protected static class FragmentUnbinder<T extends ShareHouseFragment> implements Unbinder {

        /**
         * These references exist only to detach click listeners during unbind.
         */
        View ivBackView;
        View tvHotView;
        View llOrderView;
        View rlSelectView;
        View llAddressView;
        View searchView;
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clears every bound field and detaches each stored view's listener; searchView has no
         * field, so only its listener is cleared.
         */
        protected void unbindViews(T target) {
            target.tvTitle = null;
            ivBackView.setOnClickListener(null);
            target.ivBack = null;
            target.rlList = null;
            target.loadingView = null;
            tvHotView.setOnClickListener(null);
            target.tvHot = null;
            target.llTypeFilter = null;
            llOrderView.setOnClickListener(null);
            target.llOrder = null;
            target.llOrderFilter = null;
            rlSelectView.setOnClickListener(null);
            target.rlSelect = null;
            target.tvSelect = null;
            target.tvAddress = null;
            target.ivSelect = null;
            llAddressView.setOnClickListener(null);
            target.llAddress = null;
            target.ivAddress = null;
            searchView.setOnClickListener(null);
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call fails here instead of
            // clearing fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            // Dropping the target marks the bindings as cleared and releases the fragment.
            this.target = null;
        }
    }
}
