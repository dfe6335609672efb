/*
 * Binds five views of a PhotoWallAdapter.PhotoViewHolder to its fields and returns an Unbinder
 * that undoes it. bind finds each required view in source by numeric ID and casts it to its
 * field's type, except viewChecked, which is kept as a plain View; the Unbinder holds the target
 * until unbind nulls all five fields.
 */
package com.lorroro.m.multimedia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.imageView.HhzImageView;

public class PhotoWallAdapter$PhotoViewHolder$$ViewBinder<T extends PhotoWallAdapter.PhotoViewHolder> implements ViewBinder<T> {
  protected PhotoViewHolderUnbinder<T> createUnbinder(T target) {
    return new PhotoViewHolderUnbinder<T>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    PhotoViewHolderUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131364667, "field 'tvPublish'");
    target.tvPublish = finder.castView(view, 2131364667, "field 'tvPublish'");
    view = finder.findRequiredView(source, 2131362724, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, 2131362724, "field 'ivIcon'");
    view = finder.findRequiredView(source, 2131362759, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, 2131362759, "field 'ivPhoto'");
    view = finder.findRequiredView(source, 2131365307, "field 'viewChecked'");
    // No castView call here because viewChecked is stored as a plain View, so no type check is
    // needed.
    target.viewChecked = view;
    view = finder.findRequiredView(source, 2131362709, "field 'ivGif'");
    target.ivGif = finder.castView(view, 2131362709, "field 'ivGif'");
    return viewBinding;
  }

  protected static class PhotoViewHolderUnbinder<T extends PhotoWallAdapter.PhotoViewHolder> implements Unbinder {
    private T target;

    protected PhotoViewHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the same five fields bind set, in the same order.
     */
    protected void clearFields(T target) {
      target.tvPublish = null;
      target.ivIcon = null;
      target.ivPhoto = null;
      target.viewChecked = null;
      target.ivGif = null;
    }

    @Override public final void unbind() {
      // target is set to null after the first unbind, so this guard makes any second call fail
      // with IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
