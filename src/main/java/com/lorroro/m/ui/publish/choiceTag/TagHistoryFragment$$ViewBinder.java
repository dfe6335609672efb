/*
 * Wires the fragment's bound views to its fields. bind looks up each required view in the source
 * by id, casts it into the matching field on the target, and gives the cancel view a debounced
 * click listener that calls target.onClick. The returned unbinder remembers the cancel view and
 * the target, so that unbind can detach that listener and null every bound field.
 */
package com.lorroro.m.ui.publish.choiceTag;

import android.view.View;

import butterknife.Unbinder;

public class TagHistoryFragment$$ViewBinder<T extends TagHistoryFragment> implements butterknife.internal.ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(butterknife.internal.Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131297119, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = finder.castView(view, 2131297119, "field 'ivCancel'");
    // The unbinder keeps its own reference to the cancel view, so clearFields can still remove the
    // listener on it.
    unbinder.cancelView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.listHistory = finder.castView(finder.findRequiredView(source, 2131297566, "field 'listHistory'"), 2131297566, "field 'listHistory'");
    target.titleView = finder.castView(finder.findRequiredView(source, 2131299636, "field 'titleView'"), 2131299636, "field 'titleView'");
    target.loadingView = finder.castView(finder.findRequiredView(source, 2131297854, "field 'loadingView'"), 2131297854, "field 'loadingView'");
    target.rlTitleView = finder.castView(finder.findRequiredView(source, 2131298285, "field 'rlTitleView'"), 2131298285, "field 'rlTitleView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own FragmentUnbinder subclass with extra fields
   * to clear.
   */
  protected TagHistoryFragment$$ViewBinder.FragmentUnbinder<T> createUnbinder(T target) {
    return new TagHistoryFragment$$ViewBinder.FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends TagHistoryFragment> implements Unbinder {
    private T target;

    View cancelView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a second call fails here instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      cancelView.setOnClickListener(null);
      target.ivCancel = null;
      target.listHistory = null;
      target.titleView = null;
      target.loadingView = null;
      target.rlTitleView = null;
    }
  }
}
