/*
 * Binds a location-picker row's name text and tick image to a ChooseAreaViewHolder by id and
 * returns an unbinder that nulls both fields. A missing or wrongly typed view makes bind fail,
 * with the field named in the message.
 */
package com.lorroro.m.ui.mall.acceptManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ChooseAreaViewHolder$$ViewBinder<T extends ChooseAreaViewHolder> implements ViewBinder<T> {

  protected ChooseAreaViewHolderUnbinder<T> createUnbinder(T target) {
    return new ChooseAreaViewHolderUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ChooseAreaViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.tvArea = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'"), R.id.tv_area, "field 'tvArea'");
    target.ivSelect = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'"), R.id.iv_select, "field 'ivSelect'");
    return unbinder;
  }

  /**
   * No click listeners are bound here, so the unbinder holds only the target.
   */
  protected static class ChooseAreaViewHolderUnbinder<T extends ChooseAreaViewHolder> implements Unbinder {
    private T target;


    protected ChooseAreaViewHolderUnbinder(T target) { this.target = target; }

    protected void resetFields(T target) {
      target.tvArea = null;
      target.ivSelect = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws; clearing the target below
      // makes the unbinder single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      resetFields(target);
      this.target = null;
    }
  }
}
