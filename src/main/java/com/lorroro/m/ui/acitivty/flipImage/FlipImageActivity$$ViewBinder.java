/*
 * Connects FlipImageActivity to its layout. bind looks up each required view in the source, stores
 * the title text view and the pager in the activity's fields, and sends clicks on the two toolbar
 * icons to the activity's onClick. The unbinder it returns keeps the two clicked views, so unbind
 * can later null the fields and remove the listeners, and it can do so only once.
 */
package com.lorroro.m.ui.acitivty.flipImage;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class FlipImageActivity$$ViewBinder<T extends FlipImageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.vpImageDetail, "field 'vpImageDetail'");
    target.vpImageDetail = finder.castView(view, R.id.vpImageDetail, "field 'vpImageDetail'");
    // The icon views are stored in the unbinder because the activity has no fields for them, and
    // unbind still needs them to detach their listeners.
    view = finder.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
    unbinder.ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivRight, "method 'onClick'");
    unbinder.ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FlipImageActivity> implements Unbinder {
    private T target;

    View ivLeftView;

    View ivRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target is nulled after the first call, a second unbind fails here instead of reaching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      target.vpImageDetail = null;
      ivLeftView.setOnClickListener(null);
      ivRightView.setOnClickListener(null);
    }
  }
}
