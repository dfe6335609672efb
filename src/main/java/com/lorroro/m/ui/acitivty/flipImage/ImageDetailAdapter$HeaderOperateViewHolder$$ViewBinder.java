/*
 * Binds the six views of the operation header row to the holder's fields: the description text,
 * four counter widgets and the activity name. Each view is found by id under a source and cast to
 * its field type. The returned unbinder nulls the same six fields on its first `unbind` and throws
 * on any later call.
 */
package com.lorroro.m.ui.acitivty.flipImage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.ImgNumView;

public class ImageDetailAdapter$HeaderOperateViewHolder$$ViewBinder<T extends com.lorroro.m.ui.acitivty.flipImage.ImageDetailAdapter.HeaderOperateViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first and holds the target until it is cleared.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id or a view of the wrong type fails here with an exception whose message names
    // the field.
    view = finder.findRequiredView(source, R.id.tv_photo_describe, "field 'tvPhotoDescribe'");
    target.tvPhotoDescribe = (TextView) finder.castView(view, R.id.tv_photo_describe, "field 'tvPhotoDescribe'");
    view = finder.findRequiredView(source, R.id.tv_collect_num, "field 'tvCollectNum'");
    // All four counters must be `ImgNumView` instances in the layout, or these casts fail.
    target.tvCollectNum = (ImgNumView) finder.castView(view, R.id.tv_collect_num, "field 'tvCollectNum'");
    view = finder.findRequiredView(source, R.id.tv_private_num, "field 'tvPrivateNum'");
    target.tvPrivateNum = (ImgNumView) finder.castView(view, R.id.tv_private_num, "field 'tvPrivateNum'");
    view = finder.findRequiredView(source, R.id.tv_comm_num, "field 'tvCommNum'");
    target.tvCommNum = (ImgNumView) finder.castView(view, R.id.tv_comm_num, "field 'tvCommNum'");
    view = finder.findRequiredView(source, R.id.tv_share_num, "field 'tvShareNum'");
    target.tvShareNum = (ImgNumView) finder.castView(view, R.id.tv_share_num, "field 'tvShareNum'");
    view = finder.findRequiredView(source, R.id.tvActivityName, "field 'tvActivityName'");
    target.tvActivityName = (TextView) finder.castView(view, R.id.tvActivityName, "field 'tvActivityName'");
    return unbinder;
  }

  /**
   * A subclass can override this to return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.m.ui.acitivty.flipImage.ImageDetailAdapter.HeaderOperateViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so repeat calls throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears exactly the six fields set by `bind`.
     */
    protected void unbind(T target) {
      target.tvPhotoDescribe = null;
      target.tvCollectNum = null;
      target.tvPrivateNum = null;
      target.tvCommNum = null;
      target.tvShareNum = null;
      target.tvActivityName = null;
    }
  }
}
