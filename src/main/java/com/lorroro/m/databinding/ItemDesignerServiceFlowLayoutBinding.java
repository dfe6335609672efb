/*
 * Wraps the item_designer_service_flow_layout tree under a ConstraintLayout root. It exposes five
 * child views: an inner ConstraintLayout, a LinearLayout, a FlowLayout and two text views. Both
 * inflate overloads pass the new tree to bind, which resolves the five children by id in a fixed
 * order. The first one not found aborts with a NullPointerException naming its id, so a returned
 * binding always has every field set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.flowlayout.FlowLayout;
import com.lorroro.m.R;

public final class ItemDesignerServiceFlowLayoutBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root to it. constraintContent is a separate
     * ConstraintLayout found among the descendants, not this root.
     */
    @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final LinearLayout llDesignerWorkFlow;

  @NonNull
  public final FlowLayout serviceSpot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  private ItemDesignerServiceFlowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintContent, @NonNull LinearLayout llDesignerWorkFlow,
      @NonNull FlowLayout serviceSpot, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.constraintContent = constraintContent;
    this.llDesignerWorkFlow = llDesignerWorkFlow;
    this.serviceSpot = serviceSpot;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesignerServiceFlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignerServiceFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the result, with layout params from parent when one
    // is given. Attaching with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_designer_service_flow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks constraint_content, llDesignerWorkFlow, service_spot, tv_title and tv_title_2 in that
   * order, only below rootView. With both service_spot and tv_title_2 absent, only service_spot is
   * reported, because the break skips the last two lookups.
   */
  @NonNull
  public static ItemDesignerServiceFlowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.constraint_content;
      ConstraintLayout constraintContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintContent == null) {
        break missingId;
      }

      id = R.id.llDesignerWorkFlow;
      LinearLayout llDesignerWorkFlow = ViewBindings.findChildViewById(rootView, id);
      if (llDesignerWorkFlow == null) {
        break missingId;
      }

      id = R.id.service_spot;
      FlowLayout serviceSpot = ViewBindings.findChildViewById(rootView, id);
      if (serviceSpot == null) {
        break missingId;
      }

      // tv_title and tv_title_2 are separate ids. Each must resolve to its own TextView for both
      // fields to be filled.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Runs only when all five children were found. A root of another class throws
      // ClassCastException.
      return new ItemDesignerServiceFlowLayoutBinding((ConstraintLayout) rootView, constraintContent,
          llDesignerWorkFlow, serviceSpot, tvTitle, tvTitle2);
    }
    // id still holds the id of the lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
