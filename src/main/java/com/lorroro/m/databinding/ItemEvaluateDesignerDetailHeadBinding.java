/*
 * Holds typed references to the avatar image and the three text views of the
 * item_evaluate_designer_detail_head layout. The inflate overloads create the tree and pass it to
 * bind, which finds each child by id and throws at the first one it cannot find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemEvaluateDesignerDetailHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as HhzImageView, so the view with id iv_avatar in the layout must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final HhzImageView ivAvatar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvName;

  private ItemEvaluateDesignerDetailHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull HhzImageView ivAvatar, @NonNull TextView tvArea, @NonNull TextView tvAttention,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvArea = tvArea;
    this.tvAttention = tvAttention;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateDesignerDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateDesignerDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root is returned for bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_evaluate_designer_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateDesignerDetailHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingName;
    missingId: {
      missingName = "ivAvatar";
      // Lookups run in the order avatar, area, attention, name, and that order decides which name
      // is reported when several views are absent.
      HhzImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingName = "tvArea";
      TextView tvArea = rootView.findViewById(R.id.tv_area);
      if (tvArea == null) {
        break missingId;
      }

      missingName = "tvAttention";
      TextView tvAttention = rootView.findViewById(R.id.tv_attention);
      if (tvAttention == null) {
        break missingId;
      }

      missingName = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ItemEvaluateDesignerDetailHeadBinding((RelativeLayout) rootView, ivAvatar, tvArea,
          tvAttention, tvName);
    }
    // If tv_attention and tv_name are both missing, the message ends with "tvAttention", because
    // that lookup comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
