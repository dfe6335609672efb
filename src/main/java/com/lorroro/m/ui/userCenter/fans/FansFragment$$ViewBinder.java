/*
 * Binds the three views that FansFragment needs (swipe layout, list and loading view) by looking
 * up each required id in the given source and casting it to the field's type. It returns an
 * unbinder that later sets those same three fields back to null.
 */
package com.lorroro.m.ui.userCenter.fans;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class FansFragment$$ViewBinder<T extends FansFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, and createUnbinder is protected so a subclass can
    // supply its own unbinder.
    FansFragment$$ViewBinder.FansFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131363808, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, 2131363808, "field 'swipeLayout'");
    view = finder.findRequiredView(source, 2131363114, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131363114, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131363385, "field 'loadingView'");
    target.loadingView = finder.castView(view, 2131363385, "field 'loadingView'");
    return unbinder;
  }

  protected FansFragmentUnbinder<T> createUnbinder(T target) {
    return new FansFragmentUnbinder<T>(target);
  }

  protected static class FansFragmentUnbinder<T extends FansFragment> implements Unbinder {
    private T target;

    protected FansFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.swipeLayout = null;
      target.recyclerView = null;
      target.loadingView = null;
    }
  }
}
