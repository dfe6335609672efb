/*
 * Looks up the sixteen views of the image header row by resource id under a source and stores each
 * one in the matching field of the holder. It hands back an unbinder that sets those same fields
 * to null again. `bind` runs lookups and casts in pairs, and a failure names the field in its
 * message. The unbinder keeps the holder until its first `unbind`, and a second call fails.
 */
package com.lorroro.m.ui.acitivty.flipImage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.piclooker.ui.sticker.FontDraggableRootView;

/**
 * T is bounded by the holder type, so `bind` and `unbind` assign the holder's fields directly.
 * Those fields therefore cannot be private in the holder class.
 */
public class ImageDetailAdapter$HeaderImageViewHolder$$ViewBinder<T extends com.lorroro.m.ui.acitivty.flipImage.ImageDetailAdapter.HeaderImageViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to the target holder. It is
    // returned only after every field has been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // `findRequiredView` fails with an exception if the id is absent under `source`. `castView`
    // fails if the view is not of the requested type. The quoted field text appears only in those
    // messages.
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = (SimpleDraweeView) finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    // The layout must declare `R.id.rootView` as a `FontDraggableRootView`, or this cast fails
    // while the holder is being constructed.
    target.rootView = (FontDraggableRootView) finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.iv_link, "field 'ivLink'");
    target.ivLink = (ImageView) finder.castView(view, R.id.iv_link, "field 'ivLink'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
    target.tvBuy = (TextView) finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view = finder.findRequiredView(source, R.id.rl_buy, "field 'rlBuy'");
    target.rlBuy = (RelativeLayout) finder.castView(view, R.id.rl_buy, "field 'rlBuy'");
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tvBrand'");
    target.tvBrand = (TextView) finder.castView(view, R.id.tv_brand, "field 'tvBrand'");
    view = finder.findRequiredView(source, R.id.iv_brand, "field 'ivBrand'");
    target.ivBrand = (ImageView) finder.castView(view, R.id.iv_brand, "field 'ivBrand'");
    view = finder.findRequiredView(source, R.id.rl_brand, "field 'rlBrand'");
    target.rlBrand = (RelativeLayout) finder.castView(view, R.id.rl_brand, "field 'rlBrand'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.rl_price, "field 'rlPrice'");
    target.rlPrice = (RelativeLayout) finder.castView(view, R.id.rl_price, "field 'rlPrice'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.ivType = (ImageView) finder.castView(view, R.id.iv_type, "field 'ivType'");
    view = finder.findRequiredView(source, R.id.rl_type, "field 'rlType'");
    target.rlType = (RelativeLayout) finder.castView(view, R.id.rl_type, "field 'rlType'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.rlBg = (RelativeLayout) finder.castView(view, R.id.rl_bg, "field 'rlBg'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (FrameLayout) finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.ivLikeAnim, "field 'ivLikeAnim'");
    target.ivLikeAnim = (ImageView) finder.castView(view, R.id.ivLikeAnim, "field 'ivLikeAnim'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can supply its own unbinder subclass with extra
   * clean-up.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.m.ui.acitivty.flipImage.ImageDetailAdapter.HeaderImageViewHolder> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to `unbind` throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The holder reference is dropped after clearing, so this unbinder no longer keeps the
      // holder alive.
      target = null;
    }

    /**
     * This nulls the same sixteen fields that `bind` assigned, so the holder keeps no references
     * to views.
     */
    protected void unbind(T target) {
      target.ivPhoto = null;
      target.rootView = null;
      target.ivLink = null;
      target.tvBuy = null;
      target.rlBuy = null;
      target.tvBrand = null;
      target.ivBrand = null;
      target.rlBrand = null;
      target.tvPrice = null;
      target.rlPrice = null;
      target.tvType = null;
      target.ivType = null;
      target.rlType = null;
      target.rlBg = null;
      target.container = null;
      target.ivLikeAnim = null;
    }
  }
}
