/*
 * Binds seven views from the find-designer layout to fields of a FindDesignerFragment and later
 * clears them. For each field, bind looks up the view by id, casts it to the field's type and
 * assigns it, then returns an InnerUnbinder that holds the target. Calling unbind sets those same
 * seven fields back to null and drops the target, so a second unbind call throws. createUnbinder
 * is the hook where a subclass can supply its own unbinder.
 */
package com.lorroro.m.ui.acitivty.findDesigner;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.HHZLoadingView;

public class FindDesignerFragment$$ViewBinder<T extends FindDesignerFragment> implements ViewBinder<T> {
  /**
   * Each lookup passes the finder the view id and a field description that ends up in the error if
   * the view is missing or has the wrong type. If a later lookup fails, the fields already
   * assigned stay assigned.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rvFeeds, "field 'rv'");
    target.rv = (BetterRecyclerView) finder.castView(view, R.id.rvFeeds, "field 'rv'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'hhzLoadingView'");
    target.hhzLoadingView = (HHZLoadingView) finder.castView(view, R.id.loading_view, "field 'hhzLoadingView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'backView'");
    target.backView = (ImageView) finder.castView(view, R.id.iv_back, "field 'backView'");
    view = finder.findRequiredView(source, R.id.vh_iv_note, "field 'noteView'");
    target.noteView = (ImageView) finder.castView(view, R.id.vh_iv_note, "field 'noteView'");
    view = finder.findRequiredView(source, R.id.filter_rv, "field 'filterRecyclerView'");
    target.filterRecyclerView = (RecyclerView) finder.castView(view, R.id.filter_rv, "field 'filterRecyclerView'");
    view = finder.findRequiredView(source, R.id.relative_layout, "field 'relativeLayout'");
    target.relativeLayout = (RelativeLayout) finder.castView(view, R.id.relative_layout, "field 'relativeLayout'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an InnerUnbinder subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FindDesignerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check makes unbinding a one-shot operation: target is nulled only after the fields
     * are cleared, so a repeat call fails fast instead of silently doing nothing.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null every field that bind assigns; add a line here whenever bind gains a field.
     */
    protected void unbind(T target) {
      target.swipeRefreshLayout = null;
      target.rv = null;
      target.hhzLoadingView = null;
      target.backView = null;
      target.noteView = null;
      target.filterRecyclerView = null;
      target.relativeLayout = null;
    }
  }
}
