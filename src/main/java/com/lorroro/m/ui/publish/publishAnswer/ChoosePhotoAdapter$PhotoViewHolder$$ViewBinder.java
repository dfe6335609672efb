/*
 * Binds the eight views of a photo grid cell into a PhotoViewHolder and returns an unbinder that
 * clears them. Each id is found with findRequiredView and cast to its field's type. ban_v and
 * cover are kept as plain Views. The unbinder is created before the lookups and works only once.
 */
package com.lorroro.m.ui.publish.publishAnswer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class ChoosePhotoAdapter$PhotoViewHolder$$ViewBinder<T extends ChoosePhotoAdapter.PhotoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.tvSelectIndex, "field 'tvSelectIndex'");
    target.tvSelectIndex = finder.castView(view, R.id.tvSelectIndex, "field 'tvSelectIndex'");
    view = finder.findRequiredView(source, R.id.cbChecked, "field 'cbChecked'");
    target.cbChecked = finder.castView(view, R.id.cbChecked, "field 'cbChecked'");
    view = finder.findRequiredView(source, R.id.ivGif, "field 'ivGif'");
    target.ivGif = finder.castView(view, R.id.ivGif, "field 'ivGif'");
    // The layout id ban_v fills the field mBanV; the id and field names differ here.
    view = finder.findRequiredView(source, R.id.ban_v, "field 'mBanV'");
    target.mBanV = view;
    view = finder.findRequiredView(source, R.id.selectIndexFl, "field 'selectIndexFl'");
    target.selectIndexFl = finder.castView(view, R.id.selectIndexFl, "field 'selectIndexFl'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.cover, "field 'cover'");
    // cover needs no cast because the field is declared as View.
    target.cover = view;
    return unbinder;
  }

  /**
   * The unbinder comes from this protected factory, so a subclass can supply an InnerUnbinder that
   * clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChoosePhotoAdapter.PhotoViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so repeated calls fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference releases the holder and arms the check above.
      target = null;
    }

    /**
     * Clears all eight bound fields. Fields the binder does not set, such as mMediaData, are left
     * as they are.
     */
    protected void unbind(T target) {
      target.ivPhoto = null;
      target.tvSelectIndex = null;
      target.cbChecked = null;
      target.ivGif = null;
      target.mBanV = null;
      target.selectIndexFl = null;
      target.tvTime = null;
      target.cover = null;
    }
  }
}
