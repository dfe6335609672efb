/*
 * Looks up the four views of an album row by resource id and stores them in the fields of a
 * ChooseAlbumAdapter.AlbumViewHolder. It then returns an unbinder that later sets those same
 * fields to null. The binder and its InnerUnbinder share only the target holder reference, so bind
 * must run before unbind, and the unbinder works once.
 */
package com.lorroro.m.ui.acitivty.publishAnswer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class ChooseAlbumAdapter$AlbumViewHolder$$ViewBinder<T extends ChooseAlbumAdapter.AlbumViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not found under source, and castView then converts the
    // found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.ivAlbum, "field 'ivAlbum'");
    target.ivAlbum = finder.castView(view, R.id.ivAlbum, "field 'ivAlbum'");
    view = finder.findRequiredView(source, R.id.tvAbumPath, "field 'tvAbumPath'");
    target.tvAbumPath = finder.castView(view, R.id.tvAbumPath, "field 'tvAbumPath'");
    view = finder.findRequiredView(source, R.id.tvPhotoCount, "field 'tvPhotoCount'");
    target.tvPhotoCount = finder.castView(view, R.id.tvPhotoCount, "field 'tvPhotoCount'");
    view = finder.findRequiredView(source, R.id.viewChoosedTag, "field 'viewChoosedTag'");
    // viewChoosedTag is declared as a plain View, so it is stored without a cast.
    target.viewChoosedTag = view;
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseAlbumAdapter.AlbumViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first call, a second unbind throws instead of touching
      // a released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivAlbum = null;
      target.tvAbumPath = null;
      target.tvPhotoCount = null;
      target.viewChoosedTag = null;
    }
  }
}
