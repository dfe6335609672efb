/*
 * Binds the debug dialog's views: bind looks up each required view in source by id, stores the
 * checkbox and uid text into the fragment's fields, and attaches debounced click listeners to four
 * views that all forward to the fragment's onClick. The returned InnerUnbinder keeps those four
 * views so that unbind can later remove their listeners and null the fields. Unbinding may happen
 * only once.
 */
package com.lorroro.m.utils.debug;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DebugInfoFragment$$ViewBinder<T extends DebugInfoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, so the layout must contain every
    // id used here.
    view = finder.findRequiredView(source, R.id.cbHttp, "field 'cbHttp'");
    target.cbHttp = finder.castView(view, R.id.cbHttp, "field 'cbHttp'");
    view = finder.findRequiredView(source, R.id.tvMyUid, "field 'tvMyUid'");
    target.tvMyUid = finder.castView(view, R.id.tvMyUid, "field 'tvMyUid'");
    view = finder.findRequiredView(source, R.id.tvCheckNet, "method 'onClick'");
    unbinder.checkNetView = view;
    // The listener is debounced, so a quick burst of taps reaches onClick once; onClick then picks
    // the action from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCancle, "method 'onClick'");
    unbinder.cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDetect, "method 'onClick'");
    unbinder.detectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSwitchDomain, "method 'onClick'");
    unbinder.switchDomainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected hook so that a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DebugInfoFragment> implements Unbinder {
    private T target;

    View checkNetView;

    View cancleView;

    View detectView;

    View switchDomainView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.cbHttp = null;
      target.tvMyUid = null;

      // Clearing the listeners releases the anonymous classes that hold a reference to the
      // fragment.
      checkNetView.setOnClickListener(null);
      cancleView.setOnClickListener(null);
      detectView.setOnClickListener(null);
      switchDomainView.setOnClickListener(null);
    }
  }
}
