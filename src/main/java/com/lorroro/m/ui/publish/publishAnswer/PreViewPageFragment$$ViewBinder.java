/*
 * Looks up the preview fragment's two image views by resource id in the given source, casts each
 * to its field type and stores it on the fragment, and fails if either view is absent. The
 * returned unbinder remembers the fragment and later sets both fields back to null. Binding has to
 * happen before those fields are read.
 */
package com.lorroro.m.ui.publish.publishAnswer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.largeImage.LargeImageView;

import me.relex.photodraweeview.PhotoDraweeView;

public class PreViewPageFragment$$ViewBinder<T extends PreViewPageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivBigImg, "field 'ivBigImg'");
    target.ivBigImg = finder.castView(view, R.id.ivBigImg, "field 'ivBigImg'");
    view = finder.findRequiredView(source, R.id.ivivBigImgHhz, "field 'mIvivBigImgHhz'");
    target.mIvivBigImgHhz = finder.castView(view, R.id.ivivBigImgHhz, "field 'mIvivBigImgHhz'");
    return unbinder;
  }

  /**
   * Protected, so a subclass of this binder can return its own unbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PreViewPageFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind clears target, so a second call throws instead of clearing the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.ivBigImg = null;
      target.mIvivBigImgHhz = null;
    }
  }
}
