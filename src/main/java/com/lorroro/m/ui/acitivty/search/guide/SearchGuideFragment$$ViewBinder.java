/*
 * Connects the fragment's list and loadingView fields to the views with those ids, failing if
 * either is missing. The returned unbinder keeps the fragment until one unbind call, which nulls
 * both fields; calling unbind again throws because the target is already cleared.
 */
package com.lorroro.m.ui.acitivty.search.guide;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class SearchGuideFragment$$ViewBinder<T extends SearchGuideFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (RecyclerView) finder.castView(view, R.id.list, "field 'list'");
    // Looked up after list, so a missing list fails before loadingView is searched.
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = (HHZLoadingView) finder.castView(view, R.id.loadingView, "field 'loadingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchGuideFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulled target, so any later call ends here.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.list = null;
      target.loadingView = null;
    }
  }
}
