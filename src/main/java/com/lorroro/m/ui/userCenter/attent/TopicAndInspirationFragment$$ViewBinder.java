/*
 * Binds TopicAndInspirationFragment's four view fields to views found by resource id in the given
 * source, and wires the back view's click to the fragment's onClick. bind returns a
 * BindingUnbinder that remembers the back view, so a later unbind can detach its listener and null
 * all four fields. bind must run before the fields are read, and unbind may run only once.
 */
package com.lorroro.m.ui.userCenter.attent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;

public class TopicAndInspirationFragment$$ViewBinder<T extends TopicAndInspirationFragment> implements ViewBinder<T> {
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView throws an exception that names the field when the id is absent, so a layout
    // missing any of these views cannot bind.
    view = finder.findRequiredView(source, 2131365925, "field 'mVhIvBack' and method 'onClick'");
    target.mVhIvBack = finder.castView(view, 2131365925, "field 'mVhIvBack'");
    unbinder.backView = view;
    // The debouncing listener drops clicks that arrive before its posted reset, so one tap
    // triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, 2131365930, "field 'mVhTvTitle'");
    target.mVhTvTitle = finder.castView(view, 2131365930, "field 'mVhTvTitle'");
    view = finder.findRequiredView(source, 2131364471, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, 2131364471, "field 'tabLayout'");
    view = finder.findRequiredView(source, 2131365965, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131365965, "field 'viewPager'");
    return unbinder;
  }

  protected static class BindingUnbinder<T extends TopicAndInspirationFragment> implements Unbinder {
    private T target;

    View backView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      backView.setOnClickListener(null);
      target.mVhIvBack = null;
      target.mVhTvTitle = null;
      target.tabLayout = null;
      target.viewPager = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
