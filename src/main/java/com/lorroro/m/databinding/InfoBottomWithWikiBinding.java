/*
 * Binds the info_bottom_with_wiki layout and exposes twenty views under its ConstraintLayout root
 * as typed fields: containers, icons, two Lottie animation views, a divider and text views.
 * Callers get an instance by inflating the layout or by passing an existing root to bind. Every
 * path goes through bind, which resolves each child by ID in a fixed order and calls the private
 * constructor only when all are found. A missing view aborts with a NullPointerException carrying
 * its resource name, so a layout edit that drops or renames one of these IDs fails when bind runs.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorroro.lib.widget.LetterSpacingTextView;
import com.lorroro.m.R;

public final class InfoBottomWithWikiBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot; unlike the children, it
   * is cast rather than looked up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final ConstraintLayout clCollect;

  @NonNull
  public final ConstraintLayout clCommentCounter;

  @NonNull
  public final ConstraintLayout clEditComment;

  @NonNull
  public final ConstraintLayout clFunc;

  @NonNull
  public final ConstraintLayout clPrivate;

  @NonNull
  public final ConstraintLayout clWiki;

  @NonNull
  public final LottieAnimationView collectAnimation;

  /**
   * Typed as plain View, so the lookup accepts a view of any class under the divider ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCollectIcon;

  @NonNull
  public final ImageView ivCommentIcon;

  @NonNull
  public final ImageView ivPrivateIcon;

  @NonNull
  public final ImageView ivWiki;

  @NonNull
  public final LottieAnimationView privateAnimation;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvPrivateNum;

  @NonNull
  public final LetterSpacingTextView tvWiki;

  private InfoBottomWithWikiBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout chatLayout,
      @NonNull ConstraintLayout clCollect, @NonNull ConstraintLayout clCommentCounter,
      @NonNull ConstraintLayout clEditComment, @NonNull ConstraintLayout clFunc,
      @NonNull ConstraintLayout clPrivate, @NonNull ConstraintLayout clWiki,
      @NonNull LottieAnimationView collectAnimation, @NonNull View divider, @NonNull ImageView ivCollectIcon,
      @NonNull ImageView ivCommentIcon, @NonNull ImageView ivPrivateIcon, @NonNull ImageView ivWiki,
      @NonNull LottieAnimationView privateAnimation, @NonNull TextView tvChat, @NonNull TextView tvCollectNum,
      @NonNull TextView tvComment, @NonNull TextView tvCommentNum, @NonNull TextView tvPrivateNum,
      @NonNull LetterSpacingTextView tvWiki) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.clCollect = clCollect;
    this.clCommentCounter = clCommentCounter;
    this.clEditComment = clEditComment;
    this.clFunc = clFunc;
    this.clPrivate = clPrivate;
    this.clWiki = clWiki;
    this.collectAnimation = collectAnimation;
    this.divider = divider;
    this.ivCollectIcon = ivCollectIcon;
    this.ivCommentIcon = ivCommentIcon;
    this.ivPrivateIcon = ivPrivateIcon;
    this.ivWiki = ivWiki;
    this.privateAnimation = privateAnimation;
    this.tvChat = tvChat;
    this.tvCollectNum = tvCollectNum;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvPrivateNum = tvPrivateNum;
    this.tvWiki = tvWiki;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params from, so the root's
   * layout_ size attributes are not applied and the root is returned detached.
   */
  @NonNull
  public static InfoBottomWithWikiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBottomWithWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root itself; a non-null parent
    // only contributes layout params here. Attaching happens explicitly below, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.info_bottom_with_wiki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBottomWithWikiBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message below.
    int id;
    // The label serves only as a break target: every failed lookup jumps past the return to the
    // error code, with id still holding the failing ID. Lookups run in field order, so when
    // several views are missing only the first is reported. For example, with both cl_wiki and
    // tv_wiki absent, the message names cl_wiki, and restoring that alone would then surface
    // tv_wiki on the next bind.
    missingId: {
      id = R.id.chat_layout;
      LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.cl_collect;
      ConstraintLayout clCollect = ViewBindings.findChildViewById(rootView, id);
      if (clCollect == null) {
        break missingId;
      }

      id = R.id.cl_comment_counter;
      ConstraintLayout clCommentCounter = ViewBindings.findChildViewById(rootView, id);
      if (clCommentCounter == null) {
        break missingId;
      }

      id = R.id.cl_edit_comment;
      ConstraintLayout clEditComment = ViewBindings.findChildViewById(rootView, id);
      if (clEditComment == null) {
        break missingId;
      }

      id = R.id.cl_func;
      ConstraintLayout clFunc = ViewBindings.findChildViewById(rootView, id);
      if (clFunc == null) {
        break missingId;
      }

      id = R.id.cl_private;
      ConstraintLayout clPrivate = ViewBindings.findChildViewById(rootView, id);
      if (clPrivate == null) {
        break missingId;
      }

      id = R.id.cl_wiki;
      ConstraintLayout clWiki = ViewBindings.findChildViewById(rootView, id);
      if (clWiki == null) {
        break missingId;
      }

      id = R.id.collectAnimation;
      LottieAnimationView collectAnimation = ViewBindings.findChildViewById(rootView, id);
      if (collectAnimation == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_collect_icon;
      ImageView ivCollectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectIcon == null) {
        break missingId;
      }

      id = R.id.iv_comment_icon;
      ImageView ivCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentIcon == null) {
        break missingId;
      }

      id = R.id.iv_private_icon;
      ImageView ivPrivateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateIcon == null) {
        break missingId;
      }

      id = R.id.iv_wiki;
      ImageView ivWiki = ViewBindings.findChildViewById(rootView, id);
      if (ivWiki == null) {
        break missingId;
      }

      id = R.id.privateAnimation;
      LottieAnimationView privateAnimation = ViewBindings.findChildViewById(rootView, id);
      if (privateAnimation == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_collect_num;
      TextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_private_num;
      TextView tvPrivateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateNum == null) {
        break missingId;
      }

      id = R.id.tv_wiki;
      // The assignment casts to LetterSpacingTextView, so a plain TextView under tv_wiki is found
      // but throws ClassCastException here instead of reaching the null check.
      LetterSpacingTextView tvWiki = ViewBindings.findChildViewById(rootView, id);
      if (tvWiki == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twenty lookups succeed, so a root of
      // another type surfaces as ClassCastException even when every child is present.
      return new InfoBottomWithWikiBinding((ConstraintLayout) rootView, chatLayout, clCollect,
          clCommentCounter, clEditComment, clFunc, clPrivate, clWiki, collectAnimation, divider,
          ivCollectIcon, ivCommentIcon, ivPrivateIcon, ivWiki, privateAnimation, tvChat, tvCollectNum,
          tvComment, tvCommentNum, tvPrivateNum, tvWiki);
    }
    // The resource name comes in package:type/entry form, so the message maps straight back to the
    // ID declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
