/*
 * Binds the mall detail fragment's views to its fields after its layout is inflated, and sets the
 * search bar's click handler. bind looks up each required view by id, casts it, stores it on the
 * target, and returns an unbinder that holds the target and the one clickable view. unbind later
 * clears those fields and the click listener, and may be called only once per bind.
 */
package com.lorroro.m.ui.trade.mall.mallDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MallDetailFragment$$ViewBinder<T extends MallDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that the clickable view can be stored on it as
    // it is found.
    MallDetailFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.ivSearch = finder.castView(finder.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'"), R.id.ivSearch, "field 'ivSearch'");
    target.tvSearchHint = finder.castView(finder.findRequiredView(source, R.id.tvSearchHint, "field 'tvSearchHint'"), R.id.tvSearchHint, "field 'tvSearchHint'");
    // The search bar's view is fetched once and used three times: stored as the field, kept on the
    // unbinder, and given the click listener.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    // The view is kept so releaseFields can detach the listener after the fragment's fields have
    // been nulled.
    unbinder.clickableView = view;
    // The debouncing listener drops a second tap that arrives in quick succession, so one burst of
    // taps opens the search page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHeader = finder.castView(finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'"), R.id.ll_header, "field 'llHeader'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.swipeRefresh = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'"), R.id.swipe_refresh, "field 'swipeRefresh'");
    target.loading = finder.castView(finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
    target.rlTitleBar = finder.castView(finder.findRequiredView(source, R.id.rlTitleBar, "field 'rlTitleBar'"), R.id.rlTitleBar, "field 'rlTitleBar'");
    target.transView = finder.findRequiredView(source, R.id.trans_view, "field 'transView'");
    return unbinder;
  }

  protected MallDetailFragmentUnbinder<T> createUnbinder(T target) {
    return new MallDetailFragmentUnbinder<T>(target);
  }

  protected static class MallDetailFragmentUnbinder<T extends MallDetailFragment> implements Unbinder {
    private T target;

    View clickableView;

    protected MallDetailFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means bindings were already released, so a second unbind fails loudly
      // instead of touching fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }

    protected void releaseFields(T target) {
      target.ivSearch = null;
      target.tvSearchHint = null;
      // Clearing the listener drops the anonymous class's hold on the fragment, so the released
      // fragment is no longer reachable from the view.
      clickableView.setOnClickListener(null);
      target.llSearch = null;
      target.llHeader = null;
      target.recyclerView = null;
      target.swipeRefresh = null;
      target.loading = null;
      target.rlTitleBar = null;
      target.transView = null;
    }
  }
}
