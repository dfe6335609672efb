/*
 * Holds typed references to the views of the fragment_share_decoration_task layout, including a
 * loading view and a recycler view from the app's own widget package. The inflate overloads build
 * the tree and pass its root to bind, which looks up all 16 required children by ID and gives
 * them, with the root, to the private constructor. Any child that is absent aborts bind with an
 * exception naming that ID. The root must be a RelativeLayout because bind casts it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

/**
 * Final, with a private constructor, so instances come only from inflate or bind; implements
 * ViewBinding so generic code can reach the root.
 */
public final class FragmentShareDecorationTaskBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot and stored as the same View bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under R.id.guide even though the field is named guideline; the constructor parameter
   * is named guide.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * App widget from the widget package, bound from R.id.loadingView.
   */
  @NonNull
  public final HHZLoadingView loadingView;

  /**
   * Looked up under R.id.rv and passed in as the constructor parameter rv, though the field is
   * named recyclerView.
   */
  @NonNull
  public final HhzRecyclerView recyclerView;

  /**
   * Typed as plain View, so bind accepts a view of any class under R.id.split, and no cast can
   * fail for this one.
   */
  @NonNull
  public final View split;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeChat;

  /**
   * Only bind calls this, after null-checking every argument. The positional order must match
   * bind's call, since the eight TextView parameters could be swapped without a compile error.
   */
  private FragmentShareDecorationTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull Guideline guide, @NonNull ImageView ivBack, @NonNull ImageView ivPic,
      @NonNull ImageView ivQQ, @NonNull ImageView ivWeChat, @NonNull LinearLayout llTitle,
      @NonNull HHZLoadingView loadingView, @NonNull HhzRecyclerView rv,
      @NonNull View split, @NonNull TextView tv1, @NonNull TextView tv3, @NonNull TextView tvDesc,
      @NonNull TextView tvQQ, @NonNull TextView tvShareTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvWeChat) {
    this.rootView = rootView;
    this.guideline = guide;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.ivQQ = ivQQ;
    this.ivWeChat = ivWeChat;
    this.llTitle = llTitle;
    this.loadingView = loadingView;
    this.recyclerView = rv;
    this.split = split;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tvDesc = tvDesc;
    this.tvQQ = tvQQ;
    this.tvShareTitle = tvShareTitle;
    this.tvTitle = tvTitle;
    this.tvWeChat = tvWeChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-generated layout parameters and stays
   * unattached until the caller adds it.
   */
  @NonNull
  public static FragmentShareDecorationTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the inflater build layout parameters for parent without attaching, then adds the root
   * only when attachToParent is true; in that case parent must not be null, or addView throws.
   */
  @NonNull
  public static FragmentShareDecorationTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share_decoration_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws while the root may already be
    // in parent.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout holding all 16 IDs under it. A wrong root class throws
   * ClassCastException, while an absent child throws the missing-view exception.
   */
  @NonNull
  public static FragmentShareDecorationTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // A failed check breaks out with id left at the ID just tried, so the code after the block
    // reports exactly that view; lookups stop at the first one missing.
    missingId: {
      id = R.id.guide;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivQQ;
      ImageView ivQQ = ViewBindings.findChildViewById(rootView, id);
      if (ivQQ == null) {
        break missingId;
      }

      id = R.id.ivWeChat;
      ImageView ivWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv;
      HhzRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvQQ;
      TextView tvQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeChat;
      TextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the argument order mirrors the constructor's
      // parameter list.
      return new FragmentShareDecorationTaskBinding((RelativeLayout) rootView, guideline, ivBack,
          ivPic, ivQQ, ivWeChat, llTitle, loadingView, recyclerView, split, tv1, tv3, tvDesc, tvQQ,
          tvShareTitle, tvTitle, tvWeChat);
    }
    // getResourceName returns the package:type/entry form, so a missing rv is reported with a name
    // ending in id/rv, not the field name recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
