/*
 * Wraps the adapter_idea_new layout, a SwipeLayout root holding a nested draft section plus image,
 * layout and text views, in a typed holder. bind searches six children by id in a fixed order:
 * draftLayout, ivLock, ll_ideabook, tvDesc, tv_num, tv_photo, tv_title. The draftLayout child is
 * handed to ViewDraftBottomBinding.bind, so its inner views are reached through the nested
 * draftLayout field rather than directly. swipeIdea needs no lookup, since it is the root itself.
 * The first id not found stops binding with a NullPointerException that names it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterIdeaNewBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  /**
   * Exposes the draft section as its own binding object, built from the draftLayout child during
   * bind.
   */
  @NonNull
  public final ViewDraftBottomBinding draftLayout;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llIdeabook;

  @NonNull
  public final SwipeLayout swipeIdea;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final HhzImageView tvPhoto;

  @NonNull
  public final TextView tvTitle;

  private AdapterIdeaNewBinding(@NonNull SwipeLayout rootView,
      @NonNull ViewDraftBottomBinding draftLayout, @NonNull ImageView ivLock,
      @NonNull LinearLayout llIdeabook, @NonNull SwipeLayout swipeIdea, @NonNull TextView tvDesc,
      @NonNull TextView tvNum, @NonNull HhzImageView tvPhoto, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.draftLayout = draftLayout;
    this.ivLock = ivLock;
    this.llIdeabook = llIdeabook;
    this.swipeIdea = swipeIdea;
    this.tvDesc = tvDesc;
    this.tvNum = tvNum;
    this.tvPhoto = tvPhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIdeaNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterIdeaNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching happens through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_idea_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIdeaNewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a break leaves this block, id names the first
    // child that was missing.
    missingId: {
      id = R.id.draftLayout;
      // The draft child is fetched as a plain View because the nested binding that wraps it next
      // works on whatever view it is given.
      View draftLayout = ViewBindings.findChildViewById(rootView, id);
      if (draftLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before ivLock and the later
      // lookups run.
      ViewDraftBottomBinding binding_draftLayout = ViewDraftBottomBinding.bind(draftLayout);

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ll_ideabook;
      LinearLayout llIdeabook = ViewBindings.findChildViewById(rootView, id);
      if (llIdeabook == null) {
        break missingId;
      }

      // swipeIdea is the root cast to SwipeLayout, not a searched child, so swipeIdea and
      // getRoot() return the same view.
      SwipeLayout swipeIdea = (SwipeLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      HhzImageView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when every lookup above has succeeded. The same root cast is repeated for the
      // rootView field.
      return new AdapterIdeaNewBinding((SwipeLayout) rootView, binding_draftLayout, ivLock,
          llIdeabook, swipeIdea, tvDesc, tvNum, tvPhoto, tvTitle);
    }
    // For example, a layout that has every view except tv_num gives a message ending in id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
