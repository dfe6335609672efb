/*
 * Binds the adapter_decorate_company_foot layout. inflate expands it, and bind finds the single
 * normalTime text view under the RelativeLayout root, throwing with the view's resource name if it
 * is missing.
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
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class AdapterDecorateCompanyFootBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView normalTime;

  /**
   * Reached only through bind, which has already checked normalTime for null.
   */
  private AdapterDecorateCompanyFootBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView normalTime) {
    this.root = rootView;
    this.normalTime = normalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterDecorateCompanyFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDecorateCompanyFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_decorate_company_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDecorateCompanyFootBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set, so the exception below can name the missing
    // view.
    missingId: {
      id = R.id.normalTime;
      TextView normalTime = ViewBindings.findChildViewById(rootView, R.id.normalTime);
      if (normalTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new AdapterDecorateCompanyFootBinding((RelativeLayout) rootView, normalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
