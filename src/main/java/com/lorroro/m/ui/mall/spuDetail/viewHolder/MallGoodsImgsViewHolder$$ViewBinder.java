/*
 * Binds the divider, the more arrow, the more-images bar, the horizontal photo list, the share
 * block, the empty placeholder and the base layout of an image strip to a MallGoodsImgsViewHolder.
 * bind fetches each id from source and casts the view to the field's declared type before
 * returning the unbinder. unbind reverses this by nulling all seven fields and then the target.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MallGoodsImgsViewHolder$$ViewBinder<T extends MallGoodsImgsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is typed as View, so no cast is needed.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.ll_more_imgs, "field 'llMoreImgs'");
    target.llMoreImgs = finder.castView(view, R.id.ll_more_imgs, "field 'llMoreImgs'");
    view = finder.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto'");
    target.rlPhoto = finder.castView(view, R.id.rl_photo, "field 'rlPhoto'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view = finder.findRequiredView(source, R.id.ll_no_img, "field 'llNoImg'");
    target.llNoImg = finder.castView(view, R.id.ll_no_img, "field 'llNoImg'");
    view = finder.findRequiredView(source, R.id.ll_base, "field 'llBase'");
    target.llBase = finder.castView(view, R.id.ll_base, "field 'llBase'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply an unbinder that also clears its own fields.
   */
  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<T>(target);
  }

  protected static class HolderUnbinder<T extends MallGoodsImgsViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the target reference was already set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
       unbindViews(target);

      target = null;
    }
    /**
     * Each field filled in bind is reset here, so a detached holder keeps no views.
     */
    protected void unbindViews(T target) {
      target.viewLine = null;
      target.ivMore = null;
      target.llMoreImgs = null;
      target.rlPhoto = null;
      target.llShare = null;
      target.llNoImg = null;
      target.llBase = null;
    }

  }
}
