/*
 * Binds ChooseLocationFragment's two RecyclerView fields and routes its close and confirm views to
 * onClick. Views are found by integer id through the Finder and cast to RecyclerView. The click
 * views are kept on the LocationUnbinder so unbind can remove their listeners. The fragment stores
 * the returned Unbinder and calls unbind in onDestroyView, after which both list fields are null;
 * a second unbind throws.
 */
package com.lorroro.m.ui.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ChooseLocationFragment$$ViewBinder<T extends ChooseLocationFragment> implements ViewBinder<T> {
  protected ChooseLocationFragment$$ViewBinder.LocationUnbinder<T> createUnbinder(T target) {
    return new ChooseLocationFragment$$ViewBinder.LocationUnbinder(target);
  }

  public Unbinder bind(Finder finder, T target, Object source) {
    ChooseLocationFragment$$ViewBinder.LocationUnbinder unbinder = this.createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131363880, "field \'rvProvince\'");
    target.rvProvince = (RecyclerView)finder.castView(view, 2131363880, "field \'rvProvince\'");
    view = finder.findRequiredView(source, 2131363860, "field \'rvCity\'");
    target.rvCity = (RecyclerView)finder.castView(view, 2131363860, "field \'rvCity\'");
    // Both click views share the fragment's onClick, which branches on view id.
    view = finder.findRequiredView(source, 2131364345, "method \'onClick\'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131364399, "method \'onClick\'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected static class LocationUnbinder<T extends ChooseLocationFragment> implements Unbinder {
    private T target;

    View closeView;

    View confirmView;

    protected LocationUnbinder(T target) {
      this.target = target;
    }

    protected void unbindFields(T target) {
      target.rvProvince = null;
      target.rvCity = null;
      // Clearing the listeners releases the target reference captured by each anonymous listener.
      this.closeView.setOnClickListener(null);
      this.confirmView.setOnClickListener(null);
    }

    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.unbindFields(target);
      this.target = null;
    }
  }
}
