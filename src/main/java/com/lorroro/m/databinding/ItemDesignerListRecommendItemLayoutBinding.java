/*
 * Gives typed access to a recommendation block: a ConstraintLayout root holding a RecyclerView, a
 * consultation TextView and a title TextView. Both inflate overloads end in bind, which resolves
 * the three children by ID once and reports the first one missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemDesignerListRecommendItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvRecommendDesignerList;

  @NonNull
  public final TextView tvConsultation;

  @NonNull
  public final TextView tvTitle;

  private ItemDesignerListRecommendItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRecommendDesignerList, @NonNull TextView tvConsultation,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.rvRecommendDesignerList = rvRecommendDesignerList;
    this.tvConsultation = tvConsultation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDesignerListRecommendItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and its XML layout params are not turned into
    // parent-specific ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignerListRecommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView does that afterwards, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_designer_list_recommend_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignerListRecommendItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so that its ID can be reported.
    int id;
    missingId: {
      // Order matters only for the error: if the list and consultation views are both missing, the
      // message names rv_recommend_designer_list.
      id = R.id.rv_recommend_designer_list;
      RecyclerView rvRecommendDesignerList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendDesignerList == null) {
        break missingId;
      }

      id = R.id.tv_consultation;
      TextView tvConsultation = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultation == null) {
        break missingId;
      }

      // tv_title is also the ID bound in the plain filter binding; each lookup only searches
      // inside its own rootView, so the IDs do not clash.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemDesignerListRecommendItemLayoutBinding((ConstraintLayout) rootView,
          rvRecommendDesignerList, tvConsultation, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
