/*
 * Looks up the tvSearchMatch TextView inside a SearchViewHolder's item view and assigns it to the
 * holder's field. It returns an unbinder that sets that field back to null. bind must come first,
 * and the unbinder keeps the holder until unbind, which may be called only once.
 */
package com.lorroro.m.ui.acitivty.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class SearchMatchAdapter$SearchViewHolder$$ViewBinder<T extends SearchMatchAdapter.SearchViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the layout lacks R.id.tvSearchMatch,
    // rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.tvSearchMatch, "field 'tvSearchMatch'");
    target.tvSearchMatch = finder.castView(view, R.id.tvSearchMatch, "field 'tvSearchMatch'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchMatchAdapter.SearchViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call throws, because target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvSearchMatch = null;
    }
  }
}
