/*
 * Binds a FindDesignerAdapter.BannerViewHolder to its layout. bind looks up the rl and ivPhoto
 * views in the source through the Finder and casts them into the holder's relativeLayout and
 * simpleDraweeView fields. It returns an Unbinder that later sets both fields back to null.
 */
package com.lorroro.m.ui.acitivty.findDesigner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class FindDesignerAdapter$BannerViewHolder$$ViewBinder<T extends FindDesignerAdapter.BannerViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the source
    // layout, so a layout without rl or ivPhoto breaks at bind time rather than later.
    view = finder.findRequiredView(source, R.id.rl, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.rl, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'simpleDraweeView'");
    target.simpleDraweeView = finder.castView(view, R.id.ivPhoto, "field 'simpleDraweeView'");
    return unbinder;
  }

  /**
   * Because this is protected, a subclass can return an InnerUnbinder subclass whose unbind(T)
   * clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FindDesignerAdapter.BannerViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call finds target already null and throws, so each Unbinder clears its holder
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.relativeLayout = null;
      target.simpleDraweeView = null;
    }
  }
}
