/*
 * Binds two views of a PreViewSelectPhotoAdapter.ViewHoler to its imageView and selectMarkView
 * fields and returns an Unbinder that nulls them again; unbind works only once.
 */
package com.lorroro.m.multimedia.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.imageView.HhzImageView;

public class PreViewSelectPhotoAdapter$ViewHoler$$ViewBinder<T extends PreViewSelectPhotoAdapter.ViewHoler> implements ViewBinder<T> {
  protected ViewHolerUnbinder<T> createUnbinder(T target) {
    return new ViewHolerUnbinder<T>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ViewHolerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131362619, "field 'mItemIv'");
    // The text passed to the finder says 'mItemIv', so a failed lookup or cast reports that name,
    // while the value is stored in imageView.
    target.imageView = finder.castView(view, 2131362619, "field 'mItemIv'");
    view = finder.findRequiredView(source, 2131363547, "field 'mRectangleIv'");
    // As above, failure text names 'mRectangleIv' although the field set is selectMarkView.
    target.selectMarkView = finder.castView(view, 2131363547, "field 'mRectangleIv'");
    return viewBinding;
  }

  protected static class ViewHolerUnbinder<T extends PreViewSelectPhotoAdapter.ViewHoler> implements Unbinder {
    private T target;

    protected ViewHolerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.imageView = null;
      target.selectMarkView = null;
    }

    /**
     * Clearing the fields and then dropping target makes unbind a one-shot call; a repeat throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
