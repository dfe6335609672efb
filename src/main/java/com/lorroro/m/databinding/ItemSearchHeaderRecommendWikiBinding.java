/*
 * Binds the item_search_header_recommend_wiki layout, a ConstraintLayout root holding a ranking
 * ConstraintLayout, image views, a LottieAnimationView and four text views. Inflating creates that
 * tree and hands the root to bind. bind resolves nine children by id in one fixed order, then
 * either returns them in a single binding or throws with the first id not found. Every lookup is
 * typed, so a child whose class does not match its field type fails with ClassCastException rather
 * than the missing-view exception.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLTextView;

public final class ItemSearchHeaderRecommendWikiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rankingLayout;

  @NonNull
  public final HhzImageView wikiPicView;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final AppCompatImageView rankingIcon;

  @NonNull
  public final LottieAnimationView priseAnimation;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final BLTextView rankingText;

  @NonNull
  public final TextView recommendText;

  @NonNull
  public final TextView wikiTitleText;

  /**
   * Parameters use the layout id names and fields use other names: clRanking fills rankingLayout,
   * hivWikiPic fills wikiPicView, ivCollect fills collectIcon and tvPrice fills priceText. Only
   * priseAnimation keeps its id name.
   */
  private ItemSearchHeaderRecommendWikiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRanking, @NonNull HhzImageView hivWikiPic,
      @NonNull ImageView ivCollect, @NonNull AppCompatImageView ivRanking,
      @NonNull LottieAnimationView priseAnimation, @NonNull TextView tvPrice,
      @NonNull BLTextView tvRanking, @NonNull TextView tvRecommend, @NonNull TextView tvWikiTitle) {
    this.rootView = rootView;
    this.rankingLayout = clRanking;
    this.wikiPicView = hivWikiPic;
    this.collectIcon = ivCollect;
    this.rankingIcon = ivRanking;
    this.priseAnimation = priseAnimation;
    this.priceText = tvPrice;
    this.rankingText = tvRanking;
    this.recommendText = tvRecommend;
    this.wikiTitleText = tvWikiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHeaderRecommendWikiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHeaderRecommendWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only shapes the root's layout
    // params. parent must be non-null when attachToParent is true, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.item_search_header_recommend_wiki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHeaderRecommendWikiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clRanking;
      ConstraintLayout clRanking = ViewBindings.findChildViewById(rootView, id);
      if (clRanking == null) {
        break missingId;
      }

      id = R.id.hivWikiPic;
      HhzImageView hivWikiPic = ViewBindings.findChildViewById(rootView, id);
      if (hivWikiPic == null) {
        break missingId;
      }

      // This id, tv_price and tv_recommend use underscores while the other ids use camel case, so
      // the R.id names must be matched exactly when editing the layout.
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivRanking;
      AppCompatImageView ivRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivRanking == null) {
        break missingId;
      }

      id = R.id.priseAnimation;
      LottieAnimationView priseAnimation = ViewBindings.findChildViewById(rootView, id);
      if (priseAnimation == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRanking;
      BLTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tvWikiTitle;
      TextView tvWikiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWikiTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast; rankingLayout is a separate
      // ConstraintLayout found by id, not the root.
      return new ItemSearchHeaderRecommendWikiBinding((ConstraintLayout) rootView, clRanking,
          hivWikiPic, ivCollect, ivRanking, priseAnimation, tvPrice, tvRanking, tvRecommend,
          tvWikiTitle);
    }
    // Example: if the first six views resolve but tvRanking does not, id holds R.id.tvRanking and
    // the thrown message names it, even if tv_recommend is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
