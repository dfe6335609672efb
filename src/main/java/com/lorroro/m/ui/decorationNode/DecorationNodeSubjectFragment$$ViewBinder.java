/*
 * Binds the six view fields of the subject fragment to views looked up by resource id in the given
 * source, and returns an unbinder that later sets the same six fields back to null. The fragment
 * must be bound before it touches any of these fields. The returned unbinder may be used once
 * only: it drops its target reference, so a second unbind call throws.
 */
package com.lorroro.m.ui.decorationNode;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DecorationNodeSubjectFragment$$ViewBinder<T extends DecorationNodeSubjectFragment> implements ViewBinder<T> {

  /**
   * Factory for the unbinder; bind calls it before assigning any field, so the unbinder already
   * holds the target when binding finishes.
   */
  protected SubjectFragmentUnbinder<T> createUnbinder(T target) {
    return new SubjectFragmentUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    SubjectFragmentUnbinder<T> unbinder = createUnbinder(target);
    // Each line looks up a required view, which in Butterknife throws if the id is absent, and
    // casts it to the field's type; the quoted field name appears in the error message.
    target.rlRefresh = finder.castView(finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'"), R.id.rl_refresh, "field 'rlRefresh'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.loadingView = finder.castView(finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
    target.backView = finder.castView(finder.findRequiredView(source, R.id.backView, "field 'backView'"), R.id.backView, "field 'backView'");
    target.titleView = finder.castView(finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
    target.numView = finder.castView(finder.findRequiredView(source, R.id.numView, "field 'numView'"), R.id.numView, "field 'numView'");
    return unbinder;
  }

  protected static class SubjectFragmentUnbinder<T extends DecorationNodeSubjectFragment> implements Unbinder {
    private T target;

    protected SubjectFragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must null exactly the fields that bind assigns, so the fragment keeps no references to views
     * after unbinding.
     */
    protected void clearFields(T target) {
      target.rlRefresh = null;
      target.recyclerView = null;
      target.loadingView = null;
      target.backView = null;
      target.titleView = null;
      target.numView = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a repeated call reaches this check and
      // throws instead of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
