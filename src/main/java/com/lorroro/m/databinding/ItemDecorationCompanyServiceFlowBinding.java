/*
 * Binds the service-flow item layout. inflate loads R.layout.item_decoration_company_service_flow,
 * and bind resolves four required children by id: an HhzImageView, an AppCompatImageView, a
 * TextView and a BLView. The private constructor then stores them beside the root. A missing child
 * stops binding with a NullPointerException naming its resource, so no partly bound instance is
 * returned.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLView;

public final class ItemDecorationCompanyServiceFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HhzImageView ivIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLView viewBg;

  private ItemDecorationCompanyServiceFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull HhzImageView ivIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull TextView tvTitle, @NonNull BLView viewBg) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rightIcon = rightIcon;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationCompanyServiceFlowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not applied
    // as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationCompanyServiceFlowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; when attachToParent is true, addView needs a
    // non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.item_decoration_company_service_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationCompanyServiceFlowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_icon, right_icon, tv_title, view_bg. Because id is set before
    // each one, a break reports the first of these that is absent and skips the rest.
    missingId: {
      id = R.id.iv_icon;
      HhzImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      BLView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException.
      return new ItemDecorationCompanyServiceFlowBinding((ConstraintLayout) rootView, ivIcon,
          rightIcon, tvTitle, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
