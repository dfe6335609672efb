/*
 * Wraps the twelve required views of the fragment_badge_detail layout, rooted in a RelativeLayout,
 * in one holder object. Callers inflate through one of the two inflate methods, which both
 * delegate to bind, or call bind on an existing root. bind resolves the children one by one in
 * declaration order; each resolved view is held in a local until the last lookup succeeds, and
 * then the constructor stores all of them together. The first child that cannot be found ends the
 * search with a NullPointerException naming its resource. No partially filled holder is ever
 * returned.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentBadgeDetailBinding implements ViewBinding {
  /**
   * Private so the root is reached through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConvenientBanner banner;

  @NonNull
  public final View bgBadge;

  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final TextView buttonShare;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; the only caller is bind, after it has confirmed that every argument is non-null.
   */
  private FragmentBadgeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConvenientBanner banner, @NonNull View bgBadge, @NonNull TextView buttonDone,
      @NonNull TextView buttonShare, @NonNull ImageView ivBack, @NonNull LinearLayout llPoint,
      @NonNull LinearLayout llRoot, @NonNull HHZLoadingView loadingView,
      @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.banner = banner;
    this.bgBadge = bgBadge;
    this.buttonDone = buttonDone;
    this.buttonShare = buttonShare;
    this.ivBack = ivBack;
    this.llPoint = llPoint;
    this.llRoot = llRoot;
    this.loadingView = loadingView;
    this.rlTitleBar = rlTitleBar;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBadgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBadgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; the parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_badge_detail, parent, false);
    if (attachToParent) {
      // Attachment happens here, before bind, so the view is in the parent even if bind later
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBadgeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so the exit path can report the view that failed. For example,
    // if llPoint is absent, the first five lookups succeed, id is R.id.llPoint when the break
    // happens, and llRoot through tvTime are never searched.
    missingId: {
      id = R.id.banner;
      ConvenientBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bgBadge;
      View bgBadge = ViewBindings.findChildViewById(rootView, id);
      if (bgBadge == null) {
        break missingId;
      }

      id = R.id.button_done;
      TextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.button_share;
      TextView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llPoint;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All twelve locals are non-null at this point; the RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new FragmentBadgeDetailBinding((RelativeLayout) rootView, banner, bgBadge, buttonDone,
          buttonShare, ivBack, llPoint, llRoot, loadingView, rlTitleBar, tvContent, tvName, tvTime);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
