/*
 * Holds the root LinearLayout of the item_feed_note layout, fifteen child views and a nested
 * LayoutNoteBottomBinding for an included layout. The inflate overloads inflate without attaching,
 * optionally add the root to parent, and then call bind. bind checks each id in field order and
 * wraps the included layout's view in its own binding as soon as it is found. It then either
 * returns an instance with every field set or throws naming the first missing id.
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

import com.alvolia.commonui.widget.FeedLableView;
import com.lorroro.m.R;
import com.lorroro.m.widget.FeedCommentLayout;
import com.lorroro.m.widget.FeedUserInfoView;
import com.lorroro.m.widget.InterRactiveOperation;
import com.lorroro.m.widget.VoteView;
import com.lorroro.m.widget.textview.MoreAtUserTextView;

public final class ItemFeedNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedCommentLayout commentLayout;

  @NonNull
  public final FrameLayout flNote;

  @NonNull
  public final InterRactiveOperation irOperation;

  /**
   * Not a view but a binding object, built by passing the view found under R.id.layoutNoteBottom
   * to LayoutNoteBottomBinding.bind.
   */
  @NonNull
  public final LayoutNoteBottomBinding layoutNoteBottom;

  @NonNull
  public final LinearLayout llLego;

  @NonNull
  public final LinearLayout llLocation;

  /**
   * Bound from R.id.ll_tag as a HorizontalScrollView, so scroll view methods, not LinearLayout
   * ones, are available through it.
   */
  @NonNull
  public final HorizontalScrollView llTag;

  @NonNull
  public final FeedLableView rlFeedLable;

  @NonNull
  public final TextView tvLego;

  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvLocation;

  /**
   * A MoreAtUserTextView rather than a plain TextView; assigning the lookup result to this type
   * throws ClassCastException if the view under R.id.tv_photo_describe is of another class.
   */
  @NonNull
  public final MoreAtUserTextView tvPhotoDescribe;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FeedUserInfoView userView;

  @NonNull
  public final VoteView voteView;

  private ItemFeedNoteBinding(@NonNull LinearLayout rootView,
      @NonNull FeedCommentLayout commentLayout, @NonNull FrameLayout flNote,
      @NonNull InterRactiveOperation irOperation,
      @NonNull LayoutNoteBottomBinding layoutNoteBottom, @NonNull LinearLayout llLego,
      @NonNull LinearLayout llLocation, @NonNull HorizontalScrollView llTag,
      @NonNull FeedLableView rlFeedLable, @NonNull TextView tvLego, @NonNull View tvLine,
      @NonNull TextView tvLocation, @NonNull MoreAtUserTextView tvPhotoDescribe,
      @NonNull TextView tvReadMore, @NonNull TextView tvTitle, @NonNull FeedUserInfoView userView,
      @NonNull VoteView voteView) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.flNote = flNote;
    this.irOperation = irOperation;
    this.layoutNoteBottom = layoutNoteBottom;
    this.llLego = llLego;
    this.llLocation = llLocation;
    this.llTag = llTag;
    this.rlFeedLable = rlFeedLable;
    this.tvLego = tvLego;
    this.tvLine = tvLine;
    this.tvLocation = tvLocation;
    this.tvPhotoDescribe = tvPhotoDescribe;
    this.tvReadMore = tvReadMore;
    this.tvTitle = tvTitle;
    this.userView = userView;
    this.voteView = voteView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's root instead of parent, which
    // bind needs. parent still supplies layout parameters when given, and attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_feed_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedNoteBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in field order, so the exception names the earliest missing id; for example, if
    // both tvTitle and voteView are absent, only R.id.tvTitle is reported.
    missingId: {
      id = R.id.commentLayout;
      FeedCommentLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.flNote;
      FrameLayout flNote = ViewBindings.findChildViewById(rootView, id);
      if (flNote == null) {
        break missingId;
      }

      id = R.id.irOperation;
      InterRactiveOperation irOperation = ViewBindings.findChildViewById(rootView, id);
      if (irOperation == null) {
        break missingId;
      }

      id = R.id.layoutNoteBottom;
      // Only the included layout's root is located here, as a plain View; its inner views are left
      // to LayoutNoteBottomBinding.bind.
      View layoutNoteBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoteBottom == null) {
        break missingId;
      }
      // Called before the remaining lookups, so an exception thrown from it propagates out of bind
      // and the later ids are never checked.
      LayoutNoteBottomBinding binding_layoutNoteBottom = LayoutNoteBottomBinding.bind(layoutNoteBottom);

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

      id = R.id.rlFeedLable;
      FeedLableView rlFeedLable = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedLable == null) {
        break missingId;
      }

      id = R.id.tv_lego;
      TextView tvLego = ViewBindings.findChildViewById(rootView, id);
      if (tvLego == null) {
        break missingId;
      }

      id = R.id.tv_line;
      // Only existence is checked for tv_line; it is stored as a plain View.
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_view;
      FeedUserInfoView userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      id = R.id.voteView;
      VoteView voteView = ViewBindings.findChildViewById(rootView, id);
      if (voteView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemFeedNoteBinding((LinearLayout) rootView, commentLayout, flNote, irOperation,
          binding_layoutNoteBottom, llLego, llLocation, llTag, rlFeedLable, tvLego, tvLine,
          tvLocation, tvPhotoDescribe, tvReadMore, tvTitle, userView, voteView);
    }
    // id holds the last id assigned, which is the one whose lookup returned null; getResourceName
    // expands it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
