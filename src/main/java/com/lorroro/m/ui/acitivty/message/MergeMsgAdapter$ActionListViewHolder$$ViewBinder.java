/*
 * Fills the six view fields of a list-style message row holder from its layout, and returns an
 * unbinder that later clears them. bind looks up each view by resource id through the Finder,
 * which treats every id as required, and casts it to the field's type. The unbinder from
 * createUnbinder keeps the target until unbind is called.
 */
package com.lorroro.m.ui.acitivty.message;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.msgview.MsgNewView;

public class MergeMsgAdapter$ActionListViewHolder$$ViewBinder<T extends MergeMsgAdapter.ActionListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, so a subclass that overrides createUnbinder receives
    // the target before its fields are set.
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_happen_time, "field 'mTvHappenTime'");
    target.mTvHappenTime = finder.castView(view, R.id.tv_happen_time, "field 'mTvHappenTime'");
    view = finder.findRequiredView(source, R.id.iv_u_icon, "field 'mIvUIcon'");
    target.mIvUIcon = finder.castView(view, R.id.iv_u_icon, "field 'mIvUIcon'");
    view = finder.findRequiredView(source, R.id.tv_u_name, "field 'mTvUName'");
    target.mTvUName = finder.castView(view, R.id.tv_u_name, "field 'mTvUName'");
    view = finder.findRequiredView(source, R.id.photo_grid, "field 'mPhotoGrid'");
    target.mPhotoGrid = finder.castView(view, R.id.photo_grid, "field 'mPhotoGrid'");
    view = finder.findRequiredView(source, R.id.tv_u_area, "field 'mTvUArea'");
    target.mTvUArea = finder.castView(view, R.id.tv_u_area, "field 'mTvUArea'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'mTvLine'");
    target.mTvLine = finder.castView(view, R.id.tv_line, "field 'mTvLine'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MergeMsgAdapter.ActionListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind drops the target reference, so a second call throws instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, so the holder keeps no references to its views.
     */
    protected void unbind(T target) {
      target.mTvHappenTime = null;
      target.mIvUIcon = null;
      target.mTvUName = null;
      target.mPhotoGrid = null;
      target.mTvUArea = null;
      target.mTvLine = null;
    }
  }
}
