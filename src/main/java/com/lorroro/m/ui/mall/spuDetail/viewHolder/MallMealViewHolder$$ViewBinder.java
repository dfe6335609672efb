/*
 * Fills the five view fields of a MallMealViewHolder from views looked up by id, each cast to its
 * declared field type, and returns an unbinder that nulls the same five fields. The unbinder comes
 * from createUnbinder before any field is set, which lets a subclass supply its own; it keeps the
 * target until its first unbind.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MallMealViewHolder$$ViewBinder<T extends MallMealViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    MealHolderUnbinder<T> unbinder = createUnbinder(target);
    target.ivBg = finder.castView(finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'"), R.id.iv_bg, "field 'ivBg'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.rlBase = finder.castView(finder.findRequiredView(source, R.id.rl_base, "field 'rlBase'"), R.id.rl_base, "field 'rlBase'");
    return unbinder;
  }

  protected MealHolderUnbinder<T> createUnbinder(T target) {
    return new MealHolderUnbinder<>(target);
  }

  protected static class MealHolderUnbinder<T extends MallMealViewHolder> implements Unbinder {
    private T target;

    protected MealHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must list every field bind sets, or unbind leaves a view reference behind.
     */
    protected void releaseFields(T target) {
      target.ivBg = null;
      target.tvTitle = null;
      target.tvDesc = null;
      target.tvPrice = null;
      target.rlBase = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Clearing target after release makes any further unbind throw instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }
  }
}
