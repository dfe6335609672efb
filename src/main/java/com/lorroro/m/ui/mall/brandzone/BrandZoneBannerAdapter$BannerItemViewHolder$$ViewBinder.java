/*
 * Looks up three required views in a banner item view by resource id, casts them to their field
 * types and stores them on the holder. The returned unbinder later nulls those fields. A view
 * missing from the layout makes the Finder lookup fail during bind.
 */
package com.lorroro.m.ui.mall.brandzone;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.imageView.HhzImageView;

public class BrandZoneBannerAdapter$BannerItemViewHolder$$ViewBinder<T extends com.lorroro.m.ui.mall.brandzone.BrandZoneBannerAdapter.BannerItemViewHolder> implements ViewBinder<T> {
  /**
   * Factory for the unbinder; it is overridable so a subclass can return one that clears more
   * fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131363456, "field 'llLanternBg'");
    target.llLanternBg = (RelativeLayout) finder.castView(view, 2131363456, "field 'llLanternBg'");
    view = finder.findRequiredView(source, 2131363800, "field 'picView'");
    target.picView = (HhzImageView) finder.castView(view, 2131363800, "field 'picView'");
    view = finder.findRequiredView(source, 2131363056, "field 'ivVideo'");
    target.ivVideo = (ImageView) finder.castView(view, 2131363056, "field 'ivVideo'");
    return unbinder;
  }

  protected static class ViewUnbinder<T extends com.lorroro.m.ui.mall.brandzone.BrandZoneBannerAdapter.BannerItemViewHolder> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the same three fields that bind assigned.
     */
    protected void clearViews(T target) {
      target.llLanternBg = null;
      target.picView = null;
      target.ivVideo = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws, because target is set to null after the first clear.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearViews(target);
      this.target = null;
    }
  }
}
