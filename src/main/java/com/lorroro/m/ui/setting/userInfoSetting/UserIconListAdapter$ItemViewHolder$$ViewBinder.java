package com.lorroro.m.ui.setting.userInfoSetting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Binds the three views of one icon item. There is no click wiring, since the adapter puts its
 * listener on itemView.
 */
public class UserIconListAdapter$ItemViewHolder$$ViewBinder<T extends UserIconListAdapter.ItemViewHolder> implements ViewBinder<T> {

  /**
   * Creates the unbinder for the given view holder.
   *
   * @param target Target View holder.
   * @param <T> Type of the target View holder.
   * @return Specific view holder unbinder.
   */
  protected ItemViewHolderUnbinder<T> createUnbinder(T target) {
    return new ItemViewHolderUnbinder<T>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ItemViewHolderUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    // viewBg is declared as a plain View, so no cast is needed.
    target.viewBg = finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");

    return unbinder;
  }

  /**
   * Simple view holder unbinder implementation that nullifies all view references held by
   * this view holder.
   */
  protected static class ItemViewHolderUnbinder<T extends UserIconListAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected ItemViewHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the view references of the view holder.
     *
     * @param target View holder target. Its type is the same as the unbinder own generic argument.
     */
    protected void clearFields(T target) {
      // Only view references are cleared; the click listener on itemView stays.
      target.ivIcon = null;
      target.viewBg = null;
      target.tvName = null;
    }

    @Override public final void unbind() {
      // Unbinding works once; calling it again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
