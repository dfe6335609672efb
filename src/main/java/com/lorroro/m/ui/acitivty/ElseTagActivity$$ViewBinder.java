/*
 * Looks up each view of ElseTagActivity's layout by id, casts it into the matching activity field,
 * and hooks the title and confirm views to the activity's onClick through debouncing listeners.
 * The returned InnerUnbinder keeps the two clickable views so that unbind can detach their
 * listeners and null every bound field, and it can be used only once.
 */
package com.lorroro.m.ui.acitivty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ElseTagActivity$$ViewBinder<T extends ElseTagActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the clickable views can be stored on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not found under
    // source.
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'vhIvBack'");
    target.vhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'vhIvBack'");

    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle' and method 'onClick'");
    target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
    // Kept on the unbinder so unbind can remove this listener without going through the target's
    // fields.
    unbinder.vhTvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.base_layout, "field 'baseLayout'");
    target.baseLayout = finder.castView(view, R.id.base_layout, "field 'baseLayout'");

    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.lin_container, "field 'linContainer'");
    target.linContainer = finder.castView(view, R.id.lin_container, "field 'linContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ElseTagActivity> implements Unbinder {
    private T target;

    View vhTvTitleView;

    View tvConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.vhIvBack = null;

      // Clearing the listener drops the reference that the anonymous listener holds to target.
      vhTvTitleView.setOnClickListener(null);
      target.vhTvTitle = null;

      target.baseLayout = null;

      tvConfirmView.setOnClickListener(null);
      target.tvConfirm = null;

      target.linContainer = null;
    }
  }
}
