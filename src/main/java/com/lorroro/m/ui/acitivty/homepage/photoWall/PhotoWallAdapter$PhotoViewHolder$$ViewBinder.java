/*
 * Binds the photo view and the check box of PhotoWallAdapter.PhotoViewHolder by id, casting each
 * to its field type. It returns an unbinder that nulls both fields on its one allowed unbind call.
 */
package com.lorroro.m.ui.acitivty.homepage.photoWall;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class PhotoWallAdapter$PhotoViewHolder$$ViewBinder<T extends com.lorroro.m.ui.acitivty.homepage.photoWall.PhotoWallAdapter.PhotoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is reported if the layout lacks this id or the view's type does not
    // match.
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.cbChecked, "field 'cbChecked'");
    target.cbChecked = finder.castView(view, R.id.cbChecked, "field 'cbChecked'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.m.ui.acitivty.homepage.photoWall.PhotoWallAdapter.PhotoViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Both references are released so the row's views can be collected.
     */
    protected void unbind(T target) {
      target.ivPhoto = null;
      target.cbChecked = null;
    }
  }
}
