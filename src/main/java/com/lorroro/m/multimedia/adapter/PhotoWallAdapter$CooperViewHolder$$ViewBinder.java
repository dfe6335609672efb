/*
 * Binds six views of a PhotoWallAdapter.CooperViewHolder to its fields and returns an Unbinder
 * that clears them again. bind looks each view up in source by numeric ID, casts it to the field's
 * type and stores it on the target; unbind nulls those fields once, and calling it a second time
 * throws.
 */
package com.lorroro.m.multimedia.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.yalantis.ucrop.view.ori.GestureCropImageView;

public class PhotoWallAdapter$CooperViewHolder$$ViewBinder<T extends PhotoWallAdapter.CooperViewHolder> implements ViewBinder<T> {
  /**
   * Factory for the Unbinder that bind returns; a subclass can override it to supply its own
   * Unbinder.
   */
  protected CooperViewHolderUnbinder<T> createUnbinder(T target) {
    return new CooperViewHolderUnbinder<T>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    CooperViewHolderUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when source has no view with this ID, and
    // the quoted text names the field in that failure.
    view = finder.findRequiredView(source, 2131362187, "field 'cropImageView'");
    target.cropImageView = finder.castView(view, 2131362187, "field 'cropImageView'");
    view = finder.findRequiredView(source, 2131362989, "field 'ivTurn'");
    target.ivTurn = finder.castView(view, 2131362989, "field 'ivTurn'");
    view = finder.findRequiredView(source, 2131364845, "field 'tvAdjust'");
    target.tvAdjust = finder.castView(view, 2131364845, "field 'tvAdjust'");
    view = finder.findRequiredView(source, 2131362507, "field 'framePhoto'");
    target.framePhoto = finder.castView(view, 2131362507, "field 'framePhoto'");
    view = finder.findRequiredView(source, 2131362405, "field 'flCorp'");
    target.flCorp = finder.castView(view, 2131362405, "field 'flCorp'");
    view = finder.findRequiredView(source, 2131363637, "field 'rlCut'");
    target.rlCut = finder.castView(view, 2131363637, "field 'rlCut'");
    return viewBinding;
  }

  protected static class CooperViewHolderUnbinder<T extends PhotoWallAdapter.CooperViewHolder> implements Unbinder {
    private T target;

    protected CooperViewHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls exactly the six fields bind assigned, so the holder stops keeping those views
     * reachable.
     */
    protected void clearFields(T target) {
      target.cropImageView = null;
      target.ivTurn = null;
      target.tvAdjust = null;
      target.framePhoto = null;
      target.flCorp = null;
      target.rlCut = null;
    }

    @Override public final void unbind() {
      // A null target marks that unbind already ran, so a repeated call throws rather than
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
