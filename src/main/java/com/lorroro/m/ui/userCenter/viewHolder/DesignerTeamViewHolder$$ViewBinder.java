/*
 * Binds the title TextView and the user-list RecyclerView of a DesignerTeamViewHolder by id
 * through a ButterKnife Finder. It returns an unbinder that nulls both fields. A missing view or a
 * wrong type fails the lookup with the field description, and unbinding twice throws because the
 * first call clears the target.
 */
package com.lorroro.m.ui.userCenter.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class DesignerTeamViewHolder$$ViewBinder<T extends DesignerTeamViewHolder> implements ViewBinder<T> {
  protected DesignerTeamUnbinder<T> createUnbinder(T target) {
    return new DesignerTeamUnbinder(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    DesignerTeamUnbinder unbinder = createUnbinder(target);
    // mTitleView is bound first, so a failure here leaves mRvUserList unset.
    target.mTitleView = (TextView)finder.castView(finder.findRequiredView(source, 2131365390, "field 'mTitleView'"), 2131365390, "field 'mTitleView'");
    target.mRvUserList = (RecyclerView)finder.castView(finder.findRequiredView(source, 2131364268, "field 'mRvUserList'"), 2131364268, "field 'mRvUserList'");
    return unbinder;
  }

  protected static class DesignerTeamUnbinder<T extends DesignerTeamViewHolder> implements Unbinder {
    private T target;

    protected DesignerTeamUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      this.clearViews(this.target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.mTitleView = null;
      target.mRvUserList = null;
    }
  }
}
