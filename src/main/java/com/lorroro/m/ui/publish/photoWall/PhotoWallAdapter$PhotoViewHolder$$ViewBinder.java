/*
 * Binds the five views of a PhotoViewHolder from source by resource id and returns an unbinder
 * that nulls them again. The unbinder keeps the target only until its single allowed unbind call.
 */
package com.lorroro.m.ui.publish.photoWall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class PhotoWallAdapter$PhotoViewHolder$$ViewBinder<T extends PhotoWallAdapter.PhotoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvPublish, "field 'tvPublish'");
    target.tvPublish = finder.castView(view, R.id.tvPublish, "field 'tvPublish'");
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.viewChecked, "field 'viewChecked'");
    // viewChecked is declared as a plain View, so the found view is assigned without a cast.
    target.viewChecked = view;
    view = finder.findRequiredView(source, R.id.ivGif, "field 'ivGif'");
    target.ivGif = finder.castView(view, R.id.ivGif, "field 'ivGif'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PhotoWallAdapter.PhotoViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a repeated call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field set in bind so the holder drops its view references.
     */
    protected void unbind(T target) {
      target.tvPublish = null;
      target.ivIcon = null;
      target.ivPhoto = null;
      target.viewChecked = null;
      target.ivGif = null;
    }
  }
}
