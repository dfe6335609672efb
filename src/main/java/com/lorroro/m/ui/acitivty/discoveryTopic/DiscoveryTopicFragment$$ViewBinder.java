/*
 * Binds six view fields of DiscoveryTopicFragment from a layout source and returns an Unbinder
 * that clears them. bind looks up each id through the Finder and casts the view to its field's
 * type, then hands back an InnerUnbinder that holds the target. Calling unbind on that object
 * nulls the same six fields and may be done only once.
 */
package com.lorroro.m.ui.acitivty.discoveryTopic;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.HHZLoadingView;

public class DiscoveryTopicFragment$$ViewBinder<T extends DiscoveryTopicFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created through the overridable factory so a subclass can return its own InnerUnbinder that
    // clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails with an exception naming the quoted field if the id is absent,
    // and castView fails the same way if the view has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.rvFeeds, "field 'rv'");
    target.rv = (BetterRecyclerView) finder.castView(view, R.id.rvFeeds, "field 'rv'");
    view = (View) finder.findRequiredView(source, R.id.loading_view, "field 'hhzLoadingView'");
    target.hhzLoadingView = (HHZLoadingView) finder.castView(view, R.id.loading_view, "field 'hhzLoadingView'");
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'backView'");
    target.backView = (ImageView) finder.castView(view, R.id.iv_back, "field 'backView'");
    view = (View) finder.findRequiredView(source, R.id.filter_rv, "field 'filterRecyclerView'");
    target.filterRecyclerView = (RecyclerView) finder.castView(view, R.id.filter_rv, "field 'filterRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.relative_layout, "field 'relativeLayout'");
    target.relativeLayout = (LinearLayout) finder.castView(view, R.id.relative_layout, "field 'relativeLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DiscoveryTopicFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the target reference was nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigned, so the fragment no longer references these
     * views after unbinding.
     */
    protected void unbind(T target) {
      target.swipeRefreshLayout = null;
      target.rv = null;
      target.hhzLoadingView = null;
      target.backView = null;
      target.filterRecyclerView = null;
      target.relativeLayout = null;
    }
  }
}
