/*
 * Holds typed references to the child views of the item_water_fall_whole_house layout, so item
 * code can reach them without repeated id lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up all 41 child ids one by one and stops at the first one
 * that is absent, throwing with that id's resource name. Otherwise it passes every view to the
 * private constructor. The resulting object keeps the root and each child as final fields, so one
 * binding is tied to exactly one inflated tree.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.alvolia.commonui.widget.WaterfallImgNumView;
import com.lorroro.lib.widget.Corner;
import com.lorroro.m.R;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLLinearLayout;

public final class ItemWaterFallWholeHouseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it receives,
   * so it is the same object the caller passed in or that inflate produced.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and non-null once construction succeeds, because bind refuses
   * to build the object if any lookup returns null, so callers can use these fields without null
   * checks.
   */
  @NonNull
  public final ConstraintLayout clArticleDesc;

  @NonNull
  public final ConstraintLayout clStoreParent;

  @NonNull
  public final ConstraintLayout clWiki;

  @NonNull
  public final ConstraintLayout clWikiParent;

  @NonNull
  public final Corner corner;

  @NonNull
  public final ConstraintLayout crlRelaGoods;

  @NonNull
  public final LinearLayout flCustom;

  @NonNull
  public final HhzImageView hivWiki;

  @NonNull
  public final ImageView ivArticleDescCover;

  @NonNull
  public final ImageView ivArticlePhotoCover;

  @NonNull
  public final HhzImageView ivAvatar;

  @NonNull
  public final ImageView ivDescBg;

  @NonNull
  public final HhzImageView ivGoods;

  @NonNull
  public final HhzImageView ivIcon1;

  @NonNull
  public final HhzImageView ivIcon2;

  @NonNull
  public final HhzImageView ivIcon3;

  @NonNull
  public final LottieAnimationView ivLikeAnim;

  @NonNull
  public final LottieAnimationView ivLiving;

  @NonNull
  public final ImageView ivLookBack;

  @NonNull
  public final HhzImageView ivPhoto;

  @NonNull
  public final CheckBox ivSelected;

  @NonNull
  public final HhzImageView ivStoreIcon;

  @NonNull
  public final BLLinearLayout llLiving;

  @NonNull
  public final BLLinearLayout llLookBack;

  @NonNull
  public final LottieAnimationView priseAnimation;

  @NonNull
  public final TextView tvArticleDesc;

  @NonNull
  public final TextView tvBlankDesc;

  @NonNull
  public final SimpleDraweeSpanTextView tvDesc;

  @NonNull
  public final TextView tvFavorites;

  @NonNull
  public final TextView tvGoodsDesc;

  /**
   * Bound from the id tv_highlight_tag, the only id in this class whose spelling differs from its
   * field name; renaming that id in the layout means updating the lookup in bind.
   */
  @NonNull
  public final TextView tvHighlightTag;

  @NonNull
  public final TextView tvLiving;

  @NonNull
  public final TextView tvLookBack;

  /**
   * Despite the tv prefix this is a WaterfallImgNumView, so the layout must declare that class or
   * a subclass under the tvPrise id, or bind fails with a ClassCastException.
   */
  @NonNull
  public final WaterfallImgNumView tvPrise;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final UserNameTextView tvUserName;

  @NonNull
  public final TextView tvWikiPrice;

  @NonNull
  public final TextView tvWikiTitle;

  /**
   * Typed only as View, so whatever widget the layout places under this id passes the cast in
   * bind.
   */
  @NonNull
  public final View vStoreLine;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Many parameters
   * share a type (ConstraintLayout, TextView, HhzImageView), so swapping two same-typed arguments
   * in the call from bind would still compile but would wire fields to the wrong views; keep that
   * call in step with this parameter list.
   */
  private ItemWaterFallWholeHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clArticleDesc, @NonNull ConstraintLayout clStoreParent,
      @NonNull ConstraintLayout clWiki, @NonNull ConstraintLayout clWikiParent,
      @NonNull Corner corner, @NonNull ConstraintLayout crlRelaGoods,
      @NonNull LinearLayout flCustom, @NonNull HhzImageView hivWiki,
      @NonNull ImageView ivArticleDescCover, @NonNull ImageView ivArticlePhotoCover,
      @NonNull HhzImageView ivAvatar, @NonNull ImageView ivDescBg, @NonNull HhzImageView ivGoods,
      @NonNull HhzImageView ivIcon1, @NonNull HhzImageView ivIcon2, @NonNull HhzImageView ivIcon3,
      @NonNull LottieAnimationView ivLikeAnim, @NonNull LottieAnimationView ivLiving,
      @NonNull ImageView ivLookBack, @NonNull HhzImageView ivPhoto, @NonNull CheckBox ivSelected,
      @NonNull HhzImageView ivStoreIcon, @NonNull BLLinearLayout llLiving,
      @NonNull BLLinearLayout llLookBack, @NonNull LottieAnimationView priseAnimation,
      @NonNull TextView tvArticleDesc, @NonNull TextView tvBlankDesc,
      @NonNull SimpleDraweeSpanTextView tvDesc, @NonNull TextView tvFavorites,
      @NonNull TextView tvGoodsDesc, @NonNull TextView tvHighlightTag, @NonNull TextView tvLiving,
      @NonNull TextView tvLookBack, @NonNull WaterfallImgNumView tvPrise,
      @NonNull TextView tvRecommend, @NonNull TextView tvStoreAddress,
      @NonNull TextView tvStoreName, @NonNull UserNameTextView tvUserName,
      @NonNull TextView tvWikiPrice, @NonNull TextView tvWikiTitle, @NonNull View vStoreLine) {
    // Only stores references and touches no view, so building the binding changes nothing in the
    // layout itself.
    this.rootView = rootView;
    this.clArticleDesc = clArticleDesc;
    this.clStoreParent = clStoreParent;
    this.clWiki = clWiki;
    this.clWikiParent = clWikiParent;
    this.corner = corner;
    this.crlRelaGoods = crlRelaGoods;
    this.flCustom = flCustom;
    this.hivWiki = hivWiki;
    this.ivArticleDescCover = ivArticleDescCover;
    this.ivArticlePhotoCover = ivArticlePhotoCover;
    this.ivAvatar = ivAvatar;
    this.ivDescBg = ivDescBg;
    this.ivGoods = ivGoods;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivLikeAnim = ivLikeAnim;
    this.ivLiving = ivLiving;
    this.ivLookBack = ivLookBack;
    this.ivPhoto = ivPhoto;
    this.ivSelected = ivSelected;
    this.ivStoreIcon = ivStoreIcon;
    this.llLiving = llLiving;
    this.llLookBack = llLookBack;
    this.priseAnimation = priseAnimation;
    this.tvArticleDesc = tvArticleDesc;
    this.tvBlankDesc = tvBlankDesc;
    this.tvDesc = tvDesc;
    this.tvFavorites = tvFavorites;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvHighlightTag = tvHighlightTag;
    this.tvLiving = tvLiving;
    this.tvLookBack = tvLookBack;
    this.tvPrise = tvPrise;
    this.tvRecommend = tvRecommend;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.tvUserName = tvUserName;
    this.tvWikiPrice = tvWikiPrice;
    this.tvWikiTitle = tvWikiTitle;
    this.vStoreLine = vStoreLine;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching; with a null parent the
   * inflater has no container to build layout params from, so the root gets no layout params from
   * the XML until it is added somewhere.
   */
  @NonNull
  public static ItemWaterFallWholeHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterFallWholeHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. Passing parent still
    // lets it build the root's layout params from that parent, and the explicit addView below does
    // the attaching. As a result, the value returned here is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_water_fall_whole_house, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly;
    // the one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Can still throw if the inflated layout lacks any id that bind expects.
    return bind(root);
  }

  /**
   * Works on a tree already inflated from this layout. rootView must be a ConstraintLayout because
   * the success path casts it. Each child is located with ViewBindings.findChildViewById, which
   * searches beneath rootView rather than matching rootView itself.
   */
  @NonNull
  public static ItemWaterFallWholeHouseBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, reporting its id.
    int id;
    // The labeled block lets every failed lookup jump to the same error path with one break; id is
    // reassigned before each lookup so that, at the break, it still holds the id whose lookup came
    // back null.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if several ids are absent only
      // the earliest in this sequence is reported; with clWiki and tvWikiTitle both gone, the
      // message names clWiki.
      id = R.id.clArticleDesc;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment; a view of an unrelated class under this id throws ClassCastException here
      // instead of reaching the null check.
      ConstraintLayout clArticleDesc = ViewBindings.findChildViewById(rootView, id);
      if (clArticleDesc == null) {
        break missingId;
      }

      id = R.id.clStoreParent;
      ConstraintLayout clStoreParent = ViewBindings.findChildViewById(rootView, id);
      if (clStoreParent == null) {
        break missingId;
      }

      id = R.id.clWiki;
      ConstraintLayout clWiki = ViewBindings.findChildViewById(rootView, id);
      if (clWiki == null) {
        break missingId;
      }

      id = R.id.clWikiParent;
      ConstraintLayout clWikiParent = ViewBindings.findChildViewById(rootView, id);
      if (clWikiParent == null) {
        break missingId;
      }

      id = R.id.corner;
      Corner corner = ViewBindings.findChildViewById(rootView, id);
      if (corner == null) {
        break missingId;
      }

      id = R.id.crlRelaGoods;
      ConstraintLayout crlRelaGoods = ViewBindings.findChildViewById(rootView, id);
      if (crlRelaGoods == null) {
        break missingId;
      }

      id = R.id.flCustom;
      LinearLayout flCustom = ViewBindings.findChildViewById(rootView, id);
      if (flCustom == null) {
        break missingId;
      }

      id = R.id.hivWiki;
      HhzImageView hivWiki = ViewBindings.findChildViewById(rootView, id);
      if (hivWiki == null) {
        break missingId;
      }

      id = R.id.ivArticleDescCover;
      ImageView ivArticleDescCover = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleDescCover == null) {
        break missingId;
      }

      id = R.id.ivArticlePhotoCover;
      ImageView ivArticlePhotoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivArticlePhotoCover == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDescBg;
      ImageView ivDescBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDescBg == null) {
        break missingId;
      }

      id = R.id.ivGoods;
      HhzImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.ivIcon1;
      HhzImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      HhzImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.ivIcon3;
      HhzImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.ivLikeAnim;
      // ivLikeAnim, ivLiving and priseAnimation all expect LottieAnimationView, so declaring any
      // of them as a plain ImageView in the layout would fail the cast despite the iv prefix on
      // two of them.
      LottieAnimationView ivLikeAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeAnim == null) {
        break missingId;
      }

      id = R.id.ivLiving;
      LottieAnimationView ivLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.ivLookBack;
      ImageView ivLookBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLookBack == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      HhzImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      // Typed as CheckBox, giving callers its checked-state methods; the layout must declare a
      // CheckBox or subclass under this id.
      CheckBox ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ivStoreIcon;
      HhzImageView ivStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreIcon == null) {
        break missingId;
      }

      id = R.id.llLiving;
      // llLiving and llLookBack must both be BLLinearLayout or a subclass; a plain LinearLayout
      // under either id fails the cast.
      BLLinearLayout llLiving = ViewBindings.findChildViewById(rootView, id);
      if (llLiving == null) {
        break missingId;
      }

      id = R.id.llLookBack;
      BLLinearLayout llLookBack = ViewBindings.findChildViewById(rootView, id);
      if (llLookBack == null) {
        break missingId;
      }

      id = R.id.priseAnimation;
      LottieAnimationView priseAnimation = ViewBindings.findChildViewById(rootView, id);
      if (priseAnimation == null) {
        break missingId;
      }

      id = R.id.tvArticleDesc;
      TextView tvArticleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleDesc == null) {
        break missingId;
      }

      id = R.id.tvBlankDesc;
      TextView tvBlankDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBlankDesc == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      // Expects SimpleDraweeSpanTextView rather than the plain TextView used for most other text
      // fields.
      SimpleDraweeSpanTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFavorites;
      TextView tvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorites == null) {
        break missingId;
      }

      id = R.id.tvGoodsDesc;
      TextView tvGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      // The id constant here is tv_highlight_tag while the local keeps the camel-case name, so
      // searching the code for R.id.tvHighlightTag finds nothing.
      id = R.id.tv_highlight_tag;
      TextView tvHighlightTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightTag == null) {
        break missingId;
      }

      id = R.id.tvLiving;
      TextView tvLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvLiving == null) {
        break missingId;
      }

      id = R.id.tvLookBack;
      TextView tvLookBack = ViewBindings.findChildViewById(rootView, id);
      if (tvLookBack == null) {
        break missingId;
      }

      id = R.id.tvPrise;
      WaterfallImgNumView tvPrise = ViewBindings.findChildViewById(rootView, id);
      if (tvPrise == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tvStoreAddress;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      // UserNameTextView is required here; a plain TextView under this id would fail the cast
      // before the null check runs.
      UserNameTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvWikiPrice;
      TextView tvWikiPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWikiPrice == null) {
        break missingId;
      }

      id = R.id.tvWikiTitle;
      TextView tvWikiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWikiTitle == null) {
        break missingId;
      }

      id = R.id.vStoreLine;
      // Any View subclass satisfies this lookup, so only a missing id, not a type change, can make
      // it fail.
      View vStoreLine = ViewBindings.findChildViewById(rootView, id);
      if (vStoreLine == null) {
        break missingId;
      }

      // Reached only when all 41 lookups returned non-null. The cast of rootView to
      // ConstraintLayout happens here, so a wrong root type is detected only after every child has
      // been found.
      return new ItemWaterFallWholeHouseBinding((ConstraintLayout) rootView, clArticleDesc,
          clStoreParent, clWiki, clWikiParent, corner, crlRelaGoods, flCustom, hivWiki,
          ivArticleDescCover, ivArticlePhotoCover, ivAvatar, ivDescBg, ivGoods, ivIcon1, ivIcon2,
          ivIcon3, ivLikeAnim, ivLiving, ivLookBack, ivPhoto, ivSelected, ivStoreIcon, llLiving,
          llLookBack, priseAnimation, tvArticleDesc, tvBlankDesc, tvDesc, tvFavorites, tvGoodsDesc,
          tvHighlightTag, tvLiving, tvLookBack, tvPrise, tvRecommend, tvStoreAddress, tvStoreName,
          tvUserName, tvWikiPrice, tvWikiTitle, vStoreLine);
    }
    // getResourceName turns the numeric id into package:type/entry form; for example, a missing
    // clWiki yields a message ending in :id/clWiki.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException and never returns a partial binding, so
    // callers either get every field set or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
