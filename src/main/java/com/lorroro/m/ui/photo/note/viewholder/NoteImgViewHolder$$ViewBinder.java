/*
 * Fills the four view fields of a NoteImgViewHolder by looking up each required view id in the
 * source and casting it to the field's type, then returns an Unbinder that later nulls those same
 * fields. bind must run before the fields are read, and unbind clears them only once, throwing if
 * it is called a second time.
 */
package com.lorroro.m.ui.photo.note.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class NoteImgViewHolder$$ViewBinder<T extends NoteImgViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    NoteImgViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair looks up a required view by id and casts it to the field's declared type; the
    // quoted string names the field in the library's messages.
    view = finder.findRequiredView(source, R.id.banner_feeds, "field 'bannerFeeds'");
    target.bannerFeeds = finder.castView(view, R.id.banner_feeds, "field 'bannerFeeds'");
    view = finder.findRequiredView(source, R.id.tv_page, "field 'tvPage'");
    target.tvPage = finder.castView(view, R.id.tv_page, "field 'tvPage'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.rl_pic, "field 'rlPic'");
    target.rlPic = finder.castView(view, R.id.rl_pic, "field 'rlPic'");
    return unbinder;
  }

  protected NoteImgViewHolderUnbinder<T> createUnbinder(T target) {
    return new NoteImgViewHolderUnbinder<>(target);
  }

  protected static class NoteImgViewHolderUnbinder<T extends NoteImgViewHolder> implements Unbinder {
    private T target;

    protected NoteImgViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks bindings that are already cleared, so a second unbind fails loudly
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.bannerFeeds = null;
      target.tvPage = null;
      target.ivBg = null;
      target.rlPic = null;
    }
  }
}
