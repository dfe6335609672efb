/*
 * Binds the fragment's article list, refresh layout and empty-data text to views found by id in
 * the source and stores them in the target's fields. The returned unbinder later sets those same
 * three fields back to null.
 */
package com.lorroro.m.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ArticleFragment$$ViewBinder<T extends ArticleFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from createUnbinder, so a subclass can supply its own and still have it
    // returned here.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_pic, "field 'listIdea'");
    target.listIdea = finder.castView(view, R.id.list_pic, "field 'listIdea'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder whose unbind(T) also clears their own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ArticleFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding works only once: the target is set to null afterward, so a second call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listIdea = null;
      target.rlRefresh = null;
      target.noData = null;
    }
  }
}
