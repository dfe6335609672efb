/*
 * Connects SubTagFragment's annotated fields to views found by id in an inflated layout, and wires
 * the confirm button's click to the fragment's onClick. bind looks up each required view in
 * source, casts it to the field's type and stores it on target. The returned InnerUnbinder keeps
 * the button view, so unbind can remove its click listener before it nulls the fields.
 */
package com.lorroro.m.ui.acitivty.subscribeTag;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class SubTagFragment$$ViewBinder<T extends SubTagFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so it can hold the button view that is captured further down.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvMsgCount, "field 'tvMsgCount'");
    target.tvMsgCount = finder.castView(view, R.id.tvMsgCount, "field 'tvMsgCount'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    // findRequiredView throws if the id is absent, so every id bound here must exist in the layout
    // passed as source.
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    unbinder.view2131493595 = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so rapid taps on the
    // button reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SubTagFragment> implements Unbinder {
    private T target;

    View view2131493595;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvMsgCount = null;
      target.viewLine = null;
      target.rlTop = null;
      target.listView = null;
      target.loadingView = null;
      view2131493595.setOnClickListener(null);
      target.tvOk = null;
    }
  }
}
