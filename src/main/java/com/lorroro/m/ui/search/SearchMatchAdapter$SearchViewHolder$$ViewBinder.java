/*
 * Binds the single match text view of a search suggestion row by resource id and returns an
 * unbinder that nulls it again. The unbinder accepts one unbind call and throws
 * IllegalStateException on any later one, because it drops its target after releasing.
 */
package com.lorroro.m.ui.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class SearchMatchAdapter$SearchViewHolder$$ViewBinder<T extends SearchMatchAdapter.SearchViewHolder> implements ViewBinder<T> {
  /** Create the unbinder for the target passed in. Can be overridden to customize the unbinder. */
  protected SearchViewUnbinder<T> createUnbinder(T target) {
    return new SearchViewUnbinder<T>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    SearchViewUnbinder<T> unbinder = createUnbinder(target);
    // The lookup and the cast both receive the id and the field name, so a failure can name this
    // field.
    target.tvSearchMatch = finder.castView(finder.findRequiredView(source, R.id.tv_search_match, "field 'tvSearchMatch'"), R.id.tv_search_match, "field 'tvSearchMatch'");
    return unbinder;
  }

  protected static class SearchViewUnbinder<T extends SearchMatchAdapter.SearchViewHolder> implements Unbinder {
    private T target;

    protected SearchViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /** Override to provide custom view release functionality like caches. */
    protected void releaseViews(T target) {
      target.tvSearchMatch = null;
    }
  }
}
