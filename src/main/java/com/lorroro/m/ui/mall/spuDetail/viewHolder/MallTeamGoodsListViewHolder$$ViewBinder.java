/*
 * Fills the seven view fields of a MallTeamGoodsListViewHolder from views looked up by id, casting
 * each to its field type, and returns an unbinder that nulls the same seven fields. createUnbinder
 * is called before any field is filled so a subclass can substitute the unbinder, and that
 * unbinder keeps the target until its one permitted unbind.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MallTeamGoodsListViewHolder$$ViewBinder<T extends MallTeamGoodsListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    TeamGoodsHolderUnbinder<T> unbinder = createUnbinder(target);
    // ivIcon is cast to the HhzImageView type its field declares; a view of another type under
    // that id fails in castView.
    target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.tvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
    target.llIcon = finder.castView(finder.findRequiredView(source, R.id.ll_icon, "field 'llIcon'"), R.id.ll_icon, "field 'llIcon'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvOriPrice = finder.castView(finder.findRequiredView(source, R.id.tv_ori_price, "field 'tvOriPrice'"), R.id.tv_ori_price, "field 'tvOriPrice'");
    target.tvJoin = finder.castView(finder.findRequiredView(source, R.id.tv_join, "field 'tvJoin'"), R.id.tv_join, "field 'tvJoin'");
    target.rlItem = finder.castView(finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'"), R.id.rl_item, "field 'rlItem'");
    return unbinder;
  }

  protected TeamGoodsHolderUnbinder<T> createUnbinder(T target) {
    return new TeamGoodsHolderUnbinder<>(target);
  }

  protected static class TeamGoodsHolderUnbinder<T extends MallTeamGoodsListViewHolder> implements Unbinder {
    private T target;

    protected TeamGoodsHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Mirrors the seven assignments in bind; a field missed here would keep its view after unbind.
     */
    protected void releaseFields(T target) {
      target.ivIcon = null;
      target.tvDesc = null;
      target.llIcon = null;
      target.tvPrice = null;
      target.tvOriPrice = null;
      target.tvJoin = null;
      target.rlItem = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after release, so a repeated unbind throws IllegalStateException rather
      // than releasing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }
  }
}
