/*
 * Connects a SelectedPhotoViewHolder to its layout through ButterKnife. bind looks up ivPhoto and
 * ivDelete in the source by id, casts them to SimpleDraweeView and ImageView, and stores them on
 * the holder. It then returns an InnerUnbinder that later clears both fields.
 */
package com.lorroro.m.ui.acitivty.publishAnswer;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class SelectedPhotoAdapter$SelectedPhotoViewHolder$$ViewBinder<T extends SelectedPhotoAdapter.SelectedPhotoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so a subclass that overrides createUnbinder
    // receives the target first. If a required view is absent, findRequiredView throws and no
    // unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = finder.<SimpleDraweeView>castView(view, R.id.ivPhoto, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete'");
    target.ivDelete = finder.<ImageView>castView(view, R.id.ivDelete, "field 'ivDelete'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectedPhotoAdapter.SelectedPhotoViewHolder> implements Unbinder {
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
      target.ivPhoto = null;
      target.ivDelete = null;
    }
  }
}
