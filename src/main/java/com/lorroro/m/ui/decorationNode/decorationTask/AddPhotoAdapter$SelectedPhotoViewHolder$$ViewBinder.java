package com.lorroro.m.ui.decorationNode.decorationTask;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

/**
 * Binds the photo and delete views. Both are required, so an item view missing either id fails at
 * bind time.
 */
public class AddPhotoAdapter$SelectedPhotoViewHolder$$ViewBinder<T extends AddPhotoAdapter.SelectedPhotoViewHolder> implements ViewBinder<T> {

  protected SelectedPhotoViewHolderUnbinder<T> createUnbinder(T target) {
    return new SelectedPhotoViewHolderUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    SelectedPhotoViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.ivPhoto = finder.castView(finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'"), R.id.iv_photo, "field 'ivPhoto'");
    target.ivDelete = finder.castView(finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'"), R.id.iv_delete, "field 'ivDelete'");
    return unbinder;
  }

  protected static class SelectedPhotoViewHolderUnbinder<T extends AddPhotoAdapter.SelectedPhotoViewHolder> implements Unbinder {
    private T target;

    protected SelectedPhotoViewHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Drops both view references, so the holder no longer points at them after unbind.
     */
    protected void clearFields(T target) {
      target.ivPhoto = null;
      target.ivDelete = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
