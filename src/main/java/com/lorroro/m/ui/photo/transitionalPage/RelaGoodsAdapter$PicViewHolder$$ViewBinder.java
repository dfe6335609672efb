/*
 * Fills the image and text fields of RelaGoodsAdapter.PicViewHolder from a source view by id, and
 * returns an Unbinder whose unbind nulls both fields. The Unbinder drops its target after the
 * first unbind, so a later call throws IllegalStateException.
 */
package com.lorroro.m.ui.photo.transitionalPage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class RelaGoodsAdapter$PicViewHolder$$ViewBinder<T extends RelaGoodsAdapter.PicViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    PicViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    return unbinder;
  }

  /**
   * Being protected, this lets a subclass binder return its own Unbinder, for example one whose
   * unbindViews clears more fields.
   */
  protected PicViewHolderUnbinder<T> createUnbinder(T target) {
    return new PicViewHolderUnbinder<>(target);
  }

  protected static class PicViewHolderUnbinder<T extends RelaGoodsAdapter.PicViewHolder> implements Unbinder {
    private T target;

    protected PicViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clears exactly the two fields that bind assigned, so the holder no longer keeps those views.
     */
    protected void unbindViews(T target) {
      target.iv = null;
      target.tvAll = null;
    }
  }
}
