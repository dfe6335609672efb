/*
 * Connects the view fields and click handling of EditAcceptInfoFragment to a view hierarchy
 * through ButterKnife. bind finds each required view by id with the Finder, casts it to the
 * field's type and stores it on the target. Five clickable views are kept on the returned
 * unbinder, and each one gets a DebouncingOnClickListener that forwards to target.onClick. The
 * returned FragmentUnbinder must be unbound exactly once: unbind nulls the nine view fields and
 * detaches the five listeners, and a second call throws IllegalStateException.
 */
package com.lorroro.m.ui.mall.acceptManage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class EditAcceptInfoFragment$$ViewBinder<T extends EditAcceptInfoFragment> implements ViewBinder<T> {
    public EditAcceptInfoFragment$$ViewBinder() { }

    /**
     * Called first in bind, so the unbinder exists before any clickable view is stored on it.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    /**
     * Each lookup passes the same id to findRequiredView and castView. The description string
     * names the field or method, so a view that is missing or has the wrong type is reported
     * against that member rather than a bare id.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        EditAcceptInfoFragment$$ViewBinder.FragmentUnbinder<T> unbinder = this.createUnbinder(target);
        target.tvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131365324, "field 'tvTitle'"), 2131365324, "field 'tvTitle'");
        target.tvArea = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364623, "field 'tvArea'"), 2131364623, "field 'tvArea'");
        target.etAddressDetail = (EditText)finder.castView((View)finder.findRequiredView(source, 2131362343, "field 'etAddressDetail'"), 2131362343, "field 'etAddressDetail'");
        target.etName = (EditText)finder.castView((View)finder.findRequiredView(source, 2131362369, "field 'etName'"), 2131362369, "field 'etName'");
        target.etMobile = (EditText)finder.castView((View)finder.findRequiredView(source, 2131362367, "field 'etMobile'"), 2131362367, "field 'etMobile'");
        target.mTvBigGoodsTitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364657, "field 'mTvBigGoodsTitle'"), 2131364657, "field 'mTvBigGoodsTitle'");
        target.mTvCartCanGoChose = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364721, "field 'mTvCartCanGoChose'"), 2131364721, "field 'mTvCartCanGoChose'");
        target.mTvHaveElevatorChose = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364955, "field 'mTvHaveElevatorChose'"), 2131364955, "field 'mTvHaveElevatorChose'");
        target.mTvFloorNum = (EditText)finder.castView((View)finder.findRequiredView(source, 2131364915, "field 'mTvFloorNum'"), 2131364915, "field 'mTvFloorNum'");
        // The clickable views go on the unbinder, not the target, because the target only declares
        // onClick. clearFields needs these references later to remove the listeners.
        unbinder.backView = (View)finder.findRequiredView(source, 2131362781, "method 'onClick'");
        // All five listeners call the same target.onClick, which tells the views apart by id. The
        // debouncing listener drops a second click that arrives right after a handled one.
        unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.saveView = (View)finder.findRequiredView(source, 2131365292, "method 'onClick'");
        unbinder.saveView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.areaView = (View)finder.findRequiredView(source, 2131363376, "method 'onClick'");
        unbinder.areaView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.canEnterView = (View)finder.findRequiredView(source, 2131362484, "method 'onClick'");
        unbinder.canEnterView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.elevatorView = (View)finder.findRequiredView(source, 2131362500, "method 'onClick'");
        unbinder.elevatorView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Holds the target only until unbind, so no view fields are cleared twice.
     */
    protected static class FragmentUnbinder<T extends EditAcceptInfoFragment> implements Unbinder {
        private T target;
        View backView;
        View saveView;
        View areaView;
        View canEnterView;
        View elevatorView;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // A null target is the marker for bindings that are already cleared.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * This assumes bind finished, because the five stored views are dereferenced without null
         * checks.
         */
        protected void clearFields(T target) {
            target.tvTitle = null;
            target.tvArea = null;
            target.etAddressDetail = null;
            target.etName = null;
            target.etMobile = null;
            target.mTvBigGoodsTitle = null;
            target.mTvCartCanGoChose = null;
            target.mTvHaveElevatorChose = null;
            target.mTvFloorNum = null;
            this.backView.setOnClickListener((View.OnClickListener)null);
            this.saveView.setOnClickListener((View.OnClickListener)null);
            this.areaView.setOnClickListener((View.OnClickListener)null);
            this.canEnterView.setOnClickListener((View.OnClickListener)null);
            this.elevatorView.setOnClickListener((View.OnClickListener)null);
        }
    }
}
