/*
 * Binds FeedViewHolder's name label, container and flow layout to views found by id in a row view,
 * and returns an unbinder that nulls them again. No click handler is wired, so the unbinder holds
 * only the target holder.
 */
package com.lorroro.m.ui.acitivty.subscribeTag;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.alvolia.commonui.widget.flowlayout.FlowLayout;

public class SubscribeAdapter$FeedViewHolder$$ViewBinder<T extends SubscribeAdapter.FeedViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a row layout missing any of these ids fails when bind runs.
    view = finder.findRequiredView(source, R.id.tv_name_user, "field 'tvNameUser'");
    target.tvNameUser = finder.castView(view, R.id.tv_name_user, "field 'tvNameUser'");
    view = finder.findRequiredView(source, R.id.rela_layout, "field 'relaLayout'");
    target.relaLayout = finder.castView(view, R.id.rela_layout, "field 'relaLayout'");
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flow_layout, "field 'flowLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SubscribeAdapter.FeedViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvNameUser = null;
      target.relaLayout = null;
      target.flowLayout = null;
    }
  }
}
