/*
 * Binds the selected-activities item layout. inflate loads
 * R.layout.item_decoration_company_selected_activities, and bind resolves six required children
 * before the private constructor stores them with the root: a nested ConstraintLayout, three
 * TextViews and two BLTextViews. Binding stops at the first absent id and throws
 * NullPointerException carrying that id's resource name. As a result, every public field of a
 * built instance is non-null.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.noober.background.view.BLTextView;

public final class ItemDecorationCompanySelectedActivitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintReceive;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetail;

  /**
   * Declared as BLTextView, so the view found under R.id.tvReceive must be that type. A view of
   * another type under this id makes the generic assignment in bind throw ClassCastException. The
   * same holds for tvReceived.
   */
  @NonNull
  public final BLTextView tvReceive;

  @NonNull
  public final BLTextView tvReceived;

  @NonNull
  public final TextView tvTitle;

  private ItemDecorationCompanySelectedActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintReceive, @NonNull TextView tvContent,
      @NonNull TextView tvDetail, @NonNull BLTextView tvReceive, @NonNull BLTextView tvReceived,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintReceive = constraintReceive;
    this.tvContent = tvContent;
    this.tvDetail = tvDetail;
    this.tvReceive = tvReceive;
    this.tvReceived = tvReceived;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationCompanySelectedActivitiesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationCompanySelectedActivitiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides LayoutParams during inflation; attaching happens through
    // addView and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_decoration_company_selected_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationCompanySelectedActivitiesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so the code after this block reports exactly the child that
    // failed. For example, if tv_detail is absent, constraint_receive and tvContent were found, id
    // holds R.id.tv_detail, and its resource name goes into the message.
    missingId: {
      id = R.id.constraint_receive;
      ConstraintLayout constraintReceive = ViewBindings.findChildViewById(rootView, id);
      if (constraintReceive == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      BLTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvReceived;
      BLTextView tvReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all six children were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemDecorationCompanySelectedActivitiesBinding((ConstraintLayout) rootView,
          constraintReceive, tvContent, tvDetail, tvReceive, tvReceived, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
