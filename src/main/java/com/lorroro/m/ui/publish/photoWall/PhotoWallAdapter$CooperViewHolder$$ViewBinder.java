/*
 * Looks up each of the six views of a CooperViewHolder in source by resource id, casts it to the
 * field's type and assigns it. It returns an unbinder that later nulls those same fields. bind
 * must run before the holder's views are used, and the returned InnerUnbinder keeps the target
 * until unbind is called once.
 */
package com.lorroro.m.ui.publish.photoWall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.yalantis.ucrop.view.ori.GestureCropImageView;

public class PhotoWallAdapter$CooperViewHolder$$ViewBinder<T extends PhotoWallAdapter.CooperViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup through a protected method, so a subclass can supply
    // its own; it only keeps the target reference.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id instead of returning null, and the quoted field name
    // goes into that error message.
    view = finder.findRequiredView(source, R.id.cropImageView, "field 'cropImageView'");
    target.cropImageView = finder.castView(view, R.id.cropImageView, "field 'cropImageView'");
    view = finder.findRequiredView(source, R.id.iv_turn, "field 'ivTurn'");
    target.ivTurn = finder.castView(view, R.id.iv_turn, "field 'ivTurn'");
    view = finder.findRequiredView(source, R.id.tv_Adjust, "field 'tvAdjust'");
    target.tvAdjust = finder.castView(view, R.id.tv_Adjust, "field 'tvAdjust'");
    view = finder.findRequiredView(source, R.id.frame_photo, "field 'framePhoto'");
    target.framePhoto = finder.castView(view, R.id.frame_photo, "field 'framePhoto'");
    view = finder.findRequiredView(source, R.id.flCorp, "field 'flCorp'");
    target.flCorp = finder.castView(view, R.id.flCorp, "field 'flCorp'");
    view = finder.findRequiredView(source, R.id.rlCut, "field 'rlCut'");
    target.rlCut = finder.castView(view, R.id.rlCut, "field 'rlCut'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PhotoWallAdapter.CooperViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field assigned in bind so the holder no longer references the views; this list
     * must match the assignments in bind.
     */
    protected void unbind(T target) {
      target.cropImageView = null;
      target.ivTurn = null;
      target.tvAdjust = null;
      target.framePhoto = null;
      target.flCorp = null;
      target.rlCut = null;
    }
  }
}
