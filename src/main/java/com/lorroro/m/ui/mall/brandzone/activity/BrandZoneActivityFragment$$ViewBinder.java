/*
 * Connects BrandZoneActivityFragment's annotated fields to views found by id in the given source.
 * Each view is required, and each is cast to its field's type before it is assigned. The back
 * button also gets a debouncing click listener that calls the fragment's onClick. bind returns an
 * unbinder that keeps the back view, so it can later remove that listener and null every bound
 * field. A second unbind throws.
 */
package com.lorroro.m.ui.mall.brandzone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class BrandZoneActivityFragment$$ViewBinder<T extends com.lorroro.m.ui.mall.brandzone.activity.BrandZoneActivityFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it can hold the back view as soon as that view
    // is found.
    BrandZoneActivityFragment$$ViewBinder.BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) finder.castView(view, R.id.ivBack, "field 'ivBack'");
    // The fragment's ivBack field is cleared on unbind, so the unbinder keeps its own reference to
    // the view that has the listener.
    unbinder.backView = view;
    // Butter Knife's debouncing listener drops clicks that come right after another, which stops
    // the screen being finished twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.vhTvTitle, "field 'vhTvTitle'");
    target.vhTvTitle = (TextView) finder.castView(view, R.id.vhTvTitle, "field 'vhTvTitle'");
    view = finder.findRequiredView(source, 2131363360, "field 'listPic'");
    target.listPic = (BetterRecyclerView) finder.castView(view, 2131363360, "field 'listPic'");
    view = finder.findRequiredView(source, 2131364127, "field 'rlRefresh'");
    target.rlRefresh = (SwipeRefreshLayout) finder.castView(view, 2131364127, "field 'rlRefresh'");
    view = finder.findRequiredView(source, 2131363680, "field 'mLoadingView'");
    target.mLoadingView = (HHZLoadingView) finder.castView(view, 2131363680, "field 'mLoadingView'");
    return unbinder;
  }

  /**
   * This is protected so a subclass binder can return an unbinder that clears more fields.
   */
  protected BrandZoneActivityFragment$$ViewBinder.BindingUnbinder<T> createUnbinder(T target) {
    return new BrandZoneActivityFragment$$ViewBinder.BindingUnbinder<T>(target);
  }

  protected static class BindingUnbinder<T extends com.lorroro.m.ui.mall.brandzone.activity.BrandZoneActivityFragment> implements Unbinder {
    private T target;

    View backView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, and a second call fails here rather than
      // touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // The target reference is dropped after clearing, so the unbinder no longer holds the
      // fragment.
      target = null;
    }

    protected void unbindFields(T target) {
      backView.setOnClickListener(null);
      target.ivBack = null;
      target.vhTvTitle = null;
      target.listPic = null;
      target.rlRefresh = null;
      target.mLoadingView = null;
    }
  }
}
