/*
 * Fills ServiceAreaAdapter.ProvinceViewHolder's province name, chosen-count text and divider
 * fields from a province row. bind looks up each required id in the source and stores it on the
 * holder, failing if one is missing; the returned unbinder nulls all three fields on its single
 * permitted unbind.
 */
package com.lorroro.m.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ServiceAreaAdapter$ProvinceViewHolder$$ViewBinder<T extends com.lorroro.m.ui.setting.ServiceAreaAdapter.ProvinceViewHolder> implements ViewBinder<T> {
  protected ProvinceViewHolderUnbinder<T> createUnbinder(T target) {
    return new ProvinceViewHolderUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ProvinceViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.tvProvince = finder.castView(finder.findRequiredView(source, R.id.tvProvince, "field 'tvProvince'"), R.id.tvProvince, "field 'tvProvince'");
    target.tvChooseNum = finder.castView(finder.findRequiredView(source, R.id.tvChooseNum, "field 'tvChooseNum'"), R.id.tvChooseNum, "field 'tvChooseNum'");
    // The divider is stored as a plain View without a cast, since only its visibility is changed.
    target.splitLine = finder.findRequiredView(source, R.id.splitLine, "field 'splitLine'");
    return unbinder;
  }

  protected static class ProvinceViewHolderUnbinder<T extends com.lorroro.m.ui.setting.ServiceAreaAdapter.ProvinceViewHolder> implements Unbinder {
    private T target;

    protected ProvinceViewHolderUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.tvProvince = null;
      target.tvChooseNum = null;
      target.splitLine = null;
    }

    @Override
    public final void unbind() {
      // A repeated call throws because target was set to null the first time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
