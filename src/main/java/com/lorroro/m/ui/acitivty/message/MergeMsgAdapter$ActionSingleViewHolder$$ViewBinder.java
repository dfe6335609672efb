/*
 * Fills the nine view fields of a single-target message row holder from its layout, and returns an
 * unbinder that later clears them. Each field is looked up by resource id through the Finder as a
 * required view and cast to the field's declared type. The unbinder holds the target until its one
 * permitted unbind call.
 */
package com.lorroro.m.ui.acitivty.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.widget.msgview.MsgNewView;

public class MergeMsgAdapter$ActionSingleViewHolder$$ViewBinder<T extends MergeMsgAdapter.ActionSingleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups, so a subclass overriding createUnbinder gets the
    // target first.
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_happen_time, "field 'mTvHappenTime'");
    target.mTvHappenTime = finder.castView(view, R.id.tv_happen_time, "field 'mTvHappenTime'");
    view = finder.findRequiredView(source, R.id.iv_u_icon, "field 'mIvUIcon'");
    target.mIvUIcon = finder.castView(view, R.id.iv_u_icon, "field 'mIvUIcon'");
    view = finder.findRequiredView(source, R.id.iv_dest_icon, "field 'mIvDestIcon'");
    target.mIvDestIcon = finder.castView(view, R.id.iv_dest_icon, "field 'mIvDestIcon'");
    view = finder.findRequiredView(source, R.id.iv_attention, "field 'mIvAttention'");
    target.mIvAttention = finder.castView(view, R.id.iv_attention, "field 'mIvAttention'");
    view = finder.findRequiredView(source, R.id.iv_attent, "field 'mIvAttent'");
    target.mIvAttent = finder.castView(view, R.id.iv_attent, "field 'mIvAttent'");
    view = finder.findRequiredView(source, R.id.tv_u_name, "field 'mTvUName'");
    target.mTvUName = finder.castView(view, R.id.tv_u_name, "field 'mTvUName'");
    view = finder.findRequiredView(source, R.id.tv_u_area, "field 'mTvUArea'");
    target.mTvUArea = finder.castView(view, R.id.tv_u_area, "field 'mTvUArea'");
    view = finder.findRequiredView(source, R.id.tv_u_time, "field 'mTvUTime'");
    target.mTvUTime = finder.castView(view, R.id.tv_u_time, "field 'mTvUTime'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'mTvLine'");
    target.mTvLine = finder.castView(view, R.id.tv_line, "field 'mTvLine'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MergeMsgAdapter.ActionSingleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once per bind, because the first call nulls the stored target and any later
      // call hits this check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same nine fields that bind assigned, so the holder no longer holds its views.
     */
    protected void unbind(T target) {
      target.mTvHappenTime = null;
      target.mIvUIcon = null;
      target.mIvDestIcon = null;
      target.mIvAttention = null;
      target.mIvAttent = null;
      target.mTvUName = null;
      target.mTvUArea = null;
      target.mTvUTime = null;
      target.mTvLine = null;
    }
  }
}
