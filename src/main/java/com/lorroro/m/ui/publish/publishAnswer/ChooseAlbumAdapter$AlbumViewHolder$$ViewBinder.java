/*
 * Binds the four views of an album row into an AlbumViewHolder and returns an unbinder that sets
 * them back to null. bind creates the unbinder first. It then looks up each id with
 * findRequiredView and casts the view to its field's type, except viewChoosedTag, which stays a
 * plain View. The unbinder works only once: it drops its target after clearing, so a second unbind
 * throws.
 */
package com.lorroro.m.ui.publish.publishAnswer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class ChooseAlbumAdapter$AlbumViewHolder$$ViewBinder<T extends ChooseAlbumAdapter.AlbumViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error raised when a required id is missing
    // from the source.
    view = finder.findRequiredView(source, R.id.ivAlbum, "field 'ivAlbum'");
    target.ivAlbum = finder.castView(view, R.id.ivAlbum, "field 'ivAlbum'");
    view = finder.findRequiredView(source, R.id.tvAbumPath, "field 'tvAbumPath'");
    target.tvAbumPath = finder.castView(view, R.id.tvAbumPath, "field 'tvAbumPath'");
    view = finder.findRequiredView(source, R.id.tvPhotoCount, "field 'tvPhotoCount'");
    target.tvPhotoCount = finder.castView(view, R.id.tvPhotoCount, "field 'tvPhotoCount'");
    view = finder.findRequiredView(source, R.id.viewChoosedTag, "field 'viewChoosedTag'");
    target.viewChoosedTag = view;
    return unbinder;
  }

  /**
   * The unbinder is built through this protected factory, so a subclass can return its own
   * InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChooseAlbumAdapter.AlbumViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is the only state, and a null target marks a finished unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference keeps the unbinder from holding the holder, and it makes any later
      // unbind call fail at the check above.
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
