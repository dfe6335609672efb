/*
 * Wraps a view tree inflated from item_store_ask_merchant_header and keeps its four child views in
 * final fields, so callers do not repeat findViewById lookups. Control flows from either inflate
 * overload into bind. bind looks up each view in a fixed order and then either builds the object
 * or throws an exception that names the first view it could not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.AvatarWithIconView;

public final class ItemStoreAskMerchantHeaderBinding implements ViewBinding {
  /**
   * This is the exact view handed to bind, exposed through getRoot. bind casts it, so the layout's
   * top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarWithIconView ivHead;

  @NonNull
  public final RelativeLayout rlTopLayout;

  @NonNull
  public final AppCompatTextView tvQuestionNum;

  @NonNull
  public final AppCompatTextView tvStoreName;

  /**
   * The constructor is private, so instances come only from bind, and only after every field has
   * been found non-null.
   */
  private ItemStoreAskMerchantHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarWithIconView ivHead, @NonNull RelativeLayout rlTopLayout,
      @NonNull AppCompatTextView tvQuestionNum, @NonNull AppCompatTextView tvStoreName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.rlTopLayout = rlTopLayout;
    this.tvQuestionNum = tvQuestionNum;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreAskMerchantHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreAskMerchantHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout's own root. With true, the inflater
    // would return parent instead, and bind's cast would fail. The parent, when present, still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.item_store_ask_merchant_header, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreAskMerchantHeaderBinding bind(@NonNull View rootView) {
    String missingId;
    // In this labelled block, each failed lookup stores its field name and breaks to the throw
    // below. Reaching the return means all four views exist somewhere under rootView.
    missingId: {
      AvatarWithIconView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        missingId = "ivHead";
        break missingId;
      }
      RelativeLayout rlTopLayout = rootView.findViewById(R.id.rl_top_layout);
      if (rlTopLayout == null) {
        missingId = "rlTopLayout";
        break missingId;
      }
      AppCompatTextView tvQuestionNum = rootView.findViewById(R.id.tv_question_num);
      if (tvQuestionNum == null) {
        missingId = "tvQuestionNum";
        break missingId;
      }
      AppCompatTextView tvStoreName = rootView.findViewById(R.id.tv_store_name);
      if (tvStoreName == null) {
        missingId = "tvStoreName";
        break missingId;
      }
      // This throws a ClassCastException if rootView is not a RelativeLayout.
      return new ItemStoreAskMerchantHeaderBinding((RelativeLayout) rootView, ivHead, rlTopLayout,
          tvQuestionNum, tvStoreName);
    }
    // Only the first missing view in lookup order is reported. For example, if both iv_head and
    // tv_store_name are absent, the message ends in ivHead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
