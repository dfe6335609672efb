/*
 * Holds typed references to the views of the item_live_comment layout, whose root is a
 * PanelSwitchLayout. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated root to bind. Both routes end in bind, which looks up each required
 * child by id, fails fast with the resource name of the first one absent, and only then calls the
 * private constructor. Every view is kept in a final field, so the lookups happen once per bind
 * and the fields do not change afterwards. The panelSwitchLayout field and getRoot both refer to
 * the root view itself.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.FrameContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.alvolia.commonui.widget.TextSwitchButtonView;
import com.alvolia.commonui.widget.atedittext.AtEditText;
import com.lorroro.m.R;

public final class ItemLiveCommentBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot so callers can add it to a hierarchy or use it as
   * content.
   */
  @NonNull
  private final PanelSwitchLayout rootView;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final FrameContentContainer contentView;

  @NonNull
  public final AtEditText commentInput;

  @NonNull
  public final Guideline commentGuideline;

  @NonNull
  public final ImageView emojiIcon;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView questionIcon;

  @NonNull
  public final ImageView fullScreenIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView treasureChestIcon;

  @NonNull
  public final LinearLayout recommendCommentLayout;

  @NonNull
  public final PanelView additionPanel;

  @NonNull
  public final PanelContainer panelContainer;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final HorizontalScrollView recommendCommentScroll;

  @NonNull
  public final TextSwitchButtonView switchButton;

  @NonNull
  public final SimpleDraweeSpanTextView commentView;

  @NonNull
  public final TextView sendView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View cancelView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself only stores them.
   */
  private ItemLiveCommentBinding(@NonNull PanelSwitchLayout rootView,
      @NonNull ConstraintLayout commentLayout, @NonNull FrameContentContainer contentView,
      @NonNull AtEditText commentInput, @NonNull Guideline commentGuideline,
      @NonNull ImageView emojiIcon, @NonNull ImageView likeIcon, @NonNull ImageView questionIcon,
      @NonNull ImageView fullScreenIcon, @NonNull ImageView moreIcon,
      @NonNull ImageView treasureChestIcon, @NonNull LinearLayout recommendCommentLayout,
      @NonNull PanelView additionPanel, @NonNull PanelContainer panelContainer,
      @NonNull PanelSwitchLayout panelSwitchLayout, @NonNull HorizontalScrollView recommendCommentScroll,
      @NonNull TextSwitchButtonView switchButton, @NonNull SimpleDraweeSpanTextView commentView,
      @NonNull TextView sendView, @NonNull View backgroundView, @NonNull View cancelView) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.contentView = contentView;
    this.commentInput = commentInput;
    this.commentGuideline = commentGuideline;
    this.emojiIcon = emojiIcon;
    this.likeIcon = likeIcon;
    this.questionIcon = questionIcon;
    this.fullScreenIcon = fullScreenIcon;
    this.moreIcon = moreIcon;
    this.treasureChestIcon = treasureChestIcon;
    this.recommendCommentLayout = recommendCommentLayout;
    this.additionPanel = additionPanel;
    this.panelContainer = panelContainer;
    this.panelSwitchLayout = panelSwitchLayout;
    this.recommendCommentScroll = recommendCommentScroll;
    this.switchButton = switchButton;
    this.commentView = commentView;
    this.sendView = sendView;
    this.backgroundView = backgroundView;
    this.cancelView = cancelView;
  }

  @Override
  @NonNull
  public PanelSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only so the root's layout params are built for that
    // container. Attaching is never done here, because inflating with attach set to true would
    // return the parent instead of the layout's own root, and bind needs the layout's root.
    View root = inflater.inflate(R.layout.item_live_comment, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that was not
      // found. The checks run in this fixed order, so if clComment and etComment are both absent,
      // clComment is the one reported.
      id = R.id.clComment;
      ConstraintLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameContentContainer contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.etComment;
      AtEditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.guideLineComment;
      Guideline commentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (commentGuideline == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView emojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (emojiIcon == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView questionIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionIcon == null) {
        break missingId;
      }

      id = R.id.ivUserFullScreen;
      ImageView fullScreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenIcon == null) {
        break missingId;
      }

      id = R.id.ivUserMore;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.ivUserTreasureChest;
      ImageView treasureChestIcon = ViewBindings.findChildViewById(rootView, id);
      if (treasureChestIcon == null) {
        break missingId;
      }

      id = R.id.llRecommendComment;
      LinearLayout recommendCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendCommentLayout == null) {
        break missingId;
      }

      id = R.id.panel_addition;
      PanelView additionPanel = ViewBindings.findChildViewById(rootView, id);
      if (additionPanel == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      // The root itself fills this field through a cast instead of a lookup; a root of another
      // type throws ClassCastException here, but only after the thirteen preceding lookups have
      // succeeded.
      PanelSwitchLayout panelSwitchLayout = (PanelSwitchLayout) rootView;

      id = R.id.svRecommendComment;
      HorizontalScrollView recommendCommentScroll = ViewBindings.findChildViewById(rootView, id);
      if (recommendCommentScroll == null) {
        break missingId;
      }

      id = R.id.switchButton;
      TextSwitchButtonView switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvCommentView;
      SimpleDraweeSpanTextView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      id = R.id.vBg;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.vCancel;
      View cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and panelSwitchLayout are passed as the
      // same object.
      return new ItemLiveCommentBinding((PanelSwitchLayout) rootView, commentLayout, contentView,
          commentInput, commentGuideline, emojiIcon, likeIcon, questionIcon, fullScreenIcon,
          moreIcon, treasureChestIcon, recommendCommentLayout, additionPanel, panelContainer,
          panelSwitchLayout, recommendCommentScroll, switchButton, commentView, sendView,
          backgroundView, cancelView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding never exists with a null field, so callers fail at bind rather
    // than on first use of a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
