/*
 * Collects typed references to the twenty-nine child views of the fragment_mall_goods_detail
 * layout, whose root must be a RelativeLayout. inflate builds the tree and passes its root to
 * bind. bind looks up each view in field order and either constructs the binding with all of them
 * or throws a NullPointerException naming the first absent one. The constructor is private and
 * every field is final, so an instance is fixed once bind returns and holds no other state.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alvolia.commonui.widget.CarouselWithVideo;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzToolbarLayout;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentMallGoodsDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CarouselWithVideo bannerFeeds;

  @NonNull
  public final LinearLayout bottomgroup;

  @NonNull
  public final CoordinatorLayout cl;

  /**
   * Typed as CollapsingToolbarLayout, so whatever the layout places under R.id.collapsing_layout
   * must be that class or a subclass, or bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final FrameLayout flTips;

  /**
   * findViewById returns a generic View type that is cast on assignment, so the view carrying
   * R.id.header must be an HhzToolbarLayout or bind fails with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final HhzToolbarLayout header;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivTop;

  /**
   * llBottom and llTitle are RelativeLayouts, while the other ll-prefixed fields are
   * LinearLayouts; a layout change to any of them must keep the class declared here.
   */
  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llBottomTeam;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final LinearLayout llUnEnable;

  @NonNull
  public final HHZLoadingView loading;

  /**
   * Declared as BetterRecyclerView, not the plain RecyclerView, so the view under
   * R.id.recycler_view must be that widget or a subclass of it.
   */
  @NonNull
  public final BetterRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvFav;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvTeamBuy;

  @NonNull
  public final TextView tvTeamPrice;

  @NonNull
  public final TextView tvToNormal;

  @NonNull
  public final TextView tvUnEnable;

  /**
   * Private and called only from bind after all twenty-nine lookups have succeeded; arguments
   * arrive in field declaration order and are stored unchanged, so none is null.
   */
  private FragmentMallGoodsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView back,
      @NonNull CarouselWithVideo bannerFeeds, @NonNull LinearLayout bottomgroup,
      @NonNull CoordinatorLayout cl, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull FrameLayout flTips, @NonNull HhzToolbarLayout header, @NonNull ImageView ivService,
      @NonNull ImageView ivTop, @NonNull RelativeLayout llBottom,
      @NonNull LinearLayout llBottomTeam, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llService, @NonNull LinearLayout llShop, @NonNull LinearLayout llTips,
      @NonNull RelativeLayout llTitle, @NonNull LinearLayout llUnEnable,
      @NonNull HHZLoadingView loading, @NonNull BetterRecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView tvBuy, @NonNull TextView tvCart,
      @NonNull TextView tvFav, @NonNull TextView tvPage, @NonNull TextView tvTeamBuy,
      @NonNull TextView tvTeamPrice, @NonNull TextView tvToNormal, @NonNull TextView tvUnEnable) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.back = back;
    this.bannerFeeds = bannerFeeds;
    this.bottomgroup = bottomgroup;
    this.cl = cl;
    this.collapsingLayout = collapsingLayout;
    this.flTips = flTips;
    this.header = header;
    this.ivService = ivService;
    this.ivTop = ivTop;
    this.llBottom = llBottom;
    this.llBottomTeam = llBottomTeam;
    this.llCollect = llCollect;
    this.llService = llService;
    this.llShop = llShop;
    this.llTips = llTips;
    this.llTitle = llTitle;
    this.llUnEnable = llUnEnable;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvBuy = tvBuy;
    this.tvCart = tvCart;
    this.tvFav = tvFav;
    this.tvPage = tvPage;
    this.tvTeamBuy = tvTeamBuy;
    this.tvTeamPrice = tvTeamPrice;
    this.tvToNormal = tvToNormal;
    this.tvUnEnable = tvUnEnable;
  }

  /**
   * Returns the same object bind received, narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container LayoutParams and stays detached until the
   * caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentMallGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted. parent still shapes the root's
    // LayoutParams, and the manual addView below keeps the inflated root, not parent, as the value
    // bound.
    View root = inflater.inflate(R.layout.fragment_mall_goods_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing. It searches rootView and its descendants by id, so binding the same tree
   * twice gives two separate binding objects that reference the same views.
   */
  @NonNull
  public static FragmentMallGoodsDetailBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    // The label lets any null lookup jump past the return to the throw, with missingId naming that
    // view. Because the block exits at the first failure, a layout missing both tvBuy and tvCart
    // reports only tvBuy.
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "back";
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "bannerFeeds";
      CarouselWithVideo bannerFeeds = rootView.findViewById(R.id.bannerFeeds);
      if (bannerFeeds == null) {
        break missingId;
      }

      missingId = "bottomgroup";
      LinearLayout bottomgroup = rootView.findViewById(R.id.bottomgroup);
      if (bottomgroup == null) {
        break missingId;
      }

      missingId = "cl";
      CoordinatorLayout cl = rootView.findViewById(R.id.cl);
      if (cl == null) {
        break missingId;
      }

      missingId = "collapsingLayout";
      CollapsingToolbarLayout collapsingLayout = rootView.findViewById(R.id.collapsing_layout);
      if (collapsingLayout == null) {
        break missingId;
      }

      missingId = "flTips";
      FrameLayout flTips = rootView.findViewById(R.id.fl_tips);
      if (flTips == null) {
        break missingId;
      }

      missingId = "header";
      HhzToolbarLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "ivService";
      ImageView ivService = rootView.findViewById(R.id.iv_service);
      if (ivService == null) {
        break missingId;
      }

      missingId = "ivTop";
      ImageView ivTop = rootView.findViewById(R.id.iv_top);
      if (ivTop == null) {
        break missingId;
      }

      missingId = "llBottom";
      // llBottom's id is declared in com.lorroro.alibc.R and loading's in com.lorroro.base.R. Both must
      // be the ids the layout actually uses, or lookup returns null.
      RelativeLayout llBottom = rootView.findViewById(com.lorroro.alibc.R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      missingId = "llBottomTeam";
      LinearLayout llBottomTeam = rootView.findViewById(R.id.ll_bottom_team);
      if (llBottomTeam == null) {
        break missingId;
      }

      missingId = "llCollect";
      LinearLayout llCollect = rootView.findViewById(R.id.ll_collect);
      if (llCollect == null) {
        break missingId;
      }

      missingId = "llService";
      LinearLayout llService = rootView.findViewById(R.id.ll_service);
      if (llService == null) {
        break missingId;
      }

      missingId = "llShop";
      LinearLayout llShop = rootView.findViewById(R.id.ll_shop);
      if (llShop == null) {
        break missingId;
      }

      missingId = "llTips";
      LinearLayout llTips = rootView.findViewById(R.id.ll_tips);
      if (llTips == null) {
        break missingId;
      }

      missingId = "llTitle";
      RelativeLayout llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }

      missingId = "llUnEnable";
      LinearLayout llUnEnable = rootView.findViewById(R.id.ll_un_enable);
      if (llUnEnable == null) {
        break missingId;
      }

      missingId = "loading";
      HHZLoadingView loading = rootView.findViewById(com.lorroro.base.R.id.loading);
      if (loading == null) {
        break missingId;
      }

      missingId = "recyclerView";
      // The reported name is the field name recyclerView, while the resource looked up is
      // recycler_view; search the layout for the snake_case id when this one fails.
      BetterRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvBuy";
      TextView tvBuy = rootView.findViewById(R.id.tv_buy);
      if (tvBuy == null) {
        break missingId;
      }

      missingId = "tvCart";
      TextView tvCart = rootView.findViewById(R.id.tv_cart);
      if (tvCart == null) {
        break missingId;
      }

      missingId = "tvFav";
      TextView tvFav = rootView.findViewById(R.id.tv_fav);
      if (tvFav == null) {
        break missingId;
      }

      missingId = "tvPage";
      TextView tvPage = rootView.findViewById(R.id.tv_page);
      if (tvPage == null) {
        break missingId;
      }

      missingId = "tvTeamBuy";
      TextView tvTeamBuy = rootView.findViewById(R.id.tv_team_buy);
      if (tvTeamBuy == null) {
        break missingId;
      }

      missingId = "tvTeamPrice";
      TextView tvTeamPrice = rootView.findViewById(R.id.tv_team_price);
      if (tvTeamPrice == null) {
        break missingId;
      }

      missingId = "tvToNormal";
      TextView tvToNormal = rootView.findViewById(R.id.tv_to_normal);
      if (tvToNormal == null) {
        break missingId;
      }

      missingId = "tvUnEnable";
      TextView tvUnEnable = rootView.findViewById(R.id.tv_un_enable);
      if (tvUnEnable == null) {
        break missingId;
      }

      // Reached only when all twenty-nine references are non-null; the cast requires the root
      // itself to be a RelativeLayout, or ClassCastException is thrown here.
      return new FragmentMallGoodsDetailBinding((RelativeLayout) rootView, appbar, back,
          bannerFeeds, bottomgroup, cl, collapsingLayout, flTips, header, ivService, ivTop,
          llBottom, llBottomTeam, llCollect, llService, llShop, llTips, llTitle, llUnEnable,
          loading, recyclerView, toolbar, tvBuy, tvCart, tvFav, tvPage, tvTeamBuy, tvTeamPrice,
          tvToNormal, tvUnEnable);
    }
    // Builds the message from the field name, so a layout without R.id.iv_top produces "Missing
    // required view with ID: ivTop".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
