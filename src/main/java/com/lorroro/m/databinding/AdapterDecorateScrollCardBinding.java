/*
 * Binds the adapter_decorate_scroll_card layout. bind looks up the ConvenientBanner with id banner
 * under the LinearLayout root and reuses the root itself as llHead, so getRoot and llHead return
 * the same view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorroro.m.R;

public final class AdapterDecorateScrollCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConvenientBanner banner;

  @NonNull
  public final LinearLayout llHead;

  private AdapterDecorateScrollCardBinding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner banner, @NonNull LinearLayout llHead) {
    this.root = rootView;
    this.banner = banner;
    this.llHead = llHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterDecorateScrollCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDecorateScrollCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.adapter_decorate_scroll_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDecorateScrollCardBinding bind(@NonNull View rootView) {
    int id;
    // Only the banner lookup can fail; on null the block is left with id pointing at banner, and
    // the message below names it.
    missingId: {
      id = R.id.banner;
      ConvenientBanner banner = ViewBindings.findChildViewById(rootView, R.id.banner);
      if (banner == null) {
        break missingId;
      }

      // No lookup is needed because the root is the head layout; the cast throws
      // ClassCastException if it is not a LinearLayout.
      LinearLayout llHead = (LinearLayout) rootView;

      return new AdapterDecorateScrollCardBinding((LinearLayout) rootView, banner, llHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
