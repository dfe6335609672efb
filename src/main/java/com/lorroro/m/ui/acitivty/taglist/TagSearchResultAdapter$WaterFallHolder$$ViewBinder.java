/*
 * Binds the five views of a photo cell in TagSearchResultAdapter.WaterFallHolder: the photo,
 * remark text, user avatar, user nick and favorite count. It returns an InnerUnbinder that sets
 * the same five fields back to null.
 */
package com.lorroro.m.ui.acitivty.taglist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

// Generated code from Butter Knife. Do not modify!
public class TagSearchResultAdapter$WaterFallHolder$$ViewBinder<T extends TagSearchResultAdapter.WaterFallHolder> implements ViewBinder<T> {
  /**
   * Every id is required. A missing one stops binding with an error naming the field before the
   * later fields are assigned, so all five ids must be in the inflated view.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    TagSearchResultAdapter$WaterFallHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.iv_u_icon, "field 'mIvUIcon'");
    target.mIvUIcon = finder.castView(view, R.id.iv_u_icon, "field 'mIvUIcon'");
    view = finder.findRequiredView(source, R.id.tv_u_name, "field 'mTvUName'");
    target.mTvUName = finder.castView(view, R.id.tv_u_name, "field 'mTvUName'");
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise'");
    target.mTvPraise = finder.castView(view, R.id.tv_praise, "field 'mTvPraise'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return its own unbinder type.
   */
  protected TagSearchResultAdapter$WaterFallHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new TagSearchResultAdapter$WaterFallHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TagSearchResultAdapter.WaterFallHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind sets; a newly bound view has to be added in both places.
     */
    protected void unbind(T target) {
      target.mIvPhoto = null;
      target.mTvContent = null;
      target.mIvUIcon = null;
      target.mTvUName = null;
      target.mTvPraise = null;
    }
  }
}
