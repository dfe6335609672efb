/*
 * Binds the banner holder's single image field to the view with id iv_banner and returns an
 * unbinder that later clears it. bind looks the view up in the source through the Finder, casts it
 * to the field's type and stores it on the target. The returned InnerUnbinder holds the target
 * until unbind is called once.
 */
package com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class BannerViewHolder$$ViewBinder<T extends BannerViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner'");
    target.ivBanner = finder.castView(view, R.id.iv_banner, "field 'ivBanner'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BannerViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call lands here because the first one drops the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivBanner = null;
    }
  }
}
