/*
 * Binds the fragment's rvSpace and loadingView fields to their layout views, and clears them again
 * on unbind. bind looks up each required view by id and casts it into the target field, then
 * returns an unbinder that holds the target until unbind is called.
 */
package com.lorroro.m.ui.acitivty.publishArticle;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class PublishHousePicFragment$$ViewBinder<T extends PublishHousePicFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rvSpace, "field 'rvSpace'");
    target.rvSpace = finder.castView(view, R.id.rvSpace, "field 'rvSpace'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until the first unbind; a second unbind throws, because target has
   * already been set to null.
   */
  protected static class InnerUnbinder<T extends PublishHousePicFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      unbind(target);

      target = null;
    }

    /**
     * Subclasses can override this to null further fields; the final unbind() calls it before
     * dropping the target.
     */
    protected void unbind(T target) {
      target.rvSpace = null;
      target.loadingView = null;
    }
  }
}
