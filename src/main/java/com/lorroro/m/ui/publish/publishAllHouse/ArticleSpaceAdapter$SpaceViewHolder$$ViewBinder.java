/*
 * Binds the seven views of one space row into the holder: delete icon, cover image, name, picture
 * count, SwipeLayout, bottom line and outer LinearLayout. Each id must be present in the source
 * view. The unbinder returned by bind holds the holder until unbind nulls every one of those
 * fields.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class ArticleSpaceAdapter$SpaceViewHolder$$ViewBinder<T extends ArticleSpaceAdapter.SpaceViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    SpaceViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;

    view = finder.findRequiredView(source, R.id.iv_delete_space, "field 'ivDeleteSpace'");
    target.ivDeleteSpace = finder.castView(view, R.id.iv_delete_space, "field 'ivDeleteSpace'");

    view = finder.findRequiredView(source, R.id.iv_space_cover, "field 'ivSpaceCover'");
    target.ivSpaceCover = finder.castView(view, R.id.iv_space_cover, "field 'ivSpaceCover'");

    view = finder.findRequiredView(source, R.id.tv_space_name, "field 'tvSpaceName'");
    target.tvSpaceName = finder.castView(view, R.id.tv_space_name, "field 'tvSpaceName'");

    view = finder.findRequiredView(source, R.id.tv_space_pic_count, "field 'tvSpacePicCount'");
    target.tvSpacePicCount = finder.castView(view, R.id.tv_space_pic_count, "field 'tvSpacePicCount'");

    view = finder.findRequiredView(source, R.id.swl_space, "field 'swlSpace'");
    target.swlSpace = finder.castView(view, R.id.swl_space, "field 'swlSpace'");

    // bottomLine is assigned as a plain View with no cast, so the layout may use any view type for
    // that id.
    view = finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.bottomLine = view;

    view = finder.findRequiredView(source, R.id.ll_space, "field 'llSpace'");
    target.llSpace = finder.castView(view, R.id.ll_space, "field 'llSpace'");

    return unbinder;
  }

  protected SpaceViewHolderUnbinder<T> createUnbinder(T target) {
    return new SpaceViewHolderUnbinder<T>(target);
  }

  protected static class SpaceViewHolderUnbinder<T extends ArticleSpaceAdapter.SpaceViewHolder> implements Unbinder {
    private T target;

    protected SpaceViewHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding works only once: target is nulled after the fields are cleared, so a second call
     * hits the null check and throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * This must clear the same seven fields that bind sets, or the holder keeps references to
     * views after unbind.
     */
    protected void unbindViews(T target) {

      target.ivDeleteSpace = null;
      target.ivSpaceCover = null;
      target.tvSpaceName = null;
      target.tvSpacePicCount = null;
      target.swlSpace = null;
      target.bottomLine = null;
      target.llSpace = null;
    }
  }
}
