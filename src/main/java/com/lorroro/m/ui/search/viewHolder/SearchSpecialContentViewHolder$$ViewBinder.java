/*
 * Connects a SearchSpecialContentViewHolder to views found in a given source. bind looks up each
 * view by resource id, casts it into the matching holder field, and returns an unbinder that keeps
 * the target. That unbinder's unbind may run once; it nulls the same three fields and then drops
 * its own reference.
 */
package com.lorroro.m.ui.search.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SearchSpecialContentViewHolder$$ViewBinder<T extends SearchSpecialContentViewHolder>
    implements ViewBinder<T> {
  /**
   * Protected, so a subclass can supply an unbinder whose clearFields also clears fields of its
   * own.
   */
  protected SearchSpecialContentUnbinder<T> createUnbinder(T target) {
    return new SearchSpecialContentUnbinder<T>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    SearchSpecialContentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails through the Finder if the view is absent, and the description
    // string names the field in that error.
    view = finder.findRequiredView(source, 2131298641, "field 'titleTv'");
    target.titleTv = finder.castView(view, 2131298641, "field 'titleTv'");
    view = finder.findRequiredView(source, 2131297065, "field 'infoTv'");
    target.infoTv = finder.castView(view, 2131297065, "field 'infoTv'");
    view = finder.findRequiredView(source, 2131297074, "field 'itemCL'");
    target.itemCL = finder.castView(view, 2131297074, "field 'itemCL'");
    return unbinder;
  }

  protected static class SearchSpecialContentUnbinder<T extends SearchSpecialContentViewHolder>
      implements Unbinder {
    private T target;

    protected SearchSpecialContentUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.titleTv = null;
      target.infoTv = null;
      target.itemCL = null;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so any second call throws and each unbinder is
      // single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
