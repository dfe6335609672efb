/*
 * Wraps an inflated hot-topic list layout so callers reach its three child views through typed
 * final fields instead of repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods or hand an existing view to bind, and both paths end in bind. bind looks up
 * each required child by ID and builds the instance. If any child is missing it throws a
 * NullPointerException naming that ID, so a returned binding always has every field set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemHotTopicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat linModuleTopic;

  @NonNull
  public final TextView tvAllHotTopic;

  @NonNull
  public final TextView tvModuleNme;

  private ItemHotTopicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat linModuleTopic, @NonNull TextView tvAllHotTopic,
      @NonNull TextView tvModuleNme) {
    this.rootView = rootView;
    this.linModuleTopic = linModuleTopic;
    this.tvAllHotTopic = tvAllHotTopic;
    this.tvModuleNme = tvModuleNme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters while keeping
    // root as the inflated view itself. Attaching is done by hand below, because inflating with
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.item_hot_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotTopicListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.linModuleTopic;
      LinearLayoutCompat linModuleTopic = ViewBindings.findChildViewById(rootView, id);
      if (linModuleTopic == null) {
        break missingId;
      }

      id = R.id.tvAllHotTopic;
      TextView tvAllHotTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvAllHotTopic == null) {
        break missingId;
      }

      id = R.id.tvModuleNme;
      TextView tvModuleNme = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleNme == null) {
        break missingId;
      }

      return new ItemHotTopicListBinding((ConstraintLayout) rootView, linModuleTopic,
          tvAllHotTopic, tvModuleNme);
    }
    // getResourceName turns the int ID into readable text of the form package:id/entry, for
    // example ending in id/tvAllHotTopic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
