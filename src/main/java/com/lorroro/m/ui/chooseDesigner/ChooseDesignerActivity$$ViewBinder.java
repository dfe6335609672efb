/*
 * Binds the loading view of a ChooseDesignerActivity to its field and returns an Unbinder that
 * clears the field again; unbind may run only once per bind.
 */
package com.lorroro.m.ui.chooseDesigner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.HHZLoadingView;

public class ChooseDesignerActivity$$ViewBinder<T extends com.lorroro.m.ui.chooseDesigner.ChooseDesignerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming field 'loading' when the view is absent, so a
    // missing view surfaces at bind time.
    view = finder.findRequiredView(source, 2131363381, "field 'loading'");
    target.loading = (HHZLoadingView) finder.castView(view, 2131363381, "field 'loading'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an Unbinder that also clears their own fields.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  protected static class ViewBinderUnbinder<T extends com.lorroro.m.ui.chooseDesigner.ChooseDesignerActivity> implements Unbinder {
    private T target;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled below, a second unbind throws instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clearing the field drops the activity's reference to the view after unbinding.
     */
    protected void unbindViews(T target) {
      target.loading = null;
    }
  }
}
