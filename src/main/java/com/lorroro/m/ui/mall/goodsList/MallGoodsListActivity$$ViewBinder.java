/*
 * Connects MallGoodsListActivity's view fields to the views of its inflated layout and routes
 * clicks back to it. bind looks up each required id in source and casts it into the matching
 * target field. It gives the back button, the second search icon and the search text a debouncing
 * listener that calls target.onViewClicked, and keeps those three views in the returned
 * ViewUnbinder. Calling unbind on that unbinder detaches the listeners and nulls every bound
 * field; a second call throws.
 */
package com.lorroro.m.ui.mall.goodsList;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MallGoodsListActivity$$ViewBinder<T extends com.lorroro.m.ui.mall.goodsList.MallGoodsListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is bound; createUnbinder is the overridable hook for this.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error.
    target.flContent = finder.castView(finder.findRequiredView(source, R.id.fl_content, "field 'flContent'"), R.id.fl_content, "field 'flContent'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The raw view is kept so clearFields can remove its listener without going through target's
    // field.
    unbinder.ivBackView = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivSearch is bound but gets no click listener, unlike ivSearch2.
    target.ivSearch = finder.castView(finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'"), R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.iv_search2, "field 'ivSearch2' and method 'onViewClicked'");
    target.ivSearch2 = finder.castView(view, R.id.iv_search2, "field 'ivSearch2'");
    unbinder.ivSearch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    unbinder.etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = finder.castView(finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'"), R.id.ll_search, "field 'llSearch'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.llHeader = finder.castView(finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'"), R.id.ll_header, "field 'llHeader'");
    target.llBase = finder.castView(finder.findRequiredView(source, R.id.ll_base, "field 'llBase'"), R.id.ll_base, "field 'llBase'");
    target.flSearch = finder.castView(finder.findRequiredView(source, R.id.fl_search, "field 'flSearch'"), R.id.fl_search, "field 'flSearch'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends com.lorroro.m.ui.mall.goodsList.MallGoodsListActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View ivSearch2View;

    View etSearchView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after clearing, so a repeated unbind
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.flContent = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.ivSearch = null;
      ivSearch2View.setOnClickListener(null);
      target.ivSearch2 = null;
      etSearchView.setOnClickListener(null);
      target.etSearch = null;
      target.llSearch = null;
      target.tvTitle = null;
      target.llHeader = null;
      target.llBase = null;
      target.flSearch = null;
    }
  }
}
