/*
 * Fills the seven view fields of a MallGoodsTeamViewHolder from views looked up by id in a source,
 * and returns an Unbinder that later sets the same fields to null. bind asks createUnbinder for
 * the unbinder before touching any field, so a subclass can return its own unbinder type. The
 * unbinder holds the target until its single allowed unbind call.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MallGoodsTeamViewHolder$$ViewBinder<T extends MallGoodsTeamViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    TeamHolderUnbinder<T> unbinder = createUnbinder(target);
    // castView converts to the field's declared type; viewLine, lineTeam and line are plain View
    // fields, so they skip it.
    target.llTeam = finder.castView(finder.findRequiredView(source, R.id.ll_team, "field 'llTeam'"), R.id.ll_team, "field 'llTeam'");
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvNewTeam = finder.castView(finder.findRequiredView(source, R.id.tv_new_team, "field 'tvNewTeam'"), R.id.tv_new_team, "field 'tvNewTeam'");
    target.tvTeamDesc = finder.castView(finder.findRequiredView(source, R.id.tv_team_desc, "field 'tvTeamDesc'"), R.id.tv_team_desc, "field 'tvTeamDesc'");
    target.lineTeam = finder.findRequiredView(source, R.id.line_team, "field 'lineTeam'");
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.vpTeam = finder.castView(finder.findRequiredView(source, R.id.vp_team, "field 'vpTeam'"), R.id.vp_team, "field 'vpTeam'");
    return unbinder;
  }

  protected TeamHolderUnbinder<T> createUnbinder(T target) {
    return new TeamHolderUnbinder<>(target);
  }

  protected static class TeamHolderUnbinder<T extends MallGoodsTeamViewHolder> implements Unbinder {
    private T target;

    protected TeamHolderUnbinder(T target) {
      this.target = target;
    }

    protected void releaseFields(T target) {
      target.llTeam = null;
      target.viewLine = null;
      target.tvNewTeam = null;
      target.tvTeamDesc = null;
      target.lineTeam = null;
      target.line = null;
      target.vpTeam = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }
  }
}
