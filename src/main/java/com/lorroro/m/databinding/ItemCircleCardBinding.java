/*
 * Wraps one inflated item_circle_card layout, whose root is a LinearLayout, and holds typed,
 * non-null references to twenty of the views inside it so callers need no repeated findViewById
 * calls. Both inflate overloads build the view tree and hand it to bind. bind can also be called
 * on a tree inflated elsewhere. It looks up each view in a fixed order and calls the private
 * constructor only after all of them are found. Every field is final, so a binding always points
 * at the same views, and the root is reached only through getRoot.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.FeedCommentLayout;
import com.lorroro.m.widget.InterRactiveOperation;
import com.lorroro.m.widget.VoteView;
import com.lorroro.m.widget.circleWidget.commonTitle.CircleCommonHeader;
import com.lorroro.m.widget.circleWidget.imageDisplayView.ImageVideoDisplayView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.m.widget.textview.MoreAtUserTextView;

public final class ItemCircleCardBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root class, so getRoot can return it as a LinearLayout
   * instead of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleCommonHeader circleCommonHeader;

  @NonNull
  public final FeedCommentLayout commentLayout;

  @NonNull
  public final FrameLayout flHot;

  @NonNull
  public final ImageVideoDisplayView imageVideoDisplayView;

  @NonNull
  public final InterRactiveOperation irOperation;

  @NonNull
  public final HhzImageView ivHotBg;

  @NonNull
  public final HhzImageView ivHotIcon;

  @NonNull
  public final LinearLayout llLego;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final HorizontalScrollView llTag;

  @NonNull
  public final HhzRecyclerView rvWiki;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvLego;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final MoreAtUserTextView tvPhotoDescribe;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final View viewGrayBar;

  @NonNull
  public final VoteView voteView;

  /**
   * Private, so instances come only from bind, which passes an argument here only after its lookup
   * returned non-null.
   */
  private ItemCircleCardBinding(@NonNull LinearLayout rootView,
      @NonNull CircleCommonHeader circleCommonHeader, @NonNull FeedCommentLayout commentLayout,
      @NonNull FrameLayout flHot, @NonNull ImageVideoDisplayView imageVideoDisplayView,
      @NonNull InterRactiveOperation irOperation, @NonNull HhzImageView ivHotBg,
      @NonNull HhzImageView ivHotIcon, @NonNull LinearLayout llLego, @NonNull LinearLayout llLocation,
      @NonNull HorizontalScrollView llTag, @NonNull HhzRecyclerView rvWiki, @NonNull View space,
      @NonNull TextView tvLego, @NonNull TextView tvLocation, @NonNull MoreAtUserTextView tvPhotoDescribe,
      @NonNull TextView tvReadMore, @NonNull TextView tvStar, @NonNull TextView tvTitle1,
      @NonNull View viewGrayBar, @NonNull VoteView voteView) {
    this.rootView = rootView;
    this.circleCommonHeader = circleCommonHeader;
    this.commentLayout = commentLayout;
    this.flHot = flHot;
    this.imageVideoDisplayView = imageVideoDisplayView;
    this.irOperation = irOperation;
    this.ivHotBg = ivHotBg;
    this.ivHotIcon = ivHotIcon;
    this.llLego = llLego;
    this.llLocation = llLocation;
    this.llTag = llTag;
    this.rvWiki = rvWiki;
    this.space = space;
    this.tvLego = tvLego;
    this.tvLocation = tvLocation;
    this.tvPhotoDescribe = tvPhotoDescribe;
    this.tvReadMore = tvReadMore;
    this.tvStar = tvStar;
    this.tvTitle1 = tvTitle1;
    this.viewGrayBar = viewGrayBar;
    this.voteView = voteView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes are not resolved against any container and
   * the root stays unattached; the caller adds it somewhere itself.
   */
  @NonNull
  public static ItemCircleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemCircleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Attaching
    // here would make inflate return the parent instead of the item root, and bind would then
    // search the wrong tree.
    View root = inflater.inflate(R.layout.item_circle_card, parent, false);
    if (attachToParent) {
      // The item root is added as the parent's last child, with the layout params it got from
      // inflation against that parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labeled block, which skips the rest. The return at its
    // end is reached only when all twenty lookups succeed, and the throw after the block is
    // reached only through a break.
    missingId: {
      // Views are looked up in this order, so when several are absent only the first one in this
      // sequence is reported.
      id = R.id.circleCommonHeader;
      CircleCommonHeader circleCommonHeader = ViewBindings.findChildViewById(rootView, id);
      if (circleCommonHeader == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      FeedCommentLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.fl_hot;
      FrameLayout flHot = ViewBindings.findChildViewById(rootView, id);
      if (flHot == null) {
        break missingId;
      }

      id = R.id.imageVideoDisplayView;
      ImageVideoDisplayView imageVideoDisplayView = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoDisplayView == null) {
        break missingId;
      }

      id = R.id.irOperation;
      InterRactiveOperation irOperation = ViewBindings.findChildViewById(rootView, id);
      if (irOperation == null) {
        break missingId;
      }

      id = R.id.iv_hot_bg;
      HhzImageView ivHotBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHotBg == null) {
        break missingId;
      }

      id = R.id.iv_hot_icon;
      HhzImageView ivHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHotIcon == null) {
        break missingId;
      }

      id = R.id.llLego;
      LinearLayout llLego = ViewBindings.findChildViewById(rootView, id);
      if (llLego == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      HorizontalScrollView llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.rvWiki;
      HhzRecyclerView rvWiki = ViewBindings.findChildViewById(rootView, id);
      if (rvWiki == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_lego;
      TextView tvLego = ViewBindings.findChildViewById(rootView, id);
      if (tvLego == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_photo_describe;
      MoreAtUserTextView tvPhotoDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDescribe == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.view_gray_bar;
      View viewGrayBar = ViewBindings.findChildViewById(rootView, id);
      if (viewGrayBar == null) {
        break missingId;
      }

      id = R.id.voteView;
      VoteView voteView = ViewBindings.findChildViewById(rootView, id);
      if (voteView == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a LinearLayout. Any other root type fails here with a
      // ClassCastException, not with the missing-view message.
      return new ItemCircleCardBinding((LinearLayout) rootView, circleCommonHeader, commentLayout,
          flHot, imageVideoDisplayView, irOperation, ivHotBg, ivHotIcon, llLego, llLocation, llTag,
          rvWiki, space, tvLego, tvLocation, tvPhotoDescribe, tvReadMore, tvStar, tvTitle1,
          viewGrayBar, voteView);
    }
    // Turns the numeric id into its full resource name for the message. For example, if
    // commentLayout is absent, the lookup stops at the second step and the name reads package,
    // then ":id/", then "commentLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a layout that does not match this class fails when it
    // is bound instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
