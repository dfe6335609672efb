/*
 * Binds UserGuideActivity's views: bind looks up the required rl_guide and ivGuide views, assigns
 * them to the target's fields and sends debounced clicks on rl_guide to target.onClick. The
 * returned unbinder keeps the rl_guide view so that unbind can detach its listener and clear both
 * fields.
 */
package com.lorroro.m.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class UserGuideActivity$$ViewBinder<T extends UserGuideActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_guide, "field 'rlGuide' and method 'onClick'");
    target.rlGuide = finder.castView(view, R.id.rl_guide, "field 'rlGuide'");
    unbinder.rlGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ivGuide, "field 'ivGuide'");
    target.ivGuide = finder.castView(view, R.id.ivGuide, "field 'ivGuide'");
    return unbinder;
  }

  /**
   * Kept protected so that a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserGuideActivity> implements Unbinder {
    private T target;

    View rlGuideView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      rlGuideView.setOnClickListener(null);
      target.rlGuide = null;
      target.ivGuide = null;
    }
  }
}
