/*
 * Binds the activity_wiki_content_layout layout under a ConstraintLayout root. It holds a tab
 * layout and a pager, plus a bottom area with image, Lottie animation and text views. inflate
 * creates the tree and calls bind, which looks up the ten children in a fixed order and builds the
 * object only if every one is found. The first missing ID ends binding with a NullPointerException
 * naming it, and later lookups are not tried.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorroro.lib.widget.CanNotScrollViewPager;
import com.lorroro.m.R;
import com.lorroro.m.widget.xtablayout.XTabLayout;

public final class ActivityWikiContentLayoutBinding implements ViewBinding {

  /**
   * Private; getRoot exposes it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final AppCompatImageView ivBuy;

  @NonNull
  public final AppCompatImageView ivFavorite;

  /**
   * A separate view from ivBuy, so the layout must contain both IDs for bind to succeed.
   */
  @NonNull
  public final LottieAnimationView lavBuy;

  @NonNull
  public final LottieAnimationView lavFavorite;

  /**
   * Typed as XTabLayout; the view with this ID must be of that class, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvFavorite;

  @NonNull
  public final AppCompatTextView tvJumpToBuy;

  /**
   * bind requires the view under the viewPager ID to be a CanNotScrollViewPager.
   */
  @NonNull
  public final CanNotScrollViewPager viewPager;

  /**
   * Private so instances come only from bind; arguments arrive in the same order bind looks them
   * up.
   */
  private ActivityWikiContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull AppCompatImageView ivBuy,
      @NonNull AppCompatImageView ivFavorite, @NonNull LottieAnimationView lavBuy,
      @NonNull LottieAnimationView lavFavorite, @NonNull XTabLayout tabLayout,
      @NonNull AppCompatTextView tvBuy, @NonNull AppCompatTextView tvFavorite,
      @NonNull AppCompatTextView tvJumpToBuy, @NonNull CanNotScrollViewPager viewPager) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivBuy = ivBuy;
    this.ivFavorite = ivFavorite;
    this.lavBuy = lavBuy;
    this.lavFavorite = lavFavorite;
    this.tabLayout = tabLayout;
    this.tvBuy = tvBuy;
    this.tvFavorite = tvFavorite;
    this.tvJumpToBuy = tvJumpToBuy;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWikiContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWikiContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true the root is added to parent below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_wiki_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWikiContentLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up so the error path can report it.
    int id;
    // Any break leaves this block, skipping the constructor and reaching the throw.
    missingId: {
      id = R.id.clBottom;
      // Lookups run in field order. For example, if both ivBuy and tabLayout are absent, binding
      // stops at ivBuy and that is the ID reported.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ivBuy;
      AppCompatImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.lavBuy;
      LottieAnimationView lavBuy = ViewBindings.findChildViewById(rootView, id);
      if (lavBuy == null) {
        break missingId;
      }

      id = R.id.lavFavorite;
      LottieAnimationView lavFavorite = ViewBindings.findChildViewById(rootView, id);
      if (lavFavorite == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      AppCompatTextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tvJumpToBuy;
      AppCompatTextView tvJumpToBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpToBuy == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CanNotScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityWikiContentLayoutBinding((ConstraintLayout) rootView, clBottom, ivBuy,
          ivFavorite, lavBuy, lavFavorite, tabLayout, tvBuy, tvFavorite, tvJumpToBuy, viewPager);
    }
    // Converts the numeric ID into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
