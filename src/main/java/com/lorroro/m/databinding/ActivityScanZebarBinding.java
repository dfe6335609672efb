/*
 * Builds a typed holder for the views of the activity_scan_zebar layout, which has a
 * RelativeLayout root. Both inflate overloads delegate to bind, which looks up three required
 * children, flScanBar, ivBack and rlTitleBar, in that order and passes them to the private
 * constructor. Any missing child stops binding with a NullPointerException naming its resource.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ActivityScanZebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout scanBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Parameters use the layout's ID names, while the fields are renamed: flScanBar to scanBar,
   * ivBack to backImage and rlTitleBar to titleBar.
   */
  private ActivityScanZebarBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flScanBar, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitleBar) {
    this.rootView = rootView;
    this.scanBar = flScanBar;
    this.backImage = ivBack;
    this.titleBar = rlTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanZebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanZebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout parameters but defers attaching, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_zebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanZebarBinding bind(@NonNull View rootView) {
    // Remembers the ID in progress, so a break leaves it pointing at the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.flScanBar;
      FrameLayout flScanBar = ViewBindings.findChildViewById(rootView, id);
      if (flScanBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new ActivityScanZebarBinding((RelativeLayout) rootView, flScanBar, ivBack,
          rlTitleBar);
    }
    // Converts the remembered ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
