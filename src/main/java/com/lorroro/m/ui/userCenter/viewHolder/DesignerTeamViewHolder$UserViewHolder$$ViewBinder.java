/*
 * Binds the four views of a DesignerTeamViewHolder.UserViewHolder row: the avatar and icon images
 * and the name and rank texts. Each is found by id in the source through a ButterKnife Finder and
 * cast to the field's type, failing with the field description if it is absent or mismatched. The
 * returned unbinder nulls the same four fields once; a second unbind throws.
 */
package com.lorroro.m.ui.userCenter.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.imageView.HhzImageView;

public class DesignerTeamViewHolder$UserViewHolder$$ViewBinder<T extends DesignerTeamViewHolder.UserViewHolder> implements ViewBinder<T> {
  protected DesignerTeamUserUnbinder<T> createUnbinder(T target) {
    return new DesignerTeamUserUnbinder(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    DesignerTeamUserUnbinder unbinder = createUnbinder(target);
    // mAvatarView and mNameView use the same ids as the organization row's binder, so each layout
    // bound here must define views with those ids.
    target.mAvatarView = (HhzImageView)finder.castView(finder.findRequiredView(source, 2131362787, "field 'mAvatarView'"), 2131362787, "field 'mAvatarView'");
    target.ivIcon = (HhzImageView)finder.castView(finder.findRequiredView(source, 2131362914, "field 'ivIcon'"), 2131362914, "field 'ivIcon'");
    target.mNameView = (TextView)finder.castView(finder.findRequiredView(source, 2131365131, "field 'mNameView'"), 2131365131, "field 'mNameView'");
    target.mRankView = (TextView)finder.castView(finder.findRequiredView(source, 2131365230, "field 'mRankView'"), 2131365230, "field 'mRankView'");
    return unbinder;
  }

  protected static class DesignerTeamUserUnbinder<T extends DesignerTeamViewHolder.UserViewHolder> implements Unbinder {
    private T target;

    protected DesignerTeamUserUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      this.clearViews(this.target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.mAvatarView = null;
      target.ivIcon = null;
      target.mNameView = null;
      target.mRankView = null;
    }
  }
}
