/*
 * Attaches the views of a shop row to the fields of a MallGoodsDialogShopViewHolder and later
 * detaches them. bind creates the unbinder first, then looks up each id in source and casts the
 * view to the field's declared type. The description string names the field in the error raised
 * when an id is absent. The returned HolderUnbinder holds the target until unbind, which nulls the
 * same seven fields that bind filled.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MallGoodsDialogShopViewHolder$$ViewBinder<T extends MallGoodsDialogShopViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_tag, "field 'ivTag'");
    target.ivTag = finder.castView(view, R.id.iv_tag, "field 'ivTag'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.tv_rating, "field 'tvRating'");
    target.tvRating = finder.castView(view, R.id.tv_rating, "field 'tvRating'");
    view = finder.findRequiredView(source, R.id.tv_choice, "field 'tvChoice'");
    target.tvChoice = finder.castView(view, R.id.tv_choice, "field 'tvChoice'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is declared as a plain View, so it is assigned without a cast.
    target.line = view;
    return unbinder;
  }

  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<T>(target);
  }

  protected static class HolderUnbinder<T extends MallGoodsDialogShopViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call drops the target reference below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
       unbindViews(target);

      target = null;
    }
    protected void unbindViews(T target) {
      target.ivIcon = null;
      target.tvName = null;
      target.ivTag = null;
      target.ratingBar = null;
      target.tvRating = null;
      target.tvChoice = null;
      target.line = null;
    }

  }
}
