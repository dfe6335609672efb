/*
 * Binds the three banner image fields of MallRecommendViewHolder from a source view and returns an
 * unbinder that clears them again. bind looks up each id through the Finder, casts the view and
 * assigns it to the matching field. createUnbinder wraps the target so the fields can later be
 * nulled. Each returned unbinder can be used once.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class MallRecommendViewHolder$$ViewBinder<T extends MallRecommendViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent, and the quoted field name is what that error
    // reports.
    view = finder.findRequiredView(source, R.id.iv_bg_1, "field 'ivBg1'");
    target.ivBg1 = finder.castView(view, R.id.iv_bg_1, "field 'ivBg1'");
    view = finder.findRequiredView(source, R.id.iv_bg_2, "field 'ivBg2'");
    target.ivBg2 = finder.castView(view, R.id.iv_bg_2, "field 'ivBg2'");
    view = finder.findRequiredView(source, R.id.iv_bg_3, "field 'ivBg3'");
    target.ivBg3 = finder.castView(view, R.id.iv_bg_3, "field 'ivBg3'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MallRecommendViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call on the same unbinder lands here
      // and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivBg1 = null;
      target.ivBg2 = null;
      target.ivBg3 = null;
    }
  }
}
