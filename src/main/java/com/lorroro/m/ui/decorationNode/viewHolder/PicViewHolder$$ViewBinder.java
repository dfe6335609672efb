/*
 * Binds the six views of a PicViewHolder (title, "more" text, three image views and a count label)
 * by looking each one up in the source by resource id and casting it. It returns an unbinder that
 * nulls exactly those fields. bind has to finish before bindData reads any of the fields. unbind
 * works once and throws on a second call.
 */
package com.lorroro.m.ui.decorationNode.viewHolder;

import com.lorroro.m.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.imageView.HhzImageView;

public class PicViewHolder$$ViewBinder<T extends PicViewHolder> implements ViewBinder<T> {

  protected static class PicViewHolderUnbinder<T extends PicViewHolder> implements Unbinder {
    /**
     * Held until unbind, which clears it; a null value marks bindings that were already released.
     */
    private T target;

    protected PicViewHolderUnbinder(T t) {
      this.target = t;
    }

    protected void unbindViews(T target) {
      target.tvHead = null;
      target.tvMore = null;
      target.ivSmall1 = null;
      target.ivSmall2 = null;
      target.ivBig = null;
      target.tvCount = null;
    }

    @Override
    public final void unbind() {
      T t = this.target;
      if (t != null) {
        unbindViews(t);
        this.target = null;
        return;
      }
      // Only reached after a first unbind has set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
  }

  protected PicViewHolderUnbinder<T> createUnbinder(T target) {
    return new PicViewHolderUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. If a lookup throws, it is never returned and the
    // fields set up to that point stay assigned.
    PicViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.tvHead = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvHead, "field 'tvHead'"), R.id.tvHead, "field 'tvHead'");
    target.tvMore = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvMore, "field 'tvMore'"), R.id.tvMore, "field 'tvMore'");
    target.ivSmall1 = (HhzImageView) finder.castView(finder.findRequiredView(source, R.id.iv_small_1, "field 'ivSmall1'"), R.id.iv_small_1, "field 'ivSmall1'");
    target.ivSmall2 = (HhzImageView) finder.castView(finder.findRequiredView(source, R.id.iv_small_2, "field 'ivSmall2'"), R.id.iv_small_2, "field 'ivSmall2'");
    target.ivBig = (HhzImageView) finder.castView(finder.findRequiredView(source, R.id.iv_big, "field 'ivBig'"), R.id.iv_big, "field 'ivBig'");
    target.tvCount = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
    return unbinder;
  }
}
