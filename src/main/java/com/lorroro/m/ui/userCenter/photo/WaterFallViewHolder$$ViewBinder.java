/*
 * Connects the views of a waterfall photo item to the holder's fields and later clears them again.
 * bind looks up thirteen views by id in the given source, casts each one and assigns it to the
 * matching field of the target. It then returns an InnerUnbinder that keeps a reference to the
 * target. When unbind is called, the unbinder sets the same thirteen fields back to null. After
 * that, the unbinder is spent, and calling it a second time throws.
 */
package com.lorroro.m.ui.userCenter.photo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

// Generated code from Butter Knife. Do not modify!
public class WaterFallViewHolder$$ViewBinder<T extends com.lorroro.m.ui.userCenter.photo.WaterFallViewHolder> implements ViewBinder<T> {
  /**
   * Each required lookup fails when the id is absent from the source. The quoted field name is
   * only used to say which binding failed. The unbinder is created before any view is looked up,
   * and it is returned only after every field is assigned.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lin_photo, "field 'mLinPhoto'");
    target.mLinPhoto = finder.castView(view, R.id.lin_photo, "field 'mLinPhoto'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.iv_goods, "field 'mIvGoods'");
    target.mIvGoods = finder.castView(view, R.id.iv_goods, "field 'mIvGoods'");
    view = finder.findRequiredView(source, R.id.tv_advance, "field 'mTvAdvance'");
    target.mTvAdvance = finder.castView(view, R.id.tv_advance, "field 'mTvAdvance'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.iv_u_icon, "field 'mIvUIcon'");
    target.mIvUIcon = finder.castView(view, R.id.iv_u_icon, "field 'mIvUIcon'");
    view = finder.findRequiredView(source, R.id.tv_u_name, "field 'mTvUName'");
    target.mTvUName = finder.castView(view, R.id.tv_u_name, "field 'mTvUName'");
    view = finder.findRequiredView(source, R.id.tv_prise, "field 'tvPrise'");
    target.tvPrise = finder.castView(view, R.id.tv_prise, "field 'tvPrise'");
    view = finder.findRequiredView(source, R.id.iv_topic_bg, "field 'mIvTopicBg'");
    target.mIvTopicBg = finder.castView(view, R.id.iv_topic_bg, "field 'mIvTopicBg'");
    view = finder.findRequiredView(source, R.id.answer_content_tv, "field 'mTvAnswerContent'");
    target.mTvAnswerContent = finder.castView(view, R.id.answer_content_tv, "field 'mTvAnswerContent'");
    view = finder.findRequiredView(source, R.id.iv_shadow_bg, "field 'mIvShadowBg'");
    target.mIvShadowBg = finder.castView(view, R.id.iv_shadow_bg, "field 'mIvShadowBg'");
    view = finder.findRequiredView(source, R.id.ivSelected, "field 'ivSelected'");
    target.ivSelected = finder.castView(view, R.id.ivSelected, "field 'ivSelected'");
    view = finder.findRequiredView(source, R.id.corner, "field 'corner'");
    target.corner = finder.castView(view, R.id.corner, "field 'corner'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own InnerUnbinder that also
   * clears any extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind runs. A null target marks that the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends com.lorroro.m.ui.userCenter.photo.WaterFallViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This is final, so the guard and the nulling of the target always run. Only the per-field
     * clearing can be overridden, and a second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets every field that bind assigned to null, so the holder no longer references the inflated
     * views.
     */
    protected void unbind(T target) {
      target.mLinPhoto = null;
      target.mIvPhoto = null;
      target.mIvGoods = null;
      target.mTvAdvance = null;
      target.mTvContent = null;
      target.mIvUIcon = null;
      target.mTvUName = null;
      target.tvPrise = null;
      target.mIvTopicBg = null;
      target.mTvAnswerContent = null;
      target.mIvShadowBg = null;
      target.ivSelected = null;
      target.corner = null;
    }
  }
}
