/*
 * Gives typed access to the header views of the item_evaluate_list_head layout: an embedded list,
 * its titles, a loading view, a JellyLayout, a rule icon and text, and an inner top
 * ConstraintLayout. Each inflate overload creates the tree and calls bind, which must find all
 * eight children before it builds the binding. The root and the children are fixed at
 * construction.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.JellyLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.EmbeddedRecyclerView;
import com.lorroro.m.widget.HHZLoadingView;

public final class ItemEvaluateListHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The article list nested inside this header, held as an EmbeddedRecyclerView; bind fails if the
   * layout lacks it.
   */
  @NonNull
  public final EmbeddedRecyclerView articleListView;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView evaluateItemTitle;

  /**
   * Found like any other required child; bind does not change its state.
   */
  @NonNull
  public final HHZLoadingView headLoadingView;

  @NonNull
  public final JellyLayout jellyLayout;

  @NonNull
  public final ImageView ruleIcon;

  /**
   * A child found by ID, different from the ConstraintLayout root returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvRule;

  private ItemEvaluateListHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmbeddedRecyclerView articleListView, @NonNull TextView articleTitle,
      @NonNull TextView evaluateItemTitle, @NonNull HHZLoadingView headLoadingView,
      @NonNull JellyLayout jellyLayout, @NonNull ImageView ruleIcon,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvRule) {
    this.rootLayout = rootView;
    this.articleListView = articleListView;
    this.articleTitle = articleTitle;
    this.evaluateItemTitle = evaluateItemTitle;
    this.headLoadingView = headLoadingView;
    this.jellyLayout = jellyLayout;
    this.ruleIcon = ruleIcon;
    this.topLayout = topLayout;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemEvaluateListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; the separate addView needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_evaluate_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateListHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The first of eight lookups; since they stop at the first null, a missing article_list_view
      // hides any later missing IDs.
      id = R.id.article_list_view;
      EmbeddedRecyclerView articleListView = ViewBindings.findChildViewById(rootView, id);
      if (articleListView == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.evaluate_item_title;
      TextView evaluateItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (evaluateItemTitle == null) {
        break missingId;
      }

      id = R.id.head_loading_view;
      HHZLoadingView headLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (headLoadingView == null) {
        break missingId;
      }

      // Unlike most IDs here, jellyLayout is camel case, so a snake_case layout ID would not match
      // it.
      id = R.id.jellyLayout;
      JellyLayout jellyLayout = ViewBindings.findChildViewById(rootView, id);
      if (jellyLayout == null) {
        break missingId;
      }

      id = R.id.rule_icon;
      ImageView ruleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ruleIcon == null) {
        break missingId;
      }

      // topLayout is a ConstraintLayout found below the root, so both the root and this inner
      // layout are exposed.
      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root happens only after every child is found.
      return new ItemEvaluateListHeadBinding((ConstraintLayout) rootView, articleListView,
          articleTitle, evaluateItemTitle, headLoadingView, jellyLayout, ruleIcon, topLayout,
          tvRule);
    }
    // For example, if every child up to rule_icon is found but top_layout is not, id is
    // R.id.top_layout and its resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
