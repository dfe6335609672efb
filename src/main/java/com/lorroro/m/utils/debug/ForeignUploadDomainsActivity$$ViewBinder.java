/*
 * Binds ForeignUploadDomainsActivity's back image and its domain container into the activity's
 * fields. The returned unbinder nulls both fields and works only once.
 */
package com.lorroro.m.utils.debug;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ForeignUploadDomainsActivity$$ViewBinder<T extends ForeignUploadDomainsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivBack, "field 'backView'");
    // castView assigns the found view to the ImageView field. onCreate uses it right away to
    // attach the back handler.
    target.backView = finder.castView(view, R.id.ivBack, "field 'backView'");
    view = finder.findRequiredView(source, R.id.ll_domain, "field 'domainLayout'");
    target.domainLayout = finder.castView(view, R.id.ll_domain, "field 'domainLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ForeignUploadDomainsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a repeated unbind throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.backView = null;
      target.domainLayout = null;
    }
  }
}
