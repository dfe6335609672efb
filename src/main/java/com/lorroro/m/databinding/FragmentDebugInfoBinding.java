/*
 * Binds the debug-info layout, a LinearLayout root holding one AppCompatCheckBox and five
 * TextViews, to typed public fields. Both inflate overloads lead to bind, which resolves every
 * child by id in a fixed order and only then calls the private constructor. Each field of a
 * returned instance therefore refers to a view that was found. A missing child stops the lookup
 * and surfaces as a NullPointerException naming that id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentDebugInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatCheckBox cbHttp;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvCheckNet;

  @NonNull
  public final TextView tvDetect;

  @NonNull
  public final TextView tvMyUid;

  @NonNull
  public final TextView tvSwitchDomain;

  /**
   * The constructor is private, so an instance can only be obtained through inflate or bind, which
   * check every child first.
   */
  private FragmentDebugInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbHttp, @NonNull TextView tvCancle, @NonNull TextView tvCheckNet,
      @NonNull TextView tvDetect, @NonNull TextView tvMyUid, @NonNull TextView tvSwitchDomain) {
    this.root = rootView;
    this.cbHttp = cbHttp;
    this.tvCancle = tvCancle;
    this.tvCheckNet = tvCheckNet;
    this.tvDetect = tvDetect;
    this.tvMyUid = tvMyUid;
    this.tvSwitchDomain = tvSwitchDomain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDebugInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the view is added through
    // addView instead, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_debug_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cbHttp;
      // cbHttp is checked first, so when several views are missing the message reports cbHttp
      // before any of the TextViews.
      AppCompatCheckBox cbHttp = ViewBindings.findChildViewById(rootView, id);
      if (cbHttp == null) {
        break missingId;
      }

      id = R.id.tvCancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvCheckNet;
      TextView tvCheckNet = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNet == null) {
        break missingId;
      }

      id = R.id.tvDetect;
      TextView tvDetect = ViewBindings.findChildViewById(rootView, id);
      if (tvDetect == null) {
        break missingId;
      }

      id = R.id.tvMyUid;
      TextView tvMyUid = ViewBindings.findChildViewById(rootView, id);
      if (tvMyUid == null) {
        break missingId;
      }

      id = R.id.tvSwitchDomain;
      TextView tvSwitchDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchDomain == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top-level
      // element is another type.
      return new FragmentDebugInfoBinding((LinearLayout) rootView, cbHttp, tvCancle, tvCheckNet,
          tvDetect, tvMyUid, tvSwitchDomain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
