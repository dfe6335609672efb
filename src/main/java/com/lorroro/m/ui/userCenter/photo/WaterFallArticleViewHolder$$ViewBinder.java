/*
 * Binds the photo, tag label, content text and photo container views of a
 * WaterFallArticleViewHolder from their ids. It returns an unbinder that can null the same four
 * fields once. createUnbinder is a protected hook, so a subclass binder can supply an unbinder
 * whose clearFields also covers its own fields.
 */
package com.lorroro.m.ui.userCenter.photo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class WaterFallArticleViewHolder$$ViewBinder<T extends WaterFallArticleViewHolder> implements ViewBinder<T> {
  protected WaterFallArticleViewHolderUnbinder<T> createUnbinder(T target){
    return new WaterFallArticleViewHolderUnbinder<T>(target);
  }

  /**
   * Each field is set from findRequiredView, which throws if the id is absent. castView then
   * converts the view to the field's type, and the quoted field name appears in those errors.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    WaterFallArticleViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mIvPhoto, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.mIvPhoto, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.mTvTag, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, R.id.mTvTag, "field 'mTvTag'");
    view = finder.findRequiredView(source, R.id.mTvContent, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.mTvContent, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.mLinPhoto, "field 'mLinPhoto'");
    target.mLinPhoto = finder.castView(view, R.id.mLinPhoto, "field 'mLinPhoto'");
    return unbinder;
  }

  protected static class WaterFallArticleViewHolderUnbinder<T extends WaterFallArticleViewHolder>
      implements Unbinder {
    private T target;

    protected WaterFallArticleViewHolderUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.mIvPhoto = null;
      target.mTvTag = null;
      target.mTvContent = null;
      target.mLinPhoto = null;
    }

    @Override public final void unbind() {
      // The unbinder drops its target reference after clearing, so a second call throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
