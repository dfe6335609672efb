/*
 * Fills six view fields of a content view holder from views found by id in a source, and hands
 * back an unbinder holding that holder. bind creates the unbinder first, then looks up each
 * required view in turn; a missing id stops binding with an error naming the field. The unbinder's
 * unbind clears all six fields and then forgets the holder, so calling it twice throws.
 */
package com.lorroro.m.logicwidget.collectWidget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class CollectionAdapter$ContentIdeaBookViewHolder$$ViewBinder<T extends CollectionAdapter.ContentIdeaBookViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CollectionAdapter$ContentIdeaBookViewHolder$$ViewBinder.ContentIdeaBookViewHolderUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // ivShadow and bgShadow are stored as the found View with no castView call, so those fields
    // receive the view without a type check against a narrower class.
    view = finder.findRequiredView(source, R.id.iv_shadow, "field 'ivShadow'");
    target.ivShadow = view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_recently_use, "field 'tvRecentlyUse'");
    target.tvRecentlyUse = finder.castView(view, R.id.tv_recently_use, "field 'tvRecentlyUse'");
    view = finder.findRequiredView(source, R.id.iv_lock, "field 'ivLock'");
    target.ivLock = finder.castView(view, R.id.iv_lock, "field 'ivLock'");
    view = finder.findRequiredView(source, R.id.bg_shadow, "field 'bgShadow'");
    target.bgShadow = view;
    return viewBinding;
  }

  protected CollectionAdapter$ContentIdeaBookViewHolder$$ViewBinder.ContentIdeaBookViewHolderUnbinder<T> createUnbinder(
      T target) {
    return new CollectionAdapter$ContentIdeaBookViewHolder$$ViewBinder.ContentIdeaBookViewHolderUnbinder<T>(target);
  }

  protected static class ContentIdeaBookViewHolderUnbinder<T extends CollectionAdapter.ContentIdeaBookViewHolder> implements Unbinder {
    private T target;

    protected ContentIdeaBookViewHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Being final, this method fixes the check, clear and drop order; subclasses can change only
     * what unbindViews clears.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbindViews(target);

      // Runs after unbindViews, so if clearing fails the holder is still referenced and unbind can
      // be retried.
      this.target = null;
    }

    /**
     * Must list the same six fields that bind sets, or a view would stay referenced after unbind.
     */
    protected void unbindViews(T target) {
      target.ivShadow = null;
      target.ivIcon = null;
      target.tvTitle = null;
      target.tvRecentlyUse = null;
      target.ivLock = null;
      target.bgShadow = null;
    }
  }
}
