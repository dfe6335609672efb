/*
 * Connects MallGoodsParamsDialog's list and close button to its layout through ButterKnife, and
 * undoes this on unbind. bind stores the RecyclerView, keeps the close view in the unbinder and
 * attaches a click listener that calls the dialog's no-argument onViewClicked. unbind removes that
 * listener and nulls both fields, and may run only once per bind.
 */
package com.lorroro.m.ui.mall.spuDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MallGoodsParamsDialog$$ViewBinder<T extends MallGoodsParamsDialog> implements ViewBinder<T> {
  protected MallGoodsParamsDialogUnbinder<T> createUnbinder(T target) {
    return new MallGoodsParamsDialogUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MallGoodsParamsDialogUnbinder unbinder = createUnbinder(target);

    target.rlList = (androidx.recyclerview.widget.RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rl_list, "field 'rlList'"), R.id.rl_list, "field 'rlList'");
    // Kept as plain View here so unbindViews can clear its listener apart from the dialog's field;
    // a missing or wrongly typed view throws during bind.
    unbinder.tvCloseView = (View) finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = (android.widget.ImageView) finder.castView(unbinder.tvCloseView, R.id.tv_close, "field 'tvClose'");
    unbinder.tvCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected static class MallGoodsParamsDialogUnbinder<T extends MallGoodsParamsDialog> implements Unbinder {
    private T target;

    View tvCloseView;

    protected MallGoodsParamsDialogUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Fails on a second call, since target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
    
    protected void unbindViews(T target) {
    target.rlList = null;
          tvCloseView.setOnClickListener(null);
          target.tvClose = null;
        }
  }
}
