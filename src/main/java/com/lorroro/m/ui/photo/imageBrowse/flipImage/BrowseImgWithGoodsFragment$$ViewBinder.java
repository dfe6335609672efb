/*
 * Binds four required views of the fragment's layout to its fields and returns an unbinder that
 * clears them again. Each id is looked up in the source and cast to the field's type, so a missing
 * id or a wrong view type fails at bind time rather than later; InnerUnbinder keeps the target
 * until unbind runs once.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzBottomActionView;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.HhzRecyclerView;

public class BrowseImgWithGoodsFragment$$ViewBinder<T extends BrowseImgWithGoodsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from createUnbinder, which is protected, so a subclass can return its own
    // InnerUnbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bAction, "field 'bAction'");
    target.bAction = finder.castView(view, R.id.bAction, "field 'bAction'");
    view = finder.findRequiredView(source, R.id.rvPhotoComment, "field 'rvPhotoComment'");
    target.rvPhotoComment = finder.castView(view, R.id.rvPhotoComment, "field 'rvPhotoComment'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.head_tabLayout, "field 'headTabLayout'");
    target.headTabLayout = finder.castView(view, R.id.head_tabLayout, "field 'headTabLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BrowseImgWithGoodsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because the target is set to null after the first
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.bAction = null;
      target.rvPhotoComment = null;
      target.loadingView = null;
      target.headTabLayout = null;
    }
  }
}
