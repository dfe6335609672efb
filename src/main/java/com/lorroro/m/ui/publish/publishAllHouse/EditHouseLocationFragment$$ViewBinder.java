/*
 * Connects an EditHouseLocationFragment to its views: bind finds the province list, city list and
 * GPS text view by resource id and stores them on the fragment, then sends clicks on the back and
 * next views to the fragment's onClick. The returned unbinder keeps the fragment and both
 * clickable views, so unbind can null the fragment fields and detach the listeners. Each unbinder
 * can be unbound only once.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class EditHouseLocationFragment$$ViewBinder<T extends EditHouseLocationFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        EditHouseLocationFragment$$ViewBinder.SourceUnbinder<T> unbinder = createUnbinder(target);
        // The quoted text names the field in the error ButterKnife reports if the id is absent
        // from source or the view has the wrong type.
        target.rvProvince = finder.castView(finder.findRequiredView(source, R.id.rv_province, "field 'rvProvince'"), R.id.rv_province, "field 'rvProvince'");
        target.rvCity = finder.castView(finder.findRequiredView(source, R.id.rv_city, "field 'rvCity'"), R.id.rv_city, "field 'rvCity'");
        target.tvGpsLocation = finder.castView(finder.findRequiredView(source, R.id.tv_gps_location, "field 'tvGpsLocation'"), R.id.tv_gps_location, "field 'tvGpsLocation'");
        // The back and next views are held on the unbinder, not the fragment, so their listeners
        // can be removed later.
        unbinder.backView = finder.findRequiredView(source, R.id.back_view, "method 'onClick'");
        unbinder.nextView = finder.findRequiredView(source, R.id.next_view, "method 'onClick'");
        // Both views call the same onClick, so the fragment has to tell them apart by the view
        // passed in.
        unbinder.nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }
    /**
     * Subclasses can override this hook to return their own unbinder.
     */
    protected EditHouseLocationFragment$$ViewBinder.SourceUnbinder<T> createUnbinder(T target) {
        return new EditHouseLocationFragment$$ViewBinder.SourceUnbinder<>(target);
    }
    protected static class SourceUnbinder<T extends EditHouseLocationFragment> implements Unbinder {
        private T fragment;
        View backView;
        View nextView;
        protected SourceUnbinder(T fragment) {
            this.fragment = fragment;
        }
		/**
		 * This needs bind to have set backView and nextView first.
		 */
		protected void unbindViews(T target) {
            target.rvProvince = null;
            target.rvCity = null;
            target.tvGpsLocation = null;
            backView.setOnClickListener(null);
            nextView.setOnClickListener(null);
		}
        @Override
        public final void unbind() {
            T fragment = this.fragment;
            // A null fragment reference means the bindings were already cleared.
            if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(fragment);
            this.fragment = null;
        }
    }
}
