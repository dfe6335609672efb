/*
 * Binds a FindDesignerAdapter.DesignerItemViewHolder to the designer row layout. bind finds nine
 * views by id through the Finder, including the name, area, avatar, follow button, photo strip,
 * user area and three photo views. It casts each view into the matching holder field and returns
 * an Unbinder. Calling unbind on that Unbinder nulls the same nine fields so the holder no longer
 * keeps the views.
 */
package com.lorroro.m.ui.acitivty.findDesigner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class FindDesignerAdapter$DesignerItemViewHolder$$ViewBinder<T extends FindDesignerAdapter.DesignerItemViewHolder> implements ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fails with the quoted description if the id is
   * missing, then castView converts the view to the field's declared type. A layout lacking any of
   * the nine ids stops the whole bind.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_u_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_u_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_u_area, "field 'tv_area'");
    target.tv_area = finder.castView(view, R.id.tv_u_area, "field 'tv_area'");
    view = finder.findRequiredView(source, R.id.iv_u_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_u_icon, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.iv_attention, "field 'ivAttention'");
    target.ivAttention = finder.castView(view, R.id.iv_attention, "field 'ivAttention'");
    view = finder.findRequiredView(source, R.id.lin_three_drawable, "field 'three_drawable'");
    target.three_drawable = finder.castView(view, R.id.lin_three_drawable, "field 'three_drawable'");
    view = finder.findRequiredView(source, R.id.llUser, "field 'llUser'");
    target.llUser = finder.castView(view, R.id.llUser, "field 'llUser'");
    view = finder.findRequiredView(source, R.id.sdv_1, "field 'sdw1'");
    target.sdw1 = finder.castView(view, R.id.sdv_1, "field 'sdw1'");
    view = finder.findRequiredView(source, R.id.sdv_2, "field 'sdw2'");
    target.sdw2 = finder.castView(view, R.id.sdv_2, "field 'sdw2'");
    view = finder.findRequiredView(source, R.id.sdv_3, "field 'sdw3'");
    target.sdw3 = finder.castView(view, R.id.sdv_3, "field 'sdw3'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FindDesignerAdapter.DesignerItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is cleared after the first unbind, so a repeated call throws instead of nulling
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must list the same fields bind sets. Any field added to bind but left out here keeps
     * its view reference after unbinding.
     */
    protected void unbind(T target) {
      target.tv_name = null;
      target.tv_area = null;
      target.iv_icon = null;
      target.ivAttention = null;
      target.three_drawable = null;
      target.llUser = null;
      target.sdw1 = null;
      target.sdw2 = null;
      target.sdw3 = null;
    }
  }
}
