/*
 * Binds the fragment's view fields to the views in its layout, hooks seven of those views to the
 * fragment's single click handler, and returns an unbinder that later undoes both. bind looks up
 * each required id through Finder and casts it to the field's type. For each clickable view it
 * also keeps the raw view in the unbinder, so the listener can be removed even after the
 * fragment's fields are nulled. The unbinder holds the target until unbind is called once; a
 * second call throws.
 */
package com.lorroro.m.ui.mall.goodsList.categoryGoodsList;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class CategoryGoodsListFragment$$ViewBinder<T extends CategoryGoodsListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so that each clickable view can be recorded in it as soon as it is
    // found; a subclass can override createUnbinder to supply its own unbinder.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // Required lookups fail at bind time if the id is missing from source, and the quoted
    // description names the field in the error, so a layout that drops one of these views fails
    // here rather than later with a null field.
    target.ivBanner = (HhzImageView) finder.castView(finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner'"), R.id.iv_banner, "field 'ivBanner'");
    target.appbar = (AppBarLayout) finder.castView(finder.findRequiredView(source, R.id.appbar, "field 'appbar'"), R.id.appbar, "field 'appbar'");
    target.collapsingToolbar = (CollapsingToolbarLayout) finder.castView(finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'"), R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    // One local is reused for each clickable view: it is found once, cast into the field, stored
    // in the unbinder and given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_by_default, "field 'tvByDefault' and method 'onViewClicked'");
    target.tvByDefault = (TextView) finder.castView(view, R.id.tv_by_default, "field 'tvByDefault'");
    unbinder.byDefaultView = view;
    // The debouncing listener makes a quick double tap run onViewClicked only once; all seven
    // listeners call the same method, and the fragment tells the views apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_by_new, "field 'tvByNew' and method 'onViewClicked'");
    target.tvByNew = (TextView) finder.castView(view, R.id.tv_by_new, "field 'tvByNew'");
    unbinder.byNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_by_price, "field 'tvByPrice' and method 'onViewClicked'");
    target.tvByPrice = (TextView) finder.castView(view, R.id.tv_by_price, "field 'tvByPrice'");
    unbinder.byPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFilter = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter'"), R.id.ll_filter, "field 'llFilter'");
    target.recycleView = (HhzRecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'"), R.id.recycle_view, "field 'recycleView'");
    target.swipeRefresh = (BetterSwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'"), R.id.swipe_refresh, "field 'swipeRefresh'");
    target.listFilter = (HhzRecyclerView) finder.castView(finder.findRequiredView(source, R.id.list_filter, "field 'listFilter'"), R.id.list_filter, "field 'listFilter'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = (TextView) finder.castView(view, R.id.tv_reset, "field 'tvReset'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = (TextView) finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
    target.llSelect = (LinearLayout) finder.castView(view, R.id.ll_select, "field 'llSelect'");
    unbinder.selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadAnimationView = (HHZLoadingView) finder.castView(finder.findRequiredView(source, R.id.load_animation_view, "field 'loadAnimationView'"), R.id.load_animation_view, "field 'loadAnimationView'");
    target.tvvBySelect = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvv_by_select, "field 'tvvBySelect'"), R.id.tvv_by_select, "field 'tvvBySelect'");
    target.ivivBySelect = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivv_by_select, "field 'ivivBySelect'"), R.id.ivv_by_select, "field 'ivivBySelect'");
    view = finder.findRequiredView(source, R.id.ll_by_select, "field 'llBySelect' and method 'onViewClicked'");
    target.llBySelect = (LinearLayout) finder.castView(view, R.id.ll_by_select, "field 'llBySelect'");
    unbinder.bySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFilterShow = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_filter_show, "field 'tvFilterShow'"), R.id.tv_filter_show, "field 'tvFilterShow'");
    // The fragment stores this unbinder in onCreateView and calls unbind on it from onDestroyView.
    return unbinder;
  }

  /**
   * Hook that lets a subclass of this binder return a subclass of FragmentUnbinder; the default
   * ties the unbinder to the given target.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  /**
   * Holds the target plus the seven views that got click listeners. It keeps them separately
   * because the target's own fields are nulled in clearFields, and the listeners still have to be
   * removed from those views.
   */
  protected static class FragmentUnbinder<T extends CategoryGoodsListFragment> implements Unbinder {
    private T target;

    /**
     * These seven fields are filled one by one in bind, in the same order their listeners are set,
     * and read only by clearFields.
     */
    View byDefaultView;

    View byNewView;

    View byPriceView;

    View resetView;

    View commitView;

    View selectView;

    View bySelectView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * Removes every click listener, because each listener references target, and nulls every bound
     * field so the fragment no longer holds its old view tree once its view is destroyed. Any of
     * these views that bind never stored would throw here, so bind must have completed first.
     */
    protected void clearFields(T target) {
      target.ivBanner = null;
      target.appbar = null;
      target.collapsingToolbar = null;
      byDefaultView.setOnClickListener(null);
      target.tvByDefault = null;
      byNewView.setOnClickListener(null);
      target.tvByNew = null;
      byPriceView.setOnClickListener(null);
      target.tvByPrice = null;
      target.llFilter = null;
      target.recycleView = null;
      target.swipeRefresh = null;
      target.listFilter = null;
      resetView.setOnClickListener(null);
      target.tvReset = null;
      commitView.setOnClickListener(null);
      target.tvCommit = null;
      selectView.setOnClickListener(null);
      target.llSelect = null;
      target.loadAnimationView = null;
      target.tvvBySelect = null;
      target.ivivBySelect = null;
      bySelectView.setOnClickListener(null);
      target.llBySelect = null;
      target.tvFilterShow = null;
    }

    @Override
    public final void unbind() {
      // A second unbind, or unbind after clearing, throws instead of touching fields that are
      // already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the target marks the bindings as cleared for the check above.
      target = null;
    }
  }
}
