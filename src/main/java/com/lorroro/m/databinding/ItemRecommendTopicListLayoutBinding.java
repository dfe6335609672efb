/*
 * Binds a list-item layout whose LinearLayout root holds a cover image, a FrameLayout of avatars
 * and four AppCompatTextViews. The inflate overloads inflate the layout and call bind. bind looks
 * up six child ids in a fixed order and stops at the first one that is absent. The id variable
 * carries that absent id out of the labelled block into a NullPointerException. clParent is not a
 * child: it is the root itself, so it and getRoot() are the same object.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemRecommendTopicListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView, because bind takes it from a cast of the root, not
   * from an id lookup.
   */
  @NonNull
  public final LinearLayout clParent;

  @NonNull
  public final HhzImageView ivWikiCover;

  @NonNull
  public final FrameLayout llAvatars;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopicLike;

  @NonNull
  public final AppCompatTextView tvTopicTitle;

  private ItemRecommendTopicListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clParent, @NonNull HhzImageView ivWikiCover,
      @NonNull FrameLayout llAvatars, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTopicLike,
      @NonNull AppCompatTextView tvTopicTitle) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivWikiCover = ivWikiCover;
    this.llAvatars = llAvatars;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvTopicLike = tvTopicLike;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendTopicListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendTopicListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the inflater the parent for layout params but never lets it attach the view. Attaching
    // is done by the branch below, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_recommend_topic_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendTopicListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout clParent = (LinearLayout) rootView;

      // Lookups run in the order below, and only the first absent view is reported. If tvDesc and
      // tvTitle are both absent, id stops at R.id.tvDesc and the message names only tvDesc.
      id = R.id.ivWikiCover;
      HhzImageView ivWikiCover = ViewBindings.findChildViewById(rootView, id);
      if (ivWikiCover == null) {
        break missingId;
      }

      id = R.id.llAvatars;
      FrameLayout llAvatars = ViewBindings.findChildViewById(rootView, id);
      if (llAvatars == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopicLike;
      AppCompatTextView tvTopicLike = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicLike == null) {
        break missingId;
      }

      id = R.id.tvTopicTitle;
      AppCompatTextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null, so every field of the new binding is set.
      // The root appears twice, as rootView and as clParent.
      return new ItemRecommendTopicListLayoutBinding((LinearLayout) rootView, clParent, ivWikiCover,
          llAvatars, tvDesc, tvTitle, tvTopicLike, tvTopicTitle);
    }
    // id still holds the first id that failed. Its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
