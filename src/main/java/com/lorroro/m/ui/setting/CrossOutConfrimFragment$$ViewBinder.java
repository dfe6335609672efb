/*
 * Fills a CrossOutConfrimFragment's nickname text and input fields and routes clicks on its back
 * and confirm views to the fragment's onClick through debounced listeners. bind looks up each
 * required view by id, casts the two field views into the fragment, and keeps the two clicked
 * views on the returned unbinder. unbind may run only once per bind: it nulls the fragment's
 * fields, removes both listeners, then drops its target.
 */
package com.lorroro.m.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class CrossOutConfrimFragment$$ViewBinder<T extends com.lorroro.m.ui.setting.CrossOutConfrimFragment> implements ViewBinder<T> {
  /**
   * Protected factory so bind can obtain the unbinder that will own the clicked views.
   */
  protected CrossOutConfrimFragmentUnbinder<T> createUnbinder(T target) {
    return new CrossOutConfrimFragmentUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CrossOutConfrimFragmentUnbinder<T> unbinder = createUnbinder(target);
    target.tvNick = finder.castView(finder.findRequiredView(source, R.id.tvNick, "field 'tvNick'"), R.id.tvNick, "field 'tvNick'");
    target.etNick = finder.castView(finder.findRequiredView(source, R.id.etNick, "field 'etNick'"), R.id.etNick, "field 'etNick'");
    // The clicked views go on the unbinder because the fragment has no fields for them, and
    // unbindViews needs them to remove the listeners.
    unbinder.backView = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.confirmView = finder.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
    unbinder.confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected static class CrossOutConfrimFragmentUnbinder<T extends com.lorroro.m.ui.setting.CrossOutConfrimFragment> implements Unbinder {
    private T target;

    View backView;

    View confirmView;

    protected CrossOutConfrimFragmentUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.tvNick = null;
      target.etNick = null;

      backView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each bind must be matched by
      // exactly one unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
