/*
 * Connects MallGoodsDetailFragment's view fields to the views of its layout through ButterKnife,
 * and later disconnects them. bind looks up each view by resource id in source, casts it to the
 * field's type and stores it on the target. For ten clickable views it also keeps the raw View in
 * the unbinder and attaches a listener that forwards the click to the fragment's single
 * onViewClicked(View) handler. The returned MallGoodsDetailUnbinder holds the target and those ten
 * views, and its unbind clears every listener and field that bind set. bind must run before any
 * bound field is read, and unbind may run only once per bind.
 */
package com.lorroro.m.ui.mall.spuDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MallGoodsDetailFragment$$ViewBinder<T extends MallGoodsDetailFragment> implements ViewBinder<T> {
  /**
   * Builds the unbinder before any field is filled, so bind can record the clickable views in it
   * as it goes; because the method is protected, a subclass binder can return its own unbinder
   * subtype here.
   */
  protected MallGoodsDetailUnbinder<T> createUnbinder(T target) {
    return new MallGoodsDetailUnbinder<T>(target);
  }

  /**
   * Fills the target's fields in a fixed order. The first required view that is absent makes
   * findRequiredView throw, and a view of the wrong class makes castView throw; both use the
   * quoted description in the message. A layout missing any of these ids therefore fails here, not
   * later with a null field.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MallGoodsDetailUnbinder unbinder = createUnbinder(target);

    // Each line pairs the lookup with the cast: findRequiredView returns the View for
    // R.id.banner_feeds in source, and castView narrows it to CarouselWithVideo for the typed
    // field.
    target.bannerFeeds = (com.lorroro.m.widget.CarouselWithVideo) finder.castView(finder.findRequiredView(source, R.id.banner_feeds, "field 'bannerFeeds'"), R.id.banner_feeds, "field 'bannerFeeds'");
    target.header = (com.lorroro.m.widget.HhzToolbarLayout) finder.castView(finder.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'");
    target.toolbar = (androidx.appcompat.widget.Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.collapsingLayout = (com.google.android.material.appbar.CollapsingToolbarLayout) finder.castView(finder.findRequiredView(source, R.id.collapsing_layout, "field 'collapsingLayout'"), R.id.collapsing_layout, "field 'collapsingLayout'");
    target.appbar = (com.google.android.material.appbar.AppBarLayout) finder.castView(finder.findRequiredView(source, R.id.appbar, "field 'appbar'"), R.id.appbar, "field 'appbar'");
    target.recyclerView = (com.lorroro.m.widget.recyclerview.BetterRecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.cl = (androidx.coordinatorlayout.widget.CoordinatorLayout) finder.castView(finder.findRequiredView(source, R.id.cl, "field 'cl'"), R.id.cl, "field 'cl'");
    // Clickable views are first kept as plain View in the unbinder, because unbind needs that
    // reference to remove the listener even after the fragment's own field is nulled; the
    // description names both the field and the click method.
    unbinder.llShopView = (View) finder.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
    target.llShop = (android.widget.LinearLayout) finder.castView(unbinder.llShopView, R.id.ll_shop, "field 'llShop'");
    // The listener captures target, so the view keeps the fragment reachable until unbindViews
    // sets the listener back to null. DebouncingOnClickListener drops a click that arrives before
    // the reset for the previous accepted click has run on the main thread, so a quick double tap
    // gives one call.
    unbinder.llShopView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, which lets one handler tell the ten clickable views
        // apart.
        target.onViewClicked(p0);
      }
    });
    // llService gets a field only, with no listener; the service click is wired through ivService
    // further down.
    target.llService = (android.widget.LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_service, "field 'llService'"), R.id.ll_service, "field 'llService'");
    unbinder.llCollectView = (View) finder.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = (android.widget.LinearLayout) finder.castView(unbinder.llCollectView, R.id.ll_collect, "field 'llCollect'");
    unbinder.llCollectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.tvCartView = (View) finder.findRequiredView(source, R.id.tv_cart, "field 'tvCart' and method 'onViewClicked'");
    target.tvCart = (android.widget.TextView) finder.castView(unbinder.tvCartView, R.id.tv_cart, "field 'tvCart'");
    unbinder.tvCartView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.tvBuyView = (View) finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = (android.widget.TextView) finder.castView(unbinder.tvBuyView, R.id.tv_buy, "field 'tvBuy'");
    unbinder.tvBuyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFav = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.tv_fav, "field 'tvFav'"), R.id.tv_fav, "field 'tvFav'");
    target.tvUnEnable = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.tv_un_enable, "field 'tvUnEnable'"), R.id.tv_un_enable, "field 'tvUnEnable'");
    target.llUnEnable = (android.widget.LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_un_enable, "field 'llUnEnable'"), R.id.ll_un_enable, "field 'llUnEnable'");
    target.llBottom = (android.widget.RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    unbinder.ivTopView = (View) finder.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = (android.widget.ImageView) finder.castView(unbinder.ivTopView, R.id.iv_top, "field 'ivTop'");
    unbinder.ivTopView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loading = (com.lorroro.m.widget.HHZLoadingView) finder.castView(finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
    target.tvPage = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.tv_page, "field 'tvPage'"), R.id.tv_page, "field 'tvPage'");
    unbinder.backView = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (android.widget.ImageView) finder.castView(unbinder.backView, R.id.back, "field 'back'");
    unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = (android.widget.RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
    target.bottomgroup = (android.widget.LinearLayout) finder.castView(finder.findRequiredView(source, R.id.bottomgroup, "field 'bottomgroup'"), R.id.bottomgroup, "field 'bottomgroup'");
    unbinder.tvToNormalView = (View) finder.findRequiredView(source, R.id.tv_to_normal, "field 'tvToNormal' and method 'onViewClicked'");
    target.tvToNormal = (android.widget.TextView) finder.castView(unbinder.tvToNormalView, R.id.tv_to_normal, "field 'tvToNormal'");
    unbinder.tvToNormalView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.tvTeamBuyView = (View) finder.findRequiredView(source, R.id.tv_team_buy, "field 'tvTeamBuy' and method 'onViewClicked'");
    target.tvTeamBuy = (android.widget.TextView) finder.castView(unbinder.tvTeamBuyView, R.id.tv_team_buy, "field 'tvTeamBuy'");
    unbinder.tvTeamBuyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomTeam = (android.widget.LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_bottom_team, "field 'llBottomTeam'"), R.id.ll_bottom_team, "field 'llBottomTeam'");
    target.tvTeamPrice = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.tv_team_price, "field 'tvTeamPrice'"), R.id.tv_team_price, "field 'tvTeamPrice'");
    unbinder.flTipsView = (View) finder.findRequiredView(source, R.id.fl_tips, "field 'flTips' and method 'onViewClicked'");
    target.flTips = (android.widget.FrameLayout) finder.castView(unbinder.flTipsView, R.id.fl_tips, "field 'flTips'");
    unbinder.flTipsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTips = (android.widget.LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_tips, "field 'llTips'"), R.id.ll_tips, "field 'llTips'");
    unbinder.ivServiceView = (View) finder.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'onViewClicked'");
    target.ivService = (android.widget.ImageView) finder.castView(unbinder.ivServiceView, R.id.iv_service, "field 'ivService'");
    unbinder.ivServiceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The returned unbinder is the only handle for undoing these bindings, so the caller must keep
    // it and call unbind when the views are torn down.
    return unbinder;
  }

  /**
   * Remembers what bind attached so it can be reversed: the target whose fields were set, and the
   * ten views that carry listeners.
   */
  protected static class MallGoodsDetailUnbinder<T extends MallGoodsDetailFragment> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a second call is detected.
     */
    private T target;

    View llShopView;

    View llCollectView;

    View tvCartView;

    View tvBuyView;

    View ivTopView;

    View backView;

    View tvToNormalView;

    View tvTeamBuyView;

    View flTipsView;

    View ivServiceView;

    protected MallGoodsDetailUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the guard and the nulling of target always wrap unbindViews; a subclass can change
     * only what is cleared.
     */
    @Override
    public final void unbind() {
      // A second unbind without a new bind fails here instead of touching views that were already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
    
    /**
     * Listeners are removed through the views kept in this unbinder, not through the fragment's
     * fields, so the order of nulling does not matter. Removing them drops each view's reference
     * to the fragment through its listener.
     */
    protected void unbindViews(T target) {
    target.bannerFeeds = null;
          target.header = null;
          target.toolbar = null;
          target.collapsingLayout = null;
          target.appbar = null;
          target.recyclerView = null;
          target.cl = null;
          llShopView.setOnClickListener(null);
          target.llShop = null;
          target.llService = null;
          llCollectView.setOnClickListener(null);
          target.llCollect = null;
          tvCartView.setOnClickListener(null);
          target.tvCart = null;
          tvBuyView.setOnClickListener(null);
          target.tvBuy = null;
          target.tvFav = null;
          target.tvUnEnable = null;
          target.llUnEnable = null;
          target.llBottom = null;
          ivTopView.setOnClickListener(null);
          target.ivTop = null;
          target.loading = null;
          target.tvPage = null;
          backView.setOnClickListener(null);
          target.back = null;
          target.llTitle = null;
          target.bottomgroup = null;
          tvToNormalView.setOnClickListener(null);
          target.tvToNormal = null;
          tvTeamBuyView.setOnClickListener(null);
          target.tvTeamBuy = null;
          target.llBottomTeam = null;
          target.tvTeamPrice = null;
          flTipsView.setOnClickListener(null);
          target.flTips = null;
          target.llTips = null;
          ivServiceView.setOnClickListener(null);
          target.ivService = null;
        }
  }
}
