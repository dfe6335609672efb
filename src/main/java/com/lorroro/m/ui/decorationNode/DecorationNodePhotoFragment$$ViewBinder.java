/*
 * Connects the fragment's view fields to views in an inflated layout and later clears them. bind
 * looks up each of six ids in the source through the finder, casts the view to the field's type
 * and stores it on the target. It then returns an unbinder that holds that target. Calling unbind
 * nulls the same six fields and drops the target, so each bind can be undone once.
 */
package com.lorroro.m.ui.decorationNode;

import butterknife.Unbinder;

import com.lorroro.m.R;

public class DecorationNodePhotoFragment$$ViewBinder<T extends com.lorroro.m.ui.decorationNode.DecorationNodePhotoFragment> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target,
      Object source) {
    // The unbinder is created first but only returned after every required view has been found and
    // assigned.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    target.rlRefresh = finder.castView(finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'"), R.id.rl_refresh, "field 'rlRefresh'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.loadingView = finder.castView(finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
    target.backView = finder.castView(finder.findRequiredView(source, R.id.backView, "field 'backView'"), R.id.backView, "field 'backView'");
    target.titleView = finder.castView(finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
    target.numView = finder.castView(finder.findRequiredView(source, R.id.numView, "field 'numView'"), R.id.numView, "field 'numView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder whose unbindFields also clears their own
   * fields.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends com.lorroro.m.ui.decorationNode.DecorationNodePhotoFragment> implements Unbinder {

    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Because target is nulled after clearing, a second unbind call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.rlRefresh = null;
      target.recyclerView = null;
      target.loadingView = null;
      target.backView = null;
      target.titleView = null;
      target.numView = null;
    }
  }
}
