/*
 * Binds the fragment_no_comment_detail layout: a RelativeLayout root containing a panel switch
 * layout, panel container and panel view, two recycler views, guide and shadow views, and an
 * included bottom comment layout. inflate builds the tree and hands it to bind, which resolves
 * twelve children by ID in order. The included layout is found as a plain View and wrapped in its
 * own LayoutBottomCommentBinding before being stored. A successful bind yields only non-null
 * fields, while the first missing ID ends the process with an exception naming it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentNoCommentDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BetterRecyclerView brvEmoji;

    @NonNull
    public final LinearContentContainer contentView;

    @NonNull
    public final View divider;

    /**
     * fl_content is a child view looked up by ID, distinct from rootView.
     */
    @NonNull
    public final RelativeLayout flContent;

    @NonNull
    public final ImageView ivGuide;

    /**
     * Stores the nested binding created from the included layout's View instead of the View
     * itself.
     */
    @NonNull
    public final LayoutBottomCommentBinding layoutEditComment;

    @NonNull
    public final PanelView panelAddition;

    @NonNull
    public final PanelContainer panelContainer;

    @NonNull
    public final PanelSwitchLayout panelSwitchLayout;

    @NonNull
    public final BetterRecyclerView rvBrand;

    /**
     * vShadow and viewShadow come from two different IDs and are separate views.
     */
    @NonNull
    public final View vShadow;

    @NonNull
    public final View viewShadow;

    private FragmentNoCommentDetailBinding(@NonNull RelativeLayout rootView,
        @NonNull BetterRecyclerView brvEmoji, @NonNull LinearContentContainer contentView,
        @NonNull View divider, @NonNull RelativeLayout flContent, @NonNull ImageView ivGuide,
        @NonNull LayoutBottomCommentBinding layoutEditComment, @NonNull PanelView panelAddition,
        @NonNull PanelContainer panelContainer, @NonNull PanelSwitchLayout panelSwitchLayout,
        @NonNull BetterRecyclerView rvBrand, @NonNull View vShadow, @NonNull View viewShadow) {
      this.rootView = rootView;
      this.brvEmoji = brvEmoji;
      this.contentView = contentView;
      this.divider = divider;
      this.flContent = flContent;
      this.ivGuide = ivGuide;
      this.layoutEditComment = layoutEditComment;
      this.panelAddition = panelAddition;
      this.panelContainer = panelContainer;
      this.panelSwitchLayout = panelSwitchLayout;
      this.rvBrand = rvBrand;
      this.vShadow = vShadow;
      this.viewShadow = viewShadow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNoCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is left to the branch below; calling with attachToParent true and a null parent
     * throws at addView.
     */
    @NonNull
    public static FragmentNoCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_no_comment_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNoCommentDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned ahead of every lookup, so the error path after this block can name
        // whichever view was absent first.
        missingId: {
          id = R.id.brvEmoji;
          BetterRecyclerView brvEmoji = ViewBindings.findChildViewById(rootView, id);
          if (brvEmoji == null) {
            break missingId;
          }

          id = R.id.content_view;
          LinearContentContainer contentView = ViewBindings.findChildViewById(rootView, id);
          if (contentView == null) {
            break missingId;
          }

          id = R.id.divider;
          View divider = ViewBindings.findChildViewById(rootView, id);
          if (divider == null) {
            break missingId;
          }

          id = R.id.fl_content;
          RelativeLayout flContent = ViewBindings.findChildViewById(rootView, id);
          if (flContent == null) {
            break missingId;
          }

          id = R.id.ivGuide;
          ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
          if (ivGuide == null) {
            break missingId;
          }

          id = R.id.layout_edit_comment;
          // The include's ID is looked up as a plain View because only the nested binding, not
          // this class, knows its inner views.
          View layoutEditComment = ViewBindings.findChildViewById(rootView, id);
          if (layoutEditComment == null) {
            break missingId;
          }
          // The nested bind runs before panel_addition is searched, so anything it throws
          // propagates before the remaining six IDs are checked and is not turned into this
          // class's missing-ID message.
          LayoutBottomCommentBinding binding_layoutEditComment = LayoutBottomCommentBinding.bind(layoutEditComment);

          id = R.id.panel_addition;
          PanelView panelAddition = ViewBindings.findChildViewById(rootView, id);
          if (panelAddition == null) {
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

          id = R.id.rvBrand;
          BetterRecyclerView rvBrand = ViewBindings.findChildViewById(rootView, id);
          if (rvBrand == null) {
            break missingId;
          }

          id = R.id.vShadow;
          View vShadow = ViewBindings.findChildViewById(rootView, id);
          if (vShadow == null) {
            break missingId;
          }

          id = R.id.viewShadow;
          View viewShadow = ViewBindings.findChildViewById(rootView, id);
          if (viewShadow == null) {
            break missingId;
          }

          // The root cast happens here, after all twelve lookups, so a root of another type fails
          // with ClassCastException only once every child is found.
          return new FragmentNoCommentDetailBinding((RelativeLayout) rootView, brvEmoji,
              contentView, divider, flContent, ivGuide, binding_layoutEditComment, panelAddition,
              panelContainer, panelSwitchLayout, rvBrand, vShadow, viewShadow);
        }
        // Reached only through a break; with every view up to rvBrand present and vShadow missing,
        // id is R.id.vShadow and the message gives its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
