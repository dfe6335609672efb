/*
 * Binds the views of the fragment_live_room_chat layout to typed, final fields so callers can
 * reach them without repeated id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up 27 descendants by resource id in a fixed order, reuses the root
 * itself as mainLayout, and only then calls the private constructor. If any lookup returns null,
 * bind stops there and throws a NullPointerException naming that id, so it never builds an
 * instance with a null view field. The binding only stores references; it does not change the
 * views.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.FollowBubbleView;
import com.lorroro.m.R;
import com.lorroro.m.ui.live.view.HHzLiveVideoView;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.BubbleView;
import com.lorroro.m.widget.DragLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLTextView;

public final class FragmentLiveRoomChatBinding implements ViewBinding {
  /**
   * The inflated root; bind stores the same object here and in mainLayout, so both names refer to
   * one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DragLayout addBubbleAndStickersView;

  @NonNull
  public final FollowBubbleView addBubbleView;

  @NonNull
  public final BubbleView bubbleView;

  @NonNull
  public final ConstraintLayout clDeleteStickers;

  @NonNull
  public final ConstraintLayout controllerContainer;

  /**
   * The four Guideline fields are zero-size ConstraintLayout helpers, but bind still requires
   * them, and a missing one fails it like any other view.
   */
  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineW1;

  @NonNull
  public final Guideline guidelineW2;

  @NonNull
  public final AvatarWithIconView ivAnchorAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final HhzImageView ivBanner;

  @NonNull
  public final HhzImageView ivError;

  @NonNull
  public final HhzImageView ivLevel;

  @NonNull
  public final ImageView ivStartLive;

  /**
   * Holds the ViewStub itself; once a ViewStub is inflated it removes itself from the hierarchy,
   * so this field keeps pointing at the detached stub, not the inflated content.
   */
  @NonNull
  public final ViewStub linkMicStub;

  @NonNull
  public final ConstraintLayout liveAnchorLayout;

  @NonNull
  public final HHZLoadingView loadingView;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RecyclerView rvAudience;

  @NonNull
  public final TextView tvAnchorAttention;

  @NonNull
  public final TextView tvAnchorDesc;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final BLTextView tvDeleteStickers;

  @NonNull
  public final TextView tvLiveHot;

  @NonNull
  public final TextView tvLiveProtocol;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View vError;

  @NonNull
  public final HHzLiveVideoView videoView;

  private FragmentLiveRoomChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull DragLayout addBubbleAndStickersView, @NonNull FollowBubbleView addBubbleView,
      @NonNull BubbleView bubbleView, @NonNull ConstraintLayout clDeleteStickers,
      @NonNull ConstraintLayout controllerContainer, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull Guideline guidelineW1, @NonNull Guideline guidelineW2,
      @NonNull AvatarWithIconView ivAnchorAvatar, @NonNull ImageView ivBack,
      @NonNull HhzImageView ivBanner, @NonNull HhzImageView ivError, @NonNull HhzImageView ivLevel,
      @NonNull ImageView ivStartLive, @NonNull ViewStub linkMicStub,
      @NonNull ConstraintLayout liveAnchorLayout, @NonNull HHZLoadingView loadingView,
      @NonNull ConstraintLayout mainLayout, @NonNull RecyclerView rvAudience,
      @NonNull TextView tvAnchorAttention, @NonNull TextView tvAnchorDesc,
      @NonNull TextView tvAnchorName, @NonNull BLTextView tvDeleteStickers,
      @NonNull TextView tvLiveHot, @NonNull TextView tvLiveProtocol, @NonNull View vError,
      @NonNull HHzLiveVideoView videoView) {
    this.rootView = rootView;
    this.addBubbleAndStickersView = addBubbleAndStickersView;
    this.addBubbleView = addBubbleView;
    this.bubbleView = bubbleView;
    this.clDeleteStickers = clDeleteStickers;
    this.controllerContainer = controllerContainer;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.guidelineW1 = guidelineW1;
    this.guidelineW2 = guidelineW2;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivBack = ivBack;
    this.ivBanner = ivBanner;
    this.ivError = ivError;
    this.ivLevel = ivLevel;
    this.ivStartLive = ivStartLive;
    this.linkMicStub = linkMicStub;
    this.liveAnchorLayout = liveAnchorLayout;
    this.loadingView = loadingView;
    this.mainLayout = mainLayout;
    this.rvAudience = rvAudience;
    this.tvAnchorAttention = tvAnchorAttention;
    this.tvAnchorDesc = tvAnchorDesc;
    this.tvAnchorName = tvAnchorName;
    this.tvDeleteStickers = tvDeleteStickers;
    this.tvLiveHot = tvLiveHot;
    this.tvLiveProtocol = tvLiveProtocol;
    this.vError = vError;
    this.videoView = videoView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from XML are not turned into LayoutParams, so
   * the caller must supply them when adding the view.
   */
  @NonNull
  public static FragmentLiveRoomChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the returned View as the layout's own
    // root; letting the inflater attach would return parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.fragment_live_room_chat, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, since
    // parent is not checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. A view found under an id but of another class throws
   * ClassCastException at its assignment, because findChildViewById returns an unchecked generic
   * type.
   */
  @NonNull
  public static FragmentLiveRoomChatBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it still names the view that was not
    // found; e.g. if addBubbleView is absent, id is R.id.addBubbleView and the message reports
    // that name.
    int id;
    // Labeled block used as the single exit for all 27 failed lookups: break skips the return and
    // lands on the shared error code below.
    missingId: {
      // Lookups run in this order and stop at the first null, so when several views are missing
      // only the earliest one here is reported.
      id = R.id.addBubbleAndStickersView;
      DragLayout addBubbleAndStickersView = ViewBindings.findChildViewById(rootView, id);
      if (addBubbleAndStickersView == null) {
        break missingId;
      }

      id = R.id.addBubbleView;
      FollowBubbleView addBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (addBubbleView == null) {
        break missingId;
      }

      id = R.id.bubbleView;
      BubbleView bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = R.id.clDeleteStickers;
      ConstraintLayout clDeleteStickers = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteStickers == null) {
        break missingId;
      }

      id = R.id.controllerContainer;
      ConstraintLayout controllerContainer = ViewBindings.findChildViewById(rootView, id);
      if (controllerContainer == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.guideline_w1;
      Guideline guidelineW1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineW1 == null) {
        break missingId;
      }

      id = R.id.guideline_w2;
      Guideline guidelineW2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineW2 == null) {
        break missingId;
      }

      id = R.id.ivAnchorAvatar;
      AvatarWithIconView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      HhzImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivError;
      HhzImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      HhzImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivStartLive;
      ImageView ivStartLive = ViewBindings.findChildViewById(rootView, id);
      if (ivStartLive == null) {
        break missingId;
      }

      id = R.id.linkMicStub;
      ViewStub linkMicStub = ViewBindings.findChildViewById(rootView, id);
      if (linkMicStub == null) {
        break missingId;
      }

      id = R.id.liveAnchorLayout;
      ConstraintLayout liveAnchorLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveAnchorLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup, so it cannot be null; a root that is not a
      // ConstraintLayout fails here with ClassCastException, after the 18 lookups above have
      // passed.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.rvAudience;
      RecyclerView rvAudience = ViewBindings.findChildViewById(rootView, id);
      if (rvAudience == null) {
        break missingId;
      }

      id = R.id.tvAnchorAttention;
      TextView tvAnchorAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorAttention == null) {
        break missingId;
      }

      id = R.id.tvAnchorDesc;
      TextView tvAnchorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorDesc == null) {
        break missingId;
      }

      id = R.id.tvAnchorName;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tvDeleteStickers;
      BLTextView tvDeleteStickers = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteStickers == null) {
        break missingId;
      }

      id = R.id.tvLiveHot;
      TextView tvLiveHot = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveHot == null) {
        break missingId;
      }

      id = R.id.tvLiveProtocol;
      TextView tvLiveProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveProtocol == null) {
        break missingId;
      }

      id = R.id.vError;
      View vError = ViewBindings.findChildViewById(rootView, id);
      if (vError == null) {
        break missingId;
      }

      id = R.id.videoView;
      HHzLiveVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the root is cast again for the rootView field,
      // giving the same object as mainLayout.
      return new FragmentLiveRoomChatBinding((ConstraintLayout) rootView, addBubbleAndStickersView,
          addBubbleView, bubbleView, clDeleteStickers, controllerContainer, guidelineRight,
          guidelineTop, guidelineW1, guidelineW2, ivAnchorAvatar, ivBack, ivBanner, ivError,
          ivLevel, ivStartLive, linkMicStub, liveAnchorLayout, loadingView, mainLayout, rvAudience,
          tvAnchorAttention, tvAnchorDesc, tvAnchorName, tvDeleteStickers, tvLiveHot,
          tvLiveProtocol, vError, videoView);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown although nothing was dereferenced; it signals that the layout lacks a view this
    // binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
