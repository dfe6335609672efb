/*
 * Binds the single image view of a banner cell in TagSearchResultAdapter.WaterFallBannerHolder. It
 * fills mIvPhoto from the iv_photo id and hands back an InnerUnbinder that clears it again.
 */
package com.lorroro.m.ui.acitivty.taglist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

// Generated code from Butter Knife. Do not modify!
public class TagSearchResultAdapter$WaterFallBannerHolder$$ViewBinder<T extends TagSearchResultAdapter.WaterFallBannerHolder> implements ViewBinder<T> {
  /**
   * The view is looked up as required and cast to the field's type, so a layout lacking iv_photo
   * fails at bind time rather than on first use.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    TagSearchResultAdapter$WaterFallBannerHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    return unbinder;
  }

  protected TagSearchResultAdapter$WaterFallBannerHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new TagSearchResultAdapter$WaterFallBannerHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TagSearchResultAdapter.WaterFallBannerHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against unbinding twice; target is nulled only after the field has been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvPhoto = null;
    }
  }
}
