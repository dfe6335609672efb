/*
 * Binds the four views of a designer row holder. Each required view is looked up in the source by
 * resource id and cast into the holder's field. The method then returns an unbinder that later
 * nulls those fields. The unbinder keeps the holder until unbind is called, and a second unbind
 * call throws.
 */
package com.lorroro.m.ui.setting.editDesignerTeam;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class BindDesignerAdapter$BindDesignerViewHolder$$ViewBinder<T extends BindDesignerAdapter.BindDesignerViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BindDesignerViewHolderUnbinder<T> unbinder =  createUnbinder(target);
    View view;
    // findRequiredView throws with the quoted field description if the id is absent from the row
    // layout. A layout missing any of these four views therefore cannot bind at all.
    view = finder.findRequiredView(source, 2131364601, "field 'tvName'");
    target.tvName = finder.castView(view, 2131364601, "field 'tvName'");
    view = finder.findRequiredView(source, 2131364309, "field 'tvBindDesigner'");
    target.tvBindDesigner = finder.castView(view, 2131364309, "field 'tvBindDesigner'");
    view = finder.findRequiredView(source, 2131364612, "field 'tvNoBind'");
    target.tvNoBind = finder.castView(view, 2131364612, "field 'tvNoBind'");
    view = finder.findRequiredView(source, 2131362644, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, 2131362644, "field 'ivAvatar'");
    return unbinder;
  }

  protected BindDesignerAdapter$BindDesignerViewHolder$$ViewBinder.BindDesignerViewHolderUnbinder<T> createUnbinder(T target) {
    return new BindDesignerAdapter$BindDesignerViewHolder$$ViewBinder.BindDesignerViewHolderUnbinder<T>(target);
  }

  protected static class BindDesignerViewHolderUnbinder<T extends BindDesignerAdapter.BindDesignerViewHolder>
      implements Unbinder {
    private T target;

    protected BindDesignerViewHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * The list of nulled fields must match the fields bound above, or a released holder would keep
     * references to old views.
     */
    protected void releaseViews(T target) {
      target.tvName = null;
      target.tvBindDesigner = null;
      target.tvNoBind = null;
      target.ivAvatar = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Clearing target afterwards makes the unbinder single-use: a repeat call reaches this check
      // and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
