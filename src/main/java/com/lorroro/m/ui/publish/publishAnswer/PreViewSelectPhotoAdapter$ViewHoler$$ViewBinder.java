/*
 * Binds a photo row holder's thumbnail view and selection overlay view by resource id, and fails
 * if either is absent. The unbinder keeps the holder until unbind, which sets both fields to null.
 */
package com.lorroro.m.ui.publish.publishAnswer;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class PreViewSelectPhotoAdapter$ViewHoler$$ViewBinder<T extends PreViewSelectPhotoAdapter.ViewHoler> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_iv, "field 'mItemIv'");
    target.mItemIv = finder.castView(view, R.id.item_iv, "field 'mItemIv'");
    view = finder.findRequiredView(source, R.id.rectangle_iv, "field 'mRectangleIv'");
    target.mRectangleIv = finder.castView(view, R.id.rectangle_iv, "field 'mRectangleIv'");
    return unbinder;
  }

  /**
   * Protected, so a subclass of this binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PreViewSelectPhotoAdapter.ViewHoler> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null after the first unbind, a repeated unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mItemIv = null;
      target.mRectangleIv = null;
    }
  }
}
