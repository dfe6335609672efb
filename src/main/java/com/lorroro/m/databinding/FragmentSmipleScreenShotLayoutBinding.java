/*
 * Binds the fragment_smiple_screen_shot_layout layout: a ConstraintLayout root holding a
 * CircleWebView plus download and share controls, each made of a container, an icon and a label.
 * Callers go through either inflate overload, which inflates the resource, optionally adds it to a
 * parent and then calls bind. bind can also be used alone on a tree inflated elsewhere. The
 * resulting binding holds final references to the root and ten child views, so it is only valid
 * for the tree it was bound to.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.CircleWebView;

public final class FragmentSmipleScreenShotLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomFuncCl;

  @NonNull
  public final ConstraintLayout downloadCl;

  @NonNull
  public final ImageView downloadIv;

  @NonNull
  public final TextView downloadTv;

  @NonNull
  public final ConstraintLayout parentCl;

  @NonNull
  public final ConstraintLayout shareCl;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final ConstraintLayout snapshotCl;

  @NonNull
  public final CircleWebView wbCapture;

  private FragmentSmipleScreenShotLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomFuncCl, @NonNull ConstraintLayout downloadCl,
      @NonNull ImageView downloadIv, @NonNull TextView downloadTv,
      @NonNull ConstraintLayout parentCl, @NonNull ConstraintLayout shareCl,
      @NonNull ImageView shareIv, @NonNull TextView shareTv, @NonNull ConstraintLayout snapshotCl,
      @NonNull CircleWebView wbCapture) {
    this.rootView = rootView;
    this.bottomFuncCl = bottomFuncCl;
    this.downloadCl = downloadCl;
    this.downloadIv = downloadIv;
    this.downloadTv = downloadTv;
    this.parentCl = parentCl;
    this.shareCl = shareCl;
    this.shareIv = shareIv;
    this.shareTv = shareTv;
    this.snapshotCl = snapshotCl;
    this.wbCapture = wbCapture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmipleScreenShotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater ignores the root's layout_ attributes from XML, so the caller
    // supplies or accepts default layout params when adding the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmipleScreenShotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_smiple_screen_shot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmipleScreenShotLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path. id is reassigned
    // before each lookup so that, after a jump, it still names the view that was not found.
    // Lookups run in field order, so if download_iv and share_tv were both absent, the message
    // would name only download_iv.
    missingId: {
      id = R.id.bottom_func_cl;
      ConstraintLayout bottomFuncCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomFuncCl == null) {
        break missingId;
      }
      id = R.id.download_cl;
      ConstraintLayout downloadCl = ViewBindings.findChildViewById(rootView, id);
      if (downloadCl == null) {
        break missingId;
      }
      id = R.id.download_iv;
      ImageView downloadIv = ViewBindings.findChildViewById(rootView, id);
      if (downloadIv == null) {
        break missingId;
      }
      id = R.id.download_tv;
      TextView downloadTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadTv == null) {
        break missingId;
      }
      id = R.id.parent_cl;
      ConstraintLayout parentCl = ViewBindings.findChildViewById(rootView, id);
      if (parentCl == null) {
        break missingId;
      }
      id = R.id.share_cl;
      ConstraintLayout shareCl = ViewBindings.findChildViewById(rootView, id);
      if (shareCl == null) {
        break missingId;
      }
      id = R.id.share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }
      id = R.id.share_tv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }
      id = R.id.snapshot_cl;
      ConstraintLayout snapshotCl = ViewBindings.findChildViewById(rootView, id);
      if (snapshotCl == null) {
        break missingId;
      }
      id = R.id.wbCapture;
      CircleWebView wbCapture = ViewBindings.findChildViewById(rootView, id);
      if (wbCapture == null) {
        break missingId;
      }
      // The cast assumes the root is a ConstraintLayout; a different root type throws
      // ClassCastException here even when all ten children were found.
      return new FragmentSmipleScreenShotLayoutBinding((ConstraintLayout) rootView, bottomFuncCl,
          downloadCl, downloadIv, downloadTv, parentCl, shareCl, shareIv, shareTv, snapshotCl,
          wbCapture);
    }
    // getResourceName turns the numeric ID into its full resource name (package, type and entry),
    // so the exception text names the view readably, for example with an entry of wbCapture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
