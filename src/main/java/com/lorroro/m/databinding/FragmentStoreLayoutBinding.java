/*
 * Holds typed references to twenty views of the fragment_store_layout resource so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each child by resource ID, stops at the first absent one, and otherwise
 * passes them all to the private constructor. Every field is final and set once, and getRoot gives
 * back the very view bind received, which must be a ConstraintLayout.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class FragmentStoreLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached through getRoot, whose covariant return type lets callers use
   * it as a ConstraintLayout without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clDesigner;

  @NonNull
  public final ConstraintLayout clDynamic;

  @NonNull
  public final ConstraintLayout clHeadUser;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBottomClockIn;

  @NonNull
  public final ImageView ivBottomPhone;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Declared with the app's own image view type, so bind throws ClassCastException if the layout
   * puts a different view class under iv_store_icon.
   */
  @NonNull
  public final HhzImageView ivStoreIcon;

  @NonNull
  public final AppCompatImageView ivStoreSign;

  @NonNull
  public final RecyclerView rvStore;

  /**
   * Typed as plain View, so any view class under trans_view binds without a cast failure.
   */
  @NonNull
  public final View transView;

  @NonNull
  public final TextView tvBottomClockIn;

  @NonNull
  public final TextView tvBottomPhone;

  @NonNull
  public final AppCompatTextView tvConsult;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final AppCompatTextView tvStoreName;

  /**
   * Private, so instances come only from bind, which passes only non-null views found in
   * rootView's tree.
   */
  private FragmentStoreLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clDesigner,
      @NonNull ConstraintLayout clDynamic, @NonNull ConstraintLayout clHeadUser,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clTab,
      @NonNull ConstraintLayout clUser, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivBottomClockIn, @NonNull ImageView ivBottomPhone,
      @NonNull AppCompatImageView ivShare, @NonNull HhzImageView ivStoreIcon,
      @NonNull AppCompatImageView ivStoreSign, @NonNull RecyclerView rvStore,
      @NonNull View transView, @NonNull TextView tvBottomClockIn, @NonNull TextView tvBottomPhone,
      @NonNull AppCompatTextView tvConsult, @NonNull TextView tvFollow,
      @NonNull AppCompatTextView tvStoreName) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clDesigner = clDesigner;
    this.clDynamic = clDynamic;
    this.clHeadUser = clHeadUser;
    this.clHeader = clHeader;
    this.clTab = clTab;
    this.clUser = clUser;
    this.ivBack = ivBack;
    this.ivBottomClockIn = ivBottomClockIn;
    this.ivBottomPhone = ivBottomPhone;
    this.ivShare = ivShare;
    this.ivStoreIcon = ivStoreIcon;
    this.ivStoreSign = ivStoreSign;
    this.rvStore = rvStore;
    this.transView = transView;
    this.tvBottomClockIn = tvBottomClockIn;
    this.tvBottomPhone = tvBottomPhone;
    this.tvConsult = tvConsult;
    this.tvFollow = tvFollow;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build layout params for, so the root's
   * XML layout_ attributes are not kept until some container adds the view.
   */
  @NonNull
  public static FragmentStoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, or parent.addView
   * throws NullPointerException.
   */
  @NonNull
  public static FragmentStoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params while
    // leaving attachment to the explicit addView below. bind therefore always receives the
    // layout's own root, never the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_store_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView itself and all of its descendants and returns the first match,
   * so any view whose tree holds these twenty IDs can be bound, not only one produced by inflate.
   */
  @NonNull
  public static FragmentStoreLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its name first so a missing view can be reported by name.
    String missingId;
    // A failed lookup breaks straight to the throw after the block, so each lookup runs only if
    // every earlier one succeeded. The error therefore names the first missing view in this order,
    // and later views go unchecked.
    missingId: {
      missingId = "clBottom";
      ConstraintLayout clBottom = rootView.findViewById(R.id.clBottom);
      if (clBottom == null) {
        break missingId;
      }

      missingId = "clDesigner";
      ConstraintLayout clDesigner = rootView.findViewById(R.id.clDesigner);
      if (clDesigner == null) {
        break missingId;
      }

      missingId = "clDynamic";
      ConstraintLayout clDynamic = rootView.findViewById(R.id.clDynamic);
      if (clDynamic == null) {
        break missingId;
      }

      missingId = "clHeadUser";
      ConstraintLayout clHeadUser = rootView.findViewById(R.id.clHeadUser);
      if (clHeadUser == null) {
        break missingId;
      }

      missingId = "clHeader";
      ConstraintLayout clHeader = rootView.findViewById(R.id.clHeader);
      if (clHeader == null) {
        break missingId;
      }

      missingId = "clTab";
      ConstraintLayout clTab = rootView.findViewById(R.id.clTab);
      if (clTab == null) {
        break missingId;
      }

      missingId = "clUser";
      ConstraintLayout clUser = rootView.findViewById(R.id.clUser);
      if (clUser == null) {
        break missingId;
      }

      missingId = "ivBack";
      // The recorded name is the field name, not the resource name: if iv_back is absent, the
      // message ends in ivBack.
      AppCompatImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivBottomClockIn";
      ImageView ivBottomClockIn = rootView.findViewById(R.id.ivBottomClockIn);
      if (ivBottomClockIn == null) {
        break missingId;
      }

      missingId = "ivBottomPhone";
      ImageView ivBottomPhone = rootView.findViewById(R.id.ivBottomPhone);
      if (ivBottomPhone == null) {
        break missingId;
      }

      missingId = "ivShare";
      AppCompatImageView ivShare = rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        break missingId;
      }

      missingId = "ivStoreIcon";
      HhzImageView ivStoreIcon = rootView.findViewById(R.id.iv_store_icon);
      if (ivStoreIcon == null) {
        break missingId;
      }

      missingId = "ivStoreSign";
      AppCompatImageView ivStoreSign = rootView.findViewById(R.id.ivStoreSign);
      if (ivStoreSign == null) {
        break missingId;
      }

      missingId = "rvStore";
      RecyclerView rvStore = rootView.findViewById(R.id.rv_store);
      if (rvStore == null) {
        break missingId;
      }

      missingId = "transView";
      View transView = rootView.findViewById(R.id.trans_view);
      if (transView == null) {
        break missingId;
      }

      missingId = "tvBottomClockIn";
      TextView tvBottomClockIn = rootView.findViewById(R.id.tvBottomClockIn);
      if (tvBottomClockIn == null) {
        break missingId;
      }

      missingId = "tvBottomPhone";
      TextView tvBottomPhone = rootView.findViewById(R.id.tvBottomPhone);
      if (tvBottomPhone == null) {
        break missingId;
      }

      missingId = "tvConsult";
      AppCompatTextView tvConsult = rootView.findViewById(R.id.tvConsult);
      if (tvConsult == null) {
        break missingId;
      }

      missingId = "tvFollow";
      TextView tvFollow = rootView.findViewById(R.id.tv_follow);
      if (tvFollow == null) {
        break missingId;
      }

      missingId = "tvStoreName";
      AppCompatTextView tvStoreName = rootView.findViewById(R.id.tv_store_name);
      if (tvStoreName == null) {
        break missingId;
      }

      // The root cast runs only after all twenty lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the NullPointerException
      // below.
      return new FragmentStoreLayoutBinding((ConstraintLayout) rootView, clBottom, clDesigner,
          clDynamic, clHeadUser, clHeader, clTab, clUser, ivBack, ivBottomClockIn, ivBottomPhone,
          ivShare, ivStoreIcon, ivStoreSign, rvStore, transView, tvBottomClockIn, tvBottomPhone,
          tvConsult, tvFollow, tvStoreName);
    }
    // Reached only through a break, so missingId always holds the name set just before the failed
    // lookup. The exception is a NullPointerException even though nothing null is dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
