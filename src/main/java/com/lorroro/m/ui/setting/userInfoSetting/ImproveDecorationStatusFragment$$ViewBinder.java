/*
 * Binds ImproveDecorationStatusFragment to its layout. bind finds each required view in source by
 * id and casts it into the fragment's matching field. For each clickable view it installs a
 * debouncing listener that forwards to target.onViewClicked. The views that received listeners are
 * kept in a BindingUnbinder, which bind returns. Calling its unbind once detaches those listeners
 * and nulls the fragment's view fields; a second call throws.
 */
package com.lorroro.m.ui.setting.userInfoSetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzCalendarView;

/**
 * Generic over T so a subclass of the fragment can reuse the same field and listener wiring;
 * createUnbinder is the hook for a subclass to supply its own unbinder.
 */
public class ImproveDecorationStatusFragment$$ViewBinder<T extends ImproveDecorationStatusFragment> implements ViewBinder<T> {
    /**
     * Keeps the target plus every view that got a click listener, so unbind can remove listeners
     * even from the three status views, which have no field on the fragment.
     */
    protected static class BindingUnbinder<T extends ImproveDecorationStatusFragment> implements Unbinder {
        /**
         * Each of these nine views is stored in bind right after it is found, and clearFields
         * dereferences all of them, so it relies on bind having completed.
         */
        View backView;
        View fineDecorationView;
        View roughView;
        View secondHandView;
        View startView;
        View startView2;
        View statusOneView;
        View statusThreeView;
        View statusTwoView;
        /**
         * Set to null by unbind; a non-null target means the bindings are still live.
         */
        private T target;

        protected BindingUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Throws on a second call rather than clearing again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Fields are cleared before target is dropped, because clearFields needs the target to
            // null its view fields.
            clearFields(target);
            this.target = null;
        }

        /**
         * Protected so a subclass unbinder can clear extra bindings; after it runs, the fragment
         * no longer holds its bound views and none of them keeps a listener pointing back at it.
         */
        protected void clearFields(T target) {
            target.hhzCalendarView = null;
            this.fineDecorationView.setOnClickListener(null);
            target.tvFineDecoration = null;
            this.secondHandView.setOnClickListener(null);
            target.tvSecondHand = null;
            this.roughView.setOnClickListener(null);
            target.tvRough = null;
            this.backView.setOnClickListener(null);
            target.ivBack = null;
            this.startView.setOnClickListener(null);
            target.tvStart = null;
            this.startView2.setOnClickListener(null);
            target.tvStart2 = null;
            target.rlDecorationStatus = null;
            target.rlHouseType = null;
            target.rlInterestType = null;
            target.rvInterest = null;
            target.loadAnimationView = null;
            this.statusOneView.setOnClickListener(null);
            this.statusTwoView.setOnClickListener(null);
            this.statusThreeView.setOnClickListener(null);
        }
    }

    /**
     * Overridable factory for the unbinder that bind fills in and returns.
     */
    protected BindingUnbinder<T> createUnbinder(T target) {
        return new BindingUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded in it as soon as it
        // is found.
        BindingUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent from source, and castView fails when the
        // view is not of the field's type; the description string names the field in that error.
        target.hhzCalendarView = (HhzCalendarView) finder.castView(finder.findRequiredView(source, R.id.hhzCalendarView, "field 'hhzCalendarView'"), R.id.hhzCalendarView, "field 'hhzCalendarView'");
        // The single view variable is reused for each clickable view, and each one is stored in
        // the unbinder before the variable is reassigned.
        View view = finder.findRequiredView(source, R.id.tv_fine_decoration, "field 'tvFineDecoration' and method 'onViewClicked'");
        target.tvFineDecoration = (TextView) finder.castView(view, R.id.tv_fine_decoration, "field 'tvFineDecoration'");
        unbinder.fineDecorationView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view routes to the same method, which tells them apart by view
                // id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_second_hand, "field 'tvSecondHand' and method 'onViewClicked'");
        target.tvSecondHand = (TextView) finder.castView(view, R.id.tv_second_hand, "field 'tvSecondHand'");
        unbinder.secondHandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_rough, "field 'tvRough' and method 'onViewClicked'");
        target.tvRough = (TextView) finder.castView(view, R.id.tv_rough, "field 'tvRough'");
        unbinder.roughView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
        target.tvStart = (TextView) finder.castView(view, R.id.tv_start, "field 'tvStart'");
        unbinder.startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_start_2, "field 'tvStart2' and method 'onViewClicked'");
        target.tvStart2 = (TextView) finder.castView(view, R.id.tv_start_2, "field 'tvStart2'");
        unbinder.startView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlDecorationStatus = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_decorationStatus, "field 'rlDecorationStatus'"), R.id.rl_decorationStatus, "field 'rlDecorationStatus'");
        target.rlHouseType = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_house_type, "field 'rlHouseType'"), R.id.rl_house_type, "field 'rlHouseType'");
        target.rlInterestType = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_interest_type, "field 'rlInterestType'"), R.id.rl_interest_type, "field 'rlInterestType'");
        target.rvInterest = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_interest, "field 'rvInterest'"), R.id.rv_interest, "field 'rvInterest'");
        target.loadAnimationView = (HHZLoadingView) finder.castView(finder.findRequiredView(source, R.id.loadAnimationView, "field 'loadAnimationView'"), R.id.loadAnimationView, "field 'loadAnimationView'");
        // These three views are looked up only for their click listener; the fragment keeps no
        // field for them, so only the unbinder holds them.
        view = finder.findRequiredView(source, R.id.tv_decoration_status1, "method 'onViewClicked'");
        unbinder.statusOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_decoration_status2, "method 'onViewClicked'");
        unbinder.statusTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_decoration_status3, "method 'onViewClicked'");
        unbinder.statusThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Returned so the caller can later undo every binding made above.
        return unbinder;
    }
}
