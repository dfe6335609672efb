/*
 * Butter Knife binder for BigImgFragment: it binds the required ivBigImg view by id, and its
 * unbinder nulls that field. Unbinding works once; a second call throws IllegalStateException.
 */
package com.lorroro.m.ui.acitivty.bigImgFlip;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

import me.relex.photodraweeview.PhotoDraweeView;

public class BigImgFragment$$ViewBinder<T extends BigImgFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivBigImg, "field 'ivBigImg'");
    target.ivBigImg = finder.castView(view, R.id.ivBigImg, "field 'ivBigImg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BigImgFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call is rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.ivBigImg = null;
    }
  }
}
