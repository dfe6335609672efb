/*
 * Butter Knife binder for MapSortAdapter.MapSortHolder. bind looks up the title TextView and the
 * FlowLayout in the item view and assigns them to the holder, and the returned unbinder clears
 * both fields again.
 */
package com.lorroro.m.ui.acitivty.mapdepot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.alvolia.commonui.widget.flowlayout.FlowLayout;

public class MapSortAdapter$MapSortHolder$$ViewBinder<T extends MapSortAdapter.MapSortHolder> implements ViewBinder<T> {
  /**
   * Both lookups are required, so the view passed as source must contain tv_title and flow_layout;
   * otherwise findRequiredView throws with the quoted field description.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.flow_layout, "field 'mFlowLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MapSortAdapter.MapSortHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works only once: a second call finds target null and throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mFlowLayout = null;
    }
  }
}
