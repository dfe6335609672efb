/*
 * Binds each view field of a SubscribeFragment to its layout view by resource id, and attaches a
 * debounced click on the subscribe row that calls the fragment's onClick. bind returns an
 * InnerUnbinder that later nulls those fields and removes that listener, and it can be unbound
 * only once.
 */
package com.lorroro.m.ui.acitivty.subscribeTag;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.alvolia.commonui.widget.flowlayout.FlowLayout;
import com.lorroro.m.widget.HHZLoadingView;

/**
 * T lets a binder for a subclass of SubscribeFragment reuse these bindings.
 */
public class SubscribeFragment$$ViewBinder<T extends SubscribeFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so
    // every field set below is non-null once bind returns; castView checks the view's type.
    view = finder.findRequiredView(source, R.id.tvMsgCount, "field 'tvMsgCount'");
    target.tvMsgCount = (TextView) finder.castView(view, R.id.tvMsgCount, "field 'tvMsgCount'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = (RelativeLayout) finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'");
    target.flowLayout = (FlowLayout) finder.castView(view, R.id.flow_layout, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.subscribe, "field 'subscribe'");
    target.subscribe = (TextView) finder.castView(view, R.id.subscribe, "field 'subscribe'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = (HHZLoadingView) finder.castView(view, R.id.loadingView, "field 'loadingView'");
    // The description names both the field and the click method because this one view serves both.
    view = finder.findRequiredView(source, R.id.rl_subscribe, "field 'rlSubscribe' and method 'onClick'");
    target.rlSubscribe = (RelativeLayout) finder.castView(view, R.id.rl_subscribe, "field 'rlSubscribe'");
    // Kept on the unbinder so unbind can still reach this view to detach its listener.
    unbinder.rlSubscribeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this to supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind, plus the one view whose click listener must be removed.
   */
  protected static class InnerUnbinder<T extends SubscribeFragment> implements Unbinder {
    private T target;

    View rlSubscribeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already released, so a second unbind fails instead
      // of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each of the seven fields set in bind, so the fragment keeps no views after unbinding.
     */
    protected void unbind(T target) {
      target.tvMsgCount = null;
      target.viewLine = null;
      target.rlTop = null;
      target.flowLayout = null;
      target.subscribe = null;
      target.loadingView = null;
      rlSubscribeView.setOnClickListener(null);
      target.rlSubscribe = null;
    }
  }
}
