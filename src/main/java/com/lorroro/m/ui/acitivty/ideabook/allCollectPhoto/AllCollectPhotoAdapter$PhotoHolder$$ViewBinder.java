/*
 * Butter Knife binder for the photo cell holder: bind finds the thumbnail drawee and the selection
 * mark in the source and stores them on the holder. The returned unbinder keeps the holder until
 * unbind nulls both fields. Each lookup is required, so a layout missing either id fails at bind
 * time, not later at first use.
 */
package com.lorroro.m.ui.acitivty.ideabook.allCollectPhoto;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class AllCollectPhotoAdapter$PhotoHolder$$ViewBinder<T extends AllCollectPhotoAdapter.PhotoHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivCollectImg, "field 'ivCollectImg'");
    target.ivCollectImg = (SimpleDraweeView) finder.castView(view, R.id.ivCollectImg, "field 'ivCollectImg'");
    view = finder.findRequiredView(source, R.id.ivSelected, "field 'ivSelected'");
    target.ivSelected = (ImageView) finder.castView(view, R.id.ivSelected, "field 'ivSelected'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AllCollectPhotoAdapter.PhotoHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind: after the first call target is null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivCollectImg = null;
      target.ivSelected = null;
    }
  }
}
