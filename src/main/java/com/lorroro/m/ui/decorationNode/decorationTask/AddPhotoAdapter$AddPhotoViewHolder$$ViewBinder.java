package com.lorroro.m.ui.decorationNode.decorationTask;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

/**
 * Binds the add-button image. iv_add is required, so an item view without it fails at bind time.
 */
public class AddPhotoAdapter$AddPhotoViewHolder$$ViewBinder<T extends AddPhotoAdapter.AddPhotoViewHolder> implements ViewBinder<T> {

  protected AddPhotoViewHolderUnbinder<T> createUnbinder(T target) {
    return new AddPhotoViewHolderUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    AddPhotoViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.ivAdd = finder.castView(finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'"), R.id.iv_add, "field 'ivAdd'");
    return unbinder;
  }

  protected static class AddPhotoViewHolderUnbinder<T extends AddPhotoAdapter.AddPhotoViewHolder> implements Unbinder {
    private T target;

    protected AddPhotoViewHolderUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.ivAdd = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
