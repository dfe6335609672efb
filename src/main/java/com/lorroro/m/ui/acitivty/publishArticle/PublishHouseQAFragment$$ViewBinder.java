/*
 * Connects the fragment's list and loading-view fields to the views with those ids in the given
 * source, and returns an unbinder that clears both fields again.
 */
package com.lorroro.m.ui.acitivty.publishArticle;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class PublishHouseQAFragment$$ViewBinder<T extends PublishHouseQAFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when no view with this id exists, and the quoted field name goes into
    // that error.
    view = finder.findRequiredView(source, R.id.rvQA, "field 'rvQA'");
    target.rvQA = finder.castView(view, R.id.rvQA, "field 'rvQA'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PublishHouseQAFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a second call throws here instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvQA = null;
      target.loadingView = null;
    }
  }
}
