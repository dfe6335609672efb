/*
 * Binds a draft-row layout, an ImageView and a TextView under a LinearLayout root, so an adapter
 * can hold typed references. Both inflate overloads delegate to bind, which validates the
 * children.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class AdapterUserDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView publishIcon;

  @NonNull
  public final TextView draftText;

  private AdapterUserDraftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPublish,
      @NonNull TextView tvDraft) {
    this.rootView = rootView;
    this.publishIcon = ivPublish;
    this.draftText = tvDraft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUserDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUserDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent. The inflater itself never attaches,
    // so addView is the only attach step.
    View root = inflater.inflate(R.layout.adapter_user_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUserDraftBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // iv_publish is checked first, so it is the ID reported if both children are absent.
      id = R.id.iv_publish;
      ImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.tv_draft;
      TextView tvDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvDraft == null) {
        break missingId;
      }

      // Reached only when both children were found, so neither constructor argument is null.
      return new AdapterUserDraftBinding((LinearLayout) rootView, ivPublish, tvDraft);
    }
    // Turns the failing integer id into its readable resource name before throwing
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
