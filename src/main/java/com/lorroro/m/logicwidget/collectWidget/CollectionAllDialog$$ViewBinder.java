/*
 * Binds a dialog's single choice text field to the view with the matching id in a source, and
 * returns an unbinder for it. bind obtains the unbinder through createUnbinder, then finds, casts
 * and stores the view; unbind later nulls that field and releases the dialog, and a second call
 * throws.
 */
package com.lorroro.m.logicwidget.collectWidget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class CollectionAllDialog$$ViewBinder<T extends CollectionAllDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CollectionAllDialog$$ViewBinder.CollectionAllDialogUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_choice, "field 'tvChoice'");
    target.tvChoice = finder.castView(view, R.id.tv_choice, "field 'tvChoice'");
    return viewBinding;
  }

  /**
   * Protected so a subclass can return its own unbinder type, for example one that clears extra
   * fields.
   */
  protected CollectionAllDialog$$ViewBinder.CollectionAllDialogUnbinder<T> createUnbinder(
      T target) {
    return new CollectionAllDialog$$ViewBinder.CollectionAllDialogUnbinder<T>(target);
  }

  protected static class CollectionAllDialogUnbinder<T extends CollectionAllDialog> implements Unbinder {
    private T target;

    protected CollectionAllDialogUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder has already run.
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.tvChoice = null;
    }
  }
}
