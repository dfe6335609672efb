/*
 * Wires BrandDetailActivity's views. bind looks up each required view in source by id, casts it
 * and stores it in the matching target field. It also attaches a debounced click listener to the
 * back button that calls target.onClick(). The returned InnerUnbinder keeps the target and the
 * back view, so unbind can detach the listener and null every bound field. Unbinding twice throws.
 */
package com.lorroro.m.ui.acitivty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class BrandDetailActivity$$ViewBinder<T extends BrandDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'vhIvBack' and method 'onClick'");
    target.vhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'vhIvBack'");
    unbinder.backView = view;
    // The debouncing listener suppresses rapid repeat clicks so onClick is not run several times
    // for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle'");
    target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
    view = finder.findRequiredView(source, R.id.vh_iv_private, "field 'vhIvPrivate'");
    target.vhIvPrivate = finder.castView(view, R.id.vh_iv_private, "field 'vhIvPrivate'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BrandDetailActivity> implements Unbinder {
    /**
     * Set to null after unbinding, which marks the bindings as cleared.
     */
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind fails fast instead of nulling fields on a stale target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed first because it captures the target and would otherwise keep the
      // activity reachable.
      backView.setOnClickListener(null);
      target.vhIvBack = null;
      target.vhTvTitle = null;
      target.vhIvPrivate = null;
      target.tvName = null;
      target.tvDescribe = null;
      target.tvInfo = null;
    }
  }
}
