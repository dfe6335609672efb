/*
 * Wraps one inflated item_topic_channel layout and exposes fourteen of its child views as typed
 * final fields, so callers skip repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind, which resolves every required child by ID and passes them all to the
 * private constructor; bind can also be called directly on an existing root. Lookups run in a
 * fixed order and stop at the first absent ID, throwing instead of returning a partly filled
 * binding, so every public field is non-null once an instance exists.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemTopicChannelBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind casts the view
   * it was given, so this is the same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslContent;

  @NonNull
  public final HhzImageView ivAvatar;

  @NonNull
  public final TextView ivDiscuss;

  @NonNull
  public final HhzImageView ivPic;

  @NonNull
  public final HhzImageView ivTag;

  @NonNull
  public final LinearLayout linDesc;

  @NonNull
  public final LinearLayoutCompat linTitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final SimpleDraweeSpanTextView tvHotContent;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemTopicChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContent, @NonNull HhzImageView ivAvatar,
      @NonNull TextView ivDiscuss, @NonNull HhzImageView ivPic, @NonNull HhzImageView ivTag,
      @NonNull LinearLayout linDesc, @NonNull LinearLayoutCompat linTitle,
      @NonNull TextView tvHint, @NonNull SimpleDraweeSpanTextView tvHotContent,
      @NonNull TextView tvJoin, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cslContent = cslContent;
    this.ivAvatar = ivAvatar;
    this.ivDiscuss = ivDiscuss;
    this.ivPic = ivPic;
    this.ivTag = ivTag;
    this.linDesc = linDesc;
    this.linTitle = linTitle;
    this.tvHint = tvHint;
    this.tvHotContent = tvHotContent;
    this.tvJoin = tvJoin;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes have no container to produce
    // layout params from; the three-argument form suits items placed into a list or other parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, passing parent only so the inflater can build matching layout
    // params, and so the returned view is the item root rather than the parent. For example,
    // inflate(inflater, recycler, false) yields a root sized for recycler but not added to it.
    View root = inflater.inflate(R.layout.item_topic_channel, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicChannelBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; each step assigns it before searching, so after a break it
    // names exactly the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; success leaves
    // only through the return at the block's end.
    missingId: {
      id = R.id.cslContent;
      ConstraintLayout cslContent = ViewBindings.findChildViewById(rootView, id);
      if (cslContent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDiscuss;
      TextView ivDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscuss == null) {
        break missingId;
      }

      id = R.id.ivPic;
      HhzImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivTag;
      HhzImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.linDesc;
      LinearLayout linDesc = ViewBindings.findChildViewById(rootView, id);
      if (linDesc == null) {
        break missingId;
      }

      id = R.id.linTitle;
      LinearLayoutCompat linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvHotContent;
      SimpleDraweeSpanTextView tvHotContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHotContent == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout, for
      // example when bind is handed a child view instead of the layout root.
      return new ItemTopicChannelBinding((ConstraintLayout) rootView, cslContent, ivAvatar,
          ivDiscuss, ivPic, ivTag, linDesc, linTitle, tvHint, tvHotContent, tvJoin, tvName,
          tvNumber, tvTitle, viewLine);
    }
    // Turns the numeric ID into its resource name for the message, so a missing tvJoin is reported
    // in the package:id/tvJoin form rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
