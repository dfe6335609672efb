/*
 * Binds an EditHouseConstructionFragment to its views. bind looks up each required view in the
 * source through the Finder, casts it into the target's fields, and attaches click listeners that
 * all forward to target.onClick. The returned ViewUnbinder keeps the clickable views, so that
 * unbind can later detach their listeners and null the target's fields. bind must run before
 * unbind, and unbind may run only once per binding, because a second call throws.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Generic over T, so any subclass of the fragment can reuse these bindings for the fields it
 * inherits.
 */
public class EditHouseConstructionFragment$$ViewBinder<T extends EditHouseConstructionFragment> implements ViewBinder<T> {
    /**
     * bind calls this hook first. A subclass can override it to return its own ViewUnbinder whose
     * clearViews also clears extra fields.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    /**
     * Every lookup here is required, so a missing or wrongly typed view makes bind fail partway.
     * Fields set before the failure stay set, and no unbinder is returned.
     */
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ViewUnbinder<T> unbinder = createUnbinder(target);
        // The description string only feeds the error message the Finder builds when the view is
        // absent or has the wrong type. The same view serves as both a field and a click source.
        View view = finder.findRequiredView(source, 2131362855, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) finder.castView(view, 2131362855, "field 'ivBack'");
        // The view is kept on the unbinder as well, because ivBack on the target is nulled during
        // unbind while the listener still has to be removed from this view.
        unbinder.backView = view;
        // Each clickable view gets its own listener, but all of them call the single onClick,
        // which must tell them apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These twelve text and image views are only stored, with no listener, so the unbinder
        // does not need to hold them.
        target.tvOneRoom = (TextView) finder.castView(finder.findRequiredView(source, 2131364620, "field 'tvOneRoom'"), 2131364620, "field 'tvOneRoom'");
        target.viewOneRoomGo = (ImageView) finder.castView(finder.findRequiredView(source, 2131365320, "field 'viewOneRoomGo'"), 2131365320, "field 'viewOneRoomGo'");
        target.tvTwoRoom = (TextView) finder.castView(finder.findRequiredView(source, 2131364811, "field 'tvTwoRoom'"), 2131364811, "field 'tvTwoRoom'");
        target.viewTwoRoomGo = (ImageView) finder.castView(finder.findRequiredView(source, 2131365333, "field 'viewTwoRoomGo'"), 2131365333, "field 'viewTwoRoomGo'");
        target.tvThreeRoom = (TextView) finder.castView(finder.findRequiredView(source, 2131364790, "field 'tvThreeRoom'"), 2131364790, "field 'tvThreeRoom'");
        target.viewThreeRoomGo = (ImageView) finder.castView(finder.findRequiredView(source, 2131365330, "field 'viewThreeRoomGo'"), 2131365330, "field 'viewThreeRoomGo'");
        target.tvFourRoom = (TextView) finder.castView(finder.findRequiredView(source, 2131364488, "field 'tvFourRoom'"), 2131364488, "field 'tvFourRoom'");
        target.viewFourRoomGo = (ImageView) finder.castView(finder.findRequiredView(source, 2131365311, "field 'viewFourRoomGo'"), 2131365311, "field 'viewFourRoomGo'");
        target.tvFiveRoom = (TextView) finder.castView(finder.findRequiredView(source, 2131364475, "field 'tvFiveRoom'"), 2131364475, "field 'tvFiveRoom'");
        target.viewFiveRoomGo = (ImageView) finder.castView(finder.findRequiredView(source, 2131365310, "field 'viewFiveRoomGo'"), 2131365310, "field 'viewFiveRoomGo'");
        target.tvMoreRoom = (TextView) finder.castView(finder.findRequiredView(source, 2131364591, "field 'tvMoreRoom'"), 2131364591, "field 'tvMoreRoom'");
        target.viewMoreRoomGo = (ImageView) finder.castView(finder.findRequiredView(source, 2131365315, "field 'viewMoreRoomGo'"), 2131365315, "field 'viewMoreRoomGo'");
        // The six row views below get a click listener but no field on the target. Only the
        // unbinder holds them, which is how clearViews can reach them later.
        unbinder.oneRoomView = finder.findRequiredView(source, 2131363197, "method 'onClick'");
        ((View) unbinder.oneRoomView).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.twoRoomView = finder.findRequiredView(source, 2131363252, "method 'onClick'");
        ((View) unbinder.twoRoomView).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.threeRoomView = finder.findRequiredView(source, 2131363245, "method 'onClick'");
        ((View) unbinder.threeRoomView).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.fourRoomView = finder.findRequiredView(source, 2131363168, "method 'onClick'");
        ((View) unbinder.fourRoomView).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.fiveRoomView = finder.findRequiredView(source, 2131363166, "method 'onClick'");
        ((View) unbinder.fiveRoomView).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.moreRoomView = finder.findRequiredView(source, 2131363192, "method 'onClick'");
        ((View) unbinder.moreRoomView).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Holds the target until unbind. A null target marks the binding as already cleared.
     */
    protected static class ViewUnbinder<T extends EditHouseConstructionFragment> implements Unbinder {
        View backView;
        View fiveRoomView;
        View fourRoomView;
        View moreRoomView;
        View oneRoomView;
        View threeRoomView;
        private T target;
        View twoRoomView;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // Guards against a second unbind. After the first call target is null, so a repeat
            // call throws instead of running clearViews on a cleared binding.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            // Runs before target is dropped, because clearViews needs the target to null its
            // fields.
            clearViews(target);
            this.target = null;
        }

        /**
         * Listeners are removed from the stored views so that they no longer call onClick on this
         * target. The fields are nulled so that the target stops referring to its views.
         */
        protected void clearViews(T target) {
            this.backView.setOnClickListener(null);
            target.ivBack = null;
            target.tvOneRoom = null;
            target.viewOneRoomGo = null;
            target.tvTwoRoom = null;
            target.viewTwoRoomGo = null;
            target.tvThreeRoom = null;
            target.viewThreeRoomGo = null;
            target.tvFourRoom = null;
            target.viewFourRoomGo = null;
            target.tvFiveRoom = null;
            target.viewFiveRoomGo = null;
            target.tvMoreRoom = null;
            target.viewMoreRoomGo = null;
            // These six views live only on the unbinder, so these calls are the only place their
            // listeners get detached.
            this.oneRoomView.setOnClickListener(null);
            this.twoRoomView.setOnClickListener(null);
            this.threeRoomView.setOnClickListener(null);
            this.fourRoomView.setOnClickListener(null);
            this.fiveRoomView.setOnClickListener(null);
            this.moreRoomView.setOnClickListener(null);
        }
    }
}
