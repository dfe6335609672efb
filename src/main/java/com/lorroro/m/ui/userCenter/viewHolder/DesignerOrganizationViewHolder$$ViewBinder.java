/*
 * Binds the avatar, name and description views of a DesignerOrganizationViewHolder by id through a
 * ButterKnife Finder. It hands back an unbinder that sets those three fields to null. Lookups run
 * in field order and stop at the first id that is missing or of the wrong type, with the finder
 * reporting that field's description. The unbinder works once; a second unbind throws
 * IllegalStateException.
 */
package com.lorroro.m.ui.userCenter.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.imageView.HhzImageView;

public class DesignerOrganizationViewHolder$$ViewBinder<T extends DesignerOrganizationViewHolder> implements ViewBinder<T> {
  protected DesignerOrganizationUnbinder<T> createUnbinder(T target) {
    return new DesignerOrganizationUnbinder(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    DesignerOrganizationUnbinder unbinder = createUnbinder(target);
    target.mAvatarView = (HhzImageView)finder.castView(finder.findRequiredView(source, 2131362787, "field 'mAvatarView'"), 2131362787, "field 'mAvatarView'");
    target.mNameView = (TextView)finder.castView(finder.findRequiredView(source, 2131365131, "field 'mNameView'"), 2131365131, "field 'mNameView'");
    target.mDescView = (TextView)finder.castView(finder.findRequiredView(source, 2131364884, "field 'mDescView'"), 2131364884, "field 'mDescView'");
    return unbinder;
  }

  protected static class DesignerOrganizationUnbinder<T extends DesignerOrganizationViewHolder> implements Unbinder {
    private T target;

    protected DesignerOrganizationUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      this.clearViews(this.target);
      // Dropping the target makes this unbinder unusable and leaves it holding no reference to the
      // holder.
      this.target = null;
    }

    protected void clearViews(T target) {
      target.mAvatarView = null;
      target.mNameView = null;
      target.mDescView = null;
    }
  }
}
