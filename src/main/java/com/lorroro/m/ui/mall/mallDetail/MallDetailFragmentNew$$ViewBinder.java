/*
 * Fills the fragment's view fields with views looked up by id in the given source, and routes
 * clicks on the search bar and back button to the fragment's onViewClicked. bind returns an
 * unbinder that keeps the two clickable views and the target. Its unbind later removes both click
 * listeners and nulls every bound field. Each unbinder can be unbound only once; a second call
 * throws.
 */
package com.lorroro.m.ui.mall.mallDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.xtablayout.XTabLayout;

public class MallDetailFragmentNew$$ViewBinder<T extends MallDetailFragmentNew> implements ViewBinder<T> {
  /**
   * Called once at the start of bind. A subclass can return its own unbinder here to extend
   * unbindViews.
   */
  protected MallDetailUnbinder<T> createUnbinder(T target) {
    return new MallDetailUnbinder<T>(target);
  }

  /**
   * findRequiredView fails with an exception naming the description string when the id is absent
   * from the layout, and castView does the same when the view has the wrong type. A layout missing
   * any of these ids therefore stops binding at that point.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    MallDetailUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.transView = (View) finder.findRequiredView(source, R.id.trans_view, "field 'transView'");
    target.ivSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'"), R.id.iv_search, "field 'ivSearch'");
    target.tvSearchHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search_hint, "field 'tvSearchHint'"), R.id.tv_search_hint, "field 'tvSearchHint'");
    // The search view is kept in a local so one lookup serves both the field cast and the click
    // listener. The description names both the field and the method so that a lookup error
    // mentions both.
    view = (View) finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'llSearch'");
    // Kept on the unbinder so unbindViews can detach the listener after the target's field has
    // been nulled.
    unbinder.searchClickView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not open search
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title_bar, "field 'rlTitleBar'"), R.id.rl_title_bar, "field 'rlTitleBar'");
    target.llHeader = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'"), R.id.ll_header, "field 'llHeader'");
    target.rlList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rl_list, "field 'rlList'"), R.id.rl_list, "field 'rlList'");
    target.tabLayout = (XTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
    target.appBar = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
    target.vp = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp, "field 'vp'"), R.id.vp, "field 'vp'");
    target.collapsingLayout = (CoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.collapsing_layout, "field 'collapsingLayout'"), R.id.collapsing_layout, "field 'collapsingLayout'");
    // The back button gets the same treatment as the search bar: one lookup, a saved view and a
    // debounced click that goes to the same onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh = (BetterSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
    return unbinder;
  }

  /**
   * Holds the target only until unbind. The two saved views let listeners be removed independently
   * of the target's fields.
   */
  protected static class MallDetailUnbinder<T extends MallDetailFragmentNew> implements Unbinder {
    private T target;

    View searchClickView;

    View backClickView;

    protected MallDetailUnbinder(T target) {
      this.target = target;
    }

    /**
     * Each listener is cleared through its saved view, because the matching target field is nulled
     * here too.
     */
    protected void unbindViews(T target) {
      target.transView = null;
      target.ivSearch = null;
      target.tvSearchHint = null;
      searchClickView.setOnClickListener(null);
      target.llSearch = null;
      target.rlTitleBar = null;
      target.llHeader = null;
      target.rlList = null;
      target.tabLayout = null;
      target.appBar = null;
      target.vp = null;
      target.collapsingLayout = null;
      backClickView.setOnClickListener(null);
      target.ivBack = null;
      target.refresh = null;
    }

    /**
     * The target is read into a local, then nulled after unbinding, so a second call finds null
     * and throws instead of clearing twice.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
