/*
 * Binds a list block layout: a LinearLayout root, reused as scrollLayout, holding a
 * HhzRecyclerView and a divider view. bind performs two ID lookups; the root reference needs none.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class AdapterTopicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final HhzRecyclerView topicList;

  @NonNull
  public final View splitLineView;

  private AdapterTopicListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llScroll,
      @NonNull HhzRecyclerView topicList, @NonNull View viewSplitLine) {
    this.rootView = rootView;
    this.scrollLayout = llScroll;
    this.topicList = topicList;
    this.splitLineView = viewSplitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTopicListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Taken from the root by cast before any id is assigned, so a wrong root type fails with
      // ClassCastException instead of the missing-view message.
      LinearLayout llScroll = (LinearLayout) rootView;

      // topicList is checked before viewSplitLine; when both are missing, the message names
      // topicList.
      id = R.id.topicList;
      HhzRecyclerView topicList = ViewBindings.findChildViewById(rootView, id);
      if (topicList == null) {
        break missingId;
      }

      id = R.id.viewSplitLine;
      View viewSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitLine == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llScroll.
      return new AdapterTopicListBinding((LinearLayout) rootView, llScroll, topicList,
          viewSplitLine);
    }
    // Only the two lookups can send control here, so id is always set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
