/*
 * Binds the collect_photo_head layout, a LinearLayout root holding eight required children: an
 * image, two LinearLayouts, a loading view, a RelativeLayout title bar and three TextViews.
 * inflate produces the tree and defers to bind, which resolves each child by id in declaration
 * order. It builds the holder only when all eight exist; the first absent id stops the lookup and
 * is reported by its resource name.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class CollectPhotoHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView allCollectIcon;

  /**
   * ideaHeadLayout (id linIdeaHead) and ideabookLayout (id ll_ideabook) are separate
   * LinearLayouts, each found by its own id below the root.
   */
  @NonNull
  public final LinearLayout ideaHeadLayout;

  @NonNull
  public final LinearLayout ideabookLayout;

  @NonNull
  public final HHZLoadingView loadAnimation;

  /**
   * Holds the rlIdeabookTitle child, a RelativeLayout inside the LinearLayout root.
   */
  @NonNull
  public final RelativeLayout ideabookTitleBar;

  @NonNull
  public final TextView createText;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView title;

  private CollectPhotoHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAllCollect,
      @NonNull LinearLayout linIdeaHead, @NonNull LinearLayout llIdeabook,
      @NonNull HHZLoadingView loadAnimationView, @NonNull RelativeLayout rlIdeabookTitle,
      @NonNull TextView tvCreate, @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.allCollectIcon = ivAllCollect;
    this.ideaHeadLayout = linIdeaHead;
    this.ideabookLayout = llIdeabook;
    this.loadAnimation = loadAnimationView;
    this.ideabookTitleBar = rlIdeabookTitle;
    this.createText = tvCreate;
    this.num = tvNum;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CollectPhotoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectPhotoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false only yields layout params; attaching is left to the
    // check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.collect_photo_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectPhotoHeadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Lookup order is ivAllCollect, linIdeaHead, ll_ideabook, loadAnimationView, rlIdeabookTitle,
    // tvCreate, tv_num, tv_title; for a layout lacking both tvCreate and tv_title, id is left at
    // tvCreate and that is the name reported.
    missingId: {
      id = R.id.ivAllCollect;
      ImageView ivAllCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivAllCollect == null) {
        break missingId;
      }

      id = R.id.linIdeaHead;
      LinearLayout linIdeaHead = ViewBindings.findChildViewById(rootView, id);
      if (linIdeaHead == null) {
        break missingId;
      }

      id = R.id.ll_ideabook;
      LinearLayout llIdeabook = ViewBindings.findChildViewById(rootView, id);
      if (llIdeabook == null) {
        break missingId;
      }

      // Typed as HHZLoadingView; a view with this id of another type fails at this assignment with
      // a ClassCastException, not a missing-view error.
      id = R.id.loadAnimationView;
      HHZLoadingView loadAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadAnimationView == null) {
        break missingId;
      }

      id = R.id.rlIdeabookTitle;
      RelativeLayout rlIdeabookTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlIdeabookTitle == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast requires a LinearLayout.
      return new CollectPhotoHeadBinding((LinearLayout) rootView, ivAllCollect, linIdeaHead,
          llIdeabook, loadAnimationView, rlIdeabookTitle, tvCreate, tvNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
