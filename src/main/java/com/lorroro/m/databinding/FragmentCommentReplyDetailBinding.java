/*
 * Binds the views of the fragment_comment_reply_detail layout to typed final fields, for a screen
 * that shares the panel, refresh, list and comment bar views of the comment detail binding. Unlike
 * that binding, its content container is a RelativeContentContainer, and it adds a title bar with
 * back image, title text and a shadow frame. It has no divider, guide image or loading view. Both
 * inflate paths funnel into bind, which looks each id up in a fixed order and stops at the first
 * one missing. It throws with that id's resource name, so no instance is built with a null field.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentCommentReplyDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the only way it is set is the ConstraintLayout cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeContentContainer contentContainer;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final BetterRecyclerView emojiRecyclerView;

  @NonNull
  public final PanelView additionPanel;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  /**
   * Wraps the included rlEditComment view in its own binding, so its inner views are accessed as
   * editCommentBar's fields.
   */
  @NonNull
  public final LayoutBottomCommentBinding editCommentBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final BetterRecyclerView brandRecyclerView;

  @NonNull
  public final HhzRecyclerView commentRecyclerView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleBarLayout;

  /**
   * Typed as FrameLayout; bind assigns the fl_title_bar_shadow lookup to a FrameLayout variable,
   * so a view of another type under that id fails with ClassCastException there.
   */
  @NonNull
  public final FrameLayout titleBarShadow;

  /**
   * Bound to the view with id viewShadow, while shadowView is bound to fl_shadow; keep this
   * crossing in mind when matching fields to the layout.
   */
  @NonNull
  public final View shadowOverlay;

  @NonNull
  public final View shadowView;

  /**
   * Reachable only from bind, which supplies every argument non-null after all lookups succeed.
   */
  private FragmentCommentReplyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeContentContainer contentContainer, @NonNull RelativeLayout contentLayout,
      @NonNull BetterRecyclerView emojiRecyclerView, @NonNull PanelView additionPanel,
      @NonNull PanelContainer panelContainer, @NonNull PanelSwitchLayout panelSwitchLayout,
      @NonNull LayoutBottomCommentBinding editCommentBar, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull BetterRecyclerView brandRecyclerView, @NonNull HhzRecyclerView commentRecyclerView,
      @NonNull ImageView backImage, @NonNull TextView titleText, @NonNull RelativeLayout titleBarLayout,
      @NonNull FrameLayout titleBarShadow, @NonNull View shadowOverlay, @NonNull View shadowView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.contentLayout = contentLayout;
    this.emojiRecyclerView = emojiRecyclerView;
    this.additionPanel = additionPanel;
    this.panelContainer = panelContainer;
    this.panelSwitchLayout = panelSwitchLayout;
    this.editCommentBar = editCommentBar;
    this.refreshLayout = refreshLayout;
    this.brandRecyclerView = brandRecyclerView;
    this.commentRecyclerView = commentRecyclerView;
    this.backImage = backImage;
    this.titleText = titleText;
    this.titleBarLayout = titleBarLayout;
    this.titleBarShadow = titleBarShadow;
    this.shadowOverlay = shadowOverlay;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent; the returned root has no container layout params until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FragmentCommentReplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as this layout's root even when
    // parent is given, which bind needs for its cast and lookups.
    View root = inflater.inflate(R.layout.fragment_comment_reply_detail, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so the flag is only
    // valid with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent at this point, so a missing-view exception from bind leaves it
    // attached.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first id not found is the one reported, even if later
   * ids are missing too.
   */
  @NonNull
  public static FragmentCommentReplyDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving the block by break skips the return below and reaches the throw, with id holding the
    // lookup that failed.
    missingId: {
      id = R.id.brvEmoji;
      BetterRecyclerView emojiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emojiRecyclerView == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeContentContainer contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.fl_content;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fl_shadow;
      View flShadow = ViewBindings.findChildViewById(rootView, id);
      if (flShadow == null) {
        break missingId;
      }

      id = R.id.fl_title_bar_shadow;
      FrameLayout titleBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (titleBarShadow == null) {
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

      id = R.id.panel_switch_layout;
      PanelSwitchLayout panelSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      id = R.id.rlEditComment;
      View rlEditComment = ViewBindings.findChildViewById(rootView, id);
      if (rlEditComment == null) {
        break missingId;
      }
      // This checks only that rlEditComment exists; LayoutBottomCommentBinding.bind resolves the
      // views inside it.
      LayoutBottomCommentBinding editCommentBar = LayoutBottomCommentBinding.bind(rlEditComment);

      id = R.id.rl_refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.rvBrand;
      BetterRecyclerView brandRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (brandRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvComment;
      HhzRecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      // The back image and title text use the vh_ prefixed ids; both must exist, like every other
      // view here.
      id = R.id.vh_iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.vh_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type. viewShadow
      // fills shadowOverlay and flShadow fills shadowView.
      return new FragmentCommentReplyDetailBinding((ConstraintLayout) rootView, contentContainer,
          contentLayout, emojiRecyclerView, additionPanel, panelContainer, panelSwitchLayout,
          editCommentBar, refreshLayout, brandRecyclerView, commentRecyclerView, backImage,
          titleText, titleBarLayout, titleBarShadow, viewShadow, flShadow);
    }
    // Example: if rlTitleBar is missing, the lookups before it succeed, id holds R.id.rlTitleBar,
    // and the message ends with a name like package:id/rlTitleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
