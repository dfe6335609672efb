/*
 * Binds the adapter_decorate_company_tag layout, whose root is itself the tag TextView. bind
 * therefore does no id lookup, and root and tvTag refer to the same view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

import java.util.Objects;

public final class AdapterDecorateCompanyTagBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView tvTag;

  private AdapterDecorateCompanyTagBinding(@NonNull TextView rootView, @NonNull TextView tvTag) {
    this.root = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static AdapterDecorateCompanyTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDecorateCompanyTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.adapter_decorate_company_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDecorateCompanyTagBinding bind(@NonNull View rootView) {
    // With no lookup there is no missing-id path; a null rootView fails here with a
    // NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the inflated root is not a TextView.
    TextView tvTag = (TextView) rootView;

    return new AdapterDecorateCompanyTagBinding((TextView) rootView, tvTag);
  }
}
