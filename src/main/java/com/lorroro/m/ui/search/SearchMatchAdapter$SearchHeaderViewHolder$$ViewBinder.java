/*
 * Binds the search header holder's three text views and three container layouts by resource id and
 * returns an unbinder that nulls all six. bind looks up each required view in the source, casts it
 * to the field's type and assigns it. The holder's constructor relies on the layouts being set
 * here before it attaches its click listeners. unbind works once: it releases the views, drops the
 * target, and throws IllegalStateException on any second call.
 */
package com.lorroro.m.ui.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class SearchMatchAdapter$SearchHeaderViewHolder$$ViewBinder<T extends SearchMatchAdapter.SearchHeaderViewHolder> implements ViewBinder<T> {
  /** Create the unbinder for the target passed in. Can be overridden to customize the unbinder. */
  protected SearchHeaderUnbinder<T> createUnbinder(T target) {
    // createUnbinder runs before the lookups, so an override receives a target whose view fields
    // are still unassigned.
    return new SearchHeaderUnbinder<T>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    SearchHeaderUnbinder<T> unbinder = createUnbinder(target);
    // The lookup and the cast each get the id and the field name, so any failure can name the
    // field involved.
    target.tvSearchPhoto = finder.castView(finder.findRequiredView(source, R.id.tv_search_photo, "field 'tvSearchPhoto'"), R.id.tv_search_photo, "field 'tvSearchPhoto'");
    target.llSearchPhoto = finder.castView(finder.findRequiredView(source, R.id.ll_search_photo, "field 'llSearchPhoto'"), R.id.ll_search_photo, "field 'llSearchPhoto'");
    target.tvSearchGoods = finder.castView(finder.findRequiredView(source, R.id.tv_search_goods, "field 'tvSearchGoods'"), R.id.tv_search_goods, "field 'tvSearchGoods'");
    target.llSearchGoods = finder.castView(finder.findRequiredView(source, R.id.ll_search_goods, "field 'llSearchGoods'"), R.id.ll_search_goods, "field 'llSearchGoods'");
    target.tvSearchUser = finder.castView(finder.findRequiredView(source, R.id.tv_search_user, "field 'tvSearchUser'"), R.id.tv_search_user, "field 'tvSearchUser'");
    target.llSearchUser = finder.castView(finder.findRequiredView(source, R.id.ll_search_user, "field 'llSearchUser'"), R.id.ll_search_user, "field 'llSearchUser'");
    return unbinder;
  }

  protected static class SearchHeaderUnbinder<T extends SearchMatchAdapter.SearchHeaderViewHolder> implements Unbinder {
    private T target;

    protected SearchHeaderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Clearing the reference after release is the only state that marks this unbinder as used.
      target = null;
    }

    /** Override to provide custom view release functionality like caches. */
    protected void releaseViews(T target) {
      target.tvSearchPhoto = null;
      target.llSearchPhoto = null;
      target.tvSearchGoods = null;
      target.llSearchGoods = null;
      target.tvSearchUser = null;
      target.llSearchUser = null;
    }
  }
}
