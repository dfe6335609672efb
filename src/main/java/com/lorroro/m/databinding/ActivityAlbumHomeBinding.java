/*
 * Holds typed, final references to the ConstraintLayout root of the activity_album_home layout and
 * twenty-two of its descendant views. These include an app bar with a collapsing toolbar, several
 * image views with shadow and tip companions, count and tip text views, a tab layout and a
 * ViewPager2. inflate creates the layout and passes its root to bind. bind looks up every id in
 * declaration order, then calls the private constructor. Unlike the account bindings, there is no
 * nested binding here, so every field is a view taken directly from the hierarchy.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.xtablayout.XTabLayout;

/**
 * Instances exist only through bind, and every field is final.
 */
public final class ActivityAlbumHomeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast at the end of bind. This is a different view from
   * clHeader even though both share the type.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * HhzImageView and XTabLayout are this app's own widget classes. The layout's view at each such
   * id must be that class or a subclass, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final HhzImageView ivBuy;

  @NonNull
  public final AppCompatImageView ivBuyTips;

  @NonNull
  public final HhzImageView ivFav;

  @NonNull
  public final AppCompatImageView ivFavTips;

  @NonNull
  public final HhzImageView ivRelate;

  @NonNull
  public final AppCompatImageView ivRelateTips;

  /**
   * One of three shadow image views, each looked up separately from ivBuy, ivFav and ivRelate.
   */
  @NonNull
  public final HhzImageView ivShadowBuy;

  @NonNull
  public final HhzImageView ivShadowFav;

  @NonNull
  public final HhzImageView ivShadowRelate;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvBuyCount;

  @NonNull
  public final AppCompatTextView tvBuyTips;

  @NonNull
  public final AppCompatTextView tvFavCount;

  @NonNull
  public final AppCompatTextView tvRelateCount;

  @NonNull
  public final AppCompatTextView tvRelateTips;

  /**
   * Typed as plain TextView, while its text siblings are AppCompatTextView, so the layout may
   * declare any TextView subclass here.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Spelled with a lower-case f, unlike tvBuyTips and tvRelateTips, so callers must use this exact
   * name.
   */
  @NonNull
  public final AppCompatTextView tvfavTips;

  /**
   * Filled from id vp2, so the field name does not follow the id.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order must match the call at the end of bind. Many parameters share a type, so a
   * swapped pair would still compile and put a view in the wrong field.
   */
  private ActivityAlbumHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout clHeader, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull AppCompatImageView ivBack, @NonNull HhzImageView ivBuy,
      @NonNull AppCompatImageView ivBuyTips, @NonNull HhzImageView ivFav,
      @NonNull AppCompatImageView ivFavTips, @NonNull HhzImageView ivRelate,
      @NonNull AppCompatImageView ivRelateTips, @NonNull HhzImageView ivShadowBuy,
      @NonNull HhzImageView ivShadowFav, @NonNull HhzImageView ivShadowRelate,
      @NonNull XTabLayout tabLayout, @NonNull AppCompatTextView tvBuyCount,
      @NonNull AppCompatTextView tvBuyTips, @NonNull AppCompatTextView tvFavCount,
      @NonNull AppCompatTextView tvRelateCount, @NonNull AppCompatTextView tvRelateTips,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvfavTips,
      @NonNull ViewPager2 viewPager) {
    this.root = rootView;
    this.appBar = appBar;
    this.clHeader = clHeader;
    this.collapsingLayout = collapsingLayout;
    this.ivBack = ivBack;
    this.ivBuy = ivBuy;
    this.ivBuyTips = ivBuyTips;
    this.ivFav = ivFav;
    this.ivFavTips = ivFavTips;
    this.ivRelate = ivRelate;
    this.ivRelateTips = ivRelateTips;
    this.ivShadowBuy = ivShadowBuy;
    this.ivShadowFav = ivShadowFav;
    this.ivShadowRelate = ivShadowRelate;
    this.tabLayout = tabLayout;
    this.tvBuyCount = tvBuyCount;
    this.tvBuyTips = tvBuyTips;
    this.tvFavCount = tvFavCount;
    this.tvRelateCount = tvRelateCount;
    this.tvRelateTips = tvRelateTips;
    this.tvTitle = tvTitle;
    this.tvfavTips = tvfavTips;
    this.viewPager = viewPager;
  }

  /**
   * Returns the stored root, narrowed from View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAlbumHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent, while parent, if given, still
    // shapes the layout params. Attaching is done separately, so attachToParent=true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_album_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attach, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported.
    int id;
    // With twenty-two lookups, the reported id is the first one missing in declaration order. For
    // example, if appBar through ivBack are found but ivBuy is not, id holds R.id.ivBuy and the
    // remaining seventeen lookups are skipped.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches below rootView, never rootView itself. Its generic result is
      // cast at this assignment, so a wrong view class throws here instead of breaking out.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      // The field collapsingLayout comes from id collapsing_layout, so the field name and the id
      // text are independent.
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBuy;
      HhzImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.ivBuyTips;
      AppCompatImageView ivBuyTips = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyTips == null) {
        break missingId;
      }

      id = R.id.ivFav;
      HhzImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.ivFavTips;
      AppCompatImageView ivFavTips = ViewBindings.findChildViewById(rootView, id);
      if (ivFavTips == null) {
        break missingId;
      }

      id = R.id.ivRelate;
      HhzImageView ivRelate = ViewBindings.findChildViewById(rootView, id);
      if (ivRelate == null) {
        break missingId;
      }

      id = R.id.ivRelateTips;
      AppCompatImageView ivRelateTips = ViewBindings.findChildViewById(rootView, id);
      if (ivRelateTips == null) {
        break missingId;
      }

      id = R.id.ivShadowBuy;
      HhzImageView ivShadowBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivShadowBuy == null) {
        break missingId;
      }

      id = R.id.ivShadowFav;
      HhzImageView ivShadowFav = ViewBindings.findChildViewById(rootView, id);
      if (ivShadowFav == null) {
        break missingId;
      }

      id = R.id.ivShadowRelate;
      HhzImageView ivShadowRelate = ViewBindings.findChildViewById(rootView, id);
      if (ivShadowRelate == null) {
        break missingId;
      }

      // The tab strip is an XTabLayout. Its id must resolve to that class for the assignment to
      // succeed.
      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvBuyCount;
      AppCompatTextView tvBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCount == null) {
        break missingId;
      }

      id = R.id.tvBuyTips;
      AppCompatTextView tvBuyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTips == null) {
        break missingId;
      }

      id = R.id.tvFavCount;
      AppCompatTextView tvFavCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFavCount == null) {
        break missingId;
      }

      id = R.id.tvRelateCount;
      AppCompatTextView tvRelateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRelateCount == null) {
        break missingId;
      }

      id = R.id.tvRelateTips;
      AppCompatTextView tvRelateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRelateTips == null) {
        break missingId;
      }

      // The only lookup typed as TextView. A plain TextView or any subclass in the layout
      // satisfies it.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvfavTips;
      AppCompatTextView tvfavTips = ViewBindings.findChildViewById(rootView, id);
      if (tvfavTips == null) {
        break missingId;
      }

      // The pager's id is vp2, not viewPager, so search the layout by vp2 when moving or renaming
      // it.
      id = R.id.vp2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new ActivityAlbumHomeBinding((ConstraintLayout) rootView, appBar, clHeader,
          collapsingLayout, ivBack, ivBuy, ivBuyTips, ivFav, ivFavTips, ivRelate, ivRelateTips,
          ivShadowBuy, ivShadowFav, ivShadowRelate, tabLayout, tvBuyCount, tvBuyTips, tvFavCount,
          tvRelateCount, tvRelateTips, tvTitle, tvfavTips, viewPager);
    }
    // Reached only through a break. getResourceName gives the package:id/name form used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
