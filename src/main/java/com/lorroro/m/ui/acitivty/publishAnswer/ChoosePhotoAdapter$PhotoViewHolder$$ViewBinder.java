/*
 * Finds the thumbnail and selection-number views of a photo cell by resource id and stores them in
 * a ChoosePhotoAdapter.PhotoViewHolder. It returns an unbinder that later nulls both fields. The
 * unbinder keeps the holder reference only until its first unbind call, and any later call throws.
 */
package com.lorroro.m.ui.acitivty.publishAnswer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class ChoosePhotoAdapter$PhotoViewHolder$$ViewBinder<T extends ChoosePhotoAdapter.PhotoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    // castView converts the found view to SimpleDraweeView, the field's declared type.
    target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.tvSelectIndex, "field 'tvSelectIndex'");
    target.tvSelectIndex = finder.castView(view, R.id.tvSelectIndex, "field 'tvSelectIndex'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChoosePhotoAdapter.PhotoViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so the call is rejected rather than repeated.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivPhoto = null;
      target.tvSelectIndex = null;
    }
  }
}
