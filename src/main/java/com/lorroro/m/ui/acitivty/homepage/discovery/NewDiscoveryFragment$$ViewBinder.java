/*
 * Connects a NewDiscoveryFragment to its inflated layout. bind looks up each required view from
 * the source, stores three of them in the fragment's fields, and sends clicks on the search hint
 * and the search icon to the fragment's onClick. The returned InnerUnbinder keeps the two
 * clickable views so that unbind can detach their listeners and null the fragment fields, and
 * unbind may be called only once per bind.
 */
package com.lorroro.m.ui.acitivty.homepage.discovery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class NewDiscoveryFragment$$ViewBinder<T extends com.lorroro.m.ui.acitivty.homepage.discovery.NewDiscoveryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the id is absent from the layout, so every
    // view listed here must exist in it.
    view = finder.findRequiredView(source, R.id.tvSearchHint, "field 'tvSearchHint' and method 'onClick'");
    target.tvSearchHint = finder.castView(view, R.id.tvSearchHint, "field 'tvSearchHint'");
    unbinder.tvSearchHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rvDiscovery, "field 'rvDiscovery'");
    target.rvDiscovery = finder.castView(view, R.id.rvDiscovery, "field 'rvDiscovery'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
    // The search icon is not kept as a fragment field; the unbinder holds it only so its listener
    // can be cleared later.
    view = finder.findRequiredView(source, R.id.ivSearch, "method 'onClick'");
    unbinder.ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.m.ui.acitivty.homepage.discovery.NewDiscoveryFragment> implements Unbinder {
    private T target;

    View tvSearchHintView;

    View ivSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target afterwards makes a second call fail here instead of touching the views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      tvSearchHintView.setOnClickListener(null);
      target.tvSearchHint = null;
      target.rvDiscovery = null;
      target.swipeRefresh = null;
      ivSearchView.setOnClickListener(null);
    }
  }
}
