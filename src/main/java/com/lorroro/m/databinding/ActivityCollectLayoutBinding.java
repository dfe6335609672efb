/*
 * Binds the activity_collect_layout layout, whose ConstraintLayout root is stored both as the
 * private root and as the public flContent field. bind searches for nine of the ten public views
 * by id, in field order, and throws an exception that names the first one missing. flContent needs
 * no search because it is the root itself. The result exposes a ViewPager2 and an XTabLayout along
 * with several AppCompat image and text views.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorroro.m.R;
import com.lorroro.m.widget.xtablayout.XTabLayout;

public final class ActivityCollectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clManager;

  /**
   * Same object as root, not a separate child, so changes made through flContent apply to the
   * whole layout root.
   */
  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Typed AppCompatTextView, unlike ivBack and ivManager, which are AppCompatImageView.
   */
  @NonNull
  public final AppCompatTextView ivClose;

  @NonNull
  public final AppCompatImageView ivManager;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvManager;

  @NonNull
  public final AppCompatTextView tvManagerTitle;

  /**
   * A ViewPager2, while the wiki binding above uses the older ViewPager; the two take different
   * adapter and page-callback types.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * bind passes the same reference as both rootView and flContent.
   */
  private ActivityCollectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clManager, @NonNull ConstraintLayout flContent,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView ivClose,
      @NonNull AppCompatImageView ivManager, @NonNull LinearLayout llManager,
      @NonNull XTabLayout tabLayout, @NonNull AppCompatTextView tvManager,
      @NonNull AppCompatTextView tvManagerTitle, @NonNull ViewPager2 viewPager) {
    this.root = rootView;
    this.clManager = clManager;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivManager = ivManager;
    this.llManager = llManager;
    this.tabLayout = tabLayout;
    this.tvManager = tvManager;
    this.tvManagerTitle = tvManagerTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the root itself, which bind casts to ConstraintLayout twice; parent
    // must be non-null when attachToParent is true because of addView below.
    View root = inflater.inflate(R.layout.activity_collect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is recorded before its search, so a break leaves the missing view's id; with
    // clManager found and iv_back missing, the message names iv_back and nothing after it is
    // searched.
    missingId: {
      id = R.id.clManager;
      ConstraintLayout clManager = ViewBindings.findChildViewById(rootView, id);
      if (clManager == null) {
        break missingId;
      }

      // The root is used directly rather than searched for among its children, so this step cannot
      // break; if rootView is not a ConstraintLayout, this cast throws ClassCastException before
      // any later lookup runs.
      ConstraintLayout flContent = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatTextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivManager;
      AppCompatImageView ivManager = ViewBindings.findChildViewById(rootView, id);
      if (ivManager == null) {
        break missingId;
      }

      id = R.id.llManager;
      LinearLayout llManager = ViewBindings.findChildViewById(rootView, id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvManager;
      AppCompatTextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvManagerTitle;
      AppCompatTextView tvManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; rootView is cast again here and stored as
      // both root and flContent.
      return new ActivityCollectLayoutBinding((ConstraintLayout) rootView, clManager, flContent,
          ivBack, ivClose, ivManager, llManager, tabLayout, tvManager, tvManagerTitle, viewPager);
    }
    // Only the first missing id is named, and the message gives the resource name instead of the
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
