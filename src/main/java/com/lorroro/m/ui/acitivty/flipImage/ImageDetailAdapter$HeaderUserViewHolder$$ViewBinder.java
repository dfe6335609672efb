/*
 * Binds the four views of the user header row: avatar, name, area text and follow button. The
 * `bind` method finds each view by id, casts it and stores it in the holder. The returned unbinder
 * nulls those four fields once and rejects a second `unbind`.
 */
package com.lorroro.m.ui.acitivty.flipImage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class ImageDetailAdapter$HeaderUserViewHolder$$ViewBinder<T extends com.lorroro.m.ui.acitivty.flipImage.ImageDetailAdapter.HeaderUserViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The target is captured now and released by the unbinder after clearing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The avatar must be a `SimpleDraweeView`. If it is missing or has another type, binding
    // throws and names the field.
    view = finder.findRequiredView(source, R.id.iv_u_icon, "field 'ivUIcon'");
    target.ivUIcon = (SimpleDraweeView) finder.castView(view, R.id.iv_u_icon, "field 'ivUIcon'");
    view = finder.findRequiredView(source, R.id.tv_u_name, "field 'tvUName'");
    target.tvUName = (TextView) finder.castView(view, R.id.tv_u_name, "field 'tvUName'");
    view = finder.findRequiredView(source, R.id.tv_u_area, "field 'tvUArea'");
    target.tvUArea = (TextView) finder.castView(view, R.id.tv_u_area, "field 'tvUArea'");
    view = finder.findRequiredView(source, R.id.iv_attention, "field 'ivAttention'");
    target.ivAttention = (ImageView) finder.castView(view, R.id.iv_attention, "field 'ivAttention'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.m.ui.acitivty.flipImage.ImageDetailAdapter.HeaderUserViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The second and later calls throw, because the first call set the target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This nulls the four fields assigned in `bind` and nothing else.
     */
    protected void unbind(T target) {
      target.ivUIcon = null;
      target.tvUName = null;
      target.tvUArea = null;
      target.ivAttention = null;
    }
  }
}
