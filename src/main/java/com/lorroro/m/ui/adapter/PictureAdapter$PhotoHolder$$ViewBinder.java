/*
 * Finds the single image view of a PictureAdapter.PhotoHolder by id and stores it in sdv1. It
 * returns an unbinder that later sets sdv1 back to null. Unbinding twice throws, because the first
 * call drops the unbinder's reference to the holder.
 */
package com.lorroro.m.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class PictureAdapter$PhotoHolder$$ViewBinder<T extends PictureAdapter.PhotoHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A row without sdv_1, or with a view of another type there, stops binding with an error
    // naming the quoted field.
    view = finder.findRequiredView(source, R.id.sdv_1, "field 'sdv1'");
    target.sdv1 = finder.castView(view, R.id.sdv_1, "field 'sdv1'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PictureAdapter.PhotoHolder> implements Unbinder {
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
      target.sdv1 = null;
    }
  }
}
