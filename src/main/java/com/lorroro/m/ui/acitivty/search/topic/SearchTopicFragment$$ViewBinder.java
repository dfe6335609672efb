/*
 * Looks up the fragment's RecyclerView and loading view by id and assigns them to its list and
 * loadingView fields; the returned unbinder clears both fields once and throws if it is asked
 * again.
 */
package com.lorroro.m.ui.acitivty.search.topic;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class SearchTopicFragment$$ViewBinder<T extends SearchTopicFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    SearchTopicFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is required: if the fragment layout lacks the id, findRequiredView fails and names
    // the field in its message.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SearchTopicFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Both fields are set to null so the fragment no longer references these views.
     */
    protected void unbind(T target) {
      target.list = null;
      target.loadingView = null;
    }
  }
}
