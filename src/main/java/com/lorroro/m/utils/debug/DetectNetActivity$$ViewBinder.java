/*
 * Binds the network-detection screen's result text, back icon and copy button into the activity's
 * fields by id. It adds no listeners; the activity attaches its own. The unbinder only nulls those
 * three fields and fails if it runs a second time.
 */
package com.lorroro.m.utils.debug;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DetectNetActivity$$ViewBinder<T extends DetectNetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws when its id is missing from source, so all three ids must be present in
    // the layout.
    view = finder.findRequiredView(source, R.id.tvResult, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tvResult, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'backView'");
    target.backView = finder.castView(view, R.id.ivBack, "field 'backView'");
    view = finder.findRequiredView(source, R.id.tvCopy, "field 'copyView'");
    target.copyView = finder.castView(view, R.id.tvCopy, "field 'copyView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DetectNetActivity> implements Unbinder {
    /**
     * The target is held only so that it can be cleared. A null target afterwards is how repeat
     * unbind calls are detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvResult = null;
      target.backView = null;
      target.copyView = null;
    }
  }
}
