/*
 * Binds the views of the fragment_comment_detail layout to typed final fields, so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated root straight to bind.
 * bind resolves every required child by id and throws a NullPointerException naming the first id
 * it cannot find. It builds the instance only after all lookups succeed, so a constructed binding
 * never holds a null view. The bottom comment bar is exposed as its own nested binding rather than
 * as a raw view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentCommentDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to ConstraintLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearContentContainer contentContainer;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final BetterRecyclerView emojiRecyclerView;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final PanelView additionPanel;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  /**
   * Nested binding for the included rlEditComment view; its inner views are reached through this
   * object, not as fields of this class.
   */
  @NonNull
  public final LayoutBottomCommentBinding editCommentBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final BetterRecyclerView brandRecyclerView;

  @NonNull
  public final HhzRecyclerView commentRecyclerView;

  /**
   * Holds the view with id viewShadow, while shadowView below holds the one with id fl_shadow, so
   * these two field names do not follow their id names.
   */
  @NonNull
  public final View shadowOverlay;

  @NonNull
  public final View shadowView;

  /**
   * Private, so instances come only from bind after every view has been found; the arguments are
   * stored as given, with no checks here.
   */
  private FragmentCommentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearContentContainer contentContainer, @NonNull RelativeLayout contentLayout,
      @NonNull View divider, @NonNull BetterRecyclerView emojiRecyclerView,
      @NonNull ImageView guideImage, @NonNull HHZLoadingView loadingView,
      @NonNull PanelView additionPanel, @NonNull PanelContainer panelContainer,
      @NonNull PanelSwitchLayout panelSwitchLayout, @NonNull LayoutBottomCommentBinding editCommentBar,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull BetterRecyclerView brandRecyclerView,
      @NonNull HhzRecyclerView commentRecyclerView, @NonNull View shadowOverlay,
      @NonNull View shadowView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.emojiRecyclerView = emojiRecyclerView;
    this.guideImage = guideImage;
    this.loadingView = loadingView;
    this.additionPanel = additionPanel;
    this.panelContainer = panelContainer;
    this.panelSwitchLayout = panelSwitchLayout;
    this.editCommentBar = editCommentBar;
    this.refreshLayout = refreshLayout;
    this.brandRecyclerView = brandRecyclerView;
    this.commentRecyclerView = commentRecyclerView;
    this.shadowOverlay = shadowOverlay;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller has to add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // parent; parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_comment_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout; ViewBindings.findChildViewById searches below the
   * root and returns null when no view has the id.
   */
  @NonNull
  public static FragmentCommentDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A full pass returns from inside this block, so the code after it runs only on a break, with
    // id still set to the lookup that failed.
    missingId: {
      id = R.id.brvEmoji;
      BetterRecyclerView emojiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emojiRecyclerView == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearContentContainer contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.ivGuide;
      ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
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
      // Only the presence of rlEditComment is checked here; the views inside it are resolved by
      // LayoutBottomCommentBinding.bind.
      LayoutBottomCommentBinding editCommentBar = LayoutBottomCommentBinding.bind(rlEditComment);

      id = R.id.rl_refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException; viewShadow
      // is passed as shadowOverlay and flShadow as shadowView, in the constructor's order.
      return new FragmentCommentDetailBinding((ConstraintLayout) rootView, contentContainer,
          contentLayout, divider, emojiRecyclerView, guideImage, loadingView, additionPanel,
          panelContainer, panelSwitchLayout, editCommentBar, refreshLayout, brandRecyclerView,
          commentRecyclerView, viewShadow, flShadow);
    }
    // Example: if loadingView is absent, every earlier lookup succeeds and id stays
    // R.id.loadingView. getResourceName then gives a name of the form package:id/loadingView,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
